/*
 * Binds partner-plan task summaries as note rows. Each row shows an author avatar with a 15dp VIP
 * badge that opens the user's page by user id, plus text, like count and state, time and an image
 * grid. The comment, delete and course-name views of the note layout are hidden on every bind.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.NewNotePicListView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil

class TaskNoteListAdapter(data: MutableList<PartnerPlanTaskSummaryListBean.SummaryListBean>?) :
    JzQuickAdapter<PartnerPlanTaskSummaryListBean.SummaryListBean, BaseViewHolder>(R.layout.item_task_note, data){
    /**
     * Converted once per adapter instance, so every bind reuses the same pixel size.
     */
    private val vipSize = DensityUtil.dp2px(15f)
    override fun convert(helper: BaseViewHolder, item: PartnerPlanTaskSummaryListBean.SummaryListBean) {
        helper.setText(R.id.nickname, item.nickname)
        val avatarView: VipAvatarView = helper.getView(R.id.avatar)
        avatarView.setVipUserAvatar(item.avatarurl,false)
        avatarView.setVipSymbolizeWidthAndHeight(vipSize,vipSize)//设置vip标识宽高值
        avatarView.startTAHomePageBgUserId(item.user_id.toString())//设置头像跳转
        helper.setText(R.id.detail, item.detail)
        helper.setText(R.id.tv_praise_num, item.likes.toString())

        // The like count and liked state share one CheckBox view: the text is set above, and it is
        // checked only when is_like equals 1.
        val cbPraiseView = helper.getView<CheckBox>(R.id.tv_praise_num)
        cbPraiseView.isChecked = item.is_like == 1

        helper.setText(R.id.createTime, item.create_time)

        helper.getViewOrNull<NewNotePicListView>(R.id.lv_item_images)?.let { pics ->
            pics.clean()
            val list: List<String> = item.image_list
            pics.addAll(list.toMutableList())
            pics.update()
            pics.viewShow(!item.image_list.isNullOrEmpty())
        }
        helper.setGone(R.id.ll_item_comment, true)
        helper.setGone(R.id.tv_item_del, true)
        helper.setGone(R.id.tv_item_course_name, true)
    }
}
