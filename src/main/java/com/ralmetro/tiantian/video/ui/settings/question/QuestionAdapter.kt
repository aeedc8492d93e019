/*
 * Binds question entries into expandable rows that show a numbered title and collapsible content.
 * Tapping a row makes that entry the only open one. A full refresh then redraws each row's content
 * visibility and arrow icon from its check flag.
 */
package com.ralmetro.tiantian.video.ui.settings.question

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.QuestionEntity

class QuestionAdapter : LoadMoreAdapter<QuestionEntity>(R.layout.listitem_question) {

    override fun convert(holder: BaseViewHolder, item: QuestionEntity) {
        // Numbering adds 1 to the adapter position, so the first row reads "1." followed by the
        // title.
        holder.setText(R.id.tv_question, "${holder.adapterPosition + 1}.${item.title}")
        holder.setText(R.id.tv_content, item.content)
        holder.itemView.click {
            // Clearing every other entry first keeps at most one row expanded. For example, with
            // entry 2 open, tapping entry 3 closes 2 and opens 3. Tapping 2 again only closes it.
            data.forEach {
                if (it != item) {
                    it.check = false
                }
            }
            item.check = !item.check
            // A full refresh rebinds every row, so the entry that was just closed also hides its
            // content and swaps its arrow.
            notifyDataSetChanged()
        }
        // Both branches set visibility and icon because a reused holder keeps the previous row's
        // state.
        if (item.check) {
            holder.setVisible(R.id.tv_content, true)
            holder.setImageResource(R.id.iv_jiantou, R.mipmap.jiantou_down_ico)
        } else {
            holder.setGone(R.id.tv_content, true)
            holder.setImageResource(R.id.iv_jiantou, R.mipmap.jiantou_up_ico)
        }
    }

}
