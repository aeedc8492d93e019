/*
 * Binds recommended products into a load-more list row: the name, a cover image with only the top
 * corners rounded, and a done marker driven by the product's check flag. Taps on the row or its
 * llProduct area report a position to the optional itemClickListener.
 */
package com.ralmetro.tiantian.video.ui.home.recommend

import android.view.View
import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductEntity

class RecommendAdapter : LoadMoreAdapter(R.layout.item_recommend) {


    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a ProductEntity, or this cast throws.
        val productEntity = item as ProductEntity
        holder.setText(R.id.tvTitle, productEntity.name)
        val cover = holder.getView<ImageView>(R.id.ivCover)
        cover.load(productEntity.mainImg) {
            // Coil's radii run top-left, top-right, bottom-left, bottom-right, so 15, 15, 0, 0
            // rounds only the top.
            transformations(RoundedCornersTransformation(
                15f, 15f,0f,0f
            ))
            error(R.drawable.ic_place)
            placeholder(R.drawable.ic_place)

        }

        holder.itemView.setOnClickListener(debounce {
            // Looks the product up in the adapter data instead of using the holder position.
            itemClickListener?.onItemClick(getItemPosition(productEntity))
        })

        holder.getView<View>(R.id.done).setOnClickListener(debounce {
            // The flag is kept on the entity, so it outlives this reused view.
            productEntity.check = !productEntity.check
            if (productEntity.check) {
                holder.setVisible(R.id.done, true)
            } else {
                holder.setGone(R.id.done, true)
            }
        })
        // Rows are recycled, so each bind reapplies the marker from the flag.
        if (productEntity.check) {
            holder.setVisible(R.id.done, true)
        } else {
            holder.setGone(R.id.done, true)
        }
        holder.getView<View>(R.id.llProduct).setOnClickListener(debounce {
            itemClickListener?.onItemClick(holder.bindingAdapterPosition)
        })
    }
}
