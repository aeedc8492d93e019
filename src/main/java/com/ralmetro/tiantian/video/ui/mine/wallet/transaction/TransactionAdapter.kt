/*
 * Binds each withdrawal record into one row of a paged list. For every row it first hides the
 * optional error line, then sets the amount and a colored status label from paymentState. Next it
 * builds a title from the channel (bankType 1 is Alipay, any other value is WeChat) together with
 * the status, and it ends with the formatted creation time.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.transaction

import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.WithdrawalRecordEntity

class TransactionAdapter : LoadMoreAdapter<WithdrawalRecordEntity>(R.layout.listitem_transaction) {
    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordEntity) {
        // Rows are recycled, so the error line is hidden up front. Only a failed record with a
        // non-empty pdcErrorMsg shows it again further down.
        holder.setGone(R.id.tv_tran_message, true)
        // Withdrawals are shown as outgoing, so an amount of 50 renders as -50. The amount is
        // inserted as it is, with no number formatting.
        holder.setText(R.id.tv_money, "-${item.amount}")
        /*
         * 提现状态：(0=待审核；1=提现成功；2=提现失败)
         */
        when (item.paymentState) {
            0 -> {
                holder.setText(R.id.tvOrderStatus, "待审核")
                holder.setTextColor(
                    R.id.tvOrderStatus,
                    ContextCompat.getColor(context, R.color.color_9b9e93)
                )
            }
            1 -> {
                holder.setText(R.id.tvOrderStatus, "提现成功")
                holder.setTextColor(
                    R.id.tvOrderStatus,
                    Color.parseColor("#b3cc33")
                )
            }
            else -> {
                // Any paymentState other than 0 or 1 lands here, so every unknown code is labeled
                // as failed as well.
                holder.setText(R.id.tvOrderStatus, "提现失败")
                holder.setTextColor(
                    R.id.tvOrderStatus,
                    ContextCompat.getColor(context, R.color.color_dc6262)
                )
            }
        }


        // The title depends on both channel and state. bankType 1 uses the Alipay wording and
        // every other value uses the WeChat wording.
        when (item.bankType) {
            1 -> {
                when (item.paymentState) {
                    1 -> {
                        holder.setText(R.id.tv_tran_title, "支付宝提现，提现成功")
                    }
                    0 -> {
                        holder.setText(R.id.tv_tran_title, "支付宝提现，待审核")
                    }
                    2 -> {
                        holder.setText(R.id.tv_tran_title, "支付宝提现，提现失败")
                        // The failure reason appears only when the server sent one. An empty or
                        // null message leaves the line hidden from the reset at the top.
                        if (!TextUtils.isEmpty(item.pdcErrorMsg)) {
                            holder.setText(R.id.tv_tran_message, item.pdcErrorMsg)
                            holder.setGone(R.id.tv_tran_message, false)
                        }
                    }
                }
            }
            else -> {
                when (item.paymentState) {
                    1 -> {
                        holder.setText(R.id.tv_tran_title, "微信提现，提现成功")
                    }
                    0 -> {
                        holder.setText(R.id.tv_tran_title, "微信提现，待审核")
                    }
                    2 -> {
                        holder.setText(R.id.tv_tran_title, "微信提现，提现失败")
                        if (!TextUtils.isEmpty(item.pdcErrorMsg)) {
                            holder.setText(R.id.tv_tran_message, item.pdcErrorMsg)
                            holder.setGone(R.id.tv_tran_message, false)
                        }
                    }
                }
            }
        }
        try {
            // Multiplying by 1000L keeps the arithmetic in Long, so a large createTime cannot
            // overflow Int before it is formatted.
            holder.setText(R.id.tv_time, "提现时间：${(item.createTime * 1000L).getYYYYMMDDHHMMSS()}")
        } catch (e: Exception) {
            // A formatting failure is logged and the time field keeps whatever text it already
            // had, so binding the row still finishes.
            e.printStackTrace()
        }
    }
}
