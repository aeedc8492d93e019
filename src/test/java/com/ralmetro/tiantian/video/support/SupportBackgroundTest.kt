/*
 * Robolectric tests of background features: the ad attribution ping sent at start-up, the home
 * screen's notification prompt and how a refusal is remembered, the push registration id reaching
 * the backend, and the review switch that only one member can change. Each test starts the app
 * through launchMain and tab from SupportTest.kt. It then checks what the fake backend behind
 * TestEnv.backend has recorded, or what MMKV stores. tearDown closes every screen, so each test
 * starts from a fresh launch.
 */
package com.ralmetro.tiantian.video.support

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.view.isVisible
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JPushMessageReceiver
import com.bytedance.ads.convert.listener.OaidListener
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportBackgroundTest {
    /**
     * A getter, not a stored value, so every use reads TestEnv.backend at that moment.
     */
    private val backend get() = TestEnv.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The value is thrown away; the read is kept only for what evaluating the getter sets up
        // before each test.
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun startSendsTheAdAttributionPingWithItsHeaders() {
        // Both ids are fixed before launch, so the ping's equipmentId and advertId can be matched
        // exactly.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a49d5e7f0c1b2a49")
        (app as OaidListener).onFetchOAID("oaid-jg-49")
        launchMain()
        // The ping is sent asynchronously, so this polls the backend until one carries the
        // expected advert id.
        waitFor(what = "ad ping") { backend.adActivations().any { it["advertId"] == "oaid-jg-49" } }
        // last picks the newest matching ping if start-up sent more than one.
        val ping = backend.adActivations().last { it["advertId"] == "oaid-jg-49" }
        // Comparing two pairs checks the device id and the channel code in one assertion.
        assertEquals("a49d5e7f0c1b2a49" to "official", ping["equipmentId"] to ping["channelCode"])
    }

    /** Opens the app and waits out the home screen's 2 s delay; the notification prompt, if any. */
    private fun homePrompt(): Pair<PublicActivity, TipFragment?> {
        // The banner's video page starts a MediaPlayer once it scrolls in: Robolectric's needs its media described.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Each call is a full launch, so the prompt is judged afresh from what MMKV holds at that
        // moment.
        val main = launchMain()
        val home = main.tab<HomePageFragment>(0)
        // Moves the main looper's clock on by 2 s, so the prompt's delayed post runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // firstOrNull gives null when no prompt was posted, which is how a refusal shows up.
        return main to home.childFragmentManager.fragments.filterIsInstance<TipFragment>().firstOrNull()
    }

    @Test
    fun homeAsksForNotificationsUntilTheUserRefuses() {
        // With notifications disabled the home screen has a reason to prompt.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (main, tip) = homePrompt()
        screenshot(tip!!.requireDialog().window!!.decorView, "notification_prompt")
        // The OK button sends the user to the system's notification settings for the app.
        tip.requireDialog().findViewById<TextView>(R.id.okBtn).performClick()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // OK does not count as a refusal, so the second launch prompts again; this time Cancel is
        // tapped.
        homePrompt().second!!.requireDialog().findViewById<TextView>(R.id.cancelBtn).performClick()
        idle()
        // Cancel stores refuse_notice = true in MMKV.
        assertEquals(true, MMKVUtils.getBoolean("refuse_notice"))
        // With refuse_notice set, a third launch shows no prompt.
        assertNull(homePrompt().second)
    }

    @Test
    fun pushRegistrationIdReachesTheBackend() {
        loginAs("13800001451")
        // Finds the app's push receiver through the manifest, by the push SDK's message action
        // scoped to this package; single() fails if none or several match.
        val found = app.packageManager.queryBroadcastReceivers(Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.packageName), 0)
        // The receiver is built by reflection from its manifest class name, so it needs a public
        // no-argument constructor.
        val receiver = Class.forName(found.single().activityInfo.name).newInstance() as JPushMessageReceiver
        val id = JPushInterface.getRegistrationID(app)
        // Calls onRegister directly, as the push SDK would after registering.
        receiver.onRegister(app, id)
        // The id is stored in MMKV before onRegister returns, but it reaches the backend
        // asynchronously, hence the wait below.
        assertEquals(id, MMKVUtils.getString("registrationID"))
        waitFor(what = "registration id saved") { backend.registrationId("13800001451") == id }
    }

    @Test
    fun onlyTheReviewMemberFlipsTheReviewSwitch() {
        // Reads the switch straight from the API, apart from the UI; runBlocking holds the test
        // until the response arrives.
        fun switch() = runBlocking { ApiFactory.apiService.sysConfig().data!!.value }
        loginAs("13800001454")
        var mine = launchMain().tab<MineFragment>(2)
        waitFor(what = "member shown") { mine.userEntity?.mobile == "13800001454" }
        // An ordinary member sees neither review button.
        assertFalse(mine.binding.tvProcessOk.isVisible || mine.binding.tvProcessIng.isVisible)

        // A second login swaps the member, and a new launch gives a new MineFragment, so mine is
        // reassigned.
        loginAs("13900000028")
        mine = launchMain().tab<MineFragment>(2)
        waitFor(what = "review buttons") { mine.binding.tvProcessIng.isVisible }
        mine.binding.tvProcessIng.performClick()
        // The success toast ("修改成功") means the server has applied the change before it is read
        // back.
        waitFor(what = "switch on") { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // tvProcessIng sets the switch to "1"; tvProcessOk below sets it back to "0".
        assertEquals("1", switch())
        mine.binding.tvProcessOk.performClick()
        waitFor(what = "switch off") { switch() == "0" }
    }
}
