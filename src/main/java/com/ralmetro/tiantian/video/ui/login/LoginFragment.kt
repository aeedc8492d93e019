/*
 * Runs the login screen, where the user logs in by a phone code (loginType 1), through wxLogin
 * (2), through the Douyin open SDK (3), or through LoginUtil.ksLogin (any other value). Each
 * button sets loginType and calls sendCode, which first requires the agreement checkbox state
 * isAgree, then starts the chosen flow. Results come back through LiveData from LoginViewModel or
 * through RxBus events. New users go on to BindPhoneFragment, and known users are saved and sent
 * through checkUserIsVip, which finishes the hosting activity.
 */
package com.ralmetro.tiantian.video.ui.login

import androidx.core.content.ContextCompat
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.observeKeyboardChange
import com.example.base.extensions.setStatusBarLight
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentLoginBinding
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.event.LoginSuccessEvent
import com.ralmetro.tiantian.video.entity.event.TiktokAuthEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.LoginUtil
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.login.bind.BindPhoneFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>() {

    /**
     * Gates every login flow; it starts false, flips on each tvAgree tap, and becomes true when
     * the user accepts the TipFragment shown by sendCode.
     */
    private var isAgree = false
    /**
     * Set by wxLogin, or by the login observer for types 3 and 4, and forwarded to
     * BindPhoneFragment when the server reports a new user.
     */
    var loginBody: LoginBody? = null
    /**
     * Read twice: by sendCode to pick the flow, and again by the login observer when the response
     * arrives, so the branch taken there follows the last button tapped.
     */
    var loginType = 1

    override fun initView() {
        super.initView()
        setStatusBarLight(false)
    }

    override fun initData() {
        super.initData()
        // Hide the bottom area while the soft keyboard is shown
        observeKeyboardChange { keyboardShown ->
            if (keyboardShown) {
                binding.bottomLayout.gone()
            } else {
                binding.bottomLayout.visible()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.loginWx.click {
            loginType = 2
            sendCode()
        }

        binding.nextBtn.click {
            loginType = 1
            sendCode()
        }

        binding.tvAgree.click {
            isAgree = !isAgree
            changeAgree()
        }

        binding.loginTiktok.click {
            loginType = 3
            sendCode()
        }

        binding.loginKs.click {
            loginType = 4
            sendCode()
        }

        binding.tvProtocol.click {
            BrowserActivity.start(requireContext(),"用户协议", "http://app.example/agreement/user.html")
        }

        binding.tvPolicy.click {
            BrowserActivity.start(requireContext(),"隐私政策", "http://app.example/agreement/privacy.html")
        }
    }

    override fun initObserve() {
        super.initObserve()
        // For a new user, type 2 forwards the body wxLogin built, while types 3 and 4 build one
        // from the response. Type 1 has no case, so a new-user response after a phone login does
        // nothing here.
        mViewModel.loginLiveData.observe(this) {
            if (it.isNewUser == 1) { // 新用户
                when(loginType) {
                    2 -> {
                        PublicActivity.start(requireContext(), BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to loginBody)
                    }
                    3 -> {
                        // Same positional order as wxLogin's body: "0" in the gender slot, then
                        // openId, empty province and city, avatar, nickname, empty token and union
                        // id, and the trailing tag 6 (7 for type 4).
                        loginBody = LoginBody("0", it.openId, "", "", it.avatar, it.nickname, "", "", 6)
                        PublicActivity.start(requireContext(), BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to loginBody)
                    }
                    4 -> {
                        loginBody = LoginBody("0", it.openId, "", "", it.avatar, it.nickname, "", "", 7)
                        PublicActivity.start(requireContext(), BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to loginBody)
                    }
                }
            } else {
                LoginGlobalManager.saveLogin(it)
                checkUserIsVip()
            }
        }

        // Emits the phone number the code was sent to, which InputCodeFragment receives under
        // "phone".
        mViewModel.sendCodeLiveData.observe(this) {
            PublicActivity.start(requireContext(), InputCodeFragment::class.java, "smsType" to 2, "phone" to it)
        }

        val loginSubscribe = RxBus.defaultInstance.toObservable(LoginSuccessEvent::class.java).subscribe {
            checkUserIsVip()
        }

        // Arrives after the Douyin authorize call in sendCode; a null authCode throws here because
        // of the non-null assertion.
        val tiktokLogin = RxBus.defaultInstance.toObservable(TiktokAuthEvent::class.java).subscribe {
            mViewModel.saveDouyinLogin(it.authCode!!)
        }
        addDisposable(loginSubscribe)
        addDisposable(tiktokLogin)
    }

    /**
     * Shows login_select while isAgree is false and login_selected while it is true, as the icon
     * at the start of tvAgree.
     */
    private fun changeAgree() {
        if (!isAgree) {
            val unchecked = ContextCompat.getDrawable(requireContext(), R.mipmap.login_select)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(unchecked, null, null, null)
        } else {
            val checked = ContextCompat.getDrawable(requireContext(), R.mipmap.login_selected)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(checked, null, null, null)
        }
    }

    /**
     * If getUser returns status false, nothing happens and the screen stays open, and exceptions
     * are only printed. On success, pushBuyVip true always opens VipFragment. Otherwise, for
     * example, vipLv 0 with intentVip true opens VipFragment, while vipLv 2 resets intentVip to
     * false. In every success case the activity then finishes. The == true checks treat a missing
     * key as false.
     */
    private fun checkUserIsVip() {
        GlobalScope.launch {
            try {
                val result = ApiFactory.apiService.getUser()
                if (result.status) {
                    val user = result.data
                    if (MMKVUtils.getBoolean("pushBuyVip") == true) {
                        PublicActivity.start(requireContext(), VipFragment::class.java)
                    } else {
                        if (user.vipLv == 0) {
                            if (MMKVUtils.getBoolean("intentVip") == true) {
                                PublicActivity.start(requireContext(), VipFragment::class.java)
                            } else {
                                // Stores false explicitly, so a missing intentVip key becomes a
                                // saved false.
                                MMKVUtils.put("intentVip", false)
                            }
                        } else {
                            MMKVUtils.put("intentVip", false)
                        }
                    }
                    // Reached only when status is true, after any VipFragment start.
                    requireActivity().finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Without agreement, the dialog runs the flow only when the choice is non-zero; a zero choice
     * leaves isAgree false and starts nothing. The accepted branch and the else branch repeat the
     * same dispatch, so a change to one must be made to both.
     */
    private fun sendCode() {
        if (!isAgree) {
            val tipFragment = TipFragment.newInstance(
                getString(R.string.warm_tip_txt),
                getString(R.string.dialog_tip_content),
                getString(R.string.refuse_txt),
                getString(R.string.agree_txt)
            )
            tipFragment.setOnSelectListener { which ->
                if (which != 0) {
                    isAgree = true
                    changeAgree()
                    when(loginType) {
                        // The text of edMobile is passed as typed, with no check here.
                        1 -> mViewModel.sendCode(binding.edMobile.text.toString())
                        2 -> wxLogin()
                        3 -> {
                            // Requests the "user_info" scope; the code comes back as a
                            // TiktokAuthEvent and goes to saveDouyinLogin.
                            val api = DouYinOpenApiFactory.create(requireActivity())
                            val request = Authorization.Request()
                            request.scope = "user_info"
                            api.authorize(request)
                        }
                        else -> LoginUtil.ksLogin(requireActivity()) { code ->
                            mViewModel.saveKuaishouLogin(code)
                        }
                    }
                }
            }
            tipFragment.show(childFragmentManager, null)
        } else {
            when(loginType) {
                1 -> mViewModel.sendCode(binding.edMobile.text.toString())
                2 -> wxLogin()
                3 -> {
                    val api = DouYinOpenApiFactory.create(requireActivity())
                    val request = Authorization.Request()
                    request.scope = "user_info"
                    api.authorize(request)
                }
                else -> LoginUtil.ksLogin(requireActivity()) { code ->
                    mViewModel.saveKuaishouLogin(code)
                }
            }
        }
    }

    /**
     * Builds the body from the callback map by key, so a missing key passes null into that slot.
     * The tag 3 marks this type, and the body is kept in loginBody for the new-user branch.
     */
    private fun wxLogin() {
        LoginUtil.login(requireActivity()) {
            loginBody = LoginBody(it["gender"], it["openid"], it["province"], it["city"], it["iconurl"], it["name"], it["accesstoken"], it["unionid"], 3)
            mViewModel.getThirdPartyLogin(loginBody!!)
        }
    }
}
