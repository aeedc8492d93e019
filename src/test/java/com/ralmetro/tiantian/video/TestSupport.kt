package com.ralmetro.tiantian.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.StandInBackend
import com.ralmetro.tiantian.video.entity.LoginEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.net.ApiFactory
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.io.FileOutputStream

/** One stand-in backend for the whole run; the app's settings point at it before its first request. */
object TestEnv {
    val backend: StandInBackend by lazy {
        StandInBackend().start().also {
            System.setProperty("api.base.url", it.baseUrl)
            System.setProperty("oss.endpoint", it.ossEndpoint)
            System.setProperty("assets.base.url", it.baseUrl)
        }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Lets the home banner's video page play: Robolectric's MediaPlayer needs media info for its source, and the banner scrolls
 * to that page once the clock runs (the home VIP prompt's endless animation keeps it running).
 */
fun bannerVideoPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun waitFor(timeoutMs: Long = 20_000, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * Waits until the app's requests stop: no request open, and none for half a second. It waits half a second at least, so a
 * request that the last tap set off has reached the backend before it counts as quiet.
 */
fun settle() {
    val start = System.currentTimeMillis()
    waitFor(what = "requests to settle") { System.currentTimeMillis() - start >= 500 && TestEnv.backend.quietFor(500) }
}

/**
 * Ends a test: lets its requests land, so no late reply reaches the next test (after Robolectric's reset), then destroys
 * the activities it left, so their screens stop listening to RxBus and the app's shared LiveData.
 */
fun closeScreens() {
    settle()
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    val left = Stage.values().associateWith { monitor.getActivitiesInStage(it).toList() }
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    for ((stage, activities) in left) for (activity in activities) {
        if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
        if (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)) instrumentation.callActivityOnStop(activity)
        if (stage !in listOf(Stage.DESTROYED, Stage.PRE_ON_CREATE)) instrumentation.callActivityOnDestroy(activity)
    }
    idle()
}

/** Starts the activity the app asked for last, as the system would. */
fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    check(intent.component?.className == type.name) { "expected ${type.name}, got ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The fragment shown by a BaseActivity (PublicActivity, LoginActivity). */
inline fun <reified F : Fragment> FragmentActivity.shown(): F =
    supportFragmentManager.fragments.filterIsInstance<F>().single()

inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D? = allFragments(supportFragmentManager.fragments).filterIsInstance<D>().firstOrNull()

fun allFragments(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** Logs a member in through the app's own API calls and login store, as InputCodeFragment does. */
fun loginAs(phone: String): LoginEntity = runBlocking {
    val backend = TestEnv.backend
    ApiFactory.apiService.sendCode(mapOf("account" to phone, "smsType" to "2"))
    val login = ApiFactory.apiService.login(mapOf("username" to phone, "verificationCode" to backend.smsCode(phone)!!)).data
    LoginGlobalManager.saveLogin(login)
    login
}

/** Draws a view tree at phone size into target/screens/<name>.png. */
fun screenshot(root: View, name: String) {
    val w = 1080
    val h = 1920
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

fun <V : View> View.find(type: Class<V>, test: (V) -> Boolean): V? {
    if (type.isInstance(this) && test(type.cast(this)!!)) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, test)?.let { return it }
    return null
}
