/*
 * Checks that BrowserActivity.start carries the title and URL in its intent. It also checks that
 * the started activity shows the title in its TitleBar and loads the URL into its WebView.
 */
package com.example.base.browser

import android.content.Intent
import android.webkit.WebView
import com.example.base.R
import com.example.base.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    @Test
    fun showsTitleAndLoadsUrl() {
        val app = RuntimeEnvironment.getApplication()
        BrowserActivity.start(app, "用户协议", "http://127.0.0.1/agreement/user.html", false)
        // start is given the application context, so the intent is read from the application's
        // queue of started activities.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()

        assertEquals("用户协议", activity.findViewById<TitleBar>(R.id.mTitleBar).titleView.text.toString())
        val webView = activity.findViewById<android.view.ViewGroup>(R.id.content).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1/agreement/user.html", shadowOf(webView).lastLoadedUrl)
    }
}
