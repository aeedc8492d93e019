/*
 * A fragment screen paired with RemoveWatermarkViewModel whose only own behaviour is setting its
 * title bar text; its other lifecycle hooks defer to BaseFragment or do nothing.
 */
package com.ralmetro.tiantian.video.ui.tools.watermark

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentRemoveWatermarkBinding

class RemoveWatermarkFragment : BaseFragment<FragmentRemoveWatermarkBinding, RemoveWatermarkViewModel>() {
    override fun initView() {
        super.initView()
        // A missing arguments bundle or "title" key gives an empty title, and a null mTitleBar
        // means nothing is set.
        mTitleBar?.title = this.arguments?.getString("title") ?: ""
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
    }

    override fun initObserve() {
        super.initObserve()
    }
}
