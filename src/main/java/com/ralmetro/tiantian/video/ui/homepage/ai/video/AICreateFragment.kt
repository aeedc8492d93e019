package com.ralmetro.tiantian.video.ui.homepage.ai.video

import android.os.Build
import android.widget.PopupMenu
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentAiCreateBinding
import com.ralmetro.tiantian.video.entity.PointsItemEntity
import com.ralmetro.tiantian.video.entity.event.WorkEvent
import com.ralmetro.tiantian.video.ui.dialog.GenerateVideoDialog
import com.ralmetro.tiantian.video.ui.dialog.PolishDialog
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.work.WorkFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.utils.GlideEngine

/**
 * AI视频
 */
class AICreateFragment : BaseFragment<FragmentAiCreateBinding, AICreateViewModel>(),
    ImageAdapter.OnItemClick {

    private val selectedPhotoList: ArrayList<Photo> = arrayListOf()

    private lateinit var adapter: ImageAdapter

    //当前模型
    private var model: PointsItemEntity? = null

    //上传图片审核开关
    private var isScan = false

    override fun initView() {
        super.initView()
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        adapter.type = 2
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        mViewModel.stsToken(requireContext())
        mViewModel.getPointsItem()
        mViewModel.getPointsItemList(1)
        mViewModel.getSysConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.edContent.doAfterTextChanged {
            binding.tvContentNum.text = "${it?.length ?: 0}/500"
        }
        binding.deleteBtn.click {
            binding.edContent.setText("")
        }
        binding.polishBtn.click {
            mViewModel.createText(binding.edContent.text.toString(), duration())
        }
        binding.tvSelectModel.click { selectModel() }
        binding.tvPurchase.click {
            PublicActivity.start(requireActivity(), PurchaseFragment::class.java)
        }
        binding.workBtn.click {
            PublicActivity.start(requireActivity(), WorkFragment::class.java, "position" to 0)
        }
        binding.nextBtn.click {
            if (selectedPhotoList.isEmpty()) {
                createVideo(null)
            } else if (isScan) {
                mViewModel.scanImage(selectedPhotoList)
            } else {
                mViewModel.asyncUpLoad(ArrayList(selectedPhotoList.map { it.path }))
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.pointsLiveData.observe(this) {
            binding.polishBtn.text = "AI润色(${it.points}积分)"
        }
        mViewModel.modelListLiveData.observe(this) {
            if (it.isNotEmpty()) setModel(it[0])
        }
        mViewModel.sysConfigLiveDat.observe(this) {
            isScan = it.value == "1"
        }
        mViewModel.createTextLiveData.observe(this) {
            val dialog = PolishDialog.newInstance(it.responseResult)
            dialog.setOnSelectListener { text ->
                binding.edContent.setText(text)
                binding.edContent.setSelection(binding.edContent.text.length)
            }
            dialog.show(childFragmentManager, "")
        }
        mViewModel.scanImagLiveData.observe(this) { list ->
            // 图片存在风险时不上传
            val risk = list.firstOrNull { it.riskLevel == "high" || it.riskLevel == "medium" }
            if (risk != null) {
                toast(risk.description)
            } else {
                mViewModel.asyncUpLoad(ArrayList(selectedPhotoList.map { it.path }))
            }
        }
        mViewModel.uploadImgLiveData.observe(this) {
            createVideo(it)
        }
        mViewModel.createVideoLiveData.observe(this) {
            RxBus.defaultInstance.post(WorkEvent())
            val dialog = GenerateVideoDialog.newInstance(1)
            dialog.setOnSelectListener {
                PublicActivity.start(requireActivity(), WorkFragment::class.java, "position" to 0)
            }
            dialog.show(childFragmentManager, "")
        }
        mViewModel.poorPointsLiveData.observe(this) {
            poorPointsDialog()
        }
        mViewModel.noVipLiveData.observe(this) {
            vipDialog()
        }
    }

    private fun createVideo(imgUrl: List<String>?) {
        mViewModel.createVideo(
            binding.edContent.text.toString(),
            binding.groupProportion.findViewById<RadioButton>(binding.groupProportion.checkedRadioButtonId).text.toString(),
            duration(),
            imgUrl,
            model?.code ?: "",
            binding.waterTrue.isChecked
        )
    }

    private fun duration(): String {
        return binding.durationProportion.findViewById<RadioButton>(binding.durationProportion.checkedRadioButtonId)
            .text.filter { it.isDigit() }.toString()
    }

    private fun setModel(item: PointsItemEntity) {
        model = item
        binding.tvSelectModel.text = item.name
        binding.tvConsumePoints.text = "本次消耗：${item.points}积分"
    }

    private fun selectModel() {
        val list = mViewModel.modelListLiveData.value ?: return
        val popupMenu = PopupMenu(requireContext(), binding.tvSelectModel)
        list.forEachIndexed { index, item ->
            popupMenu.menu.add(0, index, index, "${item.name}（${item.points}积分）")
        }
        popupMenu.setOnMenuItemClickListener {
            setModel(list[it.itemId])
            true
        }
        popupMenu.show()
    }

    /**
     * 1 选择图片，2 删除图片
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> agree()
            2 -> adapter.remove(position)
        }
    }

    private fun agree() {
        if (Build.VERSION.SDK_INT < 33) {
            selectPhoto()
            return
        }
        if (XXPermissions.isGranted(requireContext(), arrayOf("android.permission.READ_MEDIA_IMAGES"))) {
            selectPhoto()
            return
        }
        val dialog = TipFragment.newInstance(
            "温馨提示",
            "此功能需要您授权允许相册权限，以便正常使用本地相册上传参考图片",
            "取消",
            "允许"
        )
        dialog.setOnSelectListener {
            if (it == 1) {
                XXPermissions.with(this)
                    .permission("android.permission.READ_MEDIA_IMAGES")
                    .request { _, all ->
                        if (all) selectPhoto()
                    }
            }
        }
        dialog.show(childFragmentManager, null)
    }

    private fun selectPhoto() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.ralmetro.tiantian.video.fileprovider")
            .setSelectedPhotos(selectedPhotoList)
            .setCount(adapter.selectMax)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    selectedPhotoList.clear()
                    selectedPhotoList.addAll(photos)
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 积分不足
     */
    private fun poorPointsDialog() {
        val dialog = TipFragment.newInstance("提示", "您的积分不足，是否前往购买积分？", "取消", "去购买")
        dialog.setOnSelectListener {
            if (it == 1) {
                PublicActivity.start(requireActivity(), PurchaseFragment::class.java)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * 开通会员弹窗
     */
    private fun vipDialog() {
        val dialog = VipDialogFragment()
        dialog.setOnSelectListener {
            PublicActivity.start(requireContext(), VipFragment::class.java)
        }
        dialog.show(childFragmentManager, "")
    }
}
