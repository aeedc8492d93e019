/*
 * Empty view model that supplies the privacy screen's BaseViewModel type argument.
 */
package com.ralmetro.tiantian.video.ui.settings.privacy

import com.example.base.viewmodel.BaseViewModel

class PrivacyViewModel : BaseViewModel() {


}
