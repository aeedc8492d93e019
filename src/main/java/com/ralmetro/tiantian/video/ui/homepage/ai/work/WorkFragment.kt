/*
 * Hosts a two-page ViewPager, with video works first and image works second, and keeps it in step
 * with a two-button radio group. initData builds the page list, attaches the adapter and opens the
 * page given by the "position" argument. initListener then wires both directions: checking a radio
 * button moves the pager, and selecting a page checks the matching button.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentWorkBinding
import com.ralmetro.tiantian.video.ui.homepage.ai.work.image.WorkImageFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.work.video.WorkVideoFragment

class WorkFragment : BaseFragment<FragmentWorkBinding, WorkViewModel>(),
    ViewPager.OnPageChangeListener {

    /**
     * Null when the fragment has no arguments; otherwise the "position" key defaults to 0.
     */
    private val position: Int? by lazy { arguments?.getInt("position", 0) }
    private val list: ArrayList<Fragment> by lazy { arrayListOf() }

    override fun initData() {
        super.initData()
        list.add(WorkVideoFragment.newInstance())
        list.add(WorkImageFragment.newInstance())
        binding.viewPager.adapter = PageAdapter(childFragmentManager, list)
        // A limit of 5 is above the two pages, so neither page is destroyed when the user swipes
        // between them.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.currentItem = position ?: 0
    }

    override fun initListener() {
        super.initListener()
        binding.viewPager.addOnPageChangeListener(this)
        // Any checked id other than radioButton1 maps to page 1, so adding a third button needs
        // its own branch here.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioButton1.id) {
                binding.viewPager.currentItem = 0
            } else {
                binding.viewPager.currentItem = 1
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    /**
     * Checking a button here fires the radio group listener, which sets currentItem to the index
     * already shown.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            binding.radioButton1.isChecked = true
        } else {
            binding.radioButton2.isChecked = true
        }
    }
}
