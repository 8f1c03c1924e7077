package com.jz.jzkjapp.ui.main.plan

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 学习计划首页presenter
 */
class StudyPLanMainPresenter(private val mView: StudyPLanMainView) :
    BasePresenter() {


}
