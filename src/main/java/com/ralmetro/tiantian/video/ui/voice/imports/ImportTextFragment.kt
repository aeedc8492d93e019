package com.ralmetro.tiantian.video.ui.voice.imports

import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentImportsTextBinding

/**
 * 导入文案
 */
class ImportTextFragment : BaseFragment<FragmentImportsTextBinding, ImportTextViewModel>() {

    override fun initListener() {
        super.initListener()
        //链接提取文案
        binding.linkLayout.click {
            toast("该功能暂未开放，敬请期待")
        }
        //本地视频提取文案
        binding.localLayout.click {
            toast("该功能暂未开放，敬请期待")
        }
    }
}
