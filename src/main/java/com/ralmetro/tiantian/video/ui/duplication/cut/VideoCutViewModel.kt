/*
 * Loads and saves a member's video cut settings through ApiFactory.apiService and reports results
 * through three LiveData fields. Each method calls showDialog first and dismissDialog on both
 * success and error paths; a false status toasts the server message and posts nothing.
 */
package com.ralmetro.tiantian.video.ui.duplication.cut

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.VideoCutEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class VideoCutViewModel : BaseViewModel() {

    /**
     * Set only when getVideoCutByMemberId gets a true status.
     */
    val videoCutLiveData = MutableLiveData<VideoCutEntity>()

    /**
     * Carries no data; a posted Any() only signals a successful update.
     */
    val updateVideoCutLiveData = MutableLiveData<Any>()

    val resetVideoCutLiveData = MutableLiveData<Any>()

    fun getVideoCutByMemberId() {
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.getVideoCutByMemberId()
            if (response.status) {
                videoCutLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, { e ->
            L.d(e)
            dismissDialog()
        })
    }

    fun updateByMemberId(map: HashMap<String, String>) {
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.updateByMemberId(map)
            if (response.status) {
                updateVideoCutLiveData.postValue(Any())
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, { e ->
            L.d(e)
            // An exception is only logged, so the caller gets neither a toast nor a LiveData post.
            dismissDialog()
        })
    }

    fun resetByMemberId(map: HashMap<String, String>) {
        showDialog()
        launchOnUiTryCatch({
            // The reset is sent through the same update endpoint
            val response = ApiFactory.apiService.updateByMemberId(map)
            if (response.status) {
                // Posting here rather than to updateVideoCutLiveData is what lets observers tell a
                // reset from an update.
                resetVideoCutLiveData.postValue(Any())
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, { e ->
            L.d(e)
            dismissDialog()
        })
    }

}
