/*
 * Copies an input stream into a file, and closes streams while ignoring close errors. toFile
 * creates the target's parent directories, copies in 8 KB chunks until read returns -1, and
 * reports success as a boolean. Both streams are closed afterwards whatever the outcome, so the
 * receiver is consumed.
 */
package com.example.base.extensions

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * 将流信息写入文件
 * @param file 文件对象
 * @return 保存成功返回true 有异常返回false
 */
fun InputStream.toFile(file: File): Boolean {
    val parent = if (file.isDirectory) {
        file.absolutePath
    } else {
        // A bare file name has no parent, so an empty path is handed to mkdirs.
        file.parent ?: ""
    }.let {
        File(it)
    }
    parent.mkdirs()

    var bufOS: OutputStream? = null
    try {
        bufOS = FileOutputStream(file)
        val buf = ByteArray(8192)
        while (true) {
            val rb = this.read(buf)
            if (rb == -1) {
                break
            }
            bufOS.write(buf, 0, rb)
        }
        return true
    } catch (e: Exception) {
        return false
    } finally {
        bufOS?.safeClose()
        this.safeClose()
    }
}

/**
 * 关闭流，忽略关闭时的异常
 */
fun Closeable.safeClose() {
    try {
        // Only IOException is swallowed; any other exception from close propagates.
        close()
    } catch (e: IOException) {
    }
}
