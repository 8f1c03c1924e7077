/*
 * Callbacks for ReplenishPresenter; the inherited init and submit callbacks receive the page and
 * payment results.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.ReplenishPageBean

interface ReplenishView :
    BaseInitView<ReplenishPageBean>,
    BaseSubmitView<PayParamsBean> {

    fun getTipsSuccess(t: CheckinTipsBean)
    fun getRepairRuleSuccess(bean: AcademyRuleBean)
    /**
     * Receives failures of both the tips request and the rule request.
     */
    fun getTipsFailure(msg: String)

}
