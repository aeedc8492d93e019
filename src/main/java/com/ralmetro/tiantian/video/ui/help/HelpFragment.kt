/*
 * Shows help entries as swipeable tabbed pages: initView asks HelpViewModel for the list, and each
 * emission of its LiveData builds one ToturialItemFragment per entry and a fresh adapter. Titles
 * and pages are filled from the same list in the same order, so tab i labels page i.
 */
package com.ralmetro.tiantian.video.ui.help

import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentHelpBinding
import com.ralmetro.tiantian.video.entity.NoviceHelpEntity
import com.ralmetro.tiantian.video.ui.help.item.ToturialItemFragment

class HelpFragment : BaseFragment<FragmentHelpBinding, HelpViewModel>() {
    private val list by lazy { ArrayList<Fragment>() }
    private var title = ArrayList<NoviceHelpEntity>()

    override fun initView() {
        super.initView()
        mViewModel.getNoviceHelpList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.noviceHelpLiveData.observe(this) {
            // Title entries and fragments are both cleared on every emission, so each page
            // stays paired with its own title.
            title.clear()
            list.clear()
            try {
                title.addAll(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                it.forEach { entity ->
                    list.add(ToturialItemFragment.newInstance(entity))
                }

                val adapter = TutorialPageAdapter(childFragmentManager, list, title)
                binding.viewPager.adapter = adapter
                // Keeps up to five pages on each side of the current one attached, so nearby
                // tutorial pages are not recreated while swiping.
                binding.viewPager.offscreenPageLimit = 5
                // Called after the adapter is set, because the tabs take their labels from its
                // getPageTitle.
                binding.tablayout.setupWithViewPager(binding.viewPager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
