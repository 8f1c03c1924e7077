/*
 * The bonus view contract has only the academy home view callbacks and adds none of its own.
 */
package com.jz.jzkjapp.ui.academy.bonus

import com.jz.jzkjapp.ui.academy.home.AcademyHomeView

interface AcademyBonusActivityView : AcademyHomeView {


}
