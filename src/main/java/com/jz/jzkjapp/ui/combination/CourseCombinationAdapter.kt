/*
 * Binds each recommended course into an item_reco_course_sub row: cover image, name, learner
 * avatars, read count, lesson count with price, and an optional activity badge. Every field is
 * rewritten on each bind, so a recycled row keeps nothing from the item it showed before.
 */
package com.jz.jzkjapp.ui.combination

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeNewRecommendBean.RecommendcourseBean.ListBeanX
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CourseCombinationAdapter(datas: MutableList<ListBeanX>) :
    JzQuickAdapter<ListBeanX, BaseViewHolder>(R.layout.item_reco_course_sub, datas) {
    override fun convert(holder: BaseViewHolder, item: ListBeanX) {
        holder.getView<ImageView>(R.id.item_coverImage_iv).load(item.cover, 10)
        holder.setText(R.id.item_courseName_tv, item.name)
        holder.getView<AvatarGroup>(R.id.item_avatar_group).apply {
            setAppearance(15f.dpToPx(), 10f.dpToPx())
            // Only each avatar entry's avatarurl is passed on, together with the number 3.
            setData(item.avatar.map { it.avatarurl }, 3)
        }
        holder.setText(R.id.item_readCount_tv, "${item.read_count}人加入学习")
        // For example, book_count 12 gives "12节/¥" followed by whatever toPrice makes of the
        // price.
        holder.setText(
            R.id.item_signUpPrice_tv,
            "${item.book_count}节/¥${item.price.toPrice()}"
        )

        holder.getView<ImageView>(R.id.item_signUpIcon_img).apply {
            // The badge shows only when the course is in an activity (join_activity 1) and not yet
            // bought (is_buy 0); the else branch hides it on reused rows.
            if (item.join_activity == 1 && item.is_buy == 0) {
                val live_label = LocalBeanInfo.getUserMainInfo()?.activity_tags?.tag_mini
                // If the stored user info or its tag_mini is null, an empty string is loaded, but
                // the icon is still made visible.
                loadNormal(live_label ?: "")
                viewVisible()
            } else {
                viewGone()
            }
        }
    }
}
