/*
 * Plays a single video in a loop on a TextureView for preview, then lets the user save it to the
 * album or share it to Douyin. Both action buttons store their choice in the shared `type` field
 * and start view-model requests, and the LiveData observers read `type` later to decide what to
 * do. A one-time storage tip, a system-config check or a VIP dialog decides whether the flow
 * reaches `agree`. `agree` requests storage permission, records product usage once, registers the
 * file with the media store, and then shares or logs the save. A separate path offers
 * de-duplication: it uploads the video, submits the job with the upload result, and then finishes
 * the activity from a tip dialog.
 */
package com.ralmetro.tiantian.video.ui.preview

import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.example.base.utils.Utils
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.utils.uri.UriUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentPreviewBinding
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.event.DeDuplicationEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.duplication.DuplicationFragment
import com.ralmetro.tiantian.video.ui.help.HelpFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.utils.ThreadUtils
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource
import java.util.Collections

class PreviewFragment : BaseFragment<FragmentPreviewBinding, PreviewViewModel>() {

    /**
     * Each argument is read lazily and is null when absent; `videoPath` is used both as the
     * playback URL and as the local file that is saved or shared.
     */
    private val videoPath by lazy { arguments?.getString("videoPath") }
    private val productId by lazy { arguments?.getString("productId") }
    /**
     * Used with `!!` in `agree` whenever `productVideoId` is null, so that pairing must supply
     * material IDs.
     */
    private val materialIds by lazy { arguments?.getIntegerArrayList("materialIds") }
    private val productVideoId by lazy { arguments?.getString("productVideoId") }
    private val productUrl by lazy { arguments?.getString("productUrl") }
    private val titleText by lazy { arguments?.getString("titleText") }
    private val sysType by lazy { arguments?.getString("sysType") }

    /**
     * Set by `refreshAlbum` and checked by `saveAndUpload`, where it blocks a repeat save for type
     * 2 only.
     */
    var fileSaveStatus = false


    var outVideoPath = ""

    /**
     * While false, every granted permission request calls `updateProductUsed` again; the observer
     * of `addComposeNumLiveData` sets it to true after any emission.
     */
    private var isAddComposeNum = false
    val permissionList = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    // 初始化 TTVideoEngine，设置 Application Context 和视频引擎类型
    private val ttVideoEngine by lazy { TTVideoEngine(Utils.app, 0) }

    /**
     * Requests an STS token from the view model as soon as the view is set up.
     */
    override fun initView() {
        super.initView()
        mViewModel.stsToken(requireContext())
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.color_transparent
            )
        )
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
    }

    override fun initData() {
        super.initData()
        playVideo()
        if (TextUtils.isEmpty(titleText)) {
            // With no title argument, titles are fetched by product ID and shown later by the
            // `titleListLiveData` observer.
            mViewModel.changeText(productId.toString())
        } else {
            binding.tvTitleText.text = titleText
        }
    }

    override fun initListener() {
        super.initListener()

        // 处理纹理视图监听器事件
        binding.textureView.surfaceTextureListener = object :
            TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The engine only gets a render target here, so frames appear once the texture
                // exists, even though `playVideo` already started playback in `initData`.
                ttVideoEngine.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        // Copies the `titleText` argument, not a title picked by the `titleListLiveData` observer,
        // so nothing is copied when the argument is empty.
        binding.copyTextBtn.click {
            if (TextUtils.isEmpty(titleText)) return@click
            UIUtils.copy(requireActivity(), titleText.toString())
            toast("复制成功")
        }

        binding.ivPlay.click {
            ttVideoEngine.play()
        }

        binding.douyinBtn.click {
            // The choice is kept in the field because the observers run later and read `type`
            // again; 1 means share to Douyin.
            type = 1
            val userBean = UserGlobalManager.getUser()
            // Only a loaded user with `vipLv` 0 is stopped here; a null user goes on, because null
            // == 0 is false.
            if (userBean?.vipLv == 0) {
                checkVipDialog()
                return@click
            }
            ttVideoEngine.pause()
            binding.ivPlay.visible()
            // Until the tip has been accepted, the storage tip is shown; otherwise the system
            // config is fetched and handled in the `sysConfigLiveData` observer.
            if (MMKVUtils.getBoolean("isFirstTipSavePermiss") == false) {
                firstTip(type)
            } else {
                mViewModel.getSysConfigMember()
            }
        }

        binding.saveBtn.click {
            type = 2
            val userBean = UserGlobalManager.getUser()
            // Non-VIP users go through `checkPermission`, whose result arrives in `checkLiveData`
            // or `checkFieldLiveData`.
            if (userBean?.vipLv == 0) {
                mViewModel.checkPermission()
                return@click
            }
            ttVideoEngine.pause()
            binding.ivPlay.visible()
            if (MMKVUtils.getBoolean("isFirstTipSavePermiss") == false) {
                firstTip(type)
            } else {
                mViewModel.getSysConfigMember()
            }
        }

        binding.tvHelp.click {
            PublicActivity.start(
                requireActivity(), HelpFragment::class.java
            )
        }

        binding.tvCopyUrl.click {
            if (!TextUtils.isEmpty(productUrl)) {
                UIUtils.copy(requireContext(), productUrl.toString())
                toast("复制成功")
            } else toast("该商品暂无商品链接")
        }

        binding.textureView.click {
            // Uses the play icon's visibility as the paused flag, which the playback-state
            // callback keeps in step.
            if (binding.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }
        }

        binding.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //如果是用户主动滑动进度条,则跳转到指定位置
                try {
                    if (fromUser) {
                        // Maps the 0–100 bar onto milliseconds; for example, progress 25 with a
                        // duration of 80000 gives 20000, and playback resumes once the seek
                        // completes.
                        val progressLong =
                            progress * ttVideoEngine.duration / 100
                        ttVideoEngine.seekTo(progressLong.toInt()) {
                            ttVideoEngine.play()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pauses while the thumb is dragged, so that only the seek in `onProgressChanged`
                // restarts playback.
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * A logged-in user with `vipLv` 0 is sent to `VipFragment`; a logged-out user gets the
     * `intentVip` flag set and is sent to login; a logged-in VIP user gets no action.
     */
    private fun checkVipDialog() {
        val vipDialogFragment = VipDialogFragment()
        vipDialogFragment.setOnSelectListener {
            if (LoginGlobalManager.isLogin()) {
                val userBean = UserGlobalManager.getUser()
                if (userBean != null && userBean.vipLv == 0) {
                    PublicActivity.start(
                        requireContext(), VipFragment::class.java
                    )
                }
            } else {
                MMKVUtils.put("intentVip", true)
                LoginActivity.start(requireActivity())
            }
        }
        vipDialogFragment.show(childFragmentManager, "")
    }

    /**
     * Index 1 is the confirm button: each type writes its own flag key and then proceeds to
     * `saveAndUpload`. Any other index writes `isFirstTipPermiss` as false and stops.
     */
    private fun firstTip(type: Int) {
        val tipFragment = TipFragment.newInstance(
            "温馨提示",
            "需要您授权存储权限，以便正常保存视频到本地相册",
            "取消",
            "允许"
        )
        tipFragment.setOnSelectListener { index ->
            if (index == 1) {
                when (type) {
                    1 -> {
                        MMKVUtils.put("isFirstTipDyPermiss", true)
                        saveAndUpload(1)
                    }

                    2 -> {
                        MMKVUtils.put("isFirstTipSavePermiss", true)
                        saveAndUpload(2)
                    }

                    else -> {
                        MMKVUtils.put("isFirstTipKsPermiss", true)
                        saveAndUpload(3)
                    }
                }
            } else {
                MMKVUtils.put("isFirstTipPermiss", false)
            }
        }
        tipFragment.show(childFragmentManager, null)
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.addComposeNumLiveData.observe(this) {
            isAddComposeNum = true
        }

        mViewModel.titleListLiveData.observe(this) {
            // The list is shuffled in place and its first entry shown, so a random title appears;
            // an empty list leaves the text unchanged.
            val titles = it as ArrayList<ExtraEntity>
            if (titles.size > 0) {
                Collections.shuffle(titles)
                binding.tvTitleText.text = titles[0].name
            }
        }

        mViewModel.videoDuplicationLiveData.observe(this) {
            try {
                // A non-null result leads to the de-duplication suggestion; a null result or any
                // exception continues straight to saving or sharing with the current `type`.
                if (null != it) {
                    duplicationTip()
                } else {
                    saveAndUpload(type)
                }
            } catch (e: Exception) {
                saveAndUpload(type)
            }
        }

        mViewModel.uploadLiveData.observe(this) {
            // Second step of de-duplication: `asyncUpLoad` posts the upload result here, it is
            // submitted with `productId`, and `videoLiveData` then opens the success dialog.
            mViewModel.getDeDuplication(productId, it)
        }

        mViewModel.videoLiveData.observe(this) {
            duplicationSuccessDialog()
        }

        mViewModel.checkLiveData.observe(this) {
            // A positive `num` continues to `huaweiReview`; zero or less shows the VIP dialog.
            if (it.num > 0) mViewModel.huaweiReview() else vipDialog()
        }

        mViewModel.checkFieldLiveData.observe(this) {
            vipDialog()
        }

        mViewModel.sysConfigLiveData.observe(this) {
            // Continues only when `param1` contains the uppercased device brand, `value` is "1"
            // and `currVerion` is exactly "v1.6.1". For example, brand "huawei" needs "HUAWEI" in
            // `param1`; every other combination shows the VIP dialog.
            if (it.param1.contains(Build.BRAND.uppercase()) && it.value == "1") {
                if (it.currVerion == "v1.6.1") {
                    if (MMKVUtils.getBoolean("isFirstTipSavePermiss") == false) {
                        firstTip(type)
                    } else {
                        mViewModel.getSysConfigMember()
                    }
                } else vipDialog()
            } else vipDialog()
        }

    }

    /**
     * Unlike `checkVipDialog`, it opens `VipFragment` with no login or VIP-level check.
     */
    private fun vipDialog() {
        val vipDialogFragment = VipDialogFragment()
        vipDialogFragment.setOnSelectListener {
            PublicActivity.start(
                requireContext(), VipFragment::class.java
            )
        }
        vipDialogFragment.show(childFragmentManager, "")
    }

    private fun duplicationTip() {
        val tipFragment = TipFragment.newInstance(
            "温馨提示",
            "直接发布原视频不能保证百分百的过审，建议做去重处理能提高视频的过审率，让你的作品获取更高的原创度",
            "不需要",
            "立即去重"
        )
        // Index 0 skips de-duplication and continues; index 1 uploads the video, and `videoPath!!`
        // throws if the argument is missing.
        tipFragment.setOnSelectListener { index ->
            when (index) {
                0 -> {
                    saveAndUpload(type)
                }

                1 -> {
                    mViewModel.asyncUpLoad(videoPath!!)
                }
            }
        }
        tipFragment.show(childFragmentManager, null)
    }

    private fun duplicationSuccessDialog() {
        val tipFragment = TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            "您的去重申请已提交，可点击“前往查看”查询进度！",
            "取消",
            "前往查看"
        )
        // Both buttons finish the activity; "前往查看" first posts `DeDuplicationEvent` and opens
        // `DuplicationFragment`.
        tipFragment.setOnSelectListener { index ->
            when (index) {
                1 -> {
                    RxBus.defaultInstance.post(DeDuplicationEvent())
                    PublicActivity.start(
                        requireContext(), DuplicationFragment::class.java
                    )
                    requireActivity().finish()
                }

                else -> {
                    requireActivity().finish()
                }
            }
        }
        tipFragment.show(childFragmentManager, null)
    }


    /**
     * Written by the two action buttons: 1 shares to Douyin and 2 saves. `firstTip` maps any other
     * value to 3, which `agree`'s `when` does not handle.
     */
    var type = 1


    /**
     * A missing `videoPath` becomes the string "null" through `toString()`. The callback is
     * registered only after `play()` has been called.
     */
    private fun playVideo() {
        // 创建输入视频源
        val videoSource = DirectUrlSource.Builder().addItem(
            DirectUrlSource.UrlItem.Builder().setUrl(videoPath.toString()).build()
        ).build()

        // 设置循环播放
        ttVideoEngine.setLooping(true)
        ttVideoEngine.setStrategySource(videoSource)
        ttVideoEngine.play()
        videoStatus()
    }

    /**
     * 视频状态
     */
    private fun videoStatus() {
        ttVideoEngine.setIntOption(
            602, 200
        )
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {
            // Times are shown in whole seconds. Float division gives the bar position: 15000 ms of
            // 60000 ms gives 25.
            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine, currentPlaybackTime: Int) {
                try {
                    binding.tvStartTime.text =
                        UIUtils.calculateTime(currentPlaybackTime / 1000).toString()
                    binding.tvEndTime.text =
                        UIUtils.calculateTime(ttVideoEngine.duration / 1000).toString()
                    val percent = ((currentPlaybackTime.toFloat() / ttVideoEngine.duration) * 100)
                    binding.seekbar.progress = percent.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Hides the play icon while playing and shows it on pause or error, which drives the
            // tap toggle on the texture.
            override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
                super.onPlaybackStateChanged(engine, playbackState)
                when (playbackState) {
                    // 视频状态变化
                    TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                        //正在播放
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                        //视频暂停
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    TTVideoEngine.PLAYBACK_STATE_ERROR -> {
                        //播放错误
                        toast("播放错误，请退出页面重试")
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground; the user restarts it with
        // the play icon or a tap.
        ttVideoEngine.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily built engine belongs to this fragment instance and is released when its view
        // is destroyed.
        ttVideoEngine.releaseAsync()
    }

    private fun saveAndUpload(type: Int) {
        // Only the save action is guarded against repeats; sharing (type 1) may run again after a
        // save.
        if (type == 2 && fileSaveStatus) {
            toast("已保存本地，请勿重复保存")
            return
        }
        agree(type)
    }

    /**
     * 授权后保存或转发抖音
     */
    private fun agree(type: Int) {
        // Does nothing unless every permission in `permissionList` is granted. Product usage is
        // recorded by material IDs when there is no `productVideoId`, and by `productVideoId`
        // otherwise.
        XXPermissions.with(this).permission(permissionList).request { _, allGranted ->
            if (allGranted) {
                if (!isAddComposeNum) {
                    if (productVideoId == null) {
                        mViewModel.updateProductUsed(materialIds!!, productId!!, "")
                    } else {
                        L.d("productVideoId=$productVideoId,productId=$productId")
                        mViewModel.updateProductUsed(null, productId!!, productVideoId!!)
                    }
                }
                refreshAlbum()
                when (type) {
                    1 -> intentTiktok(videoPath.toString())

                    2 -> {
                        // The operation log is sent only when the `sysType` argument is present;
                        // the success toast appears either way.
                        if (!TextUtils.isEmpty(sysType)) {
                            mViewModel.saveMemberOperateLog(
                                materialIds, productId.toString(), sysType.toString()
                            )
                        }
                        toast("保存成功")
                    }
                }
            }
        }
    }


    private fun refreshAlbum() {
        // On Android 10 and above the file is inserted into MediaStore on a background thread;
        // older versions scan it as video/mp4. `fileSaveStatus` is set straight away, without
        // waiting for the background insert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadUtils.runOnSubThread {
                UriUtils.saveVideoToMediaStore(requireActivity(), videoPath)
            }
        } else {
            MediaScannerConnection.scanFile(
                Utils.app, arrayOf(videoPath), arrayOf("video/mp4"), null
            )
        }
        fileSaveStatus = true
    }

    private fun intentTiktok(localPath: String) {
        // Stops with a toast when the Douyin app package is not installed. Otherwise it builds a
        // share request carrying the single local video path.
        if (!UIUtils.isAppInstalled(requireContext(), "com.ss.android.ugc.aweme")) {
            toast("检测到您未安装抖音APP,请前往应用市场下载")
            return
        }
        val openApi = DouYinOpenApiFactory.create(requireActivity())
        val request = Share.Request()
        val videoLists: ArrayList<String> = ArrayList()
        videoLists.add(localPath)
        val video = VideoObject()
        video.mVideoPaths = videoLists
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = video
        request.mMediaContent = mediaContent
        openApi.share(request)
    }

}
