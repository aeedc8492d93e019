/*
 * Backs the AI image screen: it fetches point prices, model point lists and a system setting,
 * sends text-to-image and image-generation requests, and publishes each outcome through its
 * LiveData fields. Photo uploads need stsToken to store temporary credentials and build the
 * storage client first. asyncUpLoad then sends photos one at a time, starting each upload in the
 * previous upload's callback, and hands the collected URLs to the private handler. scanImage walks
 * photos the same sequential way, posting each as a multipart request. Generation calls turn
 * server codes 1001 and 7 into dedicated LiveData signals and toast other failures.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.image

import android.content.Context
import android.os.Handler
import android.os.Message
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
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AIImageViewModel : BaseViewModel() {

    /**
     * Read from the oss.endpoint system property when it is set, otherwise the default is used;
     * the upload success path also builds public URLs from it.
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    /**
     * Filled by stsToken; it supplies the credentials for initOss and the key prefix for each
     * uploaded object.
     */
    var stsEntity: StsEntity? = null
    val bucket = "cqpublic"
    /**
     * Stays null until stsToken succeeds and initOss runs.
     */
    var oss:OSSClient?=null

    //获取商品点数
    val pointsLiveData: MutableLiveData<PointsItemEntity> = MutableLiveData()

    //文生图
    val createTextLiveData: MutableLiveData<CreateTextEntity> = MutableLiveData()

    //点数不足
    val poorPointsLiveData: MutableLiveData<Any> = MutableLiveData()

    //非会员
    val noVipLiveData: MutableLiveData<Any> = MutableLiveData()

    //浣图提示图片
    var scanImagLiveData: MutableLiveData<List<ScanImageEntity>> = MutableLiveData()

    //系统配置
    var sysConfigLiveDat: MutableLiveData<SysConfigEntity> = MutableLiveData()

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates this ViewModel. What 1 carries the uploaded URL list and what 2 the scan results;
     * both dismiss the dialog before posting.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    dismissDialog()
                    val urlList = msg.obj as List<String>
                    uploadImgLiveData.postValue(urlList)
                }
                2 -> {
                    dismissDialog()
                    val urlList = msg.obj as List<ScanImageEntity>
                    scanImagLiveData.postValue(urlList)
                }
            }
        }
    }

    //获取商品点数
    fun getPointsItem() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPointsItem()
            // Only successful data is posted; a false status is ignored silently and exceptions
            // are only logged.
            if (result.status) {
                pointsLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }

    //上传图片
    val uploadImgLiveData: MutableLiveData<List<String>> = MutableLiveData()

    //生成图片
    val createImageLiveData: MutableLiveData<WorkEntity> = MutableLiveData()
    //模型点数列表
    val modelListLiveData: MutableLiveData<List<PointsItemEntity>> = MutableLiveData()

    /**
     * Same pattern as getPointsItem, keyed by modelType; the list reaches modelListLiveData only
     * when status is true.
     */
    fun getPointsItemList(modelType:Int) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPointsItemList(modelType)
            if (result.status) {
                modelListLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }
    //获取oss
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("video")
            // On success the credentials are stored and the client is built at once, so uploads
            // can run afterwards; a false status only toasts and leaves oss as it was.
            if (result.status) {
                stsEntity = result.data
                initOss(context)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    private fun initOss(context: Context) {
        //使用服务器下发的STS临时凭证
        val accessKeyId = stsEntity?.accessKeyId
        val accessKeySecret = stsEntity?.accessKeySecret
        val stsToken = stsEntity?.securityToken
        // The override only delegates to the parent, so the provider returns the token made from
        // the stored STS values.
        val credentialProvider: OSSCredentialProvider =
            object : OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken) {
                override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }
            }
        // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries for a
        // failed request.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15000
        conf.socketTimeout = 15000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    //图片上传
    //逐张上传，全部完成后通过handler回传图片地址
    fun asyncUpLoad(imgList: ArrayList<Photo>) {
        showDialog()
        val resultObj: MutableList<String> = arrayListOf()
        val iterator: Iterator<Photo> = imgList.iterator()
        // With an empty list no upload starts and no message reaches the handler.
        if (imgList.isNotEmpty()) {
            asyncUpLoadUploadNext(iterator, resultObj, this)
        }
    }



    private fun asyncUpLoadUploadNext(
        iterator: Iterator<Photo>,
        resultObj: MutableList<String>,
        model: AIImageViewModel
    ) {
        // The iterator and resultObj are shared across callbacks. Once the iterator is exhausted,
        // resultObj holds URLs only for photos that uploaded, in list order, because each upload
        // starts only after the previous callback.
        if (!iterator.hasNext()) {
            val message = Message()
            message.obj = resultObj
            message.what = 1
            handler.sendMessage(message)
            return
        }

        val photo = iterator.next()
        // The object key is the STS path prefix plus the file name; for example, a photo at
        // /DCIM/a.jpg with prefix p/ gets key p/a.jpg.
        val put = PutObjectRequest(
            bucket,
            stsEntity?.path + getFileNameFromUrl(photo.path),
            photo.path
        )
        val objectMetadata = ObjectMetadata()
        objectMetadata.contentType = "image/jpg"
        put.metadata = objectMetadata
        // 上传进度回调，未作处理
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest?> { request, currentSize, totalSize -> }

        // If stsToken has not yet succeeded, oss is null and nothing is sent, so no callback runs
        // and the loading dialog is dismissed.
        oss?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // Inserts the bucket as the leading host label: a host beginning
                    // oss-cn-chengdu becomes cqpublic.oss-cn-chengdu, and the object key is then
                    // appended after a slash.
                    val platformName = model.endpoint.replace("oss-cn", "${model.bucket}.oss-cn")
                    val remotePath: String = "${platformName}/${request?.objectKey}"
                    resultObj.add(remotePath)
                    asyncUpLoadUploadNext(iterator, resultObj, model)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    clientException?.printStackTrace()
                    serviceException?.apply {
                        L.e("ErrorCode", errorCode)
                        L.e("RequestId", requestId)
                        L.e("HostId", hostId)
                        L.e("RawMessage", rawMessage)
                    }
                    // A failed photo is logged and skipped; the chain still moves on, so one
                    // failure does not stop the remaining uploads.
                    asyncUpLoadUploadNext(iterator, resultObj, model)
                }
            }
        ) ?: dismissDialog()
    }



    //提取文件名
    private fun getFileNameFromUrl(url: String): String {
        // With no slash, lastIndexOf gives -1, so substring starts at 0 and the whole string is
        // returned.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    //文生图
    fun createImageText(prompt: String) {
        // An empty prompt toasts and returns before the dialog is shown; whitespace-only text is
        // not rejected here.
        if (TextUtils.isEmpty(prompt)) {
            toast("请输入商品名称")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map: MutableMap<String, String> = mutableMapOf()
            map["prompt"] = prompt
            val result = ApiFactory.apiService.createImageText(map)
            if (result.status) {
                createTextLiveData.postValue(result.data)
            } else if (result.code == 1001) {
                poorPointsLiveData.postValue(Any())
            } else if (result.code == 7) {
                noVipLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    //获取系统浣图参数
    fun getSysConfig() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.newsHelp("postlmageCheckByVL")
            // Only a successful status posts the config; any other status toasts the server
            // message.
            if (result.status) {
                sysConfigLiveDat.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * The part is sent as application/octet-stream under the form field paramName, which defaults
     * to file, with the file's own name as the filename.
     */
    fun createImagePart(filePath: String, paramName: String = "file"): MultipartBody.Part {
        val file = File(filePath)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(paramName, file.name, requestFile)
    }

    //浣图提示
    fun scanImage(imgList: ArrayList<Photo>) {
        showDialog()
        val resultObj: MutableList<ScanImageEntity> = arrayListOf()
        val iterator: Iterator<Photo> = imgList.iterator()
        if (imgList.isNotEmpty()) {
            scanImageUploadNext(iterator, resultObj, this)
        }
    }

    private fun scanImageUploadNext(
        iterator: Iterator<Photo>,
        resultObj: MutableList<ScanImageEntity>,
        model: AIImageViewModel
    ) {
        if (!iterator.hasNext()) {
            val message = Message()
            message.obj = resultObj
            message.what = 2
            handler.sendMessage(message)
            return
        }

        val photo = iterator.next()
        // Each photo gets its own coroutine, which starts the next one when its request returns,
        // so scans run one after another. A false status skips the photo with a toast. An
        // exception dismisses the dialog and ends the chain without posting to scanImagLiveData.
        model.launchOnUiTryCatch({
            val result = ApiFactory.apiService.scanImage(model.createImagePart(photo.path))
            if (result.status) {
                resultObj.add(result.data)
            } else {
                toast(result.message)
            }
            scanImageUploadNext(iterator, resultObj, model)
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    //生成图片
    fun createImage(
        prompt: String,
        imgUrl: List<String>?,
        imageSize: String,
        aspectRatio: String,
        modelCode: String,
        watermark: Boolean,
        maxImages: String
    ) {
        showDialog()
        launchOnUiTryCatch({
            val jsonBody = JsonObject()
            jsonBody.addProperty("prompt", prompt)
            try {
                // When imgUrl is null, no image field is sent; otherwise every URL goes into a
                // JSON array in list order.
                imgUrl?.let {
                    val jsonArray: JsonArray = JsonArray()
                    it.forEach { item ->
                        jsonArray.add(item)
                    }
                    jsonBody.add("image", jsonArray)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The UI label 自动 is sent as auto; any other ratio is passed through unchanged.
            if (aspectRatio == "自动") {
                jsonBody.addProperty("aspectRatio", "auto")
            } else {
                jsonBody.addProperty("aspectRatio", aspectRatio)
            }

            jsonBody.addProperty("imageSize", imageSize)
            jsonBody.addProperty("code", modelCode)
            jsonBody.addProperty("watermark", watermark)
            jsonBody.addProperty("maxImages", maxImages)
            jsonBody.addProperty("outputFormat", "jpeg")
            L.d(jsonBody)

            // Passing null gives the body no media type; the JSON text is sent as it is.
            val body = jsonBody.toString().toRequestBody(null)
            val result = ApiFactory.apiService.createImg(body)
            if (result.status) {
                createImageLiveData.postValue(result.data)
            } else if (result.code == 1001) {
                poorPointsLiveData.postValue(Any())
            } else if (result.code == 7) {
                noVipLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }



}
