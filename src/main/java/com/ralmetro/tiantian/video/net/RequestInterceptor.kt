/*
 * Adds common headers to every outgoing request and logs its URL and body before passing it on.
 * Token headers are added only while LoginGlobalManager reports a login. Device-id headers are
 * added only for the four endpoints matched by the last path segment. Logging reads the original
 * request, not the rebuilt one, and never changes what is sent.
 */
package com.ralmetro.tiantian.video.net

import android.os.Build
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.example.base.utils.Utils
import com.google.gson.Gson
import com.ralmetro.tiantian.video.entity.LoginEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.utils.AndroidIdUtils
import com.ralmetro.tiantian.video.utils.ChannelUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.net.URLDecoder
import java.util.HashMap
import java.util.Locale

@Suppress("DEPRECATION")
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newRequest = oldRequest.newBuilder()
        // This is the last path segment, so .../user/login gives "login". OkHttp always keeps at
        // least one segment, so an empty path gives an empty string rather than an index error.
        val host = oldRequest.url.pathSegments[oldRequest.url.pathSize - 1]
        if (LoginGlobalManager.isLogin()) {
            val loginData = MMKVUtils.mmkv
                ?.decodeParcelable("loginEntity", LoginEntity::class.java)
            // A missing stored entity or field still sends the header, with an empty value.
            newRequest.addHeader("token",  loginData?.token?: "")
            newRequest.addHeader("userKey", loginData?.userKey?: "")
        }
        newRequest.addHeader("Content-Type", "application/json")
        newRequest.addHeader("mobileBrand", Build.BRAND)
        newRequest.addHeader("mobileModel", Build.MODEL)
        newRequest.addHeader("system", "android")
        newRequest.addHeader("appVersion", "v1.6.1")
        // Epoch seconds: 1700000000123 ms becomes "1700000000".
        newRequest.addHeader("startTime", (System.currentTimeMillis() / 1000).toString())
        newRequest.addHeader("channelCode", ChannelUtils.getChannel())
        //登录和下单等接口额外参数
        when (host) {
            "login" -> {
                // All four branches add the same two headers, and any other segment adds neither.
                newRequest.addHeader("advertId", MMKVUtils.getString("oaid").toString())
                newRequest.addHeader("equipmentId", AndroidIdUtils.getAndroidId(Utils.app))
            }
            "getThirdPartyLogin"-> {
                newRequest.addHeader("advertId", MMKVUtils.getString("oaid").toString())
                newRequest.addHeader("equipmentId", AndroidIdUtils.getAndroidId(Utils.app))
            }
            "createOrder" -> {
                newRequest.addHeader("advertId", MMKVUtils.getString("oaid").toString())
                newRequest.addHeader("equipmentId", AndroidIdUtils.getAndroidId(Utils.app))
            }
            "getAdActive"-> {
                newRequest.addHeader("advertId", MMKVUtils.getString("oaid").toString())
                newRequest.addHeader("equipmentId", AndroidIdUtils.getAndroidId(Utils.app))
            }
        }

        val build = newRequest.build()
        L.d(chain.request().url.toString())

        if (chain.request().body != null) {
            val body = chain.request().body
            // Bodies without a content type and multipart bodies are never read or logged.
            if (body!!.contentType() != null && body.contentType()!!.type.lowercase(
                    Locale.ROOT
                ) != "multipart") {
                val temp = Buffer()
                body.writeTo(temp)
                var request = temp.readUtf8()
                val mediaType = body.contentType()
                //表单参数转成json后打印
                if (mediaType.toString() == "application/x-www-form-urlencoded") {
                    val query = request
                    val params: MutableMap<String?, String?> = HashMap<String?, String?>()

                    // For example, "a=1&b=&c" maps a to 1, b to an empty string and c to null; a
                    // repeated key keeps its last value.
                    for (param in query.split("&")) {
                        val pair = param.split("=")
                        val key: String = URLDecoder.decode(pair[0], "UTF-8")
                        val value: String? = if (pair.size > 1) {
                            URLDecoder.decode(pair[1], "UTF-8")
                        } else {
                            null
                        }
                        params[key] = value
                    }
                    val mJson = Gson()
                    request = mJson.toJson(params)
                } else {
                    // A malformed percent escape makes decode throw, so the raw text is logged
                    // instead. Decoding also turns + into spaces in the log.
                    request = runCatching { URLDecoder.decode(request, "utf-8") }.getOrDefault(request)
                }
                L.e("parameter->$request")
            }
        }
        // Sends the rebuilt request with the added headers.
        return chain.proceed(build)
    }
}
