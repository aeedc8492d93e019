/*
 * Runs the system crop screen on an image and returns the URI of the JPEG it writes. createIntent
 * turns a new cache file into a URI with toGrantUri, keeps it in outputUri and passes it as the
 * output extra. The ClipData copy is what carries the read and write grant flags to that URI,
 * because those flags cover the data and ClipData URIs but not extras.
 */
package com.example.base.dialog

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.example.base.extensions.toGrantUri
import com.example.base.utils.Utils
import java.io.File
import java.util.UUID

/**
 * 调用系统裁剪，结果写入缓存目录中的新文件
 */
class CropImageContract : ActivityResultContract<CropImageResult, Uri?>() {
    /**
     * Holds the URI from the last createIntent until parseResult reads it.
     */
    private var outputUri: Uri? = null

    override fun createIntent(context: Context, input: CropImageResult): Intent {
        val output = File(Utils.app.externalCacheDir, "${UUID.randomUUID()}.jpg").toGrantUri()
        outputUri = output
        return Intent("com.android.camera.action.CROP")
            .setDataAndType(input.uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            .putExtra("crop", "true")
            .putExtra("aspectX", input.aspectX)
            .putExtra("aspectY", input.aspectY)
            .putExtra("outputX", input.outputX)
            .putExtra("outputY", input.outputY)
            .putExtra("return-data", false)
            .putExtra("output", output)
            .also { it.clipData = ClipData.newRawUri("output", output) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) outputUri else null
}
