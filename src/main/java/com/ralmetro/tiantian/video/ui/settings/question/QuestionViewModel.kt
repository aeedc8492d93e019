/*
 * Loads the question list from the API while showing a loading dialog. On a true status it posts
 * the returned data to questionListLiveData. Otherwise it toasts the message.
 */
package com.ralmetro.tiantian.video.ui.settings.question

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.QuestionEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class QuestionViewModel : BaseViewModel() {
    val questionListLiveData:MutableLiveData<List<QuestionEntity>> = MutableLiveData()

    fun questionList(){
        showDialog()
        launchOnUiTryCatch({
            val bean = ApiFactory.apiService.questionList()
            if (bean.status) {
                // bean.data is posted unchanged, and the fragment hands it straight to setList.
                questionListLiveData.postValue(bean.data)
            } else {
                toast(bean.message)
            }
            dismissDialog()
        },{
            // Error lambda: it closes the dialog and only logs, so no list is posted and the
            // screen keeps its current rows.
            dismissDialog()
            L.d(it)
        })
    }

}
