/*
 * Adds a share-data callback to the success and failure callbacks inherited from BaseInitView.
 */
package com.jz.jzkjapp.ui.main.mine.medal.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.VipMedalShareBean

interface MedalDetailView : BaseInitView<MedalDetailBean> {
    fun medalShareSuccess(bean: VipMedalShareBean)
}
