/*
 * Lets the user add a referrer by invite code, or shows the current referrer's details, choosing
 * between the two layouts from the global user's pid. A user fetch runs at view setup and again
 * after a successful add. Both results arrive through userLiveData, whose observer sets the title
 * and layouts, so the submit path never changes the UI itself.
 */
package com.ralmetro.tiantian.video.ui.settings.invite

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentAddInviteBinding
import com.ralmetro.tiantian.video.manager.UserGlobalManager

//添加邀请码
class AddInviteFragment : BaseFragment<FragmentAddInviteBinding, InviteViewModel>() {

    override fun initView() {
        super.initView()
        // Refreshes the user so the first layout choice uses the current pid.
        UserGlobalManager.fetchUser()
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            mViewModel.addParentCode(binding.etInvite.text.toString())
        }
    }

    override fun initObserve() {
        super.initObserve()
        // The emitted value is ignored; it only marks success, and the refetch updates pid so the
        // form gives way to the referrer details.
        mViewModel.addInviteCodeLiveData.observe(this) {
            UserGlobalManager.fetchUser()
        }
        UserGlobalManager.userLiveData.observe(this) {
            // Only a pid of exactly "0" shows the add form; any other value, including a null
            // user, takes this branch.
            if (it?.pid != "0") {
                binding.mTitleBar.setTitle("推荐人信息")
                binding.inviteLayout.visible()
                binding.addInviteLayout.gone()
                binding.ivAvatar.load(it?.parentAvatar) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                    placeholder(R.mipmap.default_avatar_ico)
                    error(R.mipmap.default_avatar_ico)
                }
                binding.tvNickName.text = "昵称：${it?.parentNickname}"
                binding.tvPhone.text = "手机号：${it?.parentMobile}"
                binding.tvInviteCode.text = "邀请码：${it?.parentCode}"
            } else {
                binding.mTitleBar.setTitle("添加邀请码")
                binding.inviteLayout.gone()
                binding.addInviteLayout.visible()
            }
        }
    }
}
