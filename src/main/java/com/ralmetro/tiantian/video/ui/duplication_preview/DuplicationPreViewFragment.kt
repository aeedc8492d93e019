/*
 * Shows a preview of a video file passed in the fragment arguments and plays it in a loop through
 * TTVideoEngine on a TextureView. From here the user can save the video to the gallery or hand it
 * to the Douyin or Kwai share SDKs. Playback starts in initData, but the engine only gets its
 * Surface once the TextureView reports a texture, and an engine callback drives the time labels,
 * the seek bar and the play icon. Every save or share action goes through saveAndUpload. The first
 * such action requests the storage permission, registers the file with the media store and sets
 * fileSaveStatus, so later share actions go straight to the SDK call. The view model supplies a
 * share tip config and a list of title texts, which the observers store or display.
 */
package com.ralmetro.tiantian.video.ui.duplication_preview

import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.core.os.BuildCompat
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentPreviewBinding
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.ShareVideoFragment
import com.ralmetro.tiantian.video.ui.help.HelpFragment
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.util.Collections

class DuplicationPreViewFragment : BaseFragment<FragmentPreviewBinding, DuplicationPreViewViewModel>() {
    /**
     * On API 33 and above the typed getSerializable overload is used; older versions use the
     * untyped call plus a cast.
     */
    private val item: VideoFlowEntity? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("item", VideoFlowEntity::class.java)
        else
            arguments?.getSerializable("item") as VideoFlowEntity
    }
    /**
     * Local file path of the video, used as the playback URL, as the file to save and as the
     * single shared asset.
     */
    private val videoPath: String? by lazy {
        arguments?.getString("videoPath")
    }
    /**
     * Read with getInt, so a missing "type" key gives 0; the value is null only when arguments
     * itself is null.
     */
    private val videoType: Int? by lazy {
        arguments?.getInt("type")
    }
    /**
     * Created on first access in initView and released in onDestroyView; both happen on this one
     * instance.
     */
    private val ttVideoEngine: TTVideoEngine by lazy {
        TTVideoEngine(Utils.app, 0)
    }
    var outVideoPath = ""
    //保存文件状态
    var fileSaveStatus = false
    /**
     * Filled by the shareQuestionTipLiveData observer and null until that emits; it is passed
     * unchanged to the share dialog.
     */
    private var sysConfigEntity: SysConfigEntity? = null

    /**
     * Created in initView; the safe calls in uploadKs send nothing while it is null.
     */
    private var mKwaiOpenAPI: IKwaiOpenAPI? = null
    val permissionList = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    override fun initView() {
        super.initView()
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
        mKwaiOpenAPI = KwaiOpenAPI(requireContext())
        backApp()
    }

    override fun initData() {
        super.initData()
        playVideo()
        mViewModel.getShareQuestionTip()
        // Needs the "item" argument, because item!! throws when it is absent.
        mViewModel.changeText(item!!.productId)
    }

    override fun initListener() {
        super.initListener()
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Wraps each newly available SurfaceTexture in a Surface so the engine renders
                // onto the TextureView.
                ttVideoEngine.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
        binding.ivPlay.click {
            // Calls playVideo, which rebuilds the source and re-registers the callback instead of
            // only resuming.
            playVideo()
        }
        binding.textureView.click {
            // The play icon's visibility stands for the paused state: the engine callback shows it
            // on pause or error and hides it while playing.
            if (binding.ivPlay.visibility == View.VISIBLE)
                ttVideoEngine.play()
            else ttVideoEngine.pause()
        }
        binding.tvShare.click {
            // A null user gives null, which is not 0, so that case opens the dialog directly; only
            // vipLv 0 goes through the view model's trial check.
            if (UserGlobalManager.getUser()?.vipLv == 0) {
                mViewModel.getisTrial()
            } else {
                openDialog()
            }
        }
        binding.saveBtn.click {
            saveAndUpload(2)
        }
        binding.tvHelp.click {
            PublicActivity.start(requireActivity(), HelpFragment::class.java)
        }
        binding.tvCopyUrl.click {
            if (item == null) return@click
            // A null or empty productUrl shows the "no product link" toast instead of copying.
            if (!TextUtils.isEmpty(item?.productUrl)) {
                UIUtils.copy(requireContext(), item?.productUrl.toString())
                toast("复制成功")
            } else toast("该商品暂无商品链接")
        }
        binding.copyTextBtn.click {
            // An empty title copies nothing and shows no toast.
            if (TextUtils.isEmpty(binding.tvTitleText.text.toString())) return@click
            UIUtils.copy(requireActivity(), binding.tvTitleText.text.toString())
            toast("复制成功")
        }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // The progress is a percentage of the duration in milliseconds. For
                        // example, progress 40 with a 30000 ms video seeks to 40 * 30000 / 100 =
                        // 12000 ms; multiplying before dividing keeps the integer result exact.
                        val seekTo: Int =
                            progress * ttVideoEngine.getDuration() / 100
                        // Playback resumes when the seek completes, whatever the success flag
                        // says.
                        ttVideoEngine.seekTo(seekTo) { success ->
                            ttVideoEngine.play()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pauses as soon as a drag starts; the seek in onProgressChanged restarts
                // playback.
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.shareQuestionTipLiveData.observe(this) {
            sysConfigEntity = it
        }
        mViewModel.titleListLiveData.observe(this) { list ->
            val titleList = list as ArrayList<ExtraEntity>
            if (titleList.size > 0) {
                Collections.shuffle(titleList)
                binding.tvTitleText.text = titleList[0].name
            }
        }
    }

    private fun openDialog() {
        // Pauses and shows the play icon before the dialog opens, so the preview stays paused
        // behind the dialog.
        binding.ivPlay.visibility = View.VISIBLE
        ttVideoEngine.pause()
        binding.ivPlay.visible()
        val dialogFragment = ShareVideoFragment.newInstance(sysConfigEntity, videoType!!, item?.productUrl)
        dialogFragment.setOnSelectListener {
            // Choices 1 to 3 map straight to saveAndUpload types, 4 copies the product link, and
            // any other value is ignored.
            when (it) {
                1 -> saveAndUpload(1)
                2 -> saveAndUpload(2)
                3 -> saveAndUpload(3)
                4 -> {
                    if (!TextUtils.isEmpty(item?.productUrl)) {
                        UIUtils.copy(requireContext(), item?.productUrl.toString())
                        toast("复制成功")
                    } else toast("该商品暂无商品链接")
                }
            }
        }
        dialogFragment.show(childFragmentManager, null)
    }

    /**
     * 抖音 type 1
     * 相册保存 type 2
     * 快手 type 3
     */
    private fun saveAndUpload(type: Int) {
        // Saving needs no follow-up action, so a second save only shows a toast.
        if (type == 2) {
            if (fileSaveStatus) {
                toast("已保存本地，请勿重复保存")
            } else {
                agree(type, videoPath!!)
            }
        } else {
            if (fileSaveStatus) {
                // Once the file is saved, types 1 and 3 share at once; any other type does
                // nothing.
                when (type) {
                    1 -> intentTiktok(videoPath.toString())
                    3 -> uploadKs()
                }
            } else {
                // When the file is not saved yet, agree saves it first and then runs the share for
                // this type.
                agree(type, videoPath!!)
            }
        }
    }

    private fun agree(type: Int, path: String) {
        // Only onGranted is handled. A denial leaves fileSaveStatus false, so the next tap asks
        // for the permission again.
        XXPermissions.with(this)
            .permission(permissionList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // Runs before the type action, so fileSaveStatus is already true when the
                        // share starts.
                        refreshAlbum(path)
                        when (type) {
                            1 -> intentTiktok(videoPath.toString())
                            2 -> toast("保存成功")
                            3 -> uploadKs()
                        }
                    }
                }
            })
    }

    private fun refreshAlbum(path: String) {
        // On Android 10 and above the file is copied into MediaStore on a background thread; older
        // versions have the scanner index the file in place as video/mp4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                UriUtils.saveVideoToMediaStore(requireActivity(), path)
            }
        } else MediaScannerConnection.scanFile(Utils.app, arrayOf(path), arrayOf("video/mp4"), null)
        // Set right away, without waiting for the background copy or the scan to finish.
        fileSaveStatus = true
    }

    private fun playVideo() {
        // The local path is used as the single direct URL of the source.
        val source =
            DirectUrlSource.Builder().addItem(DirectUrlSource.UrlItem.Builder().setUrl(videoPath.toString()).build()).build()
        ttVideoEngine.setLooping(true)
        ttVideoEngine.setStrategySource(source)
        ttVideoEngine.play()
        // The callback is set again on each playVideo call, replacing the earlier one.
        videoStatus()
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200)
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, currentPlaybackTime: Int) {
                try {
                    // Times arrive in milliseconds and are divided by 1000 before formatting. The
                    // progress uses float division: 12000 of 30000 ms gives 0.4 * 100 = 40, and a
                    // zero duration gives NaN, which toInt turns into 0.
                    binding.tvStartTime.text = UIUtils.calculateTime(currentPlaybackTime / 1000).toString()
                    binding.tvEndTime.text = UIUtils.calculateTime(ttVideoEngine.duration / 1000).toString()
                    binding.seekbar.progress = ((currentPlaybackTime.toFloat() / ttVideoEngine.duration.toFloat()) * 100).toInt()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
                super.onPlaybackStateChanged(engine, playbackState)
                // 1: playing, 2: paused, 3: error
                when (playbackState) {
                    // Playing hides the loading spinner and the play icon. Paused and error show
                    // the icon, which the TextureView tap handler reads as the paused state.
                    TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                        try {
                            binding.ivPlay.visible()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    TTVideoEngine.PLAYBACK_STATE_ERROR -> {
                        toast("播放错误，请退出页面重试")
                        try {
                            binding.ivPlay.visible()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Playback is only paused here, and nothing in this fragment resumes it automatically; the
        // pause callback shows the play icon.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine is released asynchronously when the view is destroyed, since it renders into
        // that view's TextureView.
        ttVideoEngine.releaseAsync()
    }

    private fun intentTiktok(playPath: String) {
        // If the package is not installed, the user gets a toast and no share request is sent.
        if (!UIUtils.isAppInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
            return
        }
        // Builds a Douyin share request whose media content is a VideoObject holding the single
        // given path.
        val mOpenApi = DouYinOpenApiFactory.create(requireActivity())
        // 构建请求参数
        val request = Share.Request()
        //设置分享内容
        val videoList = java.util.ArrayList<String>()
        videoList.add(playPath) //需要分享的视频文件路径列表
        val videoObject = VideoObject()
        videoObject.mVideoPaths = videoList
        val mediaContent = MediaContent()
        //设置媒体数据
        mediaContent.mMediaObject = videoObject
        //设置抖音分享内容
        request.mMediaContent = mediaContent
        //发起分享请求
        mOpenApi.share(request)
    }

    private fun uploadKs() {
        if (!UIUtils.isAppInstalled(requireContext(), "com.smile.gifmaker")) {
            toast("检测到您未安装快手APP,请前往应用市场下载")
            return
        }
        // Builds a Kwai single-video edit request with the API's session id, a transaction tag and
        // both platform names, and sends it with one video path as the media asset.
        val req = SingleVideoEdit.Req()
        req.sessionId = mKwaiOpenAPI?.getOpenAPISessionId()
        req.transaction = "SingleVideoEdit"
        req.setPlatformArray(arrayOf("kwai_app", "nebula_app"))
        req.mediaInfo = PostShareMediaInfo()
        req.mediaInfo.mMultiMediaAssets = arrayListOf(videoPath.toString())
        mKwaiOpenAPI?.sendReq(req, activity)
    }

    private fun backApp() {
        BuildCompat.isAtLeastT()
    }
}
