/*
 * Shows the single image whose URL arrives in the fragment's "url" argument and lets the user save
 * it. initData loads it into photoView with Coil, and the save button opens DownLoadImageDialog
 * with the same URL, or toasts when there is no URL.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.image.browser

import android.text.TextUtils

import coil.load

import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentImageBrowserBinding
import com.ralmetro.tiantian.video.ui.dialog.DownLoadImageDialog

/**
 * 图片浏览
 */
class ImageBrowserFragment : BaseFragment<FragmentImageBrowserBinding, ImageBrowserViewModel>() {

    /**
     * This is read lazily on first use, once the arguments bundle is attached, and is null when
     * the argument is absent.
     */
    private val url: String? by lazy {
        arguments?.getString("url")
    }

    override fun initData() {
        super.initData()
        binding.photoView.load(url)
    }

    override fun initListener() {
        super.initListener()
        binding.saveBtn.click {
            if (!TextUtils.isEmpty(url)) {
                // url cannot be null here because TextUtils.isEmpty rejects both null and "".
                DownLoadImageDialog.newInstance(url.toString())
                    .show(childFragmentManager, null)
            } else {
                toast("未找到图片源，请稍候再试")
            }
        }
    }
}
