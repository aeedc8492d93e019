/*
 * Drives the AI creation screen: it calls the app's API service for points items, video and text
 * generation, system config and image scanning, and publishes each result through its LiveData
 * fields. Local images reach the API either as OSS object URLs or as multipart scans. stsToken
 * must run first, because it stores stsEntity and builds the oss client that uploadNext needs for
 * the object key prefix and for the upload itself. Both asyncUpLoad and scanImage walk their list
 * one item at a time through a shared iterator, then hand the finished list to the handler, which
 * dismisses the dialog and posts it to the matching LiveData.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.video

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.entity.CreateTextEntity
import com.ralmetro.tiantian.video.entity.PointsItemEntity
import com.ralmetro.tiantian.video.entity.ScanImageEntity
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class AICreateViewModel : BaseViewModel() {

    val uploadImgLiveData = MutableLiveData<List<String>>()
    val createVideoLiveData = MutableLiveData<String>()

    val createTextLiveData = MutableLiveData<CreateTextEntity>()

    /**
     * Posted with an empty marker object when createVideo or createText gets result code 1001;
     * observers react to the event, not the value.
     */
    val poorPointsLiveData = MutableLiveData<Any>()

    /**
     * Posted with an empty marker object when createVideo or createText gets result code 7.
     */
    val noVipLiveData = MutableLiveData<Any>()


    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this ViewModel. Message 1 carries uploaded URLs from uploadNext and message 2
     * carries scan results from scanUploadNext; both close the loading dialog opened by
     * asyncUpLoad or scanImage.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    dismissDialog()
                    uploadImgLiveData.postValue(msg.obj as List<String>)
                }

                2->{
                    dismissDialog()
                    scanImagLiveData.postValue(msg.obj as List<ScanImageEntity>)
                }
            }
        }
    }

    /**
     * Null until stsToken succeeds and initOss runs; uploadNext sends nothing while it is null.
     */
    var oss: OSSClient? = null
    /**
     * Supplies the STS credentials and the path prefix that starts every uploaded object key.
     */
    var stsEntity: StsEntity? = null
    /**
     * Read from the oss.endpoint system property, falling back to the fixed default; uploadNext
     * also derives the public image URL from it.
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com");
    val bucket = "cqpublic";

    val pointsLiveData = MutableLiveData<PointsItemEntity>()
    val modelListLiveData = MutableLiveData<List<PointsItemEntity>>()

    var sysConfigLiveDat = MutableLiveData<SysConfigEntity>()

    /**
     * Posts the item only when the response status is true; a false status is ignored and a thrown
     * call is only logged.
     */
    fun getPointsItem() {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getPointsItem()
                if (result.status) {
                    pointsLiveData.postValue(result.data)
                }
            },
            {
                L.d(it)
            }
        )
    }

    /**
     * Same pattern as getPointsItem, but for the list that matches modelType.
     */
    fun getPointsItemList(modelType: Int) {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getPointsItemList(modelType)
                if (result.status) {
                    modelListLiveData.postValue(result.data)
                }
            },
            {
                L.d(it)
            }
        )
    }

    /**
     * Rejects an empty prompt with a toast before any dialog opens. Otherwise it builds a JSON
     * body in which model goes under the key code, and routes the response: data on success, code
     * 1001 to poorPointsLiveData, code 7 to noVipLiveData, and any other code to a toast of its
     * message.
     */
    fun createVideo(
        prompt: String,
        aspectRatio: String,
        duration: String,
        imgUrl: List<String>?,
        model: String,
        watermark: Boolean
    ) {
        if (TextUtils.isEmpty(prompt)) {
            toast("请输入提示词")
            return
        }
        showDialog()
        launchOnUiTryCatch(
            {
                val jsonObject = JsonObject()
                jsonObject.addProperty("prompt", prompt)
                jsonObject.addProperty("aspectRatio", aspectRatio)
                jsonObject.addProperty("duration", duration)
                jsonObject.addProperty("code", model)
                jsonObject.addProperty("watermark", watermark)
                try {
                    // Images are added only for a non-null list; an empty list still sends an
                    // empty images array, while null omits the key.
                    if (imgUrl != null) {
                        val array = JsonArray()
                        for (item in imgUrl) {
                            array.add(item)
                        }
                        jsonObject.add("images", array)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                L.d(jsonObject)
                val requestBody = jsonObject.toString().toRequestBody()
                val result = ApiFactory.apiService.createVideo(requestBody)
                if (result.status) {
                    createVideoLiveData.postValue(result.data)
                } else {
                    if (result.code == 1001) {
                        poorPointsLiveData.postValue(Any())
                    } else if (result.code == 7) {
                        noVipLiveData.postValue(Any())
                    } else {
                        toast(result.message)
                    }
                }
                // Reached on every completed response path; the error block dismisses as well, so
                // a thrown call does not leave the dialog open.
                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }

    /**
     * Must finish before asyncUpLoad. On success it stores the token data and builds the client;
     * on a false status only a toast appears and oss keeps its previous value.
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch(
            {
                val httpBaseResult = ApiFactory.apiService.stsToken("video")
                if (httpBaseResult.status) {
                    stsEntity = httpBaseResult.data
                    initOss(context)
                } else {
                    toast(httpBaseResult.message)
                }
            },
            {
                L.d(it)
            }
        )

    }

    /**
     * Builds the client from whatever stsEntity holds at call time; a later stsToken call replaces
     * oss with a client carrying the new credentials.
     */
    private fun initOss(context: Context) {
        val accessKeyId = stsEntity?.accessKeyId
        val accessKeySecret = stsEntity?.accessKeySecret
        val securityToken = stsEntity?.securityToken
        val credentialProvider: OSSCredentialProvider =
            object : OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                securityToken
            ) {
                // Only delegates, so the provider keeps returning the fixed token it was built
                // with.
                override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }
            }

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒

        conf.socketTimeout = 15 * 1000 // socket超时，15秒

        conf.maxConcurrentRequest = 5 // 最大并发请求数

        conf.maxErrorRetry = 2 // 失败后最大重试次数

        OSSLog.enableLog() // 开启OSS日志

        oss = OSSClient(context, endpoint, credentialProvider, conf)

    }


    /**
     * Opens the dialog and starts the sequential upload; the iterator and the obj list are shared
     * by every step of the chain.
     */
    fun asyncUpLoad(imgList: ArrayList<String>) {
        showDialog()
        val obj = ArrayList<String>()
        val iterator = imgList.iterator()
        if (imgList.isNotEmpty()) {
            uploadNext(iterator, obj)
        }
    }


    /**
     * Uploads one path per call and recurses from the OSS callback, so items go up in order and
     * one at a time. A failed item is logged and skipped, so the posted list can be shorter than
     * the input: for three paths where the second fails, two URLs are posted, in input order. Once
     * the iterator is exhausted, the list travels through the handler as message 1.
     */
    private fun uploadNext(iterator: Iterator<String>, obj: MutableList<String>) {
        if (!iterator.hasNext()) {
            val result = android.os.Message()
            result.obj = obj
            result.what = 1
            handler.sendMessage(result)
            return
        }
        val localPath = iterator.next()
        // The object key is the STS path prefix followed by the last path segment of the local
        // file, so the folder part of the local path does not appear in the key.
        val put = PutObjectRequest(
            bucket,
            "${stsEntity?.path}${getFileNameFromUrl(localPath)}",
            localPath
        )
        val metadata = ObjectMetadata()
        // Every upload is labelled image/jpg whatever the file's actual format.
        metadata.contentType = "image/jpg"
        put.metadata = metadata
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->

            }

        // If stsToken has not yet built the client, oss is null and nothing is sent. The chain
        // then stops and the dialog is dismissed.
        oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The public URL inserts the bucket name and a dot before oss-cn in the endpoint
                // host, then appends a slash and the object key.
                val imgUrl = "${endpoint.replace(
                    "oss-cn",
                    "${bucket}.oss-cn"
                )}/${request?.objectKey}"
                obj.add(imgUrl)
                uploadNext(iterator, obj)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {

                clientException?.printStackTrace()

                serviceException?.let {
                    L.e("ErrorCode", it.errorCode)
                    L.e("RequestId", it.requestId)
                    L.e("HostId", it.hostId)
                    L.e("RawMessage", it.rawMessage)
                }

                uploadNext(iterator, obj)
            }
        }) ?: dismissDialog()


    }

    /**
     * Returns the text after the last slash. With no slash, lastIndexOf gives -1 and substring(0)
     * returns the whole string; a trailing slash yields an empty name.
     */
    private fun getFileNameFromUrl(url: String): String {
        val lastSlashIndex = url.lastIndexOf('/')

        // 提取文件名部分
        return url.substring(lastSlashIndex + 1)
    }


    /**
     * Follows the same flow as createVideo but sends a plain map body: an empty title gives a
     * toast, and codes 1001 and 7 go to the same two event LiveData.
     */
    fun createText(title: String,duration:String) {
        if (TextUtils.isEmpty(title)) {
            toast("请输入商品名称")
            return
        }
        showDialog()
        launchOnUiTryCatch(
            {
                val hashMap = HashMap<String, String>()
                hashMap["prompt"] = title
                hashMap["duration"] = duration

                val result = ApiFactory.apiService.createText(hashMap)
                if (result.status) {
                    createTextLiveData.postValue(result.data)
                } else {
                    if (result.code == 1001) {
                        poorPointsLiveData.postValue(Any())
                    } else if (result.code == 7) {
                        noVipLiveData.postValue(Any())
                    } else {
                        toast(result.message)
                    }


                }
                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }

    /**
     * Requests the config entry under a fixed key and posts it to sysConfigLiveDat; a false status
     * shows the server message.
     */
    fun getSysConfig() {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.newsHelp("postlmageCheckByVL")
                if (result.status) {
                    sysConfigLiveDat.postValue(result.data)
                } else {
                    toast(result.message)
                }
            },
            {
                L.d(it)
            }
        )
    }

    var scanImagLiveData = MutableLiveData<List<ScanImageEntity>>()

    /**
     * 将图片文件转换为MultipartBody.Part
     * @param filePath 图片文件的路径
     * @param paramName 表单字段名称
     * @return 包含图片的MultipartBody.Part对象
     */
    fun createImagePart(
        filePath: String,
        paramName: String = "file"
    ): MultipartBody.Part {
        val file = File(filePath)

        // Sent as generic binary, with the file's own name as the form filename; OkHttp reads the
        // file only when the request body is written.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(paramName, file.name, requestFile)
    }

    /**
     * Scans photos one by one through the API; like asyncUpLoad, it shares one iterator and one
     * result list across the whole chain.
     */
    fun scanImage(imgList: ArrayList<Photo>) {
        showDialog()
        val obj = ArrayList<ScanImageEntity>()
        val iterator = imgList.iterator()
        if (imgList.isNotEmpty()) {
            scanUploadNext(iterator, obj)
        }
    }

    /**
     * Each step launches its own coroutine and calls the next step at its end, both after a
     * response and after an exception, so one failing photo does not stop the chain. Entries are
     * added only for responses with a true status: for four photos where one throws, three results
     * are posted through handler message 2.
     */
    private fun scanUploadNext(iterator: Iterator<Photo>, array: MutableList<ScanImageEntity>) {

        if (!iterator.hasNext()) {
            val result = android.os.Message()
            result.obj = array
            result.what = 2
            handler.sendMessage(result)
            return
        }

        val next = iterator.next()

        launchOnUiTryCatch({
                               val scanResult = ApiFactory.apiService.scanImage(createImagePart(next.path))
                               if (scanResult.status){
                                   array.add(scanResult.data)
                               }else{
                                   toast(scanResult.message)
                               }
                               scanUploadNext(iterator,array)

                           },{
                               L.d(it)
                               scanUploadNext(iterator,array)
                           })

    }
}
