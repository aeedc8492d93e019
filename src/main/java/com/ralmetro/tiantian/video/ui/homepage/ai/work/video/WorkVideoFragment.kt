/*
 * Shows a paged list of video works through the base list fragment and acts on the adapter's item
 * callbacks. Type 2 opens a download dialog for the item's video, and type 3 asks for confirmation
 * before the view model deletes the item. The list is reloaded from its first page after each
 * successful delete and whenever a WorkEvent arrives on RxBus. The single lazy adapter is both the
 * list's adapter and the source of the click callbacks.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.video

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.common.RxBus
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.databinding.FragmentWorkVideoBinding
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.entity.event.WorkEvent
import com.ralmetro.tiantian.video.ui.dialog.AIDownloadDialog
import com.ralmetro.tiantian.video.ui.dialog.TipFragment

class WorkVideoFragment : ListFragment<FragmentWorkVideoBinding, WorkVideoViewModel, WorkEntity>(),
    WorkVideoAdapter.OnItemClick {

    /**
     * Lazy, so bindAdapter and initListener get the same instance.
     */
    private val adapter: WorkVideoAdapter by lazy { WorkVideoAdapter() }

    override fun bindAdapter(): BaseQuickAdapter<WorkEntity, BaseViewHolder>
        = adapter

    override fun initData() {
        super.initData()
        // Runs after the base setup in super.initData.
        firstLoad()
    }

    /**
     * Only types 2 and 3 are handled, and any other value does nothing.
     */
    override fun onResult(type: Int, position: Int) {
        if (type == 2) {
            val url = adapter.getItem(position).remoteUrl
            // Prefer the source url, fall back to the remote url
            val video = if (TextUtils.isEmpty(adapter.getItem(position).sourceUrl)) {
                url
            } else {
                adapter.getItem(position).sourceUrl
            }
            val dialog = AIDownloadDialog.newInstance(video, adapter.getItem(position).taskId)
            // The listener is empty, so a selection in the dialog triggers nothing here.
            dialog.setOnSelectListener {
            }
            dialog.show(childFragmentManager, null)
        } else if (type == 3) {
            var tipFragment = TipFragment.newInstance(
                "提示",
                "确定删除作品吗？",
                "取消",
                "确定"
            )
            // The item is taken when the dialog opens, so a list changed while the dialog
            // was open does not shift which item is deleted.
            val item = adapter.getItem(position)
            tipFragment.setOnSelectListener {
                // Only result 1 deletes, and any other result closes the tip with no request.
                if (it == 1) {
                    mViewModel.deleteByTaskId(
                        item.id,
                        item.taskId
                    )
                }
            }
            tipFragment.show(childFragmentManager, null)
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
    }

    override fun initObserve() {
        super.initObserve()
        // The view model posts here only when the delete call reports success.
        mViewModel.deleteLiveData.observe(this) {
            firstLoad()
        }
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(
            RxBus.defaultInstance.toObservable(WorkEvent::class.java).subscribe {
                firstLoad()
            }
        )
    }

    companion object {

        fun newInstance(): WorkVideoFragment {
            val args = Bundle()
            val fragment = WorkVideoFragment()
            // The arguments bundle is set but stays empty.
            fragment.arguments = args
            return fragment
        }

    }

}
