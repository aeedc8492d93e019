/*
 * Shows the about screen: the app name, a version label and a list of contacts, plus two text
 * links. initData attaches the adapter before it asks AboutViewModel for contacts. initObserve
 * then hands each list the view model posts to the adapter. Each link opens a page in
 * BrowserActivity.
 */
package com.ralmetro.tiantian.video.ui.settings.about

import com.example.base.browser.BrowserActivity
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment<FragmentAboutBinding, AboutViewModel>() {

    private val adapter by lazy { AboutAdapter() }

    override fun initData() {
        super.initData()
        binding.tvAppTitle.text = getString(R.string.app_name)
        binding.tvAppVersion.text = "v1.6.1"

        binding.mRecyclerView.adapter = adapter
        // Called after the adapter is attached, so the posted list always has a view to fill.
        mViewModel.contact()
    }

    override fun initListener() {
        super.initListener()
        binding.tvPrivacy.click {
            BrowserActivity.start(requireContext(), "隐私政策", "http://app.example/agreement/privacy.html", false)
        }
        binding.tvAgreement.click {
            BrowserActivity.start(requireContext(), "用户协议", "http://app.example/agreement/user.html", false)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.contactLiveData.observe(this) {
            // setList replaces the rows with the latest list rather than appending to them.
            adapter.setList(it)
        }
    }
}
