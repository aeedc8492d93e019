/*
 * Supplies a new LoginFragment to BaseActivity; start takes an Activity, so no
 * FLAG_ACTIVITY_NEW_TASK is needed.
 */
package com.ralmetro.tiantian.video.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseActivity
import com.ralmetro.tiantian.video.ui.login.LoginFragment

/**
 * 登录页
 */
class LoginActivity : BaseActivity() {
    override fun getFragment(): Fragment = LoginFragment()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
