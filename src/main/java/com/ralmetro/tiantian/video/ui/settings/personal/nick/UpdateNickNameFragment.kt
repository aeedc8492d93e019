/*
 * Screen for changing the nickname. It fills the field with the current user's nickname and sends
 * the edited text to the view model when the button is tapped. It closes the host activity once
 * the view model posts success.
 */
package com.ralmetro.tiantian.video.ui.settings.personal.nick

import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentUpdateNicknameBinding
import com.ralmetro.tiantian.video.manager.UserGlobalManager

/**
 * 设置——修改昵称
 */
class UpdateNickNameFragment : BaseFragment<FragmentUpdateNicknameBinding, UpdateNickNameViewModel>() {

    override fun initData() {
        super.initData()
        // If no user is stored, getUser() yields null. The field then gets null text, which a
        // TextView shows as empty.
        binding.etNickname.setText(UserGlobalManager.getUser()?.nickname)
    }

    override fun initObserve() {
        super.initObserve()
        // Any posted value counts as success, and the payload is ignored.
        mViewModel.updateNickLiveData.observe(this) {
            //修改成功的回调
            requireActivity().finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            mViewModel.updateNickName(binding.etNickname.text.toString())
        }
    }
}
