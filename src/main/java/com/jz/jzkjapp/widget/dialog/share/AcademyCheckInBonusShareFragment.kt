package com.jz.jzkjapp.widget.dialog.share

import com.jz.jzkjapp.model.AcademyShareBean

/** The check-in poster of the bonus activity: its QR code is the user's share link. */
class AcademyCheckInBonusShareFragment : AcademyCheckInShareFragment() {

    override val isBonus = true

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyCheckInBonusShareFragment =
            AcademyCheckInBonusShareFragment().apply { this.bean = bean }
    }
}
