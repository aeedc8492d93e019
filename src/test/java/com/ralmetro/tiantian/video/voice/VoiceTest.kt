/*
 * UI tests of the 配音 (voice) tab and the screens it opens: speech composition with anchor, mood
 * and sound settings behind a VIP gate; flagged-word checks and replacement; anchor filters,
 * favourites and previews; text import from links and local videos. openVoiceTab starts the
 * launcher with consent already stored and switches to the voice tab; pickAnchor, rowOf, clickRow
 * and dlg then drive the lists and the dialogs the VoiceFragment hosts. Before each test,
 * playsServedMedia gives every MediaPlayer the real length of the backend file it plays, measured
 * by ffprobe through seconds(File). That lets the preview test advance the looper past the end of
 * playback. The compose test checks the stored record and the length of the synthesized audio.
 */
package com.ralmetro.tiantian.video.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.base.utils.MMKVUtils
import com.example.base.widget.TitleBar
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.find
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.ComposeTitleFragment
import com.ralmetro.tiantian.video.ui.dialog.EmotionFragment
import com.ralmetro.tiantian.video.ui.dialog.ReplaceStrFragment
import com.ralmetro.tiantian.video.ui.dialog.SoundSettingFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.tools.voice.ExtractVoiceFragment
import com.ralmetro.tiantian.video.ui.tools.voice.local.LocalVoiceFragment
import com.ralmetro.tiantian.video.ui.voice.VoiceFragment
import com.ralmetro.tiantian.video.ui.voice.anchor.AnchorAdapter
import com.ralmetro.tiantian.video.ui.voice.anchor.SelectAnchorFragment
import com.ralmetro.tiantian.video.ui.voice.imports.ImportTextFragment
import com.ralmetro.tiantian.video.ui.voice.record.ComposeRecordFragment
import com.ralmetro.tiantian.video.ui.voice.sensitive.SensitiveFragment
import com.ralmetro.tiantian.video.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** The 配音 tab as a user reaches it from the launcher. */
fun openVoiceTab(): Pair<PublicActivity, VoiceFragment> {
    // Stored before the launcher is built; unlike launchMain, this path clicks no policy dialog.
    MMKVUtils.put("isAgree", true)
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    val main = startNext(launcher, PublicActivity::class.java)
    val mainFragment = main.shown<MainFragment>()
    ((mainFragment.binding.navigationBar.getChildAt(2) as LinearLayout).getChildAt(1)).performClick()
    var voice: VoiceFragment? = null
    // The lambda assigns voice as a side effect, so the fragment found by the last check is the
    // one returned.
    waitFor(what = "voice tab") { voice = mainFragment.childFragmentManager.fragments.filterIsInstance<VoiceFragment>().firstOrNull { it.isVisible }; voice != null }
    return main to voice!!
}

/** Picks the anchor [name] on the anchor screen opened from the voice tab. */
fun pickAnchor(main: PublicActivity, voice: VoiceFragment, name: String) {
    voice.binding.anchorLayout.performClick()
    // Tapping the anchor row starts a new PublicActivity hosting SelectAnchorFragment.
    val screen = startNext(main, PublicActivity::class.java)
    val anchors = screen.shown<SelectAnchorFragment>().binding.rightRecyclerView
    // Rows can be matched only after the anchor list has loaded.
    waitFor(what = "anchors") { anchors.adapter!!.itemCount > 0 }
    clickRow(anchors, name)
    idle()
}

/** The row of [list] that shows [text], laid out as on a phone screen. */
fun rowOf(list: RecyclerView, text: String): View {
    // The height is AT_MOST 1920, so the list takes its content height up to one screen; the
    // layout uses that measured height so rows get bound as children.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    // Only attached children are searched, so a row that does not fit on the first screen is not
    // found and first() throws NoSuchElementException.
    return (0 until list.childCount).map { list.getChildAt(it) }.first { it.find(TextView::class.java) { v -> v.text.toString() == text } != null }
}

fun clickRow(list: RecyclerView, text: String) = rowOf(list, text).performClick()

/**
 * Searches only this fragment's child manager, so it finds dialogs the fragment shows with that
 * manager; returns null when none is there.
 */
inline fun <reified D : DialogFragment> Fragment.dlg(): D? = childFragmentManager.fragments.filterIsInstance<D>().firstOrNull()

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/**
 * Adds the parent code, creates an order for meal 101 and has the backend pay it, the same steps
 * as member(vip = true); either !! throws if the order reply lacks data or paySn.
 */
fun becomeVip() = runBlocking {
    val api = ApiFactory.apiService
    api.addParentCode(mapOf("code" to "P00102001"))
    TestEnv.backend.payOrder(api.createOrder(mapOf("vipMealId" to "101")).data!!.paySn!!)
}

/** MediaPlayer learns the length of what it plays from the backend's file (banner videos, voice previews, records). */
fun playsServedMedia() = ShadowMediaPlayer.setMediaInfoProvider { ds ->
    val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(ds) as String
    // If the backend has no file for the URL, the duration falls back to 1000 ms; for example, a
    // 2.4 s file gives 2400 ms. The second argument sets a preparation delay of 0.
    ShadowMediaPlayer.MediaInfo(TestEnv.backend.fileFor(url)?.let { (seconds(it) * 1000).toInt() } ?: 1000, 0)
}

/** Seconds of sound in [file], by ffprobe. */
fun seconds(file: java.io.File): Double {
    // ffprobe must be on the PATH; with these options it prints only the container duration in
    // seconds as one CSV field.
    val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).start()
    p.waitFor(30, TimeUnit.SECONDS)
    return p.inputStream.bufferedReader().readText().trim().toDouble()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceTest {
    @Before
    fun setUp() {
        // Read only so TestEnv.backend is accessed before any screen starts; the value is
        // discarded.
        TestEnv.backend
        // Installed before each test, so every MediaPlayer started in the test gets its duration
        // from the served file.
        playsServedMedia()
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun composesSpeechOfTheTextWithAnchorEmotionAndSoundAfterTheVipGate() {
        val phone = "13800029001"
        loginAs(phone)
        val (main, voice) = openVoiceTab()
        val b = voice.binding
        b.nextBtn.performClick()
        assertEquals("请输入文案", lastToast())
        val text = "夏季新款连衣裙，轻薄透气，穿上清凉一整天。"
        b.tvText.setText(text)
        // The counter shows the text's length out of 300; this 21-character text gives "21/300字".
        assertEquals("${text.length}/300字", b.tvSizeNum.text.toString())
        pickAnchor(main, voice, "甜美小美")
        assertEquals("甜美小美-甜美亲切，适合美妆带货", b.tvAnchor.text.toString())

        // a reply without a mood list (the view model posts null) opens the dialog empty
        voice.mViewModel.moodListLiveData.value = null
        // Idling lets the observer react to the null and open EmotionFragment, which is dismissed
        // so the real mood dialog can be opened next.
        idle()
        voice.dlg<EmotionFragment>()!!.dismiss()
        idle()
        // Tapping the mood row again opens the dialog with the mood list this time; "开心" is then
        // picked and confirmed.
        b.emotionLayout.performClick()
        waitFor(what = "moods") { voice.dlg<EmotionFragment>() != null }
        val emotion = voice.dlg<EmotionFragment>()!!.requireDialog()
        screenshot(emotion.window!!.decorView, "voice_emotion")
        clickRow(emotion.findViewById(R.id.mRecyclerview), "开心")
        emotion.findViewById<TextView>(R.id.nextBtn).performClick()
        idle()
        assertEquals("开心", b.tvEmotion.text.toString())

        b.soundLayout.performClick()
        idle()
        val sound = voice.dlg<SoundSettingFragment>()!!.requireDialog()
        sound.findViewById<SeekBar>(R.id.speed_progress).progress = 300
        screenshot(sound.window!!.decorView, "voice_sound")
        sound.findViewById<TextView>(R.id.nextBtn).performClick()
        idle()
        assertEquals("已设置", b.tvSoundSet.text.toString())
        screenshot(main.window.decorView, "voice_tab")

        // The first compose runs before the user is a VIP: the title dialog appears, then the VIP
        // dialog, whose button opens VipFragment.
        b.nextBtn.performClick()
        waitFor(what = "title dialog") { voice.dlg<ComposeTitleFragment>() != null }
        voice.dlg<ComposeTitleFragment>()!!.requireDialog().findViewById<TextView>(R.id.nextBtn).performClick()
        waitFor(what = "vip dialog") { voice.dlg<VipDialogFragment>() != null }
        voice.dlg<VipDialogFragment>()!!.binding.vipBtn.performClick()
        startNext(main, PublicActivity::class.java).shown<VipFragment>()

        // After the paid order, the same compose passes the gate and ends with a TipFragment, and
        // the input text is cleared.
        becomeVip()
        b.nextBtn.performClick()
        waitFor(what = "title dialog") { voice.dlg<ComposeTitleFragment>() != null }
        val title = voice.dlg<ComposeTitleFragment>()!!.requireDialog()
        screenshot(title.window!!.decorView, "voice_title")
        title.findViewById<TextView>(R.id.ed_content).text = "连衣裙口播"
        title.findViewById<TextView>(R.id.nextBtn).performClick()
        waitFor(what = "compose") { voice.dlg<TipFragment>() != null }
        assertEquals("", b.tvText.text.toString())

        // single() fails unless the fresh phone has exactly one composed record; the expected
        // audioMoodId "2" is what the backend records for "开心", and the volume "50" was never
        // changed.
        val record = runBlocking { ApiFactory.apiService.composeVoiceList() }.data!!.single()
        assertEquals(listOf("连衣裙口播", text, "甜美小美", "2", "300", "50"),
            listOf(record.title, record.textContent, record.name, record.audioMoodId, record.pace, record.volume))
        val secs = seconds(TestEnv.backend.fileFor(record.audioUrl)!!)
        // The speech must last between 0.15 and 0.6 seconds per character; for 21 characters that
        // is between 3.15 s and 12.6 s.
        assertTrue("$secs s for ${text.length} characters", secs > text.length * 0.15 && secs < text.length * 0.6)
        voice.dlg<TipFragment>()!!.requireDialog().findViewById<TextView>(R.id.okBtn).performClick()
        // OK on the tip opens the compose records screen.
        startNext(main, PublicActivity::class.java).shown<ComposeRecordFragment>()
    }

    @Test
    fun flaggedWordsSendTheTextToTheSensitiveScreen() {
        loginAs("13800029002")
        val (main, voice) = openVoiceTab()
        voice.binding.tvText.setText("全网最好的面霜")
        pickAnchor(main, voice, "阳光阿杰")
        // The text contains a flagged phrase, so compose shows a tip, and its OK opens
        // SensitiveFragment with the same text.
        voice.binding.nextBtn.performClick()
        waitFor(what = "tip") { voice.dlg<TipFragment>() != null }
        voice.dlg<TipFragment>()!!.requireDialog().findViewById<TextView>(R.id.okBtn).performClick()
        val sensitive = startNext(main, PublicActivity::class.java)
        assertEquals("全网最好的面霜", sensitive.shown<SensitiveFragment>().binding.tvContent.text.toString())
    }

    @Test
    fun anchorsFollowSceneAndGenderAreFavouritedAndPreviewed() {
        loginAs("13800029003")
        val (main, voice) = openVoiceTab()
        voice.binding.anchorLayout.performClick()
        val screen = startNext(main, PublicActivity::class.java)
        val f = screen.shown<SelectAnchorFragment>()
        val anchors = f.binding.rightRecyclerView.adapter as AnchorAdapter
        fun names() = anchors.data.map { it.name }
        // The first scene lists three anchors; radiobutton2 keeps only the male one, and picking
        // the news scene resets the filter to radiobutton1 and lists its two anchors.
        waitFor(what = "first scene") { names() == listOf("甜美小美", "阳光阿杰", "四川幺妹") }
        screenshot(screen.window.decorView, "voice_anchors")
        f.binding.radiobutton2.performClick()
        waitFor(what = "male voices") { names() == listOf("阳光阿杰") }
        clickRow(f.binding.leftRecyclerView, "新闻播报")
        waitFor(what = "news scene") { names() == listOf("知性晓晓", "磁性老陈") }
        assertTrue(f.binding.radiobutton1.isChecked)

        rowOf(f.binding.rightRecyclerView, "磁性老陈").findViewById<View>(R.id.iv_collect).performClick()
        // Favouriting sets collectStatus to 1 on that anchor; the favourites view then lists only
        // it.
        waitFor(what = "favourite") { anchors.data.any { it.name == "磁性老陈" && it.collectStatus == 1 } }
        f.binding.tvMyCollect.performClick()
        waitFor(what = "favourites") { names() == listOf("磁性老陈") }

        rowOf(f.binding.rightRecyclerView, "磁性老陈").findViewById<View>(R.id.iv_play).performClick()
        // Tapping play marks the anchor as playing at once; playback itself uses the duration from
        // playsServedMedia.
        assertTrue(anchors.data[0].isPlay)
        val preview = seconds(TestEnv.backend.fileFor(anchors.data[0].audioUrl)!!)
        assertTrue("preview of $preview s", preview > 1.5)
        // Running the main looper 500 ms past the preview length lets the player complete and
        // clear isPlay; a 2.0 s preview means 2500 ms.
        ShadowLooper.idleMainLooper((preview * 1000).toLong() + 500, TimeUnit.MILLISECONDS)
        assertFalse(anchors.data[0].isPlay)
    }

    @Test
    fun sensitiveWordsAreReplacedRecheckedAndSentBackToTheVoiceTab() {
        val (main, voice) = openVoiceTab()
        voice.binding.tvText.setText("全网最好的面霜，销量第一，最好用")
        voice.binding.tvSensitive.performClick()
        val screen = startNext(main, PublicActivity::class.java)
        val f = screen.shown<SensitiveFragment>()
        val content = f.binding.tvContent
        // Sorted by start offset, so first() is always the earliest flagged word still in the
        // text.
        fun spans() = content.text.getSpans(0, content.length(), ClickableSpan::class.java).sortedBy { content.text.getSpanStart(it) }
        fun replace(with: String, all: Boolean) {
            spans().first().onClick(content)
            idle()
            val dialog = f.dlg<ReplaceStrFragment>()!!.requireDialog()
            dialog.findViewById<EditText>(R.id.ed_content).setText(with)
            dialog.findViewById<Switch>(R.id.switch_bar).isChecked = all
            dialog.findViewById<View>(R.id.nextBtn).performClick()
            idle()
        }
        // The text holds three flagged words: "最好" twice and "第一".
        waitFor(what = "flagged words") { spans().size == 3 }
        screenshot(screen.window.decorView, "voice_sensitive")
        // With the switch on, replacing the first "最好" replaces both, so only "第一" stays flagged.
        replace("很好", all = true)
        assertEquals("全网很好的面霜，销量第一，很好用", content.text.toString())
        assertEquals(1, spans().size)
        // With the switch off, only the remaining span, "第一", is replaced.
        replace("前列", all = false)
        f.binding.checkBtn.performClick()
        // The recheck must report no flagged words before the text is sent back.
        waitFor(what = "clean check") { lastToast() == "未检测到敏感词汇" }
        // Next writes the edited text into the voice tab's input and finishes the sensitive
        // screen.
        f.binding.nextBtn.performClick()
        idle()
        assertEquals("全网很好的面霜，销量前列，很好用", voice.binding.tvText.text.toString())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun importTextRowsOpenTheExtractionTabsAndTheLocalTabPlaysAPickedVideo() {
        val (main, voice) = openVoiceTab()
        voice.binding.tvImportText.performClick()
        val imports = startNext(main, PublicActivity::class.java)
        val rows = imports.shown<ImportTextFragment>().binding
        fun open(row: View, title: String, tab: String): Pair<PublicActivity, ExtractVoiceFragment> {
            row.performClick()
            val screen = startNext(imports, PublicActivity::class.java)
            idle()
            val extract = screen.shown<ExtractVoiceFragment>()
            // Each import row opens ExtractVoiceFragment with its own title, and the matching tab
            // is already selected.
            assertEquals(title, extract.binding.root.find(TitleBar::class.java) { true }!!.title.toString())
            assertEquals(tab, extract.binding.tabLayout.find(TextView::class.java) { it.isSelected }!!.text.toString())
            return screen to extract
        }
        val (linkScreen, _) = open(rows.linkLayout, "链接提取文案", "短视频链接")
        screenshot(linkScreen.window.decorView, "voice_extract_link")

        val (screen, extract) = open(rows.localLayout, "本地视频提取文案", "本地视频")
        val page = extract.childFragmentManager.fragments.filterIsInstance<LocalVoiceFragment>().single().binding
        // Without a picked video, next only shows a toast.
        page.nextBtn.performClick()
        assertEquals("请选择视频", lastToast())
        // Granted before tapping add, so the tap starts the video picker rather than a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        page.tvAddVideo.performClick()
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals("video/*", pick.intent.type)
        val clip = TestEnv.backend.fileFor("${TestEnv.backend.baseUrl}media/local-1_360x640_7c5ffa_2s.mp4")!!
        val uri = Uri.parse("content://media/external/video/media/11")
        // Registered so that reading the picked URI through the resolver gives the 2-second clip's
        // bytes.
        shadowOf(screen.contentResolver).registerInputStream(uri, clip.inputStream())
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        val player = shadowOf(page.mVideoView)
        // The video view's path must be a file with exactly the clip's bytes, so the picked
        // content was copied to a file before playback; state START means playback began.
        assertTrue(File(player.videoPath).readBytes().contentEquals(clip.readBytes()))
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        // After a pick, the player is shown in place of the add button.
        assertTrue(page.mVideoView.isShown && !page.tvAddVideo.isShown)
        screenshot(screen.window.decorView, "voice_extract_local")
    }
}
