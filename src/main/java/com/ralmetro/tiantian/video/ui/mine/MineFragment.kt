/*
 * Renders the user's profile screen and routes taps on it to other screens. On every resume and
 * every login change it either asks UserGlobalManager to fetch the user or paints a logged-out
 * default state, and it also asks the view model for two switch values that show or hide the two
 * customer-service rows. The fetched user comes back through userLiveData, is kept in userEntity
 * and drawn by initUserInfo, while most tap handlers send a logged-out user to LoginActivity
 * first. Customer-service chat opens through the WeChat SDK, using sysConfigEntity once the view
 * model has delivered it.
 */
package com.ralmetro.tiantian.video.ui.mine

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentMineBinding
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.mine.code.QrcodeFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.WalletFragment
import com.ralmetro.tiantian.video.ui.mine.wxkefu.WxCustomerServiceFragment
import com.ralmetro.tiantian.video.ui.settings.SettingsFragment
import com.ralmetro.tiantian.video.ui.settings.about.AboutFragment
import com.ralmetro.tiantian.video.ui.settings.empower.EmpowerFragment
import com.ralmetro.tiantian.video.ui.settings.feedback.FeedBackFragment
import com.ralmetro.tiantian.video.ui.settings.personal.PersonalFragment
import com.ralmetro.tiantian.video.ui.settings.question.QuestionFragment
import com.ralmetro.tiantian.video.utils.UIUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * Latest user emitted by userLiveData; null until the first emission, and notLogin does not
     * clear it, so click handlers read whatever user was last delivered.
     */
    var userEntity: UserEntity? = null
    /**
     * Customer-service config from customerServiceLiveData; its value and remark become the chat
     * request's corpId and url. While it is null, a tvSuperior tap requests it instead of opening
     * chat.
     */
    var sysConfigEntity: SysConfigEntity? = null

    override fun initView() {
        super.initView()
        setHomeAsUp(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the login, VIP or settings screens refreshes
        // the profile and both switch rows.
        userInfo()
        binding.let {
            it.tvChannel.text = ""

        }
    }



    /**
     * The fetched user is not returned here; it reaches the screen only through the userLiveData
     * observer. Both switches are queried whether or not the user is logged in.
     */
    private fun userInfo() {
        if (LoginGlobalManager.isLogin()) {
            UserGlobalManager.fetchUser()
        } else {
            notLogin()
        }
        mViewModel.customerServiceSwitch()
        mViewModel.wxCustomerServiceSwitch()
    }


    override fun initObserve() {
        super.initObserve()
        // Login changes rerun the same path as onResume, so logging out repaints the defaults and
        // logging in starts a fetch.
        LoginGlobalManager.loginLiveData.observe(this) {
            userInfo()
        }
        UserGlobalManager.userLiveData.observe(this) {
            // Stored before redrawing so that initUserInfo and the click handlers all read this
            // same user.
            userEntity = it
            initUserInfo()
        }
        // Emits after the sysConfig calls made by the tvProcessOk and tvProcessIng taps; only a
        // toast is shown and the emitted value is not read.
        mViewModel.sysconfigLiveData.observe(this) {
            toast("修改成功")

        }
        // Caching the config and then opening chat completes a tvSuperior tap that was made while
        // sysConfigEntity was still null.
        mViewModel.customerServiceLiveData.observe(this) {
            sysConfigEntity = it
            getCustomerService()
        }
        // Opens chat without touching sysConfigEntity, so the request uses the cached config if
        // there is one, otherwise the fallback ids.
        mViewModel.customerServiceFieldLiveData.observe(this) {
            getCustomerService()
        }

        // Only the exact string "1" shows the row and its divider; any other value, including
        // null, hides both.
        mViewModel.customerServiceSwitchLiveData.observe(this) { it ->
            if (it.value == "1") {
                binding.tvSuperior.visible()
                binding.viewLine8.visible()
            } else {
                binding.tvSuperior.gone()
                binding.viewLine8.gone()
            }
        }

        // Same rule for the WeChat row tvSuperior2 and its divider viewLine9.
        mViewModel.wxCustomerServiceSwitchLiveData.observe(this) { it ->
            if (it.value == "1") {
                binding.tvSuperior2.visible()
                binding.viewLine9.visible()
            } else {
                binding.tvSuperior2.gone()
                binding.viewLine9.gone()
            }
        }


    }

    /**
     * Resets every user-dependent view: counters become "0", the VIP and invitation views are
     * hidden, and the bundled default avatar is cropped to a circle.
     */
    private fun notLogin() {
        // The same colour is passed twice here, while VIP levels 1 and 2 pass two different
        // colours.
        UIUtils.setTextViewStyles(
            requireActivity(),
            R.color.color_eeeeee,
            R.color.color_eeeeee,
            binding.tvNickName
        )
        binding.let {
            it.tvNickName.text = "HI,欢迎登录~"
            it.ivVipIcon.gone()
            it.ivQrcodeIcon.gone()
            it.tvInvitationCode.gone()
            it.tvVip.text = "立即开通"
            it.tvVip.visible()
            it.ivAvatar.load(
                R.mipmap.default_avatar_ico
            ) {
                transformations(CircleCropTransformation())
                scale(Scale.FIT)
            }
            it.tvEndTime.text = "千万VIP素材视频免费使用"
            it.tvFollow.text = "0"
            it.tvLike.text = "0"
            it.tvFans.text = "0"
            it.tvProcessOk.gone()
            it.tvProcessIng.gone()
        }
    }

    /**
     * The fields are nullable and read without checks, so a null shows up as text: for example,
     * null points give "null" through toString, and a null code gives "邀请码：null".
     */
    private fun initUserInfo() {
        binding.let {
            it.tvNickName.text = userEntity?.nickname
            it.tvInvitationCode.text = "邀请码：${userEntity?.code}"
            it.tvFollow.text = userEntity?.points.toString()
            it.tvFans.text = userEntity?.incomeTotalAmount
            it.ivQrcodeIcon.visible()
            it.tvInvitationCode.visible()

            // Coil shows the default avatar while loading and again if the load fails, for example
            // on a broken avatar URL.
            it.ivAvatar.load(userEntity?.avatar) {
                transformations(CircleCropTransformation())
                scale(Scale.FIT)
                placeholder(R.mipmap.default_avatar_ico)
                error(R.mipmap.default_avatar_ico)
            }

            // Level 0 offers the open button, level 1 the renew button, and level 2 hides the
            // button. Any other value, including null, matches no branch and leaves these views as
            // an earlier draw set them.
            when (userEntity?.vipLv) {
                0 -> {
                    UIUtils.setTextViewStyles(
                        requireActivity(),
                        R.color.color_eeeeee,
                        R.color.color_eeeeee,
                        it.tvNickName
                    )
                    it.tvVip.text = "立即开通"
                    it.tvVip.visible()
                    it.tvEndTime.text = "千万VIP素材视频免费使用"
                    it.ivVipIcon.gone()
                }

                1 -> {
                    UIUtils.setTextViewStyles(
                        requireActivity(),
                        R.color.color_5079fa,
                        R.color.color_dba4f9,
                        it.tvNickName
                    )
                    it.tvVip.text = "立即续费"
                    it.tvVip.visible()
                    it.tvEndTime.text = "VIP到期时间：${userEntity?.vipEndTimeStr}"
                    it.ivVipIcon.visible()
                }

                2 -> {
                    UIUtils.setTextViewStyles(
                        requireActivity(),
                        R.color.color_5079fa,
                        R.color.color_dba4f9,
                        it.tvNickName
                    )
                    it.tvVip.gone()
                    it.tvEndTime.text = "VIP到期时间：${userEntity?.vipEndTimeStr}"
                    it.ivVipIcon.visible()
                }
            }




            // Only an account with exactly this invitation code sees the two process buttons;
            // every other account has them hidden.
            if (userEntity?.code == "P00102028") {
                it.tvProcessOk.visible()
                it.tvProcessIng.visible()
            } else {
                it.tvProcessOk.gone()
                it.tvProcessIng.gone()
            }

        }
    }

    /**
     * Most handlers send a logged-out user to LoginActivity and stop there. tvInvitationCode,
     * tvSuperior2, tvQuestion, tvCooperate, tvProcessOk and tvProcessIng run without that login
     * check.
     */
    override fun initListener() {
        super.initListener()

        binding.let {
            it.tvFollow.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireActivity(), PurchaseFragment::class.java)
            }

            it.tvInvitationCode.click {
                // Copies only after a user has been loaded; a null code would still be copied as
                // the text "null" through toString.
                if (userEntity != null) {
                    UIUtils.copy(requireContext(), userEntity?.code.toString())
                    toast("复制成功")
                }
            }


            it.tvSuperior2.click {
                    PublicActivity.start(requireContext(), WxCustomerServiceFragment::class.java)
            }

            it.tvInvite.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                // Passes the current userEntity object as an extra, which is still null if
                // userLiveData has not emitted yet.
                PublicActivity.start(
                    requireContext(),
                    QrcodeFragment::class.java,
                    Pair("userEntity", userEntity)
                )
            }

            it.ivQrcodeIcon.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(
                    requireContext(),
                    QrcodeFragment::class.java,
                    Pair("userEntity", userEntity)
                )
            }

            it.ivSetting.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), SettingsFragment::class.java)
            }

            it.tvQuestion.click {
                PublicActivity.start(requireContext(), QuestionFragment::class.java)
            }

            it.tvEmpower.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), EmpowerFragment::class.java)
            }

            it.tvSuperior.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                // On the first tap the config is fetched, and the customerServiceLiveData observer
                // opens chat once it arrives; later taps open chat directly from the cache.
                if (sysConfigEntity == null) {
                    mViewModel.getCustomerServiceConfig()
                } else {
                    getCustomerService()
                }
            }

            it.tvNickName.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), PersonalFragment::class.java)
            }
            it.ivAvatar.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), PersonalFragment::class.java)
            }

            it.tvVip.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }

                PublicActivity.start(requireContext(), VipFragment::class.java)
            }

            it.tvFeedback.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), FeedBackFragment::class.java)
            }
            it.tvWallet.click {
                if (!LoginGlobalManager.isLogin()) {
                    LoginActivity.start(requireActivity())
                    return@click
                }
                PublicActivity.start(requireContext(), WalletFragment::class.java)
            }


            it.tvCooperate.click {
                PublicActivity.start(requireContext(), AboutFragment::class.java)
            }
            // The argument 0 here and 1 on tvProcessIng are the only difference between the two
            // buttons; each result ends in the sysconfigLiveData toast.
            it.tvProcessOk.click {
                mViewModel.sysConfig(0)

            }
            it.tvProcessIng.click {
                mViewModel.sysConfig(1)
            }
        }
    }

    /**
     * Reached from both customer-service observers and from tvSuperior taps. The checks run in
     * order, WeChat installed and then supported API level, and each failure shows a toast and
     * returns before any request is built.
     */
    private fun getCustomerService() {
        val api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled) {
            toast("您未安装微信")
            return
        }
        val supportsApi = api.wxAppSupportAPI
        // minimum WeChat SDK level that supports the open customer service chat
        if (supportsApi < 671090490) {
            toast("您当前微信版本不支持客服会话，请升级微信版本")
            return
        }
        val req = WXOpenCustomerServiceChat.Req()
        // A loaded config overrides the fallback constants: its value becomes corpId and its
        // remark becomes the session url.
        if (sysConfigEntity!=null){
            req.corpId = sysConfigEntity?.value
            req.url = sysConfigEntity?.remark
        }else{
            req.corpId = "YOUR_CORP_ID" //企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" //会话URL
        }
        // Hands the request to the WeChat app; no result is read back here.
        api.sendReq(req)
    }

}
