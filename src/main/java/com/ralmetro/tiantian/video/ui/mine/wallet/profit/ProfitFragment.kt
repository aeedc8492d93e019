/*
 * Shows the income list with an optional time range. initData copies the still-empty startTime and
 * endTime into params before the first load, so the first request has no range. The filter dialog
 * then replaces them with second-precision timestamps and calls firstLoad again. The fields keep
 * the dialog text so that reopening the dialog shows the last choice.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.profit

import android.text.TextUtils
import com.example.base.extensions.click
import com.example.base.extensions.toTimestamp
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.databinding.FragmentProfitBinding
import com.ralmetro.tiantian.video.entity.ProfitEntity
import com.ralmetro.tiantian.video.ui.dialog.SelectTimeDialog
import java.time.LocalDate
import java.time.LocalDateTime

class ProfitFragment : ListFragment<FragmentProfitBinding, ProfitViewModel, ProfitEntity>() {
    var startTime = ""
    var endTime = ""

    override fun bindAdapter(): ProfitAdapter {
        return ProfitAdapter()
    }

    override fun initData() {
        super.initData()
        // requestApi reads both keys with !!, so they must be set before firstLoad.
        mViewModel.params["startTime"] = startTime
        mViewModel.params["endTime"] = endTime

        firstLoad()
    }

    override fun initListener() {
        super.initListener()

        binding.tvSelect.click {
            val dialog = SelectTimeDialog.newInstance(startTime, endTime)
            dialog.setOnSelectListener { start_time, end_time ->
                startTime = start_time
                endTime = end_time
                if (!TextUtils.isEmpty(start_time)) {
                    val timestamp = start_time.toTimestamp("yyyy-MM-dd HH:mm:ss")
                    // The text is parsed with this pattern and divided by 1000, so 1700000000123
                    // ms becomes "1700000000".
                    mViewModel.params["startTime"] = (timestamp!! / 1000).toString()

                } else {
                    // An empty choice is sent as an empty string, which removes that bound.
                    mViewModel.params["startTime"] = start_time

                }
                if (!TextUtils.isEmpty(end_time)) {
                    val timestamp = end_time.toTimestamp("yyyy-MM-dd HH:mm:ss")
                    mViewModel.params["endTime"] = (timestamp!! / 1000).toString()
                } else {
                    mViewModel.params["endTime"] = end_time

                }

                firstLoad()
            }
            dialog.show(childFragmentManager, "")
        }
    }
    fun LocalDate.endOfDay(): LocalDateTime {
        return this.atTime(23, 59, 59)
    }
}
