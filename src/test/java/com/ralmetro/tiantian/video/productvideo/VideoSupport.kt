package com.ralmetro.tiantian.video.productvideo

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import Jni.VideoUitls
import com.ralmetro.tiantian.video.*
import com.ralmetro.tiantian.video.activity.LauncherActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.homepage.item.HomePageItemFragment
import kotlinx.coroutines.runBlocking

/** The product whose seed keeps its clips (2 s) and music (3 s) short. */
const val SHORT_PRODUCT = "1008"

fun FragmentActivity.allFragments(): List<Fragment> {
    fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
    return walk(supportFragmentManager)
}

inline fun <reified T : Fragment> FragmentActivity.find(): T? = allFragments().filterIsInstance<T>().lastOrNull { it.isAdded }

/** Logs [phone] in (as a VIP after a paid order when [vip]) and waits until the app's user cache shows it. */
fun member(phone: String, vip: Boolean = false) {
    loginAs(phone)
    if (vip) runBlocking {
        ApiFactory.apiService.addParentCode(mapOf("code" to "P00102001"))
        TestEnv.backend.payOrder(ApiFactory.apiService.createOrder(mapOf("vipMealId" to "101")).data.paySn!!)
    }
    UserGlobalManager.fetchUser()
    waitFor(what = "user $phone") { UserGlobalManager.getUser()?.run { mobile == phone && (vipLv > 0) == vip } == true }
}

/** Starts the app, accepts the policy and returns the main screen (whose banner plays a video when it scrolls in). */
fun startApp(): PublicActivity {
    bannerVideoPlays()
    val launcher = org.robolectric.Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    launcher.dialog<PrivacyPolicyFragment>()!!.requireDialog().findViewById<TextView>(R.id.nextBtn).performClick()
    idle()
    return startNext(launcher, PublicActivity::class.java)
}

/** The home feed ("全部") row of [productId], scrolled into view. */
fun homeRow(main: PublicActivity, productId: String): View {
    var page: HomePageItemFragment? = null
    waitFor(what = "home feed") {
        page = main.allFragments().filterIsInstance<HomePageItemFragment>()
            .firstOrNull { it.isVisible && it.arguments?.getInt("productTypeId") == 0 && it.mAdapter.data.any { p -> p.id == productId } }
        page != null
    }
    val pos = page!!.mAdapter.data.indexOfFirst { it.id == productId }
    page!!.mRecyclerView.scrollToPosition(pos)
    idle()
    return page!!.mRecyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Clicks OK (or cancel) on the tip dialog the activity shows. */
fun FragmentActivity.answerTip(ok: Boolean) {
    lateinit var tip: TipFragment
    waitFor(what = "tip") { find<TipFragment>()?.also { tip = it } != null }
    tip.requireDialog().findViewById<View>(if (ok) R.id.okBtn else R.id.cancelBtn).performClick()
    idle()
}

/** Seconds of the media file. */
fun seconds(path: String) = VideoUitls.getDuration(path) / 1e6

/** What the backend logged for [phone]'s requests to [path] (saveMemberOperateLog, updateProductUsed). */
fun logs(phone: String, path: String): List<Map<String, Any?>> {
    val id = TestEnv.backend.member(phone)!!["id"].toString()
    return TestEnv.backend.operateLogs().filter { it["path"] == path && it["memberId"].toString().substringBefore('.') == id }
}
