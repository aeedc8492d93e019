/*
 * Shows a modal that cannot be cancelled and asks the user to accept the terms. Its body text
 * holds two tappable links that open pages in BrowserActivity. onCreateDialog builds the dialog
 * from its layout, wires the accept and decline buttons to the callback stored by
 * setOnSelectListener, and calls changeTxtColor to make the links. onStart then sizes and dims the
 * window. Accepting stores "isAgree" = true through MMKVUtils and reports 1, while declining
 * reports 0 and writes nothing.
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
import com.example.base.browser.BrowserActivity
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R

class PrivacyPolicyFragment : DialogFragment() {

    /**
     * Holds the callback that gets 1 on accept and 0 on decline. It stays null until
     * setOnSelectListener is called, and until then the buttons only dismiss.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null

    /** Sets main width = 80% of screen, and dim amount.
     *
     */
    override fun onStart() {
        super.onStart()
        // The attributes are read in onStart because the window exists only after onCreateDialog,
        // and they take effect only when written back below. For example, a 1080 px wide screen
        // gives a width of 864 px.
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
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated without a parent because it is passed straight to
        // Dialog.setContentView below.
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val nextBtn = view.findViewById<TextView>(R.id.nextBtn)
        nextBtn.setOnClickListener {
            // The flag is stored before the callback runs, so the listener already sees it saved.
            MMKVUtils.put("isAgree", true)
            mOnBackListener?.invoke(1)
            dismiss()
        }
        val tvDisagree = view.findViewById<TextView>(R.id.tv_disagree)
        tvDisagree.setOnClickListener {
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

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    /**
     * Wraps the policy text in a SpannableStringBuilder and marks two fixed-length ranges as
     * clickable links.
     */
    private fun changeTxtColor(tvContent: TextView) {
        val content = getString(R.string.pro_content)
        val builder = SpannableStringBuilder()
        builder.append(content)
        // The first link starts at the first 《 and covers six characters, so with 《 at index 10 it
        // spans indices 10 to 15. The end offset is exclusive.
        val start1 = content.indexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(requireContext(), "用户协议", "http://app.videoportal.example/agreement/user.html", false)
            }

            // Draws the link in the accent colour and removes the underline that ClickableSpan
            // adds by default.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文本的颜色
                ds.color = ContextCompat.getColor(
                    requireContext(), R.color.colorAccent
                )
                //设置文本的下划线
                ds.isUnderlineText = false
            }
        }, start1, start1 + 6, 0)
        // The second link starts at the last 《, so the text needs two such marks for the links to
        // cover different ranges.
        val start2 = content.lastIndexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(requireContext(), "隐私政策", "http://app.videoportal.example/agreement/privacy.html", false)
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
        }, start2, start2 + 6, 0)
        // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
