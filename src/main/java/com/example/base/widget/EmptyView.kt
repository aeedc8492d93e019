/*
 * Shows one of three state screens (loading, no data or error) over the page according to a
 * PageStatus, or hides itself for other statuses. Each screen is inflated once into a lazy field,
 * and setStatus swaps which one is attached. Tapping the error screen calls the optional reload
 * callback and then moves back to loading.
 */
package com.example.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import com.example.base.R

class EmptyView : FrameLayout {

    private val mStateLayoutParams by lazy {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    /**
     * Inflated with no parent so addView can attach it with mStateLayoutParams.
     */
    private val mLoadView by lazy {
        inflate(context, R.layout.mvvm_emptyview_loading, null)
    }
    private val mNotDataView by lazy {
        inflate(context, R.layout.mvvm_emptyview_nodata, null)
    }
    private val mErrorView by lazy {
        inflate(context, R.layout.mvvm_emptyview_error, null)
    }

    private var status = PageStatus.LOADING
    private var onReloadListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        initLayout(context, attrs)
    }

    constructor(context: Context, status: PageStatus) : super(context) {
        // Assigned before initLayout because initLayout ends with setStatus(status) and would
        // otherwise show LOADING.
        this.status = status
        initLayout(context, null)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        // Being focusable and clickable lets the overlay take touches itself, so they do not reach
        // the views underneath it.
        isFocusable = true
        isClickable = true
        // 动图解码：API 28 及以上用 ImageDecoder，否则用 GifDecoder
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
        // Coil loads the animated drawable asynchronously into the error screen's ivLogo image,
        // using the loader configured above.
        val ivProgress = mErrorView.findViewById<ImageView>(R.id.ivLogo)
        val request = ImageRequest.Builder(ivProgress.context)
            .data(R.drawable.brvah_sample_footer_loading)
            .target(ivProgress)
            .build()
        imageLoader.build().enqueue(request)
        addView(mLoadView, mStateLayoutParams)
        addView(mNotDataView, mStateLayoutParams)
        addView(mErrorView, mStateLayoutParams)
        // The reload callback runs first. The overlay then switches to the loading screen even
        // when no listener is set.
        mErrorView.setOnClickListener {
            onReloadListener?.invoke()
            setStatus(PageStatus.LOADING)
        }
        setStatus(status)
    }

    fun setStatus(status: PageStatus) {
        this.status = status
        // Each screen instance is reused, and addView fails for a view that still has a parent, so
        // every child is detached before one is attached again.
        removeAllViews()
        // Undoes a GONE left by an earlier hidden status.
        visibility = VISIBLE
        when (status) {
            PageStatus.LOADING -> {
                addView(mLoadView, mStateLayoutParams)
            }
            PageStatus.NO_DATA -> {
                addView(mNotDataView, mStateLayoutParams)
            }
            PageStatus.ERROR -> {
                addView(mErrorView, mStateLayoutParams)
            }
            else -> {
                // Any status without a screen, such as GONG, hides the whole overlay.
                visibility = GONE
            }
        }
    }

    fun getStatus(): PageStatus {
        return status
    }

    fun setOnReloadListener(listener: (() -> Unit)?) {
        this.onReloadListener = listener
    }

    fun setNoDataText(text: String) {
        mNotDataView.findViewById<TextView>(R.id.tvNoData).text = text
    }


}
