/*
 * Gets temporary STS credentials, builds an object storage client from them, uploads a local image
 * file and publishes the resulting public URL, and also updates a member field and requests an SMS
 * verification code. stsToken must finish first, since it sets the shared stsEntity and oss that
 * asyncUpLoad reads. Each request shows the dialog before starting and dismisses it on every
 * success, failure or exception path. Results reach observers only through the three LiveData
 * fields.
 */
package com.ralmetro.tiantian.video.ui.settings.personal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class PersonalViewModel : BaseViewModel() {
    val uploadLiveData = MutableLiveData<String>()
    val updateLiveData = MutableLiveData<Any>()
    val sendLiveData = MutableLiveData<Any>()

    /**
     * Filled only by a successful stsToken; its path is prefixed to every uploaded object key.
     */
    var stsEntity: StsEntity? = null
    /**
     * The "oss.endpoint" system property overrides the default, but the URL built after upload
     * assumes the host contains "oss-cn".
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"
    var oss: OSSClient? = null

    /**
     * 云上传sts
     */
    fun stsToken(context: Context) {
        // Exceptions are only logged; a false status shows the server message and leaves oss as it
        // was.
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("member")
            if (result.status == true) {
                stsEntity = result.data

                initOss(context)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * Each call replaces oss with a new client built from the current stsEntity credentials; the
     * anonymous provider subclass only forwards getFederationToken to its parent.
     */
    private fun initOss(context: Context) {
        val accessKeyId = stsEntity?.accessKeyId
        val accessKeySecret = stsEntity?.accessKeySecret
        val securityToken = stsEntity?.securityToken

        val credentialProvider: OSSCredentialProvider = object : OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken
        ) {
            override fun getFederationToken(): OSSFederationToken {
                return super.getFederationToken()
            }
        }

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数

        OSSLog.enableLog() // 开启OSS日志
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    /**
     * 异步上传
     */
    fun asyncUpLoad(uploadFilePath: String) {
        showDialog()

        launchOnUiTryCatch({
            // The object key is the STS path plus the file name, e.g. path "a/b/" and file
            // "/sdcard/x/p.jpg" give "a/b/p.jpg".
            val put = PutObjectRequest(
                bucket, "${stsEntity?.path}${getFileNameFromUrl(uploadFilePath)}", uploadFilePath
            )

            val metaData = ObjectMetadata()
            // The content type is the same for every file, whatever its extension.
            metaData.contentType = "image/jpg"
            put.metadata = metaData

            put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                L.d("currentSize: $currentSize totalSize: $totalSize")
            }

            // If stsToken has not finished or failed, oss is still null and nothing is uploaded,
            // so the dialog opened above is dismissed straight away.
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                // Using postValue means the result can be delivered from whatever thread the SDK
                // calls back on.
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    val resultObjectKey = request?.objectKey

                    val objectUrl = "${endpoint.replace("oss-cn", "$bucket.oss-cn")}/$resultObjectKey"

                    uploadLiveData.postValue(objectUrl)
                    dismissDialog()
                }

                // Either exception may be null; both are only logged, and nothing is posted, so
                // observers receive no upload result.
                override fun onFailure(
                    request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?
                ) {
                    clientException?.printStackTrace()
                    serviceException?.let {
                        L.e("ErrorCode", it.errorCode)
                        L.e("RequestId", it.requestId)
                        L.e("HostId", it.hostId)
                        L.e("RawMessage", it.rawMessage)
                    }
                    dismissDialog()
                }
            }) ?: dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Returns the text after the last '/'. With no '/', lastIndexOf gives -1, so the start is 0
     * and the whole string comes back.
     */
    private fun getFileNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * 修改用户信息
     */
    fun update(field: String, value: String) {
        // Success posts an empty string purely as a signal; the dialog is dismissed in both
        // branches and again in the exception handler.
        showDialog()
        launchOnUiTryCatch({
            val paramsMap = HashMap<String, String>()
            paramsMap["field"] = field
            paramsMap["value"] = value
            val result = ApiFactory.apiService.updateMember(paramsMap)
            if (result.status == true) {
                updateLiveData.postValue("")
            } else {
                toast(result.message)
            }

            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 发送验证码
     */
    fun sendCode(phone: String) {
        showDialog()
        launchOnUiTryCatch({
            val paramsMap = HashMap<String, String>()
            // The fixed smsType and smsTypeUpdate values go with the phone number; success posts a
            // new Any, so each success is a distinct value.
            paramsMap["smsType"] = "3"
            paramsMap["phone"] = phone
            paramsMap["smsTypeUpdate"] = "2"
            val result = ApiFactory.apiService.sendCode(paramsMap)
            if (result.status == true) {
                sendLiveData.postValue(Any())
            } else {
                toast(result.message)
            }

            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
