/*
 * Shows a bottom-anchored, full-width dialog listing EmotionEntity rows as a single choice. The
 * selection is kept in each entity's isCheck flag. Tapping a row clears every flag, sets the
 * tapped one and redraws the list. The next button passes the first checked entity to the
 * registered listener and dismisses, and does nothing when no row is checked. setData can be
 * called before the dialog exists, because it fills the same lazily created adapter that
 * onCreateDialog attaches.
 */
package com.ralmetro.tiantian.video.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.ui.list.LoadMoreAdapter
import com.example.base.utils.ScreenUtils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.EmotionEntity
import com.ralmetro.tiantian.video.weight.CommonShapeButton

/**
 * 情感弹框
 */
class EmotionFragment : DialogFragment() {
    private var mOnBackListener: ((EmotionEntity) -> Unit)? = null

    private var mRecyclerView: RecyclerView? = null
    /**
     * Created on first access, from either setData or onCreateDialog, so data given before the
     * view exists is kept.
     */
    private val adapter by lazy { EmotionAdapter() }

    companion object {
        fun newInstance() = EmotionFragment()
    }


    /**
     * The dialog spans the full screen width, sits at the bottom and dims the content behind it to
     * 0.7.
     */
    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        val wlp = window?.attributes
        wlp?.dimAmount = 0.7f
        wlp?.width = ScreenUtils.getScreenWidth()
        wlp?.gravity = Gravity.BOTTOM
        window?.attributes = wlp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = layoutInflater.inflate(R.layout.dialog_emotion, null)
        mRecyclerView = v.findViewById(R.id.mRecyclerview)

        mRecyclerView?.adapter = adapter
        v.findViewById<CommonShapeButton>(R.id.cancelBtn).click {
            dismiss()
        }
        v.findViewById<CommonShapeButton>(R.id.nextBtn).click {
            // Taps leave at most one row checked. If the supplied list already had several flags
            // set, the first checked entity wins.
            val checkdata = adapter.data.firstOrNull { it.isCheck }
            if (checkdata != null) {
                mOnBackListener?.invoke(checkdata)
                dismiss()
            }
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(v)
        return dialog
    }


    fun setOnSelectListener(listener: (EmotionEntity) -> Unit) {
        mOnBackListener = listener
    }

    fun setData(list: List<EmotionEntity>) {
        adapter.setList(list)
    }


    class EmotionAdapter : LoadMoreAdapter<EmotionEntity>(R.layout.listitem_emotion) {


        override fun convert(holder: BaseViewHolder, item: EmotionEntity) {

            holder.setText(R.id.tv_emotion_name, item.nameCn)
            // The listener is bound again on every bind and captures that row's item.
            // notifyDataSetChanged rebinds all rows so every check icon matches the new flags.
            holder.itemView.click {
                for (entity in data) {
                    entity.isCheck = false
                }
                item.isCheck = true
                notifyDataSetChanged()
            }
            // The icon is set in both branches, so a recycled view never keeps a stale check mark.
            if (item.isCheck) {
                holder.setImageResource(R.id.iv_check, R.mipmap.emotion_check_true)
            } else {
                holder.setImageResource(R.id.iv_check, R.mipmap.emotion_check_false)
            }
        }
    }

}
