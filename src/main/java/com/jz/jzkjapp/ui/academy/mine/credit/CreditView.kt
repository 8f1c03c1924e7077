package com.jz.jzkjapp.ui.academy.mine.credit

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CreditRecordBean

/**
 * 我的学分: the credit summary ([initSuccess]), the share link ([submitSuccess]) and the credit
 * rules of the bonus academy.
 */
interface CreditView : BaseInitView<CreditRecordBean>, BaseSubmitView<AcademyShareBean> {

    fun getScoreRuleSuccess(bean: AcademyRuleBean)
}
