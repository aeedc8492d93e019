/*
 * Binds each image url string in a load-more list to an ImageView, loaded with Coil without a
 * placeholder or transformation.
 */
package com.ralmetro.tiantian.video.ui.homepage.detail

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R

/**
 * 商品详情图
 */
class ProductImgAdapter : LoadMoreAdapter<String>(R.layout.listitem_product_img) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_img).load(item)
    }
}
