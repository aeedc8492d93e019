package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的列表（购买记录跑马灯），start() 后持续向前滚动，离开窗口时停止
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var running = false

    private val autoPollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(2, 2)
            postDelayed(this, SCROLL_INTERVAL)
        }
    }

    fun start() {
        if (running) stop()
        running = true
        postDelayed(autoPollTask, SCROLL_INTERVAL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCROLL_INTERVAL = 16L
    }
}
