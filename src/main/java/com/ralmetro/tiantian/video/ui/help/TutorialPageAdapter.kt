/*
 * Supplies the prebuilt tutorial fragments to a ViewPager and labels each tab with the remark of
 * the entry at the same index.
 */
package com.ralmetro.tiantian.video.ui.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralmetro.tiantian.video.entity.NoviceHelpEntity

class TutorialPageAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<NoviceHelpEntity>
) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An index past the end of titles, or any other exception while reading remark, yields an
        // empty label.
        return try {
            titles[position].remark
        } catch (e: Exception) {
            ""
        }
    }
}
