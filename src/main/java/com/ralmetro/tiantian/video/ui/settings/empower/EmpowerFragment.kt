/*
 * Shows and changes the user's linked Alipay and WeChat accounts (the member bank list) and their
 * Douyin and Kuaishou authorizations. initData starts the status fetches, and the observers in
 * initObserve draw the results and store the two auth entities. The click handlers in initListener
 * choose an action from those stored entities or from the text shown in the nickname views. Each
 * bind, unbind or auth result starts a fresh fetch, so the screen is only redrawn through the
 * observers.
 */
package com.ralmetro.tiantian.video.ui.settings.empower

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentEmpowerBinding
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.TiktokAuthEntity
import com.ralmetro.tiantian.video.entity.event.EmpowerEvent
import com.ralmetro.tiantian.video.entity.event.TiktokAuthEvent
import com.ralmetro.tiantian.video.manager.LoginUtil
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.settings.empower.aliauth.AliAuthFragment

class EmpowerFragment : BaseFragment<FragmentEmpowerBinding, EmpowerViewModel>() {

    /**
     * Holds the latest Douyin result from tiktokAuthLiveData; while it is null, the click `when`
     * matches no branch and tapping does nothing.
     */
    var tiktokAuthEntity: TiktokAuthEntity? = null
    /**
     * Holds the Kuaishou counterpart of tiktokAuthEntity, set by the ksAuthLiveData observer and
     * read by the Kuaishou click handler in the same way.
     */
    var ksAuthEntity: TiktokAuthEntity? = null


    /**
     * Starts three independent fetches whose results arrive only through the observers registered
     * in initObserve.
     */
    override fun initData() {
        super.initData()
        mViewModel.getMemberbankList()
        mViewModel.getTiktokCheckUserAuth()
        mViewModel.getKusishouCheckUserAuth()
    }

    override fun initListener() {
        super.initListener()
        //提前设置快手logo
        binding.ivKsAvatar.load(R.mipmap.kuaishou_auth_ic) {
            transformations(CircleCropTransformation())
            scale(Scale.FILL)
        }

        binding.tvAuthAli.click {
            PublicActivity.start(requireContext(), AliAuthFragment::class.java)
        }
        // Offers unbinding only when the label shows the bound text written by the
        // bindListLiveData observer, so these literals must stay in step with that observer.
        binding.tvAliNickName.click {
            if (binding.tvAliNickName.text.toString() == "已绑定")
                relieveDialog(1)
        }
        // If the label still shows the unbound text, a WeChat login starts; any other text, such
        // as a nickname from the bind list, opens the unbind dialog instead.
        binding.tvAuthWx.click {
            if (binding.tvWxNickName.text.toString() == "未绑定")
                wxAuth()
            else
                relieveDialog(2)
        }
        binding.tiktokAuthLayout.click {//抖音
            // Statuses 0 and 2 open the Douyin SDK authorization; the auth code is not returned
            // here but handled by the TiktokAuthEvent subscription in initObserve.
            when (tiktokAuthEntity?.authStatus) {
                0, 2 -> {//未授权或者已过期，调起授权
                    val api = DouYinOpenApiFactory.create(requireActivity())
                    val request = Authorization.Request()
                    request.scope = "user_info"
                    api.authorize(request)
                }

                1 -> {//已授权，点击解除授权
                    unTiktokAuth(1)
                }
            }


        }
        binding.ksAuthLayout.click {//快手
            // Kuaishou returns the code straight to this callback, and kskAuth's result then
            // triggers ksAuthStatusLiveData to re-check the status.
            when (ksAuthEntity?.authStatus) {
                0, 2 -> {//未授权或者已过期，调起授权
                    LoginUtil.ksLogin(requireActivity()) {
                        L.d("code=$it")
                        mViewModel.kskAuth(it)
                    }
                }

                1 -> {//已授权，点击解除授权
                    unTiktokAuth(2)
                }
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
        // 监听抖音auth
        mViewModel.tiktokAuthLiveData.observe(this) {
            tiktokAuthEntity = it
            // Each status branch rewrites the avatar, name and label together; any other value,
            // including null, leaves the previous display as it was.
            when (it?.authStatus) {
                0 -> {//未授权
                    binding.ivTiktokAvatar.setImageResource(R.mipmap.auth_tiktok)
                    binding.tvTiktokNickName.text = "抖音"
                    binding.tvTiktokAuthStatus.text = "未授权(点击授权)"
                    binding.tvAuthTime.gone()

                }

                1 -> {//已授权
                    binding.ivTiktokAvatar.load(tiktokAuthEntity?.avatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                    binding.tvTiktokNickName.text = tiktokAuthEntity?.nickname
                    binding.tvTiktokAuthStatus.text = "已授权(点击解绑)"
                    binding.tvAuthTime.gone()

                }

                2 -> {//已过期
                    binding.ivTiktokAvatar.load(tiktokAuthEntity?.avatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                    binding.tvTiktokNickName.text = tiktokAuthEntity?.nickname
                    binding.tvTiktokAuthStatus.text = "已过期(重新授权)"
                    binding.tvAuthTime.gone()
                }
            }
        }
        // Auth results are not drawn directly; each one only triggers a fresh status check, whose
        // entity reaches the tiktokAuthLiveData observer.
        mViewModel.authStatusLiveData.observe(this) {//抖音授权状态
            mViewModel.getTiktokCheckUserAuth()
        }
        mViewModel.ksAuthStatusLiveData.observe(this) {//快手授权成功
            mViewModel.getKusishouCheckUserAuth()
        }
        mViewModel.wxAuthLiveData.observe(this) {//微信授权成功
            mViewModel.getMemberbankList()
        }
        // An entry of type 1 marks Alipay as bound, and every other type is treated as WeChat, so
        // with several non-1 entries the last one's nickname and avatar remain; entries never
        // reset a row to unbound.
        mViewModel.bindListLiveData.observe(this) {
            it!!.forEach { bankList ->
                if (bankList.memberbankType == 1) {//支付宝
                    binding.tvAliNickName.text = "已绑定"
                } else {
                    //微信
                    binding.tvWxNickName.text = bankList.memberNickname
                    binding.ivWxAvatar.load(bankList.memberAvatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                }
            }
        }
        // Value 1 resets the Alipay label, and any other value resets the WeChat label and clears
        // its avatar; the list is then fetched again so any remaining bindings are redrawn.
        mViewModel.relieveLiveData.observe(this) {
            when (it) {
                1 -> {//支付宝
                    binding.tvAliNickName.text = "未绑定"
                }

                else -> {//微信
                    binding.tvWxNickName.text = "未绑定"
                    binding.ivWxAvatar.load("")
                }
            }
            mViewModel.getMemberbankList()
        }
        mViewModel.ksAuthLiveData.observe(this) {
            ksAuthEntity = it
            when (it?.authStatus) {
                //0未授权，1已授权，2已过期
                0 -> {//未授权
                    binding.ivKsAvatar.load(R.mipmap.kuaishou_auth_ic) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                    binding.tvKsNickName.text = "快手"
                    binding.tvKsAuthStatus.text = "未授权(点击授权)"
                    binding.tvKsAuthTime.gone()

                }

                1 -> {//已授权
                    binding.ivKsAvatar.load(ksAuthEntity?.avatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                    binding.tvKsNickName.text = ksAuthEntity?.nickname
                    binding.tvKsAuthStatus.text = "已授权(点击解绑)"
                    binding.tvKsAuthTime.gone()

                }

                2 -> {//已过期
                    binding.ivKsAvatar.load(ksAuthEntity?.avatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                    binding.tvKsNickName.text = ksAuthEntity?.nickname
                    binding.tvKsAuthStatus.text = "已过期(重新授权)"
                    binding.tvKsAuthTime.gone()
                }
            }
        }
        // Codes 6 and 7 are the same ones unTiktokAuth sends to unbindAuth; any other value is
        // ignored.
        mViewModel.unAuthLiveData.observe(this) {
            when (it) {
                6 -> {//解除抖音
                    mViewModel.getTiktokCheckUserAuth()
                }

                7 -> {//解除快手
                    mViewModel.getKusishouCheckUserAuth()
                }
            }

        }
        // Each Douyin auth code posted on the bus is sent to tiktokAuth, and the subscription is
        // handed to addDisposable.
        addDisposable(RxBus.defaultInstance.toObservable(TiktokAuthEvent::class.java).subscribe {//抖音授权回调
            mViewModel.tiktokAuth(it.authCode!!)
        })
        // Any EmpowerEvent posted on the bus reloads the bind list, for example so a binding made
        // on another screen appears here.
        addDisposable(RxBus.defaultInstance.toObservable(EmpowerEvent::class.java).subscribe {//刷新绑定列表
            mViewModel.getMemberbankList()
        })
    }

    private fun wxAuth() {
        // Copies values from the login result map into LoginBody by position, so the key order
        // must match its constructor; a missing key passes null, and the final 3 is passed as it
        // is.
        LoginUtil.login(requireActivity()) {
            val loginBody = LoginBody(
                it["gender"],
                it["openid"],
                it["province"],
                it["city"],
                it["iconurl"],
                it["name"],
                it["accesstoken"],
                it["unionid"],
                3
            )
            mViewModel.saveMemberbank(loginBody)
        }
    }

    /**
     * 解绑支付宝/微信弹窗
     */
    private fun relieveDialog(type: Int) {
        // Type 1 selects the Alipay text and any other value the WeChat text; only selection 1
        // calls relieveMemberbank, passing on the same type that relieveLiveData later splits the
        // same way.
        TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            if (type == 1)
                getString(R.string.relieve_ali_content)
            else
                getString(R.string.relieve_wx_content),
            getString(R.string.btn_cancel),
            getString(R.string.btn_ok)
        ).apply {
            setOnSelectListener {
                if (it == 1) {
                    mViewModel.relieveMemberbank(type)
                }
            }
        }.show(childFragmentManager, null)
    }

    /**
     * 取消抖音/快手授权弹窗
     */
    private fun unTiktokAuth(platformType: Int) {
        // platformType 1 (Douyin) maps to unbind code 6 and anything else (Kuaishou) to 7,
        // matching the branches of the unAuthLiveData observer; only selection 1 sends the
        // request.
        TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(if (platformType == 1) R.string.un_tiktok_auth_content else R.string.un_ks_auth_content),
            getString(R.string.cancel_txt),
            getString(R.string.un_tiktok_auth_ok)
        ).apply {
            setOnSelectListener {
                if (it == 1) {
                    if (platformType == 1) {
                        mViewModel.unbindAuth(6)
                    } else {
                        mViewModel.unbindAuth(7)
                    }
                }
            }
        }.show(childFragmentManager, null)
    }
}
