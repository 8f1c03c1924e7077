package com.jz.jzkjapp.ui.main.mine.medal

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.MedalListBean

/**
 * 勋章: the medals of the user, or the error.
 */
interface MedalListView : BaseInitView<MedalListBean>
