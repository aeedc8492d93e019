/*
 * Binds each VIP purchase log entry to one row of listitem_record, showing item name, price,
 * payment method, purchase time, and either an end date or a lifetime label.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.record

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.VipBuyLogEntity

class RecordAdapter :
    LoadMoreAdapter<VipBuyLogEntity>(R.layout.listitem_record) {

    override fun convert(holder: BaseViewHolder, item: VipBuyLogEntity) {
        holder.setText(R.id.tv_package_title, item.itemName)
        holder.setText(R.id.tv_price, "￥" + item.orderAmount)
        holder.setText(R.id.tvPaymentName, "支付方式：" + item.paymentName)
        // payTime is multiplied by 1000 before formatting, so a stored 60 is formatted as 60000.
        holder.setText(R.id.tv_buy_time, "购买日期：" + (item.payTime * 1000).getYYYYMMDDHHMM())
        // An endTime of -1 means a lifetime purchase and shows 终身 instead of a date. Any other
        // value is scaled by 1000 and formatted like payTime.
        if (item.endTime.toInt() == -1) {
            holder.setText(R.id.tv_end_time,"截止日期：终身")
        } else {
            holder.setText(R.id.tv_end_time,"截止日期：" + (item.endTime * 1000).getYYYYMMDDHHMM())
        }
    }
}
