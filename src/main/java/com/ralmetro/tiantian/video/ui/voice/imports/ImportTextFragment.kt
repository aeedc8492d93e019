package com.ralmetro.tiantian.video.ui.voice.imports

import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentImportsTextBinding
import com.ralmetro.tiantian.video.ui.tools.voice.ExtractVoiceFragment

/**
 * 导入文案
 */
class ImportTextFragment : BaseFragment<FragmentImportsTextBinding, ImportTextViewModel>() {

    override fun initListener() {
        super.initListener()
        //链接提取文案
        binding.linkLayout.click {
            PublicActivity.start(requireContext(), ExtractVoiceFragment::class.java, "title" to binding.tvLinkTitle.text.toString(), "position" to 1)
        }
        //本地视频提取文案
        binding.localLayout.click {
            PublicActivity.start(requireContext(), ExtractVoiceFragment::class.java, "title" to binding.tvLocalTitle.text.toString(), "position" to 0)
        }
    }
}
