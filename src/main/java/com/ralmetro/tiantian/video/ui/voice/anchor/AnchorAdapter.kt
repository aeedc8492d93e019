/*
 * Binds each AnchorEntity to a list row: the name, an optional description, an icon loaded with
 * Coil, and collect and play icons picked from the item's state. All three click targets report
 * through one OnItemClick callback with a type code: 1 for collect, 2 for play, 3 for the whole
 * row. A play tap moves isPlay to the tapped item only and redraws the list. Nothing is reported
 * until setOnItemClick has been called.
 */
package com.ralmetro.tiantian.video.ui.voice.anchor

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.AnchorEntity

class AnchorAdapter : LoadMoreAdapter<AnchorEntity>(R.layout.listitem_anchor) {

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: AnchorEntity) {
        holder.setText(R.id.tv_anchor_name, item.name)
        // An empty description hides the view entirely, and the visible branch sets it back on,
        // because a recycled holder may still be gone from an earlier row.
        if (item.descValue.isNotEmpty()) {
            holder.setText(R.id.tv_desc, item.descValue)
            holder.setVisible(R.id.tv_desc, true)
        } else {
            holder.setGone(R.id.tv_desc, true)
        }

        //头像
        holder.getView<ImageView>(R.id.iv_img).apply {
            val url = item.iconUrl
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(url).target(this).build()
            )
        }

        // Only 0 shows the not-collected icon; any other status, such as 1 or 2, shows the
        // collected one.
        if (item.collectStatus == 0) {
            holder.setImageResource(R.id.iv_collect, R.mipmap.ic_collect_false)
        } else {
            holder.setImageResource(R.id.iv_collect, R.mipmap.ic_collect_true)
        }

        //点击收藏
        holder.getView<ImageView>(R.id.iv_collect).click {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves of the row.
            onItemClick?.onResult(1, holder.adapterPosition)
        }

        //点击播放
        holder.getView<ImageView>(R.id.iv_play).click {
            // Clearing every item before setting the tapped one keeps at most one row in the
            // playing state.
            data.forEach {
                it.isPlay = false
            }
            item.isPlay = true
            onItemClick?.onResult(2, holder.adapterPosition)
            notifyDataSetChanged()
        }

        //选中
        holder.itemView.click {
            onItemClick?.onResult(3, holder.adapterPosition)
        }

        // Both branches set an icon, so a reused holder never keeps another row's pause icon.
        if (item.isPlay) {
            holder.getView<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_anchor_pause)
        } else {
            holder.getView<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_anchor_play)
        }
    }

    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }
}
