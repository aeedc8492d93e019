/*
 * Feeds a looping RecyclerView of VIP member entries, where each row shows a text line and a
 * circular avatar. getItemCount reports Int.MAX_VALUE, and onBindViewHolder maps every adapter
 * position back onto the real list by modulo, so scrolling never reaches an end and the same
 * entries repeat in order.
 */
package com.ralmetro.tiantian.video.ui.mine.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.VipMemberEntity

class AutoPollAdapter(private var mContext: Context?, private var mData: List<VipMemberEntity>?) :
    RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            // Wraps the position into range: with 5 entries, position 12 reads entry 2. A null or
            // empty list makes this line throw, and the catch below only prints the stack trace,
            // leaving the row unfilled.
            val text = mData!![holder.adapterPosition % mData!!.size].text
            holder.content.text = text
            val url = mData!![holder.adapterPosition % mData!!.size].avatar
            val imageLoader = Coil.imageLoader(holder.ivImage.context)
            // Builds a Coil request that crops the avatar to a circle and shows the default avatar
            // both while loading and when loading fails.
            val builder = ImageRequest.Builder(holder.ivImage.context)
                .data(url)
                .target(holder.ivImage)
            builder.transformations(CircleCropTransformation())
            builder.scale(Scale.FIT)
            builder.placeholder(R.mipmap.default_avatar_ico) //默认图片
            builder.error(R.mipmap.default_avatar_ico)
            imageLoader.enqueue(builder.build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content: TextView = itemView.findViewById(R.id.tv_text)
        var ivImage: ImageView = itemView.findViewById(R.id.iv_image)
    }

    // Effectively endless list so the items can scroll in a loop
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
