/*
 * Turns Uris into file paths and Files into content Uris. A content Uri is copied into a new cache
 * file. A file Uri gives its path. A File becomes a FileProvider Uri under the
 * "<package>.fileprovider" authority.
 */
package com.example.base.extensions

import android.net.Uri
import androidx.core.content.FileProvider
import com.example.base.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

/**
 * 将传入的Uri转换成所对应的filepath
 *  scheme 可能为 content 或 file
 */
@Throws(FileNotFoundException::class)
fun Uri.getFilePath(): String? = when (scheme) {
    "content" -> {
        val inputStream = Utils.app.contentResolver.openInputStream(this)
        // A random UUID gives each call its own copy, and the .jpg suffix is fixed whatever the
        // content is.
        val cacheFile = File("${Utils.app.externalCacheDir.toString()}/${UUID.randomUUID()}.jpg")
        // If openInputStream returns null, nothing is written, but the path is still returned.
        inputStream?.toFile(cacheFile)
        cacheFile.absolutePath
    }
    "file" -> {
        path
    }
    else -> {
        // Any other scheme returns the whole Uri string.
        toString()
    }
}

/**
 * 文件转成可授权给其他应用读写的 content uri（FileProvider）
 */
fun File.toGrantUri(): Uri =
    FileProvider.getUriForFile(Utils.app, "${Utils.app.packageName}.fileprovider", this)
