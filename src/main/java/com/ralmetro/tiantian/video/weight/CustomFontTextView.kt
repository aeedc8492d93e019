package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Both constructors need the two-argument form so the view can be inflated from XML.
 */
class CustomFontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // 设置自定义字体
        val typeface = Typeface.createFromAsset(context.assets, "fonts/AlimamaShuHeiTi-Bold.ttf")
        this.typeface = typeface
    }
}
