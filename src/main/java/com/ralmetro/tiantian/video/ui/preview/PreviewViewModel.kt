/*
 * Serves the video preview screen. It uploads the finished video to OSS and calls server endpoints
 * for title texts, de-duplication rights and submission, membership checks, system config, usage
 * counts and operation logs. Upload needs stsToken first: it stores the StsEntity and builds the
 * OSSClient from its temporary credentials. asyncUpLoad then puts the file under the STS path
 * prefix and publishes the resulting public url on uploadLiveData. Coroutine results are posted to
 * LiveData, and OSS callbacks are brought back to the main thread through handler.
 */
package com.ralmetro.tiantian.video.ui.preview

import android.content.Context
import android.os.Handler
import android.os.Looper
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
import com.ralmetro.tiantian.video.entity.CheckMemberEntity
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.StsEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.SysConfigMemberEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class PreviewViewModel : BaseViewModel() {
    val addComposeNumLiveData = MutableLiveData<Any>()
    val titleListLiveData = MutableLiveData<List<ExtraEntity>>()
    val videoDuplicationLiveData = MutableLiveData<SysConfigMemberEntity?>()
    val uploadLiveData = MutableLiveData<String>()
    val videoLiveData = MutableLiveData<Any>()
    val checkLiveData = MutableLiveData<CheckMemberEntity>()
    val checkFieldLiveData = MutableLiveData<Any>()
    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()

    /**
     * Set only by a successful stsToken call. It supplies the credentials and the prefix for
     * object keys.
     */
    var stsEntity: StsEntity? = null
    /**
     * The "oss.endpoint" system property can override the endpoint. The endpoint is also used to
     * build the public url after upload.
     */
    val endpoint: String = System.getProperty("oss.endpoint", "https://oss-cn-chengdu.aliyuncs.com")
    val bucket = "cqpublic"
    /**
     * Stays null until stsToken succeeds. While it is null, asyncUpLoad only closes the dialog.
     */
    var oss: OSSClient? = null
    /**
     * Main-looper handler that moves OSS callbacks, which run on SDK threads, back to the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 云上传sts
     */
    fun stsToken(context: Context) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.stsToken("video")
            if (result.status) {
                stsEntity = result.data
                // The client is rebuilt each time a token arrives, so calling stsToken again
                // replaces the credentials.
                initOss(context)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    private fun initOss(context: Context) {
        // The credentials are fixed to the stsEntity values present when the client is built. The
        // override only returns the parent's token.
        val credentialProvider: OSSCredentialProvider = object : OSSStsTokenCredentialProvider(
            stsEntity?.accessKeyId, stsEntity?.accessKeySecret, stsEntity?.securityToken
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
        // Turns on OSS SDK logging each time a client is built.
        OSSLog.enableLog()
        oss = OSSClient(context, endpoint, credentialProvider, conf)
    }

    /**
     * 异步上传视频
     */
    fun asyncUpLoad(uploadFilePath: String) {
        showDialog()
        launchOnUiTryCatch({
            // The object key is stsEntity.path followed by the file name. Example: path "p/" and
            // file "/sdcard/a/b.mp4" give the key "p/b.mp4".
            val put = PutObjectRequest(
                bucket, "${stsEntity?.path}${getFileNameFromUrl(uploadFilePath)}", uploadFilePath
            )
            val metaData = ObjectMetadata()
            // The content type is always video/mp4, whatever the file's extension.
            metaData.contentType = "video/mp4"
            put.metadata = metaData
            // Progress is only logged; no LiveData is updated.
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                L.d("currentSize: $currentSize totalSize: $totalSize")
            }
            // asyncPutObject returns at once, so the launched block finishes before the upload
            // does and the callbacks close the dialog. When oss is null, the elvis operator closes
            // it immediately.
            oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The public url is the endpoint with the bucket name and a dot inserted
                    // before "oss-cn", then "/" and the object key. If the endpoint has no
                    // "oss-cn", the bucket is not inserted.
                    val objectUrl = "${endpoint.replace("oss-cn", "$bucket.oss-cn")}/${request?.objectKey}"
                    // 回调在子线程，回到主线程再关弹窗
                    handler.post {
                        dismissDialog()
                        // Assigned directly with value because this runs on the main looper.
                        uploadLiveData.value = objectUrl
                    }
                }

                // Failure only logs and closes the dialog. uploadLiveData is not set, so observers
                // get no error signal.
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
                    handler.post { dismissDialog() }
                }
            }) ?: dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    private fun getFileNameFromUrl(url: String): String {
        // Returns the text after the last '/'. Example: "/x/y.mp4" gives "y.mp4", and a string
        // without '/' is returned whole, because lastIndexOf gives -1 and the substring starts at
        // 0.
        return url.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * 标题文案
     */
    fun changeText(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            // Requests the texts for the product with the fixed type argument "4".
            val result = ApiFactory.apiService.changeText(productId, "4")
            if (result.status) {
                titleListLiveData.postValue(result.data)
            } else toast(result.message)
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 去重权益，为空时直接保存
     */
    fun getSysConfigMember() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getSysConfigMember("videoCut")
            // null is posted both for a non-success status and from the exception path, so the
            // observer treats a refusal and an error the same way.
            videoDuplicationLiveData.postValue(if (result.status) result.data else null)
            dismissDialog()
        }, {
            L.d(it)
            videoDuplicationLiveData.postValue(null)
            dismissDialog()
        })
    }

    /**
     * 会员权限校验
     */
    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            // Checks the "videoNum" permission. Only a successful check carries a
            // CheckMemberEntity.
            val result = ApiFactory.apiService.checkPermission("videoNum")
            if (result.status) {
                checkLiveData.postValue(result.data)
            } else {
                // A refusal posts a placeholder without showing the server message. An exception
                // posts nothing at all.
                checkFieldLiveData.postValue(Any())
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 华为审核开关
     */
    fun huaweiReview() {
        // Runs without the loading dialog; a non-success status shows a toast.
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig()
            if (result.status) {
                sysConfigLiveData.postValue(result.data)
            } else toast(result.message)
        }, {
            L.d(it)
        })
    }

    /**
     * 提交去重
     */
    fun getDeDuplication(productId: String?, url: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            // A null productId is sent as the text "null".
            params["productId"] = productId.toString()
            params["url"] = url
            val result = ApiFactory.apiService.deDuplication(params)
            if (result.status) {
                videoLiveData.postValue(Any())
            } else toast(result.message)
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 商品使用次数累加
     */
    fun updateProductUsed(materialIds: ArrayList<Int>?, productId: String, productVideoId: String) {
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("productId", productId)
            // The request sends either materialIds or productVideoId, never both. A non-null empty
            // list still takes this branch and sends an empty array.
            if (materialIds != null) {
                val array = JsonArray()
                materialIds.forEach { array.add(it) }
                jsonObject.add("materialIds", array)
            } else {
                jsonObject.addProperty("productVideoId", productVideoId)
            }
            val result = ApiFactory.apiService.updateProductUsed(jsonObject.toString().toRequestBody())
            if (result.status) {
                // Only success is signalled; a failed status posts nothing and shows no message.
                addComposeNumLiveData.postValue(Any())
            }
        }, {
            L.d(it)
        })
    }

    /**
     * 保存用户操作日志
     */
    fun saveMemberOperateLog(materialIds: ArrayList<Int>?, productId: String, sysType: String) {
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("productId", productId)
            jsonObject.addProperty("sysType", sysType)
            val array = JsonArray()
            // A null list still sends an empty materialIds array. The response is not checked and
            // nothing is posted.
            materialIds?.forEach { array.add(it) }
            jsonObject.add("materialIds", array)
            ApiFactory.apiService.saveMemberOperateLog(jsonObject.toString().toRequestBody())
        }, {
            L.d(it)
        })
    }
}
