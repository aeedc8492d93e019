/*
 * Holds the LiveData channels for the home screen; nothing here fills them, and HomeFragment
 * observes vipConfigLiveData to decide on a VIP check.
 */
package com.ralmetro.tiantian.video.ui.home

import androidx.lifecycle.MutableLiveData
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.SysConfigEntity

class HomeViewModel : BaseViewModel() {
    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()
    val resultLiveData = MutableLiveData<Any>()
    val eventLiveData = MutableLiveData<Any>()
    val vipConfigLiveData = MutableLiveData<SysConfigEntity>()
}
