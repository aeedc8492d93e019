/*
 * Binds each ProductEntity to a home-page list row. It loads the cover image with Coil into a
 * rounded image view and fills in the title, sales, price, commission and estimated-earnings text.
 * It labels the action button according to `index`. Taps are forwarded to the single registered
 * OnItemClick as the row position plus a type code: 2 for the whole row and 1 for the create-video
 * area.
 */
package com.ralmetro.tiantian.video.ui.homepage.item

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.utils.UIUtils

class HomePageItemAdapter : LoadMoreAdapter<ProductEntity>(R.layout.listitem_homepage) {
    /**
     * Read on every bind, so it must be set before rows bind: 0 gives the "一键成片" label and any
     * other value gives "下载素材".
     */
    var index=0
    private var onItemClick: OnItemClick?=null
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        val v=holder.getView<ImageView>(R.id.iv_img)
        val url=item.cover
        val imageLoader= Coil.imageLoader(v.context)
        val request= ImageRequest.Builder(v.context)
            .data(url)
            .target(v).apply {
                transformations(RoundedCornersTransformation(15f))  //圆角
                placeholder(R.mipmap.ic_default_img_1_1)  //占位图
                fallback(R.mipmap.ic_default_img_1_1) //url为空时的默认图
                error(R.mipmap.ic_default_img_1_1)  //请求失败时显示的图片
            }.build()
        imageLoader.enqueue(request)
        holder.setText(R.id.tv_title,item.title)
        // Above 10000, sales are shown in units of 万 using integer division, so 25000 becomes
        // "销量2万+"; exactly 10000 falls to the plain branch.
        if(item.sales>10000){
            holder.setText(R.id.tv_sales,"销量"+item.sales/10000+"万+")
        }else{
            holder.setText(R.id.tv_sales,"销量"+item.sales)
        }
        holder.setText(R.id.tv_price,"¥"+item.price)
        // A numeric ratio is truncated to an integer ("20.5" shows 20), and text that does not
        // parse is shown unchanged.
        holder.setText(R.id.tv_commission,"佣金"+(item.activityCosRatio.toDoubleOrNull()?.toInt() ?: item.activityCosRatio)+"%")
        try {
            // Estimated earnings are price × ratio / 100, so price "50" and ratio "20" give 10; if
            // either fails to parse, the exception is caught and tv_make is not set on this bind.
            holder.setText(R.id.tv_make,"预估赚¥"+ UIUtils.decimalFormat(item.price.toDouble()*(item.activityCosRatio.toDouble()/100)))
        }catch (e:Exception){
            e.printStackTrace()
        }
        if(index==0){
            holder.setText(R.id.tv_onkey,"一键成片")
        }else{
            holder.setText(R.id.tv_onkey,"下载素材")
        }
        // adapterPosition is read when the tap happens, not at bind time, so the position still
        // matches after items shift.
        holder.itemView.click { onItemClick?.onResult(holder.adapterPosition,2) }
        holder.getView<LinearLayoutCompat>(R.id.create_video_layout).click { onItemClick?.onResult(holder.adapterPosition,1) }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(position: Int, type: Int)
    }
}
