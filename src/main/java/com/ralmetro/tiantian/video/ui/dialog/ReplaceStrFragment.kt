/*
 * Asks the user for a replacement string and an on/off setting inside an AlertDialog with a custom
 * layout. The confirm button passes the typed text and the switch state to the callback set by
 * setOnSelectListener and then closes the dialog. The cancel button only closes it. dismiss is
 * overridden so the soft keyboard is hidden each time the dialog is closed.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.extensions.hideKeyboard
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.weight.CommonShapeButton

class ReplaceStrFragment : DialogFragment() {

    companion object {
        /**
         * The fragment is created without an arguments bundle, so all input comes from the
         * dialog's widgets.
         */
        fun newInstance(): ReplaceStrFragment {
            val fragment = ReplaceStrFragment()
            return fragment
        }
    }

    /**
     * Set in onCreateDialog and null before that. The dismiss override reads it to hide the
     * keyboard.
     */
    var edContent: EditText? = null
    /**
     * Receives the entered text and whether the switch is checked. It is null until
     * setOnSelectListener is called.
     */
    private var mOnBackListener: ((String,Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom view is set on an AlertDialog.Builder, so the dialog is an AlertDialog whose
        // content is this layout.
        val view = View.inflate(requireContext(), R.layout.dialog_replace_str, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        edContent = view.findViewById(R.id.ed_content)
        val llSetting:Switch = view.findViewById(R.id.switch_bar)
        val cancelBtn = view.findViewById<CommonShapeButton>(R.id.cancelBtn)
        cancelBtn.click {
            dismiss()
        }
        val nextBtn = view.findViewById<CommonShapeButton>(R.id.nextBtn)
        nextBtn.click {
            // Only an empty field becomes "", and any other text, including whitespace, is passed
            // on unchanged.
            val content = if (TextUtils.isEmpty(edContent?.text.toString())) {
                ""
            } else {
                edContent?.text.toString()
            }
            mOnBackListener?.invoke(content,llSetting.isChecked)
            dismiss()
        }
        val dialog: AlertDialog = builder.create()
        return dialog
    }

    fun setOnSelectListener(listener: (String,Boolean) -> Unit) {
        mOnBackListener = listener
    }

    /**
     * The keyboard is hidden after the parent dismiss has run, and nothing happens if edContent
     * was never set.
     */
    override fun dismiss() {
        super.dismiss()
        edContent?.hideKeyboard()
    }
}
