/*
 * Fetches the help entries from the API behind a loading dialog and publishes them through
 * noviceHelpLiveData, which HelpFragment observes.
 */
package com.ralmetro.tiantian.video.ui.help

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.NoviceHelpEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class HelpViewModel : BaseViewModel() {
    val noviceHelpLiveData = MutableLiveData<List<NoviceHelpEntity>>()
    fun getNoviceHelpList() {
        showDialog()
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.getNoviceHelpList()
                if (result.status) {
                    // postValue delivers the list on the main thread; an unsuccessful status shows
                    // the server message instead and leaves the LiveData unchanged, so no pages
                    // are built.
                    noviceHelpLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            catchBlock = {
                L.d(it)
                dismissDialog()
            },
        )

    }
}
