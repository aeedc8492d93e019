/*
 * Shows product-lens type tabs and highlights the checked one. Each tab's label gets the number of
 * selected materials of that type in parentheses. selectList is supplied from outside and counted
 * again on every bind. Tapping a tab makes it the only checked entry, redraws every row and then
 * notifies the listener.
 */
package com.ralmetro.tiantian.video.ui.homepage.create.select

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity

/**
 * 素材类型标签，显示该类型下已选素材数
 */
class LensTypeAdapter : BaseQuickAdapter<ProductLensTypeEntity, BaseViewHolder>(R.layout.listitem_lenstype) {

    /**
     * The owner replaces or shares this list. Entries are counted against a tab when their
     * productLensTypeId equals the tab's id.
     */
    var selectList = arrayListOf<ProductLensEntity>()
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ProductLensTypeEntity) {
        // Example: if two of the entries in selectList have productLensTypeId equal to item.id,
        // the label reads "typeName(2)". With zero matches only typeName is shown.
        val num = selectList.count { it.productLensTypeId == item.id }
        holder.setText(R.id.tv_name, if (num > 0) "${item.typeName}($num)" else item.typeName)
        holder.setTextColor(
            R.id.tv_name,
            ContextCompat.getColor(context, if (item.check) R.color.white else R.color.color_9b9e93)
        )
        holder.setVisible(R.id.view_line, item.check)
        holder.itemView.click {
            // Clearing every check before setting this one keeps at most one tab checked. A full
            // notify is needed because the row that was checked before also has to change.
            data.forEach { it.check = false }
            item.check = true
            notifyDataSetChanged()
            onItemClick?.onResult(item)
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(item: ProductLensTypeEntity)
    }
}
