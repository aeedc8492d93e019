/*
 * Binds coupon rows showing price, title and expiry, and keeps a single selection. Tapping a row
 * unchecks every loaded item, checks the tapped one, notifies the optional listener and redraws
 * the list so each row's check icon matches its flag.
 */
package com.ralmetro.tiantian.video.ui.mine

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDD
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CouponEntity

class VipCouponAdapter: LoadMoreAdapter<CouponEntity>(R.layout.listitem_vip_coupon) {
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: CouponEntity) {
        // A one-character price such as 5 is shown as "5 " with a trailing space, while longer
        // prices such as 10 are shown as they are.
        if (item.couponPrice.toString().length == 1){
            holder.setText(R.id.tv_coupon_price, item.couponPrice.toString() + " ")
        } else {
            holder.setText(R.id.tv_coupon_price, item.couponPrice.toString())
        }
        holder.setText(R.id.tv_coupon_title, item.name)
        // endTime is multiplied by 1000, which treats it as seconds and converts it to
        // milliseconds before it is formatted.
        holder.setText(R.id.tv_coupon_time, "有效期至：" + (item.endTime * 1000).getYYYYMMDD())
        holder.itemView.click {
            for (entity in data) {
                entity.check = false
            }
            item.check = true
            onItemClick?.onRefreshPrice(item)
            notifyDataSetChanged()
        }

        if (item.check) {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.login_selected)
        } else {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.login_select)
        }
    }

    interface OnItemClick {
        fun onRefreshPrice(item: CouponEntity)
    }

    fun setOnItemClick(onClick: OnItemClick){
        onItemClick = onClick
    }
}
