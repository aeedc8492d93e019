/*
 * Lets the user pick product materials type by type and returns the chosen list through RxBus.
 * Type tabs come from the ViewModel: the first type is checked automatically and its materials are
 * loaded, and each tab tap reloads the materials for that type. DownloadAdapter.selectList holds
 * the selection. The bottom SelectedMaterialAdapter shows a copy of it, and LensTypeAdapter shares
 * the same list instance for its counts, so every change to the selection must be followed by
 * notifySelectNum. The next button posts SelectMaterialEvent with the bottom list and finishes the
 * activity.
 */
package com.ralmetro.tiantian.video.ui.homepage.create.select

import androidx.core.content.ContextCompat
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentSelectMaterialBinding
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity
import com.ralmetro.tiantian.video.entity.event.SelectMaterialEvent
import com.ralmetro.tiantian.video.ui.homepage.download.DownloadAdapter

/**
 * 选择素材：按类型挑选商品素材，选好后通过 SelectMaterialEvent 带回创建视频页
 */
class SelectMaterialFragment : BaseFragment<FragmentSelectMaterialBinding, SelectMaterialViewModel>() {

    private val productId: String? by lazy { arguments?.getString("productId") }
    /**
     * Materials chosen earlier, passed in as a Serializable ArrayList. It is null when none were
     * passed.
     */
    private val list by lazy { arguments?.getSerializable("list") as ArrayList<ProductLensEntity>? }
    private val lensTypeAdapter: LensTypeAdapter by lazy { LensTypeAdapter() }
    private val materialAdapter: DownloadAdapter by lazy { DownloadAdapter() }
    private val selectedAdapter: SelectedMaterialAdapter by lazy { SelectedMaterialAdapter() }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_15151c))
        binding.mTabListView.adapter = lensTypeAdapter
        binding.mRecyclerView.adapter = materialAdapter
        binding.mBottomRecyclerView.adapter = selectedAdapter
    }

    override fun initData() {
        super.initData()
        // 已选过的素材保持选中
        list?.let { materialAdapter.selectList.addAll(it) }
        // The bottom adapter gets a copy, so its removeAt never changes selectList. The two lists
        // are kept in step by hand in every handler below.
        selectedAdapter.setList(ArrayList(materialAdapter.selectList))
        notifySelectNum()
        // Only the types are requested here. The material list is requested later, once the type
        // observer has checked the first type.
        mViewModel.productLensType(productId.toString())
    }

    override fun initListener() {
        super.initListener()
        lensTypeAdapter.setOnItemClick(object : LensTypeAdapter.OnItemClick {
            override fun onResult(item: ProductLensTypeEntity) {
                mViewModel.productMaterialList(productId.toString(), item.id)
            }
        })
        // DownloadAdapter has already toggled the selection when this runs, so the bottom list is
        // rebuilt from a fresh copy of selectList.
        materialAdapter.setOnItemClick(object : DownloadAdapter.OnItemClick {
            override fun onResult() {
                selectedAdapter.setList(ArrayList(materialAdapter.selectList))
                notifySelectNum()
            }
        })
        // On delete, every selectList entry for which matches(item) holds is removed, then the
        // bottom row is removed. The grid is redrawn so the cell loses its tick, and the counts
        // are refreshed.
        selectedAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                val item = selectedAdapter.getItem(position)
                materialAdapter.selectList.removeAll { it.matches(item) }
                selectedAdapter.removeAt(position)
                materialAdapter.notifyDataSetChanged()
                notifySelectNum()
            }
        }
        binding.nextBtn.click {
            // With nothing selected, a toast is shown and the screen stays open.
            if (selectedAdapter.itemCount == 0) {
                toast("请选择素材")
                return@click
            }
            // The event carries a copy of the bottom list, not the adapter's own data list.
            RxBus.defaultInstance.post(SelectMaterialEvent(ArrayList(selectedAdapter.data)))
            requireActivity().finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productLensLiveData.observe(this) {
            // An empty type list leaves the tabs empty and requests no materials.
            if (it.isEmpty()) return@observe
            // 默认选中第一个类型
            it[0].check = true
            // check was set before setList, so the first tab is highlighted on its first render.
            lensTypeAdapter.setList(it)
            mViewModel.productMaterialList(productId.toString(), it[0].id)
        }
        mViewModel.productMaterialLiveData.observe(this) {
            // Scrolling to the top before the list is replaced makes each newly loaded type start
            // at its first item.
            binding.mRecyclerView.scrollToPosition(0)
            materialAdapter.setList(it)
        }
    }

    /**
     * Refreshes the count text and the per-type tab counts after any change to the selection.
     */
    private fun notifySelectNum() {
        binding.tvSelectNum.text = "${selectedAdapter.itemCount}个"
        // This assigns the same list instance, not a copy, so the tabs always count the live
        // selection; only the redraw below is still needed.
        lensTypeAdapter.selectList = materialAdapter.selectList
        lensTypeAdapter.notifyDataSetChanged()
    }
}
