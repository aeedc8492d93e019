/*
 * Builds a loading dialog that cannot be cancelled and has no title. It sits on a transparent
 * background near the top of the screen, and setMessage shows and fills its optional message text.
 */
package com.example.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.example.base.R

class LoadingDialog(context: Context?) : AppCompatDialog(context!!) {
    init {
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.mvvm_dialog_loading)

        window?.setGravity(Gravity.TOP)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        // The vertical margin is a fraction of the screen height, so together with TOP gravity the
        // dialog sits about 40% of the way down.
        params?.verticalMargin = 0.4f
        window?.attributes = params
    }

    fun setMessage(msg: String) {
        // The view is looked up on every call, and a layout without tvMessage makes the call do
        // nothing.
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        tvMessage?.visibility = View.VISIBLE
        tvMessage?.text = msg
    }
}
