/*
 * Lists video tasks on top of ListFragment, which supplies the RecyclerView, paging and refresh.
 * The adapter is handed over through bindAdapter, and initView adds a vertical layout manager.
 * initData starts the first page load. Taps on the two row buttons first check VIP level, then act
 * on the item's status. A retry goes through the view model, and its videoLiveData signal triggers
 * refresh(), so the list reloads.
 */
package com.ralmetro.tiantian.video.ui.duplication

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentDuplicationBinding
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.DownDuplicationVideoFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.duplication.cut.VideoCutFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment

class DuplicationFragment : ListFragment<FragmentDuplicationBinding, DuplicationViewModel, VideoFlowEntity>() {

    /**
     * Lazy, so bindAdapter and initListener share one instance.
     */
    private val adapter by lazy { DuplicationAdapter() }

    override fun bindAdapter(): DuplicationAdapter {
        return adapter
    }

    override fun initView() {
        super.initView()

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // mRecyclerView comes from the base class and is ready only after super.initView().
        mRecyclerView.layoutManager = linearLayoutManager
    }

    override fun initData() {
        super.initData()
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // Opens VideoCutFragment inside PublicActivity.
            tvVideoCut.click { PublicActivity.start(this@DuplicationFragment.requireContext(),
                VideoCutFragment::class.java) }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.newVideoBtn ->{

                    // Only vipLv 0 shows the popup. With no user, the comparison is null == 0,
                    // which is false, so handling continues normally.
                    if(UserGlobalManager.getUser()?.vipLv == 0){
                        val dialog = VipDialogFragment()
                        dialog.setOnSelectListener {
                            // Runs when the popup's VIP button is pressed, and opens VipFragment.
                            PublicActivity.start(requireContext(),VipFragment::class.java)
                        }
                        dialog.show(childFragmentManager, "")
                        // Returns early so non-VIP users never reach the status handling below.
                        return@setOnItemChildClickListener
                    }
                    // Uses the same status codes as the adapter: 0 waits, 1 opens the result, and
                    // anything else retries.
                    when (adapter.getItem(position).status) {

                        0 ->{
                            toast("视频正在去重，请稍后刷新页面查看")
                        }
                        1 ->{
                            if(!TextUtils.isEmpty(adapter.getItem(position).videoUrlNew)){
                                // Mode 2 is passed for this button, while the original-video
                                // button passes 1.
                                DownDuplicationVideoFragment.newInstance(adapter.getItem(position),2).show(childFragmentManager, "")
                            }else{
                                toast("未找到去重视频")
                            }
                        }
                        else -> {
                            // On success, the view model posts to videoLiveData, which refreshes
                            // the list.
                            mViewModel.getDeDuplication(adapter.getItem(position).productId,adapter.getItem(position).videoUrl)
                        }
                    }
                }
                R.id.originalVideoBtn ->{
                    if(UserGlobalManager.getUser()?.vipLv == 0){
                        val dialog = VipDialogFragment()
                        dialog.setOnSelectListener {
                            PublicActivity.start(requireContext(),VipFragment::class.java)
                        }
                        dialog.show(childFragmentManager, "")
                        return@setOnItemChildClickListener
                    }
                    // Opens the original video whatever the status is.
                    DownDuplicationVideoFragment.newInstance(adapter.getItem(position),1).show(childFragmentManager, "")
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Uses the fragment as lifecycle owner; each emission reloads the list from the first page
        // through refresh().
        mViewModel.videoLiveData.observe(this) {
            refresh()
        }
    }
}
