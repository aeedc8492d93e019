/*
 * Shows a web page in an AgentWeb WebView below a TitleBar, taking the title and URL from the
 * launching Intent's extras. onCreate sets the layout and applies the transparent immersion bar,
 * then initView builds mPreAgentWeb once and loads the URL into mAgentWeb. The middleware client
 * lets schemes containing "http" load normally and sends any other scheme to an ACTION_VIEW
 * Intent. Back first walks the web history. A later Intent reuses mPreAgentWeb to load a different
 * URL and change the title.
 */
package com.example.base.browser

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.base.R
import com.example.base.utils.DensityUtils
import com.example.base.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase

class BrowserActivity : AppCompatActivity() {

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mPreAgentWeb: AgentWeb.PreAgentWeb
    /**
     * Read lazily from the Intent on first access, so a missing extra gives null; onNewIntent
     * reads its own extras instead of these.
     */
    private val titleStr: String? by lazy {
        intent.getStringExtra(ARG_TITLE)
    }
    private val url: String? by lazy {
        intent.getStringExtra(ARG_URL)
    }

    /**
     * Overrides onReceivedTitle but only delegates to the base class, adding no behavior of its
     * own.
     */
    private val mMiddlewareWebChromeBase = object : MiddlewareWebChromeBase() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    private val mMiddlewareWebClientBase = object : MiddlewareWebClientBase() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            // contains matches both http and https; a null URL or scheme falls through to the
            // hand-off branch, where the catch absorbs the failing start.
            if (url?.scheme?.contains("http") == true) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Non-http schemes are handed off to other apps
            view?.stopLoading()
            // A failure to start the Intent, such as no app handling the scheme, is swallowed, so
            // the page just stops loading.
            try {
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            } catch (e: Exception) {
            }
            // True is returned after handing off, so the WebView does not try to load this
            // scheme itself.
            return true
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mvvm_activity_browser)
        // immersionBarEnabled always returns true, so the bar is always set up before initView
        // runs.
        if (immersionBarEnabled()) {
            initImmersionBar()
        }
        initView()
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private fun initImmersionBar() = ImmersionBar.with(this)
        .keyboardEnable(false)
        .statusBarColor(android.R.color.transparent)
        .navigationBarColor(android.R.color.transparent)
        .statusBarDarkFont(false)
        .navigationBarDarkIcon(false)
        .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        .init()

    private fun initView() {
        setSupportActionBar(findViewById(R.id.mTitleBar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.mvvm_ic_close_black)
        this.title = titleStr
        // The prepared PreAgentWeb is kept so onNewIntent can load another URL without rebuilding
        // the WebView; it fills R.id.content with match-parent (-1, -1) params.
        mPreAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.content), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
            .useMiddlewareWebClient(mMiddlewareWebClientBase)
            .createAgentWeb()
            .ready()
        // onBackPressed and onDestroy both use this lateinit field, so it must be assigned here
        // before they run.
        mAgentWeb = mPreAgentWeb.go(url)
        setBackColor(android.R.color.white)
        ImmersionBar.setTitleBar(this, findViewById(R.id.mTitleBar))
        ImmersionBar.setStatusBarView(this, DensityUtils.getStatusBarHeight(this))
    }

    /**
     * Tints ic_back with the given color resource using SRC_ATOP, which keeps the icon's shape but
     * replaces its color, then uses it as the up indicator.
     */
    fun setBackColor(@ColorRes color: Int) {
        val backIcon = ContextCompat
            .getDrawable(this, R.drawable.ic_back)
        backIcon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, color),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(backIcon)
    }

    /**
     * Setting this.title, in initView or onNewIntent, arrives here and is copied onto the
     * TitleBar; a missing title bar view is skipped.
     */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        val titleBar: TitleBar? = findViewById(R.id.mTitleBar)
        titleBar?.setTitle(title)
    }

    /**
     * The up button closes the screen at once, unlike Back, which first steps back through the web
     * history.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        // back() returns false when there is no earlier page to return to, and only then does the
        // Activity close.
        if (!mAgentWeb.back()) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras
        // Runs only when the Intent has extras; a null title or URL is passed on unchanged.
        bundle?.let {
            this.title = it.getString(ARG_TITLE)
            val url = it.getString(ARG_URL)
            mPreAgentWeb.go(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This relies on onCreate having assigned mAgentWeb.
        mAgentWeb.destroy()
    }

    private fun immersionBarEnabled() = true

    companion object {

        const val ARG_TITLE = "arg_title"
        const val ARG_URL = "arg_url"
        const val ARG_SHOW_MENU = "arg_show_menu"

        fun start(context: Context?, title: String?, url: String?, showMenu: Boolean = true) {
            // Returns without starting anything when context is null.
            val intent = Intent(context ?: return, BrowserActivity::class.java)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_URL, url)
            intent.putExtra(ARG_SHOW_MENU, showMenu)
            // NEW_TASK lets a non-Activity context, such as the application context, start this
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }
}
