/*
 * Shows materials in a grid with a rounded poster, a duration and a tick icon. Tapping a cell
 * toggles it in selectList, redraws only that cell and notifies the listener. Membership is tested
 * with matches(), so a different instance for which matches() holds also counts as selected. This
 * matters when selections passed in from outside are compared with freshly loaded items.
 */
package com.ralmetro.tiantian.video.ui.homepage.download

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.utils.UIUtils

/**
 * 素材列表，点击选中/取消，选中的素材放在 selectList
 */
class DownloadAdapter : LoadMoreAdapter<ProductLensEntity>(R.layout.listitem_select_material) {

    /**
     * Owned here, but SelectMaterialFragment also reads and edits it, and LensTypeAdapter shares
     * it. Outside edits need a notifyDataSetChanged before the ticks update.
     */
    val selectList = arrayListOf<ProductLensEntity>()
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ProductLensEntity) {
        holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
            // The corner radius is 5dp converted to pixels, so it looks the same on every screen
            // density.
            transformations(RoundedCornersTransformation(5f.dp2px()))
        }
        // lensDuration is passed through UIUtils.convertMillisecondsToSeconds and followed by "s".
        holder.setText(R.id.tv_duration, "${UIUtils.convertMillisecondsToSeconds(item.lensDuration)}s")
        if (selectList.any { it.matches(item) }) {
            holder.setImageResource(R.id.iv_select, R.mipmap.login_selected)
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.login_select)
        }
        holder.itemView.click {
            if (selectList.any { it.matches(item) }) {
                // removeAll drops every matching entry, so duplicates added from outside are all
                // cleared by a single tap.
                selectList.removeAll { it.matches(item) }
            } else {
                selectList.add(item)
            }
            // adapterPosition is read at tap time, so only the current row is rebound and no full
            // refresh is needed.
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
