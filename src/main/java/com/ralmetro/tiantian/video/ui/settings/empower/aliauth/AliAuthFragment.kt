/*
 * Shows a form for an account number and real name, fills it from the user's saved entries, and
 * submits it through AliAuthViewModel. initData starts the list load, and initObserve sets up the
 * observers that receive both results. A successful save posts an EmpowerEvent on RxBus and
 * finishes the host activity.
 */
package com.ralmetro.tiantian.video.ui.settings.empower.aliauth

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentAliAuthBinding
import com.ralmetro.tiantian.video.entity.event.EmpowerEvent

class AliAuthFragment:BaseFragment<FragmentAliAuthBinding,AliAuthViewModel>() {
    override fun initData() {
        super.initData()
        mViewModel.getMemberbankList()
    }
    override fun initListener() {
        super.initListener()
        binding.nextBtn.click {
            mViewModel.saveMemberbank(binding.etAccount.text.toString(),binding.etName.text.toString())
        }
    }

    override fun initObserve() {
        super.initObserve()
        // This fires only after the server accepts the save, and the posted value itself is
        // ignored.
        mViewModel.aliAuthLiveData.observe(this){
            RxBus.defaultInstance.post(EmpowerEvent())
            requireActivity().finish()
        }
        mViewModel.bindListLiveData.observe(this){
            it!!.forEach {
                // Type 1 is the type that saveMemberbank sends, so only entries of that kind fill
                // the form. If there are several, the last one wins.
                if (it.memberbankType==1){
                    binding.etAccount.setText(it.memberbankNo)
                    binding.etName.setText(it.memberbankTruename)
                }
            }
        }

    }
}
