/*
 * An EditText that forces the cursor to the end of the text and swallows a touch-down arriving
 * within 500 ms of the previous one.
 */
package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class MyEditText : AppCompatEditText {
    /**
     * Time in ms of the last ACTION_DOWN, whether it was swallowed or passed on.
     */
    private var lastTime:Long = 0

    /**
     * A null context throws here because of the !! operator.
     */
    constructor(context: Context?):super(context!!)

    constructor(context: Context?, attrs:AttributeSet?):super(context!!, attrs)

    constructor(context: Context?, attrs:AttributeSet?, defStyleAttr:Int):super(context!!, attrs, defStyleAttr)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Any tap or selection collapses to the end; with text "abc" the cursor goes to 3.
        setSelection(text!!.length)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_DOWN){
            val now:Long = System.currentTimeMillis()
            // Downs at 1000, 1300 and 1700 ms are all swallowed after the first, because lastTime
            // moves each time. Fast taps stay blocked until a 500 ms gap occurs.
            if(now - lastTime < 500)
            {
                lastTime = now
                return true
            }
            lastTime = now
        }

        return super.onTouchEvent(event)
    }

}
