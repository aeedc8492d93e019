/*
 * Exercises de-duplication against the test backend. A saved one-click video is uploaded and
 * submitted, and records are then listed in DuplicationFragment. A finished record's video is
 * downloaded, turned to portrait 1080x1920, saved to the gallery and shared to Douyin and
 * Kuaishou, and a failed record is resubmitted from its row. Server jobs run asynchronously, so
 * every test calls awaitJobs after submitting and before reading records. Write-storage permission
 * is granted in setUp because saving goes through the gallery.
 */
package com.ralmetro.tiantian.video.productvideo

import android.Manifest
import android.content.pm.PackageInfo
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import Jni.VideoUitls
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.ralmetro.tiantian.video.*
import org.junit.Assert.*
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.ui.dialog.ShareVideoFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import com.ralmetro.tiantian.video.ui.duplication.DuplicationFragment
import com.ralmetro.tiantian.video.ui.duplication_preview.DuplicationPreViewFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.utils.FileUtils
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** De-duplication on the server, its records, their download, save and share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuplicationTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.backend
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * Reads the list straight from the fragment's adapter. The !! throws when no
     * DuplicationFragment is added, so callers wait for records first.
     */
    private fun records(a: PublicActivity): List<VideoFlowEntity> = a.find<DuplicationFragment>()!!.mAdapter.data

    @Test
    fun theSavedVideoIsUploadedAndDeDuplicatedOnTheServer() {
        val preview = oneClickPreview("13800102201", vip = true)
        val path = preview.shown<PreviewFragment>().requireArguments().getString("videoPath")!!
        preview.findViewById<View>(R.id.saveBtn).performClick()
        preview.answerTip(true) // storage tip; this first save goes straight to the gallery
        // Saving an already saved video offers de-duplication instead of a second save.
        preview.findViewById<View>(R.id.saveBtn).performClick()
        preview.answerTip(true) // "立即去重"
        // Upload and submission can take long. The same tip dialog's content switches to the
        // submitted message when they finish, so the test polls its text.
        waitFor(60_000, "submitted") { preview.find<TipFragment>()?.dialog?.findViewById<TextView>(R.id.tv_content)?.text?.contains("去重申请已提交") == true }
        preview.answerTip(true) // "前往查看"
        // Answering the tip finishes the preview and starts the records list, which startNext
        // picks up below.
        assertTrue(preview.isFinishing)
        // The uploaded object's key must end with the local file's name.
        assertTrue(TestEnv.backend.ossKeys().any { it.endsWith("/" + File(path).name) })

        // Without this the job could still be pending when the list loads, and the status check
        // would fail.
        TestEnv.backend.awaitJobs()
        val list = startNext(preview, PublicActivity::class.java)
        waitFor(what = "records") { list.find<DuplicationFragment>()?.mAdapter?.data?.isNotEmpty() == true }
        val record = records(list).single()
        // Status 1 is the finished state, which the row shows as "已完成".
        assertEquals(1, record.status)
        assertEquals(SHORT_PRODUCT, record.productId)
        // The de-duplicated output keeps the 3 s length of the one-click video.
        assertEquals(3.0, seconds(TestEnv.backend.fileFor(record.videoUrlNew)!!.path), 0.25)
        screenshot(list.window.decorView, "duplication_records")
    }

    @Test
    fun aRecordsVideoIsDownloadedTurnedUprightSavedAndShared() {
        // Registers both share-target packages with the package manager so the app finds the two
        // apps installed.
        listOf("com.ss.android.ugc.aweme", "com.smile.gifmaker").forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it }) }
        member("13800102301", vip = true)
        // a landscape video de-duplicated earlier
        runBlocking { ApiFactory.apiService.deDuplication(mapOf("productId" to SHORT_PRODUCT, "url" to "${TestEnv.backend.baseUrl}media/dd-2301_640x360_7986cb_2s.mp4")) }
        TestEnv.backend.awaitJobs()

        val main = startApp()
        val home = main.find<HomePageFragment>()!!
        // The record entry turns visible asynchronously, so the test waits before clicking it.
        waitFor(what = "record entry") { home.binding.tvDuplicationRecord.visibility == View.VISIBLE }
        home.binding.tvDuplicationRecord.performClick()
        idle()
        val list = startNext(main, PublicActivity::class.java)
        waitFor(what = "records") { list.find<DuplicationFragment>()?.mAdapter?.data?.isNotEmpty() == true }
        val record = records(list).single()
        assertEquals(1, record.status)
        val row = list.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("已完成", row.findViewById<TextView>(R.id.tv_video_status).text.toString())
        // MediaMetadataRetriever reads nothing under Robolectric: give it the downloaded file's real size
        val local = File(FileUtils.getInstance().cacheComposeVideoDir, record.videoUrlNew.substringAfterLast('/')).path
        // probe answers "width,height", so the split gives width at index 0 and height at index 1.
        VideoUitls.probe(TestEnv.backend.fileFor(record.videoUrlNew)!!.path, "-select_streams", "v:0", "-show_entries", "stream=width,height").split(",").let {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(local), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, it[0])
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(local), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, it[1])
        }
        row.findViewById<View>(R.id.newVideoBtn).performClick()
        // Download and turning upright run before the preview opens. Each poll advances the looper
        // 500 ms so posted callbacks run.
        waitFor(60_000, "preview") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(list).peekNextStartedActivity() != null }

        val preview = startNext(list, PublicActivity::class.java)
        val path = preview.shown<DuplicationPreViewFragment>().requireArguments().getString("videoPath")!!
        // The landscape source comes out portrait at 1080x1920 and keeps its 2 s length.
        assertEquals("1080,1920", VideoUitls.probe(path, "-select_streams", "v:0", "-show_entries", "stream=width,height"))
        assertEquals(2.0, seconds(path), 0.25)
        screenshot(preview.window.decorView, "duplication_preview")

        // Every share opens a fresh ShareVideoFragment from tvShare and clicks one target in its
        // dialog.
        fun share(target: Int) {
            preview.shown<DuplicationPreViewFragment>().binding.tvShare.performClick()
            idle()
            preview.dialog<ShareVideoFragment>()!!.requireDialog().findViewById<View>(target).performClick()
            idle()
        }
        share(R.id.tv_svae_local)
        // A gallery save shows up as an insert into external video media whose display name is the
        // file's name.
        waitFor(what = "gallery") { shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI && it.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME) == File(path).name } }
        share(R.id.tv_share_tiktok)
        // The last Douyin share request must carry exactly the preview's file path, and the
        // Kuaishou request below must carry the same.
        assertEquals(listOf(path), (DouYinOpenApi.getLastShare().mMediaContent.mMediaObject as VideoObject).mVideoPaths)
        share(R.id.tv_share_ks)
        assertEquals(listOf(path), KwaiOpenAPI.getLastRequest().mediaInfo.mMultiMediaAssets)
    }

    @Test
    fun aFailedDeDupIsRetriedFromItsRecord() {
        member("13800102302", vip = true)
        val base = TestEnv.backend.baseUrl
        // the video is not on OSS yet when it is first submitted
        runBlocking { ApiFactory.apiService.deDuplication(mapOf("productId" to SHORT_PRODUCT, "url" to "${base}app/video/retry-2302.mp4")) }
        TestEnv.backend.awaitJobs()
        val main = startApp()
        val home = main.find<HomePageFragment>()!!
        waitFor(what = "record entry") { home.binding.tvDuplicationRecord.visibility == View.VISIBLE }
        home.binding.tvDuplicationRecord.performClick()
        idle()
        val list = startNext(main, PublicActivity::class.java)
        waitFor(what = "records") { list.find<DuplicationFragment>()?.mAdapter?.data?.isNotEmpty() == true }
        // A lambda, so every call fetches the current holder after the list rebinds on retry.
        val row = { list.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView }
        // A failed record shows the retry text on its button instead of opening the video.
        assertEquals("点击再次去重", row().findViewById<TextView>(R.id.newVideoBtn).text.toString())

        val clip = TestEnv.backend.fileFor("${base}media/rt-2302_360x640_7986cb_2s.mp4")!!.readBytes()
        // PUTs a real clip to the backend path the failed submission pointed at, so the retry
        // finds the file. close releases the response.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("${base}cqpublic/app/video/retry-2302.mp4").put(clip.toRequestBody()).build()).execute().close()
        row().findViewById<View>(R.id.newVideoBtn).performClick()
        // Polls the adapter until the first record turns finished. The size check then shows the
        // retry updated that record instead of adding one.
        waitFor(30_000, "retried") { records(list).firstOrNull()?.status == 1 }
        assertEquals(1, records(list).size)
        assertEquals("已完成", row().findViewById<TextView>(R.id.tv_video_status).text.toString())
    }
}
