/*
 * Reuses the academy home presenter's requests unchanged, with the bonus view receiving the
 * results.
 */
package com.jz.jzkjapp.ui.academy.bonus

import com.jz.jzkjapp.ui.academy.home.AcademyHomePresenter

class AcademyBonusActivityPresenter(private val mView: AcademyBonusActivityView) :
    AcademyHomePresenter(mView) {


}
