/*
 * Robolectric tests of the composed voice records: saving one as a video in the gallery, opening
 * its details, playing it to the end, copying its text, deleting it, and reporting it with a
 * picture. records() prepares each test: it logs in, makes the member VIP, composes one record
 * through the API and opens the record list from the voice tab. playsServedMedia, set in setUp,
 * gives MediaPlayer the real length of each served file, so playback ends when the audio would.
 * ffprobe measures the files the app writes, to check their length and streams.
 */
package com.ralmetro.tiantian.video.voice

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.DownLoadVoiceFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.voice.details.ComposeRecordDetailFragment
import com.ralmetro.tiantian.video.ui.voice.record.ComposeRecordAdapter
import com.ralmetro.tiantian.video.ui.voice.record.ComposeRecordFragment
import com.ralmetro.tiantian.video.ui.voice.report.ReportFragment
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoiceRecordTest {
    /**
     * One text is used to compose the record and then compared with the detail screen and the
     * clipboard.
     */
    private val text = "今天给大家推荐一款保温杯，一整天都是热水。"

    @Before
    fun setUp() {
        TestEnv.backend
        // Set before every test, so players report the real length of the backend's audio.
        playsServedMedia()
    }

    @After
    fun tearDown() = closeScreens()

    /** A VIP member's composed record, then the record list opened from the voice tab. */
    private fun records(phone: String): Pair<PublicActivity, ComposeRecordFragment> {
        loginAs(phone)
        becomeVip()
        runBlocking {
            // Composing through the API rather than the UI leaves exactly one record. pace -200,
            // tone 400 and audioModelId 3 come back on the detail screen as "语速-较慢", "语调-很高" and
            // the anchor 知性晓晓.
            ApiFactory.apiService.composeVoice(mapOf("textContent" to text, "audioModelId" to "3", "audioMoodId" to "", "pace" to "-200",
                "tone" to "400", "volume" to "50", "title" to "保温杯"))
        }
        val (main, voice) = openVoiceTab()
        voice.binding.tvVoiceRecord.performClick()
        val screen = startNext(main, PublicActivity::class.java)
        val f = screen.shown<ComposeRecordFragment>()
        // The list is ready once the adapter holds the single record.
        waitFor(what = "records") { (f.binding.mRecyclerview.adapter as ComposeRecordAdapter).data.size == 1 }
        return screen to f
    }

    /** Runs the main looper on in steps of 100 ms (the download dialog waits between its steps) until [done]. */
    private fun waitOn(what: String, done: () -> Boolean) =
        waitFor(60_000, what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    @Test
    fun recordIsSavedAsVideoPlayedCopiedAndDeleted() {
        val (screen, list) = records("13800029005")
        val rows = list.binding.mRecyclerview
        screenshot(screen.window.decorView, "voice_records")
        rowOf(rows, "保温杯").findViewById<View>(R.id.iv_download).performClick()
        idle()
        // The screenshot is taken while the download dialog is still open.
        screenshot(list.dlg<DownLoadVoiceFragment>()!!.requireDialog().window!!.decorView, "voice_download")
        // Saving is done when the download dialog has closed and the tip dialog has opened.
        waitOn("saved") { list.dlg<TipFragment>() != null && list.dlg<DownLoadVoiceFragment>() == null }
        // Length of the record's audio, measured from the backend's own file.
        val audio = seconds(TestEnv.backend.fileFor(runBlocking { ApiFactory.apiService.composeVoiceList() }.data!![0].audioUrl)!!)
        // single() requires exactly one insert into the external video collection.
        val saved = shadowOf(screen.contentResolver).insertStatements.single { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI }
        // The written video is found in the audio cache dir under the display name given to
        // MediaStore.
        val video = File(FileUtils.getInstance().cacheAudioDir, saved.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        // The video must last as long as its audio, within 0.2 s.
        assertEquals(audio, seconds(video), 0.2)
        // Expects one 512×512 h264 video stream and one aac audio stream; the audio line has no
        // width or height.
        assertEquals("h264,video,512,512\naac,audio", probeStreams(video))

        rowOf(rows, "保温杯").performClick()
        val detail = startNext(screen, PublicActivity::class.java)
        val d = detail.shown<ComposeRecordDetailFragment>()
        assertEquals(listOf("知性晓晓", "语速-较慢", "语调-很高", "${text.length}字"),
            listOf(d.binding.tvAnchorName, d.binding.tvSpeed, d.binding.tvTone, d.binding.tvSizeNum).map { it.text.toString() })
        screenshot(detail.window.decorView, "voice_record_detail")
        d.binding.ivPlay.performClick()
        // Tapping play starts the detail screen's MediaPlayer at once.
        assertTrue(d.mediaPlayer!!.isPlaying)
        // The seek bar's max is the length in milliseconds, within 100 ms.
        assertEquals(audio * 1000, d.binding.seekBar.max.toDouble(), 100.0)
        // Moves the clock 500 ms past the end, so the player has completed.
        ShadowLooper.idleMainLooper((audio * 1000).toLong() + 500, TimeUnit.MILLISECONDS)
        assertFalse(d.mediaPlayer!!.isPlaying)
        d.binding.tvCopy.performClick()
        assertEquals(text, (detail.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString())

        d.binding.deleteBtn.performClick()
        idle()
        d.dlg<TipFragment>()!!.requireDialog().findViewById<TextView>(R.id.okBtn).performClick()
        // Deleting closes the detail screen and empties the list on the screen below.
        waitFor(what = "deleted") { detail.isFinishing && (rows.adapter as ComposeRecordAdapter).data.isEmpty() }
        // The record is also gone from the server.
        assertEquals(0, runBlocking { ApiFactory.apiService.composeVoiceList() }.data!!.size)
    }

    @Test
    fun reportNeedsContentAndAValidPhoneThenUploadsItsPicture() {
        val (screen, list) = records("13800029006")
        rowOf(list.binding.mRecyclerview, "保温杯").performClick()
        val detail = startNext(screen, PublicActivity::class.java)
        detail.shown<ComposeRecordDetailFragment>().binding.tvReport.performClick()
        val report = startNext(detail, PublicActivity::class.java)
        val r = report.shown<ReportFragment>()
        r.binding.nextBtn.performClick()
        // Empty report content is refused first.
        assertEquals("请输入举报内容", lastToast())
        r.binding.tvFeedbackContent.setText("配音冒用了我的声音")
        r.binding.edPhone.setText("12345")
        r.binding.nextBtn.performClick()
        // A five-digit phone number is refused as invalid.
        assertEquals("手机号输入错误，请重新输入！", lastToast())
        r.binding.edPhone.setText("13800029006")
        r.binding.radiobutton3.performClick()

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The picture slot is found by its "选择产品图" prompt text.
        rowOf(r.binding.mRecyclerView, "选择产品图").findViewById<View>(R.id.tv_image_tip).performClick()
        idle()
        val picker = shadowOf(report).nextStartedActivityForResult
        // The bytes of a picture served by the backend are used as the picked photo.
        val picture = TestEnv.backend.fileFor("${TestEnv.backend.baseUrl}media/shot_300x600_ef5350.jpg")!!.readBytes()
        val uri = Uri.parse("content://media/external/images/media/29006")
        shadowOf(report.contentResolver).registerInputStream(uri, ByteArrayInputStream(picture))
        // Answers the picker the app started, as a gallery app would.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        screenshot(report.window.decorView, "voice_report")
        r.binding.nextBtn.performClick()
        // The screen finishes once the report has been sent.
        waitFor(what = "report") { report.isFinishing }
        val saved = TestEnv.backend.feedbacks().last()
        // The report is stored as feedback with fbType "6", the typed content and phone, and
        // feedbackType "2" from the third radio button.
        assertEquals(listOf("6", "配音冒用了我的声音", "13800029006", "2"), listOf("fbType", "fbContent", "mobile", "feedbackType").map { saved[it] })
        // The uploaded picture must match the picked bytes exactly.
        assertArrayEquals(picture, TestEnv.backend.fileFor(saved["images"] as String)!!.readBytes())
    }
}

/** "codec,type,width,height" of each stream of [file], by ffprobe. */
fun probeStreams(file: File): String {
    // csv=p=0 prints one line per stream with only the field values; a video stream gives
    // "h264,video,512,512", an audio stream only "aac,audio".
    val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,width,height", "-of", "csv=p=0", file.path).start()
    // Waits at most 30 s for ffprobe to finish.
    p.waitFor(30, TimeUnit.SECONDS)
    // trim drops the trailing newline, so the result can be compared to a literal.
    return p.inputStream.bufferedReader().readText().trim()
}
