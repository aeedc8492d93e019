/*
 * Stores the logged-in LoginEntity in MMKV with an isLogin flag and mirrors it into loginLiveData.
 * saveLogin also posts the entity on RxBus, logout posts null and clears both keys, and init
 * restores the stored entity when the flag is set.
 */
package com.ralmetro.tiantian.video.manager

import androidx.lifecycle.MutableLiveData

import com.example.base.common.RxBus
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.entity.LoginEntity

/**
 * 登录管理类
 */
object LoginGlobalManager {
    //存储
    const val MMKV_LOGIN_ENTITY = "loginEntity"

    val loginLiveData = MutableLiveData<LoginEntity>()

    fun saveLogin(loginEntity: LoginEntity) {
        MMKVUtils.put(MMKV_LOGIN_ENTITY, loginEntity)
        MMKVUtils.put("isLogin", true)
        // Uses setValue, so saveLogin must be called on the main thread, whereas logout and init
        // use postValue.
        loginLiveData.value = loginEntity
        RxBus.defaultInstance.post(loginEntity)
    }


    /**
     * 登录状态
     */
    fun isLogin(): Boolean {
        return MMKVUtils.getBoolean("isLogin")!!
    }

    /**
     * 退出登录
     */
    fun logout() {
        loginLiveData.postValue(null)
        MMKVUtils.removeKey(MMKV_LOGIN_ENTITY)
        MMKVUtils.put("isLogin", false)
    }

    init {
        if (isLogin()) {
            loginLiveData.postValue(MMKVUtils.mmkv?.decodeParcelable(MMKV_LOGIN_ENTITY, LoginEntity::class.java))
        }
    }
}
