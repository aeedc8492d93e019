/*
 * Runs a non-cancelable progress dialog that turns one music track and a list of video materials
 * into a single edited video, then opens PreviewFragment with the result. The steps form a chain
 * of callbacks. downLoadMusic fetches or reuses the music. downloadVideo and downloadByOnly take
 * materials one at a time from the head of materialList, and each finished one gets a slice entry
 * in videoListPath. videoClip cuts those slices in order, componse merges the cuts, and addMusic
 * mixes in the music, falling back to composeMusic if that ffmpeg run fails. Every step starts the
 * next only from its success callback, and the counters totalProgress, clipProgress,
 * videoComposeProgress and musicProgress carry the percentage across stages into one TextView.
 */
package com.ralmetro.tiantian.video.ui.dialog

import Jni.FFmpegCmd
import Jni.VideoUitls

import VideoHandle.CmdList
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.google.gson.Gson
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.entity.VideoListEntity
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.UIUtils

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor
import kotlin.random.Random

/**
 * Must be built through newInstance, because onCreateDialog reads its arguments and dereferences
 * videoList with !!.
 */
class ComposeFragment : DialogFragment() {
    private var mOnBackListener: ((Int) -> Unit)? = null

    /**
     * The one message view every stage writes to. It is set in onCreateDialog before any download
     * starts.
     */
    var tvProgress: TextView? = null
    /**
     * Filled from arguments by initSer. Later steps use !! on its videoList and audio, so both
     * must be present.
     */
    private var videoData: VideoAndAudioEndity? = null

    private var productId: String? = ""
    private var productUrl: String? = ""
    private var sysType: String? = ""

    /**
     * 音乐本地地址
     */
    var musicPath = ""

    /**
     * 待下载的素材
     */
    var materialList = arrayListOf<VideoListEntity>()

    /**
     * 下载完成，待裁剪的素材
     */
    var videoListPath = arrayListOf<VideoListEntity>()

    /**
     * 合成地址
     */
    var composeOutPath = ""

    /**
     * 待合并的视频集合
     */
    val videoClipList = arrayListOf<String>()

    /**
     * The final file with music. addMusic or composeMusic writes it, and it is passed to
     * PreviewFragment as videoPath.
     */
    var mOutputPath = ""

    /**
     * 素材id集合
     */
    var materialIds = arrayListOf<Int>()

    /**
     * 视频素材和音乐素材总个数
     */
    var totalNum = 0

    /**
     * 合成中的总个数
     */
    var totalComposeNum = 0
    /**
     * Download-stage percentage. Each finished file adds 100 / totalNum, e.g. 25 per file with
     * three videos plus the music (totalNum 4). composeMusic adds to it again later.
     */
    var totalProgress = 0
    /**
     * Shown during addMusic: the ffmpeg share for the mix plus videoComposeProgress.
     */
    var musicProgress = 0
    /**
     * Merge share plus clipProgress, so the shown number continues from where clipping stopped.
     */
    var videoComposeProgress = 0

    /**
     * Sum of value / totalComposeNum over every clip progress callback. It is not reset between
     * clips.
     */
    var clipProgress = 0
    var clipVideoDuration = 0f

    /**
     * The no-arg constructor binds it to the looper of the thread that constructs the fragment.
     * Editor callbacks post through it to touch views and lists there.
     */
    val handler = Handler()

    /**
     * The dialog's window exists by this point, so its attributes can be changed here.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        val lp = window?.attributes
        //背景透明度
        lp?.dimAmount = 0.8f
        dialog?.window?.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_compose, null)
        tvProgress = view.findViewById(R.id.tvMessage)
        tvProgress?.text = "下载中0%"

        // Must run first, because totalNum and addMaterialIds both read videoData.
        initSer()
        // One share per video plus one for the music; with three videos totalNum is 4.
        totalNum = videoData?.videoList!!.size + 1
        addMaterialIds()
        // Starts the whole pipeline; everything after this point runs from callbacks.
        downLoadMusic()

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        // Both the Dialog and the fragment are non-cancelable, so back or an outside touch can't
        // stop the pipeline midway; only the code dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        return dialog
    }

    fun setOnSelectListener(listener: ((Int) -> Unit)) {
        mOnBackListener = listener
    }

    @SuppressLint("SetTextI18n")
    private fun initSer() {
        // The keys match newInstance. A missing entry leaves videoData null, and the !! in
        // onCreateDialog then throws.
        videoData = arguments?.getSerializable(videoEntity) as VideoAndAudioEndity?
        productId = arguments?.getString(pid)
        productUrl = arguments?.getString("productUrl")
        sysType = arguments?.getString("sysType")

        // This local list of ids as strings shadows the field of the same name and feeds only the
        // log line.
        val materialIds = arrayListOf<String>()
        videoData?.videoList?.forEach {
            materialIds.add(it.id.toString())
        }
        L.d("素材=" + Gson().toJson(materialIds))
    }

    /**
     * 下载音乐
     */
    private fun downLoadMusic() {
        val musicPath = videoData?.audio?.mediaUrl.toString()
        var fileSize: Long = 0
        // A file already cached at the formatted path skips the download but still adds its share
        // of progress.
        val fileLoaded =
            FileUtils.getInstance().fileIsExists(UIUtils.getFormatUrl(musicPath))
        if (fileLoaded) {
            totalProgress += 100 / totalNum
            tvProgress?.text = "下载中${totalProgress}%"
            this.musicPath = UIUtils.getFormatUrl(musicPath)
            downloadVideo()
        } else {
            DownLoadHttpUtils.getInstance()
                .setReadTImeOut(10)
                .setDeleteWhenException(true)
                .initUrl(musicPath, null)
                .setFilePath(
                    FileUtils.getInstance().cacheMusicDir.absolutePath
                )
                .setFileName(
                    UIUtils.getFileNameFromUrl(
                        videoData?.audio?.mediaUrl.toString()
                    )
                )
                .setActionCallBack(
                    { value -> fileSize = value },
                    { value ->
                        val progress = (value.toDouble() / fileSize * 100).toInt() / totalNum
                        // The in-flight percentage is scaled by totalNum and added to what is
                        // done. Half the music with totalNum 4 shows 0 + 50 / 4 = 12%. fileSize
                        // comes from the first callback.
                        tvProgress?.text = "下载中${totalProgress + progress}%"
                    },
                    { file ->
                        totalProgress += 100 / totalNum
                        tvProgress?.text = "下载中${totalProgress}%"
                        // The field now holds the local file that addMusic and composeMusic read,
                        // while the local of the same name holds the remote URL.
                        this.musicPath = file.absolutePath
                        downloadVideo()
                    },
                    {
                        tvProgress?.text = "下载失败"
                        // The 1500 ms delay keeps the message readable; isAdded stops the dismiss
                        // if the fragment has already gone.
                        tvProgress?.postDelayed({
                            if (!isAdded) return@postDelayed
                            dismissAllowingStateLoss()
                        }, 1500)
                    }
                )
                .down()
        }
    }

    /**
     * 添加素材
     */
    private fun addMaterialIds() {
        // materialList is a working copy that the downloads consume from the front. materialIds
        // keeps every id in the original order for the preview screen.
        materialList.clear()
        materialList.addAll(videoData?.videoList!!)

        materialIds.clear()
        videoData?.videoList?.forEach {
            materialIds.add(it.id)
        }
    }

    /**
     * 下载素材
     */
    private fun downloadVideo() {
        // Only the head item is handled here. The next call comes from downloadComplate after that
        // item is removed.
        if (materialList.size >= 0) {
            val videoEndity = materialList[0]
            val fileLoaded =
                FileUtils.getInstance()
                    .fileIsExists(UIUtils.getFormatUrl(videoEndity.mediaUrl))
            if (fileLoaded) {
                // Removed before downloadComplate runs, so its emptiness check sees only the
                // remaining items.
                materialList.removeAt(0)
                videoListPath.add(startTineAndDuration(videoEndity))
                downloadComplate()
            } else {
                downloadByOnly(videoEndity)
            }
        }
    }


    /**
     * 给对应的裁剪片段赋值随机的开始时间
     */
    private fun startTineAndDuration(videoEndity: VideoListEntity): VideoListEntity {
        // Builds a new entity describing the slice to cut from one material. Each material gets an
        // equal share of the music length, and a longer material starts its slice at a random
        // offset.
        val videoListEntity = VideoListEntity()
        val videoTime = videoEndity.lensDuration
        // Equal share of the music length per material, e.g. music length 12000 with 4 materials
        // gives 3000.
        val perTime = videoData!!.audio!!.lensDuration / videoData!!.videoList!!.size

        if (videoTime > perTime) {
            // temTime is the slack left once the slice is taken out. The bands below pick a random
            // start within about half of it, each band with its own minimum offset.
            var temTime = videoTime - perTime
            val startTime: Float = if (temTime >= 1800f) {
                // Example: temTime 3000 gives floor((3000 - 1.8) * 100 / 2) = 149910. nextInt
                // returns 0..149909, and /100 + 0.9 gives a start from 0.9 up to about 1500.
                val temInt = floor((temTime - 1.8) * 100 / 2).toInt()
                // Kotlin's nextInt needs a positive bound, hence the fallback to the band's
                // minimum.
                if (temInt > 0) (Random.nextInt(temInt) / 100.0 + 0.9).toFloat() else 0.9f
            } else {
                if (1000 <= temTime && temTime <= 1799.99) {
                    val temInt = floor((temTime - 1.0) * 100 / 2).toInt()
                    if (temInt > 0) (Random.nextInt(temInt) / 100.0 + 0.5).toFloat() else 0.5f
                } else if (400 <= temTime && temTime <= 999.99) {
                    val temInt = floor((temTime - 0.4) * 100 / 2).toInt()
                    if (temInt > 0) (Random.nextInt(temInt) / 100.0 + 0.2).toFloat() else 0.2f
                } else {
                    // Below 400 there is no minimum offset; temTime 300 gives a bound of 15000 and
                    // a start below 150.
                    val temInt = floor(temTime * 100 / 2.0).toInt()
                    if (temInt > 0) (Random.nextInt(temInt) / 100.0).toFloat() else 0f
                }
            }
            // Divides by 1000 and rounds to three decimals with Locale.US so the separator is a
            // dot whatever the device locale, e.g. 1234.56 becomes "1.235". "#.000" drops the
            // leading zero below 1, so "0" is prepended before toFloat.
            val startTimeviewNum = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US)).format((startTime.toDouble() / 1000)).let {
                if (it.startsWith(".")) {
                    return@let "0$it"
                }
                return@let it
            }
            // endTime holds the slice length perTime after /1000, not start plus length; perTime
            // 3000 gives 3.000.
            val endTimeViewNum = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US)).format((perTime / 1000.0)).let {
                if (it.startsWith(".")) {
                    return@let "0$it"
                }
                return@let it
            }
            videoListEntity.startTime = startTimeviewNum.toFloat()
            videoListEntity.endTime = endTimeViewNum.toFloat()
            videoListEntity.lensDuration = videoEndity.lensDuration
            videoListEntity.mediaUrl =
                UIUtils.getFormatUrl(videoEndity.mediaUrl)
            videoListEntity.id = videoEndity.id
        } else {
            // A material no longer than its share is used whole, starting at 0.
            videoListEntity.startTime = 0f
            val endTimeViewNum =
                DecimalFormat("#.000", DecimalFormatSymbols(Locale.US)).format((videoEndity.lensDuration / 1000)).let {
                    if (it.startsWith(".")) {
                        return@let "0$it"
                    }
                    return@let it
                }
            videoListEntity.endTime = endTimeViewNum.toFloat()
            videoListEntity.mediaUrl =
                UIUtils.getFormatUrl(videoEndity.mediaUrl)
            videoListEntity.id = videoEndity.id
        }
        return videoListEntity
    }

    /**
     * 按序下载
     */
    private fun downloadByOnly(videoEndity: VideoListEntity) {
        // Same download flow as the music but into the material cache dir, with the file's
        // progress scaled by totalNum on top of totalProgress.
        var fileSize: Long = 0
        DownLoadHttpUtils.getInstance()
            .setReadTImeOut(10)
            .setDeleteWhenException(true)
            .initUrl(videoEndity.mediaUrl, null)
            .setFileName(
                UIUtils.getFileNameFromUrl(videoEndity.mediaUrl)
            )
            .setFilePath(
                FileUtils.getInstance().cacheDownLoderDir.absolutePath
            )
            .setActionCallBack(
                { value -> fileSize = value },
                { value ->
                    val progress = (value.toDouble() / fileSize * 100).toInt() / totalNum
                    tvProgress?.text = "下载中${totalProgress + progress}%"
                },
                { file ->
                    materialList.removeAt(0)
                    // Stores the slice computed from the original entity. Its mediaUrl is the same
                    // formatted path the cache check uses, which videoClip reads.
                    videoListPath.add(startTineAndDuration(videoEndity))
                    downloadComplate()
                },
                {
                    tvProgress?.text = "下载失败"
                    tvProgress?.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    }, 1500)
                }
            )
            .down()
    }

    /**
     * 下载完成 当前视频
     */
    private fun downloadComplate() {
        // Counted for each material, whether it was downloaded or found cached.
        totalProgress += 100 / totalNum
        tvProgress?.text = "下载中${totalProgress}%"
        if (materialList.size == 0) {
            tvProgress?.text = "下载完成"
            // Compose progress is split into one share per clip plus two for the merge and the
            // music mix; three clips give 5.
            totalComposeNum = videoListPath.size + 2
            videoClip()
        } else {
            downloadVideo()
        }
    }

    /**
     * 裁剪素材
     */
    private fun videoClip() {
        // Cuts the head of videoListPath into a 1080x1920 file named from the current time. The
        // path is captured so the success callback can record it.
        if (videoListPath.size >= 0) {
            val eitity = videoListPath[0]
            val date = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
            val path =
                FileUtils.getInstance().cacheClipVideoDir.absolutePath + File.separator + date + "-intercept" + ".mp4"

            val epVideo = EpVideo(eitity.mediaUrl)
            // Uses the startTime and endTime values that startTineAndDuration wrote after its
            // /1000 step.
            epVideo.clip(eitity.startTime, eitity.endTime)

            val outputOption = EpEditor.OutputOption(path)
            outputOption.width = 1080
            outputOption.height = 1920

            L.d("裁剪参数 视频时长：" + eitity.lensDuration / 1000 + ",开始时间：" + epVideo.clipStart + ",时长：" + epVideo.clipDuration)

            EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
                override fun onSuccess() {
                    // List changes and the next step run on the handler's looper, whatever thread
                    // the editor calls back on.
                    handler.post {
                        videoListPath.removeAt(0)
                        videoClipList.add(path)
                        // Clips finish in list order, so videoClipList keeps the material order
                        // for the merge.
                        if (videoListPath.size == 0) {
                            componse()
                        } else {
                            videoClip()
                        }
                    }
                }

                override fun onFailure() {
                    L.d("合成裁剪失败")
                    handler.post {
                        tvProgress?.text = "合成失败，请重试"
                        tvProgress?.postDelayed({
                            if (!isAdded) return@postDelayed
                            dismissAllowingStateLoss()
                        }, 1500)
                    }
                }

                override fun onProgress(progress: Float) {
                    val value = (progress * 100).toInt()

                    if (1 <= value && value < 101) {
                        // Each callback adds its percentage divided by totalComposeNum, so the sum
                        // grows with the number of callbacks; value 40 with totalComposeNum 5 adds
                        // 8.
                        clipProgress += value / totalComposeNum
                    }
                    // Only values from 1 to 100 are shown.
                    if (clipProgress in 1..100) {
                        handler.post {
                            tvProgress?.text =
                                "视频合成${clipProgress}%"
                        }
                    }
                }
            })
        }
    }

    /**
     * 合成视频
     */
    private fun componse() {
        val date = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        // Date-stamped name in the compose cache; addMusic reads this file next.
        composeOutPath =
            FileUtils.getInstance().cacheComposeVideoDir.absolutePath + File.separator + date + "-compose" + ".mp4"

        val epList = arrayListOf<EpVideo>()
        for (path in videoClipList) {
            epList.add(EpVideo(path))
        }
        val outputOption = EpEditor.OutputOption(composeOutPath)
        outputOption.width = 1080
        outputOption.height = 1920

        // mergeByLc gets the activity and the clips in videoClipList order.
        EpEditor.mergeByLc(
            requireActivity(),
            epList,
            outputOption,
            object : OnEditorListener {
                override fun onSuccess() {
                    handler.post {
                        addMusic()
                    }
                }

                override fun onFailure() {
                    L.d("合成视频失败")
                    handler.post {
                        tvProgress?.text = "合成失败，请重试"
                        tvProgress?.postDelayed({
                            if (!isAdded) return@postDelayed
                            dismissAllowingStateLoss()
                        }, 1500)
                    }
                }

                override fun onProgress(progress: Float) {
                    // Merge at 50% with totalComposeNum 5 and clipProgress 60 gives 10 + 60 = 70;
                    // anything above 100 is shown as 100.
                    videoComposeProgress =
                        (progress * 100).toInt() / totalComposeNum + clipProgress

                    if (videoComposeProgress <= 100) {
                        handler.post {
                            tvProgress?.text =
                                "视频合成${videoComposeProgress}%"
                        }
                    } else {
                        handler.post {
                            tvProgress?.text =
                                "视频合成100%"
                        }
                    }
                }
            })
    }

    /**
     * 添加音乐
     */
    @SuppressLint("SimpleDateFormat")
    private fun addMusic() {
        val date = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        mOutputPath =
            FileUtils.getInstance().cacheComposeVideoDir.absolutePath + File.separator + date + "-audio-compose" + ".mp4"

        // The command overwrites the output and takes the merged video and the music as inputs. It
        // converts both audio streams to float planar 44100 Hz stereo, sets the video's own audio
        // to volume 0 and the music to 1, and mixes them at the longer length. It then maps that
        // mix with the first video stream copied without re-encoding.
        val cmdList: CmdList = CmdList()
            .append("ffmpeg")
            .append("-y")
            .append("-i")
            .append(composeOutPath)
            .append("-i")
            .append(musicPath)
            .append("-filter_complex")
            .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=0.0[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=1.0[a1];[a0][a1]amix=inputs=2:duration=longest[aout]")
            .append("-map")
            .append("[aout]")
            .append("-ac")
            .append("2")
            .append("-c:v")
            .append("copy")
            .append("-map")
            .append("0:v:0")
            .append(mOutputPath)
        L.d("cmd=" + cmdList)
        // The merged video's duration goes to FFmpegCmd.exec along with the command.
        execCmd(cmdList, VideoUitls.getDuration(composeOutPath), object : OnEditorListener {
            override fun onSuccess() {
                handler.post {
                    // requireContext would throw once the fragment is detached, so a late callback
                    // does nothing.
                    if (!isAdded) return@post
                    // Hands the preview screen the final file plus the product values and the
                    // material ids from the arguments.
                    PublicActivity.start(
                        requireContext(),
                        PreviewFragment::class.java,
                        "videoPath" to mOutputPath,
                        "productId" to productId,
                        "materialIds" to materialIds,
                        "productUrl" to productUrl,
                        "sysType" to sysType
                    )
                    dismissAllowingStateLoss()
                }
            }

            override fun onFailure() {
                handler.post {
                    // If the filter command fails, for example when the merged video has no audio
                    // stream for [0:a], this simpler call writes the same mOutputPath.
                    composeMusic()
                }
            }

            override fun onProgress(progress: Float) {
                // Added on top of videoComposeProgress, so the display continues from the merge
                // stage.
                musicProgress = (progress * 100).toInt() / totalComposeNum + videoComposeProgress
                if (musicProgress <= 100) {
                    handler.post {
                        tvProgress?.text =
                            "视频合成${musicProgress}%"
                    }
                } else {
                    handler.post {
                        tvProgress?.text =
                            "视频合成100%"
                    }
                }
            }
        })
    }

    /**
     * 合成音乐
     */
    private fun composeMusic() {
        EpEditor.music(
            composeOutPath,
            musicPath,
            mOutputPath,
            0f,
            1f,
            object : OnEditorListener {
                override fun onSuccess() {
                    handler.post {
                        // Same detach guard and preview hand-off as the addMusic success path.
                        if (!isAdded) return@post
                        PublicActivity.start(
                            requireContext(),
                            PreviewFragment::class.java,
                            "videoPath" to mOutputPath,
                            "productId" to productId,
                            "materialIds" to materialIds,
                            "productUrl" to productUrl,
                            "sysType" to sysType
                        )
                        dismissAllowingStateLoss()
                    }
                }

                override fun onFailure() {
                    L.d("合成音乐失败")
                    handler.post {
                        tvProgress?.text = "视频制作失败，请重试"
                        tvProgress?.postDelayed({
                            if (!isAdded) return@postDelayed
                            dismissAllowingStateLoss()
                        }, 1500)
                    }
                }

                override fun onProgress(progress: Float) {
                    val value = (progress * 100).toInt()
                    if (1 <= value && value < 101) {
                        // totalProgress still holds the download total here, e.g. 100 with
                        // totalNum 4, so any addition shows as 100%.
                        totalProgress += value / totalNum
                    }
                    if (totalProgress <= 100) {
                        handler.post {
                            tvProgress?.text =
                                "视频制作中...${totalProgress}%"
                        }
                    } else {
                        handler.post {
                            tvProgress?.text =
                                "视频制作中...100%"
                        }
                    }
                }
            })
    }

    private fun execCmd(cmd: CmdList, duration: Long, onEditorListener: OnEditorListener) {
        // Parts are joined without spaces only for the log line; FFmpegCmd receives the array
        // itself.
        val cmdArray = cmd.toTypedArray()
        var str = ""
        for (part in cmdArray) {
            str += part
        }
        Log.v("EpMediaF", "cmd:$str")
        // Forwards each callback unchanged to the caller's listener.
        FFmpegCmd.exec(cmdArray, duration, object : OnEditorListener {
            override fun onSuccess() {
                onEditorListener.onSuccess()
            }

            override fun onFailure() {
                onEditorListener.onFailure()
            }

            override fun onProgress(progress: Float) {
                onEditorListener.onProgress(progress)
            }
        })
    }

    companion object {
        /**
         * Argument keys shared by newInstance and initSer.
         */
        private const val pid = "productId"
        private const val videoEntity = "data"

        fun newInstance(
            item: VideoAndAudioEndity,
            productId: String,
            productUrl: String,
            sysType: String
        ): ComposeFragment {
            val args = Bundle()
            // The entity goes in as Serializable under "data", and initSer casts it back.
            args.putSerializable(videoEntity, item)
            args.putString(pid, productId)
            args.putString("productUrl", productUrl)
            args.putString("sysType", sysType)
            val fragment = ComposeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
