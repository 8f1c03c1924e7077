/*
 * Callback contract for the rank presenter: one method for each request's success, plus toastMsg,
 * which receives the message of any request error.
 */
package com.jz.jzkjapp.ui.academy.bonus.rank

import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.jz.jzkjapp.model.AcademyRuleBean

interface AcademyBonusRankView {

    fun initRankView(t: AcademyBonusRankBean)

    fun toastMsg(msg: String)

    fun getBonusRule(t: AcademyRuleBean)

    fun bonusGradeSuccess(t: AcademyBonusGrade)
}
