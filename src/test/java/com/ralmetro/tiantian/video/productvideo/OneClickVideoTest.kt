/*
 * Tests one-click video from a home feed row. The first test taps the row's create layout, waits
 * for background cutting, joining and scoring, then checks the preview's file: 3 s long,
 * 1080x1920, AAC audio, three material ids and the one-click sysType. The second test checks the
 * gate in front of it. A guest is sent to LoginActivity with the intentVip flag set, and a member
 * whose trial is spent is sent to VipFragment without any compose dialog.
 */
package com.ralmetro.tiantian.video.productvideo

import android.view.View
import Jni.VideoUitls
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.*
import org.junit.Assert.*
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** One-click video from a home feed row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OneClickVideoTest {
    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun oneClickCutsJoinsAndScoresTheClipsThenOpensThePreview() {
        member("13800101801")
        val main = startApp()
        // Only the row's create_video_layout starts one-click; a tap on the row itself opens the
        // create screen instead.
        homeRow(main, SHORT_PRODUCT).findViewById<View>(R.id.create_video_layout).performClick()
        // Cutting, joining and scoring run in the background, and 90 s covers the whole job.
        waitFor(90_000, "preview") { shadowOf(main).peekNextStartedActivity() != null }

        val preview = startNext(main, PublicActivity::class.java)
        val args = preview.shown<PreviewFragment>().requireArguments()
        val path = args.getString("videoPath")!!
        // one clip per lens type, each cut to a third of the 3 s music
        assertEquals(3.0, seconds(path), 0.25)
        // probe prints the stream's width and height joined by a comma.
        assertEquals("1080,1920", VideoUitls.probe(path, "-select_streams", "v:0", "-show_entries", "stream=width,height"))
        assertEquals("aac", VideoUitls.probe(path, "-select_streams", "a:0", "-show_entries", "stream=codec_name"))
        assertEquals(listOf(100801, 100803, 100805), args.getIntegerArrayList("materialIds"))
        assertEquals("oneClickSlicing", args.getString("sysType"))
        val title = preview.findViewById<android.widget.TextView>(R.id.tvTitleText)
        waitFor(what = "title") { title.text.contains("蓝牙耳机") }
        screenshot(preview.window.decorView, "oneclick_preview")
    }

    @Test
    fun aGuestIsSentToLoginAndAMemberWithoutVipOrTrialsToTheVipPage() {
        val main = startApp()
        homeRow(main, SHORT_PRODUCT).findViewById<View>(R.id.create_video_layout).performClick()
        idle()
        // A guest gets the VIP dialog, and its button leads to login.
        main.find<VipDialogFragment>()!!.requireDialog().findViewById<View>(R.id.vipBtn).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(MMKVUtils.getBoolean("intentVip")!!)

        member("13800101802")
        // Logs a use straight through the API to spend the trial. fetchUser then refreshes the
        // cache so trialNum reads 0.
        runBlocking { ApiFactory.apiService.saveMemberOperateLog("{\"productId\":\"1001\"}".toRequestBody()) }
        UserGlobalManager.fetchUser()
        waitFor(what = "trial spent") { UserGlobalManager.getUser()?.trialNum == 0 }
        homeRow(main, SHORT_PRODUCT).findViewById<View>(R.id.create_video_layout).performClick()
        idle()
        main.find<VipDialogFragment>()!!.requireDialog().findViewById<View>(R.id.vipBtn).performClick()
        idle()
        // The extra "fragment_name" names the fragment that PublicActivity hosts. No
        // ComposeFragment means nothing was composed.
        assertEquals(VipFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("fragment_name"))
        assertNull(main.find<ComposeFragment>())
    }
}
