/*
 * The view that receives the points summary through the BaseInitView callbacks.
 */
package com.jz.jzkjapp.ui.listenvip.points

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.VipPointsInfoBean

interface VipPointsView: BaseInitView<VipPointsInfoBean> {
}
