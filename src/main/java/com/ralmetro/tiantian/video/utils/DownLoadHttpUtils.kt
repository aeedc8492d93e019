package com.ralmetro.tiantian.video.utils

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 文件下载：在子线程下载到 filePath/fileName，回调在主线程执行
 * onStart(文件总长度)、onProgress(已下载长度)、onSuccess(文件)、onError(异常)
 */
class DownLoadHttpUtils private constructor() {
    private var readTimeOut = 30L
    private var deleteWhenException = false
    private var url = ""
    private var headers: Map<String, String>? = null
    private var filePath = ""
    private var fileName = ""
    private var onStart: (Long) -> Unit = {}
    private var onProgress: (Long) -> Unit = {}
    private var onSuccess: (File) -> Unit = {}
    private var onError: (Throwable) -> Unit = {}
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setReadTImeOut(seconds: Int) = apply { readTimeOut = seconds.toLong() }

    fun setDeleteWhenException(delete: Boolean) = apply { deleteWhenException = delete }

    fun initUrl(url: String, headers: Map<String, String>?) = apply {
        this.url = url
        this.headers = headers
    }

    fun setFilePath(path: String) = apply { filePath = path }

    fun setFileName(name: String) = apply { fileName = name }

    fun setActionCallBack(
        onStart: (Long) -> Unit,
        onProgress: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onError: (Throwable) -> Unit
    ) = apply {
        this.onStart = onStart
        this.onProgress = onProgress
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun down() {
        ThreadUtils.runOnSubThread {
            val file = File(filePath, fileName)
            try {
                val client = OkHttpClient.Builder().readTimeout(readTimeOut, TimeUnit.SECONDS).build()
                val request = Request.Builder().url(url).apply { headers?.forEach { (k, v) -> addHeader(k, v) } }.build()
                client.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("下载失败：${response.code}")
                    val total = body.contentLength()
                    mainHandler.post { onStart(total) }
                    file.parentFile?.mkdirs()
                    var read = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n == -1) break
                                output.write(buffer, 0, n)
                                read += n
                                val progress = read
                                mainHandler.post { onProgress(progress) }
                            }
                        }
                    }
                }
                mainHandler.post { onSuccess(file) }
            } catch (e: Exception) {
                if (deleteWhenException) file.delete()
                mainHandler.post { onError(e) }
            }
        }
    }

    companion object {
        fun getInstance() = DownLoadHttpUtils()
    }
}
