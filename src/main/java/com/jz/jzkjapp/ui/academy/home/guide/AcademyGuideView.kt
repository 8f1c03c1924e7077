package com.jz.jzkjapp.ui.academy.home.guide

/**
 * 新生报到引导: the step the user completed ([setupSuccess] with the step sent), or the error.
 */
interface AcademyGuideView {

    fun setupSuccess(state: Int)

    fun failure(msg: String)
}
