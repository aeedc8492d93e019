package com.ralmetro.tiantian.video.ui.homepage.create.select

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductLensEntity

/**
 * 可选素材，点击选中或取消，选中的素材放在 selectList
 */
class MaterialAdapter : BaseQuickAdapter<ProductLensEntity, BaseViewHolder>(R.layout.listitem_material) {

    var selectList = arrayListOf<ProductLensEntity>()
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ProductLensEntity) {
        holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
            transformations(RoundedCornersTransformation(10f))
            placeholder(R.mipmap.default_bg)
            error(R.mipmap.default_bg)
        }
        holder.setText(R.id.tv_duration, "${(item.lensDuration / 1000).toInt()}s")
        val checked = selectList.any { it.matches(item) }
        holder.setImageResource(
            R.id.iv_check,
            if (checked) R.mipmap.emotion_check_true else R.mipmap.emotion_check_false
        )
        holder.itemView.click {
            if (checked) selectList.removeAll { it.matches(item) } else selectList.add(item)
            notifyItemChanged(holder.adapterPosition)
            onItemClick?.onResult()
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult()
    }
}
