/*
 * Contract the presenter calls back into; it adds nothing beyond BaseListView.
 */
package com.jz.jzkjapp.ui.note.comments

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.CommentsListBean

interface CommentsView : BaseListView<List<CommentsListBean>>{
}
