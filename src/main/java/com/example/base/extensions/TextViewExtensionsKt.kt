/*
 * Types a string into a TextView one character at a time. It appends a character, then posts the
 * same Runnable again on a Handler bound to the calling thread's Looper.
 */
package com.example.base.extensions

import android.os.Handler
import android.widget.TextView

/**
 * 逐字显示
 * @param text Textview 显示的内容
 * @param interval 间隔时间
 * @param onCompleted 回调：每显示一个字传1，显示完毕传0
 */
fun TextView.showTextOneByOne(text: String, interval: Long = 50, onCompleted: ((Int) -> Unit)? = null) {
    val handler = Handler()
    var index = 0

    val runnable: Runnable = object : Runnable {
        override fun run() {
            if (index < text.length) {
                val character = text[index]
                append(character.toString())
                index++

                handler.postDelayed(this, interval)
                // Reports 1 after the next step is scheduled. Once index reaches text.length, the
                // next run reports 0 and posts nothing. For "abc" at 50 ms, characters appear at
                // 0, 50 and 100 ms, and 0 comes at 150 ms.
                onCompleted?.invoke(1)
            } else {
                onCompleted?.invoke(0)
            }
        }
    }
    runnable.run()
}
