/*
 * Uploads the user's chosen photos to Alibaba Cloud OSS and then submits a feedback record that
 * refers to them. stsToken must succeed first: it gets temporary STS credentials from the app API,
 * keeps them in stsEntity and builds the OSSClient held in oss. asyncUpLoad puts each photo under
 * the key prefix from stsEntity and collects the object URLs from the SDK's background callbacks.
 * The joined URLs pass through handler, which publishes them on uploadImgLiveData. feedback sends
 * the text, the type and an image string to the API, and asks the screen to finish on success.
 */
package com.ralmetro.tiantian.video.ui.settings.feedback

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
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class FeedbackViewModel : BaseViewModel() {
    //上传图片后的地址
    val uploadImgLiveData = MutableLiveData<String>()

    /**
     * Taken from the "oss.endpoint" system property when it is set; the host must contain "oss-cn"
     * for the rewrite in onSuccess to insert the bucket name.
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"

    /**
     * Both stay null until stsToken succeeds, and asyncUpLoad reads them without waiting for it.
     */
    var stsEntity: StsEntity? = null
    var oss: OSSClient? = null

    /**
     * When the status is false, only the server message is toasted and any existing oss client is
     * kept.
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("member")
            if (result.status) {
                stsEntity = result.data
                initOss(context)
            } else {
                toast(result.message)
            }
        }, catchBlock = { throwable ->
            L.d(throwable)
        })
    }

    private fun initOss(context: Context) {
        // The provider is built from the credentials held at this moment, so newer credentials
        // need another stsToken call, which replaces oss.
        val credentialProvider: OSSCredentialProvider = object : OSSStsTokenCredentialProvider(
            stsEntity?.accessKeyId,
            stsEntity?.accessKeySecret,
            stsEntity?.securityToken
        ) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds: 15 seconds for connecting and 15 seconds for socket
        // reads.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    fun asyncUpLoad(imgList: ArrayList<Photo>) {
        // The dialog is closed by handler after the last success, or by any failure.
        showDialog()
        //用来记录异步返回的结果
        val list = ArrayList<String>()

        launchOnUiTryCatch({
            for (path in imgList) {
                val put = PutObjectRequest(
                    bucket,
                    stsEntity?.path + getFileNameFromUrl(path.path),
                    path.path
                )
                val metadata = ObjectMetadata()
                metadata.contentType = "image/jpg"
                put.metadata = metadata
                put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, _, _ -> }
                // When stsToken has not yet succeeded, oss is null, no upload starts and the
                // dialog opened above is closed.
                val client = oss
                if (client == null) {
                    dismissDialog()
                    return@launchOnUiTryCatch
                }
                client.asyncPutObject(put, object :
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // Builds the bucket's address by putting the bucket name and a dot before
                        // "oss-cn", then appends the object key. The false argument keeps the
                        // match case-sensitive.
                        val objectUrl = endpoint.replace(
                            "oss-cn",
                            "$bucket.oss-cn",
                            false
                        ) + "/" + request?.objectKey
                        synchronized(list) {
                            list.add(objectUrl)
                            // The message goes out only when the count reaches imgList.size, so a
                            // single failed photo means nothing is ever posted for the batch.
                            if (list.size == imgList.size) {
                                // Routed through handler because this callback runs off the main
                                // thread.
                                val message = Message()
                                message.obj = list.joinToString(",")
                                message.what = 1
                                handler.sendMessage(message)
                            }
                        }

                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        clientException?.printStackTrace()
                        if (serviceException != null) {
                            L.e("ErrorCode", serviceException.errorCode)
                            L.e("RequestId", serviceException.requestId)
                            L.e("HostId", serviceException.hostId)
                            L.e("RawMessage", serviceException.rawMessage)
                        }
                        // URLs already collected for this batch are not published.
                        dismissDialog()
                    }

                })
            }

        }, catchBlock = { e ->
            dismissDialog()
            L.d(e)
        })
    }

    /**
     * Returns the text after the last '/'. With no '/', lastIndexOf gives -1, substring starts at
     * 0 and the whole string comes back.
     */
    private fun getFileNameFromUrl(url: String): String {
        val endIndex = url.lastIndexOf('/')
        return url.substring(endIndex + 1, url.length)
    }

    /**
     * Empty content only shows a prompt and makes no request; image is sent unchanged as the
     * images field.
     */
    fun feedback(fbType: Int, fbContent: String, image: String) {
        L.d("image=$image")
        if (TextUtils.isEmpty(fbContent)) {
            toast("请输入反馈内容")
        } else {
            showDialog()
            launchOnUiTryCatch({
                val feedBackMap = HashMap<String, String>()
                feedBackMap["fbType"] = fbType.toString()
                feedBackMap["fbContent"] = fbContent
                feedBackMap["images"] = image
                // feedbackType is sent as "1" whatever fbType is.
                feedBackMap["feedbackType"] = "1"
                val result = ApiFactory.apiService.addFeedback(feedBackMap)
                if (result.status) {
                    toast("反馈成功")
                    // The screen observing this event finishes itself.
                    finishActivityLiveEvent.value = this@FeedbackViewModel
                } else {
                    toast(result.message)
                }
                dismissDialog()
            }, catchBlock = { throwable ->
                dismissDialog()
                L.d(throwable)
            })
        }

    }

    /**
     * Handler() without a looper binds to the looper of the thread that constructs the view model,
     * so postValue is called on that thread. Messages with any other what value are ignored.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dismissDialog()
                uploadImgLiveData.postValue(msg.obj.toString())
            }
        }
    }


}
