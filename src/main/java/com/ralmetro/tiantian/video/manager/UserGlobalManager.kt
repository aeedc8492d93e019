/*
 * Caches the current UserEntity fetched from the server and exposes it as read-only LiveData.
 * fetchUser runs the request on GlobalScope and posts the data only when status is true.
 * Exceptions are swallowed, which leaves the previous value in place. The first access to the
 * object triggers a fetch from init, so getUser returns null until that request succeeds.
 */
package com.ralmetro.tiantian.video.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.net.ApiFactory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用户管理类
 */
object UserGlobalManager {
    private const val MMKV_USER_ENTITY = "sp_user_entity"

    private val _userLiveData = MutableLiveData<UserEntity>()

    fun fetchUser() {
        GlobalScope.launch {
            try {
                L.d("UserManager:getUser()")
                val result = ApiFactory.apiService.getUser()
                if (result.status) {
                    // postValue is used because this runs inside a coroutine, off the main thread.
                    _userLiveData.postValue(result.data)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 上传极光推送的 registrationId
     */
    fun saveRegistrationId(registrationId: String) {
        GlobalScope.launch {
            try {
                // Fire-and-forget: failures are only logged and there is no retry.
                ApiFactory.apiService.updateRegistrationID(mapOf("registrationId" to registrationId))
            } catch (e: Exception) {
                L.d(e)
            }
        }
    }

    val userLiveData: LiveData<UserEntity>
        get() = _userLiveData

    /**
     * 获取用户缓存
     */
    fun getUser(): UserEntity? {
        return _userLiveData.value
    }

    init {
        L.d("UserManager:init")
        fetchUser()
    }


}
