/*
 * Fills one income row from a ProfitEntity with its title, amount, settlement and payment times,
 * and a coloured status label chosen from settlementStatus.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.profit

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProfitEntity

class ProfitAdapter : LoadMoreAdapter<ProfitEntity>(R.layout.listitem_transaction) {

    override fun convert(holder: BaseViewHolder, item: ProfitEntity) {
        holder.setText(R.id.tv_tran_title, item.title)
        // Both times are multiplied by 1000, so they are read as seconds: 1700000000 becomes
        // 1700000000000 ms before formatting.
        holder.setText(R.id.tv_time, "结算时间：${(item.settlementTime * 1000).getYYYYMMDDHHMM()}")
        // The amount is printed as it arrives, after a yuan sign, with no rounding.
        holder.setText(R.id.tv_money, "￥${item.incomeMoney}")
        holder.setText(R.id.tv_tran_message, "支付时间：${(item.createTime * 1000).getYYYYMMDDHHMM()}")
        // Every branch sets both text and colour, so a recycled row never keeps the previous
        // item's status; any value other than 0 or 1, such as 5, falls to the red branch.
        when (item.settlementStatus) {
            //0 未结算，1 已结算，其他 已退款
            0->{
                holder.setText(R.id.tvOrderStatus, "未结算")
                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#999999"))
            }
            1->{
                holder.setText(R.id.tvOrderStatus, "已结算")

                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#b3cc33"))
            }
            else->{
                holder.setText(R.id.tvOrderStatus, "已退款")

                holder.setTextColor(R.id.tvOrderStatus, Color.parseColor("#FF0000"))
            }
        }
    }

}
