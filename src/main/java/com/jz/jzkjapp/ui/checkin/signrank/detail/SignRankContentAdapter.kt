/*
 * Binds each sign-in rank entry to an item_sign_rank row: rank text, a circular avatar with a
 * small placeholder, nickname, streak text and time string. SignRankContentFragment feeds it only
 * the entries that fall outside its top-three podium.
 */
package com.jz.jzkjapp.ui.checkin.signrank.detail

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.SignRankListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadCircle

class SignRankContentAdapter(data: MutableList<SignRankListBean.SignRankBean>) :
    JzQuickAdapter<SignRankListBean.SignRankBean, BaseViewHolder>(R.layout.item_sign_rank, data) {
    override fun convert(holder: BaseViewHolder, item: SignRankListBean.SignRankBean) {
        holder.setText(R.id.rank_item_rank_tv, item.ranking)
            .getView<ImageView>(R.id.item_rank_avatar_iv).loadCircle(
                item.avatarurl, R.mipmap.ic_sign_rank_avatar_small
            )
        holder.setText(R.id.item_rank_name_tv, item.nickname)
            .setText(R.id.item_rank_des_tv, "连续签到${item.continue_days}天")
            .setText(R.id.item_rank_time_tv, item.hour_minute_second)
    }
}
