/*
 * Marks the recommend screen as a list view that receives RadioListBean pages.
 */
package com.jz.jzkjapp.ui.radio.recommend

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.RadioListBean

interface RadioRecommendView : BaseListView<List<RadioListBean>> {
}
