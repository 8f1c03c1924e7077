/*
 * Binds each training camp card: a header background that depends on position, the name and
 * description, a nested book list, and a nested teacher list. Both inner adapters are rebuilt on
 * every bind, and each spacing decoration is added only when the recycled RecyclerView has none.
 * Tapping a teacher opens a dialog built from that teacher's description, avatar and name.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.dialog.TeacherDetailDialog
import com.melrenia.des.extension.addSpaceDivider

class HomeTrainingAdapter(data: MutableList<HomeTrainingBean.Camp>
) :  JzQuickAdapter<HomeTrainingBean.Camp, BaseViewHolder>(R.layout.item_home_training, data) {
    override fun convert(holder: BaseViewHolder, item: HomeTrainingBean.Camp) {
        // Only the first row gets a vertical white-to-F5F5F5 gradient. Every other row gets a flat
        // F5F5F5, set explicitly so a recycled view does not keep the gradient.
        if (holder.layoutPosition == 0)
            holder.getView<View>(R.id.cl_item_home_training_title_layout)
                .gradientBg(intArrayOf(R.color.white, R.color.color_F5F5F5), GradientDrawable.Orientation.TOP_BOTTOM)
        else
            holder.getView<View>(R.id.cl_item_home_training_title_layout)
                .setBackgroundColor(context.resources.getColor(R.color.color_F5F5F5))

        holder.getView<View>(R.id.ll_item_home_training_book_layout).shapeBg(R.color.white,8)

        holder.setText(R.id.tv_item_home_training_title,item.name)
        holder.setText(R.id.tv_item_home_training_detail,item.desc)
        // item.books is passed directly, without a copy.
        val childAdapter = HomeTrainingChildAdapter(item.books)
        holder.getView<RecyclerView>(R.id.rv_item_home_training).apply {
            if (itemDecorationCount == 0) addSpaceDivider(20f, false)
            adapter = childAdapter
        }
        // The teacher header and the teacher list are hidden together when teacher_list is empty.
        holder.setGone(R.id.tv_item_home_training_child_teacher,item.teacher_list.isEmpty())
        holder.setGone(R.id.rv_item_home_training_child_teacher,item.teacher_list.isEmpty())
        val teacherAdapter = HomeTrainingTeacherAdapter(item.teacher_list.toMutableList())
        holder.getView<RecyclerView>(R.id.rv_item_home_training_child_teacher).apply {
            shapeBg(R.color.white,8)
            if (itemDecorationCount == 0) addSpaceDivider(10f, false)
            adapter = teacherAdapter.apply {
                // Inside this apply, context resolves to the teacher adapter's context. The safe
                // cast skips any entry that is not a Teacher.
                setOnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as? HomeTrainingBean.Camp.Teacher)?.let { teacher ->
                        TeacherDetailDialog.newInstance(teacher.desc,teacher.avatar,teacher.name).show(context.getActivity()?.supportFragmentManager)

                    }
                }
            }
        }
    }
}
