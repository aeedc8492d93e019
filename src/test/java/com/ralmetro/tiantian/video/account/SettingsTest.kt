/*
 * Exercises the settings screens of a logged-in member against the shared backend: logout, account
 * deletion, phone change, profile fields, the two switches, clearing the cache and checking for
 * updates. Each test logs in with its own phone number through loginAs, then reaches its screen
 * through openSettings or openPersonal, which tap through 我的 and wait for each new activity. Tests
 * that check the 60-second resend countdown replace RxJava's computation scheduler with a
 * TestScheduler, so the countdown moves only when the test advances it. tearDown resets that hook.
 * Results are checked on screen, in toasts and in the backend's member records.
 */
package com.ralmetro.tiantian.video.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Sms
import backend.now
import com.example.base.dialog.DateDialogFragment
import com.example.base.dialog.SelectPhotoDialogFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.settle
import com.ralmetro.tiantian.video.ui.dialog.SexFragment
import com.ralmetro.tiantian.video.ui.login.bind.BindPhoneFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.ui.settings.SettingsFragment
import com.ralmetro.tiantian.video.ui.settings.personal.PersonalFragment
import com.ralmetro.tiantian.video.ui.settings.personal.inputcode.ChangeCodeFragment
import com.ralmetro.tiantian.video.ui.settings.personal.nick.UpdateNickNameFragment
import com.ralmetro.tiantian.video.ui.settings.privacy.PrivacySetFragment
import com.ralmetro.tiantian.video.ui.settings.unsubscribe.UnsubscribeFragment
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.waitFor
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    private val backend = TestEnv.backend

    @After
    fun tearDown() {
        closeAll()
        RxJavaPlugins.reset()
    }

    /** Logs [phone] in, opens 我的 and its settings button. */
    private fun openSettings(phone: String): Pair<PublicActivity, SettingsFragment> {
        // Logging in first means 我的 opens already showing the member.
        loginAs(phone)
        val (main, mine) = openMine()
        awaitUser(phone)
        mine.binding.ivSetting.performClick()
        return awaitScreen(main)
    }

    private fun openPersonal(phone: String): Pair<PublicActivity, PersonalFragment> {
        val (settings, screen) = openSettings(phone)
        screen.binding.tvUpdatePersonalData.performClick()
        return awaitScreen(settings)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun logOutAsksFirstThenShowsTheLoggedOutMineTab() {
        val phone = "13800070006"
        loginAs(phone)
        val (main, mine) = openMine()
        // Waits for the backend's nickname, so the tab has loaded before settings is opened.
        waitFor(what = "member") { mine.binding.tvNickName.text == backend.member(phone)!!["nickname"] }
        mine.binding.ivSetting.performClick()
        val (settings, screen) = awaitScreen<SettingsFragment>(main)
        screenshot(settings.window.decorView, "settings")
        screen.binding.loginOutBtn.performClick()
        // Declining the prompt must leave the member logged in. Only accepting it logs out and
        // closes settings.
        settings.answerTip(ok = false)
        assertTrue(LoginGlobalManager.isLogin())
        screen.binding.loginOutBtn.performClick()
        settings.answerTip()
        assertFalse(LoginGlobalManager.isLogin())
        assertTrue(settings.isFinishing)
        // The logged-out tab shows its greeting in place of a nickname.
        waitFor(what = "logged-out tab") { mine.binding.tvNickName.text == "HI,欢迎登录~" }
    }

    /** A wrong code deletes nothing; the issued one deletes the member and opens the login screen. */
    @Test
    fun deletingTheAccountTakesTheSmsCode() {
        val phone = "13800070007"
        val (settings, screen) = openSettings(phone)
        screen.binding.tvLogOff.performClick()
        val (unsubscribe, confirm) = awaitScreen<UnsubscribeFragment>(settings)
        confirm.binding.nextBtn.performClick()
        unsubscribe.answerTip()
        val (codeActivity, input) = awaitScreen<InputCodeFragment>(unsubscribe)
        // The code screen names the number the code was sent to.
        assertEquals("已向您的手机${phone}发送验证码", input.binding.tvPhoneTip.text.toString())
        val code = backend.smsCode(phone)!!
        input.type(wrong(code))
        codeActivity.answerTip()
        waitFor(what = "refusal") { toast() == "验证码错误" }
        // The wrong code leaves the member in the backend.
        assertTrue(backend.member(phone) != null)

        input.type(code)
        codeActivity.answerTip()
        waitFor(what = "deletion") { backend.member(phone) == null && !LoginGlobalManager.isLogin() }
        // Deletion closes the code, unsubscribe and settings screens, and the login screen is then
        // started from the code screen.
        waitFor { codeActivity.isFinishing && unsubscribe.isFinishing && settings.isFinishing }
        awaitNext(codeActivity, LoginActivity::class.java)
    }

    /** The old number's code, then the new number and its code (a wrong one is refused and the screen stays usable). */
    @Test
    fun changingThePhoneNumberLogsOutAndMovesTheAccount() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val (old, new) = "13800070008" to "13800070018"
        val (personalActivity, personal) = openPersonal(old)
        // Waits until the personal screen shows the old number before tapping it.
        waitFor { personal.binding.tvPhone.text == old }
        personal.binding.tvPhone.performClick()
        val (oldActivity, oldInput) = awaitScreen<InputCodeFragment>(personalActivity)
        // The old number's code leads on to BindPhoneFragment for the new number.
        oldInput.type(backend.smsCode(old)!!)
        val (bindActivity, bind) = awaitScreen<BindPhoneFragment>(oldActivity)
        bind.binding.edMobile.setText(new)
        bind.binding.nextBtn.performClick()
        val (changeActivity, change) = awaitScreen<ChangeCodeFragment>(bindActivity)
        // Setting text on the EditText inside VerifyCodeView triggers its afterTextChanged, which
        // calls inputComplete once six characters are present. So one setText acts like typing the
        // whole code.
        val code = change.binding.verifyCodeView.findViewById<EditText>(R.id.edit_text_view)
        code.setText(wrong(backend.smsCode(new)!!))
        waitFor(what = "refusal") { toast() == "验证码错误" }
        waitFor(what = "loading closed") { !ShadowDialog.getLatestDialog().isShowing }
        // 重新发送 after the countdown sends a new code and counts down again.
        val first = backend.smsCode(new)
        // With the TestScheduler installed, only this call moves the countdown. Here it moves past
        // the full 60 seconds, so 重新发送 can be tapped.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        idle()
        change.binding.tvTimeCount.performClick()
        waitFor(what = "new code") { backend.smsCode(new) != first && !ShadowDialog.getLatestDialog().isShowing }
        idle()
        // One second after the resend, the label reads 59s, which shows the countdown restarted
        // from 60.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals("59s", change.binding.tvTimeCount.text.toString())
        code.setText(backend.smsCode(new)!!)
        // A successful change logs the member out and closes the change screen with a 修改成功 toast.
        waitFor(what = "change") { !LoginGlobalManager.isLogin() && changeActivity.isFinishing }
        assertEquals("修改成功", toast())
        waitFor { bindActivity.isFinishing && personalActivity.isFinishing }
        // The account has moved: the old number no longer has a member, and the new one carries
        // changeMobileStatus 1.
        assertNull(backend.member(old))
        assertEquals(1, backend.member(new)!!["changeMobileStatus"])
    }

    /** An expired code is refused; 重新发送 unlocks after 60 s and the new code goes through. */
    @Test
    fun anExpiredCodeIsRefusedUntilANewOneIsSent() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val phone = "13800070028"
        val (personalActivity, personal) = openPersonal(phone)
        personal.binding.tvPhone.performClick()
        val (codeActivity, input) = awaitScreen<InputCodeFragment>(personalActivity)
        val code = backend.smsCode(phone)!!
        // Backdates the stored code by 301 seconds while holding backend.lock, which guards the
        // state that the backend's request threads share. The next check therefore sees an old
        // code.
        synchronized(backend.lock) { backend.state.sms[phone] = Sms(code, now() - 301) }
        input.type(code)
        waitFor(what = "refusal") { toast() == "验证码已过期，请重新获取" }
        // Thirty seconds into the countdown, resend is still disabled. After thirty more, the
        // label reads 重新发送.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        idle()
        assertFalse(input.binding.tvTimeCount.isEnabled)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        idle()
        assertEquals("重新发送", input.binding.tvTimeCount.text.toString())
        input.binding.tvTimeCount.performClick()
        waitFor(what = "new code") { backend.smsCode(phone) != code }
        input.type(backend.smsCode(phone)!!)
        // The new code is accepted and the flow continues to BindPhoneFragment.
        awaitScreen<BindPhoneFragment>(codeActivity)
    }

    /** An empty nickname is refused on the screen; a new one is saved and shown. */
    @Test
    fun nicknameIsRequiredThenSavedAndShown() {
        val (personalActivity, personal) = openPersonal("13800070009")
        personal.binding.tvNickname.performClick()
        val (nickActivity, nick) = awaitScreen<UpdateNickNameFragment>(personalActivity)
        // An empty nickname is refused locally with a toast, so the screen stays open and idle is
        // enough to see the result.
        nick.binding.etNickname.setText("")
        nick.binding.nextBtn.performClick()
        idle()
        assertEquals("请输入昵称", toast())
        assertFalse(nickActivity.isFinishing)
        nick.binding.etNickname.setText("剪辑达人")
        nick.binding.nextBtn.performClick()
        waitFor(what = "saved") { nickActivity.isFinishing }
        // Saving closes the nickname screen, and the backend then holds the new name.
        assertEquals("剪辑达人", backend.member("13800070009")!!["nickname"])
        personalActivity.comeBack()
        waitFor(what = "shown") { personal.binding.tvNickname.text == "剪辑达人" }
    }

    /** The avatar goes to OSS and into the profile; sex and birthday through their dialogs. */
    @Test
    fun avatarSexAndAgeAreSaved() {
        val phone = "13800070010"
        val (activity, personal) = openPersonal(phone)
        // Waits until the view model has its OSS client before starting the photo pick.
        waitFor(what = "OSS client") { personal.mViewModel.oss != null }
        personal.binding.ivAvatar.performClick()
        idle()
        activity.dialog<SelectPhotoDialogFragment>()!!.requireDialog().findViewById<TextView>(com.example.base.R.id.tvGallery).performClick()
        idle()
        // Choosing the gallery starts a pick for a result with ACTION_GET_CONTENT, which the test
        // answers below.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Builds a 64×64 solid-colour PNG whose bytes are later compared with the uploaded object.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff7c5ffa.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/42")
        // Registers the bytes for the content uri, so the app can open it through its
        // ContentResolver.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The avatar URL leaves the backend's /media/ path once the uploaded one is saved. The key
        // is the URL without baseUrl, looked up in the bucket cqpublic.
        waitFor(what = "avatar saved") { !(backend.member(phone)!!["avatar"] as String).contains("/media/") }
        val key = (backend.member(phone)!!["avatar"] as String).removePrefix(backend.baseUrl)
        assertTrue(backend.ossObject("cqpublic", key)!!.contentEquals(png))

        // 女 is picked with tv_sex2 and stored as 0, and 男 with tv_sex1 and stored as 1. Each pick
        // closes the dialog.
        for ((label, sex) in listOf("女" to 0, "男" to 1)) {
            personal.binding.tvSex.performClick()
            idle()
            val picker = activity.dialog<SexFragment>()!!.requireDialog()
            picker.findViewById<TextView>(if (sex == 1) R.id.tv_sex1 else R.id.tv_sex2).performClick()
            waitFor(what = "sex") { personal.binding.tvSex.text == label }
            assertEquals(sex, backend.member(phone)!!["sex"])
            assertFalse(picker.isShowing)
        }

        personal.binding.tvAge.performClick()
        idle()
        val date = activity.dialog<DateDialogFragment>()!!.requireDialog() as AlertDialog
        // Month 0 is January in DatePicker.
        date.findViewById<DatePicker>(com.example.base.R.id.datePicker)!!.updateDate(2000, 0, 1)
        screenshot(date.window!!.decorView, "birthday")
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The expected age counts calendar years only, which matches completed years for a
        // birthday on the first day of the year.
        val age = Calendar.getInstance().get(Calendar.YEAR) - 2000
        waitFor(what = "age") { personal.binding.tvAge.text == "${age}岁" }
        screenshot(activity.window.decorView, "personal")
    }

    @Test
    fun messageNoticeSwitchFollowsTheAccount() {
        val phone = "13800070011"
        val (_, screen) = openSettings(phone)
        waitFor(what = "switch on") { screen.binding.switchCompat.isChecked }
        settle() // showing the loaded value sends it back once; the tap must not race that request
        screen.binding.switchCompat.performClick()
        // Compared as a string, so the check holds whether the backend stores the flag as a number
        // or as a string.
        waitFor(what = "saved") { "${backend.member(phone)!!["messageNotice"]}" == "0" }
        assertFalse(screen.binding.switchCompat.isChecked)
    }

    /** The choice is kept on the device and shown when the screen opens again. */
    @Test
    fun recommendationSwitchIsKept() {
        val (settings, screen) = openSettings("13800070012")
        screen.binding.tvPrivacy.performClick()
        val (_, privacy) = awaitScreen<PrivacySetFragment>(settings)
        // The recommendation switch starts off for this member.
        assertFalse(privacy.binding.switchCompat.isChecked)
        privacy.binding.switchCompat.performClick()
        // Tapping tvPrivacy again on the settings screen opens a fresh PrivacySetFragment, which
        // must read the saved choice.
        screen.binding.tvPrivacy.performClick()
        val (again, reopened) = awaitScreen<PrivacySetFragment>(settings)
        assertTrue(reopened.binding.switchCompat.isChecked)
        screenshot(again.window.decorView, "privacy_set")
    }

    @Test
    fun clearCacheEmptiesTheCacheDirectories() {
        // Writes 2048 bytes before settings opens, so the size shown is 2048 / 1024 = 2.00KB.
        val cached = File(FileUtils.getInstance().cacheMusicDir, "song.mp3").apply { writeBytes(ByteArray(2048)) }
        val (_, screen) = openSettings("13800070013")
        assertEquals("2.00KB", screen.binding.tvCacheSize.text.toString())
        screen.binding.tvClearCache.performClick()
        // idleFor advances the looper clock by two seconds, running delayed tasks that idle alone
        // would not run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals("0.0B", screen.binding.tvCacheSize.text.toString())
        assertFalse(cached.exists())
        // Clearing empties the directory but leaves the directory itself in place.
        assertTrue(FileUtils.getInstance().cacheMusicDir.isDirectory)
    }

    /** The latest version says so; an older install is offered the download. */
    @Test
    fun checkForUpdateOffersTheNewVersionToAnOlderInstall() {
        val (settings, screen) = openSettings("13800070014")
        screen.binding.tvCheckUpdate.performClick()
        // The installed version is the latest the backend offers.
        waitFor(what = "latest") { toast() == "已是最新版本" }
        // Lowering the installed versionCode makes the same check offer an update. Accepting it
        // opens the APK URL with ACTION_VIEW.
        shadowOf(settings.packageManager).getInternalMutablePackageInfo(settings.packageName).versionCode = 160
        screen.binding.tvCheckUpdate.performClick()
        settings.answerTip()
        val download = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("${backend.baseUrl}media/file/tiantian-v1.6.1.apk", download.dataString)
    }
}
