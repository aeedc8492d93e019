/*
 * Collects a report's photos and text and sends them to the app's API. stsToken fetches temporary
 * STS credentials and builds the OSS client, and it must succeed before asyncUpLoad runs, because
 * asyncUpLoad stops with a toast while oss is null. Uploads finish on OSS callback threads, which
 * add each URL to a shared list under a lock. When the list reaches the input size, the
 * comma-joined URLs are posted through handler to uploadImgLiveData. report checks its input, then
 * posts the feedback map.
 */
package com.ralmetro.tiantian.video.ui.voice.report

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
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.utils.RegexUtils
import com.example.base.viewmodel.BaseViewModel
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class ReportViewModel : BaseViewModel() {

    /**
     * Holds the credentials initOss reads and the path prefix asyncUpLoad puts before every object
     * key.
     */
    var stsEntity: StsEntity? = null

    /**
     * 上传图片成功LiveData
     */
    val uploadImgLiveData = MutableLiveData<String>()

    /**
     * OSS访问域名，各区域有所不同
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")

    /**
     * 空间名称
     */
    val bucket = "cqpublic"

    /**
     * Stays null until stsToken's request returns a success status.
     */
    var oss: OSSClient? = null

    /**
     * 等待全部图片上传完成
     */
    private val handler = object : Handler() {
        // The no-argument Handler runs on the looper of the thread that built the ViewModel. This
        // moves the final result off the OSS callback threads before the dialog is dismissed.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what 1 is the only case, and its obj is the comma-joined URL string built in
            // asyncUpLoad.
            when (msg.what) {
                1 -> {
                    dismissDialog()
                    uploadImgLiveData.postValue(msg.obj.toString())
                }
            }
        }
    }

    /**
     * sts授权码
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val stsResult = ApiFactory.apiService.stsToken("member")
            if (stsResult.status) {
                stsEntity = stsResult.data
                initOss(context)
            } else {
                toast(stsResult.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * Any STS field that is null passes to the credential provider as null. The config allows 15 s
     * connection and socket timeouts, five concurrent requests and two retries.
     */
    private fun initOss(context: Context) {
        val accessKey = stsEntity?.accessKeyId
        val secretKey = stsEntity?.accessKeySecret
        val token = stsEntity?.securityToken
        val config = ClientConfiguration()
        config.connectionTimeout = 15 * 1000
        config.socketTimeout = 15 * 1000
        config.maxConcurrentRequest = 5
        config.maxErrorRetry = 2
        OSSLog.enableLog()

        oss = OSSClient(
            context, endpoint,
            object : OSSStsTokenCredentialProvider(accessKey, secretKey, token) {
                override fun getFederationToken(): OSSFederationToken {
                    return super.getFederationToken()
                }
            }, config
        )
    }

    /**
     * 批量上传
     */
    fun asyncUpLoad(imgList: ArrayList<Photo>) {
        if (oss == null) {
            toast("图片上传失败，请重试")
            return
        }
        showDialog()
        // Every upload callback writes to this list, so access goes through synchronized below.
        val imgUrlList = arrayListOf<String>()
        launchOnUiTryCatch({
            for (photo in imgList) {
                // For example, "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg", and with a path of
                // "report/" the key becomes "report/a.jpg".
                val fileName = getFileNameFromUrl(photo.path)
                val objectKey = "${stsEntity?.path}${fileName}"
                //创建上传请求
                val put = PutObjectRequest(bucket, objectKey, photo.path)
                val metadata = ObjectMetadata()
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                //设置进度回调
                put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                }
                //开始异步上传
                oss?.asyncPutObject(
                    put,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(
                            request: PutObjectRequest?,
                            result: PutObjectResult?
                        ) {
                            val imgUrl =
                                endpoint.replace("oss-cn", "$bucket.oss-cn") + "/" + request?.objectKey
                            synchronized(imgUrlList) {
                                imgUrlList.add(imgUrl)
                                // Only successes are counted, so one failed upload means no URL
                                // string is ever posted for this batch.
                                if (imgUrlList.size == imgList.size) {
                                    val msg = Message()
                                    // URLs are joined in the order the uploads finish, not the
                                    // order of imgList.
                                    msg.obj = imgUrlList.joinToString(",")
                                    msg.what = 1
                                    handler.sendMessage(msg)
                                }
                            }
                        }

                        // A failure logs the exception details and hides the dialog, but it does
                        // not remove or count anything in imgUrlList.
                        override fun onFailure(
                            request: PutObjectRequest?,
                            clientExcepion: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // 请求异常。
                            clientExcepion?.printStackTrace()
                            if (serviceException != null) {
                                // 服务异常。
                                L.e("ErrorCode", serviceException.errorCode)
                                L.e("RequestId", serviceException.requestId)
                                L.e("HostId", serviceException.hostId)
                                L.e("RawMessage", serviceException.rawMessage)
                            }
                            dismissDialog()
                        }
                    })
            }
        }, {
            // This catches errors thrown while the requests are being built and queued, not upload
            // failures, which arrive in onFailure.
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 根据url获取文件名
     */
    private fun getFileNameFromUrl(url: String): String {
        // When there is no '/', lastIndexOf gives -1, so the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * 举报
     */
    fun report(fbType: Int, fbContent: String, phone: String, image: String) {
        // The content is required, while the phone number is optional and is checked against the
        // mobile pattern only when it is not empty.
        if (TextUtils.isEmpty(fbContent)) {
            toast("请输入举报内容")
            return
        }
        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobileSimple(phone)) {
            toast("手机号输入错误，请重新输入！")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = hashMapOf<String, String>()
            map["fbType"] = fbType.toString()
            map["fbContent"] = fbContent
            // image is expected to be the comma-joined URL string that uploadImgLiveData
            // delivered.
            map["images"] = image
            map["mobile"] = phone
            // Every report sends this fixed value.
            map["feedbackType"] = "2"
            val result = ApiFactory.apiService.addFeedback(map)
            if (result.status) {
                toast("举报成功")
                // Assigning this ViewModel as the value is the signal for the screen to finish.
                finishActivityLiveEvent.value = this@ReportViewModel
            } else {
                toast(result.message)
            }
            // The dialog is hidden after both the success and the failure branch. The error lambda
            // hides it when the call throws.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
