/*
 * Shows a non-cancelable progress dialog while a video is downloaded from the URL passed in its
 * arguments. The file is saved under the directory given by FileUtils' cacheDownLoderDir, and
 * progress appears as a saving percentage in one text view. On success the file is registered with
 * the device gallery and the dialog closes. On failure it shows an error text and dismisses itself
 * after a pause. onCreateDialog reads the arguments and starts the download before the dialog is
 * returned, so instances should come from newInstance, and the delayed callbacks check isAdded so
 * they do nothing once the fragment is detached.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.toast
import com.example.base.utils.Utils
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ThreadUtils

class ExtractDownloadDialog : DialogFragment() {


    private var mOnBackListener: ((index: Int) -> Unit)? = null

    var tvProgress: TextView? = null

    private var videoUrl: String? = ""

    /**
     * Only used to build the saved file's name, e.g. "天天好物-extract-video-123.mp4" for "123".
     */
    private var timeStamp: String? = ""

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // Set in onStart because the dialog window exists and is showing by then; 0.8 darkens what
        // lies behind it.
        params?.dimAmount = 0.8f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_compose, null)
        tvProgress = view.findViewById(R.id.tvMessage)
        tvProgress?.text = "正在保存0%"
        videoUrl = arguments?.getString("videoUrl")
        timeStamp = arguments?.getString("timeStamp")

        // Runs after tvProgress is assigned, since every download callback writes to it.
        download()

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    fun setOnSelectListener(listener: ((index: Int) -> Unit)) {
        mOnBackListener = listener
    }

    private fun download() {
        // Written by the first callback with the total size and read by the progress callback, so
        // the percentage depends on the total arriving first.
        var totalLength = 0L

        DownLoadHttpUtils.getInstance().setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(videoUrl.toString(), null)
            .setFilePath(FileUtils.getInstance().cacheDownLoderDir.absolutePath)
            .setFileName("天天好物-extract-video-$timeStamp.mp4")
            .setActionCallBack({ totalLength = it }, {
                val readLength = it
                // For example, 2,500,000 read of 10,000,000 total gives 0.25 × 100 = 25, shown as
                // 25%.
                tvProgress?.text = "正在保存${((readLength.toDouble() / totalLength) * 100).toInt()}%"
            }, { file ->
                tvProgress?.text = "正在保存100%"
                // The one-second pause keeps "100%" visible before the gallery refresh closes the
                // dialog; the isAdded check skips the refresh if the fragment left in the
                // meantime.
                tvProgress?.postDelayed({
                    if (!isAdded) return@postDelayed
                    refreshAlbum(file.absolutePath)
                }, 1000)

            }, {
                tvProgress?.text = "保存到相册失败"
                // The failure text stays for 1.5 seconds, then the dialog closes without saving
                // anything to the gallery.
                tvProgress?.postDelayed({
                    if (!isAdded) return@postDelayed
                    dismissAllowingStateLoss()
                }, 1500)
            })
            .down()
    }

    //刷新相册
    private fun refreshAlbum(outVideoPath: String) {
        // On Android 10 and later the file is inserted into MediaStore through UriUtils on a
        // worker thread; older versions ask the media scanner to index the path as video/mp4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Taken on the calling thread, because requireActivity throws if the fragment is no
            // longer attached.
            val activity = requireActivity()
            ThreadUtils.runOnSubThread {
                UriUtils.saveVideoToMediaStore(activity, outVideoPath)
            }
        } else {
            MediaScannerConnection.scanFile(
                Utils.app, arrayOf(outVideoPath),
                arrayOf("video/mp4"), null
            )
        }
        // The toast and dismissal happen at once, without waiting for the worker-thread insert to
        // finish.
        toast("成功保存到相册")
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Stores both values as arguments, so onCreateDialog can read them again when the fragment
         * is recreated.
         */
        fun newInstance(videoUrl: String, timeStamp: String): ExtractDownloadDialog {
            val bundle = Bundle()
            bundle.putString("videoUrl", videoUrl)
            bundle.putString("timeStamp", timeStamp)
            val fragment = ExtractDownloadDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
