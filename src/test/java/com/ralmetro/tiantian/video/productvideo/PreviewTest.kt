/*
 * Tests the preview screen a one-click video opens on. oneClickPreview is shared with
 * DuplicationTest: it logs in, taps the row's create layout and returns the preview activity once
 * composition has started it. A VIP saves to the gallery once, after a storage tip. A second save
 * offers de-duplication and, when declined, only warns; sharing sends the same path to Douyin. The
 * backend's operate logs confirm one save log and one product-use count. Without VIP, both buttons
 * stop at the VIP dialog.
 */
package com.ralmetro.tiantian.video.productvideo

import android.Manifest
import android.content.pm.PackageInfo
import android.provider.MediaStore
import android.view.View
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.ralmetro.tiantian.video.*
import org.junit.Assert.*
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The preview screen a one-click video opens on. */
fun oneClickPreview(phone: String, vip: Boolean): PublicActivity {
    // Composition can take up to 90 s. The returned activity is the one the main screen started.
    member(phone, vip)
    val main = startApp()
    homeRow(main, SHORT_PRODUCT).findViewById<View>(R.id.create_video_layout).performClick()
    waitFor(90_000, "preview") { shadowOf(main).peekNextStartedActivity() != null }
    return startNext(main, PublicActivity::class.java)
}

/** Save the made video to the gallery, share it to Douyin; the VIP gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewTest {
    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun aVipSavesTheVideoToTheGalleryOnceAndSharesItToDouyin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Makes Douyin appear installed so its share button goes through the SDK.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val preview = oneClickPreview("13800102101", vip = true)
        val path = preview.shown<PreviewFragment>().requireArguments().getString("videoPath")!!

        preview.findViewById<View>(R.id.saveBtn).performClick()
        preview.answerTip(true) // the storage tip, shown before the first save only
        waitFor(what = "gallery") {
            shadowOf(app.contentResolver).insertStatements.any {
                it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI && it.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME) == File(path).name
            }
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The operate log reaches the backend asynchronously after the save, so it is polled.
        waitFor(what = "operate log") { logs("13800102101", "video/member/saveMemberOperateLog").isNotEmpty() }
        // Exactly one save log, and it is marked with the one-click sysType.
        assertEquals("oneClickSlicing", logs("13800102101", "video/member/saveMemberOperateLog").single()["sysType"])

        preview.findViewById<View>(R.id.saveBtn).performClick()
        // Declining de-duplication leaves the gallery alone and only shows the already-saved
        // toast.
        preview.answerTip(false) // "de-duplicate first?" → no
        assertEquals("已保存本地，请勿重复保存", ShadowToast.getTextOfLatestToast())

        preview.findViewById<View>(R.id.douyinBtn).performClick()
        // Declining the tip the Douyin button shows still lets the share go out, as the wait below
        // proves.
        preview.answerTip(false)
        waitFor(what = "douyin share") { DouYinOpenApi.getLastShare() != null }
        assertEquals(listOf(path), (DouYinOpenApi.getLastShare().mMediaContent.mMediaObject as VideoObject).mVideoPaths)
        // the product's use is counted once per page
        assertEquals(1, logs("13800102101", "video/productInfo/updateProductUsed").size)
    }

    @Test
    fun withoutVipTheVideoIsNeitherSavedNorShared() {
        val preview = oneClickPreview("13800102102", vip = false)
        // The SDK keeps the last share statically, so it may already hold one from an earlier
        // test. It is captured to show no new share happens.
        val lastShare = DouYinOpenApi.getLastShare()
        preview.findViewById<View>(R.id.douyinBtn).performClick()
        waitFor(what = "vip dialog") { preview.find<VipDialogFragment>() != null }
        preview.find<VipDialogFragment>()!!.dismiss()
        preview.findViewById<View>(R.id.saveBtn).performClick()
        // Saving checks the storage permission first, so the VIP dialog comes only after that
        // check.
        waitFor(what = "vip dialog after the permission check") { preview.find<VipDialogFragment>() != null }
        assertSame(lastShare, DouYinOpenApi.getLastShare())
        // No gallery insert at all means nothing was saved.
        assertEquals(0, shadowOf(preview.contentResolver).insertStatements.size)
    }
}
