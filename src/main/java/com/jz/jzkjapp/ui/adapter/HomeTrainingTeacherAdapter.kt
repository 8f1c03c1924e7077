/*
 * Binds each camp teacher row to the teacher's avatar image and name. Nothing is stored between
 * binds and no click handling is set up here, so each row depends only on its own item.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 训练营导师（横向）：头像和名字，点击由外层打开导师介绍。
 */
class HomeTrainingTeacherAdapter(data: MutableList<HomeTrainingBean.Camp.Teacher>) :
    JzQuickAdapter<HomeTrainingBean.Camp.Teacher, BaseViewHolder>(R.layout.item_home_training_teacher, data) {

    override fun convert(holder: BaseViewHolder, item: HomeTrainingBean.Camp.Teacher) {
        holder.getView<ImageView>(R.id.iv_item_home_training_teacher_avatar).loadAvatar(item.avatar)
        holder.setText(R.id.tv_item_home_training_teacher_name, item.name)
    }
}
