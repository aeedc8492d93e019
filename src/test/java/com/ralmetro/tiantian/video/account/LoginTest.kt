/*
 * Drives each sign-in path against the shared backend: SMS code, plus WeChat, Douyin and Kuaishou
 * authorization, where a new account must bind a phone before it is logged in. Each test uses its
 * own phone number, because the backend lives for the whole run and keeps the members created by
 * earlier tests. Checks read both the app's login store and the backend's member record.
 */
package com.ralmetro.tiantian.video.account

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.kwai.auth.KwaiAuthAPI
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.douyinapi.DouYinEntryActivity
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.ui.login.LoginFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.waitFor
import com.umeng.socialize.UMShareAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    private val backend = TestEnv.backend

    @Before
    fun setUp() {
        // Each test starts with no profile or auth code set, so a value set by one test is not
        // seen by the next.
        UMShareAPI.setProfile(null)
        DouYinOpenApi.setAuthCode(null)
        KwaiAuthAPI.setAuthCode(null)
    }

    @After
    fun tearDown() = closeAll()

    /** A login-gated entry of 我的 opens the login screen; a wrong code is refused, the issued one logs in. */
    @Test
    fun smsCodeLogsInAndTheMineTabShowsTheMember() {
        val phone = "13800070001"
        val (main, mine) = openMine()
        // While logged out, tapping the nickname leads to LoginActivity.
        mine.binding.tvNickName.performClick()
        val login = awaitNext(main, LoginActivity::class.java)
        val form = login.shown<LoginFragment>()
        form.binding.edMobile.setText(phone)
        // Ticks tvAgree before nextBtn requests the code.
        form.binding.tvAgree.performClick()
        screenshot(login.window.decorView, "login")
        form.binding.nextBtn.performClick()

        val (codeActivity, input) = awaitScreen<InputCodeFragment>(login)
        // Read after nextBtn, so this is the code the backend issued for that request.
        val code = backend.smsCode(phone)!!
        input.type(wrong(code))
        // The refusal comes back over the network, hence waitFor rather than idle. The member must
        // stay logged out.
        waitFor(what = "refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(LoginGlobalManager.isLogin())
        screenshot(codeActivity.window.decorView, "login_code")

        input.type(code)
        // A successful login finishes both the code screen and the login screen.
        waitFor(what = "login") { LoginGlobalManager.isLogin() && codeActivity.isFinishing && login.isFinishing }
        val member = backend.member(phone)!!
        // The mine tab refreshes from the backend, so its nickname must end up matching the stored
        // member.
        waitFor(what = "member shown") { mine.binding.tvNickName.text.toString() == member["nickname"] }
        assertEquals("邀请码：${member["code"]}", mine.binding.tvInvitationCode.text.toString())
        assertEquals("20", mine.binding.tvFollow.text.toString())
        screenshot(main.window.decorView, "mine_logged_in")
    }

    /** WeChat sign-in of a new account binds a phone; the bound account then signs in at once. */
    @Test
    fun weChatNewAccountBindsAPhoneThenSignsInDirectly() {
        val phone = "13800070003"
        UMShareAPI.setProfile(mapOf("openid" to "wx-ja-0003", "unionid" to "un-ja-0003", "name" to "微信小明",
            "iconurl" to "${backend.baseUrl}media/wx_160x160_07c160.png", "gender" to "0"))
        val login = openLogin()
        login.shown<LoginFragment>().binding.loginWx.performClick()
        login.answerTip()
        bindPhone(login, phone)
        assertEquals("微信小明", backend.member(phone)!!["nickname"])
        assertEquals(1, backend.member(phone)!!["sex"])

        // Logging out and signing in again with the same profile skips the binding step and logs
        // in at once.
        LoginGlobalManager.logout()
        idle()
        val again = openLogin()
        again.shown<LoginFragment>().binding.loginWx.performClick()
        again.answerTip()
        waitFor(what = "direct login") { LoginGlobalManager.isLogin() && again.isFinishing }
    }

    /** Douyin authorization returns through DouYinEntryActivity; a new account binds a phone. */
    @Test
    fun douyinAuthorizationLogsInAfterBindingAPhone() {
        val phone = "13800070004"
        DouYinOpenApi.setAuthCode("dy-ja-0004")
        val login = openLogin()
        login.shown<LoginFragment>().binding.loginTiktok.performClick()
        login.answerTip()
        // The Douyin result arrives through DouYinEntryActivity before the phone is bound.
        awaitNext(login, DouYinEntryActivity::class.java)
        bindPhone(login, phone)
        assertTrue((backend.member(phone)!!["nickname"] as String).startsWith("抖音用户"))
    }

    /** Kuaishou code-mode authorization; a new account binds a phone. */
    @Test
    fun kuaishouAuthorizationLogsInAfterBindingAPhone() {
        val phone = "13800070005"
        KwaiAuthAPI.setAuthCode("ks-ja-0005")
        val login = openLogin()
        login.shown<LoginFragment>().binding.loginKs.performClick()
        login.answerTip()
        bindPhone(login, phone)
        assertTrue((backend.member(phone)!!["nickname"] as String).startsWith("快手用户"))
    }

    /**
     * While logged out, the settings button also leads to LoginActivity.
     */
    private fun openLogin(): LoginActivity {
        val (main, mine) = openMine()
        mine.binding.ivSetting.performClick()
        return awaitNext(main, LoginActivity::class.java)
    }
}
