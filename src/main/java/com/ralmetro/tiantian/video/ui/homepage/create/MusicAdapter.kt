/*
 * Binds music entries to list rows: a rounded cover, the name, the duration followed by "s", a
 * pause or play icon taken from playStatus, and a selected or unselected background taken from
 * check. Taps on a row and taps on its play icon both go to one OnItemClick listener, which gets a
 * type code and the row position. The adapter never changes check or playStatus itself, so the
 * listener must update the items and refresh the rows.
 */
package com.ralmetro.tiantian.video.ui.homepage.create

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.MusicEntity

/**
 * 背景音乐：点击选中，点击播放按钮试听
 */
class MusicAdapter : BaseQuickAdapter<MusicEntity, BaseViewHolder>(R.layout.listitem_music) {

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: MusicEntity) {
        // Placeholder and error both use the default music image, so an empty or failing cover url
        // still shows an icon.
        holder.getView<ImageView>(R.id.iv_img).load(item.imgUrl) {
            transformations(RoundedCornersTransformation(10f))
            placeholder(R.mipmap.ic_default_music)
            error(R.mipmap.ic_default_music)
        }
        holder.setText(R.id.tv_music_name, item.name)
        holder.setText(R.id.tv_music_duration, "${item.duration}s")
        holder.setImageResource(
            R.id.iv_play,
            if (item.playStatus) R.mipmap.ic_anchor_pause else R.mipmap.ic_anchor_play
        )
        holder.itemView.setBackgroundResource(
            if (item.check) R.drawable.bg_music_select_true else R.drawable.bg_music_select_false
        )
        // 1:选中 2:试听
        holder.itemView.click { onItemClick?.onResult(1, holder.adapterPosition) }
        // adapterPosition is read when the tap happens rather than at bind time, so it stays
        // correct after rows move. It can be RecyclerView.NO_POSITION while a row is being
        // removed.
        holder.getView<ImageView>(R.id.iv_play).click { onItemClick?.onResult(2, holder.adapterPosition) }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    /**
     * The listener receives 1 for a row tap or 2 for a play-icon tap, together with the row
     * position.
     */
    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }
}
