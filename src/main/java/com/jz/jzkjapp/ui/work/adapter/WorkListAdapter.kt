/*
 * Binds each WorkListBean into a work card. The card shows the name, either the activity name or
 * the grade as the middle line, a VIP avatar, the vote state and count, a cover image, a play icon
 * and an optional level icon. The data list may be null, as the constructor type allows.
 */
package com.jz.jzkjapp.ui.work.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.work.model.WorkListBean
import com.jz.jzkjapp.ui.work.view.WorkImageView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class WorkListAdapter(data: MutableList<WorkListBean>?) :
    BaseQuickAdapter<WorkListBean, BaseViewHolder>(R.layout.item_work, data) {
    override fun convert(helper: BaseViewHolder, item: WorkListBean) {
        helper.setText(R.id.tv_common_list_item_name, item.baby_name)
        // Activity entries show their activity name; all others show the grade.
        if (item.is_activity == 1) {
            helper.setText(R.id.tv_common_list_item_middle, item.activity_name)
        } else {
            helper.setText(R.id.tv_common_list_item_middle, item.baby_grade)
        }
        val ivUserAvatar = helper.getView<VipAvatarView>(R.id.iv_item_user_avatar)
        ivUserAvatar.setVipUserAvatar(item.baby_avatar, item.is_vip == 1)
        val ivPic = helper.getView<WorkImageView>(R.id.iv_item_pic)
        val ivIsLike = helper.getView<ImageView>(R.id.iv_item_islike)
        // The like icon's activated state reflects has_vote == 1, and the count is shown as text.
        ivIsLike.isActivated = item.has_vote == 1
        helper.setText(R.id.tv_item_islike, item.upvote_num.toString())

        // This picks the cover source. Planned items use content when type is 1 and image
        // otherwise. Other items use content when they are activity entries and image otherwise.
        // frame_url falls back to an empty string in every branch.
        if (item.is_plan == 1) {
            if (item.type == 1) {
                ivPic.loadUrlImage(item.content, item.frame_url ?: "")
            } else {
                ivPic.loadUrlImage(item.image, item.frame_url ?: "")
            }
        } else {
            if (item.is_activity == 1) {
                ivPic.loadUrlImage(item.content, item.frame_url ?: "")
            } else{
                ivPic.loadUrlImage(item.image, item.frame_url ?: "")
            }
        }
        // The play icon is hidden for resource_type 1 and shown for every other type.
        helper.setGone(R.id.iv_item_play, item.resource_type == 1)

        // TextUtils.isEmpty treats null and "" alike, so either one hides the level icon. A
        // recycled holder that showed an icon is hidden again.
        if (TextUtils.isEmpty(item.library_icon)) {
            helper.getView<View>(R.id.iv_user_work_level).viewGone()
        } else {
            helper.getView<View>(R.id.iv_user_work_level).viewShow(true)
            helper.getView<ImageView>(R.id.iv_user_work_level).load(item.library_icon)
        }

    }
}
