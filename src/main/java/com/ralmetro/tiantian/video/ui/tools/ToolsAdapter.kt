/*
 * Fills each tool row: the name and remark go into two text views, and the icon URL is loaded into
 * the row's image through Coil's shared image loader.
 */
package com.ralmetro.tiantian.video.ui.tools

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ToolsEntity

class ToolsAdapter : LoadMoreAdapter<ToolsEntity>(R.layout.adapter_tools) {
    override fun convert(holder: BaseViewHolder, item: ToolsEntity) {
        holder.setText(R.id.name, item.nameValue)
            .setText(R.id.title, item.remark)
        val imageView = holder.getView<ImageView>(R.id.image)
        // Coil.imageLoader hands back the app-wide loader, so all rows share one loader and its
        // caches instead of building a new one on each bind.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(item.iconUrl)
            .target(imageView)
            .build()
        // enqueue returns at once; the image is set on imageView later, when the load finishes.
        imageLoader.enqueue(request)

        // Click handler for the row; it does nothing yet.
        holder.itemView.click {

        }

    }
}
