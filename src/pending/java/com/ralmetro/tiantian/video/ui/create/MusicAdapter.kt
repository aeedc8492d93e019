/*
 * Binds CreateEntity items into music rows. Each row starts in the play state, the item's value is
 * shown in tv_music, and iv_bg gets bg_img1 at adapter position 1 and bg_img2 elsewhere.
 */
package com.ralmetro.tiantian.video.ui.create

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CreateEntity

class MusicAdapter(): LoadMoreAdapter(R.layout.item_music_list) {
    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        val data = item as CreateEntity

        // Reset on every bind, because a recycled holder would otherwise keep the pause or play
        // visibility of the row it showed before.
        holder.setGone(R.id.iv_pause, true)
        holder.setVisible(R.id.iv_play, true)
        if (holder.adapterPosition == 1) {
            holder.getView<ImageView>(R.id.iv_bg).background =
                ContextCompat.getDrawable(context, R.drawable.bg_img1)
        } else {
            holder.getView<ImageView>(R.id.iv_bg).background =
                ContextCompat.getDrawable(context, R.drawable.bg_img2)
        }
        holder.setText(R.id.tv_music, data.value)
    }

}
