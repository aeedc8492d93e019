/*
 * Builds one shared ApiService on first access, guarded by a lock.
 */
package com.ralmetro.tiantian.video.net

object ApiFactory {
    val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpRetrofit().apiService
    }
}
