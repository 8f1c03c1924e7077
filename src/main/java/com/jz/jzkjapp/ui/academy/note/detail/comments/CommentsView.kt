/*
 * Comment list view whose callbacks all come from BaseListView of AcademyCommentsListBean.
 */
package com.jz.jzkjapp.ui.academy.note.detail.comments

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.AcademyCommentsListBean

interface CommentsView: BaseListView<AcademyCommentsListBean> {

}
