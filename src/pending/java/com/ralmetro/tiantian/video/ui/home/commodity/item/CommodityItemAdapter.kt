/*
 * Binds product rows with a rounded cover image, a title, a check mark driven by each item's check
 * flag, and a delete button that reports its position to itemClickListener.
 */
package com.ralmetro.tiantian.video.ui.home.commodity.item

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductEntity
import z.RoundedCornersTransformation

class CommodityItemAdapter : LoadMoreAdapter<ProductEntity>(R.layout.item_commodity) {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tv_title, item.name)
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        imageView.load(item.mainImg) {
            // Radius 15 on the first two corners and 0 on the other two.
            transformations(RoundedCornersTransformation(15f, 15f, 0f, 0f))
            placeholder(R.mipmap.ic_placeholder)
            error(R.mipmap.ic_placeholder)
        }
        holder.itemView.click {
            // Toggling the flag and then refreshing the whole list lets the binding below redraw
            // the check mark.
            item.check = !item.check
            notifyDataSetChanged()
        }
        holder.getView<View>(R.id.iv_check).click {
            item.check = false
            holder.setGone(R.id.iv_check, true)
        }
        // Both branches set visibility because recycled holders keep the previous row's state.
        if (item.check) {
            holder.setVisible(R.id.iv_check, true)
        } else {
            holder.setGone(R.id.iv_check, true)
        }
        holder.getView<View>(R.id.iv_delete).click {
            // With no listener set, delete taps do nothing. adapterPosition can be -1 if the row
            // has already been removed.
            itemClickListener?.onResult(holder.adapterPosition)
        }
    }

    var itemClickListener: OnResultListener? = null

    interface OnResultListener {
        fun onResult(position: Int)
    }
}
