/*
 * Callback contract that LikesPresenter calls and LikesFragment implements.
 */
package com.jz.jzkjapp.ui.academy.note.detail.likes

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.AcademyLikesListBean

interface LikesView : BaseListView<List<AcademyLikesListBean>>
