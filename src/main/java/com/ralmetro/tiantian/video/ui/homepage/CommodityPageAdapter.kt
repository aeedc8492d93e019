/*
 * Pages a ViewPager over fragments that the caller supplies, with one tab per product type titled
 * by its typeName. Pages that leave the window are hidden instead of removed, and shown again when
 * they are re-instantiated.
 */
package com.ralmetro.tiantian.video.ui.homepage

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralmetro.tiantian.video.entity.ProductTypeEntity

class CommodityPageAdapter(
    val fm: FragmentManager,
    val titles: List<ProductTypeEntity>,
    val mList: ArrayList<Fragment>
) :
    FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    /**
     * The count comes from titles, so mList needs at least as many fragments or getItem throws.
     */
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Throws if a type has a null typeName.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position].typeName!!
    }

    override fun getItemPosition(obj: Any): Int {
        // Every page counts as changed, so notifyDataSetChanged re-instantiates all pages.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commitAllowingStateLoss()
        return fragment
    }

    // Pages are only hidden, so their fragments stay alive
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = mList[position]
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }
}
