/*
 * A Toolbar that centres its title across the full bar width and vertically centres its navigation
 * button. init takes both views from the Toolbar's existing children, so they must exist when init
 * runs, for example from a title and navigation icon set in the layout attributes. Otherwise a
 * cast throws.
 */
package com.example.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    var titleView:TextView
    init {
        val imageButton = this.children.firstOrNull { it is ImageButton } as ImageButton
        (imageButton.layoutParams as Toolbar.LayoutParams).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        titleView = this.children.firstOrNull { it is TextView } as TextView
        val layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
        titleView.layoutParams = layoutParams
        setBackgroundColor(Color.parseColor("#0a0a0a"))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This overrides the position set by super.onLayout. With a width of 1080 and a title 300
        // wide, x becomes (1080 - 300) / 2 = 390.
        titleView.x = ((width - titleView.width) / 2).toFloat()
    }

}
