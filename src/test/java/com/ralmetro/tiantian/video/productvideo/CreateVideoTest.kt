package com.ralmetro.tiantian.video.productvideo

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.ralmetro.tiantian.video.*
import org.junit.Assert.*
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.ui.dialog.DownLoadMusicFragment
import com.ralmetro.tiantian.video.ui.homepage.create.CreateVideoFragment
import com.ralmetro.tiantian.video.ui.homepage.download.DownloadAdapter
import com.ralmetro.tiantian.video.ui.homepage.create.select.SelectMaterialFragment
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import com.ralmetro.tiantian.video.utils.FileUtils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A video made from the materials, music and title the member chooses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateVideoTest {
    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * Scrolls first, so the row is laid out and has a view holder to click.
     */
    private fun RecyclerView.clickRow(i: Int) {
        scrollToPosition(i)
        idle()
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    @Test
    fun chosenMaterialsMusicAndTitleMakeTheVideo() {
        member("13800101901")
        val main = startApp()
        homeRow(main, SHORT_PRODUCT).performClick()
        idle()
        val create = startNext(main, PublicActivity::class.java)
        val cb = create.shown<CreateVideoFragment>().binding
        val music = create.findViewById<RecyclerView>(R.id.musicListView)
        val title = cb.edTitleText
        waitFor(what = "music and title") { music.adapter!!.itemCount > 0 && title.text.contains("蓝牙耳机") }
        // Starting with no materials chosen only shows a toast.
        create.findViewById<View>(R.id.startCreateBtn).performClick()
        assertEquals("请选择素材", ShadowToast.getTextOfLatestToast())

        create.findViewById<View>(R.id.changeVideoBtn).performClick()
        idle()
        val select = startNext(create, PublicActivity::class.java)
        val sb = select.shown<SelectMaterialFragment>().binding
        val materials = select.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Two rows are picked on the first tab. The test then switches to the third tab, waits
        // until every row has lens type 3, and picks one more, so the selection spans tabs.
        waitFor(what = "materials") { materials.adapter!!.itemCount == 2 }
        materials.clickRow(0)
        materials.clickRow(1)
        select.findViewById<RecyclerView>(R.id.mTabListView).clickRow(2)
        waitFor(what = "third lens type") { (materials.adapter as DownloadAdapter).data.run { isNotEmpty() && all { it.productLensTypeId == "3" } } }
        materials.clickRow(1)
        assertEquals("3个", sb.tvSelectNum.text.toString())
        screenshot(select.window.decorView, "create_select_material")
        select.findViewById<View>(R.id.nextBtn).performClick()
        idle()
        // Confirming finishes the selection screen and reports the count back to the create
        // screen.
        assertTrue(select.isFinishing)
        assertEquals("已选3个素材", cb.tvMaterialTip.text.toString())

        // listen to the second track (downloaded first) while the app is in the background, then choose it
        music.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_play).performClick()
        idle()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause, saved state and stop put the screen in the background while the tapped track
        // downloads.
        instrumentation.callActivityOnPause(create)
        instrumentation.callActivityOnSaveInstanceState(create, Bundle())
        instrumentation.callActivityOnStop(create)
        // Each round moves the clock by 500 ms until the download dialog is gone. The activity is
        // then brought back through restart, start and resume.
        waitFor(what = "music download") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); create.find<DownLoadMusicFragment>() == null }
        instrumentation.callActivityOnRestart(create)
        instrumentation.callActivityOnStart(create)
        instrumentation.callActivityOnResume(create)
        music.clickRow(1)
        title.setText("降噪耳机通勤必备")
        screenshot(create.window.decorView, "create_video")
        create.findViewById<View>(R.id.startCreateBtn).performClick()
        // Rendering the video can take long, so this wait allows 90 seconds.
        waitFor(90_000, "preview") { shadowOf(create).peekNextStartedActivity() != null }

        val preview = startNext(create, PublicActivity::class.java)
        val args = preview.shown<PreviewFragment>().requireArguments()
        val path = args.getString("videoPath")!!
        // Three clips each take a third of the 3 s track, giving 3 s in total within 0.25 s.
        assertEquals(3.0, seconds(path), 0.25) // three clips, each a third of the 3 s track
        // The material ids arrive in the order they were picked.
        assertEquals(listOf(100801, 100802, 100806), args.getIntegerArrayList("materialIds"))
        assertEquals("createVideo", args.getString("sysType"))
        assertEquals("降噪耳机通勤必备", preview.findViewById<TextView>(R.id.tvTitleText).text.toString())
        // The chosen track's download is kept in the music cache directory.
        assertTrue(File(FileUtils.getInstance().cacheMusicDir, "bgm-2-1008_440hz_3s.mp3").isFile)
    }
}
