/*
 * Binds the study notification screen to BaseListView for NotifyListBean lists.
 */
package com.jz.jzkjapp.ui.msg.study

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.NotifyListBean

interface StudyNotifyView : BaseListView<List<NotifyListBean>>
