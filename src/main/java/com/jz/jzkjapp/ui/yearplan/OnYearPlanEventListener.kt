/*
 * Callbacks the survey fragments use to advance, go back, finish or skip the survey.
 */
package com.jz.jzkjapp.ui.yearplan

interface OnYearPlanEventListener {
    fun onNext(curPosition: Int, answerValue: Int = -1)
    fun onBack()
    fun onComplete(answerValue: Int)
    fun onSkip()
}
