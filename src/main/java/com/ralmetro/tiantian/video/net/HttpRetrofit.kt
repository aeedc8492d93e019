/*
 * Assembles the Retrofit ApiService from three parts: OkHttp with a connect timeout and both
 * interceptors, lenient Gson with the null-tolerant adapters, and RxJava 2 call adapters. All of
 * it is built in the constructor, so each instance owns a separate client.
 */
package com.ralmetro.tiantian.video.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpRetrofit {
    companion object {
        //超时时间 单位秒
        private const val DEFAULT_TIMEOUT = 20L
    }
    val apiService: ApiService
    init {

        val okhttpClientBuilder = OkHttpClient.Builder()

        okhttpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        //添加请求拦截
        okhttpClientBuilder.addInterceptor(RequestInterceptor())

        //添加响应拦截-统一处理错误
        okhttpClientBuilder.addInterceptor(ResponseInterceptor())

        val gson: Gson = GsonBuilder().setLenient().registerTypeAdapterFactory(MyTypeAdapterFactory()).create()
        val retrofit = Retrofit.Builder()
            .client(okhttpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
            .build()
        //创建请求的实例
        apiService = retrofit.create(ApiService::class.java)

    }
}
