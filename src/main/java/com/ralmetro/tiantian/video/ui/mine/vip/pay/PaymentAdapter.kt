/*
 * Binds each payment option row by setting its name, choosing a logo from its payment code, and
 * showing a checked or unchecked mark from the entity's check flag. Tapping a row rewrites that
 * flag across the whole list and redraws it, so the entities' check flags hold the selection that
 * the hosting screen reads later.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.pay

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.PaymentEntity

class PaymentAdapter : LoadMoreAdapter<PaymentEntity>(R.layout.listitem_payment) {

    override fun convert(holder: BaseViewHolder, item: PaymentEntity) {
        holder.setText(R.id.name, item.paymentName)

        // Codes other than these two set no image, so the row keeps the layout's image or one left
        // from a recycled row.
        when (item.paymentCode) {
            "wechat_app" -> holder.setImageResource(R.id.image, R.mipmap.ic_wxpay2)
            "alipay_app" -> holder.setImageResource(R.id.image, R.mipmap.ic_alipay2)
        }

        // Single selection: clicking an item unchecks all others
        holder.itemView.click {
            data.forEach {
                it.check = false
            }
            item.check = true
            notifyDataSetChanged()
        }

        if (item.check) {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.login_selected)
        } else {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.login_select)
        }
    }
}
