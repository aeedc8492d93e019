/*
 * Downloads an audio file from the URL argument into the music cache directory behind a progress
 * dialog the user cannot cancel, and passes the local path to the listener set with
 * setOnSelectListener. onCreateDialog requires the "url" argument and starts download at once, so
 * the listener must be registered before the dialog is shown. A file that FileUtils already
 * reports as present is reused after a one-second pause. Otherwise DownLoadHttpUtils reports size,
 * progress, completion and failure through its callbacks. Each closing path is delayed and guarded
 * by isAdded.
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

class DownLoadMusicFragment : DialogFragment() {
    var tvProgress: TextView? = null
    /**
     * Receives the local file path on success, or an empty string on failure.
     */
    private var mOnBackListener: ((String) -> Unit)? = null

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
        // Clears the default window background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_compose,null)
        tvProgress = view.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中"+0+"%"
        // The !! throws NullPointerException when the argument is missing, so instances must be
        // created through newInstance.
        val url = arguments?.getString("url")!!
        download(url)
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // With the Dialog flags and the fragment flag all off, the dialog closes only through the
        // dismiss calls in download.
        isCancelable = false
        return dialog
    }
    /**回调*/
    fun setOnSelectListener(listener: ((String) -> Unit)) {
        mOnBackListener = listener
    }


    private fun download(musicUrl:String) {

        if (FileUtils.getInstance()
                .fileIsExists(UIUtils.getFormatUrl(musicUrl))
        ) {
            tvProgress?.text = "下载完成"
            // The path is rebuilt from the music cache directory plus the file name taken from the
            // URL, which matches where the network branch saves the file.
            val musicPath = FileUtils.getInstance().getCacheMusicDir().getAbsolutePath() + File.separator +
                    UIUtils.getFileNameFromUrl(
                        musicUrl
                    )
            //此时本地音频已经下载好，后续操作。
            tvProgress?.postDelayed(Runnable {
                // If the fragment was removed during the pause, both the listener call and the
                // dismissal are skipped.
                if (!isAdded) return@Runnable
                mOnBackListener?.invoke(musicPath)
                dismissAllowingStateLoss()
            }, 1000)

        } else {
            var duration: Long = 0
            DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(musicUrl, null)
                .setFilePath(FileUtils.getInstance().getCacheMusicDir().getAbsolutePath())
                .setFileName(
                    UIUtils.getFileNameFromUrl(
                        musicUrl
                    )
                )
                .setActionCallBack({ total ->
                    duration = total
                }, { total ->
                    val progress = (total.toDouble() / duration * 100).toInt()
                    // For example, 750 received of 1000 shows 75%. The division uses doubles, and
                    // toInt truncates any fraction.
                    tvProgress?.text = "下载中" + progress + "%"
                }, { file ->
                    tvProgress?.text = "下载完成"
                    tvProgress?.postDelayed(Runnable {
                        if (!isAdded) return@Runnable
                        mOnBackListener?.invoke(file.absolutePath)
                        dismissAllowingStateLoss()
                    }, 1000)
                }, {
                    tvProgress?.text = "下载失败"
                    tvProgress?.postDelayed(Runnable {
                        if (!isAdded) return@Runnable
                        // Failure still reports back, with an empty string in place of a path, so
                        // the caller learns that the dialog has ended.
                        mOnBackListener?.invoke("")
                        dismissAllowingStateLoss()
                    }, 1500)
                })
                .down()
        }

    }

    companion object {
        fun newInstance(url: String): DownLoadMusicFragment {
            val args = Bundle()
            // Stored under "url", the key that onCreateDialog reads with a non-null assertion.
            args.putString("url", url)
            val fragment = DownLoadMusicFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

}
