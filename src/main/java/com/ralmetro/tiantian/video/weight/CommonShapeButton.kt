package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.ralmetro.tiantian.video.R

/**
 * 按钮：用 csb_* 属性画出填充/渐变、描边、圆角，csb_activeEnable 时按下显示 csb_pressedColor
 */
class CommonShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton)
        val fillColor = a.getColor(R.styleable.CommonShapeButton_csb_fillColor, Color.TRANSPARENT)
        val startColor = a.getColor(R.styleable.CommonShapeButton_csb_startColor, fillColor)
        val endColor = a.getColor(R.styleable.CommonShapeButton_csb_endColor, startColor)
        val pressedColor = a.getColor(R.styleable.CommonShapeButton_csb_pressedColor, Color.GRAY)
        val strokeColor = a.getColor(R.styleable.CommonShapeButton_csb_strokeColor, Color.TRANSPARENT)
        val strokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeButton_csb_strokeWidth, 0)
        val radius = a.getDimension(R.styleable.CommonShapeButton_csb_cornerRadius, 0f)
        val cornerPosition = a.getInt(R.styleable.CommonShapeButton_csb_cornerPosition, 15)
        val oval = a.getInt(R.styleable.CommonShapeButton_csb_shapeMode, 0) == 1
        val leftRight = a.getInt(R.styleable.CommonShapeButton_csb_orientation, 0) == 1
        val activeEnable = a.getBoolean(R.styleable.CommonShapeButton_csb_activeEnable, false)
        a.recycle()

        fun shape(colors: IntArray) = GradientDrawable(
            if (leftRight) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM, colors
        ).apply {
            shape = if (oval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setStroke(strokeWidth, strokeColor)
            fun r(flag: Int) = if (cornerPosition and flag != 0) radius else 0f
            cornerRadii = floatArrayOf(r(1), r(1), r(2), r(2), r(4), r(4), r(8), r(8))
        }

        val normal = shape(intArrayOf(startColor, endColor))
        background = if (activeEnable) StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(intArrayOf(pressedColor, pressedColor)))
            addState(intArrayOf(), normal)
        } else normal
        stateListAnimator = null
        minHeight = 0
        minimumHeight = 0
        isAllCaps = false
        if (gravity == Gravity.TOP or Gravity.START) gravity = Gravity.CENTER
    }
}
