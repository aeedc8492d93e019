/*
 * Binds each ContactEntity to a listitem_contact row, writing its remark and its value into the
 * row's two text views.
 */
package com.ralmetro.tiantian.video.ui.settings.about

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ContactEntity

class AboutAdapter : LoadMoreAdapter<ContactEntity>(R.layout.listitem_contact) {
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        holder.setText(R.id.tv_remark, item.remark)
        holder.setText(R.id.tv_value, item.value)
    }
}
