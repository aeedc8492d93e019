/*
 * Fetches mood options, submits voice synthesis requests and checks text through the API service,
 * posting results to LiveData observers. Each call runs inside launchOnUiTryCatch. A failure
 * reported by the server becomes a toast, except a compose failure with code 7, which goes to
 * composefailLiveData. composeVoice and textCheck show a loading dialog before the request and
 * dismiss it on both the success and error paths.
 */
package com.ralmetro.tiantian.video.ui.voice

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.EmotionEntity
import com.ralmetro.tiantian.video.entity.TextCheckEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class VoiceViewModel : BaseViewModel() {
    val moodListLiveData = MutableLiveData<List<EmotionEntity>?>()
    /**
     * Receives a fresh Any() only as a signal, so observers should react to the event, not the
     * value.
     */
    val composeLiveData = MutableLiveData<Any?>()// 成功
    val composefailLiveData = MutableLiveData<Any?>()// 失败
    /**
     * Unlike the other two calls, this shows no dialog, and errors are only logged.
     */
    fun getMoodList(modelId: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getMoodList(modelId = modelId)
            if (result.status) {
                moodListLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    fun composeVoice(
        title: String,
        textContent: String,
        audioModelId: String,
        audioMoodId: String,
        pace: String,
        tone: String,
        volume: String
    ) {
        showDialog()
        launchOnUiTryCatch({
            // All seven parameters go out as string entries of one map, keyed by name.
            val result = ApiFactory.apiService.composeVoice(
                hashMapOf(
                    "textContent" to textContent,
                    "audioModelId" to audioModelId,
                    "audioMoodId" to audioMoodId,
                    "pace" to pace,
                    "tone" to tone,
                    "volume" to volume,
                    "title" to title
                )
            )
            if (result.status) {
                composeLiveData.postValue(Any())
            } else {
                // Only code 7 goes to a separate observer, and any other failure just shows the
                // server message.
                if (result.code == 7) {
                    composefailLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }
            }
            // Dismissed after the result is handled, and again in the error handler, so a request
            // that throws does not leave the dialog showing.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
    val textCheckLiveData = MutableLiveData<TextCheckEntity?>()
    fun textCheck(content: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.textCheck(text = content)
            if (result.status) {
                // result.data may be null, so observers of this nullable LiveData must handle
                // that.
                textCheckLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

}
