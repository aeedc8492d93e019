/*
 * Drives account cancellation from settings. The next button opens a confirmation dialog.
 * Confirming makes UnsubscribeViewModel request a type-5 SMS code, and each value it posts to
 * codeLiveData opens InputCodeFragment with that type and the current user's mobile number. The
 * page finishes on cancel, when the login value turns null, or when an UnsubscribeEvent arrives on
 * RxBus.
 */
package com.ralmetro.tiantian.video.ui.settings.unsubscribe

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentUnsubscribeBinding
import com.ralmetro.tiantian.video.entity.event.UnsubscribeEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment

class UnsubscribeFragment : BaseFragment<FragmentUnsubscribeBinding, UnsubscribeViewModel>() {
    override fun initListener() {
        super.initListener()
        binding.cancelBtn.click {
            requireActivity().finish()
        }

        /**
         * 确认后发送验证码
         */
        binding.nextBtn.click {
            val tipFragment = TipFragment.newInstance(
                getString(R.string.warm_tip_txt),
                getString(R.string.unsubscribe_diaolog_tip),
                getString(R.string.cancel_txt),
                getString(R.string.unsubscribe_ok)
            )
            tipFragment.setOnSelectListener {
                // Only selection 1 triggers the request; any other value from the dialog sends
                // nothing.
                if (it == 1) {
                    mViewModel.sendCode()
                }
            }
            // Shown through childFragmentManager, so the dialog belongs to this fragment rather
            // than to the activity.
            tipFragment.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()

        // The posted value is always null and unused; only the emission matters. The phone
        // argument is null if no user is loaded.
        mViewModel.codeLiveData.observe(this) {
            PublicActivity.start(
                requireContext(), InputCodeFragment::class.java,
                "smsType" to 5,
                "phone" to UserGlobalManager.userLiveData.value?.mobile
            )
        }

        LoginGlobalManager.loginLiveData.observe(this) {
            if (it == null) {
                requireActivity().finish()
            }
        }

        //注销成功，关闭当前页面
        addDisposable(RxBus.defaultInstance.toObservable(UnsubscribeEvent::class.java).subscribe {
            requireActivity().finish()
        })
    }
}
