package com.ralmetro.tiantian.video

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.next.easynavigation.view.EasyNavigationBar
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.ui.voice.VoiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Before
    fun setUp() {
        // Reading the backend starts it once and points the app's URLs at it before any request is
        // made.
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun firstLaunchAsksForConsentThenShowsTheThreeTabs() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The consent dialog must be showing on a first launch. The !! fails the test if it is
        // not.
        val policy = launcher.dialog<PrivacyPolicyFragment>()!!
        screenshot(policy.requireDialog().window!!.decorView, "privacy_policy")
        policy.requireDialog().findViewById<TextView>(R.id.nextBtn).performClick()
        idle()

        val main = startNext(launcher, PublicActivity::class.java)
        val mainFragment = main.shown<MainFragment>()
        val bar = mainFragment.binding.navigationBar
        // The navigation bar's third child holds the tab buttons. Each tab's label is the first
        // TextView found inside it.
        val tabs = bar.getChildAt(2) as LinearLayout
        assertEquals(listOf("首页", "配音", "我的"), (0 until tabs.childCount).map { tabs.getChildAt(it).find(TextView::class.java) { true }!!.text.toString() })
        waitFor(what = "home page") { mainFragment.childFragmentManager.fragments.any { it is HomePageFragment && it.isVisible } }
        screenshot(main.window.decorView, "main_home")
        // the review switch is off, so a guest is offered VIP after half a second
        bannerVideoPlays()
        // Each round moves the main looper's clock forward by 100 ms, so the delayed VIP prompt
        // becomes due. A plain idle() does not advance time.
        waitFor(what = "VIP prompt") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.dialog<VipDialogFragment>() != null }
        screenshot(main.dialog<VipDialogFragment>()!!.requireDialog().window!!.decorView, "vip_prompt")
        main.dialog<VipDialogFragment>()!!.binding.ivClose.performClick()

        tabs.getChildAt(1).performClick()
        waitFor(what = "voice tab") { mainFragment.childFragmentManager.fragments.any { it is VoiceFragment && it.isVisible } }
        tabs.getChildAt(2).performClick()
        waitFor(what = "mine tab") { mainFragment.childFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        screenshot(main.window.decorView, "main_mine")

        // The second launch finds consent already given, so it shows no dialog, finishes itself
        // and starts PublicActivity directly.
        val second = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertNull(second.dialog<PrivacyPolicyFragment>())
        assertTrue(second.isFinishing)
        startNext(second, PublicActivity::class.java).shown<MainFragment>()
    }
}
