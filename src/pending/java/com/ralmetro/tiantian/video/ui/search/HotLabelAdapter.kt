/*
 * Binds each hot-search label string into the tv_label text view of its item, with load-more
 * behaviour inherited from LoadMoreAdapter.
 */
package com.ralmetro.tiantian.video.ui.search

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R

class HotLabelAdapter : LoadMoreAdapter<String>(R.layout.layout_item_hot_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
    }
}
