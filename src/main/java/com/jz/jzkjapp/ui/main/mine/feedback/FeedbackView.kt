package com.jz.jzkjapp.ui.main.mine.feedback

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView

/**
 * @desc：意见反馈view
 **/
interface FeedbackView : BaseSubmitView<Any>
