/*
 * An empty view model that adds nothing to BaseViewModel and serves as RemoveWatermarkFragment's
 * type argument.
 */
package com.ralmetro.tiantian.video.ui.tools.watermark

import com.example.base.viewmodel.BaseViewModel

class RemoveWatermarkViewModel : BaseViewModel() {
}
