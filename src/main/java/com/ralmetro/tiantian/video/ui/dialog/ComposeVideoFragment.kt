/*
 * Shows a non-cancelable progress dialog that turns a list of lens clips and one music track into
 * a single video, then opens a preview screen. Work runs as a chain of callbacks: the music file
 * is fetched or reused first, then each lens in turn from the head of materialList, each trimmed
 * to an equal share of the music length. The saved lenses are cut one at a time, merged at
 * 1080x1920, and given the music through an ffmpeg command. The shared counters in the fields feed
 * one percentage that keeps rising across all of these steps. Any failure shows a message and
 * closes the dialog 1.5 s later.
 */
package com.ralmetro.tiantian.video.ui.dialog

import Jni.FFmpegCmd
import Jni.VideoUitls

import VideoHandle.CmdList
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.example.base.utils.L
import com.example.base.utils.TimeUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.DialogComposeVideoBinding
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.ui.preview.PreviewFragment
import com.ralmetro.tiantian.video.utils.DownLoadHttpUtils
import com.ralmetro.tiantian.video.utils.FileUtils
import com.ralmetro.tiantian.video.utils.UIUtils

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.random.Random

class ComposeVideoFragment:DialogFragment() {
    private var mOnBackListener: ((Int)->Unit)? = null
    /**
     * Read once, on first access, from the arguments that newInstance filled in; the casts and the
     * later `!!` uses expect every key to be present.
     */
    private val list by lazy { arguments?.getSerializable("list") as ArrayList<ProductLensEntity> }
    private val musicUrl by lazy { arguments?.getString("musicUrl") }
    private val musicDuration by lazy { arguments?.getString("musicDuration") }
    private val productId by lazy { arguments?.getString("productId") }
    private val productUrl by lazy { arguments?.getString("productUrl") }
    private val titleText by lazy { arguments?.getString("titleText") }
    private val sysType by lazy { arguments?.getString("sysType") }

    /**
     * Local path of the music track, set before any lens is handled; addMusic later feeds it to
     * ffmpeg as the second input.
     */
    var musicPath = ""
    lateinit var binding: DialogComposeVideoBinding
    /**
     * Progress counters. totalProgress covers the download phase in steps of 100/totalNum;
     * clipProgress, videoComposeProgress and musicProgress each add to the stage before them.
     */
    var musicProgress = 0
    var videoComposeProgress = 0
    /**
     * Number of download steps: one per lens plus one for the music, set in onCreateDialog.
     */
    var totalNum = 0
    /**
     * Queue of lenses still to fetch; the head is removed only after that lens is saved or found
     * in the cache.
     */
    var materialList = arrayListOf<ProductLensEntity>()
    /**
     * Trimmed copies of the saved lenses, in list order; videoClip uses it as its own queue.
     */
    var videoListPath = arrayListOf<ProductLensEntity>()
    /**
     * Output paths of the cut clips, in the order they will be merged.
     */
    val videoClipList = arrayListOf<String>()
    var mOutputPath = ""
    var materialIds = arrayListOf<Int>()
    var composeOutPath = ""
    var clipProgress = 0
    var totalProgress = 0
    /**
     * Divisor for the three editing stages: the number of lenses plus 2 (merge and music), set
     * when downloads finish.
     */
    var totalComposeNum = 0
    /**
     * A Handler built with no arguments is bound to the looper of the thread that constructs the
     * fragment, so editor callbacks post their UI changes through it.
     */
    val handler = Handler()


    companion object{
        // Packs every input into the argument bundle so the lazy properties can read them back,
        // even after the fragment is recreated.
        fun newInstance(list: ArrayList<ProductLensEntity>, musicUrl:String, musicDuration:String, productId:String, productUrl:String, titleText:String, sysType:String): ComposeVideoFragment {
            val bundle = Bundle()
            bundle.putSerializable("list",list)
            bundle.putString("musicUrl",musicUrl)
            bundle.putString("musicDuration",musicDuration)
            bundle.putString("productId",productId)
            bundle.putString("productUrl",productUrl)
            bundle.putString("titleText",titleText)
            bundle.putString("sysType",sysType)
            return ComposeVideoFragment().apply {
                arguments = bundle
            }
        }
    }
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val layoutParams = dialogWindow?.attributes
        // Dims the screen behind the dialog to 80%; the attributes must be assigned back to the
        // window for the change to take effect.
        layoutParams?.dimAmount = 0.8f
        dialog?.window?.attributes = layoutParams//属性设置完成加载进入
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is made transparent so only the inflated layout's own background shows; the
        // content itself comes from onCreateDialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_compose_video, null)
        binding = DialogComposeVideoBinding.bind(view)
        // Example: 4 lenses give totalNum 5, so each finished download adds 20%. With 6 lenses the
        // step is 100/7 = 14, and the download phase ends at 98%.
        totalNum = list.size+1
        binding.tvMessage.text = "下载中0%"
        // The pipeline starts here, as soon as the dialog is created, so nothing has to wait for
        // the view to attach.
        addMaterialIds()
        downLoadMusic()
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        // Cancelling is turned off both on the Dialog and on the fragment, so back presses and
        // outside touches cannot stop the pipeline halfway.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun downLoadMusic(){
        var length: Long = 0
        // The query string is stripped for the cache lookup and the file name only. The download
        // itself still uses the full musicUrl.
        val audioUrl = if (musicUrl!!.contains("?")){
            musicUrl!!.split("?")[0]
        } else {
            musicUrl!!
        }
        // If a cached copy already exists, the step counts as done and lens handling starts at
        // once.
        if (FileUtils.getInstance().fileIsExists(UIUtils.getFormatUrl(audioUrl))) {
            totalProgress += 100/totalNum
            binding.tvMessage.text = "下载中${totalProgress}%"
            musicPath = UIUtils.getFormatUrl(audioUrl)
            downloadVideo()
        } else {
            DownLoadHttpUtils.getInstance().setReadTImeOut(10).setDeleteWhenException(true).initUrl(musicUrl.toString(),null).setFilePath(FileUtils.getInstance().cacheMusicDir.absolutePath)
                .setFileName(UIUtils.getFileNameFromUrl(audioUrl))
                .setActionCallBack({
                    length = it
                }, {read ->
                    val progress = (read.toDouble()/length*100).toInt()
                    val num = progress/totalNum
                    binding.tvMessage.text = "下载中${totalProgress+num}%"
                }, {
                    totalProgress += 100/totalNum
                    binding.tvMessage.text = "下载中${totalProgress}%"
                    musicPath = it.absolutePath
                    downloadVideo()
                }, {
                    binding.tvMessage.text = "下载失败"
                    // The failure message stays visible for 1.5 s; isAdded prevents a dismiss on a
                    // fragment that has already been removed.
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    },1500)
                }).down()
        }
    }

    /**
     * Copies the lenses into the download queue and records their ids in the original order; the
     * preview screen receives those ids.
     */
    private fun addMaterialIds() {
        materialList.clear()
        materialList.addAll(list)
        materialIds.clear()
        list.forEach {
            materialIds.add(it.id)
        }
    }

    /**
     *下载镜头视频
     */
    private fun downloadVideo(){
        // Handles only the head of the queue. downloadComplate calls this again until the queue is
        // empty, so lenses are processed one at a time and in order.
        if (materialList.size >= 0) {
            val model = materialList[0]
            // A lens already saved at its formatted path skips the network and is trimmed straight
            // away.
            if (FileUtils.getInstance().fileIsExists(UIUtils.getFormatUrl(model.mediaUrl))) {
                materialList.removeAt(0)
               videoListPath.add(startTineAndDuration(model))
                downloadComplate()
            } else {
                downloadByOnly(model)
            }

        }
    }

    /**
     * 根据时长和音乐时长计算出镜头剪切开始时间
     */
    private fun startTineAndDuration(entity:ProductLensEntity):ProductLensEntity{
        // Builds a new entity instead of changing the input. mediaUrl becomes the formatted local
        // path, startTime the cut start in seconds, and endTime the cut length in seconds.
        val nextEntity = ProductLensEntity()
        val lensDuration = entity.lensDuration
        // Each lens gets an equal share of the music, in ms. Example: musicDuration "12" with 4
        // lenses gives 12000/4 = 3000.
        val second = (musicDuration!!.toFloat()*1000).toInt()/list.size
        if (lensDuration > second) {
            val durationDiff = lensDuration - second
            var startTime = 0f
            // The larger the surplus, the later the random start may begin. Example: a 5000 ms
            // lens with a 3000 ms share gives durationDiff 2000, which takes this first branch.
            if (durationDiff >= 1800f) {
                // Tracing durationDiff 2000: frameNum = floor(1998.2*100/2) = 99910; nextInt gives
                // 0..99909, then /100 + 0.9 gives 0.9..999.99. After the /1000 below, the start
                // lies between about 0.001 and 1.000.
                val frameNum = Math.floor((durationDiff - 1.8) * 100 / 2).toInt()
                startTime = if (frameNum > 0) (Random.Default.nextInt(frameNum) / 100.0+0.9).toFloat() else 0.9f
            } else if (1000 <= durationDiff && durationDiff <= 1799.99) {
                val frameNum = Math.floor((durationDiff - 1.0) * 100 / 2).toInt()
                startTime = if (frameNum > 0) (Random.Default.nextInt(frameNum) / 100.0+0.5).toFloat() else 0.5f
            } else if (400 <= durationDiff && durationDiff <= 999.99) {
                val frameNum = Math.floor((durationDiff - 0.4) * 100 / 2).toInt()
                startTime = if (frameNum > 0) (Random.Default.nextInt(frameNum) / 100.0+0.2).toFloat() else 0.2f
            } else {
                val frameNum = Math.floor(durationDiff * 100 / 2.0).toInt()
                startTime = if (frameNum > 0) (Random.Default.nextInt(frameNum) / 100.0).toFloat() else 0f
            }
            // Locale.US fixes the decimal point so toFloat can parse the text. The "#.000" pattern
            // writes values below 1 as ".500", so a leading "0" is added.
            val format = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US))
            val startTimeS = format.format(startTime.toDouble()/1000)
            val durationS = format.format(second/1000.0)
            startTime = if (startTimeS.startsWith(".")){
                "0$startTimeS"
            } else {
                startTimeS
            }.toFloat()
            val duration = if (durationS.startsWith(".")){
                "0$durationS"
            } else {
                durationS
            }.toFloat()
            nextEntity.startTime = startTime.toFloat()
            // endTime holds the share length (3000 ms gives 3.0), not an absolute end point.
            // videoClip passes it as the second argument of clip.
            nextEntity.endTime = duration
            nextEntity.lensDuration = entity.lensDuration
            nextEntity.mediaUrl = UIUtils.getFormatUrl(entity.mediaUrl)
            nextEntity.id = entity.id
        } else {
            // A lens no longer than its share is used whole from 0. Example: 2500 ms gives endTime
            // 2.5.
            val format = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US))
            val durationS = format.format(lensDuration/1000f)
            val duration = if (durationS.startsWith(".")){
                "0$durationS"
            } else {
                durationS
            }.toFloat()
            nextEntity.startTime = 0f
            nextEntity.endTime = duration
            nextEntity.lensDuration = entity.lensDuration
            nextEntity.mediaUrl = UIUtils.getFormatUrl(entity.mediaUrl)
            nextEntity.id = entity.id
        }
        return nextEntity
    }

    /**
     * 下载镜头
     */
    private fun downloadByOnly(entity:ProductLensEntity){
        var length: Long = 0
        // Lens files go to the download cache directory under a name taken from the URL. The
        // progress callback scales the same way as the music download.
        DownLoadHttpUtils.getInstance().setReadTImeOut(10).setDeleteWhenException(true).initUrl(entity.mediaUrl,null)
            .setFileName(UIUtils.getFileNameFromUrl(entity.mediaUrl))
            .setFilePath(FileUtils.getInstance().cacheDownLoderDir.absolutePath)
            .setActionCallBack({
                length = it
            }, {read ->
                val progress = (read.toDouble()/length*100).toInt()
                val num = progress/totalNum
                binding.tvMessage.text = "下载中${totalProgress+num}%"
            }, {
                // The head is removed only on success, so the queue and videoListPath stay aligned
                // with the original lens order.
                materialList.removeAt(0)
                videoListPath.add(startTineAndDuration(entity))
                downloadComplate()
            }, {
                binding.tvMessage.text = "下载失败"
                binding.tvMessage.postDelayed({
                    if (!isAdded) return@postDelayed
                    dismissAllowingStateLoss()
                },1500)
            }).down()
    }

    private fun downloadComplate(){
            // Counts the finished lens toward the download total before deciding whether more
            // lenses remain.
            totalProgress += 100/totalNum
            binding.tvMessage.text = "下载中${totalProgress}%"
        if (materialList.size == 0){
            binding.tvMessage.text = "下载完成"
            // Example: 4 trimmed lenses give 6, so each stage weighs about a sixth of the edit
            // percentage.
            totalComposeNum = videoListPath.size+2
            videoClip()
        } else {
            downloadVideo()
        }
    }

    /**
     * 镜头对音乐裁剪
     */
    private fun videoClip(){
        // Only the i == 0 pass does any work. Each call cuts the current head, and the success
        // callback calls videoClip again for the next one.
        for (i in 0..videoListPath.size) {
            if (i == 0) {
                val model = videoListPath[0]
                val currentTime = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
                // The file name comes from the current time, so each cut gets its own output in
                // the clip cache.
                val path = FileUtils.getInstance().cacheClipVideoDir.absolutePath+ File.separator+"$currentTime-intercept.mp4"
                val epVideo = EpVideo(model.mediaUrl)
                // The cut is scaled to 1080x1920 so all clips match when they are merged.
                epVideo.clip(model.startTime,model.endTime)
                val outputOption = EpEditor.OutputOption(path)
                outputOption.width = 1080
                outputOption.height = 1920
                EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
                    override fun onSuccess() {
                        // Queue changes happen on the handler's thread. The head is removed and
                        // its clip path stored before the next cut or the merge starts, which
                        // keeps videoClipList in lens order.
                        handler.post {
                            videoListPath.removeAt(0)
                            videoClipList .add(path)
                            if (videoListPath.size == 0){
                                componse()
                            } else {
                                videoClip()
                            }
                        }
                    }

                    override fun onFailure() {
                        L.d("合成裁剪失败")
                        handler.post {
                            binding.tvMessage.text =  "裁剪失败，请重试"
                            binding.tvMessage.postDelayed({
                                if (!isAdded) return@postDelayed
                                dismissAllowingStateLoss()
                            },1500)
                        }
                    }

                    override fun onProgress(progress: Float) {
                        progress.apply {
                            val p = (this*100).toInt()
                            // Every progress callback adds its scaled value to clipProgress. Text
                            // only appears while the total is between 1 and 99.
                            if (1 <= p && p < 101) {
                                clipProgress += p / totalComposeNum
                            }
                            if (1 <= clipProgress && clipProgress < 101) {
                                handler.post {
                                    binding.tvMessage.text = "视频裁剪$clipProgress%"
                                }
                            }
                        }
                    }
                })
            }
        }
    }
    //合成
    private fun componse(){
        val currentTime = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        // composeOutPath is kept in a field because addMusic reads it as the video input and
        // measures its duration.
        composeOutPath = FileUtils.getInstance().cacheComposeVideoDir.absolutePath +  File.separator + "$currentTime-compose.mp4"
        val videoList = arrayListOf<EpVideo>()
        for (i in videoClipList){
            val video = EpVideo(i)
            videoList.add(video)
        }
        val outputOption = EpEditor.OutputOption(composeOutPath)
        outputOption.width = 1080
        outputOption.height = 1920
        // The cut clips are joined in videoClipList order at the same 1080x1920 size; addMusic
        // runs only after the merge succeeds.
        EpEditor.mergeByLc(context,videoList,outputOption, object : OnEditorListener {
            override fun onSuccess() {
                handler.post {
                    addMusic()
                }
            }

            override fun onFailure() {
                L.d("合成视频失败")
                handler.post {
                    binding.tvMessage.text =  "合成失败，请重试"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    },1500)
                }
            }

            override fun onProgress(progress: Float) {
                // The merge share is added to the final clipping total. Example: 50% with
                // totalComposeNum 6 gives 50/6 = 8 on top of clipProgress, and the display is
                // capped at 100.
                videoComposeProgress = ((progress * 100).toInt() / totalComposeNum) + clipProgress
                if (videoComposeProgress <= 100){
                    handler.post {
                        binding.tvMessage.text = "视频合成$videoComposeProgress%"
                    }
                }else {
                    handler.post {
                        binding.tvMessage.text = "视频合成100%"
                    }
                }
            }
        })
    }

    //添加音乐
    private fun addMusic() {
        val currentTime = TimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis())
        // A separate output file, so the merged video stays readable as input while this one is
        // written.
        mOutputPath = FileUtils.getInstance().cacheComposeVideoDir.absolutePath + File.separator + "$currentTime-audio-compose.mp4"
        // ffmpeg steps: -y overwrites the output. The merged video's audio is converted to 44.1
        // kHz stereo and silenced to volume 0, and the music is converted the same way at full
        // volume. The two are mixed with duration=longest, then the mix is mapped together with
        // the first video stream, which is copied without re-encoding. The filter reads [0:a], so
        // the merged file needs an audio stream.
        val cmd = CmdList()
        //音频和视频同时存在
        cmd.append("ffmpeg").append("-y")
            .append("-i").append(composeOutPath)//禁止音频 - 视频的输入
            .append("-i").append(musicPath)//音频 - 音频的输入
            .append("-filter_complex")
            .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=0.0[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=1.0[a1];[a0][a1]amix=inputs=2:duration=longest[aout]")
            .append("-map").append("[aout]")
            .append("-ac").append("2")//音频通道
            .append("-c:v").append("copy")//复制视频流
            .append("-map").append("0:v:0")
            .append(mOutputPath)

        L.d("cmd=$cmd")
        // The merged video's duration is handed to FFmpegCmd.exec along with the command.
        execCmd(cmd, VideoUitls.getDuration(composeOutPath),object : OnEditorListener {
            override fun onSuccess() {
                handler.post {
                    // The fragment may have been detached while ffmpeg ran. The check comes first
                    // because requireContext would throw without a host.
                    if (!isAdded) return@post
                    // The preview gets the final file and the product details, plus the lens ids
                    // in their original order.
                    PublicActivity.start(requireContext(), PreviewFragment::class.java,"videoPath" to mOutputPath,"productId" to productId,"materialIds" to materialIds,"productUrl" to productUrl,"titleText" to titleText,"sysType" to sysType)
                    dismissAllowingStateLoss()
                }
            }

            override fun onFailure() {
                handler.post {
                    binding.tvMessage.text =  "合成失败，请重试"
                    binding.tvMessage.postDelayed({
                        if (!isAdded) return@postDelayed
                        dismissAllowingStateLoss()
                    },1500)
                }
            }

            override fun onProgress(progress: Float) {
                // The music share is added to the merge total, and values above 100 are shown as
                // 100%.
                musicProgress = ((progress * 100).toInt() / totalComposeNum) + videoComposeProgress
                if (musicProgress <= 100){
                    handler.post {
                        binding.tvMessage.text = "视频合成$musicProgress%"
                    }
                }else {
                    handler.post {
                        binding.tvMessage.text = "视频合成100%"
                    }
                }
            }
        })
    }

    private fun execCmd(cmd:CmdList, duration:Long, onEditorListener: OnEditorListener){
        // The arguments are joined with no separator, so the logged text is only for reading and
        // cannot be run as a command.
        val cmds = cmd.toTypedArray()
        var cmdText = ""
        cmds.forEach {
            cmdText += it
        }
        Log.v("EpMediaF", "cmd:$cmdText")
        // Passes each of the three callbacks straight to the caller's listener, on whatever thread
        // FFmpegCmd uses; callers post UI work themselves.
        FFmpegCmd.exec(cmds,duration, object : OnEditorListener{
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
}
