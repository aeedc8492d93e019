/*
 * Adds keyboard and input-shaping helpers to EditText. The two-decimal and phone helpers each
 * attach a TextWatcher that rewrites the text in place. Because setText fires the watcher again,
 * each rewrite is guarded so that the second pass finds nothing to change. The range helper
 * replaces the filters with a single one and sets a numeric input type.
 */
package com.example.base.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.example.base.utils.NumberRangeInputFilter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 获取焦点
 */
fun EditText.showKeyboard() {
    // Focus is requested before the input method is asked to show, so the keyboard targets this
    // view; SHOW_FORCED keeps it open until it is hidden explicitly.
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
}

/**
 * 隐藏键盘
 */
fun EditText.hideKeyboard() {
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding goes through this view's window token, so the view must be attached to a window;
    // flags 0 adds no extra conditions.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * 输入框仅输入小数点后两位
 */
fun EditText.setTwoDecimalLimit() {

    // FLOOR with pattern #0.00 truncates instead of rounding, and Locale.ROOT keeps '.' as the
    // separator; e.g. 3.149 becomes 3.14 and 0.999 becomes 0.99.
    val df = DecimalFormat()
    df.applyPattern("#0.00")
    df.roundingMode = RoundingMode.FLOOR
    df.decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Counts the characters after the last dot; text without a dot yields its whole
            // length, which is why the dot check follows.
            val len = s?.split(".")?.last()?.length ?: 0
            if (len > 2 && s != null && s.contains('.')) {
                val value = df.format(s.toString().toDouble())
                // The new text triggers afterTextChanged again, but it now has exactly two
                // decimals, so the condition fails and the recursion stops.
                setText(Editable.Factory.getInstance().newEditable(value))
                // The caret is placed at the end of the shortened text.
                setSelection(value.length)
            }
        }
    })
}

/**
 * 手机号自动添加空格
 */
fun EditText.setPhoneInput() {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            charSequence?.let {
                // Blank or whitespace-only text is left untouched.
                if (it.trim().isNotEmpty()) {
                    val str = StringBuilder()
                    // Rebuilds the number from scratch: spaces are dropped except at the fourth
                    // and ninth positions, and a space is inserted whenever the result reaches
                    // length 4 or 9; e.g. 13812345678 becomes 138 1234 5678.
                    for (index in it.indices) {
                        //第四位和第九位的字符原样保留
                        if (index != 3 && index != 8) {
                            //非第四位和第九位不让输入空格
                            if (it[index] == ' ') {
                                continue
                            }
                        }
                        str.append(it[index])
                        //这里依然添加第四位和第九位空格
                        if (str.length == 4 || str.length == 9) {
                            //然后输入最后位时，因为倒数第二位后面会多加一个空格，所以做此判断，遇到空格直接跳过
                            if (str[str.length - 1] != ' ') {
                                // Inserting before the last character pushes it to index 4 or 9
                                // and puts the space at index 3 or 8, e.g. 1381 becomes 138 1.
                                str.insert(str.length - 1, ' ')
                            }
                        }
                    }
                    //内容有变化时才重新赋值，为了避免陷入死循环。
                    if (str.toString() != it.toString()) {
                        //光标起始位置
                        var index = start + 1
                        //如果当前位置的字符为空格，根据before判断光标的移动方向
                        if (start < str.length && str[start] == ' ') {
                            // Typing the fourth digit after 138 gives start 3 and before 0; str[3]
                            // is the new space, so the caret goes to 5, the end of 138 1.
                            index = if (before == 0) {
                                //如果before为0 说明是在输入，光标跳过空格移到下一位
                                start + 2
                            } else {
                                //否则是在删除，将光标移到删除位
                                start
                            }
                        } else if (before == 1) {
                            //删除字符时光标移到删除位
                            index = start
                        }

                        //重新给EditText赋值
                        setText(str.toString())
                        // setText re-enters onTextChanged, where the rebuilt text already matches,
                        // so nothing is reset; the caret is clamped so it never passes the end.
                        setSelection(index.coerceAtMost(str.length))
                    }


                }
            }


        }

    })
}

/**
 * 设置minValue到maxValue的整型输入
 */
fun EditText.setNumberRangeFilter(minValue: Int = 1, maxValue: Int = 5) {
    // Assigning a new array replaces any filters already set; the defaults pass 1 and 5.
    filters = arrayOf(NumberRangeInputFilter(minValue, maxValue))
    // TYPE_CLASS_NUMBER limits the soft keyboard to digits.
    inputType = EditorInfo.TYPE_CLASS_NUMBER
}
