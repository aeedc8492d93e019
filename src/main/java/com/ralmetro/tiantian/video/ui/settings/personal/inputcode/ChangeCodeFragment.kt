/*
 * Lets the user enter a new verification code while changing their phone number, submits it with
 * the earlier code, and logs the user out once the change succeeds. The phone, old code and SMS
 * type come from the fragment arguments. initView shows the number and starts the countdown.
 * Either the next button or a completed code entry sends the change request. Observers lock the
 * resend control during the countdown, restart the countdown after a resend, and on success log
 * out, broadcast a logout event and close the activity.
 */
package com.ralmetro.tiantian.video.ui.settings.personal.inputcode

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentInputCodeBinding
import com.ralmetro.tiantian.video.entity.LoginOutEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.weight.VerifyCodeView

class ChangeCodeFragment :
    BaseFragment<FragmentInputCodeBinding, ChangeCodeViewModel>(), VerifyCodeView.InputCompleteListener {

    /**
     * Read lazily from the arguments; phone and oldCode are forced non-null with !! when used, so
     * a missing value throws only when a request is sent.
     */
    private val phone by lazy { arguments?.getString("phone") }
    private val oldCode by lazy { arguments?.getString("oldCode") }
    private val smsType by lazy { arguments?.getInt("smsType") }


    override fun initView() {
        super.initView()
        binding.tvPhoneTip.text = "已向您的手机" + phone + "发送验证码"
        mViewModel.startTimer()
    }

    override fun initListener() {
        super.initListener()
        binding.verifyCodeView.setInputCompleteListener(this)
        binding.nextBtn.click {
            val code = binding.verifyCodeView.editContent.toString()
            // Same request as inputComplete, so tapping the button and finishing the code entry
            // both submit the change.
            mViewModel.updateMobile(code, phone!!,oldCode!!)
        }
        binding.tvTimeCount.click {
            mViewModel.sendCode(phone!!,smsType!!)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countLiveEvent.observe(this) {
            // A positive count, such as 42, shows "42s" and disables the control at half opacity;
            // at zero it shows the resend label and is tappable again.
            if (it > 0) {
                binding.tvTimeCount.text = it.toString() + "s"
                binding.tvTimeCount.isEnabled = false
                binding.tvTimeCount.alpha = 0.5f
            } else {
                binding.tvTimeCount.text = "重新发送"
                binding.tvTimeCount.isEnabled = true
                binding.tvTimeCount.alpha = 1f
            }
        }
        // A resent code restarts the countdown.
        mViewModel.sendLiveData.observe(this) {
            mViewModel.startTimer()
        }
        mViewModel.changePhoneLiveData.observe(this){
            //手机修改成功 退出登录
            toast("修改成功")
            // Logs out first, then broadcasts LoginOutEvent, then finishes the hosting activity.
            LoginGlobalManager.logout()
            RxBus.defaultInstance.post(LoginOutEvent())
            requireActivity().finish()
        }
    }

    override fun invalidContent() {

    }

    override fun inputComplete() {
        val code = binding.verifyCodeView.editContent.toString()
        mViewModel.updateMobile(code, phone!!,oldCode!!)
    }


}
