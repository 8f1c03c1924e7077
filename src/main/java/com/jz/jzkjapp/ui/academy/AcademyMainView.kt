package com.jz.jzkjapp.ui.academy

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.UnReadBean

/**
 * 书院主页: the unread count of the academy's messages (互动 and 学习) for the message entry.
 */
interface AcademyMainView : BaseInitView<UnReadBean>
