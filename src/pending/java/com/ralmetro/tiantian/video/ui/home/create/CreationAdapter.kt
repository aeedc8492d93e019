/*
 * Binds case entries into rows that show a product title, images, a creation time and a watermark
 * tag, and handles video preloading for each row. Binding a row registers a preload task for its
 * video URL in the shared VideoPreloader, and starts it at once if preloading is already running.
 * Detaching the row cancels the task if it has started and removes it from the task map. Each
 * holder records the position it was last bound to, and detaching uses that position to find the
 * same URL again.
 */
package com.ralmetro.tiantian.video.ui.home.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CaseEntity
import com.ralmetro.tiantian.video.ui.dialog.ClickHandler
import com.ralmetro.tiantian.video.weight.CommonShapeButton
import com.ralmetro.tiantian.video.weight.TikTokView
import datetime.DateUtils
import preload.PreloadTask
import preload.VideoPreloader
import transform.RoundedCornersTransformation
import widget.WatermarkDrawable
import xyz.doikki.videoplayer.util.L

class CreationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before any binding happens, since binding and detaching both dereference it with
     * !!; while it is null the item count is zero.
     */
    var items: List<CaseEntity>? = null

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val context = holder.itemView.context
        val item = items!!.get(position)

        val preloader = VideoPreloader.getInstance(context)
        val url: String = item.videoUrl
        // Registers at most one task per URL, so two items that share a video never queue a second
        // task.
        if (!preloader.hasTask(url)) {
            val task = PreloadTask()
            task.url = url
            task.position = position
            task.cacheDir = preloader.cacheDir
            L.i("addPreloadTask: $position")
            preloader.tasks[url] = task
            // Start the task right away only while preloading is active
            if (preloader.isPreloading && !task.started) {
                // The task is marked started before it is submitted, so it cannot be submitted
                // twice, and detaching uses this flag to decide whether to cancel it.
                task.started = true
                preloader.executor.submit(task)
            }
        }
        // The product image and the cover both load productMainImg, the first through Glide and
        // the second through Coil.
        Glide.with(context).load(item.productMainImg)
            .placeholder(2131034839)
            .into(holder.productImage)
        holder.titleView.text = item.productName
        // Stored so that onViewDetachedFromWindow can find this row's item and its preload task.
        holder.bindPosition = position

        // formatDate receives createTime multiplied by 1000, so a value of 12 is passed as 12000.
        val createtime = "创建时间：${DateUtils.formatDate(item.createTime.times(1000))}"
        holder.createTimeView.text = createtime

        val list: MutableList<String> = ArrayList()
        list.add("天天好物")
        // The tag's background draws the single watermark text held in list.
        val watermarkDrawable = WatermarkDrawable(context, list)
        holder.tagView.background = watermarkDrawable

        holder.coverImage.load(item.productMainImg) {
            transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
        }


        // The listener captures this adapter and the position as of this bind, and keeps that
        // value until the row is bound again.
        holder.actionButton.setOnClickListener(ClickHandler(1, CreationActionListener(this, position)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_creation, parent, false)
        return ViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder as ViewHolder
        val item = items!!.get(holder.bindPosition)
        val preloader = VideoPreloader.getInstance(holder.itemView.context)
        val url: String = item.videoUrl
        // Only a task that has started is flagged as cancelled; a task that has not started is
        // simply removed from the map, so binding the row again creates a new one.
        val task = preloader.tasks[url]
        task?.let {
            if (it.started) {
                it.cancelled = true
            }
            preloader.tasks.remove(url)
        }
    }

    /**
     * Looks up the child views once when the holder is created, so binding only assigns content to
     * them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var bindPosition = 0

        val titleView: TextView

        val productImage: ImageView

        val actionButton: CommonShapeButton

        val createTimeView: TextView
        val tagView: TextView

        val coverImage: ImageView

        init {
            // The item's views live inside the TikTokView
            val tikTokView: TikTokView = itemView.findViewById(R.id.tiktok_view)
            titleView = tikTokView.findViewById(R.id.tv_title)
            productImage = tikTokView.findViewById(R.id.iv_product)
            actionButton = tikTokView.findViewById(R.id.btn_action)
            createTimeView = tikTokView.findViewById(R.id.tv_create_time)
            tagView = tikTokView.findViewById(R.id.tv_tag)
            coverImage = tikTokView.findViewById(R.id.iv_cover)
            val container: FrameLayout = itemView.findViewById(R.id.container)
            // Tags the row view with its holder, so code that holds only the view can reach the
            // holder.
            itemView.tag = this
        }
    }
}
