/*
 * Mirrors a hidden EditText into six TextViews, one character in each, and reports through a
 * single listener whether the code is complete. Every edit redraws all six boxes from editContent
 * and then fires exactly one callback: inputComplete when the length equals the number of boxes,
 * and invalidContent otherwise.
 */
package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ralmetro.tiantian.video.R

/**
 * 6 位验证码输入框：输入满 6 位回调 inputComplete，删改后回调 invalidContent
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface InputCompleteListener {
        fun inputComplete()

        fun invalidContent()
    }

    private val editText: EditText
    private val codeViews: List<TextView>
    /**
     * Null until setInputCompleteListener is called, so edits made before then update the boxes
     * but notify no one.
     */
    private var inputCompleteListener: InputCompleteListener? = null

    /**
     * 已输入的验证码
     */
    var editContent: String = ""
        private set

    init {
        inflate(context, R.layout.view_verify_code, this)
        editText = findViewById(R.id.edit_text_view)
        codeViews = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5).map { findViewById(it) }
        // Caps input at codeViews.size, so editContent never exceeds six characters and reaching
        // full length is the only way to complete.
        editText.filters = arrayOf(InputFilter.LengthFilter(codeViews.size))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                editContent = s?.toString() ?: ""
                // Boxes past the end of the text get "", so "1234" shows 1, 2, 3, 4 and two
                // blanks, and invalidContent then fires.
                codeViews.forEachIndexed { i, tv -> tv.text = editContent.getOrNull(i)?.toString() ?: "" }
                if (editContent.length == codeViews.size) {
                    inputCompleteListener?.inputComplete()
                } else {
                    inputCompleteListener?.invalidContent()
                }
            }
        })
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        inputCompleteListener = listener
    }
}
