package com.ralmetro.tiantian.video.ui.settings.personal

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.common.RxBus
import com.example.base.dialog.DateDialogFragment
import com.example.base.dialog.SelectPhotoDialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.getFilePath
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentPersonalBinding
import com.ralmetro.tiantian.video.entity.LoginOutEvent
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.SexFragment
import com.ralmetro.tiantian.video.ui.login.code.InputCodeFragment
import com.ralmetro.tiantian.video.ui.mine.code.QrcodeFragment
import com.ralmetro.tiantian.video.ui.settings.personal.nick.UpdateNickNameFragment
import java.util.Calendar

/**
 * 设置——个人信息
 */
class PersonalFragment : BaseFragment<FragmentPersonalBinding, PersonalViewModel>() {

    override fun initData() {
        super.initData()
        mViewModel.stsToken(requireContext())
    }

    /**
     * 从修改昵称、换绑手机号等页面返回时刷新用户信息
     */
    override fun onResume() {
        super.onResume()
        UserGlobalManager.fetchUser()
    }

    override fun initListener() {
        super.initListener()
        //头像
        binding.ivAvatar.click {
            val dialog = SelectPhotoDialogFragment.newInstance()
            dialog.setOnSelectListener { uri ->
                uri.getFilePath()?.let { mViewModel.asyncUpLoad(it) }
            }
            dialog.show(childFragmentManager, null)
        }
        //昵称
        binding.tvNickname.click {
            PublicActivity.start(requireContext(), UpdateNickNameFragment::class.java)
        }
        //性别 1男 0女
        binding.tvSex.click {
            val dialog = SexFragment.newInstance()
            dialog.setOnSelectListener { sex ->
                mViewModel.update("sex", sex.toString())
            }
            dialog.show(childFragmentManager, null)
        }
        //年龄（选择生日）
        binding.tvAge.click {
            val birthday = UserGlobalManager.getUser()?.birthday ?: 0L
            val dialog = if (birthday > 0) DateDialogFragment.newInstance(birthday * 1000) else DateDialogFragment.newInstance()
            dialog.setOnSelectedListener { time ->
                mViewModel.update("birthday", (time / 1000).toString())
            }
            dialog.show(childFragmentManager, null)
        }
        //修改手机号：先向原手机号发送验证码
        binding.tvPhone.click {
            val phone = UserGlobalManager.getUser()?.mobile ?: return@click
            mViewModel.sendCode(phone)
        }
        //我的二维码
        binding.tvQrcode.click {
            PublicActivity.start(
                requireContext(),
                QrcodeFragment::class.java,
                "userEntity" to UserGlobalManager.getUser()
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        UserGlobalManager.userLiveData.observe(this) {
            initUserInfo(it)
        }
        //头像上传成功后保存
        mViewModel.uploadLiveData.observe(this) {
            mViewModel.update("avatar", it)
        }
        mViewModel.updateLiveData.observe(this) {
            UserGlobalManager.fetchUser()
        }
        mViewModel.sendLiveData.observe(this) {
            PublicActivity.start(
                requireContext(),
                InputCodeFragment::class.java,
                "smsType" to 3,
                "phone" to UserGlobalManager.getUser()?.mobile
            )
        }
        //换绑手机号成功后退出登录
        addDisposable(RxBus.defaultInstance.toObservable(LoginOutEvent::class.java).subscribe {
            requireActivity().finish()
        })
    }

    private fun initUserInfo(user: UserEntity) {
        binding.let {
            it.ivAvatar.load(user.avatar) {
                transformations(CircleCropTransformation())
                scale(Scale.FIT)
                placeholder(R.mipmap.default_avatar_ico)
                error(R.mipmap.default_avatar_ico)
            }
            it.tvNickname.text = user.nickname
            it.tvPhone.text = user.mobile
            it.tvUpdateMoblieCount.text = if (user.changeMobileStatus == 1) "(本月可修改0次)" else "(本月可修改1次)"
            it.tvSex.text = when (user.sex) {
                1 -> "男"
                0 -> "女"
                else -> "未设置"
            }
            it.tvAge.text = if (user.birthday > 0) "${getAge(user.birthday * 1000)}岁" else "未设置"
        }
    }

    /**
     * 根据生日（毫秒）计算周岁
     */
    private fun getAge(birthday: Long): Int {
        val birth = Calendar.getInstance().apply { timeInMillis = birthday }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age
    }
}
