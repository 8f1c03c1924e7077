/*
 * List callbacks for LikesFragment, typed to pages of LikesListBean.
 */
package com.jz.jzkjapp.ui.note.likes

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.LikesListBean

interface LikesView : BaseListView<List<LikesListBean>>
