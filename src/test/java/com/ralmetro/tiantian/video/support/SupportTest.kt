/*
 * Robolectric tests of the help, question, feedback, customer-service and about screens, each
 * reached from the launcher through a main tab while TestEnv.backend serves the data. launchMain,
 * tab, open and row build the path a test follows: launch to the main screen, switch tab, tap an
 * entry, take the activity that tap started, then lay it out so list rows exist. Tests then check
 * views, toasts, started intents and what the backend stored. setUp clears toasts so each test
 * sees only its own, and tearDown closes the screens. The QR test edits the backend's shared seed
 * under backend.lock and puts it back in a finally block.
 */
package com.ralmetro.tiantian.video.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.base.browser.BrowserActivity
import com.example.base.widget.TitleBar
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.bannerVideoPlays
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.help.HelpFragment
import com.ralmetro.tiantian.video.ui.help.TutorialPageAdapter
import com.ralmetro.tiantian.video.ui.help.item.ToturialItemFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.ui.mine.wxkefu.WxCustomerServiceFragment
import com.ralmetro.tiantian.video.ui.play.VideoPlayFragment
import com.ralmetro.tiantian.video.ui.settings.about.AboutFragment
import com.ralmetro.tiantian.video.ui.settings.feedback.FeedBackFragment
import com.ralmetro.tiantian.video.ui.settings.question.QuestionFragment
import com.ralmetro.tiantian.video.waitFor
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Starts the app as a user does (consent on first launch) and returns the main screen. */
internal fun launchMain(): PublicActivity {
    // Called before the launcher is built, as startApp in the product video support does too.
    bannerVideoPlays()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    // The consent dialog may be absent, so the safe call skips the click; when it is shown, OK is
    // clicked and the looper is idled before the next activity is taken.
    launcher.dialog<PrivacyPolicyFragment>()?.let { it.requireDialog().findViewById<TextView>(R.id.nextBtn).performClick(); idle() }
    return startNext(launcher, PublicActivity::class.java)
}

/** Switches the main screen to tab [i] and returns its fragment once shown. */
internal inline fun <reified F : Fragment> PublicActivity.tab(i: Int): F {
    // Child 2 of the navigation bar is a LinearLayout with one child per tab; the tests use 0 for
    // HomePageFragment and 2 for MineFragment.
    val main = shown<MainFragment>()
    (main.binding.navigationBar.getChildAt(2) as LinearLayout).getChildAt(i).performClick()
    // The condition needs a visible F in MainFragment's child manager; single() below then fails
    // if that manager holds no F or more than one.
    waitFor(what = "tab $i") { main.childFragmentManager.fragments.any { it is F && it.isVisible } }
    return main.childFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Taps [view] and starts the activity it asked for. */
internal fun <A : Activity> Activity.open(view: View, type: Class<A>): A {
    view.performClick()
    // Idling after the click lets the click's startActivity run, so startNext can find the
    // activity it asked for.
    idle()
    return startNext(this, type)
}

/** Lays the window out at phone size, so list rows exist, and returns row [i] of [list]. */
internal fun Activity.row(list: RecyclerView, i: Int): View {
    // Without this measure and layout the RecyclerView has no children,
    // findViewHolderForAdapterPosition returns null and the !! throws; the same happens for a row
    // below the 1920-pixel height.
    window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * Throws if the view has no child with that id.
 */
private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTest {
    // A getter, so each use reads TestEnv.backend again.
    private val backend get() = TestEnv.backend

    @Before
    fun setUp() {
        // Read only so TestEnv.backend is accessed before any screen starts; the value is
        // discarded.
        TestEnv.backend
        // Without this, a toast from an earlier test could satisfy the toast assertions here.
        ShadowToast.reset()
    }

    @After
    fun tearDown() = closeScreens()

    @Test
    fun helpTabsListTheStepsAndPlayTheTutorial() {
        val main = launchMain()
        // The help entry on the home tab opens a second PublicActivity that hosts HelpFragment.
        val help = main.open(main.tab<HomePageFragment>(0).binding.helpLayout, PublicActivity::class.java)
        val pager = help.shown<HelpFragment>().binding.viewPager
        // Three pages, one per tutorial title asserted below.
        waitFor(what = "help tabs") { pager.adapter?.count == 3 }
        val pages = pager.adapter as TutorialPageAdapter
        assertEquals(listOf("一键成片", "文字配音", "视频去重"), (0..2).map { pages.getPageTitle(it).toString() })
        val first = pages.getItem(0) as ToturialItemFragment
        val video = backend.baseUrl + "media/help-1_360x640_7c5ffa_3s.mp4"
        // Row 3 of the first tutorial's list must start an ACTION_VIEW intent whose data is the
        // same video URL the play button later passes on.
        help.row(first.binding.mRecyclerView, 3).performClick()
        assertEquals(Intent.ACTION_VIEW to video, shadowOf(help).nextStartedActivity.let { it.action to it.dataString })
        // Drawables are compared by constantState: each getDrawable call gives a new object, but
        // objects from one resource share a state, so the cover counts as loaded only when its
        // state is neither null nor the default_bg one.
        val placeholder = help.getDrawable(R.mipmap.default_bg)!!.constantState
        waitFor(what = "cover") { first.binding.ivDefaultImg.drawable?.constantState.let { it != null && it != placeholder } }
        screenshot(help.window.decorView, "help")

        val player = help.open(first.binding.ivPlay, PublicActivity::class.java)
        val play = player.shown<VideoPlayFragment>()
        assertEquals(video, play.requireArguments().getString("url"))
        // Playback counts as started once both the play icon and the progress bar are hidden.
        waitFor(what = "playing") { !play.binding.ivPlay.isVisible && !play.binding.progressBar.isVisible }
        screenshot(player.window.decorView, "help_video")
    }

    @Test
    fun questionsOpenOneAnswerAtATime() {
        val main = launchMain()
        val page = main.open(main.tab<MineFragment>(2).binding.tvQuestion, PublicActivity::class.java)
        val list = page.shown<QuestionFragment>().binding.mRecyclerView
        waitFor(what = "questions") { list.adapter!!.itemCount >= 5 }
        assertEquals("1.如何开通会员？", page.row(list, 0).text(R.id.tv_question))
        // Clicking row 0 shows its answer; clicking row 1 must then hide it. row() lays the window
        // out again on every call, so each check reads the rows after the click.
        page.row(list, 0).performClick()
        assertTrue(page.row(list, 0).findViewById<View>(R.id.tv_content).isVisible)
        page.row(list, 1).performClick()
        assertFalse(page.row(list, 0).findViewById<View>(R.id.tv_content).isVisible)
        assertEquals("积分用于AI视频、AI图片和AI润色，不同模型消耗的积分不同。", page.row(list, 1).text(R.id.tv_content))
        screenshot(page.window.decorView, "questions")
    }

    @Test
    fun feedbackWithAPhotoIsSavedButEmptyFeedbackIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the image tip is tapped, so the picker request is started rather than a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        loginAs("13800001445")
        val main = launchMain()
        val page = main.open(main.tab<MineFragment>(2).binding.tvFeedback, PublicActivity::class.java)
        val f = page.shown<FeedBackFragment>()
        // Submitting before the OSS token arrives would test a different path, so the test waits
        // for it first.
        waitFor(what = "OSS token") { f.mViewModel.oss != null }
        val before = backend.feedbacks().size
        f.binding.nextBtn.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        page.row(f.binding.mRecyclerView, 0).findViewById<View>(R.id.tv_image_tip).performClick()
        idle()
        // A 48x48 blank bitmap compressed to PNG; these exact bytes are later compared with the
        // file the backend stored.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/1445")
        // Registered so that opening this content URI through the resolver returns the PNG bytes.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        // Delivers RESULT_OK with the URI to the request the picker tap started, as a gallery app
        // would.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        ShadowToast.reset()
        f.binding.nextBtn.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.feedbacks().size)

        // The second radio button is what makes the saved fbType "2" in the assertion below.
        f.binding.radiobutton2.performClick()
        // A percent sign in the text is sent as typed.
        val text = "配音页面偶尔卡顿，约10%的时候"
        f.binding.tvFeedbackContent.setText(text)
        screenshot(page.window.decorView, "feedback")
        f.binding.nextBtn.performClick()
        waitFor(what = "feedback saved") { backend.feedbacks().any { it["fbContent"] == text } }
        // last() takes the newest record with this text in case the backend holds an older one.
        val saved = backend.feedbacks().last { it["fbContent"] == text }
        assertEquals(listOf("2", "1"), listOf(saved["fbType"], saved["feedbackType"]))
        // The images field holds one URL; fileFor maps it to the uploaded file, which must match
        // the PNG byte for byte.
        assertArrayEquals(png, backend.fileFor(saved["images"] as String)!!.readBytes())
        // The feedback screen finishes itself once the save succeeds.
        waitFor(what = "screen closed") { page.isFinishing }
    }

    @Test
    fun customerServiceChatFindsNoWeChatApp() {
        loginAs("13800001446")
        val main = launchMain()
        val mine = main.tab<MineFragment>(2)
        waitFor(what = "chat entry") { mine.binding.tvSuperior.isVisible }
        screenshot(main.window.decorView, "mine_logged_in")
        mine.binding.tvSuperior.performClick()
        // Tapping the chat entry makes the mine tab load its config; its value must equal the one
        // the backend serves, and with no WeChat app installed the latest toast says so.
        waitFor(what = "chat config") { mine.sysConfigEntity != null }
        assertEquals("ww0000000000standin", mine.sysConfigEntity!!.value)
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
    }

    // Opens the QR customer-service screen from the mine tab; used twice by the QR test, once
    // without a contact URL and once with one.
    private fun openWxCustomerService(): Pair<PublicActivity, WxCustomerServiceFragment> {
        val main = launchMain()
        val mine = main.tab<MineFragment>(2)
        waitFor(what = "QR entry") { mine.binding.tvSuperior2.isVisible }
        val page = main.open(mine.binding.tvSuperior2, PublicActivity::class.java)
        return page to page.shown<WxCustomerServiceFragment>()
    }

    @Test
    fun customerServiceQrIsSavedToTheGalleryButAMissingOneIsNot() {
        val url = synchronized(backend.lock) { backend.state.seed.remove("contactUrl") }
        try {
            val (page, f) = openWxCustomerService()
            // The live data is filled even when no URL is served, so the test waits for it before
            // tapping save.
            waitFor(what = "no QR url") { f.mViewModel.wxCustomerServiceliveData.value != null }
            f.binding.submitBtn.performClick()
            idle()
            // With no URL, saving must insert nothing into MediaStore and show no toast.
            assertTrue(shadowOf(page.contentResolver).insertStatements.isEmpty())
            assertEquals(null, ShadowToast.getTextOfLatestToast())
        } finally {
            synchronized(backend.lock) { backend.state.seed.add("contactUrl", url) }
        }

        val (page, f) = openWxCustomerService()
        waitFor(what = "QR url") { f.imgUrl.isNotEmpty() }
        assertEquals(backend.baseUrl + "media/wxkefu-qrcode_400x400_07c160.png", f.imgUrl)
        f.binding.submitBtn.performClick()
        val inserts = { shadowOf(page.contentResolver).insertStatements }
        // Saving runs asynchronously, so the test waits for an insert into the external images
        // table before reading the inserted values.
        waitFor(what = "gallery insert") { inserts().any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
        // The last insert must name the file after the URL's final path segment and mark it as a
        // PNG.
        val values = inserts().last().contentValues
        assertEquals("wxkefu-qrcode_400x400_07c160.png" to "image/png",
            values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) to values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val placeholder = page.getDrawable(R.mipmap.ic_default_img_1_1)!!.constantState
        // The same constantState comparison as in the help test, against this screen's placeholder
        // image.
        waitFor(what = "picture shown") { f.binding.ivImg.drawable?.constantState.let { it != null && it != placeholder } }
        screenshot(page.window.decorView, "wx_customer_service")
    }

    @Test
    fun aboutListsTheContactsAndOpensTheAgreement() {
        val main = launchMain()
        val page = main.open(main.tab<MineFragment>(2).binding.tvCooperate, PublicActivity::class.java)
        val about = page.shown<AboutFragment>()
        waitFor(what = "contacts") { about.binding.mRecyclerView.adapter!!.itemCount >= 3 }
        // The first contact row's label and value, read after the list holds at least three rows.
        assertEquals("客服电话" to "400-800-1234", page.row(about.binding.mRecyclerView, 0).let { it.text(R.id.tv_remark) to it.text(R.id.tv_value) })
        screenshot(page.window.decorView, "about")
        // The agreement link opens BrowserActivity, whose TitleBar must show the agreement title.
        val web = page.open(about.binding.tvAgreement, BrowserActivity::class.java)
        assertEquals("用户协议", web.findViewById<TitleBar>(com.example.base.R.id.mTitleBar).titleView.text.toString())
    }
}
