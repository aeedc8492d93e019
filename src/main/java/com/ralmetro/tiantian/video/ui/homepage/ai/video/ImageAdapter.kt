/*
 * Shows picked photos in a RecyclerView, with a trailing add tile while fewer than selectMax
 * photos are held. Photos and the add tile share one layout, and binding switches between them by
 * toggling views. Taps are reported through OnItemClick as a code plus a position: 1 to add, 2 to
 * delete, and 3 to tap an existing photo. Callers change the backing list through remove and
 * removeAll so that the matching notify calls run.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.R

class ImageAdapter(private val context: Context, val list: ArrayList<Photo>? = null) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    private var onItemClick: OnItemClick? = null

    /**
     * Maximum number of photos. At or above this count the add tile is not shown.
     */
    var selectMax = 3
    private val TYPE_ADD_IMAGE = 1001
    private val TYPE_PICTURE = 1002

    var type = 1

    /**
     * With selectMax 3, two photos give three items, where position 2 is the add tile. Three
     * photos give three items and no add tile.
     */
    override fun getItemCount(): Int {
        if (list!!.size < selectMax) {
            return list.size + 1
        }
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isShowAddItem(position)) {
            return TYPE_ADD_IMAGE
        } else {
            return TYPE_PICTURE
        }
    }

    fun removeAll() {
        list?.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        if (position != -1) {
            try {
                if (list!!.size > position) {
                    list.removeAt(position)
                    notifyItemRemoved(position)
                    // Below the limit again, the add tile comes back at the end.
                    if (list.size == selectMax - 1) notifyItemInserted(list.size)
                    // Rebinding from the removed position onward refreshes the positions captured
                    // by the click listeners, which would otherwise report stale indices.
                    notifyItemRangeChanged(position, list.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Both view types inflate the same layout. onBindViewHolder decides which child views are
     * visible.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.listitem_add_image, viewGroup, false)
        return ViewHolder(view)
    }

    private fun isShowAddItem(position: Int): Boolean {
        return position == list!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD_IMAGE) {
            viewHolder.deleteImg.visibility = View.GONE
            viewHolder.ivAddImg.visibility = View.VISIBLE
        } else {
            viewHolder.ivAddImg.visibility = View.GONE
            viewHolder.deleteImg.visibility = View.VISIBLE
            viewHolder.ivDefaultImg.load(list!![position].path) {
                transformations(RoundedCornersTransformation(5f.dp2px()))
            }
        }

        // When type is 1, the add-tile label gets one text. Any other value gets the other text.
        if (type == 1) {
            viewHolder.ivAddImg.text = "选择产品图"
        } else {
            viewHolder.ivAddImg.text = "选择参考图"
        }
        // The position is captured when the view is bound, so callbacks rely on rebinding after
        // list changes.
        viewHolder.ivAddImg.setOnClickListener {
            onItemClick?.onResult(1, position)
        }
        viewHolder.deleteImg.setOnClickListener {
            onItemClick?.onResult(2, position)
        }
        // The image view reports code 1 when the add label is visible, meaning this row is the add
        // tile. Otherwise it reports code 3 for a photo.
        viewHolder.ivDefaultImg.setOnClickListener {
            if(viewHolder.ivAddImg.isVisible){
                onItemClick?.onResult(1, position)
            }else{
                onItemClick?.onResult(3, position)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAddImg: TextView = view.findViewById(R.id.tv_image_tip)
        val ivDefaultImg: ImageView = view.findViewById(R.id.iv_image)
        val deleteImg: ImageView = view.findViewById(R.id.iv_delete)

    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

}
