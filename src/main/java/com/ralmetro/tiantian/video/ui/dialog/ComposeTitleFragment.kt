/*
 * Shows a text-input dialog in one of two modes chosen by the type argument. Mode 1 names a
 * dubbing, with today's date prefilled. Mode 2 asks for a product name to polish. Next passes
 * non-empty text to the listener from setOnSelectListener and closes; Cancel only closes.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.getMMDD2
import com.example.base.extensions.toast
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.weight.CommonShapeButton

class ComposeTitleFragment : DialogFragment() {

    /**
     * getInt yields 0 when the key is absent, so any value other than 1 or 2 keeps the layout's
     * default title and text.
     */
    private val type: Int? by lazy {
        arguments?.getInt("type")
    }
    private var mOnBackListener: ((String) -> Unit)? = null

    companion object {
        fun newInstance(type: Int = 1): ComposeTitleFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = ComposeTitleFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams?.dimAmount = 0.7f
            // Sets the width to 90% of the screen, so 1080 px gives 972 px.
            layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
            attributes = layoutParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_compose_title, null)
        val edittext = view.findViewById<EditText>(R.id.ed_content)
        val textview = view.findViewById<TextView>(R.id.tv_compose_title)
        if (type == 1) {
            textview.text = "配音标题"
            edittext.setText((System.currentTimeMillis()).getMMDD2())
        } else if (type == 2) {
            textview.text = "提示"
            edittext.setText("")
            edittext.hint = "请输入商品名称，以便润色"
        }
        view.findViewById<CommonShapeButton>(R.id.cancelBtn).click {
            dismiss()
        }
        view.findViewById<CommonShapeButton>(R.id.nextBtn).click {
            // Only an empty string is rejected, so whitespace-only input still passes.
            if (TextUtils.isEmpty(edittext.text.toString())) {
                // Every type other than 1, including 2, 0 or null, gets the product-name prompt.
                if (type != 1) {
                    toast("请输入商品名称")
                } else {
                    toast("请输入标题")
                }
                return@click
            }
            // With no listener set, the text is dropped, but the dialog still closes.
            mOnBackListener?.invoke(edittext.text.toString())
            dismiss()
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        mOnBackListener = listener
    }

}
