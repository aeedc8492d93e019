/*
 * Fetches the contact list for AboutFragment and posts it to contactLiveData. A false status is
 * shown as a toast.
 */
package com.ralmetro.tiantian.video.ui.settings.about

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ContactEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class AboutViewModel : BaseViewModel() {

    val contactLiveData = MutableLiveData<List<ContactEntity>>()

    fun contact() {
        launchOnUi {
            try {
                val response = ApiFactory.apiService.contact()
                if (response.status) {
                    contactLiveData.postValue(response.data)
                } else {
                    toast(response.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
