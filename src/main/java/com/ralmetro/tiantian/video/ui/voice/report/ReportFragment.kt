/*
 * Collects a report made of a type, free text, a phone number and optional photos, and submits it
 * through the view model. The same photo list is given to the grid adapter and to the album picker
 * as its preselection. Adapter clicks come back through onResult, which either opens the album
 * after permission checks or removes an image. On submit, a report without photos is sent at once.
 * With photos, they are uploaded first, and the upload LiveData observer sends the report with the
 * upload result.
 */
package com.ralmetro.tiantian.video.ui.voice.report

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
import com.ralmetro.tiantian.video.databinding.FragmentReportBinding
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.video.ImageAdapter
import com.ralmetro.tiantian.video.utils.GlideEngine

class ReportFragment : BaseFragment<FragmentReportBinding, ReportViewModel>(), ImageAdapter.OnItemClick {


    /**
     * 举报类型，由单选组决定，取值 4~7
     */
    var fbType: Int = 4

    /**
     * Refilled in place by the album callback, so the adapter built on it only needs
     * notifyDataSetChanged to show the new selection.
     */
    private val selectedPhotoList: java.util.ArrayList<Photo> = arrayListOf()

    private lateinit var adapter: ImageAdapter

    /**
     * Chosen once, when the fragment is constructed: media image and video permissions on API 33
     * and above, external storage read below. Used only for the isGranted check in agree.
     */
    val permissionList: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    } else {
        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
    }

    override fun initView() {
        super.initView()
        // Called once at view setup, before the submit button can start any upload.
        mViewModel.stsToken(requireContext())
        adapter = ImageAdapter(requireContext(), selectedPhotoList)
        // Three photo thumbnails per row.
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
                // Shows the current length, for example 12 after typing twelve characters. A null
                // Editable formats a null length.
                binding.tvMaxTxt.text = String.format(getString(R.string.feedback_content_max), s?.length)
            }
        })

        // Maps the checked button to a report type: radiobutton2 gives 5, and any other id not
        // listed gives 7.
        binding.raedioGroup.setOnCheckedChangeListener { _, i ->
            fbType = when (i) {
                R.id.radiobutton1 -> 4
                R.id.radiobutton2 -> 5
                R.id.radiobutton3 -> 6
                else -> 7
            }
        }

        binding.nextBtn.click {

            // Without photos, the content is not checked and the report goes out with an empty
            // string as its last argument. With photos, empty content shows a toast and stops
            // before any upload starts.
            if (selectedPhotoList.isEmpty()) {
                mViewModel.report(fbType, binding.tvFeedbackContent.text.toString(), binding.edPhone.text.toString(), "")
            } else {
                if (TextUtils.isEmpty(binding.tvFeedbackContent.text.toString())) {
                    toast("请输入举报内容")
                    return@click
                } else {
                    mViewModel.asyncUpLoad(selectedPhotoList)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Every emitted upload result triggers one report call. The !! throws if a null value is
        // posted.
        mViewModel.uploadImgLiveData.observe(this) {
            mViewModel.report(fbType, binding.tvFeedbackContent.text.toString(), binding.edPhone.text.toString(), it!!)
        }
    }

    /**
     * Type 1 opens the add-photo path, type 2 removes the image at position, and any other type is
     * ignored.
     */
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
        // When permissions are missing, an explanatory dialog comes first, and only choice 1
        // continues. Both this path and the granted path then take the same SDK-level branch.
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
                            // The album opens only when every requested permission is granted.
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
        // Preselects the current list and caps the selection at adapter.selectMax.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.ralmetro.tiantian.video.fileprovider")
            .setSelectedPhotos(selectedPhotoList)
            .setCount(adapter.selectMax)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // Clearing before addAll replaces the selection with the album result, so
                    // photos deselected in the album drop out.
                    selectedPhotoList.clear()
                    selectedPhotoList.addAll(photos)
                    adapter.notifyDataSetChanged()
                }

                // Cancelling leaves the current selection and grid unchanged.
                override fun onCancel() {
                }
            })
    }
}
