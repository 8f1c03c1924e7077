/*
 * Callback contract for the points-summary request, typed to AcademyPointsInfoBean.
 */
package com.jz.jzkjapp.ui.academy.activity.points

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyPointsInfoBean

interface AcademyPointsView: BaseInitView<AcademyPointsInfoBean>
