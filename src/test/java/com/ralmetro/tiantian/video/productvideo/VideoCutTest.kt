/*
 * Tests the member's de-dup settings in VideoCutFragment. Defaults are shown first, then the
 * screen is changed: trim stays forced on, mirror reveals its option group, and rescale and mask
 * are changed. The settings are saved, and the saved values are read back through the API. A
 * server de-dup is then run to show its output follows the rescale choice. Finally a reset, after
 * a confirming tip, returns both the screen and the server to the defaults.
 */
package com.ralmetro.tiantian.video.productvideo

import android.view.View
import Jni.VideoUitls
import com.ralmetro.tiantian.video.*
import org.junit.Assert.*
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult
import com.ralmetro.tiantian.video.ui.duplication.DuplicationFragment
import com.ralmetro.tiantian.video.ui.duplication.cut.VideoCutFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The member's de-dup settings, which the server's de-dup follows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCutTest {
    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun settingsAreShownSavedFollowedAndReset() {
        member("13800102401", vip = true)
        val main = startApp()
        val home = main.find<HomePageFragment>()!!
        waitFor(what = "record entry") { home.binding.tvDuplicationRecord.visibility == View.VISIBLE }
        home.binding.tvDuplicationRecord.performClick()
        idle()
        val list = startNext(main, PublicActivity::class.java)
        list.shown<DuplicationFragment>().binding.tvVideoCut.performClick()
        idle()
        val cut = startNext(list, PublicActivity::class.java)
        val b = cut.shown<VideoCutFragment>().binding
        // Settings load asynchronously, and a checked mask box marks the defaults as loaded.
        waitFor(what = "settings") { b.tvNeedMask.isChecked }
        // Defaults: trim, MD5 change and mask on; mirror and rescale off.
        assertTrue(b.tvNeedTrim.isChecked && b.tvModifyMd5.isChecked && !b.tvNeedMirror.isChecked && !b.tvNeedRescale.isChecked)

        // Trim is mandatory, so a click only raises a toast and the box stays checked.
        b.tvNeedTrim.performClick()
        assertEquals("基础去重必选", ShadowToast.getTextOfLatestToast())
        assertTrue(b.tvNeedTrim.isChecked)
        b.tvNeedMirror.performClick()
        assertEquals(View.VISIBLE, b.radioGroup2.visibility)
        // Picks the mirror option in the group that mirror revealed, then turns rescale on and
        // picks its option.
        b.radiobutton5.performClick()
        b.tvNeedRescale.performClick()
        b.radiobutton2.performClick()
        b.tvNeedMask.performClick()
        cut.window.decorView.jumpDrawablesToCurrentState() // the check marks' animations do not run here
        screenshot(cut.window.decorView, "video_cut")
        b.nextBtn.performClick()
        waitFor(what = "saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = runBlocking { ApiFactory.apiService.getVideoCutByMemberId().data }
        // The saved values, in this order, are mirror 1, rescale 2, mask 0 and trim 1.
        assertEquals(listOf(1, 2, 0, 1), listOf(saved.needMirror, saved.needRescale, saved.needMask, saved.needTrim))

        // the server's de-dup follows them: rescaled to 90 %
        runBlocking { ApiFactory.apiService.deDuplication(mapOf("productId" to SHORT_PRODUCT, "url" to "${TestEnv.backend.baseUrl}media/cut-2401_360x640_7986cb_2s.mp4")) }
        TestEnv.backend.awaitJobs()
        // Reads the first page of 20 records; single holds because this member has only one
        // record.
        val flow = runBlocking { ApiFactory.apiService.getVideoFlowList("1", "20").toListResult().getOrThrow().single() }
        // A 360x640 clip scaled to 90 % gives 324x576.
        assertEquals("324,576", VideoUitls.probe(TestEnv.backend.fileFor(flow.videoUrlNew)!!.path, "-select_streams", "v:0", "-show_entries", "stream=width,height"))

        b.tvResetVideoCut.performClick()
        idle()
        // Reset asks for confirmation first, and OK applies it.
        cut.answerTip(true)
        // Mirror off with mask back on shows the screen has reloaded the defaults.
        waitFor(what = "defaults again") { !b.tvNeedMirror.isChecked && b.tvNeedMask.isChecked }
        assertFalse(b.tvNeedRescale.isChecked)
        // The reset also reaches the server, where mirror is back to 0.
        assertEquals(0, runBlocking { ApiFactory.apiService.getVideoCutByMemberId().data.needMirror })
    }
}
