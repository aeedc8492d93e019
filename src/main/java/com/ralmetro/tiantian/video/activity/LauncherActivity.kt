/*
 * Picks the first screen from the stored isAgree flag. If it is true, MainFragment opens in
 * PublicActivity; anything else starts a cycle between the policy and tip dialogs that ends only
 * in goMain or finish.
 */
package com.ralmetro.tiantian.video.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.databinding.ActivityLauncherBinding
import com.ralmetro.tiantian.video.ui.dialog.PrivacyPolicyFragment
import com.ralmetro.tiantian.video.ui.dialog.PrivacyTipFragment
import com.ralmetro.tiantian.video.ui.main.MainFragment

/**
 * 启动页：首次启动先同意隐私政策，再进入首页
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLauncherBinding.inflate(layoutInflater).root)
        // getBoolean returns null when mmkv is null, and == true treats that the same as false.
        if (MMKVUtils.getBoolean("isAgree") == true) {
            goMain()
        } else {
            showPrivacyPolicy()
        }
    }

    private fun showPrivacyPolicy() {
        val dialog = PrivacyPolicyFragment()
        dialog.setOnSelectListener {
            // Any value other than 1 opens the tip dialog instead of exiting.
            if (it == 1) goMain() else showPrivacyTip()
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * 1 同意进入首页，0 不同意退出，2 点了《个人信息保护指引》回到隐私政策
     */
    private fun showPrivacyTip() {
        val dialog = PrivacyTipFragment()
        dialog.setOnSelectListener {
            when (it) {
                1 -> goMain()
                2 -> showPrivacyPolicy()
                else -> finish()
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun goMain() {
        PublicActivity.start(this, MainFragment::class.java)
        // Finishing keeps this launcher out of the back stack.
        finish()
    }
}
