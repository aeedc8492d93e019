/*
 * Binds each circle post into a list row: a circle-cropped avatar, the nickname, a formatted time
 * and the text, then a body chosen by mediaType. Types 1 and 3 fill a three-column nested grid
 * from articeFilelList through CircleItemAdapter. Type 2 swaps the text for a tappable cyan_body
 * panel. CircleItemAdapter draws video frame thumbnails with a play icon in mode 1 and rounded
 * still images in any other mode.
 */
package com.ralmetro.tiantian.video.ui.circle

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ArticeFileEntity
import com.ralmetro.tiantian.video.entity.ArticleEntity
import time.DateUtils
import util.ImageTransformation

/**
 *      desc   : 朋友圈页面适配器
 */
class CircleAdapter : LoadMoreAdapter<ArticleEntity>(R.layout.recycler_item_circle) {

    override fun convert(holder: BaseViewHolder, item: ArticleEntity) {
        val mediaList = holder.getView<RecyclerView>(R.id.rv_media)
        // Every row gets a fresh three-column grid, whatever mediaType it shows.
        val layoutManagerMedia: RecyclerView.LayoutManager = GridLayoutManager(context, 3)
        mediaList.layoutManager = layoutManagerMedia
        val img = holder.getView<ImageView>(R.id.userHead)
        img.load(item.avatar) {
            transformations(CircleCropTransformation())
            scale(Scale.FILL)
        }
        holder.setText(R.id.nick_name, item.nickname)
        // createTime is scaled by 1000 before formatting, so 60 reaches DateUtils.formatTime as
        // 60000.
        holder.setText(R.id.time, DateUtils.formatTime(item.createTime * 1000))
        holder.setText(R.id.chat_text, item.content)
        // Rows are recycled, so each bind first resets to the plain-text state and drops the old
        // nested adapter. Without this, a row reused after a type 2 post would keep its text
        // hidden, or show another post's media.
        holder.setGone(R.id.cyan_body, true)
        holder.setVisible(R.id.chat_text, true)
        mediaList.adapter = null
        // Any mediaType other than 1, 2 or 3 keeps that reset state: text only and an empty grid.
        when (item.mediaType) {
            1 -> {
                holder.setVisible(R.id.chat_text, true)
                val mediaAdapter: BaseQuickAdapter<ArticeFileEntity, *> = CircleItemAdapter(1)
                mediaList.adapter = mediaAdapter
                mediaAdapter.q(item.articeFilelList)
            }
            2 -> {
                holder.setVisible(R.id.cyan_body, true)
                holder.setGone(R.id.chat_text, true)
                holder.setText(R.id.cyan_body, item.content)
            }
            3 -> {
                holder.setVisible(R.id.chat_text, true)
                val mediaAdapter: BaseQuickAdapter<ArticeFileEntity, *> = CircleItemAdapter(3)
                mediaList.adapter = mediaAdapter
                mediaAdapter.q(item.articeFilelList)
            }
        }

        // The listener is set on every row, even where cyan_body stays gone, and it reads
        // item.action only when tapped.
        holder.getView<View>(R.id.cyan_body).setOnClickListener {
            clipboardBorder(item.action.content, context, item.action.title)
        }
    }

    /**
     * spanCount acts as a mode flag here, not as a grid span: 1 selects video handling, and any
     * other value selects still images.
     */
    class CircleItemAdapter(val spanCount: Int) : LoadMoreAdapter<ArticeFileEntity>(R.layout.recycler_item_media) {
        override fun convert(holder: BaseViewHolder, item: ArticeFileEntity) {
            if (spanCount == 1) {
                holder.setVisible(R.id.isPlay, true)
                val url = item.mediaUrl
                val image = holder.getView<ImageView>(R.id.image)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // frame(1000000) asks Glide for the video frame at 1,000,000 microseconds, one
                // second in, to use as the thumbnail.
                Glide.with(image.context).setDefaultRequestOptions(
                    RequestOptions().frame(1000000).centerCrop()
                ).load(url).transform(ImageTransformation()).into(image)
                holder.itemView.setOnClickListener {
                    // A null mediaUrl is passed on as an empty string.
                    context.videoPlayer(item.mediaUrl ?: "")
                }
            } else {
                holder.setGone(R.id.isPlay, true)
                holder.getView<ImageView>(R.id.image).run {
                    load(item.mediaUrl) {
                        transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                        scale(Scale.FILL)
                        placeholder(R.drawable.no_find_connect)
                        error(R.drawable.no_find_connect)
                    }
                    holder.itemView.setOnClickListener {
                    }
                }
            }
        }
    }
}
