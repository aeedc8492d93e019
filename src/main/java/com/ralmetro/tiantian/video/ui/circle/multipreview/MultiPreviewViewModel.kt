/*
 * Empty view model for the image preview fragment, with no state.
 */
package com.ralmetro.tiantian.video.ui.circle.multipreview

import com.example.base.viewmodel.BaseViewModel

class MultiPreviewViewModel : BaseViewModel() {}
