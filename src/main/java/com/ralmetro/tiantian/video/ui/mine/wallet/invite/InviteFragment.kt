/*
 * Shows invited users in one of two modes chosen by the isToday argument: today or all time.
 * initView writes the mode's days, startTime and endTime into the view model's params, and
 * initData then calls firstLoad. The filter dialog rewrites the range and loads again. The
 * startTime and endTime fields keep the dialog's raw text, while params hold the converted
 * seconds.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.invite

import android.text.TextUtils
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toTimestamp
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.databinding.FragmentInviteListBinding
import com.ralmetro.tiantian.video.entity.FansEntity
import com.ralmetro.tiantian.video.ui.dialog.SelectTimeDialog

class InviteFragment : ListFragment<FragmentInviteListBinding, InviteViewModel, FansEntity>() {

    /**
     * This is null when there are no arguments, and null falls to the all-time branch.
     */
    private val isToday: Boolean? by lazy { arguments?.getBoolean("isToday") }

    var startTime = ""
    var endTime = ""

    override fun bindAdapter(): InviteAdapter {
        return InviteAdapter()
    }

    override fun initView() {
        super.initView()
        // Today mode sends days "0" with empty times and hides the filter, so the range cannot be
        // changed.
        if (isToday == true) {
            mViewModel.params["days"] = "0"
            binding.mTitleBar.setTitle("今日推荐")

            mViewModel.params["startTime"] = ""
            mViewModel.params["endTime"] = ""

            binding.tvSelect.gone()
        } else {
            mViewModel.params["days"] = ""

            binding.mTitleBar.setTitle("总推荐")

            // Both fields are still empty here, so the first all-time request has no range.
            mViewModel.params["startTime"] = startTime
            mViewModel.params["endTime"] = endTime
            binding.tvSelect.visible()
        }
    }

    override fun initData() {
        super.initData()
        firstLoad()
    }

    override fun initListener() {
        super.initListener()

        binding.tvSelect.click {
            val dialog= SelectTimeDialog.newInstance(startTime,endTime)
             dialog.setOnSelectListener { start_time, end_time ->
                startTime = start_time
                endTime = end_time
                if (!TextUtils.isEmpty(start_time)) {
                    // The text must match this pattern, and dividing the milliseconds by 1000
                    // turns 1700000000123 into "1700000000".
                    val timestamp = start_time.toTimestamp("yyyy-MM-dd HH:mm:ss")
                    mViewModel.params["startTime"] = (timestamp!! / 1000).toString()
                }else{
                    // An empty choice is sent as an empty string, which clears that bound.
                    mViewModel.params["startTime"] = start_time
                }
                if (!TextUtils.isEmpty(endTime)) {
                    val timestamp = end_time.toTimestamp("yyyy-MM-dd HH:mm:ss")
                    mViewModel.params["endTime"] = (timestamp!! / 1000).toString()
                }else{
                    mViewModel.params["endTime"] = end_time
                }
                firstLoad()
            }
            dialog.show(childFragmentManager,""
            )
        }
    }

}
