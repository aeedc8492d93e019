/*
 * Saves a Bitmap to shared picture storage, and can also render a View into a Bitmap to save.
 * saveImage picks the route by API level. Below Android 10 it writes a JPEG file straight into
 * external storage and asks the media scanner to index it. On Android 10 and later it inserts a
 * pending MediaStore row, streams a PNG into it, and then publishes the row. Both routes return a
 * success flag, which saveImage shows as a toast.
 */
package com.ralmetro.tiantian.video.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import com.example.base.extensions.toast

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 保存图片到相册
 */
object SaveImageUtils {

    /**保存图片到本地 */
    fun saveImage(context:Context, bitmap: Bitmap?) {
        // A null bitmap returns silently, without any toast.
        if (bitmap == null) return
        var isSuccess: Boolean = false
        isSuccess = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
             saveImageToGallery(context, bitmap)
        }else{
             saveImageToMediaStore(context, bitmap)
        }
        if (isSuccess) {
            toast("保存成功")
        } else {
            toast("保存失败，请稍后重试")
        }
    }

    //保存文件到app文件夹
    fun saveImageToGallery(context: Context?, image: Bitmap): Boolean {
        val storePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "tthw"
        val fileDir = File(storePath)
        if (!fileDir.exists()) {
            // The result of mkdir is not checked. If the folder is still missing, FileOutputStream
            // throws, and the catch below returns false.
            fileDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(fileDir, fileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            // Quality 60 on the 0–100 scale. The compress result becomes the return value, but the
            // scanner broadcast is still sent when it is false.
            val isSaveSucc = image.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            val uri = Uri.fromFile(file)
            // The scan broadcast lets gallery apps index the new file.
            context!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return isSaveSucc
        }catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * android 10及其以上版本
     */
    fun saveImageToMediaStore(context: Context, image: Bitmap): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val sd = SimpleDateFormat("yyyyMMdd-HHmmss")
        val time = sd.format(Date(currentTimeMillis))
        val fileName = "tthw" + time + ".png"
        // The name has no format specifiers, so format comes out equal to fileName.
        val format = String.format(fileName, time)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+ File.separator + "tthw")
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, format)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // MediaStore date columns hold seconds, so the milliseconds are divided by 1000.
        val currentTime = currentTimeMillis / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, currentTime)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime)
        // The expiry is one day ahead: 24*60*60*1000 = 86,400,000 ms is added before converting to
        // seconds. This lets an unpublished pending item be cleaned up.
        val date24 = (currentTimeMillis + 24 * 60 * 60 * 1000) / 1000
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, date24)
        // IS_PENDING set to 1 hides the item from other apps until it is reset to 0 below.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val contentResolver = context.contentResolver
        var insertUri: Uri? = null

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        insertUri = contentResolver.insert(collection, values)

        try {
            //获取要存储的位置
            val os = contentResolver.openOutputStream(insertUri!!)

            var isSaveSucc: Boolean = false

            // use closes the stream even on the early return when compress fails.
            os.use {
                isSaveSucc = image.compress(Bitmap.CompressFormat.PNG, 100, os) // 将图片数据写入到以外提供的outputstream中
                if (!isSaveSucc) {
                    return false
                }
            }
            // The values are cleared so the update changes only the pending flag and the expiry.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)

            contentResolver.update(insertUri, values, null, null)
            return true
        } catch (e: IOException) { }

        // This is reached only after an IOException. The delete(Uri, Bundle) overload exists from
        // API 30, which is why the version is checked.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R) {
            contentResolver.delete(insertUri!! , null)
        }
        return false
    }



    /**
     * 将一个view转换成bitmap
     */
    fun createBitmapFromView(view: View): Bitmap? {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap, not a render
        // of the view as displayed.
        if (view is ImageView) {
            val d = view.drawable
            if (d is BitmapDrawable) {
                return d.bitmap
            }
        }

        view.clearFocus()  //清除焦点
        // The size comes from the current layout. An unmeasured view has width or height 0, and
        // createBitmap throws for zero dimensions.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        if (bitmap != null) {
            val canvas = Canvas(bitmap)  //根据bitmap画布
            view.draw(canvas)  //将控件的绘图绘制到bitmap上
            // The bitmap is detached from the canvas once drawing is done.
            canvas.setBitmap(null)
        }
        return bitmap
    }
}
