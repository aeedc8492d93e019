/*
 * Shows one product type's items in a three-column grid and decides what happens when one is
 * tapped. onResult records the product and, by login state, VIP level and trial count, routes to
 * the VIP dialog, to the view model's claimTrial, or to purchaseProduct. The view model answers
 * through LiveData observed in observeData. Media data opens a compose or download dialog, and
 * config data decides whether a tip dialog comes before the VIP dialog. productId and productUrl
 * are shared state: onResult sets them and those observers read them later.
 */
package com.ralmetro.tiantian.video.ui.home.recommend.item

import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.databinding.MvvmListBinding
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.manager.LoginManager
import com.ralmetro.tiantian.video.manager.UserManager
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.DownloadFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import util.PreferenceUtils
import ext.ToastHelper

class RecommendItemFragment : ListFragment<MvvmListBinding, RecommendItemViewModel, ProductEntity>(),
    RecommendItemAdapter.ResultListener {

    /**
     * Read once from arguments; getInt yields 0 when the key is absent.
     */
    private val productTypeIdLazy = lazy {
        arguments?.getInt("productTypeId")
    }

    /**
     * Lazy so that createAdapter and bindAdapter both work on the same adapter instance.
     */
    private val adapterLazy = lazy { RecommendItemAdapter() }

    var productId = ""
    var productUrl = ""
    override fun observeData() {
        super.observeData()
        viewModel!!.videoAudioData.observe(this) {
            // A non-empty productVideoUrl opens the download dialog. Otherwise the compose dialog
            // needs both audio and a non-empty videoList, and without them only a toast is shown.
            if (TextUtils.isEmpty(it.productVideoUrl)) {
                if (it.audio != null && it.videoList != null && it.videoList!!.isNotEmpty()) {
                    ComposeFragment.newInstance(it, productId, productUrl)
                        .show(childFragmentManager, null)
                } else {
                    ToastHelper.showToast(
                        this,
                        "未获取到商品资源"
                    )
                }
            } else {
                DownloadFragment.newInstance(it, productId, productUrl)
                    .show(childFragmentManager, null)
            }
        }

        viewModel!!.sysConfigData.observe(this) {
            var model = false
            // The tip dialog appears only when remark contains this device's Build.BRAND, value is
            // "1" and currVerion matches the given version string. In every other case the VIP
            // dialog opens directly.
            if (it.remark.contains(Build.BRAND) && it.value == "1") {
                if (it.currVerion == "v1.4.9") model = true
            }
            if (model) {
                TipFragment.newInstance(
                    getString(R.string.tip_model_title),
                    getString(R.string.tip_model_one_btn),
                    getString(R.string.cancel),
                    getString(R.string.tip_model_two_btn),
                    false
                ).setDismissListener(object : TipFragment.DismissListener {
                    // Confirm only closes the tip; cancel falls through to the VIP dialog.
                    override fun confirm() {
                    }

                    override fun cancel() {
                        showVipDialog()
                    }
                }).show(childFragmentManager, null)
            } else {
                showVipDialog()
            }
        }
    }

    override fun setupRecycler() {
        list()
        val gridLayoutManager = GridLayoutManager(UMSLEnvelopeBuild.mContext, 3, RecyclerView.VERTICAL, false)
        recycler().layoutManager = gridLayoutManager
        // A position takes all 3 columns when adapter().j() is true and a single column otherwise.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter().j()) {
                    3
                } else {
                    1
                }

            }
        }
    }

    override fun bindAdapter() {
        super.bindAdapter()
        // Routes the adapter's cell and remove-view taps to onResult.
        adapterLazy.value.listener = this
    }

    override fun createAdapter(): BaseQuickAdapter<ProductEntity, BaseViewHolder> {
        return adapterLazy.value
    }

    override fun prepareParams() {
        super.prepareParams()
        // A type id of 0 means no productTypeId filter is sent; day is always "0".
        if (productTypeIdLazy.value != 0) {
            viewModel!!.params["productTypeId"] = productTypeIdLazy.value.toString()
        }
        viewModel!!.params["day"] = "0"
    }

    override fun onResult(position: Int) {
        productId = adapter().getItem(position).id
        productUrl = adapter().getItem(position).productUrl
        if (!LoginManager.isLogin()) {
            showVipDialog()
        } else {
            // A logged-in user with vipLv 0 and trialNum 0 goes through claimTrial and the config
            // check. Non-VIP users with trials left, VIP users and a null user all purchase
            // directly.
            if (UserManager.getUser()?.vipLv == 0) {
                if (UserManager.getUser()?.trialNum == 0) {
                    viewModel!!.claimTrial()
                } else {
                    viewModel!!.purchaseProduct(productId)
                }
            } else {
                viewModel!!.purchaseProduct(productId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UserManager.initUser()
    }

    private fun showVipDialog() {
        val newInstance = VipDialogFragment()
        // Logged-in users with vipLv 0 are sent to VipFragment, and other logged-in users get no
        // action. Logged-out users have the intentVip flag stored before the login screen opens.
        newInstance.setListener {
            if (LoginManager.isLogin()) {
                UserManager.getUser()?.run {
                    if (this.vipLv == 0) {
                        PublicActivity.launch(requireContext(), VipFragment::class.java)
                    }
                }
            } else {
                PreferenceUtils.putBoolean(true, "intentVip")
                LoginActivity.startLoginActivity(requireActivity())
            }
        }
        newInstance.show(childFragmentManager, "")
    }
}
