package com.jz.jzkjapp.widget.dialog.share

import android.view.View
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyShareBean
import com.melrenia.des.utils.DateUtil
import java.util.Date

/** The academy's student card: academy, term, dean, seal and enrolment date. */
open class AcademyStudentCertShareFragment : AcademyPosterShareFragment() {

    override val cardId = R.id.cv_dialog_share_academy_stu_cert
    override val qrcodeId = R.id.iv_share_academy_stud_cert_qrcode
    override val avatarId = R.id.iv_share_academy_stud_cert_userlogo

    override fun fill(card: View, bean: AcademyShareBean, nickname: String) {
        card.text(R.id.tv_share_academy_stud_cert_academyname, "- ${bean.jz_app_name} -")
        card.text(R.id.tv_share_academy_stud_cert_des, "${bean.term}期学员")
        card.text(R.id.tv_share_academy_stud_dean_name, "院长 ${bean.rector}")
        card.text(R.id.tv_share_academy_stud_cert_username, nickname)
        // start_time is in seconds.
        val start = bean.start_time.toString().toLongOrNull() ?: 0L
        card.text(R.id.tv_share_academy_stud_date, DateUtil.date2Str(Date(start * 1000), DateUtil.FORMAT_YMD_CN))
    }

    override suspend fun loadExtra(card: View, bean: AcademyShareBean) {
        load(card.findViewById<ImageView>(R.id.iv_share_academy_stud_cert_seal), bean.seal_url)
    }

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyStudentCertShareFragment =
            AcademyStudentCertShareFragment().apply { this.bean = bean }
    }
}
