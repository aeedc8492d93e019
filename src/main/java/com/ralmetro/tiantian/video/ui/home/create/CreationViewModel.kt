/*
 * Holds the creation screen's observable data: a list of case entries and a single combined
 * video-and-audio entry.
 */
package com.ralmetro.tiantian.video.ui.home.create

import androidx.lifecycle.MutableLiveData
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.CaseEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity

class CreationViewModel : BaseViewModel() {

    val videoListLiveData = MutableLiveData<List<CaseEntity>>()

    val videoAndAudioLiveData = MutableLiveData<VideoAndAudioEndity>()


}
