package com.jz.jzkjapp.widget.dialog.share

import com.jz.jzkjapp.model.AcademyShareBean

/** The week-test poster of the bonus activity: its QR code is the user's share link. */
class AcademyWeekTestBonusShareFragment : AcademyWeekTestShareFragment() {

    override val isBonus = true

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyWeekTestBonusShareFragment =
            AcademyWeekTestBonusShareFragment().apply { this.bean = bean }
    }
}
