/*
 * Shows a modal that cannot be cancelled, with an accept button, a decline button and one inline
 * link. It reports the user's choice as a code to the callback registered through
 * setOnSelectListener. Accepting stores "isAgree" = true and reports 1, declining stores false and
 * reports 0, and tapping the link reports 2. Every path then dismisses the dialog. onStart sizes
 * the window to 80% of the screen width and dims what lies behind it.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R

class PrivacyTipFragment : DialogFragment() {

    /**
     * Receives 0, 1 or 2, and is null until setOnSelectListener is called.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null

    /** Sets main width = 80% of screen, and dim amount.
     *
     */
    override fun onStart() {
        super.onStart()
        // The window attributes exist only after the dialog has been created, which is why this
        // runs in onStart.
        val params = dialog?.window?.attributes
        if (params != null) {
            params.dimAmount = 0.7f
        }
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_privacy_tip, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val nextBtn = view.findViewById<TextView>(R.id.nextBtn)
        nextBtn.setOnClickListener {
            MMKVUtils.put("isAgree", true)
            mOnBackListener?.invoke(1)
            dismiss()
        }
        val tvDisagree = view.findViewById<TextView>(R.id.tv_disagree)
        tvDisagree.setOnClickListener {
            // Writing false here overwrites any earlier stored agreement.
            MMKVUtils.put("isAgree", false)
            mOnBackListener?.invoke(0)
            dismiss()
        }
        changeTxtColor(tvContent)
        //点击加载区域外不可取消加载
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    /**
     * Turns a fixed-length run of the tip text into a single clickable span.
     */
    private fun changeTxtColor(tvContent: TextView) {
        val content = getString(R.string.warm_tip_content)
        val builder = SpannableStringBuilder()
        builder.append(content)
        // The span starts at the first 个 and covers eight characters, so with 个 at index 5 it
        // covers indices 5 to 12.
        val start1 = content.indexOf("个")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The link opens no page itself. It hands code 2 to the listener, which decides
                // what to show next, and then closes the dialog.
                mOnBackListener?.invoke(2)
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文本的颜色
                ds.color = ContextCompat.getColor(
                    requireContext(), R.color.colorAccent
                )
                //设置文本的下划线
                ds.isUnderlineText = false
            }
        }, start1, start1 + 8, 0)
        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
