/*
 * Binds each video task row: a rounded cover image, the product name, either the duration or a
 * please-wait message, the creation time, and a status label with a button styled by status. The
 * init block registers both row buttons as child click targets, so the hosting list's item-child
 * listener gets their taps.
 */
package com.ralmetro.tiantian.video.ui.duplication

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.VideoFlowEntity

class DuplicationAdapter: LoadMoreAdapter<VideoFlowEntity>(R.layout.listitem_duplication) {

    init {
        // Without this registration, taps on these buttons would not reach
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.originalVideoBtn,R.id.newVideoBtn)
    }

    override fun convert(holder: BaseViewHolder, item: VideoFlowEntity) {

        val imageView: ImageView = holder.getView(R.id.iv_product_img)
        val data = item.coverUrl
        // The same drawable serves as placeholder and error image, and corners are rounded with a
        // radius of 10.
        imageView.load(data) { // 设置圆角属性
            transformations(RoundedCornersTransformation(10f))
            scale(Scale.FILL)
            placeholder(R.mipmap.default_bg)
            error(R.mipmap.default_bg)
        }
        holder.setText(R.id.tv_product_name, item.productName)

        // duration is a string, so only the exact texts "0.00" and "0" count as not yet processed.
        // "12.5" shows as "时长：12.5秒", while another zero form such as "0.0" would be shown as a
        // duration.
        if(item.duration != "0.00" && item.duration != "0"){
            holder.setVisible(R.id.tv_video_duration,true)
            holder.setText(R.id.tv_video_duration,"时长："+item.duration+"秒")
        }else{
            holder.setVisible(R.id.tv_video_duration,true)
            holder.setText(R.id.tv_video_duration,"正在去重中,请稍后下拉刷新页面")
        }
        holder.setText(R.id.tv_video_time,"创建时间："+item.createTime.getYYYYMMDDHHMMSS())

        // Status 0 means in progress and 1 means done; any other value is treated as failed, and
        // the button then offers a retry. Rows are recycled, so every branch sets the color, text
        // and background to avoid keeping an earlier item's styling.
        when (item.status) {
            0 -> {
                holder.setTextColor(R.id.tv_video_status,Color.parseColor("#FFFF00"))
                holder.setText(R.id.tv_video_status,"去重中")
                holder.getView<TextView>(R.id.newVideoBtn).background = ContextCompat.getDrawable(context,R.drawable.bg_cc_cor5)
                holder.setText(R.id.newVideoBtn,"查看去重视频")
            }
            1 -> {
                holder.setTextColor(R.id.tv_video_status,Color.parseColor("#00FF00"))
                holder.setText(R.id.tv_video_status,"已完成")
                holder.getView<TextView>(R.id.newVideoBtn).background = ContextCompat.getDrawable(context,R.drawable.shape_5079fa_cor5)
                holder.setText(R.id.newVideoBtn,"查看去重视频")
            }
            else -> {
                holder.setTextColor(R.id.tv_video_status,Color.parseColor("#FF0000"))
                holder.setText(R.id.tv_video_status,"去重失败")
                holder.getView<TextView>(R.id.newVideoBtn).background = ContextCompat.getDrawable(context,R.drawable.shape_ff0000_cor5)
                holder.setText(R.id.newVideoBtn,"点击再次去重")
            }
        }
    }
}
