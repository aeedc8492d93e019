/*
 * A bottom-anchored dialog that lets the user pick a start day and an end day, then hands both
 * strings to a caller-supplied listener. newInstance stores the initial values in arguments, and
 * onCreateDialog reads them back, fills the two text views and sends taps on them to a day picker.
 * The current selection lives in the text views themselves, and reset or OK reads it from there
 * before dismissing. onStart then makes the window full width, anchors it to the bottom and dims
 * what lies behind it.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogSelectTimeBinding
import com.ralmetro.tiantian.video.utils.DayCallback
import com.ralmetro.tiantian.video.utils.UIUtils

class SelectTimeDialog: DialogFragment() {
    /**
     * These hold only the values passed in as arguments; days picked later are written to the text
     * views, never to these fields.
     */
    var startTime = ""
    var endTime = ""

    /**
     * This is null until setOnSelectListener is called, and in that case reset and OK only
     * dismiss.
     */
    private var mOnBackListener: ((String, String) -> Unit)? = null
    /**
     * Assigned in onCreateDialog; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSelectTimeBinding

    /**
     * Runs once the dialog exists, so these attributes take effect; every access is null-safe, so
     * a missing dialog or window leaves things unchanged.
     */
    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.7f //背景遮罩透明度
        layoutParams?.width = ScreenUtils.getScreenWidth() //宽度
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the view only becomes the dialog's content at the end
        // of this method.
        val vb = layoutInflater.inflate(R.layout.dialog_select_time, null)
        binding = DialogSelectTimeBinding.bind(vb)


        // A null from newInstance or a missing key is read as an empty string.
        startTime = arguments?.getString("startTime") ?: ""
        endTime = arguments?.getString("endTime") ?: ""

        // The pay-status title and radio group in this layout are not used here, so gone() is
        // called on both.
        binding.tvPayStatusTitle.gone()
        binding.radioGroup.gone()

        // An empty argument leaves the layout's own text in place.
        if(startTime.isNotEmpty()) {
            binding.tvStartTime.text = startTime
        }

        if(endTime.isNotEmpty()) {
            binding.tvEndTime.text = endTime
        }


        binding.tvStartTime.click {
            UIUtils.dayDialog(requireContext(), object : DayCallback{
                // Errors are ignored, so a failed pick leaves the current text unchanged.
                override fun onError(code: Int, msg: String?) {

                }

                override fun onSuccess(data: String?, msg: String?) {
                    // The start is set to the beginning of the day, so a picked day D is shown as
                    // "D 00:00:00".
                    binding.tvStartTime.text = "$data 00:00:00"
                }
            })
        }
        binding.tvEndTime.click {
            UIUtils.dayDialog(requireContext(), object : DayCallback{
                override fun onError(code: Int, msg: String?) {

                }

                override fun onSuccess(data: String?, msg: String?) {
                    // The end is set to the last second of the day, so the range includes all of
                    // day D: "D 23:59:59".
                    binding.tvEndTime.text = "$data 23:59:59"
                }
            })
        }


        binding.tvReset.click {
            // Both views are cleared before the listener is called, so a reset always reports two
            // empty strings.
            binding.tvStartTime.text = ""
            binding.tvEndTime.text =""
            mOnBackListener?.invoke(binding.tvStartTime.text.toString(), binding.tvEndTime.text.toString())
            dismiss()
        }
        binding.tvOk.click {
            // Reports whatever each view shows: a picked day with its time, the argument value, or
            // the layout's default text.
            mOnBackListener?.invoke(binding.tvStartTime.text.toString(), binding.tvEndTime.text.toString())
            dismiss()
        }

        // A plain Dialog hosts the view; its window is styled later in onStart.
        val dialog = Dialog(requireContext())
        dialog.setContentView(vb)
        return dialog

    }

    /**
     * The listener is kept only in this field and not in arguments.
     */
    fun setOnSelectListener(listener: (String, String) -> Unit) {
        mOnBackListener = listener
    }


    companion object{
        /**
         * Either value may be null; onCreateDialog reads a null as "".
         */
        fun newInstance(startTime: String?, endTime: String?): SelectTimeDialog {
            val args = Bundle()
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            val fragment = SelectTimeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
