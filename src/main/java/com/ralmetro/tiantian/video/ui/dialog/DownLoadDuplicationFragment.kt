/*
 * Shows a progress dialog that the user cannot cancel, downloads a video from the URL passed to
 * newInstance into the download cache directory, then hands the local path to the listener and
 * closes. onCreateDialog reads the URL argument, inflates the message view and starts downLoad at
 * once, so setOnSelectListener must be called before the dialog is shown. downLoad either reuses a
 * file that FileUtils already reports as present, or runs DownLoadHttpUtils, whose four callbacks
 * update tvProgress and end the dialog.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.UIUtils

import java.io.File

class DownLoadDuplicationFragment : DialogFragment() {
    var tvProgress: TextView? = null
    var url = ""
    /**
     * Offset added to the shown percentage. It rises by 100 when the download finishes, so the
     * text ends at 100% (0 + 100).
     */
    var totalProgress = 0
    /**
     * Local path of the finished file, set just before the listener is invoked.
     */
    var videoPath = ""
    private var mOnBackListener: ((String) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        // The dim amount ranges from 0 to 1, and 0.8 strongly darkens the screen behind the
        // dialog. Setting the attributes back on the window is what applies the change.
        params?.dimAmount = 0.8f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_compose,null)
        url = arguments?.getString("url").toString()
        tvProgress = view.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中"+0+"%"
        downLoad()
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Both the Dialog flags and the fragment flag are off, so back presses and outside touches
        // do not close it. It ends only through dismiss.
        isCancelable = false
        return dialog
    }
    /**回调*/
    fun setOnSelectListener(listener: ((String) -> Unit)) {
        mOnBackListener = listener
    }


    private fun downLoad() {
        if (FileUtils.getInstance()
                .fileIsExists(UIUtils.getFormatUrl(url))
        ) {
            totalProgress += 100
            tvProgress?.text = "下载中" + totalProgress + "%"
            // Built from the same cache directory and file name that the network branch writes to,
            // so both branches report a path of the same form.
            videoPath = FileUtils.getInstance().getCacheDownLoderDir().getAbsolutePath() + File.separator +
                    UIUtils.getFileNameFromUrl(url)
            mOnBackListener?.invoke(videoPath)
            dismiss()
        } else {
            var duration: Long = 0
            DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(url, null)
                .setFilePath(FileUtils.getInstance().getCacheDownLoderDir().getAbsolutePath())
                .setFileName(
                    UIUtils.getFileNameFromUrl(url)
                )
                .setActionCallBack({ total ->
                    duration = total
                }, { total ->
                    val progress = (total.toDouble() / duration * 100).toInt()
                    // The percentage is the received amount over the size stored by the first
                    // callback. For example, 512 of 2048 gives 25. totalProgress is added, and it
                    // is still 0 while the download runs.
                    tvProgress?.text = "下载中" + (progress+ totalProgress) + "%"
                }, { file ->
                    totalProgress += 100
                    tvProgress?.text = "下载中$totalProgress%"
                    videoPath = file.absolutePath
                    mOnBackListener?.invoke(videoPath)
                    dismiss()
                }, {
                    // On failure the listener is not invoked. The message stays for 1.5 seconds,
                    // then the dialog closes.
                    tvProgress?.text = "下载失败"
                    tvProgress?.postDelayed(Runnable {
                        dismiss()
                    }, 1500)
                })
                .down()
        }

    }

    companion object {
        /**
         * Puts the URL in the arguments bundle so it survives fragment re-creation. onCreateDialog
         * reads it under the key "url".
         */
        fun newInstance(url: String): DownLoadDuplicationFragment {
            val args = Bundle()
            args.putSerializable("url", url)
            val fragment = DownLoadDuplicationFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

}
