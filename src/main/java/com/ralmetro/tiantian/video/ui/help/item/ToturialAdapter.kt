/*
 * Renders each key/value help parameter as a row, with the key as its title; a non-empty value is
 * treated as a URI and opened when the row is tapped.
 */
package com.ralmetro.tiantian.video.ui.help.item

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.example.base.utils.L
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.HelpParamEntity

class ToturialAdapter :
    LoadMoreAdapter<HelpParamEntity>(R.layout.listitem_tutorial) {
    override fun convert(holder: BaseViewHolder, item: HelpParamEntity) {
        holder.setText(R.id.tv_title, item.key)
        // Rows without a value show in white and rows with one in the accent color, which marks
        // the rows that respond to taps.
        if (item.value.isEmpty()) {
            holder.getView<TextView>(R.id.tv_title)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.getView<TextView>(R.id.tv_title)
                .setTextColor(ContextCompat.getColor(context, R.color.color_7c5ffa))
        }
        holder.itemView.setOnClickListener {
            if (item.value.isNotEmpty()) {
                L.d("url:${item.value}")
                val url: String = item.value
                // ACTION_VIEW hands the parsed URI to whichever installed app handles it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }
        }
    }
}
