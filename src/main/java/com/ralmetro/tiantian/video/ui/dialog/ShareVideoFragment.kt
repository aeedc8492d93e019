/*
 * A bottom-anchored sheet of share actions for a video, where each action sends an int code to the
 * listener and then dismisses. newInstance packs an optional SysConfigEntity, a videoType and a
 * product URL into arguments. onCreateDialog reads them back to decide whether the question and
 * copy-link entries are shown. The question entry opens a TipFragment built from the entity, and
 * onStart sets the window to full width at the bottom with a 0.7 dim.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.SysConfigEntity

class ShareVideoFragment : DialogFragment(){

    /**
     * Codes: 1 for tv_share_tiktok, 2 for tv_svae_local, 3 for tv_share_ks and 4 for tv_copy_url;
     * the close entry sends nothing.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null
    /**
     * Read in onCreateDialog. Its remark controls the question entry, and its value and remark
     * become the tip's title and text.
     */
    private var sysConfigEntity :SysConfigEntity? =null
    /**
     * The default of 1 is replaced by the value read from arguments.
     */
    private var videoType: Int =1

    private var productUrl :String =""

    /**
     * Runs after the dialog exists, so these window attributes take effect.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_share_video, null)

        // The typed getSerializable overload exists from API 33 (TIRAMISU) onward; older versions
        // use the untyped call with a nullable cast, which gives null when the key is absent.
        sysConfigEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("item", SysConfigEntity::class.java)
        } else {
            arguments?.getSerializable("item") as SysConfigEntity?
        }

        // getInt returns 0 for a missing key, so only a missing Bundle triggers the !!; a null
        // productUrl becomes an empty string.
        videoType = arguments?.getInt("videoType")!!
        productUrl = arguments?.getString("productUrl") ?: ""

        // The question entry shows only when the entity is present, videoType is 1 and remark is
        // non-empty. For example, videoType 2 hides it whatever the remark says.
        if (sysConfigEntity !=null){
            if (videoType ==1){
                if (TextUtils.isEmpty(sysConfigEntity!!.remark))
                    view.findViewById<View>(R.id.tv_share_question).gone()
                else
                    view.findViewById<View>(R.id.tv_share_question).visible()
            }else{
                view.findViewById<View>(R.id.tv_share_question).gone()
            }

        }else{
            view.findViewById<View>(R.id.tv_share_question).gone()
        }

        // The copy-link entry shows only for a non-empty productUrl, and a null URL was already
        // turned into "".
        if (TextUtils.isEmpty(productUrl)){
            view.findViewById<View>(R.id.tv_copy_url).gone()
        }else{
            view.findViewById<View>(R.id.tv_copy_url).visible()
        }
        view.findViewById<View>(R.id.tv_share_tiktok).click {
            mOnBackListener?.invoke(1)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_share_ks).click {
            mOnBackListener?.invoke(3)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_svae_local).click {
            mOnBackListener?.invoke(2)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_copy_url).click {
            mOnBackListener?.invoke(4)
            dismiss()
        }
        // The entity and remark are checked again at tap time, so a tap does nothing when there is
        // no tip text.
        view.findViewById<View>(R.id.tv_share_question).click {
            if (sysConfigEntity !=null){
                if (TextUtils.isEmpty(sysConfigEntity!!.remark)) return@click;
                showShareQuestionTip()
            }
        }
        // Dismisses without calling the listener, so the caller gets no code.
        view.findViewById<View>(R.id.tv_close_dialog).click {
            dismiss()
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun showShareQuestionTip(){
        // The entity's value becomes the title, and each "|" in remark becomes a line break, so
        // "a|b" shows as two lines.
        var title = sysConfigEntity?.value
        val tips= sysConfigEntity?.remark?.replace("|","\n")
        // Shown through childFragmentManager, so the tip is managed as a child of this dialog
        // fragment.
        TipFragment.newInstance(title,tips,getString(R.string.cancel_txt),getString(R.string.btn_ok)).show(childFragmentManager,null)
    }

    companion object{
        /**
         * videoType defaults to 1, the only value that can show the question entry. Because
         * productUrl comes after it and has no default, a caller relying on that default must pass
         * productUrl by name.
         */
        fun newInstance(sysConfigEntity: SysConfigEntity?,videoType :Int=1, productUrl :String?): ShareVideoFragment {
            val args = Bundle()
            args.putSerializable("item", sysConfigEntity)
            args.putInt("videoType", videoType)
            args.putString("productUrl", productUrl)
            val fragment =
                ShareVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
