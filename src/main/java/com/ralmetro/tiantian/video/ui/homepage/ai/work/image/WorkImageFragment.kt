/*
 * Lists the user's image works through WorkImageAdapter and reacts to its row callbacks.
 * initListener registers this fragment as the adapter's OnItemClick. Save (2) opens a download
 * dialog for the first remoteUrl entry, delete (3) asks for confirmation before calling the view
 * model, and regenerate (1) has no branch here. The list reloads from the start after each delete
 * result and on every WorkEvent posted on RxBus.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.image

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.example.base.ui.list.ListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.tiantian.video.databinding.FragmentWorkImageBinding
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.entity.event.WorkEvent
import com.ralmetro.tiantian.video.ui.dialog.DownLoadImageDialog
import com.ralmetro.tiantian.video.ui.dialog.TipFragment

class WorkImageFragment : ListFragment<FragmentWorkImageBinding, WorkImageViewModel, WorkEntity>(),
    WorkImageAdapter.OnItemClick {

    companion object {
        fun newInstance(): WorkImageFragment {
            val args = Bundle()
            val fragment = WorkImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy so that bindAdapter and initListener share one instance.
     */
    private val adapter: WorkImageAdapter by lazy { WorkImageAdapter() }
    override fun bindAdapter(): BaseQuickAdapter<WorkEntity, BaseViewHolder> = adapter

    override fun initData() {
        super.initData()
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClick(this)
    }

    override fun onResult(type: Int, position: Int) {
        when (type) {
            2 -> {
                // Checks the field first and then the parsed array, showing the same toast when
                // either is empty.
                if (TextUtils.isEmpty(adapter.getItem(position).remoteUrl).not()) {
                    val type = object : TypeToken<List<String>>() {}.type
                    val list: List<String> =
                        Gson().fromJson(adapter.getItem(position).remoteUrl.trimIndent(), type)
                    if (list.isNotEmpty()) {
                        DownLoadImageDialog.newInstance(list[0]).show(childFragmentManager, null)
                    } else {
                        toast("未找到图片源，请稍候再试")
                    }
                } else {
                    toast("未找到图片源，请稍候再试")
                }
            }
            3 -> {
                TipFragment.newInstance("提示", "确定删除作品吗？", "取消", "确定").apply {
                    setOnSelectListener {
                        if (it == 1) {
                            // Only choice 1 deletes, passing both id and taskId. The item is
                            // looked up by position when the user confirms, not when the dialog
                            // opens.
                            mViewModel.deleteByTaskId(
                                adapter.getItem(position).id, adapter.getItem(position).taskId
                            )
                        }
                    }
                }.show(childFragmentManager, null)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Any emission, whatever its value, reloads the whole list through firstLoad rather than
        // removing the single row.
        mViewModel.deleteLiveData.observe(this) {
            firstLoad()
        }
        // Any WorkEvent triggers a reload regardless of its contents. The subscription is handed
        // to addDisposable rather than kept in a field here.
        val disposable = RxBus.defaultInstance.toObservable(WorkEvent::class.java).subscribe {
            firstLoad()
        }
        addDisposable(disposable)
    }
}
