/*
 * Fills one invited-user row from a FansEntity with a circle-cropped avatar, a labelled nickname,
 * phone and registration time, and a VIP badge. The LoadMoreAdapter base calls convert once for
 * each item.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.invite

import android.widget.ImageView
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.FansEntity

class InviteAdapter : LoadMoreAdapter<FansEntity>(R.layout.listitem_invite) {

    override fun convert(holder: BaseViewHolder, item: FansEntity) {
        holder.getView<ImageView>(R.id.iv_avatar).apply {
            // The default avatar shows while the image loads and when loading fails, so a missing
            // or bad URL still leaves an icon.
            load(item.avatar) {
                transformations(CircleCropTransformation())
                scale(Scale.FILL)
                placeholder(R.mipmap.default_avatar_ico)
                error(R.mipmap.default_avatar_ico)
            }
        }
        holder.setText(R.id.tv_nick_name, "昵称：${item.nickname}")
        holder.setText(R.id.tvPhone, "手机号：${item.mobile}")
        // createTime is multiplied by 1000, so it is read as seconds: 1700000000 becomes
        // 1700000000000 ms before formatting.
        holder.setText(R.id.tv_add_time,
            "注册时间：${(item.createTime * 1000).getYYYYMMDDHHMM()}")
        // Both branches set the badge because rows are recycled, and a row reused from a VIP user
        // would otherwise keep its badge.
        if (item.vipLv == 0) {
            holder.setGone(R.id.iv_is_vip, true)
        } else {
            holder.setVisible(R.id.iv_is_vip, true)
        }
    }

}
