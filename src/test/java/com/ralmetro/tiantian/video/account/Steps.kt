package com.ralmetro.tiantian.video.account

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.bannerVideoPlays
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.login.bind.BindPhoneFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.waitFor
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Launcher → consent (first launch) → main screen → the 我的 tab. */
fun openMine(): Pair<PublicActivity, MineFragment> {
    bannerVideoPlays()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { started += it }.get()
    launcher.dialog<PrivacyPolicyFragment>()?.requireDialog()?.findViewById<TextView>(R.id.nextBtn)?.performClick()
    idle()
    val main = awaitNext(launcher, PublicActivity::class.java)
    val tabs = main.shown<MainFragment>()
    (tabs.binding.navigationBar.getChildAt(2) as LinearLayout).getChildAt(2).performClick()
    waitFor(what = "mine tab") { tabs.childFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
    return main to tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
}

/** The activities a test started, to bring one back to the front and to close them all after the test. */
val started = ArrayList<ActivityController<out Activity>>()

/** Waits until the app starts an activity from [from], then starts it. */
fun <T : Activity> awaitNext(from: Activity, type: Class<T>): T {
    waitFor(what = "${type.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "expected ${type.name}, got ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
}

/** The user comes back to this screen from the one above it. */
fun Activity.comeBack() {
    started.single { it.get() === this }.pause().resume()
    idle()
}

/** Destroys the test's activities, so their screens stop listening to RxBus and the login LiveData. */
fun closeAll() {
    closeScreens()
    started.clear()
}

inline fun <reified F : Fragment> awaitScreen(from: Activity): Pair<PublicActivity, F> =
    awaitNext(from, PublicActivity::class.java).let { it to it.shown<F>() }

/** Taps 确定 (or the cancel button) of the TipFragment the activity shows. */
fun FragmentActivity.answerTip(ok: Boolean = true) {
    waitFor(what = "tip dialog") { dialog<TipFragment>()?.dialog?.isShowing == true }
    dialog<TipFragment>()!!.requireDialog().findViewById<TextView>(if (ok) R.id.okBtn else R.id.cancelBtn).performClick()
    idle()
}

/** Types a code into the screen's VerifyCodeView (six digits submit it). */
fun InputCodeFragment.type(code: String) {
    binding.verifyCodeView.findViewById<EditText>(R.id.edit_text_view).setText(code)
    idle()
}

/** A code of the same length that differs from [code] in every digit. */
fun wrong(code: String) = code.map { '0' + ('9' - it) }.joinToString("")

/** BindPhoneFragment opened from [from]: the phone, then the code the server sent, log the member in. */
fun bindPhone(from: Activity, phone: String) {
    val (bindActivity, bind) = awaitScreen<BindPhoneFragment>(from)
    bind.binding.edMobile.setText(phone)
    bind.binding.nextBtn.performClick()
    val (_, input) = awaitScreen<InputCodeFragment>(bindActivity)
    input.type(TestEnv.backend.smsCode(phone)!!)
    waitFor(what = "login") { LoginGlobalManager.isLogin() }
}

/** Waits until the cached user is the member with [phone]. */
fun awaitUser(phone: String) {
    UserGlobalManager.fetchUser()
    waitFor(what = "user $phone") { UserGlobalManager.getUser()?.mobile == phone }
}
