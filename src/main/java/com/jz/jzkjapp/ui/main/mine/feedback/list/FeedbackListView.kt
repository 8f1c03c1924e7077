/*
 * View contract whose success callback receives a FeedbackListBean.
 */
package com.jz.jzkjapp.ui.main.mine.feedback.list

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.FeedbackListBean

interface FeedbackListView : BaseInitView<FeedbackListBean>
