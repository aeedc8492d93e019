/*
 * Binds each product to a grid cell with its name, a cover image and a check overlay. Taps on the
 * cell or on its remove view are reported to the listener by position.
 */
package com.ralmetro.tiantian.video.ui.home.recommend.item

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductEntity
import z.c_2

class RecommendItemAdapter :
    LoadMoreAdapter<ProductEntity>(com.ralmetro.tiantian.video.R.layout.item_recommend) {

    interface ResultListener {
        fun onResult(position: Int)
    }

    var listener: RecommendItemAdapter.ResultListener? = null
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tv_product_name, item.name)
        val imageView = holder.getView<ImageView>(R.id.image_cover)
        // The same mipmap serves as the placeholder while loading and as the fallback when loading
        // fails.
        imageView.load(item.mainImg) {
            transformations(c_2(15f, 15f, 0f, 0f))
            placeholder(R.mipmap.bg_img_horizontal)
            error(R.mipmap.bg_img_horizontal)
        }
        holder.itemView.setOnClickListener {
            // This position is looked up from the item itself, while the remove view uses
            // holder.adapterPosition; both reach the same onResult.
            listener?.onResult(getItemPosition(item))

        }
        val checkView = holder.getView<View>(R.id.check_view)
        checkView.setOnClickListener {
            item.check = false
            holder.setGone(R.id.check_view, true)
        }
        // Both branches set visibility because view holders are reused, so a cell that showed the
        // overlay before must be hidden again for an unchecked item.
        if (item.check) {
            holder.setVisible(R.id.check_view, true)
        } else {
            holder.setGone(R.id.check_view, true)
        }
        val removeView = holder.getView<View>(R.id.remove_view)
        removeView.setOnClickListener {
            listener?.onResult(holder.adapterPosition)
        }
    }
}
