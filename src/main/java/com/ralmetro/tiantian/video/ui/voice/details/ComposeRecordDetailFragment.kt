/*
 * Shows one composed voice record passed in the arguments under "item", plays its audio and lets
 * the user copy the text, report, save the audio or delete the record. initView reads the entity,
 * and initData fills the labels and builds a MediaPlayer that prepares in the background and then
 * sets isPrepared. The play, progress and seek handlers all return early until that flag is set.
 * During playback a Timer pushes the position into the seek bar every 100 ms unless the user is
 * dragging. Deletion goes through a confirmation dialog to the view model, whose result posts a
 * refresh event and closes the activity.
 */
package com.ralmetro.tiantian.video.ui.voice.details

import android.media.MediaPlayer
import android.os.Build
import android.widget.SeekBar
import coil.load
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentRecordDetailBinding
import com.ralmetro.tiantian.video.entity.ComposeVoiceEntity
import com.ralmetro.tiantian.video.entity.event.RefreshVoiceRecordEvent
import com.ralmetro.tiantian.video.ui.dialog.DownLoadVoiceFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.voice.report.ReportFragment
import com.ralmetro.tiantian.video.utils.UIUtils
import java.util.Timer
import java.util.TimerTask

class ComposeRecordDetailFragment() :
    BaseFragment<FragmentRecordDetailBinding, ComposeRecordDetailViewModel>(),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Null when the arguments carry no entity; then the labels keep their layout defaults and
     * copy, save and delete do nothing.
     */
    private var item: ComposeVoiceEntity? = null
    var mediaPlayer: MediaPlayer? = null
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Set true only by the prepared listener and checked by every playback and seek path before it
     * touches the player.
     */
    private var isPrepared = false
    override fun initView() {
        super.initView()
        // API 33 and later use the class-typed getSerializable, and older versions use the untyped
        // overload with a cast.
        item = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("item", ComposeVoiceEntity::class.java)
        } else {
            arguments?.getSerializable("item") as ComposeVoiceEntity?
        }
        binding.tvContent.isFocusable = false
    }

    override fun initData() {
        super.initData()
        if (item != null) {
            binding.mTitleBar.setTitle(item?.title)
            binding.ivImg.load(item?.iconUrl)
            binding.tvAnchorName.text = item?.name
            binding.tvDesc.text = item?.descValue
            binding.tvContent.setText(item?.textContent)
            // Character count label: a 12-character text shows "12字".
            binding.tvSizeNum.text = "${item?.textContent?.length}字"
            // createTime holds seconds and is scaled to milliseconds before formatting, so
            // 1700000000 becomes 1700000000000 ms.
            binding.tvTime.text = "配音时间：${(item?.createTime!!.toLong() * 1000).getYYYYMMDDHHMMSS()}"
            try {
                // pace and tone are parsed as Double and truncated, so "1.0" becomes 1. Any parse
                // failure falls back to the normal label for both fields together.
                binding.tvSpeed.text = "语速-${UIUtils.getSpeedText(item?.pace!!.toDouble().toInt())}"
                binding.tvTone.text = "语调-${UIUtils.getToneText(item?.tone!!.toDouble().toInt())}"
            } catch (e: Exception) {
                binding.tvSpeed.text = "语速-正常"
                binding.tvTone.text = "语调-正常"
            }

        }
        // Runs even when item is null.
        initMediaPlayer()
    }

    override fun initListener() {
        super.initListener()
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.tvCopy.click {
            if (item != null) {
                UIUtils.copy(requireContext(), item?.textContent.toString())
                toast("成功复制到粘贴板")
            }
        }
        binding.tvReport.click {
            PublicActivity.start(
                this@ComposeRecordDetailFragment.requireContext(),
                ReportFragment::class.java
            )

        }
        binding.ivPlay.click {//播放音频
            if (!isPrepared) return@click
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
                val duration = mediaPlayer!!.duration
                // The seek bar max is the duration in milliseconds, so progress, currentPosition
                // and seekTo share one unit.
                binding.seekBar.max = duration
                // Each start replaces the previous Timer and task, and the last pair is cancelled
                // in onDestroy.
                timer?.cancel()
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        //如果播放音乐文件完成时，出现异常
                        try {
                            // While the thumb is being dragged, ticks are skipped so the timer
                            // does not pull it back.
                            if (isSeekbarChaning) {
                                return
                            }
                            // Setting progress fires onProgressChanged, which refreshes the time
                            // labels.
                            binding.seekBar.progress = mediaPlayer!!.currentPosition
                        } catch (e: NullPointerException) {
                            L.d("NullPointerException")
                        }
                    }
                }
                // The first tick runs at once, then one every 100 ms.
                timer!!.schedule(timerTask, 0, 100)
                binding.ivPlay.setImageResource(R.mipmap.ic_record_pause)
            } else {
                mediaPlayer!!.pause()
                binding.ivPlay.setImageResource(R.mipmap.ic_record_play)
            }
        }
        binding.saveBtn.click {
            if (item == null) return@click
            // Playback is paused and the icon reset before the save dialog opens.
            if (mediaPlayer!!.isPlaying) {

                mediaPlayer?.pause()
                binding.ivPlay.setImageResource(R.mipmap.ic_record_play)
            }
            saveLocal()
        }
        binding.deleteBtn.click {
            if (item == null) return@click
            deleteDialog()
        }
    }

    private fun saveLocal() {
        // The dialog receives the audio URL, and its select callback shows the success notice.
        val dialog = DownLoadVoiceFragment.newInstance(item?.audioUrl!!)
        dialog.setOnSelectListener {
            saveSuccessDialog()
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * Stores the user's answer under the given key, and only choice 1 goes on to saveLocal.
     */
    private fun firstTip() {
        val tipFragment = TipFragment.newInstance("温馨提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许")
        tipFragment.setOnSelectListener {
            if (it == 1) {
                MMKVUtils.put("isFirstTipViocePermiss", true)
                saveLocal()
            } else {
                MMKVUtils.put("isFirstTipViocePermiss", false)
            }
        }

        tipFragment.show(childFragmentManager, null)
    }

    override fun initObserve() {
        super.initObserve()
        // Every emission is treated as a finished delete: the list screen is told to refresh and
        // this screen closes.
        mViewModel.deleteLiveData.observe(this) {
            RxBus.defaultInstance.post(RefreshVoiceRecordEvent())
            requireActivity().finish()
        }
    }

    private fun deleteDialog() {
        val silentDialog = TipFragment.newInstance(
            getString(R.string.delete_comose_voice_title),
            getString(R.string.delete_comose_voice_content),
            getString(R.string.delete_cancel), getString(R.string.delete_ok)
        )
        silentDialog.setOnSelectListener {
            // Choice 1 is the confirm button, and any other choice leaves the record in place.
            if (it == 1) {
                mViewModel.deleteVoiceRecord(item!!.id)
            }
        }
        silentDialog.show(childFragmentManager, null)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!isPrepared) return
        // Seconds for the end label, so 125000 ms gives 125.
        val duration = mediaPlayer!!.duration / 1000
        val currentPosition = mediaPlayer!!.currentPosition
        // The labels read the player position, not the progress argument.
        binding.tvStartTime.text = UIUtils.calculateTime(currentPosition / 1000)
        binding.tvEndTime.text = UIUtils.calculateTime(duration)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeekbarChaning = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The flag is cleared before the prepared check so it cannot stay set.
        isSeekbarChaning = false
        if (!isPrepared) return
        // Progress is in milliseconds because max was set to the duration.
        mediaPlayer!!.seekTo(seekBar.progress)
        binding.tvStartTime.text = UIUtils.calculateTime(mediaPlayer!!.currentPosition / 1000)
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        try {
            // If setting the source fails, the exception is printed and isPrepared stays false, so
            // the controls stay inert.
            mediaPlayer!!.setDataSource(item?.audioUrl)
            // The data source is prepared in the background, and the labels are filled once it is
            // ready and the duration is known.
            mediaPlayer!!.setOnPreparedListener {
                isPrepared = true
                val duration = it.duration / 1000
                val currentPosition = it.currentPosition
                binding.tvStartTime.text = UIUtils.calculateTime(currentPosition / 1000)
                binding.tvEndTime.text = UIUtils.calculateTime(duration)
            }
            mediaPlayer?.prepareAsync()
            // Completion resets only the icon, and the timer keeps ticking.
            mediaPlayer!!.setOnCompletionListener {
                binding.ivPlay.setImageResource(R.mipmap.ic_record_play)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task and timer are cancelled before the player is released and nulled, so later
        // ticks are not scheduled against it.
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer?.purge()
            timer?.cancel()
            timer = null
        }
        if (mediaPlayer != null) {
            // stop is called only after preparation, while release is always called.
            if (isPrepared) mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Written by the touch callbacks and read on the timer thread.
     */
    var isSeekbarChaning = false
    private fun saveSuccessDialog() {

        // Informational only; no select listener is attached.
        val dialog = TipFragment.newInstance("温馨提示", "保存成功，请到手机相册中查看", "取消", "我知道了")
        dialog.show(childFragmentManager, null)
    }
}
