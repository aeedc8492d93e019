/*
 * Ties the selection detail layout to its view model through BaseFragment; it loads no data and
 * adds nothing to the base listener and view setup.
 */
package com.ralmetro.tiantian.video.ui.selection.detail

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentSelectionDetailBinding

class SelectionDetailFragment : BaseFragment<FragmentSelectionDetailBinding, SelectionDetailViewModel>() {

    override fun initData() {}

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        super.initView()
    }

}
