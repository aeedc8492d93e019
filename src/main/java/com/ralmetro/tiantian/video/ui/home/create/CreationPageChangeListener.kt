/*
 * Receives ViewPager2 paging events (scroll offsets, scroll-state changes and page selection) and
 * hands each one to the base callback first.
 */
package com.ralmetro.tiantian.video.ui.home.create

import androidx.viewpager2.widget.ViewPager2

class CreationPageChangeListener : ViewPager2.OnPageChangeCallback() {

    init {
        throw NullPointerException()
    }

    /**
     * positionOffset grows from 0 toward 1 as the pager moves from position to the next page;
     * positionOffsetPixels is the same distance in pixels.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {

        super.onPageScrollStateChanged(state)
        throw NullPointerException()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        throw NullPointerException()
    }
}
