/*
 * Supplies ViewPager pages that each show one zoomable image, loaded by Glide from an entity's
 * mediaUrl. Each page is a new PhotoView that is added to the container and returned as its own
 * page key, so identity matching and removal both work on that view. A tap on any page reports its
 * position through the optional listener.
 */
package com.ralmetro.tiantian.video.ui.circle.multipreview

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.ralmetro.tiantian.video.entity.ArticeFileEntity

import java.io.IOException

class ImagePageAdapter(list: ArrayList<ArticeFileEntity>) :
    PagerAdapter() {
    /**
     * Holds the list passed to the constructor, not a copy, so the page count and contents follow
     * that list.
     */
    val mediaItems: List<ArticeFileEntity> = list
    var listener: ItemSelectListener? = null
    override fun getCount(): Int {
        return mediaItems.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the PhotoView itself as the
        // key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        try {
            Glide.with(photoView.context)
                .load(mediaItems[position].mediaUrl)
                .into(photoView)
            // The position is captured for each page, but the listener is read when the tap
            // happens, so a listener set after the pages exist still receives taps.
            photoView.setOnClickListener { listener?.onResult(position) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(photoView)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface ItemSelectListener {
        fun onResult(position: Int)
    }
}
