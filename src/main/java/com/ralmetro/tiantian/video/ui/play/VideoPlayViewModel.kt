/*
 * Empty view model that only fills VideoPlayFragment's BaseFragment type parameter.
 */
package com.ralmetro.tiantian.video.ui.play

import com.example.base.viewmodel.BaseViewModel

class VideoPlayViewModel : BaseViewModel() {
}
