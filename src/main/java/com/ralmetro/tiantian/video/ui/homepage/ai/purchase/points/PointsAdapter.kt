/*
 * Binds one points-history entry per list row: the item name, a formatted time, and a signed,
 * colored points amount whose sign and color depend on the entry's type.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase.points

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.PointsEntity

class PointsAdapter : LoadMoreAdapter<PointsEntity>(R.layout.listitem_points) {

    override fun convert(holder: BaseViewHolder, item: PointsEntity) {
        holder.setText(R.id.tv_title, item.pointsItemName)
        // The formatter gets createTime multiplied by 1000, so a stored 1700000000 is formatted
        // from 1700000000000.
        holder.setText(
            R.id.tv_time,
            (item.createTime * 1000)!!.getYYYYMMDDHHMMSS()
        )
        // Type 0 gets a minus sign and one color. Every other type value gets a plus sign and the
        // other color, so an entry of type 0 with 5 points shows "-5".
        if (item.type == 0) {
            holder.setText(R.id.tv_points, "-" + item.points.toString())
            holder.setTextColor(R.id.tv_points, ContextCompat.getColor(context, R.color.color_f9feff))
        } else {
            holder.setText(R.id.tv_points, "+" + item.points.toString())
            holder.setTextColor(R.id.tv_points, ContextCompat.getColor(context, R.color.color_8060ff))
        }
    }

}
