/*
 * Runs the settings screen. It shows the cache size, opens each sub-page in PublicActivity, checks
 * for updates, clears the cache, toggles message notifications and logs out after a confirmation
 * dialog. initData reads the cache size and asks the view model for the notice setting.
 * initObserve keeps the switch in step with userLiveData and updateUserLiveData. It also closes
 * the host activity when the login value becomes null or when an unsubscribe or logout event
 * arrives on RxBus.
 */
package com.ralmetro.tiantian.video.ui.settings

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.common.AppUpdate
import com.ralmetro.tiantian.video.databinding.FragmentSettingsBinding
import com.ralmetro.tiantian.video.entity.LoginOutEvent
import com.ralmetro.tiantian.video.entity.event.UnsubscribeEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.settings.about.AboutFragment
import com.ralmetro.tiantian.video.ui.settings.empower.EmpowerFragment
import com.ralmetro.tiantian.video.ui.settings.personal.PersonalFragment
import com.ralmetro.tiantian.video.ui.settings.privacy.PrivacySetFragment
import com.ralmetro.tiantian.video.ui.settings.relate.RelatedFragment
import com.ralmetro.tiantian.video.ui.settings.unsubscribe.UnsubscribeFragment
import com.ralmetro.tiantian.video.utils.CleanMessageUtil

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override fun initData() {
        super.initData()
        binding.tvCacheSize.text = CleanMessageUtil.getTotalCacheSize(requireContext())
        // The reply comes back through userLiveData, which initObserve observes to set the switch.
        mViewModel.getMessageNotice()
    }

    override fun initListener() {
        super.initListener()
        //关于我们
        binding.tvAbout.click {
            PublicActivity.start(requireContext(), AboutFragment::class.java)
        }
        //隐私设置
        binding.tvPrivacy.click {
            PublicActivity.start(requireContext(), PrivacySetFragment::class.java)
        }
        //注销账号
        binding.tvLogOff.click {
            PublicActivity.start(requireContext(), UnsubscribeFragment::class.java)
        }
        //授权页面
        binding.tvEmpower.click {
            PublicActivity.start(requireContext(), EmpowerFragment::class.java)
        }
        //个人信息
        binding.tvUpdatePersonalData.click {
            PublicActivity.start(requireContext(), PersonalFragment::class.java)
        }
        //关联设置
        binding.tvRelate.click {
            PublicActivity.start(requireContext(), RelatedFragment::class.java)
        }
        //检查更新
        binding.tvCheckUpdate.click {
            AppUpdate.checkUpdate(this@SettingsFragment, true)
        }
        //清除缓存
        binding.tvClearCache.click {
            // The dialog stays up for a fixed 2000 ms, and then the size is read again. It does
            // not wait for the cleanup to report that it is done.
            showDialog()
            CleanMessageUtil.cleanApplicationData()
            binding.tvClearCache.postDelayed({
                // The delayed runnable can run after the fragment is detached. The guard skips
                // binding and requireContext in that case, because both would throw.
                if (!isAdded || view == null) return@postDelayed
                binding.tvCacheSize.text = CleanMessageUtil.getTotalCacheSize(requireContext())
                dismissDialog()
            }, 2000)
        }
        binding.loginOutBtn.click {
            loginOut()
        }
        // A checked switch sends "1" and an unchecked switch sends "0". This listener also fires
        // when the observers below change isChecked in code, so a loaded value that differs from
        // the current state also calls updateMessageNotice.
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mViewModel.updateMessageNotice("1")
            } else {
                mViewModel.updateMessageNotice("0")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        LoginGlobalManager.loginLiveData.observe(this){
            // A null login value means there is no logged-in user, so the settings screen is
            // closed.
            if (it == null) {
                requireActivity().finish()
            }
        }
        mViewModel.userLiveData.observe(this) {
            // Only messageNotice equal to 1 checks the switch. Any other value unchecks it.
            binding.switchCompat.isChecked = it.messageNotice == 1
        }

        mViewModel.updateUserLiveData.observe(this) {
            // The switch follows the string in updateUserLiveData, and only "1" counts as on.
            binding.switchCompat.isChecked = it == "1"
        }

        val unsubscribeDisposable = RxBus.defaultInstance.toObservable(UnsubscribeEvent::class.java).subscribe {
            requireActivity().finish()
        }
        val loginOutDisposable = RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        }
        // Both subscriptions go to addDisposable together with the fragment's other subscriptions.
        addDisposable(loginOutDisposable)
        addDisposable(unsubscribeDisposable)
    }

    /***
     * 账号退出
     */
    private fun loginOut() {
        val dialog = TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(R.string.login_out_content),
            getString(R.string.cancel_txt),
            getString(R.string.login_out_ok)
        )
        dialog.setOnSelectListener {
            // Any nonzero choice counts as confirmation, and 0 cancels. Both coupon flags are set
            // to false before logout, and then the activity is closed.
            if (it != 0) {
                MMKVUtils.put("homeShowCoupon", false)
                MMKVUtils.put("vipShowCoupon", false)
                LoginGlobalManager.logout()
                requireActivity().finish()
            }
        }
        dialog.show(childFragmentManager, null)
    }
}
