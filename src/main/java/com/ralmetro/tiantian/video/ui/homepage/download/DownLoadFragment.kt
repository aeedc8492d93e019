/*
 * Lets the user pick materials of one product, grouped by lens type, and download them after
 * login, VIP and storage-permission checks. Lens types come from the view model. The first type is
 * checked and its materials loaded. Later tab clicks reload the material list for that type. The
 * material adapter's selectList holds the picks across tabs; the bottom selected list and the lens
 * type adapter are refreshed from it. The download chain runs from the next button, through the
 * VIP result LiveData, the permission tip, the permission request and DownloadDialog. It ends when
 * the saved log finishes the activity.
 */
package com.ralmetro.tiantian.video.ui.homepage.download

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentDownloadMaterialBinding
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.create.select.LensTypeAdapter
import com.ralmetro.tiantian.video.ui.homepage.create.select.SelectedMaterialAdapter
import com.ralmetro.tiantian.video.ui.homepage.detail.ProductDetailFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.utils.UIUtils

class DownLoadFragment : BaseFragment<FragmentDownloadMaterialBinding, DownLoadViewModel>() {

    private val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Read lazily from the fragment arguments. When it is absent, productId.toString() passes the
     * text "null" to the view model.
     */
    private val productId: String? by lazy {
        arguments?.getString("productId")
    }
    private val productUrl: String? by lazy {
        arguments?.getString("productUrl")
    }
    private val lensTypeAdapter: LensTypeAdapter by lazy { LensTypeAdapter() }
    private val materialAdapter: DownloadAdapter by lazy { DownloadAdapter() }
    private val selectedAdapter: SelectedMaterialAdapter by lazy { SelectedMaterialAdapter() }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_15151c
            )
        )
        // The result arrives through productLensLiveData, where the first type is selected and its
        // materials are requested.
        mViewModel.productLensType(productId.toString())
        binding.mTabListView.adapter = lensTypeAdapter
        binding.mRecyclerView.adapter = materialAdapter
        binding.mBottomRecyclerView.adapter = selectedAdapter
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        lensTypeAdapter.setOnItemClick(object : LensTypeAdapter.OnItemClick {
            override fun onResult(item: ProductLensTypeEntity) {
                // Only the visible list changes here; picks already in materialAdapter.selectList
                // stay, so choices from several types can be combined.
                mViewModel.productMaterialList(productId.toString(), item.id)
            }
        })
        materialAdapter.setOnItemClick(object : DownloadAdapter.OnItemClick {
            override fun onResult() {
                // Runs on every pick or unpick, so the bottom list and the count always follow the
                // material adapter's selections.
                selectedAdapter.setList(materialAdapter.selectList)
                notifySelectNum()
            }
        })
        selectedAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // The matching entries are removed before selectedAdapter.removeAt, because
                    // afterwards getItem(position) would return a different item. Every entry with
                    // that id goes, and the iterator's remove avoids a
                    // ConcurrentModificationException.
                    val iterator = materialAdapter.selectList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().id == selectedAdapter.getItem(position).id) {
                            iterator.remove()
                        }
                    }
                    selectedAdapter.removeAt(position)
                    // A full refresh so the material list drops the mark on the deleted item.
                    materialAdapter.notifyDataSetChanged()
                    notifySelectNum()
                }
            }
        }
        binding.tvProductDetail.click {
            PublicActivity.start(
                requireActivity(),
                ProductDetailFragment::class.java,
                Pair("productId", productId)
            )
        }
        binding.nextBtn.click {
            // Login is checked first; returning here skips the selection and permission checks.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            when {

                selectedAdapter.itemCount == 0 -> {
                    toast("请选择素材")
                }
                else -> {
                    mViewModel.checkPermission()
                }
            }
        }
        binding.tvCopyUrl.click {
            // isEmpty treats both a null and an empty URL as missing.
            if (TextUtils.isEmpty(productUrl)) {
                toast("未找到商品链接，请联系客服")
            } else {
                UIUtils.copy(requireContext(),productUrl.toString())
                toast("复制成功")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.productLensLiveData.observe(this) {
            if (it == null) return@observe
            // The first type is marked checked by default, and its materials are loaded right
            // away.
            it[0].check = true
            // Replaced by materialAdapter.selectList at the next notifySelectNum call.
            lensTypeAdapter.selectList = selectedAdapter.data as ArrayList<ProductLensEntity>
            lensTypeAdapter.setList(it)
            mViewModel.productMaterialList(productId.toString(), it[0].id)
        }
        mViewModel.productMaterialLiveData.observe(this) {
            // Scrolls back to the top so a newly chosen type starts at its first item.
            binding.mRecyclerView.smoothScrollToPosition(0)
            materialAdapter.setList(it)
            notifySelectNum()
        }
        // Finishing the activity is the last step of a confirmed download.
        mViewModel.saveMemberLogLiveData.observe(this) {
            requireActivity().finish()
        }
        mViewModel.checkVipLiveData.observe(this) {
            // Example: isVip 1 with num 3 goes on to the permission tip. isVip 1 with num 0 shows
            // the daily-limit toast. Any other isVip opens the VIP dialog.
            if (it.isVip == 1) {
                if (it.num > 0) {
                    permissionTip()
                } else {
                    toast("您今日下载素材次数已达上限")
                }
            } else {
                vipDialog()
            }
        }
        // A failed VIP check is handled like a non-VIP user.
        mViewModel.checkfailureVipFLiveData.observe(this) {
            vipDialog()
        }
    }

    /**
     * Passes the shared selection list to the tab adapter and redraws it, so the tabs can show the
     * current picks.
     */
    private fun notifySelectNum() {
        binding.tvSelectNum.text = "${selectedAdapter.itemCount}个"
        lensTypeAdapter.selectList = materialAdapter.selectList
        lensTypeAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the selection lists; the tab adapter's list may be the same object as the
        // material adapter's.
        materialAdapter.selectList.clear()
        lensTypeAdapter.selectList.clear()
    }

    // Shows the storage explanation once before the system permission request
    private fun permissionTip() {
        // The flag is stored only when the user taps allow (result 1). After cancel the tip
        // appears again on the next download.
        if (MMKVUtils.getBoolean("permissionTip") == true) {
            downloadDialog()
        } else {
            val fragment = TipFragment.newInstance(
                "提示",
                "需要您授权存储权限，以便正常保存到本地相册",
                "取消",
                "允许"
            )
            fragment.setOnSelectListener {
                if (it == 1) {
                    MMKVUtils.put("permissionTip", true)
                    downloadDialog()
                }
            }
            fragment.show(childFragmentManager, "")
        }
    }

    private fun downloadDialog() {
        // The download dialog opens only when every requested permission is granted. Otherwise
        // nothing further happens.
        XXPermissions.with(this)
            .permission(permissionList)
            .request { _, all ->
                if (all) {
                    val fragment =
                        DownloadDialog.newInstance(selectedAdapter.data as ArrayList<ProductLensEntity>)
                    fragment.setOnSelectListener {
                        // The listener's value is cast to Boolean; true saves the operate log, and
                        // that save's result then closes the activity.
                        if (it as Boolean) {
                            mViewModel.saveMemberOperateLog(
                                productId.toString(),
                                selectedAdapter.data
                            )
                        }
                    }
                    fragment.show(childFragmentManager, "")
                }
            }
    }

    private fun vipDialog() {
        val fragment = VipDialogFragment()
        fragment.setOnSelectListener {
            // The VIP page opens only when the current user's vipLv is 0. With no user the
            // comparison is false, so nothing opens.
            if (UserGlobalManager.getUser()?.vipLv == 0) {
                PublicActivity.start(requireContext(), VipFragment::class.java)
            }
        }
        fragment.show(childFragmentManager, "")
    }

}
