package com.ralmetro.tiantian.video.ui.settings.feedback

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentFeedbackBinding
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.video.ImageAdapter
import com.ralmetro.tiantian.video.utils.GlideEngine

/**
 * 意见反馈
 */
class FeedBackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>(), ImageAdapter.OnItemClick {

    /**
     * 反馈类型，由单选组决定，取值 1~3
     */
    var fbType: Int = 1

    private val selectedPhotoList: java.util.ArrayList<Photo> = arrayListOf()

    private lateinit var adapter: ImageAdapter

    val permissionList: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    }

    override fun initView() {
        super.initView()
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemClick(this)
    }

    override fun initListener() {
        super.initListener()

        binding.tvFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("StringFormatInvalid")
            override fun afterTextChanged(s: Editable?) {
                binding.tvMaxTxt.text = String.format(getString(R.string.feedback_content_max), s?.length)
            }
        })

        binding.raedioGroup.setOnCheckedChangeListener { _, i ->
            fbType = when (i) {
                R.id.radiobutton1 -> 1
                R.id.radiobutton2 -> 2
                else -> 3
            }
        }

        binding.nextBtn.click {
            if (selectedPhotoList.isEmpty()) {
                mViewModel.feedback(fbType, binding.tvFeedbackContent.text.toString(), "")
            } else {
                if (TextUtils.isEmpty(binding.tvFeedbackContent.text.toString())) {
                    toast("请输入反馈内容")
                    return@click
                } else {
                    mViewModel.asyncUpLoad(selectedPhotoList)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        //图片上传完成后提交反馈
        mViewModel.uploadImgLiveData.observe(this) {
            mViewModel.feedback(fbType, binding.tvFeedbackContent.text.toString(), it)
        }
    }

    override fun onResult(type: Int, position: Int) {
        when (type) {
            1 -> {
                agree()
            }

            2 -> {
                adapter.remove(position)
            }
        }
    }

    private fun agree() {
        if (!XXPermissions.isGranted(requireContext(), permissionList)) {
            val tipFragment = TipFragment.newInstance(
                "温馨提示",
                "此功能需要您授权允许相册权限，以便正常使用本地相册上传图片材料",
                "取消",
                "允许"
            )
            tipFragment.setOnSelectListener {
                when (it) {
                    1 -> {
                        if (Build.VERSION.SDK_INT < 33) {
                            selectPhoto()
                        } else {
                            XXPermissions.with(this)
                                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                                .request { _, all ->
                                    if (all) {
                                        selectPhoto()
                                    }
                                }
                        }
                    }
                }
            }
            tipFragment.show(childFragmentManager, null)
        } else {
            if (Build.VERSION.SDK_INT < 33) {
                selectPhoto()
            } else {
                XXPermissions.with(this)
                    .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                    .request { _, all ->
                        if (all) {
                            selectPhoto()
                        }
                    }
            }
        }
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
}
