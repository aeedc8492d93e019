/*
 * Binds each WorkEntity into a list row showing the prompt, creation time, size, aspect ratio and
 * up to two images, and turns row button taps into numbered callbacks. convert first hides every
 * optional view and then shows some of them again by dataStatus, so a recycled row never keeps
 * buttons from a previous item. The image fields hold JSON arrays of URLs, and only the first
 * entry is loaded. Tapping the main image opens a browser screen, while regenerate, save and
 * delete go to the OnItemClick set through setOnItemClick as codes 1, 2 and 3.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.image

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.ui.homepage.ai.work.image.browser.ImageBrowserFragment

class WorkImageAdapter : LoadMoreAdapter<WorkEntity>(R.layout.listitem_work_image) {

    /**
     * Null until setOnItemClick is called; button taps before then do nothing.
     */
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: WorkEntity) {
        holder.setGone(R.id.top_layout, true)
        holder.setGone(R.id.image_layout, true)
        holder.setGone(R.id.tv_creating, true)
        holder.setGone(R.id.tv_again_create, true)
        holder.setGone(R.id.tv_save, true)
        holder.setGone(R.id.tv_delete, true)
        holder.setText(R.id.tv_content, item.content)
        // createTime is stored as a string of digits, and a non-numeric value makes toLong throw.
        holder.setText(R.id.tv_create_time, item.createTime.toLong().getYYYYMMDDHHMMSS())
        holder.setText(R.id.tv_img_size, item.imageSize)
        // The "auto" value is rewritten on the entity itself, so later binds of the same item
        // already see the replacement text, which setImageViewSize treats as 4:3.
        if (item.aspectRatio == "auto") item.aspectRatio = "自动"
        holder.setText(R.id.tv_img_bl, item.aspectRatio)
        // Only 16:9 uses 80% of the screen width; every other ratio is laid out 150dp wide, so
        // "3:4" becomes 150dp by 200dp.
        if (item.aspectRatio == "16:9") {
            setImageViewSize(holder.getView(R.id.iv_image), item.aspectRatio)
        } else {
            setImageViewSize(holder.getView(R.id.iv_image), item.aspectRatio, 150.dp2px())
        }

        // The top layout is shown whenever imageUrl is non-empty, even if it parses to an empty
        // array and no thumbnail loads.
        if (TextUtils.isEmpty(item.imageUrl).not()) {
            holder.setVisible(R.id.top_layout, true)
            val type = object : TypeToken<List<String>>() {}.type
            val list: List<String> = Gson().fromJson(item.imageUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                holder.getView<ImageView>(R.id.iv_default_img).load(list[0]) {
                    transformations(RoundedCornersTransformation(5f.dp2px()))
                    error(R.mipmap.ic_work_bg)
                    placeholder(R.mipmap.ic_work_bg)
                }
            }
        }

        // The main image prefers sourceUrl and falls back to remoteUrl only when sourceUrl is
        // empty. A sourceUrl that holds an empty array leaves the image unloaded instead of
        // falling back.
        if (TextUtils.isEmpty(item.sourceUrl).not()) {
            val type = object : TypeToken<List<String>>() {}.type
            val list: List<String> = Gson().fromJson(item.sourceUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                holder.getView<ImageView>(R.id.iv_image).load(list[0]) {
                    transformations(RoundedCornersTransformation(5f.dp2px()))
                    error(R.mipmap.ic_work_bg)
                    placeholder(R.mipmap.ic_work_bg)
                }
            }
        } else if (TextUtils.isEmpty(item.remoteUrl).not()) {
            val type = object : TypeToken<List<String>>() {}.type
            val list: List<String> = Gson().fromJson(item.remoteUrl.trimIndent(), type)
            if (list.isNotEmpty()) {
                holder.getView<ImageView>(R.id.iv_image).load(list[0]) {
                    transformations(RoundedCornersTransformation(5f.dp2px()))
                    error(R.mipmap.ic_work_bg)
                    placeholder(R.mipmap.ic_work_bg)
                }
            }
        }

        // Status 0 shows in-progress text with delete, 1 shows the image layout with save and
        // delete, 2 shows failure text with delete, and 3 shows in-progress text without delete.
        // Any other value leaves every optional view hidden.
        when (item.dataStatus) {
            0 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "图片生成中...")
                holder.setVisible(R.id.tv_delete, true)
            }
            1 -> {
                holder.setVisible(R.id.image_layout, true)
                holder.setVisible(R.id.tv_save, true)
                holder.setVisible(R.id.tv_delete, true)
            }
            2 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "生成失败")
                holder.setVisible(R.id.tv_delete, true)
            }
            3 -> {
                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "图片生成中...")
            }
        }

        // Uses the same sourceUrl-then-remoteUrl preference as the display above, and shows a
        // toast both for an empty field and for an empty array.
        holder.getView<ImageView>(R.id.iv_image).click {
            if (TextUtils.isEmpty(item.sourceUrl).not()) {
                val type = object : TypeToken<List<String>>() {}.type
                val list: List<String> = Gson().fromJson(item.sourceUrl.trimIndent(), type)
                if (list.isNotEmpty()) {
                    PublicActivity.start(context, ImageBrowserFragment::class.java, "url" to list[0])
                } else {
                    holder.toast("未找到图片源，请稍候再试")
                }
            } else if (TextUtils.isEmpty(item.remoteUrl).not()) {
                val type = object : TypeToken<List<String>>() {}.type
                val list: List<String> = Gson().fromJson(item.remoteUrl.trimIndent(), type)
                if (list.isNotEmpty()) {
                    PublicActivity.start(context, ImageBrowserFragment::class.java, "url" to list[0])
                } else {
                    holder.toast("未找到图片源，请稍候再试")
                }
            } else {
                holder.toast("未找到图片源，请稍候再试")
            }
        }

        holder.getView<TextView>(R.id.tv_again_create).click {
            // adapterPosition is read at tap time, so it reflects the row's current place after
            // items are inserted or removed.
            onItemClick?.onResult(1, holder.adapterPosition)
        }

        holder.getView<TextView>(R.id.tv_save).click {
            // Save is forwarded only when remoteUrl is set, unlike the image tap, which also
            // accepts sourceUrl. The fragment parses remoteUrl again before downloading.
            if (TextUtils.isEmpty(item.remoteUrl).not()) {
                onItemClick?.onResult(2, holder.adapterPosition)
            } else {
                holder.toast("未找到图片源，请稍候再试")
            }
        }

        holder.getView<TextView>(R.id.tv_delete).click {
            onItemClick?.onResult(3, holder.adapterPosition)
        }
    }

    /** type: 1 重新生成, 2 保存, 3 删除 */
    interface OnItemClick {
        /**
         * position is the adapter position of the tapped row.
         */
        fun onResult(type: Int, position: Int)
    }

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    /**
     * 设置ImageView的宽高比
     * @param imageView ImageView对象
     * @param ratio 宽高比(如16:9, 4:3)
     * @param parentWidth 父容器宽度
     */
    fun setImageViewSize(imageView: ImageView, ratio: String, parentWidth: Int? = null) {
        val ratioArray = (if (ratio == "自动") "4:3" else ratio).split(":").map {
            it.toDouble()
        }
        val widthRatio = ratioArray[0]
        val heightRatio = ratioArray[1]
        // Without parentWidth the width is 80% of the screen, so 1080 px gives 864.
        val width = parentWidth ?: (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        // Computes height as width / widthRatio * heightRatio, so 864 at 16:9 gives 486, and 300
        // at 4:3 gives 225.
        val height = (width / widthRatio * heightRatio).toInt()
        // Replaces the layout params outright, so any margins or weights set earlier on the view
        // are dropped.
        imageView.layoutParams = LinearLayout.LayoutParams(width, height)
    }
}
