/*
 * Lists MealEntity plans with name, description and formatted price as single-choice rows. A click
 * clears check on every item, checks the tapped one, reports its position to the optional
 * OnItemClick, then refreshes the whole list. Rebinding then redraws each background from its
 * check flag.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.ui.mine.vip.VipAdapter

class PurchaseAdapter : LoadMoreAdapter<MealEntity>(R.layout.listitem_meal) {


    /**
     * The background is picked from check on every bind, so recycled rows never keep a stale
     * highlight.
     */
    override fun convert(holder: BaseViewHolder, item: MealEntity) {
        val itemLayout = holder.getView<ConstraintLayout>(R.id.item_layout)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_desc, item.content)
        holder.setText(R.id.tv_price, VipAdapter.formatPrice(item.price))
        // For example, with A checked and B not, tapping B sets A false and B true, reports
        // position 1, and redraws both rows.
        itemLayout.click {
            //全部置空操作
            for (mealEntity in data) {
                mealEntity.check = false
            }
            item.check = true
            // The listener runs after the flags change, so it already sees the new selection.
            onItemClick?.onResult(holder.adapterPosition)
            notifyDataSetChanged()
        }
        if (item.check) {
            itemLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_7c5ffa_cor10)
        } else {
            itemLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_141d1f_cor10)
        }
    }

    /**
     * Stays null until setOnItemClick is called; clicks still change the selection without it.
     */
    private var onItemClick: OnItemClick? = null

    interface OnItemClick {
        fun onResult(position: Int)
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }
}
