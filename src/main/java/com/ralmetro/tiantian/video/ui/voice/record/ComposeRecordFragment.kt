/*
 * Shows the user's composed voice records. initData asks the view model for the list, and its
 * LiveData fills the adapter, which shows an empty view when there are no records. Row taps come
 * back through onResult, which opens a download dialog, a delete confirmation or the detail page.
 * A successful delete or a RefreshVoiceRecordEvent on RxBus requests the whole list again, so the
 * adapter's list is replaced rather than edited in place.
 */
package com.ralmetro.tiantian.video.ui.voice.record

import com.example.base.common.RxBus
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.example.base.widget.EmptyView
import com.example.base.widget.PageStatus
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentDubRecordBinding
import com.ralmetro.tiantian.video.entity.event.RefreshVoiceRecordEvent
import com.ralmetro.tiantian.video.ui.dialog.DownLoadVoiceFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.voice.details.ComposeRecordDetailFragment

/**
 * 合成配音记录
 */
class ComposeRecordFragment : BaseFragment<FragmentDubRecordBinding, ComposeRecordViewModel>(),
    ComposeRecordAdapter.OnItemClick {

    /**
     * Storage permission is requested before a download, unless the first-tip flag reads false.
     */
    private val permissionList = arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
    private val adapter: ComposeRecordAdapter by lazy { ComposeRecordAdapter() }

    override fun initView() {
        super.initView()
        binding.mRecyclerview.adapter = adapter

        val emptyView = EmptyView(requireContext()).apply {
            setStatus(PageStatus.NO_DATA)
            setNoDataText("暂无配音记录")
        }
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClick(this)

    }

    override fun initData() {
        super.initData()
        mViewModel.composeVoiceList()

    }

    override fun initObserve() {
        super.initObserve()

        // A RefreshVoiceRecordEvent posted from anywhere reloads the list, and the subscription is
        // handed to addDisposable below.
        val rxBus = RxBus.defaultInstance.toObservable(RefreshVoiceRecordEvent::class.java)
            .subscribe {
                mViewModel.composeVoiceList()
            }
        mViewModel.composeListLiveData.observe(this) {
            adapter.setList(it)
        }

        // The posted value itself is ignored. Its arrival only signals that a delete succeeded, so
        // the list is fetched again.
        mViewModel.deleteLiveData.observe(this) {
            mViewModel.composeVoiceList()
        }
        addDisposable(rxBus)
    }


    override fun onResult(position: Int, type: Int) {
        when (type) {
            1 -> {
                // When the MMKV flag reads false, firstTip opens the download dialog with no
                // permission request. Otherwise permissionList is requested first, and the dialog
                // opens only if all of it is granted.
                if (MMKVUtils.getBoolean("isFirstTipVioceListPermiss") == false) {
                    firstTip(position)
                } else {
                    XXPermissions.with(this)
                        .permission(permissionList)
                        .request { _, allGranted ->
                            if (allGranted) {
                                val dialog = DownLoadVoiceFragment.newInstance(
                                    adapter.getItem(position).audioUrl

                                )
                                // Once the download dialog reports a selection, a save-success tip
                                // is shown.
                                dialog.setOnSelectListener {
                                    saveSuccessDialog()

                                }
                                dialog.show(childFragmentManager, null)
                            }
                        }
                }
            }

            2 -> {
                deleteDialog(position)
            }

            3 -> {
                // The whole entity is passed under the key "item" to the detail fragment hosted by
                // PublicActivity.
                PublicActivity.start(
                    context,
                    ComposeRecordDetailFragment::class.java,
                    "item" to adapter.getItem(position)
                )
            }
        }
    }


    /**
     * This shows the same dialog and listener as the granted branch in onResult, without the
     * permission request.
     */
    private fun firstTip(position: Int) {
        val dialog = DownLoadVoiceFragment.newInstance(
            adapter.getItem(position).audioUrl

        )
        dialog.setOnSelectListener {
            saveSuccessDialog()

        }
        dialog.show(childFragmentManager, null)
    }

    private fun deleteDialog(position: Int) {
        val deleteDialog = TipFragment.newInstance(
            getString(R.string.delete_comose_voice_title),
            getString(R.string.delete_comose_voice_content),
            getString(R.string.delete_cancel),
            getString(R.string.delete_ok)
        )
        deleteDialog.setOnSelectListener {
            // Only a listener value of 1 starts the delete, and the item is looked up by position
            // at that moment. Any other value does nothing.
            if (it == 1) {
                mViewModel.deleteVoiceRecord(adapter.getItem(position).id)
            }
        }
        deleteDialog.show(childFragmentManager, null)
    }

    private fun saveSuccessDialog() {
        // Both button labels are set, but no listener is attached, so neither choice triggers
        // further action here.
        val saveSuccessDialog = TipFragment.newInstance(
            "温馨提示",
            "保存成功，请到手机相册中查看",
            "取消",
            "我知道了"
        )
        saveSuccessDialog.show(childFragmentManager, null)
    }
}
