/*
 * Sends loading-dialog show and hide events through one reused DialogBean; the one-argument
 * setValue keeps whatever msg was last set.
 */
package com.example.base.livedata

import com.example.base.bean.DialogBean

class DialogLiveEvent : SingleLiveEvent<DialogBean>() {

    private val bean = DialogBean()

    fun setValue(isShow: Boolean) {
        bean.isShow = isShow
        value = bean
    }

    fun setValue(isShow: Boolean, msg: String) {
        bean.isShow = isShow
        bean.msg = msg
        value = bean
    }
}
