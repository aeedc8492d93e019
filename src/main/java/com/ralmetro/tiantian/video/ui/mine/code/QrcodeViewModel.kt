/*
 * Empty view model that supplies QrcodeFragment with the BaseViewModel type it requires.
 */
package com.ralmetro.tiantian.video.ui.mine.code

import com.example.base.viewmodel.BaseViewModel

class QrcodeViewModel : BaseViewModel() {
}
