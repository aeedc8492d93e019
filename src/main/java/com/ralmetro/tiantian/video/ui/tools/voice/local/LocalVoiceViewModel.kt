/*
 * Empty view model that LocalVoiceFragment names as its type argument.
 */
package com.ralmetro.tiantian.video.ui.tools.voice.local

import com.example.base.viewmodel.BaseViewModel

class LocalVoiceViewModel : BaseViewModel() {
}
