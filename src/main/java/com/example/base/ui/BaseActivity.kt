/*
 * Hosts a single fragment supplied by getFragment in a fixed container, passing the intent extras
 * on as its arguments. On creation it registers with ActivityManager and applies transparent
 * immersive bars, and touch dispatch hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.example.base.ui

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.base.R
import com.example.base.common.ActivityManager
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        setContentView(R.layout.mvvm_activity_base)
        // After a configuration change or restore, the fragment manager has already recreated the
        // fragment in fcvContainer, so a new one is made only on first launch and the restored one
        // keeps its state.
        if (supportFragmentManager.findFragmentById(R.id.fcvContainer) == null) {
            // getFragment is called once, so the instance that gets the arguments is the one
            // committed.
            val fragment = getFragment()
            fragment.arguments = intent.extras
            // commitNow runs synchronously, so the fragment is attached before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.fcvContainer, fragment).commitNow()
        }

        if (immersionBarEnabled()) {
            initImmersionBar()
        }
    }

    abstract fun getFragment(): Fragment

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                // currentFocus is non-null here because the check returns true only for an
                // EditText.
                hideKeyboard(currentFocus!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断当前界面焦点是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Edges count as outside: for a field at left 100 and width 200, a press at x 150
            // keeps the keyboard, while x 100 or 300 hides it.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(android.R.color.transparent)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    /**
     * 是否使用沉浸式
     */
    private fun immersionBarEnabled(): Boolean {
        return true
    }
}
