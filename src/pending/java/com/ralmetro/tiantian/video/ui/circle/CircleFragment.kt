/*
 * Shows the circle feed through ListFragment. CircleViewModel supplies the pages and CircleAdapter
 * renders them. An animated upload button opens UploadFragment inside PublicActivity. initView
 * animates the button and builds the list, initListener adds the upload click after the base
 * listeners, and initData starts the first load.
 */
package com.ralmetro.tiantian.video.ui.circle

import anim.PlayIconAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentCircleBinding
import com.ralmetro.tiantian.video.entity.ArticleEntity
import com.ralmetro.tiantian.video.ui.circle.upload.UploadFragment

/**
 *      desc   : 朋友圈页面
 */
class CircleFragment : ListFragment<FragmentCircleBinding, CircleViewModel, ArticleEntity>() {

    override fun createAdapter(): BaseQuickAdapter<ArticleEntity, BaseViewHolder> = CircleAdapter()

    override fun initView() {
        PlayIconAnimator.animate(binding.ivUpload)
        initList()
    }

    override fun initListener() {
        super.initListener()
        binding.ivUpload.setOnClickListener {
            PublicActivity.ActivityLauncher.start(requireContext(), UploadFragment::class.java)
        }
    }

    override fun initData() {
        super.initData()
        // refresh runs after the base data setup, loading the first page when the fragment starts.
        refresh()
    }
}
