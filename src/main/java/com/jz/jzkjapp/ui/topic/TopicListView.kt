/*
 * Contract TopicListPresenter reports to, with topic lists as pages.
 */
package com.jz.jzkjapp.ui.topic

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.TopicListBean

interface TopicListView : BaseListView<List<TopicListBean>> {
}
