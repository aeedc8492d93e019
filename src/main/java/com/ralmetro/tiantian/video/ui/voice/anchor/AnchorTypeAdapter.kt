/*
 * Shows ModelSceneEntity scene names as a single-choice list. A row tap clears isChecked on every
 * item and sets it on the tapped item. It then reports that item's adapter position through
 * OnItemClick and redraws the whole list. Each bind applies either the checked text and background
 * colours or the unchecked pair, based on isChecked.
 */
package com.ralmetro.tiantian.video.ui.voice.anchor

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ModelSceneEntity

class AnchorTypeAdapter : LoadMoreAdapter<ModelSceneEntity>(R.layout.lisitem_anchor_type) {

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ModelSceneEntity) {
        holder.setText(R.id.tvAnchorName, item.sceneName)
        //选中
        holder.itemView.click {
            // Unchecking every item first keeps at most one item checked after any tap.
            data.forEach {
                it.isChecked = false
            }
            item.isChecked = true
            // The callback runs after the flags change but before the redraw, so the listener
            // already sees the new choice in the data.
            onItemClick?.onResult(holder.adapterPosition)
            notifyDataSetChanged()
        }
        // Text colour and background are both set in either branch, so a recycled row never keeps
        // a stale highlight.
        if (item.isChecked) {
            holder.setTextColor(
                R.id.tvAnchorName,
                ContextCompat.getColor(context, R.color.color_7c5ffa)
            )
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_0d0d0f
                )
            )
        } else {
            holder.setTextColor(
                R.id.tvAnchorName,
                ContextCompat.getColor(context, R.color.color_eeeeee)
            )
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_1b1b1d
                )
            )
        }
    }

    interface OnItemClick {
        fun onResult(position: Int)
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }
}
