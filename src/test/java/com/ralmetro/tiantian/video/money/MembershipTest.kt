package com.ralmetro.tiantian.video.money

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.bannerVideoPlays
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.ApiService
import com.ralmetro.tiantian.video.net.model.HttpBaseResult
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.startNext
import com.ralmetro.tiantian.video.ui.dialog.CouponFragment
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipSuccessFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.mine.vip.record.RecordFragment
import com.ralmetro.tiantian.video.ui.settings.invite.AddInviteFragment
import com.ralmetro.tiantian.video.waitFor
import com.ralmetro.tiantian.video.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** A phone screen: screenshots of 1080 x 1920 px show 360 x 640 dp. */
const val PHONE = "w360dp-h640dp-xxhdpi"

/** Launcher → consent → main screen → the 我的 tab, with the logged-in member's profile shown. */
fun openMine(phone: String): Pair<PublicActivity, MineFragment> {
    // Set before launch, so the home banner's video page can play once the main screen appears.
    bannerVideoPlays()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    // This helper expects a first launch: the consent dialog must be showing, or the !! fails.
    launcher.dialog<PrivacyPolicyFragment>()!!.requireDialog().findViewById<TextView>(R.id.nextBtn).performClick()
    idle()
    val main = startNext(launcher, PublicActivity::class.java)
    // The bar's third child holds the tab buttons, and the button at index 2 is the 我的 tab.
    val tabs = main.shown<MainFragment>().binding.navigationBar.getChildAt(2) as LinearLayout
    tabs.getChildAt(2).performClick()
    idle()
    val mine = main.shown<MainFragment>().childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    // Waits until the tab has loaded this member's profile, so later screens see the logged-in
    // member.
    waitFor(what = "profile") { mine.userEntity?.mobile == phone }
    return main to mine
}

/** Clicks [view] and starts the screen it asks for; the controller lets a test pause and resume it. */
fun open(view: View, from: Activity): ActivityController<PublicActivity> {
    view.performClick()
    // Runs the click's work on the main looper, so the started intent is recorded before it is
    // read.
    idle()
    val intent: Intent = shadowOf(from).nextStartedActivity
    // Returns the controller rather than the activity, so a test can drive the screen's lifecycle.
    return Robolectric.buildActivity(PublicActivity::class.java, intent).setup()
}

/** One of the app's own API calls, as the member logged in last; it must succeed. */
fun <T> api(call: suspend ApiService.() -> HttpBaseResult<T>): T? =
    runBlocking { ApiFactory.apiService.call() }.also { check(it.status) { it.message } }.data

/** Draws a dialog at the width its window asks for (or 90% of the phone's width). */
fun shot(dialog: DialogFragment, name: String) {
    val root = dialog.requireDialog().window!!.decorView
    // MATCH_PARENT and WRAP_CONTENT are negative, so either one falls back to 972 px, which is 90%
    // of 1080.
    val w = dialog.requireDialog().window!!.attributes.width.takeIf { it > 0 } ?: 972
    // The height is AT_MOST 1920, so the bitmap is only as tall as the dialog's content.
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    val h = root.measuredHeight
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    root.layout(0, 0, w, h)
    root.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The dialog's confirm button. */
fun TipFragment.ok() = requireDialog().findViewById<TextView>(R.id.okBtn).performClick()

/** The visible texts of one row, in layout order. */
fun RecyclerView.texts(row: Int): List<String> {
    // Measuring and laying out at phone width binds the visible rows.
    // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    val out = ArrayList<String>()
    fun walk(v: View) {
        // Collects depth-first in child order and skips hidden or gone text.
        if (v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(findViewHolderForAdapterPosition(row)!!.itemView)
    return out
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PHONE)
class MembershipTest {
    /**
     * A getter, so every use reads the single TestEnv backend.
     */
    private val backend get() = TestEnv.backend

    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun tearDown() = closeScreens()

    private fun vipScreen(phone: String): Pair<PublicActivity, VipFragment> {
        val (main, mine) = openMine(phone)
        val act = open(mine.binding.tvVip, main).get()
        val vip = act.shown<VipFragment>()
        // Waits for both payment methods and at least one coupon row, since the tests tap payment
        // row 1 and coupon rows.
        waitFor(what = "plans and payment methods") { vip.binding.payListView.adapter!!.itemCount == 2 && vip.binding.couponListView.adapter!!.itemCount > 0 }
        return act to vip
    }

    /**
     * The tip is a child of VipFragment, not of the activity. The result is null when no tip is
     * shown.
     */
    private fun tip(vip: VipFragment) = vip.childFragmentManager.fragments.filterIsInstance<TipFragment>().singleOrNull()

    /** Buys the selected plan, agreeing to the terms when asked; returns the order the backend made. */
    private fun order(vip: VipFragment, phone: String): Map<String, Any?> {
        // Counting first keeps an older order of this member from being taken for the new one.
        val before = backend.orders(phone).size
        vip.binding.bottomLayout.performClick()
        idle()
        // The terms tip is answered only if it appears.
        tip(vip)?.ok()
        // Waits until a new order exists and its paymentCode is filled in, that is, once the app
        // has handed it to the chosen wallet.
        waitFor(what = "order sent to the wallet") { backend.orders(phone).size > before && backend.orders(phone).last()["paymentCode"] != "" }
        return backend.orders(phone).last()
    }

    /** WeChat, once the order is paid, answers the app's WXPayEntryActivity as its SDK does. */
    private fun weChatReturnsPaid(from: Activity) {
        val app = RuntimeEnvironment.getApplication()
        // The bundle carries a default PayResp plus the token key. MMessageActV2.send delivers it
        // as an activity start, which startNext then builds. The one-second idle lets the
        // activity's delayed work run.
        val extras = Bundle().also { PayResp().toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; content = "weixin://sendresp"; bundle = extras
        })
        startNext(from, WXPayEntryActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun buyVipWithACouponBecomesVipOnlyOnceTheOrderIsPaid() {
        // Each test uses its own phone number, so orders and member records on the shared backend
        // do not mix between tests.
        val phone = "13800035001"
        loginAs(phone)
        // An inviter is bound first. Without one, buying ends at the no-inviter prompt, as the
        // last test shows.
        api { addParentCode(mapOf("code" to "P00102002")) }
        val (act, vip) = vipScreen(phone)
        val coupons = act.dialog<CouponFragment>()!!
        shot(coupons, "coupon_popup")
        // Closes the coupon popup, then picks coupon row 1, which brings the price to 169.
        coupons.binding.submitBtn.performClick()
        vip.binding.couponListView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        screenshot(act.window.decorView, "vip")
        // The unit and the button text are read together, because the price is split across the
        // two views.
        assertEquals("立即购买  ¥ 169", vip.binding.tvUnit.text.toString() + vip.binding.nextBtn.text)

        val order = order(vip, phone)
        assertEquals(listOf("102", "169.00", false, "wechat_app"), listOf(order["mealId"], order["orderAmount"], order["paid"], order["paymentCode"]))
        // An order sent to the wallet but not yet paid leaves the member at vipLv 0, and the
        // header still says they are not VIP.
        assertEquals(0, backend.member(phone)!!["vipLv"])
        assertEquals("您还不是我们的VIP会员~", vip.binding.tvVipEndTime.text.toString())

        // The backend marks the order paid before WeChat's answer arrives, so the app's refresh
        // after the answer sees the member as VIP.
        backend.payOrder(order["paySn"] as String)
        weChatReturnsPaid(act)
        waitFor(what = "VIP header") { vip.binding.tvVipEndTime.text.startsWith("VIP到期时间：") }
        shot(act.dialog<VipSuccessFragment>()!!, "vip_success")
        // The header's date must equal the end date the backend stored for the member.
        assertEquals("VIP到期时间：${backend.member(phone)!!["vipEndTimeStr"]}", vip.binding.tvVipEndTime.text.toString())
    }

    @Test
    fun monthlyPlanWithACouponShowsWhatTheOrderCharges() {
        val phone = "13800035003"
        loginAs(phone)
        api { addParentCode(mapOf("code" to "P00102002")) }
        val (act, vip) = vipScreen(phone)
        act.dialog<CouponFragment>()!!.binding.submitBtn.performClick()
        // Choosing the monthly plan in row 0 narrows the coupon list to the single coupon that
        // fits it.
        vip.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
        waitFor(what = "the monthly plan's coupon") { vip.binding.couponListView.adapter!!.itemCount == 1 }
        screenshot(act.window.decorView, "vip_monthly")
        val monthly = vip.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The plan row's two price texts as shown.
        assertEquals(listOf("39.9", "¥68"), listOf(R.id.tvDaysPrice, R.id.tv_price).map { monthly.findViewById<TextView>(it).text.toString() })
        assertEquals("立即购买  ¥ 29.9", vip.binding.tvUnit.text.toString() + vip.binding.nextBtn.text)
        // The order's amount 29.90 matches the 29.9 shown on the button.
        assertEquals(listOf("101", "29.90"), order(vip, phone).let { listOf(it["mealId"], it["orderAmount"]) })
    }

    @Test
    fun alipayWithoutTheWalletAppLeavesTheOrderUnpaid() {
        val phone = "13800035002"
        loginAs(phone)
        api { addParentCode(mapOf("code" to "P00102002")) }
        val (act, vip) = vipScreen(phone)
        // Payment row 1 is the Alipay method, as the asserted paymentCode alipay_app confirms.
        vip.binding.payListView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val order = order(vip, phone)
        // With no wallet app in the test device, the app reports 支付取消 as a toast.
        waitFor(what = "Alipay's answer") { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertEquals(listOf(false, "alipay_app"), listOf(order["paid"], order["paymentCode"]))
        assertEquals(0, backend.member(phone)!!["vipLv"])
        // Two seconds of clock time let any delayed success dialog appear before asserting that
        // there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(act.dialog<VipSuccessFragment>())
    }

    @Test
    fun vipRecordsListThePaidOrders() {
        val phone = "13800036001"
        loginAs(phone)
        api { addParentCode(mapOf("code" to "P00102002")) }
        // The order for plan 103 is created and paid through the API before the screen opens, so
        // the records list has exactly one row.
        backend.payOrder(api { createOrder(mapOf("vipMealId" to "103", "couponId" to "")) }!!.paySn!!)
        val (act, vip) = vipScreen(phone)
        val records = open(vip.binding.tvBuyRecord, act).get()
        val list = records.shown<RecordFragment>().binding.mRecyclerView
        waitFor(what = "records") { list.adapter!!.itemCount == 1 }
        screenshot(records.window.decorView, "records")
        val row = list.texts(0)
        // The purchase date depends on when the test runs, so that text is filtered out.
        assertEquals(listOf("永久会员", "￥399.00", "支付方式：微信支付", "截止日期：终身"), row.filter { !it.startsWith("购买日期：") })
    }

    @Test
    fun noInviterOpensAddInviteWhereOnlyAnExistingCodeBinds() {
        val phone = "13800037001"
        loginAs(phone)
        val (act, vip) = vipScreen(phone)
        // With no inviter bound, accepting the terms tip leads to a second tip with the no-inviter
        // text, and no order is created.
        vip.binding.bottomLayout.performClick()
        idle()
        tip(vip)!!.ok()
        val noInviter = vip.getString(R.string.no_superior_content)
        waitFor(what = "no-inviter prompt") { tip(vip)?.requireDialog()?.findViewById<TextView>(R.id.tv_content)?.text == noInviter }
        assertEquals(emptyList<Any>(), backend.orders(phone))
        // The no-inviter tip's OK button opens AddInviteFragment.
        val addAct = open(tip(vip)!!.requireDialog().findViewById(R.id.okBtn), act).get()
        val add = addAct.shown<AddInviteFragment>()
        // Waits until the cached user has pid "0" and the add form is visible.
        waitFor(what = "add form") { UserGlobalManager.getUser()?.pid == "0" && add.binding.addInviteLayout.visibility == View.VISIBLE }
        screenshot(addAct.window.decorView, "add_invite")

        // An unknown code is refused with a toast, and the member's pid stays "0".
        add.binding.etInvite.setText("P09999999")
        add.binding.nextBtn.performClick()
        waitFor(what = "refusal") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        assertEquals("0", backend.member(phone)!!["pid"])

        // A known code binds: the inviter's details are shown and the backend stores it as
        // parentCode.
        add.binding.etInvite.setText("P00102002")
        add.binding.nextBtn.performClick()
        waitFor(what = "inviter") { add.binding.inviteLayout.visibility == View.VISIBLE }
        screenshot(addAct.window.decorView, "inviter")
        assertEquals(listOf("昵称：小鹿种草", "邀请码：P00102002"), listOf(add.binding.tvNickName.text.toString(), add.binding.tvInviteCode.text.toString()))
        assertEquals("P00102002", backend.member(phone)!!["parentCode"])
        // Once the add screen is closed, buying succeeds and creates an unpaid order.
        addAct.finish()
        assertEquals(false, order(vip, phone)["paid"])
    }
}
