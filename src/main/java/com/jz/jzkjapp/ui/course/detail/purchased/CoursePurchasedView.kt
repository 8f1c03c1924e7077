package com.jz.jzkjapp.ui.course.detail.purchased

import com.jz.jzkjapp.common.base.baseview.BaseCView

/**
 * 已购课程详情的头部；重新加载课程失败时只提示。
 */
interface CoursePurchasedView : BaseCView
