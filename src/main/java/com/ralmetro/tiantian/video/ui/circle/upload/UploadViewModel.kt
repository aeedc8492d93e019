/*
 * Declares an empty view model that the upload fragment is parameterised with.
 */
package com.ralmetro.tiantian.video.ui.circle.upload

import com.example.base.viewmodel.BaseViewModel

class UploadViewModel : BaseViewModel() {

}
