/*
 * Feeds the ViewPager pages from a caller-owned fragment list, with the titles list deciding the
 * page count. Pages are shown through the given FragmentManager when instantiated and hidden
 * rather than removed when destroyed.
 */
package com.ralmetro.tiantian.video.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BasePageAdapter(val fragmentManager: FragmentManager,val titles:List<String>,val fragments:ArrayList<Fragment>):FragmentStatePagerAdapter(
    fragmentManager
) {
    /**
     * Both lists must be at least this long, because getItem and getPageTitle index into them by
     * the same positions.
     */
    override fun getCount(): Int {
        return titles.count()
    }
    override fun instantiateItem(container: View, position: Int): Any {
        //获取该位置的fragment
        val fragment = super.instantiateItem(container, position) as Fragment
        //将其显示
        fragmentManager.beginTransaction().show(fragment).commit()
        //返回
        return fragment
    }

    /**
     * Looks the fragment up by position in the caller's list rather than using the passed object.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        val fragment = fragments.get(position)
        //隐藏fragment，而不是销毁
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    override fun getItemPosition(`object`: Any): Int {
        //始终返回 POSITION_NONE，数据变化时重新创建页面
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
