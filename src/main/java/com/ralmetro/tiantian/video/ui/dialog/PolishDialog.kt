/*
 * Shows the polished text passed in through arguments; when the user taps it, the dialog hands
 * that text to the listener and closes. The dialog builds its own view in onCreateDialog, while
 * onStart sizes and dims the window once it exists.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.click
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.DialogPolishBinding

/**
 * AI润色结果，点击使用润色后的文案，点击外部取消
 */
class PolishDialog : DialogFragment() {
    lateinit var binding: DialogPolishBinding
    private var mOnBackListener: ((String) -> Unit)? = null
    /**
     * Read lazily from the "content" argument written by newInstance; a missing argument gives an
     * empty string.
     */
    private val content: String by lazy { arguments?.getString("content") ?: "" }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        // The width is 85% of the screen, truncated: a 1080 px screen gives 918 px.
        params?.width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_polish, null)
        binding = DialogPolishBinding.bind(view)
        binding.tvMessage.text = content
        // The whole card is the tap target; tapping outside dismisses the dialog without calling
        // the listener.
        binding.root.click {
            mOnBackListener?.invoke(content)
            dismiss()
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        // The listener is kept only in this field, not in the arguments, so it is set after
        // newInstance and before show.
        mOnBackListener = listener
    }

    companion object {
        fun newInstance(content: String): PolishDialog {
            val bundle = Bundle()
            bundle.putString("content", content)
            val fragment = PolishDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
