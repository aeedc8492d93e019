/*
 * Shows a non-cancelable progress dialog that downloads an audio file and a fixed logo image into
 * cache directories. It turns the image into a silent looping video as long as the audio, muxes in
 * the audio, and registers the result with the device gallery. Steps run as a chain of callbacks:
 * download → downloadIcon → imgByVideo → music → refreshAlbum. Each failure shows a message and
 * dismisses the dialog after a delay. `tvProgress` carries the status text, and `handler` moves
 * FFmpeg callbacks back to the thread that created the fragment.
 */
package com.ralmetro.tiantian.video.ui.dialog

import Jni.FFmpegCmd
import Jni.VideoUitls

import VideoHandle.CmdList
import VideoHandle.EpEditor
import VideoHandle.OnEditorListener

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.example.base.utils.L
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils

import java.io.File

class DownLoadVoiceFragment : DialogFragment() {
    companion object {
        /**
         * The URL is stored under the "url" key, and onCreateDialog reads it back with getString,
         * asserting it is non-null.
         */
        fun newInstance(url: String): DownLoadVoiceFragment {
            val args = Bundle()
            args.putSerializable("url", url)

            val fragment = DownLoadVoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Set through setOnSelectListener. It is invoked only after a fully successful save, just
     * before the dialog dismisses itself.
     */
    private var mOnBackListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()

        val windowParams = dialog?.window?.attributes
        // Dims the activity behind the dialog to 80%. This is reapplied in onStart because the
        // window exists only once the dialog is shown.
        windowParams?.dimAmount = 0.8f
        dialog?.window?.attributes = windowParams
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stays null until onCreateDialog inflates the layout, which is why every access uses a safe
     * call.
     */
    private var tvProgress: TextView? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = layoutInflater.inflate(R.layout.dialog_compose, null)
        tvProgress = layout.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中0%"


        val url = arguments?.getString("url")!!
        // The download starts as soon as the dialog is built, before it is shown. Progress text is
        // written to the view captured just above.
        download(url)

        val dialog = Dialog(requireContext())
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Both the Dialog and the DialogFragment are made non-cancelable, so back presses and
        // outside touches cannot interrupt the pipeline.
        setCancelable(false)
        return dialog
    }


    private fun download(url: String) {
        val filePath = FileUtils.getInstance().getCacheMusicDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(url)
        // A cached file with the same name from the URL skips the network. After a one-second
        // pause, the flow moves straight to the image step.
        if (FileUtils.getInstance().fileIsExists(filePath)) {
            tvProgress?.postDelayed({
                tvProgress?.text = "正在保存到相册"
                downloadIcon(filePath)
            }, 1000L)
            return
        }
        var size: Long = 0
        DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(url, null)
                .setFilePath(FileUtils.getInstance().getCacheMusicDir().absolutePath)
                .setFileName(UIUtils.getFileNameFromUrl(url))
                .setActionCallBack({ total ->
                    size = total
                }, { progress ->
                    val length = progress
                    // The total from the first callback is the divisor. For example, 512 bytes of
                    // 2048 gives 0.25 × 100 = 25, shown as 25%.
                    val percentage = (length.toDouble() / size * 100).toInt()
                    tvProgress?.text = "下载中$percentage%"
                },
                        {
                            tvProgress?.text = "下载完成"
                            tvProgress?.postDelayed(
                                    {
                                        tvProgress?.text = "正在保存到相册"
                                        downloadIcon(filePath)
                                    }, 1000)
                        },
                        {
                            tvProgress?.text = "下载失败"
                            tvProgress?.postDelayed({
                                // Without this check, dismissing a fragment that is no longer
                                // attached would fail once the delay elapses.
                                if (!isAdded) return@postDelayed
                                dismissAllowingStateLoss()
                            }, 1500)
                        })
                .down()
    }

    private fun downloadIcon(audioPath: String) {
        val url = System.getProperty("assets.base.url", "https://assets.example/") + "public/home/logo/logo.jpeg"
        val filePath = FileUtils.getInstance().getCacheImageDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(url)
        // Follows the same cache-or-download pattern as download, but for the logo image in the
        // image cache directory. Progress is ignored here.
        if (FileUtils.getInstance().fileIsExists(filePath)) {
            tvProgress?.postDelayed({
                tvProgress?.text = "正在保存到相册"
                imgByVideo(filePath, audioPath)
            }, 1000)
            return
        }
        var size: Long = 0
        DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(url, null)
                .setFilePath(FileUtils.getInstance().getCacheImageDir().absolutePath)
                .setFileName(UIUtils.getFileNameFromUrl(url))
                .setActionCallBack({ total ->
                    size = total
                }, { progress ->

                },
                        {
                            tvProgress?.postDelayed(
                                    {
                                        // The success callback's File argument is the downloaded
                                        // image. It goes on to the video step along with the audio
                                        // path captured from the caller.
                                        downloadIconAfterSave(audioPath, it)
                                    }, 1000)
                        },
                        {
                            tvProgress?.text = "保存失败，请重试"
                            tvProgress?.postDelayed({
                                if (!isAdded) return@postDelayed
                                dismissAllowingStateLoss()
                            }, 1500)
                        })
                .down()
    }

    private fun downloadIconAfterSave(audioPath: String, file: File) {
        L.d("TAG-->>downloadIcon.audioPath=$audioPath")
        imgByVideo(file.absolutePath, audioPath)
    }

    /**
     * 图片转视频
     */
    private fun imgByVideo(picPath: String, audioPath: String) {
        L.d("TAG-->>imageByVideo.audioPath=$audioPath")
        // The timestamped name gives every run a new intermediate file, so earlier outputs are
        // never reused.
        val videoPath = FileUtils.getInstance().getCacheAudioDir().absolutePath + File.separator + "${System.currentTimeMillis()}-audio.mp4"
        val duration = VideoUitls.getDuration(audioPath)
        // Loops the single image as input, encodes it with libx264 at 512x512 and 30 fps, and
        // stops after the audio's length. The -y flag overwrites any existing output.
        val commandLine = CmdList().append("ffmpeg")
                .append("-y")
                .append("-f")
                .append("image2")
                .append("-loop")
                .append("1")
                .append("-i")
                .append(picPath)
                .append("-vcodec")
                .append("libx264")
                .append("-s")
                .append("512x512")
                .append("-r")
                .append(30f)
                .append("-t")
                .append((duration / 1000f / 1000).toString())
                .append(videoPath)
        FFmpegCmd.exec(commandLine.toTypedArray(), duration, object : OnEditorListener {
            override fun onSuccess() {
                // FFmpeg callbacks are posted through the handler so that views are touched and
                // the next step starts on the handler's thread.
                handler.post {
                    music(videoPath, audioPath)
                }
            }

            override fun onFailure() {
                handler.post {
                    tvProgress?.text = "保存失败，请重试"
                    tvProgress?.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    }, 1500)
                }
            }

            override fun onProgress(progress: Float) {
            }

        })

    }

    /**
     * 视频拼接音频
     */
    private fun music(videoPath: String, audioPath: String) {
        val outVideoPath = FileUtils.getInstance().getCacheAudioDir().absolutePath + File.separator + "${System.currentTimeMillis()}-audio-compose.mp4"
        // Muxes the downloaded audio onto the silent video into a second timestamped file. The 0f
        // and 1f arguments are the volume factors for the video's own sound and the added audio.
        EpEditor.music(videoPath, audioPath, outVideoPath, 0f, 1f, object : OnEditorListener {
            override fun onSuccess() {
                handler.post {
                    // refreshAlbum calls requireActivity, which throws when the fragment is
                    // detached, so the chain stops here instead.
                    if (!isAdded) return@post
                    refreshAlbum(outVideoPath)
                    tvProgress?.text = "保存成功"
                    tvProgress?.postDelayed({
                        if (!isAdded) return@postDelayed
                        mOnBackListener?.invoke()
                        dismissAllowingStateLoss()
                    }, 1500)
                }
            }

            override fun onFailure() {
                handler.post {
                    tvProgress?.text = "保存相册失败，请重试"
                    tvProgress?.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    }, 1000)
                }
            }

            override fun onProgress(progress: Float) {
            }

        })
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment. The onSuccess and onFailure posts in imgByVideo and music run there.
     */
    private val handler = Handler()
    fun getHandler() = handler


    private fun refreshAlbum(outVideoPath: String) {
        // From Android Q, the video is written through MediaStore on a worker thread. Older
        // versions ask the media scanner to index the file at its path as video/mp4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread { UriUtils.saveVideoToMediaStore(this@DownLoadVoiceFragment.requireActivity(), outVideoPath) }
        } else {
            MediaScannerConnection.scanFile(requireActivity(), arrayOf(outVideoPath), arrayOf("video/mp4"), null)
        }
    }

    /**
     * Replaces any earlier listener. Only one callback is kept, and it fires only on the success
     * path in music.
     */
    fun setOnSelectListener(listener: () -> Unit) {
        mOnBackListener = listener
    }

}
