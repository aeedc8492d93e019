/*
 * Shows the recommendation switch and persists its on/off state under the MMKV key
 * recommendSwitch. The state is read once in initData and written on every toggle.
 */
package com.ralmetro.tiantian.video.ui.settings.privacy

import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.databinding.FragmentPrivacySetBinding

class PrivacySetFragment : BaseFragment<FragmentPrivacySetBinding, PrivacyViewModel>() {

    override fun initData() {
        super.initData()
        // The !! throws if getBoolean returns null for this key.
        binding.switchCompat.isChecked= MMKVUtils.getBoolean("recommendSwitch")!!
    }


    override fun initListener() {
        super.initListener()
        binding.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.switchCompat.isChecked  = isChecked
            // Each change is saved at once, so the read in initData restores the last choice.
            MMKVUtils.put("recommendSwitch", isChecked)
        }
    }



}
