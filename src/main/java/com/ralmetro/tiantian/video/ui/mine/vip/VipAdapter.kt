/*
 * Binds VIP plan cards for a plan picker. Each card's width, recommendation tag, points text and
 * price lines depend on the plan and on how many plans are loaded. Tapping a card makes it the
 * only checked plan and reports its position to the listener registered through setOnItemClick. It
 * then redraws every card so the highlighted background follows the check flag.
 */
package com.ralmetro.tiantian.video.ui.mine.vip

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.toTwoDecimal
import com.example.base.ui.list.LoadMoreAdapter
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.MealEntity

class VipAdapter : LoadMoreAdapter<MealEntity>(R.layout.listitem_vip) {
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: MealEntity) {
        val view = holder.getView<ConstraintLayout>(R.id.item_layout)
        // With more than three plans, each card takes a quarter of the screen width and shows its
        // divider. Otherwise the card fills its parent and the divider is removed.
        if (data.size > 3) {
            view.layoutParams =
                ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() / 4, LinearLayout.LayoutParams.WRAP_CONTENT)
            holder.setVisible(R.id.view_line2, true)
        } else {
            holder.itemView.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            holder.setGone(R.id.view_line2, true)
        }
        when(item.recommend) {
            1 -> {
                holder.setVisible(R.id.vip_tag, true)
                holder.setText(R.id.vip_tag, item.recommendName)
            }
            else -> holder.setGone(R.id.vip_tag, true)
        }
        // Clearing the text when the field is hidden keeps a reused holder from carrying another
        // plan's points.
        if (item.pointsText != "") {
            holder.setText(R.id.tv_points, item.pointsText)
            holder.setVisible(R.id.tv_points, true)
        } else {
            holder.setGone(R.id.tv_points, true)
            holder.setText(R.id.tv_points, "")
        }
        // Plans longer than 30 days lead with the monthly average and show the full price without
        // a strike-through. Shorter plans lead with the actual price and strike through the
        // original price. Both branches set the paint flag explicitly because holders are reused
        // across plans.
        if (item.days > 30) {
            holder.setText(R.id.tv_unit, "月均¥")
            holder.setText(R.id.tvDaysPrice, formatPrice(item.monthPrice))
            holder.getView<TextView>(R.id.tv_price).text =
                "¥" + formatPrice(item.price)
            holder.getView<TextView>(R.id.tv_price).paint.flags =
                holder.getView<TextView>(R.id.tv_price).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            holder.setText(R.id.tv_unit, "¥")
            holder.setText(R.id.tvDaysPrice, formatPrice(item.price))
            holder.getView<TextView>(R.id.tv_price).text =
                "¥" + formatPrice(item.originalPrice)
            holder.getView<TextView>(R.id.tv_price).paint.flags =
                holder.getView<TextView>(R.id.tv_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.getView<TextView>(R.id.tv_term).text = item.name.toString()
        try {
            // The daily cost is the price divided by the days; for example, 90 over 30 days gives
            // 3 per day, formatted by toTwoDecimal.
            holder.getView<TextView>(R.id.tv_price_today).text =
                "每天${(item.price / item.days).toTwoDecimal()}元"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unchecks every plan, checks this one, notifies the listener, then refreshes the whole
        // list so each card's background below is recomputed.
        view.click {
            data.forEach {
                it.check = false
            }
            item.check = true
            this.onItemClick?.onResult(holder.adapterPosition)
            notifyDataSetChanged()
        }
        if (item.check)
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_7c5ffa_cor10)
        else
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_707070_cor10)
    }

    companion object {
        /**
         * Whole prices print without decimals and other prices with one decimal; for example, 30.0
         * gives "30" and 29.9 gives "29.9".
         */
        fun formatPrice(price: Double): String {
            return if (price % 1 == 0.0 || price % 1 == 0.5) {
                String.format("%.0f", price)
            } else {
                String.format("%.1f", price)
            }
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(position: Int)
    }

}
