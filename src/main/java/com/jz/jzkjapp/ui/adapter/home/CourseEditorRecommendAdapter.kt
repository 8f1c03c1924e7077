/*
 * Binds one editor-recommended course row: its cover, name, teacher, study count and a description
 * line. Null strings are shown as empty text, so a recycled row is cleared instead of keeping the
 * previous item's text.
 */
package com.jz.jzkjapp.ui.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.widget.view.BookImageView

class CourseEditorRecommendAdapter(data:MutableList<CourseTopicIndexBean.EditorRecommend> = mutableListOf())
    : BaseQuickAdapter<CourseTopicIndexBean.EditorRecommend,BaseViewHolder>(R.layout.item_course_editor_recommend,data)  {
    override fun convert(holder: BaseViewHolder, item: CourseTopicIndexBean.EditorRecommend) {
        holder.getViewOrNull<BookImageView>(R.id.iv_item_course_editor_recommend_cover)?.loadNormal(item.cover ?: "", 5)
        holder.setText(R.id.tv_item_course_editor_recommend_title, item.name ?: "")
        holder.setText(R.id.tv_item_course_editor_recommend_teacher, item.teacher_name ?: "")
        holder.setText(R.id.tv_item_course_editor_recommend_person,"${item.read_count}人学习")
        // Shows wishes when it is non-empty and otherwise desc. For example, wishes "" and desc
        // "abc" shows abc.
        holder.setText(R.id.tv_item_course_editor_recommend_desc,if (item.wishes.isNullOrEmpty()) item.desc ?: "" else item.wishes ?: "")
    }

}
