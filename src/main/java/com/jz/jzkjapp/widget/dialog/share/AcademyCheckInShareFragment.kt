package com.jz.jzkjapp.widget.dialog.share

import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyShareBean

/** The academy's daily check-in poster: how many days the user has kept learning. */
open class AcademyCheckInShareFragment : AcademyPosterShareFragment() {

    override val cardId = R.id.cv_dialog_share_academy_checkin
    override val qrcodeId = R.id.iv_share_academy_checkin_qrcode
    override val avatarId = R.id.iv_share_academy_checkin_userlogo

    override fun fill(card: View, bean: AcademyShareBean, nickname: String) {
        card.text(R.id.tv_share_academy_checkin_score, bean.daka_days.toString())
        card.text(R.id.tv_share_academy_checkin_username, nickname)
        card.text(R.id.tv_share_academy_checkin_des, "我已在${bean.jz_app_name}坚持学习")
    }

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyCheckInShareFragment =
            AcademyCheckInShareFragment().apply { this.bean = bean }
    }
}
