/*
 * Empty view model that LinkVoiceFragment names as its type argument.
 */
package com.ralmetro.tiantian.video.ui.tools.voice.link

import com.example.base.viewmodel.BaseViewModel

class LinkVoiceViewModel : BaseViewModel() {
}
