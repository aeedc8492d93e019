/*
 * start stores the fragment's class name and the caller's pairs as extras. getFragment rebuilds
 * the fragment from that name through FragmentFactory, so the fragment needs a public no-argument
 * constructor.
 */
package com.ralmetro.tiantian.video.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseActivity

/**
 * 通用页面容器：显示 start 时传入的 Fragment，参数作为它的 arguments
 */
class PublicActivity : BaseActivity() {

    override fun getFragment(): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT_NAME)!!)

    companion object {
        private const val FRAGMENT_NAME = "fragment_name"

        fun start(context: Context?, fragment: Class<out Fragment>, vararg pairs: Pair<String, Any?>) {
            context ?: return
            val intent = Intent(context, PublicActivity::class.java)
                .putExtra(FRAGMENT_NAME, fragment.name)
                .putExtras(bundleOf(*pairs))
            // Starting an activity from a non-Activity context requires NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
