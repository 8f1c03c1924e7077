package com.jz.jzkjapp.widget.dialog.share

import android.view.View
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyShareBean

/** The week-test poster: the user's score and the share of users they beat. */
open class AcademyWeekTestShareFragment : AcademyPosterShareFragment() {

    override val cardId = R.id.cv_dialog_share_academy_test
    override val qrcodeId = R.id.iv_dialog_share_academy_test_qrcode
    override val avatarId = R.id.iv_dialog_share_academy_test_userlogo

    override fun fill(card: View, bean: AcademyShareBean, nickname: String) {
        card.text(R.id.tv_dialog_share_academy_test_des, "${nickname}在周测中获得")
        card.text(R.id.tv_dialog_share_academy_test_des2, "太棒了，你已超越了${bean.exam_percent}的用户")
        card.text(R.id.tv_dialog_share_academy_test_score, bean.exam_score.toString())
    }

    override suspend fun loadExtra(card: View, bean: AcademyShareBean) {
        load(card.findViewById<ImageView>(R.id.iv_dialog_share_academy_test_bg), bean.exam_bg)
    }

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyWeekTestShareFragment =
            AcademyWeekTestShareFragment().apply { this.bean = bean }
    }
}
