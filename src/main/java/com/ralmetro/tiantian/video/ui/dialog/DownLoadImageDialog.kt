/*
 * Downloads an image into the image cache directory while a dialog the user cannot cancel shows
 * the percentage, then copies the image into the device gallery and closes. onCreateDialog binds
 * the layout and starts download right away, using the URL held in the fragment arguments. If
 * FileUtils already reports the cached name as present, the network step is skipped. Otherwise
 * DownLoadHttpUtils reports size, progress, the finished file or failure through four callbacks.
 * Every delayed step checks isAdded first and closes with dismissAllowingStateLoss, because it may
 * run after the fragment is removed or its state is saved.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.example.base.extensions.toast
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogAiDownloadBinding
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ImageSaver
import com.ralmetro.tiantian.video.utils.UIUtils

class DownLoadImageDialog : DialogFragment() {
    /**
     * Read once, on first use, from the arguments set by newInstance.
     */
    private val imageUrl: String? by lazy {
        arguments?.getString(ARG_IMAGE_URL)
    }

    /**
     * Assigned in onCreateDialog before download runs, and every callback writes to its tvMessage.
     */
    lateinit var binding: DialogAiDownloadBinding

    override fun onStart() {
        super.onStart()

        val params = dialog?.window?.attributes
        params?.dimAmount = 0.8f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_ai_download, null)
        binding=DialogAiDownloadBinding.bind(view)
        binding.tvMessage.text = "下载中0%"
        download()
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }


    private fun download() {
        // The existence check uses the file name taken from the URL and passed through
        // getFormaImgtUrl, not the URL itself. The same value is later given to refreshAlbum.
        val formaImgtUrl = UIUtils.getFormaImgtUrl(
            UIUtils.getFileNameFromUrl(
                imageUrl.toString()
            )
        )
        if (FileUtils.getInstance()
                .fileIsExists(formaImgtUrl)
        ) {
            binding.tvMessage.text = "下载完成"
            // The one-second delay leaves "下载完成" visible before saving to the gallery and closing.
            binding.tvMessage.postDelayed(Runnable {
                // Skips the work if the fragment was removed during the delay, because
                // refreshAlbum calls requireActivity, which throws when the fragment is detached.
                if (!isAdded) return@Runnable
                refreshAlbum(formaImgtUrl)
                dismissAllowingStateLoss()
            }, 1000)
        } else {

            var duration = 0L
            DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(imageUrl.toString(), null)
                .setFilePath(FileUtils.getInstance().getCacheImageDir().getAbsolutePath())
                .setFileName(
                    UIUtils.getFileNameFromUrl(
                        imageUrl.toString()
                    )
                )
                .setActionCallBack({ total ->
                    duration = total
                }, { total ->
                    val progress = (total.toDouble() / duration * 100).toInt()
                    // The percentage is the amount received over the size saved by the first
                    // callback, truncated by toInt. For example, 300 of 1200 shows 25%.
                    binding.tvMessage.text = "下载中$progress%"
                }, { file ->
                    binding.tvMessage.text = "下载完成"
                    // Same one-second pause as the cached branch, but this branch saves the path
                    // of the freshly downloaded file.
                    binding.tvMessage.postDelayed(Runnable {
                        if (!isAdded) return@Runnable
                        refreshAlbum(file.absolutePath)
                        dismissAllowingStateLoss()
                    }, 1000)
                }, {
                    // Failure shows a retry message for 1.5 seconds and closes without saving
                    // anything to the gallery.
                    binding.tvMessage.text = "下载失败，请重试"
                    binding.tvMessage.postDelayed(Runnable {
                        if (!isAdded) return@Runnable
                        dismissAllowingStateLoss()
                    }, 1500)
                })
                .down()
        }
    }

    /***
     * 刷新相册
     * */
    private fun refreshAlbum(imagePath: String) {
        // Copies the file at imagePath into the gallery through ImageSaver, then confirms with a
        // toast. Both calls need the fragment to be attached.
        ImageSaver(requireActivity()).saveImageToGallery(imagePath)
        toast("已保存到相册")
    }

    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"

        /**
         * Stores the URL under ARG_IMAGE_URL, the key the lazy imageUrl reads.
         */
        fun newInstance(imageUrl: String): DownLoadImageDialog {
            val args = Bundle()
            args.putString(ARG_IMAGE_URL, imageUrl)
            val fragment = DownLoadImageDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
