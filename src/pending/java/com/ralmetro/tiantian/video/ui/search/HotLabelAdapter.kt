package com.ralmetro.tiantian.video.ui.search

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R

class HotLabelAdapter : LoadMoreAdapter(R.layout.layout_item_hot_label) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Each item must be a String; any other type throws ClassCastException here.
        holder.setText(R.id.tv_label, item as String)
    }
}
