/*
 * Shows a progress dialog that downloads a product video into the compose cache directory and
 * hands the local file to a preview screen. If a file with the URL-derived name already exists
 * there, the download is skipped. onCreateDialog reads the arguments through initSer, then calls
 * download. Both the finished download and the cache hit wait one second and then call
 * getVideoWidth. That method reads the frame size and either opens PreviewFragment through
 * PublicActivity right away or first sends a landscape clip to rotationVideo. rotationVideo
 * re-encodes the clip to a 1080x1920 portrait file before opening the preview. Every path,
 * including each failure, ends by dismissing the dialog.
 */
package com.ralmetro.tiantian.video.ui.dialog

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.base.utils.L
import com.example.base.utils.TimeUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ralmetro.tiantian.video.net.ApiFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 视频下载框
 */

class DownloadFragment : DialogFragment() {

    private var mOnBackListener: ((Int) -> Unit)? = null
    private var videoData: VideoAndAudioEndity? = null
    private var productId: String? = ""
    private var productUrl: String? = ""
    /**
     * Message view from dialog_compose. It shows download and processing percentages, and its
     * postDelayed schedules the follow-up steps on the UI thread.
     */
    var tvProgress: TextView? = null

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment. The
     * EpEditor callbacks in rotationVideo post their UI work through it.
     */
    val handler = Handler()

    companion object {
        // These keys, plus the literal "productUrl", must match between newInstance and initSer,
        // or the values read back as null.
        private const val videoEntity = "data"
        private const val pid = "productId"

        fun newInstance(
            item: VideoAndAudioEndity,
            productId: String,
            productUrl: String
        ): DownloadFragment {
            // Storing the values in arguments rather than fields lets them survive the fragment
            // being recreated, so the entity must be Serializable.
            val bundle = Bundle()
            bundle.putSerializable(videoEntity, item)
            bundle.putString(pid, productId)
            bundle.putString("productUrl", productUrl)
            val fragment = DownloadFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        val wlp = window?.attributes
        wlp?.dimAmount = 0.8f
        dialog?.window?.attributes = wlp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * tvProgress must be assigned before download runs, because the cache-hit path writes to it
     * and posts on it immediately. Cancelling is turned off on the Dialog and through
     * DialogFragment's isCancelable, so back and outside taps cannot interrupt the work.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val v = layoutInflater.inflate(R.layout.dialog_compose, null)
        tvProgress = v.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中0%"
        // initSer must precede download, which reads videoData to build the URL and the file name.
        initSer()
        download()
        val dialog = Dialog(requireContext())
        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }


    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun initSer() {
        videoData = (arguments?.getSerializable(videoEntity) as VideoAndAudioEndity?)
        productId = (arguments?.getString(pid))
        productUrl = (arguments?.getString("productUrl"))

    }

    private fun download() {
        // Filled by the first callback with the total size and read by the progress callback. For
        // example, 2,500,000 of 10,000,000 bytes gives 25.0, shown as "下载中25%".
        var totalLength = 0L
        // 已下载过则直接使用缓存文件
        val fileName =
            FileUtils.getInstance().cacheComposeVideoDir.absolutePath + File.separator + UIUtils.getFileNameFromUrl(
                videoData?.productVideoUrl.toString()
            )
        // The path checked here is the same directory and name passed to setFilePath and
        // setFileName below, so a finished earlier download is found again.
        if (File(fileName).exists()) {
            tvProgress?.text = "下载完成"

            // The one-second delay keeps "下载完成" visible before the metadata read and navigation.
            tvProgress?.postDelayed({
                getVideoWidth(fileName)
            }, 1000)
            return
        }

        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(
                videoData?.productVideoUrl.toString(),
                null
            )
            .setFilePath(FileUtils.getInstance().cacheComposeVideoDir.absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(videoData?.productVideoUrl.toString()))
            .setActionCallBack({
                totalLength = it
            }, { loadLength ->
                val p: Double = (loadLength.toDouble() / totalLength) * 100
                tvProgress?.text = "下载中${p.toInt()}%"
                // 更新下载进度
            }, {
                tvProgress?.text = "下载完成"
                tvProgress?.postDelayed({
                    getVideoWidth(it.absolutePath)
                }, 1000)
            }, {
                // After a failure the message stays up for 1.5 seconds, then the dialog closes
                // without opening a preview.
                tvProgress?.text = "下载失败"
                tvProgress?.postDelayed({
                    dismiss()
                }, 1500)

            })
            .down()
    }

    private fun deleteProductVideo(videoId: String) {
        GlobalScope.launch {
            try {
                val param = HashMap<String, String>()
                param["id"] = videoId
                ApiFactory.apiService.deleteProductVideo(param)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取视频的宽高，判断如果是横屏则自动转为竖屏
     */
    private fun getVideoWidth(videoUrl: String) {
        // A 1920x1080 clip gives 1920 > 1080 and is rotated. A 1080x1920 or square clip goes
        // straight to the preview. The duration read is not used.
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoUrl)
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val videoWidth = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            L.d("视频宽高 = width=$videoWidth ,height=$height")
            // Both the width and height values are force-unwrapped and parsed. A missing or
            // non-numeric value throws, which the catch below logs before dismissing the dialog.
            if (videoWidth!!.toInt() > height!!.toInt()) {
                //说明是横屏，将其转为竖屏
                rotationVideo(videoUrl)

            } else {
                // The unrotated path passes both the remote videoUrl and the local videoPath.
                PublicActivity.start(
                    requireContext(),
                    PreviewFragment::class.java,
                    Pair("videoUrl", videoData?.productVideoUrl),
                    Pair("videoPath", videoUrl),
                    Pair("productId", productId),
                    Pair("productVideoId", videoData?.productVideoId),
                    Pair("productUrl", productUrl),
                )

                dismiss()
            }

        } catch (ex: Exception) {
            Log.e("TAG", "MediaMetadataRetriever exception $ex")
            dismiss()
        } finally {
            // Runs on success and on exception, so the retriever is freed even when the size parse
            // throws.
            media.release()
        }
    }

    /**
     * 旋转视频
     */
    private fun rotationVideo(videoUrl: String) {
        // The timestamped name makes each rotation write a new file, and the cached download is
        // left untouched for the next cache hit.
        val time: String? = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        val outPath =
            FileUtils.getInstance().cacheComposeVideoDir.absolutePath + File.separator + "$time-audio-compose.mp4"
        val epVideo = EpVideo(videoUrl)
        epVideo.rotation(270, false)
        val outputOption = EpEditor.OutputOption(outPath)
        // Output is fixed at 1080x1920 and 30 fps, whatever the source size.
        outputOption.setWidth(1080)
        outputOption.setHeight(1920)
        outputOption.frameRate = 30
        outputOption.bitRate = 5
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                // The preview receives the rotated outPath as videoPath, with no videoUrl, unlike
                // the unrotated path.
                handler.post {

                    PublicActivity.start(
                        requireContext(),
                        PreviewFragment::class.java,
                        Pair("videoPath", outPath),
                        Pair("productId", productId),
                        Pair("productVideoId", videoData?.productVideoId),
                        Pair("productUrl", productUrl),
                    )

                    dismiss()
                }
            }

            override fun onFailure() {
                // On failure, a log line is written and the dialog is dismissed on the handler's
                // thread.
                L.d("合成裁剪失败")
                handler.post {
                    dismiss()
                }
            }

            override fun onProgress(progress: Float) {
                //这里获取处理进度
                val percent = (progress * 100).toInt()
                // Only percentages from 0 to 100 reach the view. For example, progress 0.456
                // becomes 45.
                if (percent >= 0 && percent < 101) {
                    handler.post {
                        tvProgress?.text = "智能处理中${percent}%"
                    }

                }
            }
        })
    }

}
