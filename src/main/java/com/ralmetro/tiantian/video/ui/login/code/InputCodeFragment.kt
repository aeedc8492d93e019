/*
 * Lets the user enter a received verification code and acts on it according to smsType: 2 logs in,
 * 3 checks the code against the current phone, and 5 runs unsubscribe after a confirmation dialog,
 * while other values do nothing. The same switch runs when VerifyCodeView reports complete input
 * and when the next button is pressed. Results return through view-model LiveData: a login saves
 * the session and posts LoginSuccessEvent, an unsubscribe logs out and reopens login, and a passed
 * phone check opens BindPhoneFragment with the entered code as oldCode. A countdown LiveData
 * controls the resend button.
 */
package com.ralmetro.tiantian.video.ui.login.code

import android.os.Build
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentInputCodeBinding
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.LoginOutEvent
import com.ralmetro.tiantian.video.entity.event.LoginSuccessEvent
import com.ralmetro.tiantian.video.entity.event.UnsubscribeEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.login.bind.BindPhoneFragment
import com.ralmetro.tiantian.video.weight.VerifyCodeView

/**
 * [InputCodeFragment]--
 * 输入验证码界面
 * 手机号登录 操作类型 2：登录
 * 手机号注销 操作类型 5：注销
 */
class InputCodeFragment :
    BaseFragment<FragmentInputCodeBinding, InputCodeViewModel>(), VerifyCodeView.InputCompleteListener {

    private val smsType: Int? by lazy {
        arguments?.getInt("smsType")
    }
    private val phone: String? by lazy {
        arguments?.getString("phone")
    }

    /**
     * The key is checked before reading, so the value is null unless the caller supplied it, and a
     * non-null value switches login to the third-party call.
     */
    private val loginBody: LoginBody? by lazy {
        if (arguments?.containsKey("loginBody") == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable("loginBody", LoginBody::class.java)
            else
                arguments?.getParcelable("loginBody")
        } else null
    }

    /**
     * VerifyCodeView calls this when input is complete, and it mirrors the next-button switch so
     * that either trigger submits the code.
     */
    override fun inputComplete() {
        when (smsType) {
            2 -> login()
            3 -> { //修改手机号验证原手机号
                mViewModel.checkPhoneCode(
                    binding.verifyCodeView.editContent.toString(),
                    phone!!
                )
            }
            5 -> {
                //注销
                unsubscribe()
            }
        }
    }

    override fun invalidContent() {
    }

    override fun initData() {
        super.initData()
        // The countdown starts on entry because a code has already been sent before this screen
        // opens, as BindPhoneFragment does.
        binding.tvPhoneTip.text = "已向您的手机" + phone + "发送验证码"//设置验证码的手机号码
        mViewModel.startTimer()
    }

    override fun initListener() {
        super.initListener()
        binding.verifyCodeView.setInputCompleteListener(this)
        binding.tvTimeCount.click {
            // Resend can only be clicked once the countdown reaches zero, because the observer
            // below disables the view while time remains.
            mViewModel.sendCode(phone!!,smsType.toString())
        }

        binding.nextBtn.click {
            when (smsType) {
                2 -> login()
                3 -> { //修改手机号验证原手机号
                    mViewModel.checkPhoneCode(
                        binding.verifyCodeView.editContent.toString(),
                        phone!!
                    )
                }
                5 -> {
                    //注销
                    unsubscribe()
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        addDisposable(RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        })
        mViewModel.countLiveEvent.observe(this) {
            // For example, a value of 42 shows "42s" dimmed and disabled, and 0 or less restores
            // the resend label at full opacity.
            if (it > 0L) {
                binding.tvTimeCount.text = "${it}s"
                binding.tvTimeCount.isEnabled = false
                binding.tvTimeCount.alpha = 0.5f
            } else {
                binding.tvTimeCount.text = "重新发送"
                binding.tvTimeCount.isEnabled = true
                binding.tvTimeCount.alpha = 1f
            }
        }
        mViewModel.loginLiveData.observe(this) {
            // Only smsType 2 acts on a login result, and the session is saved before
            // LoginSuccessEvent is posted; BindPhoneFragment finishes its own activity on that
            // event.
            if (smsType == 2) {
                LoginGlobalManager.saveLogin(it)
                RxBus.defaultInstance.post(LoginSuccessEvent())
                requireActivity().finish()
            }
        }

        mViewModel.unsubscribeLiveData.observe(this) {
            // The event is posted, the local login is cleared, and the login screen is started,
            // all before this activity finishes.
            RxBus.defaultInstance.post(UnsubscribeEvent())
            LoginGlobalManager.logout()
            LoginActivity.start(requireActivity())
            requireActivity().finish()
        }
        mViewModel.checkphoneLiveData.observe(this) {
            // The entered code is forwarded as oldCode, which makes BindPhoneFragment route its
            // next send to ChangeCodeFragment.
            PublicActivity.start(
                requireContext(),
                BindPhoneFragment::class.java,
                "smsType" to smsType,
                "oldCode" to binding.verifyCodeView.editContent.toString()
            )
            // Finishing here removes this screen, so going back from BindPhoneFragment does not
            // return to it.
            requireActivity().finish()
        }
    }

    /**
     * 注销
     */
    private fun unsubscribe() {
        TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(R.string.unsubscribe_diaolog_tip),
            getString(R.string.cancel_txt),
            getString(R.string.unsubscribe_ok)
        ).apply {
            setOnSelectListener {
                // Only selection 1 sends the unsubscribe request with the entered code; any other
                // value sends nothing.
                if (it == 1) {
                    mViewModel.unsubscribe(binding.verifyCodeView.editContent.toString())
                }
            }
        }.show(childFragmentManager, null)
    }

    private fun login() {
        // A non-null loginBody sends the phone, the code and the body to the third-party login,
        // and the early return skips the plain phone login.
        if (loginBody != null) {
            mViewModel.getThirdPartyLogin(
                phone!!,
                binding.verifyCodeView.editContent.toString(),
                loginBody!!
            )
            return
        }
        mViewModel.login(phone!!, binding.verifyCodeView.editContent.toString())
    }
}
