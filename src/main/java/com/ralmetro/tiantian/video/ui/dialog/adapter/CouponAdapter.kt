/*
 * Fills each coupon row with its price, name and expiry date.
 */
package com.ralmetro.tiantian.video.ui.dialog.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDD
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CouponEntity

class CouponAdapter :
    LoadMoreAdapter<CouponEntity>(R.layout.listitem_coupon) {

    override fun convert(holder: BaseViewHolder, item: CouponEntity) {
        // A one-character price gets two trailing spaces: 5 becomes "5  ", while 10 stays "10".
        if(item.couponPrice.toString().length==1){
            holder.setText(R.id.tv_coupon_price, "${item.couponPrice}  ")
        }else{
            holder.setText(R.id.tv_coupon_price, "${item.couponPrice}")
        }
        holder.setText(R.id.tv_coupon_title, item.name)
        // endTime is multiplied by 1000 before formatting, so a value in seconds such as 1 becomes
        // 1000 ms.
        holder.setText(R.id.tv_coupon_time, "有效期至：${item.endTime.times(1000).getYYYYMMDD()}")
    }
}
