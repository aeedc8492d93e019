/*
 * Tests of the home screen's banner and category product pages, paging and pull-to-refresh, search
 * and its history, product detail, and the material download path, all run against
 * TestEnv.backend. home() goes through the launcher to the visible HomePageFragment. Each later
 * screen is a new PublicActivity built by next() from the intent the previous one started.
 * loaded() waits for a ListFragment page to fill and returns its live adapter data. The download
 * tests log in through loginAs, and makeVip also pays a VIP order. They then check the app's media
 * inserts and the operation log the backend records.
 */
package com.ralmetro.tiantian.video.home

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.find
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.productvideo.answerTip
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.homepage.detail.ProductDetailFragment
import com.ralmetro.tiantian.video.ui.homepage.download.DownLoadFragment
import com.ralmetro.tiantian.video.ui.homepage.download.DownloadAdapter
import com.ralmetro.tiantian.video.ui.homepage.download.DownloadDialog
import com.ralmetro.tiantian.video.ui.homepage.item.HomePageItemFragment
import com.ralmetro.tiantian.video.ui.homepage.product.ProductFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import com.ralmetro.tiantian.video.ui.search.result.SearchResultNewFragment
import com.ralmetro.tiantian.video.waitFor
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeProductsTest {
    @Before
    fun setUp() {
        // The backend property is read only for its effect on TestEnv, before any screen starts.
        TestEnv.backend
        // The home banner's video page plays through MediaPlayer: give every source a length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    @After
    fun tearDown() = closeScreens()

    private fun home(): Pair<PublicActivity, HomePageFragment> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.dialog<PrivacyPolicyFragment>()?.requireDialog()?.findViewById<TextView>(R.id.nextBtn)?.performClick()
        idle()
        val main = startNext(launcher, PublicActivity::class.java)
        val tabs = main.shown<MainFragment>().childFragmentManager
        // The wait is needed because the main screen attaches its tab fragments through its child
        // manager after it starts.
        waitFor(what = "home") { tabs.fragments.any { it is HomePageFragment && it.isVisible } }
        return main to tabs.fragments.filterIsInstance<HomePageFragment>().single()
    }

    /**
     * Reading nextStartedActivity removes the intent, so each call builds the next screen in
     * order. The controller is returned so that callers can pause and resume it.
     */
    private fun next(from: Activity): ActivityController<PublicActivity> =
        Robolectric.buildActivity(PublicActivity::class.java, shadowOf(from).nextStartedActivity).setup()

    private fun <T> loaded(page: Fragment): List<T> {
        // The cast is unchecked: a page whose rows are not T fails only when the caller uses them.
        @Suppress("UNCHECKED_CAST") val list = page as ListFragment<*, *, T>
        waitFor(what = "list of $page") { list.isAdded && list.mAdapter.data.isNotEmpty() }
        // The returned list is the adapter's own data, so later loads change what the caller
        // holds.
        return list.mAdapter.data
    }

    /**
     * The search finds the first TextView under root whose text matches exactly, and !! fails when
     * none does.
     */
    private fun tab(root: View, text: String) = root.find(TextView::class.java) { it.text.toString() == text }!!

    private fun clickRow(list: RecyclerView, position: Int) {
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun homeShowsBannerAndProductsByCategory() {
        val (main, home) = home()
        val b = home.binding
        // Three banner items and a pager adapter show that both the banner and the category list
        // have loaded.
        waitFor(what = "banner and types") { b.banner.realCount == 3 && b.viewPager.adapter != null }
        // The tab layout's first child is the strip holding one TextView per category, in the
        // asserted order.
        val strip = b.tablayout.getChildAt(0) as ViewGroup
        assertEquals(listOf("全部", "美妆护肤", "食品饮料", "家居日用", "服饰鞋包", "数码家电"),
            (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })
        val pages = b.viewPager.adapter as FragmentStatePagerAdapter
        assertEquals(20, loaded<ProductEntity>(pages.getItem(0)).size)
        tab(b.tablayout, "食品饮料").performClick()
        // One second of clock lets the pager finish switching pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 食品饮料 is the third tab, so the pager is on index 2.
        assertEquals(2, b.viewPager.currentItem)
        val food = loaded<ProductEntity>(pages.getItem(2))
        assertEquals(listOf("1003", "1004"), food.map { it.id })
        screenshot(main.window.decorView, "home_food")
        val row = (pages.getItem(2) as HomePageItemFragment).mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("每日坚果混合装 30袋 早餐营养零食", row.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("销量2万+", row.findViewById<TextView>(R.id.tv_sales).text)
        // The estimate is price × commission: 69.00 × 20% = 13.80, as the detail test shows for
        // the same product.
        assertEquals("预估赚¥13.80", row.findViewById<TextView>(R.id.tv_make).text)
    }

    @Test
    fun pullRefreshEndsAtRestAndLoadMoreAppendsThePage() {
        val (main, home) = home()
        val b = home.binding
        waitFor(what = "types") { b.viewPager.adapter != null }
        tab(b.tablayout, "数码家电").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 数码家电 is the sixth tab, so its page is index 5.
        val page = (b.viewPager.adapter as FragmentStatePagerAdapter).getItem(5) as HomePageItemFragment
        // The first page is 20 products, 1007 to 1026, and the second page adds only 1027.
        val first = (1007..1026).map { "$it" }
        assertEquals(first, loaded<ProductEntity>(page).map { it.id })
        fun scrollToEnd() {
            // Scrolling to the last row triggers load more, which appends rather than replaces.
            page.mRecyclerView.scrollToPosition(page.mAdapter.itemCount - 1)
            waitFor(what = "page 2") { page.mAdapter.data.size > 20 }
            assertEquals(first + "1027", page.mAdapter.data.map { it.id })
        }
        scrollToEnd()

        page.mRecyclerView.scrollToPosition(0)
        idle()
        // The refresh is started from the top. Each poll advances the clock 100 ms until the
        // header returns to None and the list is back to one page of 20.
        page.mRefreshLayout.autoRefresh()
        waitFor(what = "refresh to end") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.mRefreshLayout.state == RefreshState.None && page.mAdapter.data.size == 20
        }
        assertEquals(first, page.mAdapter.data.map { it.id })
        screenshot(main.window.decorView, "home_refreshed")
        // A second load more after the refresh must give the same 21 ids, which shows that the
        // refresh reset paging to page 1.
        scrollToEnd()
    }

    @Test
    fun searchRefusesEmptyKeywordFindsProductsAndKeepsHistory() {
        val (main, home) = home()
        home.binding.ivSearch.performClick()
        idle()
        val searchCtl = next(main)
        val searchActivity = searchCtl.get()
        val search = searchActivity.shown<SearchFragment>()
        val history = search.binding.mHistoryRecyclerView

        search.binding.serachBtn.performClick()
        idle()
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast())
        // An empty keyword shows a toast and opens no result screen.
        assertNull(shadowOf(searchActivity).nextStartedActivity)

        fun find(keyword: String, ime: Boolean = false): SearchResultNewFragment {
            search.binding.editSearch.setText(keyword)
            // Both the search button and the keyboard's search action must open results.
            if (ime) search.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) else search.binding.serachBtn.performClick()
            idle()
            return next(searchActivity).get().shown()
        }
        val result = find("面膜")
        assertEquals("面膜", result.binding.tvSearch.text.toString())
        assertEquals(listOf("1001"), loaded<ProductEntity>(result).map { it.id })
        screenshot(result.requireActivity().window.decorView, "search_result")
        find("坚果", ime = true)
        val none = find("火星车")
        // A search with no matches shows a non-empty text in the empty view and no rows.
        waitFor(what = "empty result") { none.mEmptyView.find(TextView::class.java) { it.isShown && it.text.isNotEmpty() } != null }
        assertTrue(none.mAdapter.data.isEmpty())
        // Searching 面膜 again must not add a second history entry, which leaves three entries in
        // the asserted order.
        find("面膜")

        // Resuming the search screen makes it reload the history list.
        searchCtl.pause().resume()
        idle()
        assertEquals(listOf("面膜", "坚果", "火星车"), (0 until history.adapter!!.itemCount).map {
            (history.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_label)).text.toString()
        })
        screenshot(searchActivity.window.decorView, "search_history")
        clickRow(history, 1)
        assertEquals("坚果", next(searchActivity).get().shown<SearchResultNewFragment>().binding.tvSearch.text.toString())

        search.binding.ivDelete.performClick()
        idle()
        // Clearing the history asks for confirmation first. After OK the list is empty, and a
        // second delete only shows a toast.
        searchActivity.dialog<TipFragment>()!!.requireDialog().findViewById<TextView>(R.id.okBtn).performClick()
        idle()
        assertEquals(0, history.adapter!!.itemCount)
        search.binding.ivDelete.performClick()
        idle()
        assertEquals("历史搜索为空", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productDetailsShowPicturesPriceShopAndScores() {
        val app = RuntimeEnvironment.getApplication()
        // The download screen is opened directly for product 1004 from the application context,
        // and then built from that intent.
        PublicActivity.start(app, DownLoadFragment::class.java, "productId" to "1004", "productUrl" to "")
        val download = Robolectric.buildActivity(PublicActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        download.shown<DownLoadFragment>().binding.tvProductDetail.performClick()
        idle()
        val detail = next(download).get().shown<ProductDetailFragment>()
        val b = detail.binding
        waitFor(what = "product detail") { b.tvProduct.text.isNotEmpty() }
        assertEquals("每日坚果混合装 30袋 早餐营养零食", b.tvProduct.text.toString())
        // The values are price, commission rate, estimated earning, sales, shop, rating, and
        // banner position out of 3.
        assertEquals(listOf("69.00", "20%", "13.80", "2万+", "果仁先生旗舰店", "96%", "1/3"),
            listOf(b.tvPrice, b.tvCommission, b.tvMake, b.tvScale, b.tvStoreName, b.tvEvaluate, b.tvNum).map { it.text.toString() })
        assertEquals(3, b.banner.realCount)
        // The wait lasts until at least one visible banner image has a drawable, meaning a picture
        // has actually loaded.
        waitFor(what = "pictures") { b.banner.find(ImageView::class.java) { it.isShown && it.drawable != null } != null }
        assertEquals(2, b.mRecyclerView.adapter!!.itemCount)
        screenshot(detail.requireActivity().window.decorView, "product_detail")
    }

    private fun makeVip(phone: String) {
        loginAs(phone)
        runBlocking {
            ApiFactory.apiService.addParentCode(mapOf("code" to "P00102001"))
            // Meal "101" is paid right away through the backend, which makes the member a VIP for
            // the download tests.
            TestEnv.backend.payOrder(ApiFactory.apiService.createOrder(mapOf("vipMealId" to "101")).data.paySn!!)
        }
    }

    /** Home 下载素材 → the product tabs, with the 全部 page loaded. */
    private fun productTabs(): Pair<PublicActivity, HomePageItemFragment> {
        val (main, home) = home()
        home.binding.materialLayout.performClick()
        idle()
        val products = next(main).get()
        val tabs = products.shown<ProductFragment>().binding
        waitFor(what = "product types") { tabs.viewPager.adapter != null }
        val all = (tabs.viewPager.adapter as FragmentStatePagerAdapter).getItem(0) as HomePageItemFragment
        // Waiting for the 全部 page to fill means its first row exists before a caller clicks it.
        loaded<ProductEntity>(all)
        idle()
        return products to all
    }

    /** The material screen of the first product, with its first type's materials loaded. */
    private fun materialsOfFirstProduct(): Pair<PublicActivity, DownLoadFragment> {
        val (products, all) = productTabs()
        // For a logged-in member, a product row's button reads 下载素材.
        assertEquals("下载素材", all.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_onkey).text)
        screenshot(products.window.decorView, "products_download")
        clickRow(all.mRecyclerView, 0)
        val activity = next(products).get()
        val page = activity.shown<DownLoadFragment>()
        // The wait lasts until the first type's materials are in the grid.
        waitFor(what = "materials") { (page.binding.mRecyclerView.adapter?.itemCount ?: 0) > 0 }
        return activity to page
    }

    @Test
    fun vipMemberDownloadsChosenMaterialsToTheGallery() {
        makeVip("13800090201")
        // Write storage permission is granted so the download can save to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, page) = materialsOfFirstProduct()
        val b = page.binding
        clickRow(b.mRecyclerView, 0)
        // Switching to the second type tab replaces the grid, so the wait checks that every item
        // belongs to type "2".
        clickRow(b.mTabListView, 1)
        waitFor(what = "second type") { (b.mRecyclerView.adapter as DownloadAdapter).data.run { isNotEmpty() && all { it.productLensTypeId == "2" } } }
        // The tab label counts the one selection made in that type.
        assertTrue(tab(b.mTabListView, "开箱展示(1)").isShown)
        clickRow(b.mRecyclerView, 1)
        // The total counts selections across types: one from each type gives 2个.
        assertEquals("2个", b.tvSelectNum.text.toString())
        screenshot(activity.window.decorView, "download_material")

        b.nextBtn.performClick()
        // Cancelling the tip must not open the download dialog; only a confirmed second try does.
        activity.answerTip(ok = false)
        assertNull(activity.dialog<DownloadDialog>())
        b.nextBtn.performClick()
        activity.answerTip(ok = true)
        val dialog = activity.dialog<DownloadDialog>()!!
        // The OK button appears once every chosen material has been saved.
        waitFor(what = "downloads") { dialog.binding.tvOk.isShown }
        screenshot(dialog.requireDialog().window!!.decorView, "download_dialog")
        // Each downloaded material adds one row to the video media collection, so two selections
        // give two inserts.
        val saved = shadowOf(activity.contentResolver).insertStatements.filter { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI }
        assertEquals(2, saved.size)
        dialog.binding.tvOk.performClick()
        waitFor(what = "finish") { activity.isFinishing }
        // IDs are compared as strings because the log's memberId and the member's id may not share
        // a type.
        val log = TestEnv.backend.operateLogs().last { "${it["memberId"]}" == TestEnv.backend.member("13800090201")!!["id"] }
        assertEquals("1001", log["productId"])
        // The log records the product and the ids of both chosen materials.
        assertEquals("[100101,100104]", log["materialIds"])
    }

    @Test
    fun materialDownloadIsRefusedWithoutLoginOrVip() {
        val (products, all) = productTabs()
        // A logged-out user who taps a row gets a VIP dialog in the page's child manager, and no
        // screen opens.
        clickRow(all.mRecyclerView, 0)
        assertTrue(all.childFragmentManager.fragments.any { it is VipDialogFragment })
        assertNull(shadowOf(products).nextStartedActivity)

        loginAs("13800090202")
        val (activity, page) = materialsOfFirstProduct()
        // With nothing selected, the next button only shows a toast.
        page.binding.nextBtn.performClick()
        idle()
        assertEquals("请选择素材", ShadowToast.getTextOfLatestToast())
        clickRow(page.binding.mRecyclerView, 0)
        page.binding.nextBtn.performClick()
        // A logged-in member who is not a VIP sees the VIP dialog instead of the confirm tip or
        // the download dialog, and the backend logs nothing for them.
        waitFor(what = "VIP dialog") { activity.dialog<VipDialogFragment>() != null }
        assertNull(activity.dialog<TipFragment>())
        assertNull(activity.dialog<DownloadDialog>())
        assertTrue(TestEnv.backend.operateLogs().none { "${it["memberId"]}" == TestEnv.backend.member("13800090202")!!["id"] })
    }
}
