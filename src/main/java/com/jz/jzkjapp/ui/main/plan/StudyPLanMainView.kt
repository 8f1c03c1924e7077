/*
 * Lets the study-plan presenter ask its screen to show a toast.
 */
package com.jz.jzkjapp.ui.main.plan

// 学习计划
interface StudyPLanMainView {
    fun toast(msg: String)
}
