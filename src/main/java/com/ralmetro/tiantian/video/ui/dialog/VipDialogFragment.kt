/*
 * Shows a full-width, dimmed popup with an image that spins without end. The close button stops
 * the spin and dismisses the popup. The VIP button stops the spin, runs the callback given to
 * setOnSelectListener, then dismisses. The binding and animator are created in onCreateDialog,
 * which runs before onCreateView and onStart.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogVipBinding

// =====================弹出dialog  ===========================
class VipDialogFragment : DialogFragment() {

    /**
     * Stays null until setOnSelectListener is called, in which case the VIP button only closes the
     * popup.
     */
    private var mOnBackListener: (() -> Unit)? = null

    /**
     * Assigned in onCreateDialog, so reading it before the dialog is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVipBinding

    override fun onStart() {
        super.onStart()
        // The attributes are edited and then written back to the window, because changes to the
        // copy only take effect once they are set again.
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f //设置周围的透明度
        params?.width = ScreenUtils.getScreenWidth()
        dialog?.window?.attributes = params
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //让dialog默认的背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val v = layoutInflater.inflate(R.layout.dialog_vip, null)

        binding = DialogVipBinding.bind(v)

        // Turns the image through one full circle per cycle, from 0 to 360 degrees.
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivRatation, "rotation", 0f, 360f)

        objectAnimator.duration = 3000L

        // -1 is ValueAnimator.INFINITE; with 3000 ms per turn and a linear interpolator the image
        // turns at a steady 120 degrees per second.
        objectAnimator.repeatCount = -1

        objectAnimator.interpolator = LinearInterpolator()

        objectAnimator.start() //启动

        // The animator repeats forever, so each way out cancels it before dismissing.
        binding.ivClose.click {
            objectAnimator.cancel()
            dismiss()
        }
        // The callback runs before dismiss().
        binding.vipBtn.click {
            objectAnimator.cancel()
            mOnBackListener?.invoke()
            dismiss()
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(v)
        // Also blocks the back key, so the two buttons are the only way to close the popup.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false) //禁止外部点击让其关闭
        return dialog
    }
    fun setOnSelectListener(listener: () -> Unit) {
        this.mOnBackListener= listener
    }
}
