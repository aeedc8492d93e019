package com.ralmetro.tiantian.video.ui.search

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.SearchHistoryEntity

/**
 * 历史搜索标签
 */
class HistorySearchAdapter :
    LoadMoreAdapter<SearchHistoryEntity>(R.layout.listitem_history_search) {
    override fun convert(holder: BaseViewHolder, item: SearchHistoryEntity) {
        holder.setText(R.id.tv_label, item.keyword)
    }
}
