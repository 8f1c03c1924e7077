package com.jz.jzkjapp.widget.dialog.share

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyShareBean

/** The academy diploma: study period, term, dean, seal and graduation date. */
class AcademyGraduationCertShareFragment : AcademyPosterShareFragment() {

    override val cardId = R.id.cv_dialog_share_academy_graduation_cert
    override val qrcodeId = R.id.iv_share_academy_graduation_cert_qrcode
    override val avatarId = R.id.iv_share_academy_graduation_cert_userlogo

    override fun fill(card: View, bean: AcademyShareBean, nickname: String) {
        val start = bean.start_time_text?.toString().orEmpty()
        val end = bean.end_time_text?.toString().orEmpty()
        val detail = "\t于${start}至${end}期间，在${bean.jz_app_name}课程学习中完成规定书籍阅读。\n\t特此颁发毕业证书。"
        val text = SpannableStringBuilder(detail)
        val color = ContextCompat.getColor(card.context, R.color.color_243030)
        listOf(start, end).filter { it.isNotEmpty() }.forEach { date ->
            val at = detail.indexOf(date)
            if (at >= 0) text.setSpan(ForegroundColorSpan(color), at, at + date.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        card.text(R.id.tv_share_academy_graduation_cert_detail, text)
        card.text(R.id.tv_share_academy_graduation_cert_des, "${bean.term}期学员")
        card.text(R.id.tv_share_academy_graduation_cert_dean_name, "院长 ${bean.rector}")
        card.text(R.id.tv_share_academy_graduation_cert_date, bean.graduate_time_text?.toString().orEmpty())
        card.text(R.id.tv_share_academy_graduation_cert_username, nickname)
    }

    override suspend fun loadExtra(card: View, bean: AcademyShareBean) {
        load(card.findViewById<ImageView>(R.id.iv_share_academy_graduation_cert_seal), bean.seal_url)
    }

    companion object {
        fun instance(bean: AcademyShareBean?): AcademyGraduationCertShareFragment =
            AcademyGraduationCertShareFragment().apply { this.bean = bean }
    }
}
