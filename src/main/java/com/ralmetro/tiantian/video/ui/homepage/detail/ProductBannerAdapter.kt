/*
 * Supplies the banner with one full-size, center-cropped ImageView per URL string and loads each
 * URL into its view through Coil's shared image loader. onCreateHolder builds the view in code
 * with no layout file, and onBindView queues the image request for the page being shown.
 */
package com.ralmetro.tiantian.video.ui.homepage.detail

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.youth.banner.adapter.BannerAdapter

class ProductBannerAdapter(mDatas: List<String>) :
    BannerAdapter<String, ProductBannerAdapter.BannerViewHolder>(mDatas) {

    class BannerViewHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        var imageView: ImageView = imageView
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: String,
        position: Int,
        size: Int
    ) {

        // The request is only enqueued, so the image arrives asynchronously into this holder's own
        // ImageView.
        holder.imageView.let {
            Coil.imageLoader(it.context)
                .enqueue(ImageRequest.Builder(it.context).data(data).target(it).build())
        }
    }
}
