/*
 * A dialog with two choices, labelled "男" (male) and "女" (female) in code. Each choice sends a
 * fixed int to the listener and then dismisses: 1 for the first and 0 for the second.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralmetro.tiantian.video.R

class SexFragment : DialogFragment() {

    /**
     * This is null until setOnSelectListener is called; until then a tap only dismisses.
     */
    private var mOnBackListener: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val vb = View.inflate(requireContext(), R.layout.dialog_sex, null)
        val builder = AlertDialog.Builder(requireContext()).setView(vb)
        // These labels replace any text set in the layout.
        vb.findViewById<TextView>(R.id.tv_sex1).text = "男"
        vb.findViewById<TextView>(R.id.tv_sex2).text = "女"
        vb.findViewById<TextView>(R.id.tv_sex1).setOnClickListener {
            mOnBackListener?.invoke(1)
            dismiss()
        }
        vb.findViewById<TextView>(R.id.tv_sex2).setOnClickListener {
            mOnBackListener?.invoke(0)
            dismiss()
        }
        // The builder already holds the view, so its listeners are wired before the dialog is
        // created.
        return builder.create()
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    companion object{
        fun newInstance(): SexFragment {
            return SexFragment()
        }
    }
}
