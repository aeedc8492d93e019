/*
 * Shows a full-screen, swipeable gallery of the "data" argument list, opening at the "position"
 * argument, and keeps a one-based "n/total" counter in numTv. initView builds the adapter and sets
 * the first counter text, and initListener subscribes this fragment to page changes and image
 * taps. Tapping any image finishes the hosting activity. Both arguments are read lazily, once, and
 * are assumed present: the !! reads throw if the list or the arguments bundle is missing.
 */
package com.ralmetro.tiantian.video.ui.circle.multipreview

import android.os.Build

import androidx.viewpager.widget.ViewPager

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentMultipreviewBinding
import com.ralmetro.tiantian.video.entity.ArticeFileEntity

class MultiPreviewFragment : BaseFragment<FragmentMultipreviewBinding, MultiPreviewViewModel>(),
    ViewPager.OnPageChangeListener, ImagePageAdapter.ItemSelectListener {
    /**
     * On Android 13 and later the typed overload is used. Older versions fall back to the untyped
     * getter.
     */
    val mediaList: ArrayList<ArticeFileEntity>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelableArrayList(
            "data",
            ArticeFileEntity::class.java
        )
        else arguments?.getParcelableArrayList<ArticeFileEntity>("data")
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    val startPosition: Int? by lazy { arguments?.getInt("position") }
    var pagerAdapter: ImagePageAdapter? = null
    /**
     * Switches to the start page without the smooth-scroll animation.
     */
    fun jumpToStartPosition() {
        binding.vpPager.setCurrentItem(startPosition!!, false)
    }

    override fun initListener() {
        super.initListener()
        // This only takes effect if initView has already created the adapter. Otherwise
        // pagerAdapter is still null and no listener is set.
        pagerAdapter?.listener = this
        binding.vpPager.addOnPageChangeListener(this)
    }

    override fun initView() {
        super.initView()
        pagerAdapter = ImagePageAdapter(mediaList!!)
        binding.vpPager.adapter = pagerAdapter
        // Positions are zero-based and the counter is one-based, so start position 2 in a list of
        // 5 shows "3/5".
        binding.numTv.text = "${startPosition!! + 1}/${mediaList!!.size}"
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Uses the same formula as initView, so swiping to index 0 of 5 shows "1/5".
        binding.numTv.text = "${position + 1}/${mediaList!!.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * The tapped position is ignored, because a tap on any page closes the preview.
     */
    override fun onResult(position: Int) {
        requireActivity().finish()
    }

}
