/*
 * Receives HomeworkDetailPresenter results; failure serves both feedback submission and share data
 * loading.
 */
package com.jz.jzkjapp.ui.test.homework.detail

import com.jz.jzkjapp.model.HomeworkDetailBean

/**
 * 作业点评详情：我的作业、老师点评，以及对点评的评价。
 */
interface HomeworkDetailView {

    fun getDataSuccess(bean: HomeworkDetailBean)

    fun getDataFailure(msg: String)

    /** 对老师点评的评价已提交。 */
    fun submitSuccess()

    fun failure(msg: String)
}
