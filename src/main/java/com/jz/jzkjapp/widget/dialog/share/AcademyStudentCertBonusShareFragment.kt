package com.jz.jzkjapp.widget.dialog.share

import com.jz.jzkjapp.model.AcademyShareBean

/** The student card of the bonus activity: its QR code is the user's share link. */
class AcademyStudentCertBonusShareFragment : AcademyStudentCertShareFragment() {

    override val isBonus = true

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyStudentCertBonusShareFragment =
            AcademyStudentCertBonusShareFragment().apply { this.bean = bean }
    }
}
