/*
 * Downloads a video into the compose cache directory, or reuses a copy already there, while a
 * non-cancelable dialog shows progress in one TextView. Once the file is ready, it reads the
 * video's width and height. A landscape file is first rotated by EpEditor into a new file, and in
 * every case DuplicationPreViewFragment is opened with the item, the file path and a type of 1 or
 * 2 before the dialog dismisses itself. Download results are deferred with postDelayed and editor
 * results go through handler, and each deferred step that touches the fragment first checks
 * isAdded, since requireContext throws once the fragment is detached.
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
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.ui.duplication_preview.DuplicationPreViewFragment
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import java.io.File

/*下载去重视频*/
class DownDuplicationVideoFragment : DialogFragment() {
    private var videoData: VideoFlowEntity? = null
    private var mOnBackListener: ((type: Int) -> Unit)? = null
    private var type: Int = 0
    /**
     * This view is reused for the download percentage, the completion or failure text, and the
     * processing percentage while rotating.
     */
    var tvProgress: TextView? = null

    companion object {
        fun newInstance(
            videoFlowEntity: VideoFlowEntity,
            type: Int
        ): DownDuplicationVideoFragment {
            val bundle = Bundle()
            bundle.putSerializable("item", videoFlowEntity)
            bundle.putInt("type", type)

            val fragment = DownDuplicationVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()

        val params = dialog?.window?.attributes
        params?.dimAmount = 0.8f
        if (params != null) {
            dialog?.window?.attributes = params
        }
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
        val view = layoutInflater.inflate(R.layout.dialog_compose, null)

        tvProgress = view.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中0%"
        // initSer must run first because download reads type and videoData. The download starts
        // while the dialog is still being built.
        initSer();
        download()
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // DialogFragment applies its own cancelable flag to the dialog, so that flag is cleared
        // here as well, which keeps back presses from closing the dialog mid-download.
        this.setCancelable(false)

        return dialog
    }

    fun setOnSelectListener(listener: ((type: Int) -> Unit)) {
        mOnBackListener = listener
    }


    private fun initSer() {
        videoData = arguments?.getSerializable("item") as VideoFlowEntity?
        type = arguments?.getInt("type")!!
    }

    private fun download() {
        // Type 1 downloads videoUrl and any other type downloads videoUrlNew. Either !! throws if
        // the item or that URL is null.
        val videoUrl = if (type == 1) videoData?.videoUrl!! else videoData?.videoUrlNew!!

        // A one-element array lets the total-length callback store a value that the progress
        // callback then reads.
        val fileLength = longArrayOf(0)

        // When the cached file is found, the path is rebuilt from the cache directory and the
        // URL's file name, the same folder and name the downloader below writes to.
        if (FileUtils.getInstance().fileIsExists(UIUtils.getComposeFormatUrl(videoUrl))) {
            tvProgress?.text = "下载完成"
            val videoPath =
                FileUtils.getInstance().getCacheComposeVideoDir().absolutePath + File.separator + UIUtils.getFileNameFromUrl(
                    videoUrl
                )
            tvProgress?.postDelayed({
                if (!isAdded) return@postDelayed
                getVideoWidth(videoPath)
            }, 1000)
            return
        }

        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(videoUrl, null)
            .setFilePath(FileUtils.getInstance().getCacheComposeVideoDir().absolutePath)
            .setFileName(UIUtils.getFileNameFromUrl(videoUrl))
            .setActionCallBack({ totalLength ->
                fileLength[0] = totalLength
            }, { loadingLength ->
                val progress = (loadingLength).toDouble() / fileLength[0] * 100
                // For example, 2,500,000 of 10,000,000 bytes gives 25%. If no total has arrived,
                // the divisor is 0, and Kotlin turns NaN into 0 and Infinity into Int.MAX_VALUE.
                tvProgress?.text = "下载中${progress.toInt()}%"
            }, {
                tvProgress?.text = "下载完成"
                tvProgress?.postDelayed({
                    if (!isAdded) return@postDelayed
                    getVideoWidth(it.absolutePath)
                }, 1000)
            }, {
                tvProgress?.text = "下载失败"
                // On failure, the message stays for 1.5 seconds and the dialog then closes without
                // opening a preview.
                tvProgress?.postDelayed({
                    if (!isAdded) return@postDelayed
                    dismissAllowingStateLoss()
                }, 1500)
            })
            .down()
    }

    /**
     * Reads the file's width and height to choose between rotating first and opening the preview
     * now. The finally block releases the retriever on every path.
     */
    private fun getVideoWidth(filePath: String) {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            L.d("视频宽高 = width=$width ,height=$height")
            // A landscape video, wider than it is tall, is rotated 270 degrees into a 1080x1920
            // portrait before preview. Square and portrait videos go straight to preview. A
            // missing width or height throws, which the catch below logs before dismissing.
            if (width!!.toInt() > height!!.toInt()) {
                rotationVideo(filePath)
            } else {
                // Type 1 is passed on as 1 and any other type as 2. The same choice is made again
                // after rotation.
                if (type == 1) {
                    PublicActivity.start(
                        requireContext(),
                        DuplicationPreViewFragment::class.java,
                        Pair("item", videoData),
                        Pair("videoPath", filePath),
                        Pair("type", 1)
                    )
                } else {
                    PublicActivity.start(
                        requireContext(),
                        DuplicationPreViewFragment::class.java,
                        Pair("item", videoData),
                        Pair("videoPath", filePath),
                        Pair("type", 2)
                    )
                }
                dismissAllowingStateLoss()
            }
        } catch (ex: Exception) {
            Log.e("TAG", "MediaMetadataRetriever exception $ex")
            dismissAllowingStateLoss()
        } finally {
            mmr.release()
        }
    }

    private fun rotationVideo(videoPath: String) {
        val date = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        // The output is named after the current date and time and sits in the same cache directory
        // as the downloads.
        val mOutputPath =
            FileUtils.getInstance().getCacheComposeVideoDir().absolutePath + File.separator + date + "-audio-compose.mp4"

        val epVideo = EpVideo(videoPath)
        epVideo.rotation(270, false) //按角度旋转
        val outputOption = EpEditor.OutputOption(mOutputPath)
        outputOption.setWidth(1080) //输出视频宽
        outputOption.setHeight(1920) //输出视频高
        outputOption.frameRate = 30 //输出视频帧率
        outputOption.bitRate = 5 //输出视频码率

        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                // Editor callbacks move to handler before touching the fragment, and the preview
                // receives the rotated file rather than the downloaded one.
                handler.post {
                    if (!isAdded) return@post
                    if (type == 1) {
                        PublicActivity.start(
                            requireContext(),
                            DuplicationPreViewFragment::class.java,
                            Pair("item", videoData),
                            Pair("videoPath", mOutputPath),
                            Pair("type", 1)
                        )
                    } else {
                        PublicActivity.start(
                            requireContext(),
                            DuplicationPreViewFragment::class.java,
                            Pair("item", videoData),
                            Pair("videoPath", mOutputPath),
                            Pair("type", 2)
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }

            // On failure the dialog is dismissed on the handler thread.
            override fun onFailure() {
                L.d("合成裁剪失败")
                handler.post {
                    if (!isAdded) return@post
                    dismissAllowingStateLoss()
                }
            }

            override fun onProgress(progress: Float) {
                val percent = (progress * 100).toInt()
                // For example, a progress of 0.425 shows 42%. Percentages outside 0..100 are not
                // shown.
                if (percent in 0..100) {
                    handler.post {
                        tvProgress?.text = "智能处理中$percent%"
                    }
                }
            }
        })
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    val handler = Handler()
}
