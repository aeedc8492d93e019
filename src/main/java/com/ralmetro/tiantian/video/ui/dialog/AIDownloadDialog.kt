/*
 * Shows a non-cancelable dialog that downloads a task's video into the cache video directory as
 * taskId.mp4, with a live percentage. It then registers the file with the device gallery and
 * closes itself. Arguments come only from newInstance. The download starts inside onCreateDialog,
 * so the binding has to be set before download runs, because every callback writes to tvMessage.
 * If the file already exists, the download is skipped and the dialog goes straight to the gallery
 * step. A failure shows a message and closes after 1.5 seconds.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.toast
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogAiDownloadBinding
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import java.io.File

class AIDownloadDialog : DialogFragment() {
    lateinit var binding: DialogAiDownloadBinding
    /**
     * Read lazily from the arguments bundle, and null if newInstance was not used.
     */
    private val videoUrl: String? by lazy {
        arguments?.getString("videoUrl")
    }
    private val taskId: String? by lazy {
        arguments?.getString("taskId")
    }
    
    private var mOnBackListener: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(videoUrl: String, taskId: String): AIDownloadDialog {
            val bundle = Bundle()
            bundle.putString("videoUrl", videoUrl)
            bundle.putString("taskId", taskId)
            val fragment = AIDownloadDialog()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The window exists only after onCreateDialog, so the dim amount is applied here, darkening
     * the screen behind to 80%.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams?.dimAmount = 0.8f
            attributes = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent, so only the shape drawn by the layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_ai_download, null)
        // Must come before download(), since the cached-file branch and the callbacks update
        // binding.tvMessage.
        binding = DialogAiDownloadBinding.bind(view)
        binding.tvMessage.text = "下载中0%"
        download()

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Also set on the fragment, so neither a back press nor an outside tap can dismiss it
        // mid-download.
        isCancelable = false

        return dialog
    }

    fun setOnSelectListener(listener: (Boolean) -> Unit) {
        mOnBackListener = listener
    }

    private fun download() {
        var fileUrl: String?
        var realLength = 0L
        val path = UIUtils.getFormatUrl("${taskId}.mp4")
        // An existing file at the path built from taskId.mp4 counts as already downloaded, so no
        // network request is made.
        if (FileUtils.getInstance().fileIsExists(path)){
            binding.tvMessage.text = "下载完成"
            binding.tvMessage.postDelayed({
                // The fragment may have been removed during the delay, and refreshAlbum calls
                // requireActivity, which throws once the fragment is detached.
                if (!isAdded) return@postDelayed
                refreshAlbum(path)
                // Allows state loss because the delayed close can run after the activity has saved
                // its state.
                dismissAllowingStateLoss()
            },1000L)
            return
        }
        fileUrl = "$videoUrl"
        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(fileUrl, null)
            .setFilePath(FileUtils.getInstance().getCacheVideoDir().absolutePath)
            .setFileName("${taskId}.mp4")
            .setActionCallBack({
                               // The first callback reports the total length, which is stored for
                               // the percentage below.
                               realLength = it
                                                  },{
                                                      // For example, 500,000 bytes read of a realLength of
                                                      // 2,000,000 gives 0.25 × 100, shown as 25%.
                                                      binding.tvMessage.text = "下载中${((it / realLength.toDouble()) * 100).toInt()}%"
                                                  },{
                // The success callback receives the saved File, whose absolute path goes to the
                // gallery step.
                binding.tvMessage.text = "下载完成"
                binding.tvMessage.postDelayed({
                    if (!isAdded) return@postDelayed
                    refreshAlbum(it.absolutePath)
                    dismissAllowingStateLoss()
                }, 1000)
                                                  },{
                binding.tvMessage.text = "下载失败，请重试"
                binding.tvMessage.postDelayed({
                    if (!isAdded) return@postDelayed
                    dismissAllowingStateLoss()
                }, 1500)
                                                  }).down()
    }

    private fun refreshAlbum(path: String) {
        // From Android 10 on, the video is inserted through MediaStore on a background thread. The
        // activity is captured first, on the calling thread, for use inside the worker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activity = requireActivity()
            ThreadUtils.runOnSubThread {
                UriUtils.saveVideoToMediaStore(activity, path)
            }
        } else {
            val appContext = requireActivity().applicationContext
            // Before Android 10, the file is scanned as video/mp4. If the scan yields no uri, a
            // legacy scan-file broadcast is sent instead.
            MediaScannerConnection.scanFile(appContext, arrayOf<String>(path), arrayOf<String>("video/mp4")
            ) { _, uri ->
                if (uri == null) {
                    val broadcastIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(File(path)))
                    appContext.sendBroadcast(broadcastIntent)
                }
            }
        }
        // Shown right away, before the background save or scan has finished.
        toast("已保存到相册")

    }
}
