/*
 * Collects a phone number, asks BindPhoneViewModel to send a verification code, and once the send
 * succeeds opens the next code-entry screen. The screen chosen depends on the oldCode argument:
 * without it the user goes to InputCodeFragment, which also receives loginBody; with it the user
 * goes to ChangeCodeFragment, which also receives oldCode. Both screens get the same smsType and
 * the typed phone. Login-success and logout events on RxBus finish the hosting activity.
 */
package com.ralmetro.tiantian.video.ui.login.bind

import android.os.Build
import android.text.TextUtils
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentBindPhoneBinding
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.LoginOutEvent
import com.ralmetro.tiantian.video.entity.event.LoginSuccessEvent
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.ui.settings.personal.inputcode.ChangeCodeFragment

/**
 * 描述:绑定手机号
 */
class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding, BindPhoneViewModel>() {
    /**
     * Read with the class-typed getParcelable on API 33 and newer, and with the untyped overload
     * below that; the result is null when there are no arguments or no such key.
     */
    private val loginBody: LoginBody? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("loginBody", LoginBody::class.java)
        else
            arguments?.getParcelable("loginBody")
    }
    /**
     * getInt returns 0 when the key is missing, so this is null only when the arguments bundle
     * itself is null.
     */
    private val smsType: Int? by lazy {
        arguments?.getInt("smsType")
    }
    private val oldCode: String? by lazy {
        arguments?.getString("oldCode")
    }
    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            // The typed text is passed unchanged; the blank and format checks happen inside
            // sendCode.
            mViewModel.sendCode(binding.edMobile.text.toString(),smsType!!)
        }
        addDisposable(RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            requireActivity().finish()
        })
        addDisposable(RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        })
    }

    override fun initObserve() {
        super.initObserve()
        // This fires only after the server accepts the send request, and the phone forwarded below
        // is read again from the field rather than taken from the posted value.
        mViewModel.sendCodeLiveData.observe(this) {
            // A null or empty oldCode leads to InputCodeFragment; any other value leads to
            // ChangeCodeFragment.
            if (TextUtils.isEmpty(oldCode)){
                PublicActivity.start(
                    requireContext(),
                    InputCodeFragment::class.java,
                    "smsType" to smsType,
                    "phone" to binding.edMobile.text.toString(),
                    "loginBody" to loginBody
                )
            }else{
                PublicActivity.start(
                    requireContext(),
                    ChangeCodeFragment::class.java,
                    "smsType" to smsType,
                    "phone" to binding.edMobile.text.toString(),
                    "oldCode" to oldCode,
                )
            }
        }
    }

}
