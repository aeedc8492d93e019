/*
 * Downloads the materials in the given list one after another and saves each one to the gallery,
 * inside a dialog the user cannot cancel. onCreateDialog starts the chain by calling download()
 * for index 0. download() either reuses a cached file or fetches one through DownLoadHttpUtils,
 * then hands the file to save(). save() writes it to the gallery on a worker thread and posts
 * next() back to the main thread. next() advances the shared index and either downloads again or
 * shows the OK button, which reports true to the listener. A failed download shows a message and
 * closes the dialog after 1.5 s without calling the listener.
 */
package com.ralmetro.tiantian.video.ui.homepage.download

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.ralmetro.tiantian.video.databinding.DialogDownloadBinding
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ImageSaver
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import java.io.File

/**
 * 素材下载框：依次下载所选素材并保存到相册，全部完成后回调 true
 */
class DownloadDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog before download() runs, because download and all its callbacks
     * write to these views.
     */
    lateinit var binding: DialogDownloadBinding

    @Suppress("UNCHECKED_CAST")
    private val list: ArrayList<ProductLensEntity> by lazy {
        // download() reads list[0] as soon as the dialog is created and has no size check, so the
        // list passed to newInstance must hold at least one item.
        arguments?.getSerializable("list") as ArrayList<ProductLensEntity>
    }

    // 当前下载的素材下标
    private var index = 0

    /**
     * Invoked only from the OK button, and only with true. Failures never call it.
     */
    private var mOnBackListener: ((Any?) -> Unit)? = null

    companion object {
        fun newInstance(list: ArrayList<ProductLensEntity>): DownloadDialog {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            val fragment = DownloadDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Dims the screen behind the dialog to 0.8. This runs in onStart, when the dialog's window
        // exists.
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams?.dimAmount = 0.8f
            attributes = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Builds a plain Dialog around the binding. Cancel is turned off on both the dialog and the
     * fragment, so back and outside taps cannot leave the dialog mid-download.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogDownloadBinding.inflate(layoutInflater)
        binding.tvTitle.text = "下载素材"
        // Hidden until next() has saved the last item.
        binding.tvOk.gone()
        binding.tvOk.click {
            mOnBackListener?.invoke(true)
            dismiss()
        }
        download()

        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    fun setOnSelectListener(listener: (Any?) -> Unit) {
        mOnBackListener = listener
    }

    /**
     * Image extensions go to the image cache directory and everything else goes to the download
     * cache. A file already at that path skips the network.
     */
    private fun download() {
        val item = list[index]
        binding.tvContent.text = "正在下载第${index + 1}/${list.size}个素材..."
        val fileName = UIUtils.getFileNameFromUrl(item.mediaUrl)
        val isImage = isImage(fileName)
        val dir = if (isImage) FileUtils.getInstance().cacheImageDir else FileUtils.getInstance().cacheDownLoderDir
        val path = dir.absolutePath + File.separator + fileName
        // 已下载过则直接保存
        if (FileUtils.getInstance().fileIsExists(path)) {
            save(path, isImage)
            return
        }
        // Set by the first callback to the total size, then read by the progress callback below.
        var totalLength = 0L
        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(item.mediaUrl, null)
            .setFilePath(dir.absolutePath)
            .setFileName(fileName)
            .setActionCallBack({
                totalLength = it
            }, {
                // Overall percent counts finished items plus this item's fraction. Example: with 4
                // items, index 1 and half the bytes done, (1 + 0.5) * 100 / 4 = 37.5, shown as 37.
                binding.progressBar.progress = ((index + it.toDouble() / totalLength) * 100 / list.size).toInt()
            }, {
                save(it.absolutePath, isImage)
            }, {
                binding.tvContent.text = "下载失败，请重试"
                binding.tvContent.postDelayed({
                    // The dismiss runs 1.5 s later, when the fragment may already be detached, so
                    // it is skipped then.
                    if (!isAdded) return@postDelayed
                    dismissAllowingStateLoss()
                }, 1500)
            }).down()
    }

    /**
     * 保存到相册：图片用 ImageSaver，视频写入 MediaStore
     */
    private fun save(path: String, isImage: Boolean) {
        // The activity is taken on the main thread before the work moves to the worker thread.
        val activity = requireActivity()
        ThreadUtils.runOnSubThread {
            if (isImage) {
                ImageSaver(activity).saveImageToGallery(path)
            } else {
                UriUtils.saveVideoToMediaStore(activity, path)
            }
            // next() changes views and may start another download, so it is posted back to the
            // main thread after the save.
            binding.root.post { next() }
        }
    }

    private fun next() {
        // Example: with 4 items, finishing the third sets index 3 and progress 75. Finishing the
        // last sets 100 and shows OK.
        index++
        binding.progressBar.progress = index * 100 / list.size
        if (index < list.size) {
            download()
        } else {
            binding.tvContent.text = "下载完成，已保存到相册"
            binding.tvOk.visible()
        }
    }

    private fun isImage(fileName: String): Boolean {
        // Lower-cased so ".JPG" and ".PNG" also count as images. Any other extension, such as a
        // video's, is saved through the MediaStore path.
        val name = fileName.lowercase()
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")
    }
}
