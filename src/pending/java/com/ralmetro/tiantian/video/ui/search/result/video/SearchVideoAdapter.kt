/*
 * Binds ProductEntity rows of the video search grid: the name, a cover loaded through Coil with a
 * fallback image, and a selection mark driven by the entity's check flag. Taps on the row or on
 * iv_type report a position to resultListener, which SearchVideoFragment sets to itself to act on
 * the product.
 */
package com.ralmetro.tiantian.video.ui.search.result.video

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductEntity

class SearchVideoAdapter : LoadMoreAdapter(R.layout.layout_item_search_video) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items arrive untyped, so any item that is not a ProductEntity throws ClassCastException
        // here.
        val productEntity = item as ProductEntity
        holder.setText(R.id.tv_name, productEntity.name)
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        val url = productEntity.mainImg
        imageView.let {
            val imageLoader = Coil.imageLoader(it.context)
            // The same image shows while loading and on failure; enqueue loads asynchronously into
            // the view.
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it)
                .transformations(z.c_2(15.0f, 15.0f, 0.0f, 0.0f))
                .placeholder(R.mipmap.ic_cover)
                .error(R.mipmap.ic_cover)
                .build()
            imageLoader.enqueue(request)
        }
        holder.itemView.setOnClickListener {
            // Row taps look the position up by item, whereas iv_type taps use the holder's
            // absolute adapter position.
            resultListener?.onResult(getItemPosition(productEntity))
        }

        // The check flag lives on the entity, so the toggle survives view recycling and is
        // reapplied by the block below on rebind.
        holder.getView<View>(R.id.ll_check).setOnClickListener {
            productEntity.check = !productEntity.check
            if (productEntity.check) {
                holder.setVisible(R.id.iv_sel, true)
            } else {
                holder.setGone(R.id.iv_sel, true)
            }
        }
        // The selection mark is shown only for checked items and is gone otherwise.
        if (productEntity.check) {
            holder.setVisible(R.id.iv_sel, true)
        } else {
            holder.setGone(R.id.iv_sel, true)
        }
        holder.getView<View>(R.id.iv_type).setOnClickListener {
            resultListener?.onResult(holder.absoluteAdapterPosition)
        }

    }

    var resultListener: OnResultListener? = null

    interface OnResultListener {
        fun onResult(position: Int)
    }
}
