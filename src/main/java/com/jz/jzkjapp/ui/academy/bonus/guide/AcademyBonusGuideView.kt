/*
 * Callbacks through which the guide presenter reports a step update.
 */
package com.jz.jzkjapp.ui.academy.bonus.guide

interface AcademyBonusGuideView {

    fun setupSuccess(stage: Int)

    fun failure(msg: String?)
}
