/*
 * Binds CreateEntity items into material rows. The item's duration is written to tv_duration, and
 * its value is loaded into iv_img through a request. That request also takes a transformation
 * built from one radius for all four arguments before imageLoader executes it.
 */
package com.ralmetro.tiantian.video.ui.create

import android.widget.ImageView
import coil.a_2
import coil.request.g_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CreateEntity
import z.c_2

class MaterialAdapter(): LoadMoreAdapter(R.layout.item_material_list) {
    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        // Any item that is not a CreateEntity throws ClassCastException here.
        val data = item as CreateEntity

        holder.setText(R.id.tv_duration, data.duration)
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        val imageLoader = a_2.a(imageView.context)
        val request = g_2.a_2(imageView.context)
        request.c = data.value
        request.d(imageView)
        val radius = e0.a_2.i()
        request.e(c_2(radius, radius, radius, radius))
        request.n = a0.a_2.a_3(100, 2)
        imageLoader.a(request.a())

    }

}
