/*
 * Callbacks that AcademyBonusOpensPresenter calls with request results: the plan list, a book's
 * chapters with the positions echoed back, the bonus rule, or an error message.
 */
package com.jz.jzkjapp.ui.academy.bonus.opens

import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean

interface AcademyBonusOpensView {
    fun getListSuccess(list: List<AcademyStudyPlanListBean>)
    fun getChapterListSuccess(
        list: List<AcademyStudyPlanChapterBean>,
        bookId: Int,
        bookPosition: Int
    )

    fun failure(msg: String)
    fun getBonusRule(bean: AcademyRuleBean)
}
