/*
 * Shows a paged list of points entries, filtered by type and by month, with the user's current
 * points balance above it. Filters are kept as strings in the view model's shared params map. The
 * fragment writes startTime, endTime and type there, and PointsDetailViewModel reads them on each
 * request. Each filter change rewrites its own keys and calls firstLoad. The type and month
 * filters therefore combine: changing one leaves the other's values in place.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase.points

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.dialog.YearMonthDialogFragment
import com.example.base.extensions.click
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.databinding.FragmentPointsDetailBinding
import com.ralmetro.tiantian.video.entity.PointsEntity
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.utils.DateUtils

class PointsDetailFragment : ListFragment<FragmentPointsDetailBinding, PointsDetailViewModel, PointsEntity>() {

    var type = ""
    private val adapter by lazy { PointsAdapter() }

    override fun bindAdapter(): BaseQuickAdapter<PointsEntity, BaseViewHolder> = adapter

    override fun initData() {
        super.initData()
        UserGlobalManager.getUser()?.let {
        }
        // The filter keys are seeded with empty strings before the first load. Without that, the
        // view model would read them as null and send the text "null".
        mViewModel.params["startTime"] = ""
        mViewModel.params["endTime"] = ""
        mViewModel.params["type"] = ""
        firstLoad()
    }

    override fun initListener() {
        super.initListener()

        // Radio button 1 clears the type filter. Button 2 sets it to "1" and button 3 sets it to
        // "0". Any other checked id changes nothing and triggers no reload.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == binding.radioButton1.id) {
                mViewModel.params["type"] = ""
                firstLoad()
            } else if (checkedId == binding.radioButton2.id) {
                mViewModel.params["type"] = "1"
                firstLoad()
            }  else if (checkedId == binding.radioButton3.id) {
                mViewModel.params["type"] = "0"
                firstLoad()
            }
        }
        binding.tvSelect.click {

            val fragment = YearMonthDialogFragment.newInstance()
            // The picked timestamp updates the label and becomes a month range. Both ends of the
            // pair from DateUtils are stored as decimal strings, so a later type change still
            // queries the same month.
            fragment.setOnSelectedListener { timestamp ->
                binding.tvSelect.text = DateUtils.formatTimestampToYearMonth(timestamp)
                val timePair = DateUtils.getMonthStartAndEndSeconds(timestamp)
                val firstDayOfMonth = timePair.first
                val lastDayOfMonth = timePair.second
                mViewModel.params["startTime"] = firstDayOfMonth.toString()
                mViewModel.params["endTime"] = lastDayOfMonth.toString()
                firstLoad()
            }
            fragment.show(childFragmentManager, null)
        }

    }

    override fun initObserve() {
        super.initObserve()
        // The balance label follows the global user LiveData for this fragment's lifecycle. A null
        // user makes the safe call produce null, which shows as the text "null".
        UserGlobalManager.userLiveData.observe(this) {
            binding.tvPoints.text = it?.points.toString()
        }
    }

}
