/*
 * Lets a member view, change, save and reset a set of video de-duplication switches held by the
 * view model. initView asks for the current settings, and the observer stores the returned entity
 * and copies each flag onto the checkboxes and the two radio groups. The checkbox and radio
 * listeners keep needMirror and needRescale in step with what is shown, because those two values
 * are sent as numbers rather than read from a checkbox. The next button packs every switch into a
 * string map for updateByMemberId. Reset asks for confirmation, calls resetByMemberId and then
 * fetches the settings again.
 */
package com.ralmetro.tiantian.video.ui.duplication.cut

import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentVideoCutBinding
import com.ralmetro.tiantian.video.entity.VideoCutEntity
import com.ralmetro.tiantian.video.ui.dialog.TipFragment

class VideoCutFragment : BaseFragment<FragmentVideoCutBinding, VideoCutViewModel>() {
    var videoCutEntity: VideoCutEntity? = null
        set(value) {
            field = value
        }
    /**
     * 0 means off; otherwise 3, 2 or 1, matching radiobutton1, radiobutton2 or radiobutton3 as
     * mapped in the radioGroup listener.
     */
    var needRescale = 0
    /**
     * 0 means off; otherwise 2 for radiobutton4 or 1 for radiobutton5.
     */
    var needMirror = 0
    override fun initView() {
        super.initView()
        // The result arrives through videoCutLiveData, which initObserve routes to initVideoCut.
        mViewModel.getVideoCutByMemberId()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        // The listeners are registered here, so the isChecked assignments in initVideoCut also
        // trigger them whenever a checkbox actually changes state.
        checkListener()
        binding.run {
            nextBtn.click {
                val map = HashMap<String, String>()
                map["adjustColorOn"] = if (tvAdjustColorOn.isChecked)"1" else "0"
                map["adjustSharpnessOn"] = if (tvAdjustSharpnessOn.isChecked)"1" else "0"
                map["cropTrailerOn"] = if (tvCropTrailerOn.isChecked)"1" else "0"
                map["cutCode"] = "ghostCut"
                map["extractFrameOn"] = if (tvExtractFrameOn.isChecked)"1" else "0"
                map["modifyMd5"] = if (tvModifyMd5.isChecked)"1" else "0"
                // The mask flag is sent as "7" rather than "1"; initVideoCut checks the box only
                // for exactly 7.
                map["needMask"] = if (tvNeedMask.isChecked)"7" else "0"
                // Mirror and rescale are sent from the fields, which carry the chosen variant, not
                // just on or off.
                map["needMirror"] = needMirror.toString()
                map["needRescale"] = needRescale.toString()
                map["needShift"] = if (tvNeedShift.isChecked)"1" else "0"
                map["needTrim"] = if (tvNeedTrim.isChecked)"1" else "0"
                map["randomBorder"] = if (tvRandomBorder.isChecked)"1" else "0"
                map["speedupOn"] = if (tvSpeedupOn.isChecked)"1" else "0"
                mViewModel.updateByMemberId(map)
            }
            tvResetVideoCut.click{
                val tipFragment = TipFragment.newInstance("提示", "重置后将恢复系统默认去重配置，是否重置？", "取消", "重置")
                // Only position 1 resets; any other choice closes the dialog and leaves the
                // settings unchanged.
                tipFragment.setOnSelectListener { position->
                    if (position == 1){
                        val map = HashMap<String, String>()
                        map["isDefault"] = "1"
                        mViewModel.resetByMemberId(map)
                    }
                }
                tipFragment.show(childFragmentManager,"")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.videoCutLiveData.observe(this){
            videoCutEntity = it
            initVideoCut()
        }
        mViewModel.updateVideoCutLiveData.observe(this){
            toast("保存成功")
        }
        mViewModel.resetVideoCutLiveData.observe(this){
            toast("重置成功")
            // Fetching again makes the screen show the restored default values.
            mViewModel.getVideoCutByMemberId()
        }
    }

    private fun initVideoCut() {
        if (videoCutEntity == null)return
        binding.run {
            // Any stored value other than 0 checks the box, so a value of 2 shows as on.
            tvNeedTrim.isChecked = !(videoCutEntity?.needTrim == 0)
            tvRandomBorder.isChecked = !(videoCutEntity?.randomBorder == 0)
            tvSpeedupOn.isChecked = !(videoCutEntity?.speedupOn == 0)
            tvNeedShift.isChecked = !(videoCutEntity?.needShift == 0)
            tvExtractFrameOn.isChecked = !(videoCutEntity?.extractFrameOn == 0)
            tvCropTrailerOn.isChecked = !(videoCutEntity?.cropTrailerOn == 0)
            tvAdjustColorOn.isChecked = !(videoCutEntity?.adjustColorOn == 0)
            tvAdjustSharpnessOn.isChecked = !(videoCutEntity?.adjustSharpnessOn == 0)
            tvModifyMd5.isChecked = !(videoCutEntity?.modifyMd5 == 0)
            tvNeedRescale.isChecked = !(videoCutEntity?.needRescale == 0)
            tvNeedMirror.isChecked = !(videoCutEntity?.needMirror == 0)
            // Unlike the other switches, mask counts as on only for 7; a stored 1 leaves it
            // unchecked.
            tvNeedMask.isChecked = videoCutEntity?.needMask == 7
            // This runs after tvNeedMirror is set, which may already have set needMirror to 2
            // through its listener, so the stored value applied here takes precedence.
            if (videoCutEntity?.needMirror != 0){
                //显示镜像种类
                radioGroup2.visible()
                // Any non-zero value other than 2 selects radiobutton5; for example, 3 becomes
                // needMirror = 1.
                if (videoCutEntity?.needMirror == 2){
                    radiobutton4.isChecked = true
                    needMirror = 2
                }else{
                    radiobutton5.isChecked = true
                    needMirror = 1
                }
            }else{
                radioGroup2.gone()
                needMirror = 0
            }
            if (videoCutEntity?.needRescale != 0){
                //显示缩放种类
                radioGroup.visible()
                // A non-zero value outside 1 to 3 shows the group but assigns nothing, so
                // needRescale keeps its previous value.
                when(videoCutEntity?.needRescale){
                    1->{
                        radiobutton3.isChecked = true
                        needRescale = 1
                    }
                    2->{
                        radiobutton2.isChecked = true
                        needRescale = 2
                    }
                    3->{
                        radiobutton1.isChecked = true
                        needRescale = 3
                    }
                }
            }else{
                radioGroup.gone()
                needRescale = 0
            }
        }
    }

    private fun checkListener(){
        binding.run {
            tvNeedTrim.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked){
                    toast("基础去重必选")
                    tvNeedTrim.isChecked = true
                }
            }
            tvNeedMirror.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    //显示镜像种类
                    radioGroup2.visible()
                    // Turning mirror on defaults to radiobutton4, which is value 2.
                    radiobutton4.isChecked = true
                    needMirror = 2
                }else{
                    radioGroup2.gone()
                    needMirror = 0
                }
            }
            tvNeedRescale.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    //显示缩放种类
                    radioGroup.visible()
                    // Turning rescale on defaults to 3 and radiobutton1. The radio listener then
                    // assigns the same value.
                    needRescale = 3
                    radiobutton1.isChecked = true
                }else{
                    radioGroup.gone()
                    needRescale = 0
                }
            }
            // Picking a radio button changes only the field; it is sent when the next button is
            // pressed.
            radioGroup.setOnCheckedChangeListener { _, checkId ->
                when(checkId){
                    R.id.radiobutton1->{
                        needRescale = 3
                    }
                    R.id.radiobutton2->{
                        needRescale = 2
                    }
                    R.id.radiobutton3->{
                        needRescale = 1
                    }
                }
            }
            // Same pattern for mirror: radiobutton4 gives 2 and radiobutton5 gives 1.
            radioGroup2.setOnCheckedChangeListener{ _,checkId ->
                when(checkId){
                    R.id.radiobutton4->{
                        needMirror = 2
                    }
                    R.id.radiobutton5->{
                        needMirror = 1
                    }
                }
            }
        }
    }
}
