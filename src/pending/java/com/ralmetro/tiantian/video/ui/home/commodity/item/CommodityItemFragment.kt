/*
 * Shows products in a three-column grid and turns a product tap into a login, VIP or trial check
 * before loading that product's resources. fillRequestParams uses the fragment arguments to set
 * the filter keys for each page request. onResult stores productId and productUrl on the fragment
 * before starting a request. The videoAudioData observer later passes those two fields to the
 * compose or download dialog, so a tap must come before that emission. The sysConfigData observer
 * and showVipDialog route the user to the tip dialog, the VIP screen or login.
 */
package com.ralmetro.tiantian.video.ui.home.commodity.item

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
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
import prefs.PreferenceUtils
import toast.ToastHelper

class CommodityItemFragment : ListFragment<MvvmListBinding, CommodityViewModel, ProductEntity>(),
    CommodityItemAdapter.OnResultListener {

    /**
     * This is Int? because arguments may be null. Bundle.getInt returns 0 when the key is absent.
     */
    private val productTypeId by lazy {
        arguments?.getInt("productTypeId")
    }

    private val type by lazy {
        arguments?.getInt("type")
    }

    private val adapter by lazy { CommodityItemAdapter() }

    /**
     * Set on each tap and read by the videoAudioData observer, which runs later. Both fields keep
     * the most recent tap.
     */
    private var productId = ""
    private var productUrl = ""


    companion object {
        const val defaultIndex = 0
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.videoAudioData.observe(this, Observer {
            // An empty productVideoUrl selects the compose path, which needs both audio and a
            // non-empty videoList. A non-empty URL goes straight to the download dialog.
            if (TextUtils.isEmpty(it.productVideoUrl)) {
                if (it.audio == null || it.videoList.isNullOrEmpty()) {
                    ToastHelper.showToast(this, "未获取到商品资源")
                    return@Observer
                }
                val fragment = ComposeFragment.create(it, productId, productUrl)
                fragment.show(childFragmentManager, null)
            } else {
                val fragment = DownloadFragment.create(it, productId, productUrl)
                fragment.show(childFragmentManager, null)
            }
        })

        mViewModel.sysConfigData.observe(this, Observer {
            // The tip dialog shows only when remark contains the device brand, value is "1" and
            // currVerion is "v1.4.9". Any other combination shows the VIP dialog.
            if (it.remark.contains(Build.BRAND) && it.value == "1") {
                if (it.currVerion == "v1.4.9") {
                    val tipFragment = TipFragment.create(
                        getString(R.string.tip),
                        getString(R.string.tip_intro),
                        getString(R.string.downloadTiktokTip),
                        getString(R.string.tiktok_not),
                        false)
                    tipFragment.listener = TipListener(this)
                    tipFragment.show(childFragmentManager, null)

                } else {
                    showVipDialog()
                }

            } else {
                showVipDialog()
            }
        })
    }

    override fun initLayoutManager() {
        initListView()
        // The arguments are a span count of 3 and orientation 1, which is
        // GridLayoutManager.VERTICAL, with no reverse layout.
        val manager = GridLayoutManager(UMSLEnvelopeBuild.mContext, 3, 1, false)
        mList.layoutManager = manager

        // Items take the full row width while j() is true, otherwise three per row
        manager
            .setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if(getQuickAdapter().j()) 3 else 1
            })
    }

    override fun bindAdapterListener() {
        super.bindAdapterListener()
        // Taps reach onResult through this listener, so the lazy adapter must be the same instance
        // that createAdapter returns.
        adapter.itemClickListener = this
    }

    override fun fillRequestParams() {
        super.fillRequestParams()
        // Type 1 sends recommend "0". Any other type, including a null one, sends "1". For
        // example, productTypeId 5 is sent as the string "5".
        when (type) {
            1 -> {
                mViewModel.requestParams["productTypeId"] = productTypeId.toString()
                mViewModel.requestParams["recommend"] = "0"
            }
            else -> {
                mViewModel.requestParams["productTypeId"] = productTypeId.toString()
                mViewModel.requestParams["recommend"] = "1"
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = adapter

    /**
     * If nobody is logged in, only the VIP dialog opens. A user with vipLv 0 and trialNum 0 goes
     * to TrialRequest without a loading indicator. Every other case shows loading and launches
     * ProductRequest. This includes a null user info, because the null check ?.vipLv == 0 is then
     * false.
     */
    override fun onResult(position: Int) {
        productId = adapter.getItem(position).id
        productUrl = adapter.getItem(position).productUrl
        if (!LoginManager.isLogin()) {
            showVipDialog()
            return
        }
        if (UserManager.getUserInfo()?.vipLv == 0) {
            val userInfo = UserManager.getUserInfo()
            // Non-VIP user with no trials left
            if (userInfo != null && userInfo.trialNum == 0) {
                mViewModel.launch(TrialRequest(mViewModel), TrialFallback())
                return
            }
            mViewModel.showLoading()
            mViewModel.launch(ProductRequest(productId, mViewModel), ProductFallback(mViewModel))
            return
        }

        mViewModel.showLoading()
        mViewModel.launch(ProductRequest(productId, mViewModel), ProductFallback(mViewModel))

    }


    /**
     * In the dialog callback, a logged-in user with vipLv 0 opens VipFragment, and other logged-in
     * users get no action. A logged-out user has intentVip saved as true before LoginActivity
     * opens.
     */
    fun showVipDialog() {
        VipDialogFragment().apply {
            listener = {
                if (LoginManager.isLogin()) {
                    if (UserManager.getUserInfo()?.vipLv == 0) {
                        PublicActivity.launch(this@CommodityItemFragment.requireContext(), VipFragment::class.java)
                    }
                } else {
                    PreferenceUtils.put(true, "intentVip")
                    LoginActivity.launch(this@CommodityItemFragment.requireActivity())
                }
            }
        }.show(childFragmentManager, "")
    }

}
