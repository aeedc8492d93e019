/*
 * Collects a prompt, optional reference photos, clarity, proportion, watermark and count, and asks
 * the view model to generate images. Pressing next calls createImage directly, or first runs an
 * optional scan and an upload, whose resulting URLs then feed createImage. The view model answers
 * through the LiveData observed in initObserve. Photos live in selectedPhotoList, which the
 * adapter shares.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.image

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentAiImageBinding
import com.ralmetro.tiantian.video.entity.PointsItemEntity
import com.ralmetro.tiantian.video.entity.event.WorkEvent
import com.ralmetro.tiantian.video.ui.dialog.GenerateVideoDialog
import com.ralmetro.tiantian.video.ui.dialog.PolishDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.pickReferencePhotos
import com.ralmetro.tiantian.video.ui.homepage.ai.poorPointsDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.vipDialog
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.video.ImageAdapter
import com.ralmetro.tiantian.video.ui.homepage.ai.work.WorkFragment

/**
 * AI图片
 */
class AIImageFragment : BaseFragment<FragmentAiImageBinding, AIImageViewModel>(),
    ImageAdapter.OnItemClick {

    private val selectedPhotoList: ArrayList<Photo> = arrayListOf()

    private lateinit var adapter: ImageAdapter

    //当前模型
    private var model: PointsItemEntity? = null

    //上传图片审核开关
    private var isScan = false

    override fun initView() {
        super.initView()
        // The adapter gets the same list that the picker fills, so notifying it is enough to show
        // new picks.
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        adapter.type = 2
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initData() {
        super.initData()
        // Starts the requests whose results arrive in the observers below; the system config
        // decides isScan.
        mViewModel.stsToken(requireContext())
        mViewModel.getPointsItem()
        mViewModel.getPointsItemList(3)
        mViewModel.getSysConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.edContent.doAfterTextChanged {
            // Shows the typed length against 500; for example, 120 characters reads 120/500.
            binding.tvContentNum.text = "${it?.length ?: 0}/500"
        }
        binding.deleteBtn.click {
            binding.edContent.setText("")
        }
        binding.polishBtn.click {
            mViewModel.createImageText(binding.edContent.text.toString())
        }
        binding.edNum.doAfterTextChanged {
            setConsumePoints()
        }
        binding.tvPurchase.click {
            PublicActivity.start(requireActivity(), PurchaseFragment::class.java)
        }
        binding.workBtn.click {
            PublicActivity.start(requireActivity(), WorkFragment::class.java, "position" to 1)
        }
        // With no photos the upload is skipped; with isScan, the scan result decides whether the
        // upload follows; otherwise the photos upload at once.
        binding.nextBtn.click {
            if (selectedPhotoList.isEmpty()) {
                createImage(null)
            } else if (isScan) {
                mViewModel.scanImage(selectedPhotoList)
            } else {
                mViewModel.asyncUpLoad(selectedPhotoList)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.pointsLiveData.observe(this) {
            binding.polishBtn.text = "AI润色(${it.points}积分)"
        }
        mViewModel.modelListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                // The first model becomes the one used; this screen offers no other choice.
                model = it[0]
                setConsumePoints()
            }
        }
        mViewModel.sysConfigLiveDat.observe(this) {
            // Only the exact string "1" turns scanning on; any other value leaves it off.
            isScan = it.value == "1"
        }
        mViewModel.createTextLiveData.observe(this) {
            val dialog = PolishDialog.newInstance(it.responseResult)
            // Accepting the polished text replaces the prompt and moves the cursor to its end.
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
                mViewModel.asyncUpLoad(selectedPhotoList)
            }
        }
        mViewModel.uploadImgLiveData.observe(this) {
            // The uploaded URL list becomes the reference images of the request.
            createImage(it)
        }
        mViewModel.createImageLiveData.observe(this) {
            // Announces that a new work exists, then offers to open the works page on tab 1, the
            // same tab the works button opens.
            RxBus.defaultInstance.post(WorkEvent())
            val dialog = GenerateVideoDialog.newInstance(2)
            dialog.setOnSelectListener {
                PublicActivity.start(requireActivity(), WorkFragment::class.java, "position" to 1)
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

    private fun createImage(imgUrl: List<String>?) {
        // Sends the prompt and the visible labels of the checked clarity and proportion buttons;
        // if no model is loaded yet, an empty code is sent, and the count goes as typed.
        mViewModel.createImage(
            binding.edContent.text.toString(),
            imgUrl,
            checkedText(binding.groupClarity),
            checkedText(binding.groupProportion),
            model?.code ?: "",
            binding.waterTrue.isChecked,
            binding.edNum.text.toString()
        )
    }

    private fun checkedText(group: RadioGroup): String {
        // Returns the label of the checked button, so the request carries the on-screen text
        // rather than an id.
        return group.findViewById<RadioButton>(group.checkedRadioButtonId).text.toString()
    }

    //消耗积分 = 模型积分 x 生成数量
    private fun setConsumePoints() {
        // Empty or non-numeric input counts as 1: with a 10-point model, "3" shows 30 and "" shows
        // 10; with no model loaded, it shows 0.
        val num = binding.edNum.text.toString().toIntOrNull() ?: 1
        binding.tvConsumePoints.text = "本次消耗：${(model?.points ?: 0) * num}积分"
    }

    /**
     * 1 选择图片，2 删除图片
     */
    override fun onResult(type: Int, position: Int) {
        when (type) {
            // The picker is capped at the adapter's selectMax and refreshes the grid after
            // replacing the contents of selectedPhotoList.
            1 -> pickReferencePhotos(selectedPhotoList, adapter.selectMax) { adapter.notifyDataSetChanged() }
            2 -> adapter.remove(position)
        }
    }
}
