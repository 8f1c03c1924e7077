/*
 * Contract SystemNotifyPresenter reports to, with notification lists as pages.
 */
package com.jz.jzkjapp.ui.msg.system

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.NotifyListBean

interface SystemNotifyView : BaseListView<List<NotifyListBean>> {
}
