/*
 * Shows a modal tip dialog built from string arguments, with an OK button and a second button
 * whose label and meaning can change after two network lookups. newInstance packs the texts into
 * the fragment arguments, and the lazy properties read them back. onCreateDialog inflates the
 * layout and wires both buttons to report a code through the listener from setOnSelectListener. It
 * also turns the 《 parts of the content into clickable links that open agreement pages. When the
 * OK label equals vip_dialog_ok, sysConfig and then freeNum run in coroutines, rewriting the
 * cancel label and unUseNum, which the cancel click handler later reads.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import com.example.base.extensions.toast
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.FreeNumEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.net.ApiFactory

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TipFragment : DialogFragment() {

    /**
     * Each text falls back to an empty string when the arguments or the key are missing; lazy, so
     * it is read only after newInstance has set the arguments.
     */
    private val titleTxt by lazy { arguments?.getString(TITLETXT) ?: "" }
    private val contentTxt by lazy { arguments?.getString(CONTENTTXT) ?: "" }
    private val cancelTxt by lazy { arguments?.getString(CANCELTXT) ?: "" }
    private val okTxt by lazy { arguments?.getString(OKTXT) ?: "" }
    /**
     * Null when there are no arguments; changeTxtColor compares it with true, so null acts as
     * false.
     */
    private val isActivateMember by lazy { arguments?.getBoolean(ISACTIVATEMEMBER) }
    /**
     * Assigned in onCreateDialog and relabelled by the sysConfig and freeNum coroutines; the
     * cancel handler decides its code from the label's current text.
     */
    var cancelBtn: TextView?=null
    private var mOnBackListener: ((Int) -> Unit)? = null
    /**
     * Remaining free trials from freeNum; it stays 0 unless that request succeeds, and 0 makes a
     * trial click show a toast instead of reporting 3.
     */
    private var unUseNum=0
    /**
     * Dims the background to 70% and sets the width to 90% of the screen, for example 972 px on a
     * 1080 px screen.
     */
    override fun onStart() {
        super.onStart()
        val mWindow = dialog?.window
        val attributes = mWindow?.attributes
        attributes?.dimAmount = 0.7f

        attributes?.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        dialog?.window?.attributes = attributes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = layoutInflater.inflate(R.layout.dialog_tip, null)
        val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
        val tvContent = layout.findViewById<TextView>(R.id.tv_content)
         cancelBtn = layout.findViewById(R.id.cancelBtn)
        val okBtn = layout.findViewById<TextView>(R.id.okBtn)
        tvTitle.text = titleTxt
        tvContent.text = contentTxt
        okBtn.text = okTxt
        // With the VIP OK label, cancelTxt is ignored and the cancel label is filled later by
        // sysConfig; otherwise it is set here.
        if(okTxt==getString(R.string.vip_dialog_ok)){
            sysConfig()
        }else{
            cancelBtn?.text = cancelTxt
        }
        okBtn.setOnClickListener {
            mOnBackListener?.invoke(1)
            dismiss()
        }
        // A label containing 试用 comes only from freeNum. It reports 3 when trials remain; any
        // other label reports 0. Every branch dismisses the dialog.
        cancelBtn?.setOnClickListener {
            if(cancelBtn?.text.toString().contains("试用")){
                if(unUseNum!=0){
                    mOnBackListener?.invoke(3)
                }else{
                    toast("免费试用次数已用完")
                }
            }else{
                mOnBackListener?.invoke(0)
            }
            dismiss()
        }
        // Links are styled only when the content has a 《 character.
        if (contentTxt.contains("《")) {
            changeTxtColor(tvContent)
        }

        // Builds a plain Dialog around the inflated layout; isCancelable false blocks the back key
        // and the next call blocks outside taps.
        val dialog = Dialog(requireContext())
        dialog.setContentView(layout)
        /**
         * 设置返回键不可用
         */
        isCancelable = false
        /**
         * 设置点击空白页时，弹框是否消失
         */
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
    /**
     * Calls freeNum only when the remark contains the upper-cased device brand, value is "1" and
     * currVerion equals "v1.6.1". A false status, any other value or an exception sets the label
     * to btn_cancel.
     */
    private fun sysConfig(){
        GlobalScope.launch {
            try{
                val response = ApiFactory.apiService.sysConfig()
                if(response.status){
                    val data= response.data as SysConfigEntity
                    val result = data.remark.contains(Build.BRAND.toUpperCase(Locale.getDefault()))
                    if(result && data.value=="1"){
                        if(data.currVerion=="v1.6.1"){
                            freeNum()
                        }else{
                            cancelBtn?.text = getString(R.string.btn_cancel)
                        }
                    }else{
                        cancelBtn?.text = getString(R.string.btn_cancel)
                    }
                }else{
                    cancelBtn?.text = getString(R.string.btn_cancel)
                }
            }catch (e:Exception){
                cancelBtn?.text = getString(R.string.btn_cancel)
            }

        }
    }
    /**
     * On success the label shows the count, so unUseNum 2 gives 免费试用(2). On failure the label has
     * no count and unUseNum keeps its previous value.
     */
    private fun freeNum(){
        GlobalScope.launch {
            try{
                val response = ApiFactory.apiService.getFreeVideoNum()
                if(response.status){
                    val data= response.data as FreeNumEntity
                    unUseNum=data.unUseNum
                    cancelBtn?.text = "免费试用($unUseNum)"
                }else{
                    cancelBtn?.text = "免费试用"
                }
            }catch (e:Exception){
                cancelBtn?.text = "免费试用"
            }

        }
    }
    /**
     * 设置监听事件
     */
    fun setOnSelectListener(listener: (Int) -> Unit) {
        // The listener receives 1 for OK, 0 for a plain cancel, and 3 for a trial with turns left.
        mOnBackListener = listener
    }
    /**
     * 对富文本进行颜色区分
     */
    private fun changeTxtColor(tvContent: TextView) {
        // Spans have fixed lengths: the first 《 covers 8 characters in member mode and 6
        // otherwise. For example, a 《 at index 4 in member mode spans 4 to 12. The content must
        // reach that far for setSpan to accept the range.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(contentTxt)

        if (isActivateMember==true) {
            val spanStart = contentTxt.indexOf("《")
            val spanEnd = spanStart + 8
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(),"会员付费协议", "http://app.vendor.example/agreement/vipServer.html",false)
                }

                // Draws the link in colorAccent without an underline; the other two spans use the
                // same style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }, spanStart, spanEnd, 0)
        } else {
            val spanStart = contentTxt.indexOf("《")
            val spanEnd = spanStart + 6
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(requireContext(),"用户协议", "http://app.vendor.example/agreement/user.html",false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }, spanStart, spanEnd, 0)
        }
        // With only one 《, lastIndexOf returns the same start, so this span overlaps the first.
        val spanStart = contentTxt.lastIndexOf("《")
        val spanEnd = spanStart + 6
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(requireContext(),"隐私政策", "http://app.vendor.example/agreement/privacy.html",false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        }, spanStart, spanEnd, 0)
        /**
         * 设置文本点击，默认为不点击
         */
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod together with a SPANNABLE buffer is what lets the ClickableSpans
        // receive taps.
        tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    companion object {
        private const val TITLETXT = "title_txt"
        private const val CONTENTTXT = "content_txt"
        private const val CANCELTXT = "cancel_txt"
        private const val OKTXT = "ok_txt"
        private const val ISACTIVATEMEMBER = "isActivateMember"
        /**
         * Every parameter is optional; null strings become empty strings when the lazy properties
         * read them.
         */
        fun newInstance(
            titleTxt: String? = null,
            contentTxt: String? = null,
            cancelTxt: String? = null,
            okTxt: String? = null,
            isActivateMember: Boolean = false

        ) = TipFragment().apply {
            arguments = Bundle().apply {
                putString(TITLETXT, titleTxt)
                putString(CONTENTTXT, contentTxt)
                putString(CANCELTXT, cancelTxt)
                putString(OKTXT, okTxt)
                putBoolean(ISACTIVATEMEMBER, isActivateMember)
            }
        }
    }
}
