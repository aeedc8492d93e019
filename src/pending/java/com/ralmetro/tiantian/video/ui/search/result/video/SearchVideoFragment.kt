/*
 * Lists videos matching the search keyword in a three-column grid and acts as the adapter's result
 * listener. A tapped item records its id and URL, then login state, VIP level and trial count
 * decide between the VIP dialog, the view model's showVip and a permission request. The view model
 * answers through two LiveData: video data opens a download or compose dialog using the recorded
 * id and URL, while system config picks a hotline tip or the VIP dialog.
 */
package com.ralmetro.tiantian.video.ui.search.result.video

import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.base.databinding.MvvmListBinding
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.DownloadFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.ralmetro.tiantian.video.manager.LoginManager
import com.ralmetro.tiantian.video.manager.UserManager
import storage.PreferenceUtils
import toast.ToastHelper

class SearchVideoFragment(private val keyword: String) : ListFragment<MvvmListBinding, SearchVideoViewModel, ProductEntity>(),
    SearchVideoAdapter.OnResultListener {

    /**
     * Set by onResult before a permission request and passed to whichever dialog videoLiveData
     * opens next.
     */
    private var productId = ""
    private var productUrl = ""

    /**
     * Lazy so createAdapter and initListener share one instance, meaning the listener is wired to
     * the adapter the list actually shows.
     */
    private val videoAdapter: SearchVideoAdapter by lazy {
        SearchVideoAdapter()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.videoLiveData.observe(this) {
            // A direct video URL opens the download dialog; otherwise composing needs both audio
            // and a non-empty video list, else a toast reports that no resource was found.
            if (TextUtils.isEmpty(it.productVideoUrl)) {
                if (it.audio == null || it.videoList.isNullOrEmpty()) {
                    ToastHelper.showToast(this, "未获取到商品资源")
                } else {
                    ComposeFragment.Factory.newInstance(it, productId, productUrl)
                        .show(childFragmentManager, null)
                }
            } else {
                DownloadFragment.Factory.newInstance(it, productId, productUrl)
                    .show(childFragmentManager, null)
            }
        }
        viewModel.sysConfigLiveData.observe(this) { sysConfigEntity ->
            if (sysConfigEntity.remark.contains(Build.BRAND)
                && sysConfigEntity.value == "1"
            ) {
                if (sysConfigEntity.currVerion == "v1.4.9") {
                    TipFragment.Factory.newInstance(
                        getString(R.string.call_hotline),
                        getString(R.string.phone),
                        getString(R.string.call),
                        getString(R.string.cancel),
                        false
                    ).apply {
                        // Confirming asks the activity to check call-phone permission for the
                        // hotline number.
                        setOnConfirmListener {
                            this@SearchVideoFragment.requireActivity().checkCallPhonePermission(
                                this@SearchVideoFragment.binding.root,
                                this@SearchVideoFragment.getString(R.string.phone)
                            )
                        }
                    }.show(childFragmentManager, null)
                } else {
                    showVipDialog()
                }
            } else {
                showVipDialog()
            }
        }
    }

    override fun initData() {
        loadList()
    }

    override fun initListener() {
        super.initListener()
        videoAdapter.resultListener = this
    }

    override fun initView() {
        super.initView()
        // Stores the keyword as the "name" request parameter for the list load.
        viewModel.params["name"] = keyword
        val layoutManager = GridLayoutManager(UMSLEnvelopeBuild.mContext, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // A position spans all three columns when getAdapter().j() returns true, otherwise one
        // column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getAdapter().j()) {
                    3
                } else {
                    1
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return videoAdapter
    }

    override fun onResult(position: Int) {
        productId = getAdapter().getItem(position).id
        productUrl = getAdapter().getItem(position).productUrl
        // Example: logged in with vipLv 0 and trialNum 0 calls showVip; trialNum 2, a non-zero
        // vipLv or a missing user requests permissions; logged out shows the VIP dialog.
        val loginStatus = LoginManager.isLogin()
        if (!loginStatus) {
            showVipDialog()
        } else {
            val entity = UserManager.getUser()
            if (entity?.vipLv == 0) {
                val entity2 = UserManager.getUser()
                if (entity2 == null || entity2.trialNum != 0) {
                    viewModel.getPermissions(productId)
                } else {
                    viewModel.showVip()
                }
            } else {
                viewModel.getPermissions(productId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user on each resume, since onResult and showVipDialog read VIP level and
        // trial count from UserManager.
        UserManager.refreshUser()
    }

    /**
     * Confirming sends a logged-in vipLv 0 user to the VIP page and does nothing for other
     * logged-in users; logged-out users get the intentVip flag saved before the login screen
     * opens.
     */
    fun showVipDialog() {
        VipDialogFragment().apply {
            setOnConfirmListener {
                if (LoginManager.isLogin()) {
                    if (UserManager.getUser()?.vipLv == 0) {
                        PublicActivity.Launcher.start(this@SearchVideoFragment.requireContext(), VipFragment::class.java)
                    }
                } else {
                    PreferenceUtils.save(true, "intentVip")
                    LoginActivity.Launcher.start(this@SearchVideoFragment.requireActivity())
                }
            }
        }.show(childFragmentManager, "")
    }
}
