/*
 * Collects a prompt, optional reference photos, proportion, duration, model and watermark, and
 * asks the view model to generate a video. Next calls createVideo directly when there are no
 * photos. Otherwise it first runs an optional scan and an upload of the photos' file paths, whose
 * returned URLs feed createVideo. The user picks the model from a popup menu, and the cost is that
 * model's points alone.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.video

import android.widget.PopupMenu
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentAiCreateBinding
import com.ralmetro.tiantian.video.entity.PointsItemEntity
import com.ralmetro.tiantian.video.entity.event.WorkEvent
import com.ralmetro.tiantian.video.ui.dialog.GenerateVideoDialog
import com.ralmetro.tiantian.video.ui.dialog.PolishDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.pickReferencePhotos
import com.ralmetro.tiantian.video.ui.homepage.ai.poorPointsDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.vipDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.work.WorkFragment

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
        // Sharing selectedPhotoList with the adapter lets a refresh after picking show the new
        // photos without copying them.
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
        // Requests start here and their results arrive in the observers; the system config decides
        // isScan.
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
            // The polish request carries the chosen duration as well as the text.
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
                // The upload takes the photos' file paths, copied into a new ArrayList.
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
            // The first model becomes the default until the user picks another.
            if (it.isNotEmpty()) setModel(it[0])
        }
        mViewModel.sysConfigLiveDat.observe(this) {
            // Only "1" enables scanning; any other value leaves it off.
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
            // The returned URLs become the reference images of the video request.
            createVideo(it)
        }
        mViewModel.createVideoLiveData.observe(this) {
            // Announces the new work, then offers to open the works page on tab 0, matching the
            // works button.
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
        // Sends the label of the checked proportion and the duration digits; if no model is loaded
        // yet, an empty code is sent.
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
        // Keeps only the digits of the checked label; for example, a label "5s" gives "5".
        return binding.durationProportion.findViewById<RadioButton>(binding.durationProportion.checkedRadioButtonId)
            .text.filter { it.isDigit() }.toString()
    }

    private fun setModel(item: PointsItemEntity) {
        model = item
        binding.tvSelectModel.text = item.name
        // The cost is the model's points with no count multiplier; for example, a 20-point model
        // shows 20.
        binding.tvConsumePoints.text = "本次消耗：${item.points}积分"
    }

    private fun selectModel() {
        // Does nothing until the model list has loaded.
        val list = mViewModel.modelListLiveData.value ?: return
        val popupMenu = PopupMenu(requireContext(), binding.tvSelectModel)
        // Each item's id and order are its list index, so the click handler maps back with
        // list[itemId].
        list.forEachIndexed { index, item ->
            popupMenu.menu.add(0, index, index, "${item.name}（${item.points}积分）")
        }
        popupMenu.setOnMenuItemClickListener {
            setModel(list[it.itemId])
            // Returning true marks the click as handled.
            true
        }
        popupMenu.show()
    }

    /**
     * 1 选择图片，2 删除图片
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            // Capped at selectMax; the picker replaces the contents of the shared list, then the
            // grid is refreshed.
            1 -> pickReferencePhotos(selectedPhotoList, adapter.selectMax) { adapter.notifyDataSetChanged() }
            2 -> adapter.remove(position)
        }
    }
}
