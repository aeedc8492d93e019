/*
 * Empty view model that only fills PlayVideoFragment's BaseFragment type parameter.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.play

import com.example.base.viewmodel.BaseViewModel

class PlayVideoViewModel : BaseViewModel()
