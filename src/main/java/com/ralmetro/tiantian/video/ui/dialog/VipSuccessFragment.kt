/*
 * Shows a one-button notice that membership has been opened, built from the dialog_vip_success
 * layout in onCreateDialog.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogVipSuccessBinding

/**
 * 会员开通成功
 */
class VipSuccessFragment : DialogFragment() {

    lateinit var binding: DialogVipSuccessBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = layoutInflater.inflate(R.layout.dialog_vip_success, null)
        binding = DialogVipSuccessBinding.bind(v)

        // Closing is the only action; nothing is reported back to the caller.
        binding.nextBtn.click {
            dismiss()
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(v)
        //让dialog默认的背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        return dialog
    }

    companion object {
        fun newInstance(): VipSuccessFragment {
            // Takes no arguments, since the dialog shows fixed content.
            return VipSuccessFragment()
        }
    }
}
