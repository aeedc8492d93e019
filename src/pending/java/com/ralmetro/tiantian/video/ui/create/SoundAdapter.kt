/*
 * Binds CreateEntity items into sound rows. The item's name is loaded into iv_sound, its value is
 * shown in tv_tag, and iv_bg gets a background chosen by adapter position.
 */
package com.ralmetro.tiantian.video.ui.create

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.a_2
import coil.request.g_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.CreateEntity

class SoundAdapter(): LoadMoreAdapter(R.layout.item_sound_list) {
    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {
        // Any item that is not a CreateEntity throws ClassCastException here.
        val data = item as CreateEntity

        val imageView = holder.getView<ImageView>(R.id.iv_sound)
        val imageLoader = a_2.a(imageView.context)
        val request = g_2.a_2(imageView.context)
        // Here the image source is the item's name, while value supplies the tag text below.
        request.c = data.name
        request.d(imageView)
        request.e(z.a_2())
        request.L = coil.size.g_2.FILL
        imageLoader.a(request.a())

        holder.setText(R.id.tv_tag, data.value)

        // The numbering is reversed against the other adapters: position 1 gets bg_sound2, and
        // every other position gets bg_sound1.
        if (holder.adapterPosition == 1) {
            holder.getView<ImageView>(R.id.iv_bg).background =
                ContextCompat.getDrawable(context, R.drawable.bg_sound2)
        } else {
            holder.getView<ImageView>(R.id.iv_bg).background =
                ContextCompat.getDrawable(context, R.drawable.bg_sound1)
        }
    }

}
