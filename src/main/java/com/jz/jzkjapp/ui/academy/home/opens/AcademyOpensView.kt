package com.jz.jzkjapp.ui.academy.home.opens

import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean

/**
 * The academy's study plan: the plans with their books, and the chapters of one book, placed by
 * the plan and book positions the request was made for.
 */
interface AcademyOpensView {

    fun getListSuccess(list: List<AcademyStudyPlanListBean>)

    fun getChapterListSuccess(list: List<AcademyStudyPlanChapterBean>, planPosition: Int, bookPosition: Int)

    fun failure(msg: String?)
}
