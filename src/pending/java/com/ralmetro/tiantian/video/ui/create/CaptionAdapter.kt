/*
 * Binds CreateEntity items into caption rows. It passes each item's icon and iv_img into a request
 * that imageLoader executes, gives the row at adapter position 1 its own background, and shows
 * tv_index only when the icon is 0.
 */
package com.ralmetro.tiantian.video.ui.create

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.a_2
import coil.request.g_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CreateEntity

class CaptionAdapter() : LoadMoreAdapter(R.layout.item_caption_list) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a CreateEntity throws ClassCastException here.
        val data = item as CreateEntity
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        val imageLoader = a_2.a(imageView.context)
        val request = g_2.a_2(imageView.context)
        request.c = data.icon
        request.d(imageView)
        imageLoader.a(request.a())
        // adapterPosition counts from the start of the adapter, so only the second adapter row
        // gets caption_list_bg1, and every other row gets bg2.
        if (holder.adapterPosition == 1) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.caption_list_bg1)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.caption_list_bg2)
        }
        // The label is hidden first and shown again only for icon 0, because a recycled holder
        // keeps the visibility set for an earlier item.
        holder.setGone(R.id.tv_index, true)
        if(data.icon == 0){
            holder.setVisible(R.id.tv_index, true)
        }
    }

}
