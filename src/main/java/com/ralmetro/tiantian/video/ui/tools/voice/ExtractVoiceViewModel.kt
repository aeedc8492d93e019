/*
 * Empty view model that ExtractVoiceFragment names as its type argument.
 */
package com.ralmetro.tiantian.video.ui.tools.voice

import com.example.base.viewmodel.BaseViewModel

class ExtractVoiceViewModel : BaseViewModel() {
}
