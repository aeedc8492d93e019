/*
 * Binds each generated video work to a list row and turns button taps into callbacks. convert
 * first hides every optional view, because rows are recycled. It then picks a cover, fills in the
 * duration, creation time and orientation text, and shows the controls that match dataStatus. The
 * regenerate, save and delete taps are passed to the registered OnItemClick with the tapped row's
 * position; play opens PlayVideoFragment directly.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.video

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.ui.homepage.ai.play.PlayVideoFragment
import com.ralmetro.tiantian.video.utils.UIUtils

class WorkVideoAdapter : LoadMoreAdapter<WorkEntity>(R.layout.listitem_work) {
    /**
     * While this is null, taps on regenerate, save and delete do nothing.
     */
    private var onItemClick: OnItemClick? = null
    interface OnItemClick {
        fun onResult(type: Int, position: Int)//type 1重新生成 2保存 3删除
    }

    fun setOnItemClick(onClick: OnItemClick) {
        this.onItemClick = onClick
    }

    override fun convert(holder: BaseViewHolder, item: WorkEntity) {
        // All optional views are hidden first so that a recycled row never keeps the buttons of
        // the item it showed before.
        holder.setGone(R.id.reference_layout, true)
        holder.setGone(R.id.tv_duration2, true)
        holder.setGone(R.id.tv_create_failure, true)
        holder.setGone(R.id.iv_play, true)
        holder.setGone(R.id.tv_creating, true)
        holder.setGone(R.id.tv_again_create, true)
        holder.setGone(R.id.tv_save, true)
        holder.setGone(R.id.tv_delete, true)
        holder.setText(R.id.tv_content, item.content)
        holder.getView<ImageView>(R.id.iv_default_img).setImageResource(R.mipmap.ic_work_bg)

        // Only dataStatus 1 loads a remote cover. imageUrl holds a JSON array of strings and its
        // first entry is used, so ["a.jpg","b.jpg"] shows a.jpg. An empty array keeps the default
        // image set above.
        if (item.dataStatus == 1) {
            if (!TextUtils.isEmpty(item.imageUrl)) {
                // The TypeToken keeps the generic List<String> type, which erasure would otherwise
                // drop, so that Gson can parse it.
                val listType = object : TypeToken<List<String>>() {}.type
                val urlList: List<String> = Gson().fromJson<List<String>>(
                    item.imageUrl.trimIndent(),
                    listType
                )
                if (urlList.isNotEmpty()) {
                    holder.getView<ImageView>(R.id.iv_default_img).load(urlList[0]) {
                        // A 5 dp corner radius is converted to pixels for the rounded-corner
                        // transform.
                        transformations(RoundedCornersTransformation(5f.dp2px()))
                        error(R.mipmap.ic_work_bg)
                        placeholder(R.mipmap.ic_work_bg)
                    }
                }
            } else {
                holder.getView<ImageView>(R.id.iv_default_img).load(R.mipmap.ic_work_bg)
            }
        } else {
            holder.getView<ImageView>(R.id.iv_default_img).load(R.mipmap.ic_work_bg)
        }
        holder.setText(R.id.tv_duration, "${item.duration}s")
        holder.setText(R.id.tv_duration2, "${item.duration}s")
        // createTime is parsed to Long, so a non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_create_time, item.createTime.toLong().getYYYYMMDDHHMMSS())
        // Only exactly "9:16" is labelled portrait; any other ratio gets the landscape prefix, so
        // "16:9" shows as 横屏16:9.
        if (item.aspectRatio == "9:16") {
            holder.setText(R.id.tv_img_bl, "竖屏" + item.aspectRatio)
        } else {
            holder.setText(R.id.tv_img_bl, "横屏" + item.aspectRatio)
        }
        // 0 shows the creating text and delete; 2 shows the failure label and delete; 1 shows
        // play, duration, save and delete; 3 shows only the creating text. Any other value leaves
        // every optional view hidden.
        when (item.dataStatus) {
            0 -> {

                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "视频生成中...")
                holder.setVisible(R.id.tv_delete, true)

            }

            2 -> {
                holder.setVisible(R.id.tv_create_failure, true)
                // The image is cleared so that the plain background drawable set next is what
                // shows.
                holder.getView<ImageView>(R.id.iv_default_img).setImageResource(0)
                holder.getView<ImageView>(R.id.iv_default_img)
                    .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_141d1f_cor10))
                holder.setVisible(R.id.tv_delete, true)

            }

            1 -> {
                holder.setVisible(R.id.iv_play, true)
                holder.setVisible(R.id.tv_duration2, true)
                holder.setVisible(R.id.tv_save, true)
                holder.setVisible(R.id.tv_delete, true)


            }

            3 -> {

                holder.setVisible(R.id.tv_creating, true)
                holder.setText(R.id.tv_creating, "视频生成中...")
            }

        }


        //播放视频
        holder.getView<ImageView>(R.id.iv_default_img).click {
            // The player opens only when a remote URL exists, and the whole item is passed under
            // the "item" key.
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                PublicActivity.start(
                    context,
                    PlayVideoFragment::class.java,
                    "item" to item
                )

            }
        }
        holder.getView<TextView>(R.id.tv_again_create).click {
            // adapterPosition is read when the tap happens, so it reflects later inserts and
            // removals; it is -1 if the row has already been removed.
            onItemClick?.onResult(1, holder.adapterPosition)

        }
        //保存本地
        holder.getView<TextView>(R.id.tv_save).click {
            // Save is reported only when there is a video URL; otherwise the user is told no
            // source was found.
            if (!TextUtils.isEmpty(item.remoteUrl)) {
                onItemClick?.onResult(2, holder.adapterPosition)
            } else {
                holder.toast("未找到视频源，请稍候再试")

            }
        }
        holder.getView<TextView>(R.id.tv_delete).click {
            onItemClick?.onResult(3, holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.tv_again_create).click {
            // Copies the item's prompt text to the clipboard and confirms with a toast.
            UIUtils.copy(context, item.content)
            holder.toast("复制成功")

        }
    }
}
