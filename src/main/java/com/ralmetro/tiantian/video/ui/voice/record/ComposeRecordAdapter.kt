/*
 * Binds each ComposeVoiceEntity to a row with its icon, title and creation time. Taps go to one
 * OnItemClick listener as a position plus a type code: 1 for the download icon, 2 for the delete
 * icon and 3 for the row itself.
 */
package com.ralmetro.tiantian.video.ui.voice.record

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ComposeVoiceEntity

class ComposeRecordAdapter :
    LoadMoreAdapter<ComposeVoiceEntity>(R.layout.listitem_compose_voice) {


    override fun convert(holder: BaseViewHolder, item: ComposeVoiceEntity) {

        holder.getView<ImageView>(R.id.iv_img).apply {
            load(item.iconUrl)
        }

        holder.setText(R.id.tv_anchor_name, item.title.toString())
        // createTime is in seconds, so it is multiplied by 1000 before formatting; for example,
        // 1700000000 becomes 1700000000000 milliseconds.
        holder.setText(R.id.tv_desc, "创建时间：" + (item.createTime.toLong() * 1000).getYYYYMMDDHHMMSS())

        holder.getView<ImageView>(R.id.iv_download).click {
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // changes to the list.
            onItemClick?.onResult(holder.adapterPosition, 1)
        }
        holder.getView<ImageView>(R.id.iv_delete).click {
            onItemClick?.onResult(holder.adapterPosition, 2)
        }
        holder.itemView.click {
            onItemClick?.onResult(holder.adapterPosition, 3)
        }
    }

    /**
     * This is null until setOnItemClick is called, and the safe calls above ignore taps made
     * before then.
     */
    private var onItemClick: OnItemClick? = null
    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(position: Int, type: Int)
    }

}
