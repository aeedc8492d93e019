/*
 * Loads a URL into the ImageView with the given id in a list item by enqueueing an asynchronous
 * Coil request that targets that view.
 */
package com.example.base.extensions

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.loadImage(id: Int, url: String) {
    val imageView = getView<ImageView>(id)
    Coil.imageLoader(imageView.context).enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
    )
}
