/*
 * Runs the dubbing screen, which collects the script text, the chosen anchor, an optional emotion
 * and the sound settings, then sends them to the view model to compose a voice. The text comes
 * from typing, pasting, or the sensitive-word screen, which returns it as a SensitiveEvent on
 * RxBus. The anchor arrives from the selection screen as an AnchorEntity on the same bus. The next
 * button runs local checks and then starts the text check. Its reply either offers the
 * sensitive-word editor or opens the title dialog, which calls composeVoice with every stored
 * field. Compose success clears the text and offers the records screen, and failure opens the VIP
 * dialog.
 */
package com.ralmetro.tiantian.video.ui.voice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import coil.load
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.invisible
import com.example.base.extensions.pasteText
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentVoiceBinding
import com.ralmetro.tiantian.video.entity.AnchorEntity
import com.ralmetro.tiantian.video.entity.EmotionEntity
import com.ralmetro.tiantian.video.entity.event.SensitiveEvent
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.ComposeTitleFragment
import com.ralmetro.tiantian.video.ui.dialog.EmotionFragment
import com.ralmetro.tiantian.video.ui.dialog.SoundSettingFragment
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.voice.anchor.SelectAnchorFragment
import com.ralmetro.tiantian.video.ui.voice.imports.ImportTextFragment
import com.ralmetro.tiantian.video.ui.voice.record.ComposeRecordFragment
import com.ralmetro.tiantian.video.ui.voice.sensitive.SensitiveFragment

/**
 * <pre>
 *     desc   : 天天配音页面
 * </pre>
 */
class VoiceFragment : BaseFragment<FragmentVoiceBinding, VoiceViewModel>() {


    /**
     * 当前选择的主播
     */
    private var selectAnchorEntity: AnchorEntity? = null


    /**
     * 主播情绪
     * 根据主播切换
     */
    private var emotionList: List<EmotionEntity>? = null


    /**
     * 音量
     */
    private var volumeProgress: Int = 50

    /**
     * 语速
     */
    private var speedProgress: Int = 0

    /**
     * 语调
     */
    private var toneProgress: Int = 0

    /**
     * 选中的情绪
     */
    private var selectEmotion: EmotionEntity? = null


    override fun initView() {
        super.initView()
        setHomeAsUp(false)
    }

    override fun initData() {
        super.initData()
        // No anchor is stored yet on first load, so this hides the anchor icon and shows the
        // "请选择主播" hint.
        initAnchor()
    }

    override fun initListener() {
        super.initListener()
        binding.tvImportText.click {
            PublicActivity.start(requireContext(), ImportTextFragment::class.java)
        }


        binding.tvVoiceRecord.click {
            // A user who is not logged in is sent to the login screen, and the records screen is
            // not opened.
            if(!LoginGlobalManager.isLogin()){
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), ComposeRecordFragment::class.java)
        }


        binding.tvPasteText.click {
            // pasteText returns a nullable String, and that value is passed straight to setText.
            val clipdata: String? = requireActivity().pasteText()
            binding.tvText.setText(clipdata)
        }

        binding.tvText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows the current length against 300; for example, 12 characters shows
            // "12/300字". The sensitive-check and clear buttons use invisible rather than gone, so
            // they keep their space while the text is empty.
            override fun afterTextChanged(s: Editable?) {
                binding.tvSizeNum.setText(s.toString().length.toString() + "/300字")
                if (s.toString().length > 0) {
                    binding.tvSensitive.visible()
                    binding.tvClearText.visible()
                } else {
                    binding.tvSensitive.invisible()
                    binding.tvClearText.invisible()
                }
            }

        })


        binding.tvClearText.click {
            // Clearing fires afterTextChanged, which resets the counter to "0/300字" and hides both
            // buttons.
            binding.tvText.setText("")
        }


        binding.tvSensitive.click {
            // The current text goes under the key "content"; the edited text comes back through
            // the SensitiveEvent subscription in initObserve.
            PublicActivity.start(
                requireContext(),
                SensitiveFragment::class.java,
                Pair("content", binding.tvText.text.toString())
            )
        }

        binding.soundLayout.click {
            setVolume()
        }

        binding.anchorLayout.click {
            if(!LoginGlobalManager.isLogin()){
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), SelectAnchorFragment::class.java)
        }
        binding.emotionLayout.click {
            // The anchor id is sent as a string; the reply lands in moodListLiveData, whose
            // observer opens the emotion dialog.
            if (selectAnchorEntity != null) {
                mViewModel.getMoodList(selectAnchorEntity?.id.toString())
            } else {
                toast("请选择主播")
            }
        }

        binding.nextBtn.click {
            // The checks run in a fixed order: login, then non-empty text, then a selected anchor,
            // and only then the text check. Emotion and sound settings are optional at this point.
            if(!LoginGlobalManager.isLogin()){
                LoginActivity.start(requireActivity())
                return@click
            }
            if (TextUtils.isEmpty(binding.tvText.text.toString())) {
                toast("请输入文案")
                return@click
            }

            if (selectAnchorEntity == null) {
                toast("请选择主播")
                return@click
            }

            mViewModel.textCheck(binding.tvText.text.toString())

        }
    }


    override fun initObserve() {
        super.initObserve()
        // Emotions depend on the anchor, so a newly selected anchor drops the old list, the chosen
        // emotion and its label before the anchor row is redrawn.
        val anchorDisposable = RxBus.defaultInstance.toObservable(AnchorEntity::class.java)
            .subscribe { it ->
                selectAnchorEntity = it
                emotionList = null
                selectEmotion = null
                binding.tvEmotion.setText("")
                initAnchor()
            }

        val sensitiveDisposable = RxBus.defaultInstance.toObservable(SensitiveEvent::class.java)
            .subscribe{
                // Replacing the text triggers the TextWatcher, so the counter and button
                // visibility follow the returned content.
                binding.tvText.setText(it.content)
            }

        mViewModel.moodListLiveData.observe(this) {
            emotionList = it
            // The mood list is stored before the anchor check. The emotion dialog opens only while
            // an anchor is still selected; a reply without a list shows it empty.
            if (selectAnchorEntity != null) {
                selectEmotion()
            } else {
                toast("请选择主播")
            }
        }

        mViewModel.textCheckLiveData.observe(this){
            // A non-empty textList means the text was flagged, so the user is offered the
            // sensitive-word editor; an empty list moves on to naming the composition.
            if(it!!.textList!!.isNotEmpty()){
                checkTextDialog()
            }else{
                setComposeTitleDialog()
            }
        }

        mViewModel.composeLiveData.observe(this){
            // The text is cleared before the success dialog opens, so the counter is already back
            // to zero when the dialog shows.
            binding.tvText.setText("")
            composeSuccessDialog()
        }

        mViewModel.composefailLiveData.observe(this){
            vipDialog()
        }


        addDisposable(anchorDisposable)
        addDisposable(sensitiveDisposable)
    }


    private fun setComposeTitleDialog(){
        val dialog = ComposeTitleFragment.newInstance()
        dialog.setOnSelectListener {
            // The title from the dialog is the first argument. A missing emotion is sent as an
            // empty string, and the sound values are sent as strings; with the defaults, speed,
            // tone and volume are "0", "0" and "50". The anchor dereference depends on the next
            // button having already confirmed an anchor.
            mViewModel.composeVoice(it,binding.tvText.text.toString(),selectAnchorEntity!!.id,if (selectEmotion == null) "" else selectEmotion?.id.toString(),speedProgress.toString(),toneProgress.toString(),volumeProgress.toString())
        }
        dialog.show(childFragmentManager,null)
    }


    /**
     * 初始化主播信息
     */
    private fun initAnchor() {
        if (selectAnchorEntity != null) {
            binding.ivSex.visible()
            binding.ivSex.load(selectAnchorEntity?.iconUrl)

            // With a description, the label becomes name-description; for example, name "A" and
            // description "B" shows "A-B". Without one, only the name is shown.
            if(selectAnchorEntity?.descValue!!.isNotEmpty()){
                binding.tvAnchor.setText(selectAnchorEntity?.name + "-" + selectAnchorEntity?.descValue)
            } else {
                binding.tvAnchor.setText(selectAnchorEntity?.name.toString())
            }

        } else {
            // The icon uses gone here, so it takes no space until an anchor is chosen.
            binding.ivSex.gone()
            binding.tvAnchor.setText("")
            binding.tvAnchor.setHint("请选择主播")
        }
    }


    /**
     * 选择情绪
     */
    private fun selectEmotion() {
        val dialog = EmotionFragment.newInstance()
        // The listener is set before the data and the show call. Picking an emotion stores it for
        // composeVoice and shows its nameCn in the emotion row.
        dialog.setOnSelectListener {
            selectEmotion = it
            binding.tvEmotion.setText(selectEmotion?.nameCn)
        }
        dialog.setData(emotionList.orEmpty())
        dialog.show(childFragmentManager, null)
    }


    /**
     * 设置音量
     */
    private fun setVolume() {
        // The dialog opens with the stored values, so reopening it shows the user's last settings.
        val dialog: SoundSettingFragment = SoundSettingFragment.newInstance(
            volumeProgress,
            speedProgress,
            toneProgress
        )
        dialog.setOnSelectListener { vp, sp, tp ->
            volumeProgress = vp
            speedProgress = sp
            toneProgress = tp
            // Exactly 50, 0 and 0 count as the defaults and clear the label. Any other
            // combination, such as volume 60, shows "已设置".
            if (volumeProgress == 50 && speedProgress == 0 && toneProgress == 0) {
                binding.tvSoundSet.setText("")
            } else {
                binding.tvSoundSet.setText("已设置")
            }
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * 检查文案
     */
    private fun checkTextDialog(){
        val dialog: TipFragment =  TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            getString(R.string.tip_sensitive_content),
            getString(R.string.btn_cancel),
            getString(R.string.update_text))
        dialog.setOnSelectListener {
            // Choice 1 opens the sensitive-word screen with the current text; any other value does
            // nothing in this listener.
            if(it==1){
                PublicActivity.start(requireContext(),SensitiveFragment::class.java,Pair("content",binding.tvText.text.toString()))
            }
        }
        dialog.show(childFragmentManager,null)

    }

    /**
     * 提示合成成功
     */
    private fun composeSuccessDialog(){
        val dialog: TipFragment =  TipFragment.newInstance(
            getString(R.string.warm_tip_txt),
            "合成成功，是否前往配音记录查看",
            getString(R.string.btn_cancel),
            getString(R.string.btn_ok))
        dialog.setOnSelectListener {
            // Choice 1 opens the records screen, where the new composition can be viewed; any
            // other value does nothing in this listener.
            if(it==1){
                PublicActivity.start(requireContext(),ComposeRecordFragment::class.java)
            }
        }
        dialog.show(childFragmentManager,null)

    }


    /**
     * 开通会员弹窗
     */
    private fun vipDialog(){
        val dialog = VipDialogFragment()
        // Whatever the dialog reports, this listener opens the VIP screen.
        dialog.setOnSelectListener {
            PublicActivity.start(requireContext(),VipFragment::class.java)
        }
        dialog.show(childFragmentManager,"")
    }
}
