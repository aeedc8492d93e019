/*
 * Reads each response body as text and logs it. When the body's code field is 5 or 6, it logs the
 * user out. It then hands on a rebuilt body with the same text and media type.
 */
package com.ralmetro.tiantian.video.net

import com.example.base.utils.L
import com.google.gson.Gson
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.net.model.HttpBaseResult
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        var bodyString: String? = null
        if (response.body != null) {
            if (response.body!!.contentType() != null) {
                // string() consumes the body, so it is replaced below; otherwise later readers
                // could not read it again.
                bodyString = response.body!!.string()
                L.d( "body数据: $bodyString")
                try {
                    val baseModel =  Gson().fromJson<HttpBaseResult<*>>(bodyString,HttpBaseResult::class.java)
                    if (baseModel.code == 5 || baseModel.code == 6){
                        LoginGlobalManager.logout()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                val mediaType = response.body!!.contentType()
                val body: ResponseBody = bodyString.toResponseBody(mediaType)
                response = response.newBuilder()
                    .body(body)
                    .build()
            }
        }

        return response
    }
}
