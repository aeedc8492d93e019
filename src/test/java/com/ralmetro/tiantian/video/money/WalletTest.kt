/*
 * These tests cover the wallet screens: the balance and totals, withdrawal to a bound Alipay
 * account, income and transaction lists with a date filter, the referral lists, binding and
 * unbinding payout accounts and platform sign-ins, and the invite QR code. They reuse openMine,
 * open, api, shot, texts and PHONE from MembershipTest.kt. Platform sign-ins are answered by
 * values the test sets on UMShareAPI, DouYinOpenApi and KwaiAuthAPI before clicking, and @After
 * resets those values to null.
 */
package com.ralmetro.tiantian.video.money

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.kwai.auth.KwaiAuthAPI
import com.ralmetro.tiantian.video.TestEnv
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.closeScreens
import com.ralmetro.tiantian.video.dialog
import com.ralmetro.tiantian.video.douyinapi.DouYinEntryActivity
import com.ralmetro.tiantian.video.idle
import com.ralmetro.tiantian.video.loginAs
import com.ralmetro.tiantian.video.screenshot
import com.ralmetro.tiantian.video.shown
import com.ralmetro.tiantian.video.ui.dialog.SelectTimeDialog
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.mine.code.QrcodeFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.WalletFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.invite.InviteFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.profit.ProfitFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.transaction.TransactionFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.withdrawal.WithdrawalFragment
import com.ralmetro.tiantian.video.ui.settings.empower.EmpowerFragment
import com.ralmetro.tiantian.video.ui.settings.empower.aliauth.AliAuthFragment
import com.ralmetro.tiantian.video.waitFor
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PHONE)
class WalletTest {
    /**
     * This reads TestEnv.backend on each use, just as MembershipTest does.
     */
    private val backend get() = TestEnv.backend

    @Before
    fun setUp() {
        TestEnv.backend
    }

    @After
    fun signInsCancelAgain() {
        closeScreens()
        // These values are static, so a profile or code set in one test would otherwise still
        // answer clicks in the next test.
        UMShareAPI.setProfile(null)
        DouYinOpenApi.setAuthCode(null)
        KwaiAuthAPI.setAuthCode(null)
    }

    private fun wallet(phone: String): Pair<PublicActivity, WalletFragment> {
        val (main, mine) = openMine(phone)
        val act = open(mine.binding.tvWallet, main).get()
        val wallet = act.shown<WalletFragment>()
        // The wallet values load asynchronously, and a non-null wallet value means the request has
        // finished.
        waitFor(what = "wallet") { wallet.mViewModel.walletLiveData.value != null }
        return act to wallet
    }

    /**
     * single() fails unless exactly one TipFragment is attached.
     */
    private fun tip(f: androidx.fragment.app.Fragment) = f.childFragmentManager.fragments.filterIsInstance<TipFragment>().single()

    @Test
    fun withdrawalNeedsABoundAlipayAccountAndStaysWithinTheBalance() {
        val phone = "13800038001"
        loginAs(phone)
        val (walletAct, wallet) = wallet(phone)
        screenshot(walletAct.window.decorView, "wallet")
        // Balance, total, settled and pending amounts are checked in that order; 191.37 + 11.97 =
        // 203.34.
        assertEquals(listOf("128.50", "203.34", "191.37", "11.97"), listOf(wallet.binding.tvBalance, wallet.binding.tvTotalMoney,
            wallet.binding.tvSettledMoney, wallet.binding.tvWaitMoney).map { it.text.toString() })

        val withdrawal = open(wallet.binding.tvWithdrawal, walletAct)
        val w = withdrawal.get().shown<WithdrawalFragment>()
        waitFor(what = "balance") { w.binding.tvTotalPrice.text == "128.50" }
        // Alipay is selected first. Without a bound account, the withdrawal is refused before any
        // amount check.
        w.binding.aliLayout.performClick()
        w.binding.etMoney.setText("100")
        w.binding.nextBtn.performClick()
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast())

        // The withdrawal screen's setting link opens the empower screen, and from there the Alipay
        // binding form opens.
        val empowerAct = open(w.binding.tvWithSet, withdrawal.get()).get()
        val aliAct = open(empowerAct.shown<EmpowerFragment>().binding.tvAuthAli, empowerAct).get()
        val ali = aliAct.shown<AliAuthFragment>()
        ali.binding.etAccount.setText("zhangsan@example.com")
        ali.binding.etName.setText("张三")
        screenshot(aliAct.window.decorView, "ali_auth")
        ali.binding.nextBtn.performClick()
        // The binding form finishes itself once the account is saved.
        waitFor(what = "account saved") { aliAct.isFinishing }
        waitFor(what = "bound") { empowerAct.shown<EmpowerFragment>().binding.tvAliNickName.text == "已绑定" }
        empowerAct.finish()
        // Pausing and resuming makes the withdrawal screen load the newly bound account again.
        withdrawal.pause().resume()
        waitFor(what = "account shown") { w.binding.aliWithTitle.text == "支付宝(张三)" }
        screenshot(withdrawal.get().window.decorView, "withdrawal")

        w.binding.etMoney.setText("500")
        w.binding.nextBtn.performClick()
        // 500 is larger than the 128.50 balance, so the request is refused.
        waitFor(what = "refusal") { ShadowToast.getTextOfLatestToast() == "提现金额不能大于可提现余额" }
        w.binding.tvAll.performClick()
        // Withdraw-all fills only the whole part of 128.50, so 0.50 remains, which the wallet
        // shows afterwards.
        assertEquals("128", w.binding.etMoney.text.toString())
        w.binding.nextBtn.performClick()
        waitFor(what = "applied") { w.childFragmentManager.fragments.any { it is TipFragment } }
        shot(tip(w), "withdrawal_done")
        waitFor(what = "wallet refreshed") { wallet.binding.tvBalance.text == "0.50" }
        tip(w).ok()
        // Confirming the success tip closes the withdrawal screen.
        assertEquals(true, withdrawal.get().isFinishing)
    }

    @Test
    fun incomeCanBeNarrowedToDatesAndWithdrawalsAreListed() {
        val phone = "13800039001"
        loginAs(phone)
        // An Alipay account is bound and a withdrawal of 20 is filed through the API, so the
        // transactions list starts with one pending row.
        api { saveMemberbank(mapOf("memberbankNo" to "lisi@example.com", "memberbankTruename" to "李四", "memberbankType" to "1")) }
        api { addWithdrawLog(mapOf("amount" to "20", "bankType" to "1", "paymentCode" to "alipay_app")) }
        val (walletAct, wallet) = wallet(phone)

        val profitAct = open(wallet.binding.tvProfitDetail, walletAct).get()
        val profit = profitAct.shown<ProfitFragment>()
        // Four income rows exist before filtering.
        waitFor(what = "income") { profit.mAdapter.data.size == 4 }
        screenshot(profitAct.window.decorView, "income")
        assertEquals(listOf("好友开通「年度会员」奖励", "￥59.70", "已结算"), profit.mRecyclerView.texts(0).filter { !it.contains("时间") })
        profit.binding.tvSelect.performClick()
        idle()
        val select = profitAct.dialog<SelectTimeDialog>()!!
        // The start date is seven days before the device's current date, so the filter follows
        // when the test runs.
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        select.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(weekAgo[Calendar.YEAR], weekAgo[Calendar.MONTH], weekAgo[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        shot(select, "select_time")
        select.binding.tvOk.performClick()
        // The filter from a week ago leaves three of the four income rows.
        waitFor(what = "last week's income") { profit.mAdapter.data.size == 3 }

        val tranAct = open(wallet.binding.tvTransactionDetail, walletAct).get()
        val tran = tranAct.shown<TransactionFragment>()
        waitFor(what = "withdrawals") { tran.mAdapter.data.size == 1 }
        screenshot(tranAct.window.decorView, "withdrawals")
        // The row shows -20.00, the amount filed above, with pending status.
        assertEquals(listOf("支付宝提现，待审核", "-20.00", "待审核"), tran.mRecyclerView.texts(0).filter { !it.contains("时间") })
    }

    @Test
    fun referralsOfTodayAndOfAllTime() {
        val phone = "13800040001"
        loginAs(phone)
        val (walletAct, wallet) = wallet(phone)
        // Today's and all-time referral counts are checked together with their bought and
        // not-bought breakdowns.
        assertEquals(listOf("1", "3", "已购买：1 未购买：0", "已购买：2 未购买：1"), listOf(wallet.binding.tvInviteNum, wallet.binding.tvTotalInviteNum,
            wallet.binding.todayNum, wallet.binding.totalNum).map { it.text.toString() })
        // Each button is paired with its expected row count, and the count also picks the expected
        // title: 1 means today and 3 means all time.
        for ((button, rows) in listOf(wallet.binding.ivTodayInvite to 1, wallet.binding.ivTotalInvite to 3)) {
            val act = open(button, walletAct).get()
            val list = act.shown<InviteFragment>()
            waitFor(what = "referrals") { list.mAdapter.data.size == rows }
            screenshot(act.window.decorView, "referrals_$rows")
            assertEquals(if (rows == 1) "今日推荐" else "总推荐", list.binding.mTitleBar.titleView.text.toString())
            // The date filter is visible only on the all-time list.
            assertEquals(rows == 3, list.binding.tvSelect.visibility == View.VISIBLE)
            assertEquals("昵称：爱购物的小王", list.mRecyclerView.texts(0)[0])
        }
    }

    @Test
    fun payoutAccountsAndPlatformsAreBoundAndUnbound() {
        val phone = "13800041001"
        loginAs(phone)
        api { saveMemberbank(mapOf("memberbankNo" to "wangwu@example.com", "memberbankTruename" to "王五", "memberbankType" to "1")) }
        val (main, mine) = openMine(phone)
        val act = open(mine.binding.tvEmpower, main).get()
        val f = act.shown<EmpowerFragment>()
        val e = f.binding
        // The test waits until the Alipay binding and both platform statuses have loaded.
        waitFor(what = "accounts") { e.tvAliNickName.text == "已绑定" && f.mViewModel.tiktokAuthLiveData.value != null && f.mViewModel.ksAuthLiveData.value != null }
        assertEquals(listOf("未授权(点击授权)", "未授权(点击授权)"), listOf(e.tvTiktokAuthStatus.text.toString(), e.tvKsAuthStatus.text.toString()))

        // The WeChat profile must be set before the click that asks for it.
        UMShareAPI.setProfile(mapOf("openid" to "wx-open-41", "unionid" to "wx-union-41", "name" to "微信王五", "iconurl" to "", "gender" to "1"))
        e.tvAuthWx.performClick()
        DouYinOpenApi.setAuthCode("douyin-41")
        e.tiktokAuthLayout.performClick()
        idle()
        // The Douyin answer arrives through DouYinEntryActivity, which is built from the intent
        // that the click started.
        Robolectric.buildActivity(DouYinEntryActivity::class.java, shadowOf(act).nextStartedActivity).setup()
        KwaiAuthAPI.setAuthCode("kwai-41")
        e.ksAuthLayout.performClick()
        waitFor(what = "all bound") { e.tvWxNickName.text == "微信王五" && e.tvTiktokAuthStatus.text == "已授权(点击解绑)" && e.tvKsAuthStatus.text == "已授权(点击解绑)" }
        screenshot(act.window.decorView, "empower")

        e.tvAliNickName.performClick()
        idle()
        // Unbinding Alipay and Douyin each ask for confirmation through a tip.
        tip(f).ok()
        waitFor(what = "Alipay unbound") { e.tvAliNickName.text == "未绑定" }
        e.tiktokAuthLayout.performClick()
        idle()
        tip(f).ok()
        waitFor(what = "Douyin unbound") { e.tvTiktokAuthStatus.text == "未授权(点击授权)" }
        // After unbinding Alipay (type 1), only the type 2 account remains in the list.
        assertEquals(listOf(2), api { getMemberbankList() }!!.map { it.memberbankType })
    }

    @Test
    fun inviteQrCodeCarriesTheInvitationLinkAndIsSharedAndSaved() {
        val phone = "13800042001"
        loginAs(phone)
        val (main, mine) = openMine(phone)
        val user = backend.member(phone)!!
        mine.binding.tvInvitationCode.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // Clicking the invitation code copies the backend's code to the clipboard.
        assertEquals(user["code"], clipboard.primaryClip!!.getItemAt(0).text.toString())

        val act = open(mine.binding.tvInvite, main).get()
        val qr = act.shown<QrcodeFragment>()
        screenshot(act.window.decorView, "qrcode")
        val bmp: Bitmap = (qr.binding.ivQrcode.drawable as BitmapDrawable).bitmap
        // The ARGB pixels are copied into an int array, which is the input RGBLuminanceSource
        // takes.
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val source = RGBLuminanceSource(bmp.width, bmp.height, pixels)
        // PURE_BARCODE tells ZXing that the image holds only the code, with no surroundings to
        // search.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals(user["invitationUrl"], decoded)
        assertEquals("邀请码：${user["code"]}", qr.binding.tvInvite.text.toString())

        qr.binding.ivShare.performClick()
        idle()
        val share = ShareAction.getLastShare()
        // Sharing must target WeChat with the invitation URL and end with the success toast.
        assertEquals(listOf(SHARE_MEDIA.WEIXIN, user["invitationUrl"], "分享成功"), listOf(share.platform, share.media.url, ShadowToast.getTextOfLatestToast()))

        qr.binding.saveBtn.performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving must insert exactly one image into MediaStore.
        act.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
