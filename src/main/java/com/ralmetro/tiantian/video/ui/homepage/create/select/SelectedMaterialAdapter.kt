/*
 * Shows each selected material's poster with rounded corners and the default image as placeholder.
 * It registers the delete icon as a child click view, so taps on the icon reach the owner's
 * setOnItemChildClickListener along with the row position. The removal itself is done by that
 * listener.
 */
package com.ralmetro.tiantian.video.ui.homepage.create.select

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductLensEntity

/**
 * 已选素材，点击删除按钮移除
 */
class SelectedMaterialAdapter :
    BaseQuickAdapter<ProductLensEntity, BaseViewHolder>(R.layout.listitem_selected_material) {

    init {
        // Without this registration, BaseQuickAdapter never calls the child-click listener for
        // iv_delete.
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ProductLensEntity) {
        holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
            transformations(RoundedCornersTransformation(10f))
            placeholder(R.mipmap.default_bg)
            error(R.mipmap.default_bg)
        }
    }
}
