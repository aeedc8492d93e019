/*
 * End-to-end tests of the AI video and AI image creation screens, the 我的作品 list, and the points
 * purchase and points history pages, all run against TestEnv.backend. Each test logs in a member
 * through member(), optionally paying a VIP meal, and opens screens from home through main() and
 * fromHome(). It then moves to each next PublicActivity with startNext. Small helpers pick a
 * reference picture, reach into the work tabs, run the main looper's clock, count saved media and
 * write screenshots. After each action the tests check the point balances and orders the backend
 * keeps.
 */
package com.ralmetro.tiantian.video.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.base.dialog.YearMonthDialogFragment
import com.example.base.ui.list.ListFragment
import com.google.gson.Gson
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.databinding.FragmentHomepageBinding
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.GenerateVideoDialog
import com.ralmetro.tiantian.video.ui.dialog.PolishDialog
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.image.AIImageFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.play.PlayVideoFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.points.PointsDetailFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.video.AICreateFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.work.WorkFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.work.image.browser.ImageBrowserFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * NATIVE graphics mode makes views and dialogs draw real pixels, which the shot() and screenshot()
 * files depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiTest {
    private val backend get() = TestEnv.backend

    @Before
    fun setUp() {
        // The property is read only for its effect on TestEnv, before any screen starts.
        TestEnv.backend
        // The image-read permission is granted up front, so the reference-picture picker runs
        // without asking for it at runtime.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // The home banner's video page plays through MediaPlayer: give every source a length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    @After
    fun tearDown() = closeScreens()

    /** The tip dialog a work tab shows (it sits two fragment managers down). */
    private fun tip(activity: PublicActivity): TipFragment {
        // The walk is depth-first: each fragment is followed by everything under its child
        // manager. single() then fails if there is no TipFragment or more than one.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<TipFragment>().single()
    }

    /** Logs [phone] in; with [vipMeal], binds the seeded inviter and pays that VIP order as a test may. */
    private fun member(phone: String, vipMeal: String? = null) {
        loginAs(phone)
        // The inviter is bound before the VIP order is created. The backend is then told the order
        // is paid, so the member gets the meal without going through a payment screen.
        if (vipMeal != null) runBlocking {
            ApiFactory.apiService.addParentCode(mapOf("code" to "P00102001"))
            backend.payOrder(ApiFactory.apiService.createOrder(mapOf("vipMealId" to vipMeal)).data.paySn!!)
        }
    }

    /**
     * The !! fails if the backend does not know the phone.
     */
    private fun points(phone: String) = backend.member(phone)!!["points"]

    private fun main(): Pair<PublicActivity, MainFragment> {
        // Unlike openMine, this controller is not recorded, and closeScreens in tearDown closes
        // the screens instead.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.dialog<PrivacyPolicyFragment>()?.requireDialog()?.findViewById<TextView>(R.id.nextBtn)?.performClick()
        idle()
        val main = startNext(launcher, PublicActivity::class.java)
        return main to main.shown()
    }

    /** Home → the entry [which] picks → the screen it opens. */
    private fun fromHome(which: (FragmentHomepageBinding) -> View): PublicActivity {
        val (main, tabs) = main()
        // The home tab must be visible before its binding is read, because [which] returns one of
        // its views to click.
        waitFor(what = "home") { tabs.childFragmentManager.fragments.any { it is HomePageFragment && it.isVisible } }
        which(tabs.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().single().binding).performClick()
        idle()
        return startNext(main, PublicActivity::class.java)
    }

    /** Taps the add tile of a reference-picture grid and answers the system picker with one JPEG. */
    private fun pickPhoto(activity: Activity, grid: RecyclerView) {
        idle()
        // The last adapter position is the add tile, so with no pictures yet it is the only row.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.tv_image_tip).performClick()
        idle()
        // The picker request is read from the activity's started-for-result queue, so its request
        // code can be echoed back.
        val request = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.parse("content://media/external/images/media/7")
        // A small 96×128 JPEG filled with one colour gives the screen real image bytes to decode
        // and upload.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(96, 128, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 120, 40)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The fake content resolver will return these bytes when the screen opens the returned
        // URI.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg.toByteArray()))
        // Delivering RESULT_OK with the URI as data is what the screen treats as a picked photo.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** A work tab (0 videos, 1 images) once its list has loaded. */
    private fun tab(work: WorkFragment, page: Int): ListFragment<*, *, WorkEntity> {
        // The pager adapter is asked for the page fragment directly. The cast to a WorkEntity list
        // is unchecked, and a wrong type would fail only when rows are read.
        @Suppress("UNCHECKED_CAST") val list = (work.binding.viewPager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page) as ListFragment<*, *, WorkEntity>
        // The check waits for both attachment and loaded rows, since an added but empty list would
        // make single() fail later.
        waitFor(what = "works") { list.isAdded && list.mAdapter.data.isNotEmpty() }
        return list
    }

    private fun tap(list: RecyclerView, id: Int) {
        idle()
        // The view-holder lookup needs a laid-out first row, which is why the step idles before
        // it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** waitFor with the main looper's clock running (the download dialogs wait a second before saving). */
    private fun waitClock(what: String, done: () -> Boolean) = waitFor(what = what) {
        // Each poll moves the clock 200 ms forward, so a one-second delay has passed after five
        // polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    /**
     * The count covers every row inserted into that media collection, so a second save of the same
     * file would make it 2.
     */
    private fun saved(activity: Activity, uri: Uri) = shadowOf(activity.contentResolver).insertStatements.count { it.uri == uri }

    /** A dialog's window as it is laid out. */
    private fun shot(d: DialogFragment, name: String) {
        val v = d.requireDialog().window!!.decorView
        // The window must already be laid out, because createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        // The folder is created first so that the PNG can be written on a clean checkout.
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Answers the GenerateVideoDialog with 查看作品 and returns the work screen it opens. */
    private fun toWorks(activity: PublicActivity): WorkFragment {
        val done = activity.dialog<GenerateVideoDialog>()!!
        shot(done, "ai_task_created")
        done.binding.nextBtn.performClick()
        idle()
        // The work list is opened in a new PublicActivity, which is returned with its shown
        // fragment.
        return startNext(activity, PublicActivity::class.java).shown()
    }

    @Test
    fun aiVideoPolishesThePromptUploadsAReferenceAndLandsInMyWorks() {
        member("13800250001", "102")
        val activity = fromHome { it.videoLayout }
        val ai = activity.shown<AICreateFragment>()
        val b = ai.binding
        // The wait covers the default model's name and the polish price, both loaded from the
        // backend. It also waits for the OSS settings, which the upload needs before the task can
        // be submitted.
        waitFor(what = "models") { b.tvSelectModel.text == "可灵视频 v1" && b.polishBtn.text == "AI润色(2积分)" && ai.mViewModel.oss != null }
        assertEquals("本次消耗：30积分", b.tvConsumePoints.text.toString())
        b.edContent.setText("保温杯")
        b.polishBtn.performClick()
        waitFor(what = "polish") { activity.dialog<PolishDialog>() != null }
        val polish = activity.dialog<PolishDialog>()!!
        shot(polish, "ai_polish")
        // Tapping the dialog body closes it, and the next assertion shows that the polished text
        // has replaced the prompt.
        polish.binding.root.performClick()
        idle()
        assertTrue(b.edContent.text.startsWith("【保温杯】5秒口播文案"))
        pickPhoto(activity, b.mRecyclerView)
        // The two items are the picked picture plus the add tile.
        assertEquals(2, b.mRecyclerView.adapter!!.itemCount)
        screenshot(activity.window.decorView, "ai_video")
        b.nextBtn.performClick()
        waitFor(what = "task") { activity.dialog<GenerateVideoDialog>() != null }
        // The member starts with the 120 points the meal grants (118 after one 2-point polish in
        // the purchase test). 120 − 2 for polishing − 30 for the video leaves 88.
        assertEquals(88, points("13800250001"))
        // The backend jobs must finish before the work list is opened, so that the row already has
        // its result files.
        assertTrue(backend.awaitJobs())
        val work = toWorks(activity)
        val row = tab(work, 0).mAdapter.data.single()
        assertEquals(1, row.dataStatus)
        assertTrue(row.content.startsWith("【保温杯】"))
        // The remote URL must resolve to a non-empty file that the backend stored.
        assertTrue(row.imageUrl.isNotEmpty() && backend.fileFor(row.remoteUrl)!!.length() > 0)
        // The check on the OSS key suffix confirms that the reference upload reached storage.
        assertTrue(backend.ossKeys().any { it.endsWith("_0_7") })
    }

    @Test
    fun aiImageMakesTheChosenNumberOfPicturesAndChargesPerPicture() {
        member("13800250002", "102")
        val activity = fromHome { it.imageLayout }
        val ai = activity.shown<AIImageFragment>()
        val b = ai.binding
        // One picture costs 4 points; the cost line is read again below after the count changes.
        waitFor(what = "models") { b.tvConsumePoints.text == "本次消耗：4积分" && b.polishBtn.text == "AI润色(2积分)" && ai.mViewModel.oss != null }
        b.edNum.setText("2")
        // Setting the count to 2 updates the cost line right away: 2 × 4 = 8.
        assertEquals("本次消耗：8积分", b.tvConsumePoints.text.toString())
        b.edContent.setText("白色陶瓷杯")
        b.polishBtn.performClick()
        waitFor(what = "polish") { activity.dialog<PolishDialog>() != null }
        activity.dialog<PolishDialog>()!!.binding.root.performClick()
        idle()
        assertTrue(b.edContent.text.startsWith("白色陶瓷杯，主体居中"))
        // The two radio taps pick the 3:4 ratio and the 2K size that the work row is checked
        // against below.
        b.radioButton3.performClick()
        b.radioButton8.performClick()
        pickPhoto(activity, b.mRecyclerView)
        screenshot(activity.window.decorView, "ai_image")
        b.nextBtn.performClick()
        waitFor(what = "task") { activity.dialog<GenerateVideoDialog>() != null }
        // 120 − 2 for polishing − 8 for two pictures leaves 110.
        assertEquals(110, points("13800250002"))
        val work = toWorks(activity)
        val row = tab(work, 1).mAdapter.data.single()
        // Opening the work list from an image task lands on the image tab.
        assertTrue(work.binding.radioButton2.isChecked)
        assertEquals(listOf("3:4", "2K", 1), listOf(row.aspectRatio, row.imageSize, row.dataStatus))
        // For image works, remoteUrl holds a JSON array with one URL per picture.
        assertEquals(2, Gson().fromJson(row.remoteUrl, Array<String>::class.java).size)
        assertTrue(row.imageUrl.contains("_0_7"))
    }

    @Test
    fun myWorksPlayAndSaveAVideoSaveAPictureAndDeleteOnlyWhenConfirmed() {
        member("13800250003", "102")
        runBlocking {
            // The video and the image are created through the API, not the UI, so the test starts
            // with exactly one work of each kind.
            ApiFactory.apiService.createVideo("""{"prompt":"夏日防晒霜","aspectRatio":"16:9","duration":"5","code":"kling-v1","watermark":false}""".toRequestBody())
            ApiFactory.apiService.createImg("""{"prompt":"白色陶瓷杯","aspectRatio":"auto","imageSize":"1K","code":"seedream-3","maxImages":"1","outputFormat":"jpeg"}""".toRequestBody())
        }
        assertTrue(backend.awaitJobs())
        val ai = fromHome { it.videoLayout }
        ai.shown<AICreateFragment>().binding.workBtn.performClick()
        idle()
        val activity = startNext(ai, PublicActivity::class.java)
        val work = activity.shown<WorkFragment>()
        val videos = tab(work, 0)
        assertEquals("夏日防晒霜", videos.mAdapter.data.single().content)
        screenshot(activity.window.decorView, "work_videos")

        tap(videos.mRecyclerView, R.id.iv_default_img)
        val player = startNext(activity, PublicActivity::class.java)
        val play = player.shown<PlayVideoFragment>()
        // Playback is taken to have started once both the loading spinner and the play overlay are
        // hidden.
        waitFor(what = "playing") { !play.binding.progressBar.isShown && !play.binding.ivPlay.isShown }
        screenshot(player.window.decorView, "work_play")
        play.binding.saveBtn.performClick()
        waitClock("saved video") { saved(player, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) == 1 }

        tap(videos.mRecyclerView, R.id.tv_delete)
        // Cancelling the delete must keep the video, which the final assertion checks.
        tip(activity).requireDialog().findViewById<View>(R.id.cancelBtn).performClick()

        work.binding.radioButton2.performClick()
        val images = tab(work, 1)
        // One second of clock lets the pager finish moving to the image tab before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screenshot(activity.window.decorView, "work_images")
        tap(images.mRecyclerView, R.id.iv_image)
        val browser = startNext(activity, PublicActivity::class.java)
        browser.shown<ImageBrowserFragment>().binding.saveBtn.performClick()
        waitClock("saved picture") { saved(browser, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) == 1 }
        tap(images.mRecyclerView, R.id.tv_delete)
        // Here the delete is confirmed, so the image list is expected to empty.
        tip(activity).requireDialog().findViewById<View>(R.id.okBtn).performClick()
        waitFor(what = "deleted") { images.mAdapter.data.isEmpty() }
        // The server totals per type ("0" videos, "1" images) show that only the confirmed delete
        // reached the backend.
        val left = runBlocking { listOf("0", "1").map { ApiFactory.apiService.workList("1", "10", it).data.total } }
        assertEquals(listOf(1, 0), left)
        assertEquals(1, videos.mAdapter.data.size)
    }

    @Test
    fun pointsAreBoughtFromMineStayUnpaidUntilPaidAndShowInTheDetail() {
        val phone = "13800250004"
        member(phone, "102")
        // The direct polish call spends 2 points, so 120 becomes the 118 the 我的 tab should show.
        runBlocking { ApiFactory.apiService.createText(mapOf("prompt" to "保温杯", "duration" to "5")) }
        val (main, tabs) = main()
        (tabs.binding.navigationBar.getChildAt(2) as LinearLayout).getChildAt(2).performClick()
        idle()
        val mine = tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitFor(what = "points") { mine.binding.tvFollow.text == "118" }
        mine.binding.tvFollow.performClick()
        idle()
        // The controller is kept, not just its activity, so the page can be paused and resumed
        // after payment.
        val page = Robolectric.buildActivity(PublicActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val buy = page.get().shown<PurchaseFragment>()
        val b = buy.binding
        // The wait covers three meals, two pay methods, and the user record, whose point balance
        // the page shows.
        waitFor(what = "meals") { b.mRecyclerView.adapter!!.itemCount == 3 && b.payRecyclerview.adapter!!.itemCount == 2 && buy.userEntity?.mobile == phone }
        // The page preselects meal "202" and shows the current balance.
        assertEquals(listOf("202", "118"), listOf(buy.mealEntity!!.id, b.tvPoints.text.toString()))
        screenshot(page.get().window.decorView, "purchase")
        b.nextBtn.performClick()
        idle()
        page.get().dialog<TipFragment>()!!.requireDialog().findViewById<View>(R.id.okBtn).performClick()
        // Confirming the tip creates an order with the WeChat app payment code. The test waits for
        // it in the backend, since no real payment screen is opened.
        waitFor(what = "order") { backend.orders(phone).any { it["mealId"] == "202" && it["paymentCode"] == "wechat_app" } }
        val order = backend.orders(phone).single { it["mealId"] == "202" }
        // The order stays unpaid until the backend is told otherwise; the balance does not change
        // before that.
        assertEquals(false, order["paid"])
        backend.payOrder(order["paySn"] as String)
        // Resuming the page makes it reload the user, so the 500 bought points show: 118 + 500 =
        // 618.
        page.pause().resume()
        waitFor(what = "paid points") { b.tvPoints.text == "618" }

        b.tvPointsDetail.performClick()
        idle()
        val detail = startNext(page.get(), PublicActivity::class.java)
        val points = detail.shown<PointsDetailFragment>()
        waitFor(what = "history") { points.mAdapter.data.size == 3 }
        // The history is listed newest first: the purchase, then the polish, then the points given
        // when the VIP started.
        assertEquals(listOf("购买500积分", "AI润色", "开通年度会员赠送"), points.mAdapter.data.map { it.pointsItemName })
        screenshot(detail.window.decorView, "points_detail")
        // The third filter keeps only spending, which leaves the single −2 polish entry.
        points.binding.radioButton3.performClick()
        waitFor(what = "spent only") { points.mAdapter.data.size == 1 }
        idle()
        assertEquals("-2", points.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_points).text.toString())
        points.binding.tvSelect.performClick()
        idle()
        val month = detail.dialog<YearMonthDialogFragment>()!!.requireDialog() as AlertDialog
        // DatePicker months start at zero, so 0 means January. The member has no points history in
        // January 2025, so the list empties.
        month.findViewById<DatePicker>(com.example.base.R.id.datePicker)!!.updateDate(2025, 0, 15)
        month.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(what = "January 2025") { points.mAdapter.data.isEmpty() }
        assertEquals("2025年01月", points.binding.tvSelect.text.toString())
    }

    @Test
    fun withoutVipAiAndPointsLeadToVipAndTooFewPointsLeadToPurchase() {
        member("13800250005")
        val image = fromHome { it.imageLayout }
        val ai = image.shown<AIImageFragment>()
        waitFor(what = "models") { ai.binding.tvConsumePoints.text == "本次消耗：4积分" }
        ai.binding.edContent.setText("白色陶瓷杯")
        // A member without VIP is stopped at submit by the VIP dialog rather than charged.
        ai.binding.nextBtn.performClick()
        waitFor(what = "vip dialog") { image.dialog<VipDialogFragment>() != null }
        image.dialog<VipDialogFragment>()!!.binding.vipBtn.performClick()
        idle()
        startNext(image, PublicActivity::class.java).shown<VipFragment>()
        ai.binding.tvPurchase.performClick()
        idle()
        val page = startNext(image, PublicActivity::class.java)
        val buy = page.shown<PurchaseFragment>()
        waitFor(what = "meals") { buy.mealEntity != null && buy.userEntity?.mobile == "13800250005" }
        buy.binding.nextBtn.performClick()
        idle()
        // Purchasing points without VIP also shows the VIP dialog, and no order reaches the
        // backend.
        assertTrue(page.dialog<VipDialogFragment>() != null && backend.orders("13800250005").isEmpty())

        // Meal "101" gives this member 20 points, fewer than the 30 a video costs.
        member("13800250006", "101")
        val video = fromHome { it.videoLayout }
        val ai2 = video.shown<AICreateFragment>()
        waitFor(what = "models") { ai2.binding.tvSelectModel.text == "可灵视频 v1" }
        ai2.binding.edContent.setText("保温杯")
        ai2.binding.nextBtn.performClick()
        // Submitting with too few points shows a tip whose OK button opens the purchase screen.
        waitFor(what = "too few points") { video.dialog<TipFragment>() != null }
        video.dialog<TipFragment>()!!.requireDialog().findViewById<View>(R.id.okBtn).performClick()
        idle()
        startNext(video, PublicActivity::class.java).shown<PurchaseFragment>()
        // The balance is still 20, so nothing was charged for the refused task.
        assertEquals(20, points("13800250006"))
    }
}
