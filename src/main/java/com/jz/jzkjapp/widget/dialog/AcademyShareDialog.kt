/*
 * Builds a bottom-anchored, full-screen share dialog that shows up to four academy share cards
 * (daily check-in, student certificate, weekly test, graduation certificate) and fills each one
 * from shareBean and the locally cached user info. The caller sets the show flags and shareBean on
 * the instance before it is shown, because initView reads them once to pick which cards are
 * visible and filled. The two share buttons each capture every visible card as an image and send
 * it to WeChat, then close the dialog. Closing by any route ends in onDismiss, which calls the
 * optional dismissListener.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.UMMananger
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil

import java.util.Date

/**
 * More than one flag may be true; every card whose flag is set is shown, filled and shared, one
 * after another.
 */
class AcademyShareDialog : BaseDialog() {

    /**
     * Data for all cards; when null, the cards stay visible with their layout defaults and the
     * share buttons send nothing but still dismiss.
     */
    var shareBean: AcademyShareBean? = null
    /**
     * The four show flags must be set before the view is created; changing them later does not
     * change what initView already laid out.
     */
    var showCheckinPost = false
    var showStuCertPost = false
    /**
     * Called from onDismiss, so it fires for the close button, background taps, share actions and
     * system dismissal.
     */
    var dismissListener: AcademyShareDialogDismissListener? = null
    var showWeekTestPost: Boolean = false
    var showGraduationCertPost = false

    override fun initView(view: View) {
        // Both the close label and the root layout dismiss, so tapping the dimmed full-screen
        // background closes the dialog.
        view.findViewById<TextView>(R.id.tv_dialog_share_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<RelativeLayout>(R.id.lly_share_dialog_root).setOnClickListener {
            dismiss()
        }
        // viewShow on each card takes its flag, so a card is visible only when its flag is true.
        val cvAcademyCheckinPost = view.findViewById<CardView>(R.id.cv_dialog_share_academy_checkin)
        cvAcademyCheckinPost.viewShow(showCheckinPost)

        val cvAcademyStudCertPost = view.findViewById<CardView>(R.id.cv_dialog_share_academy_stu_cert)
        cvAcademyStudCertPost.viewShow(showStuCertPost)

        val cvAcademyWeekTestPost = view.findViewById<CardView>(R.id.cv_dialog_share_academy_test)
        cvAcademyWeekTestPost.viewShow(showWeekTestPost)

        val cvAcademyGraduationCertPost = view.findViewById<CardView>(R.id.cv_dialog_share_academy_graduation_cert)
        cvAcademyGraduationCertPost.viewShow(showGraduationCertPost)

        //每日打卡分享
        if (showCheckinPost) {
            UMMananger.onEvent(context, "fx_clock_in_click")
            // Name and avatar are set only when a logged-in user's info is cached; otherwise those
            // views keep their layout defaults while the other fields are still filled.
            shareBean?.run {
                view.findViewById<TextView>(R.id.tv_share_academy_checkin_score).text = daka_days.toString()
                val userInfo = LocalBeanInfo.getUserMainInfo()?.user_info
                if (userInfo != null) {
                    view.findViewById<TextView>(R.id.tv_share_academy_checkin_username).text = userInfo.nickname
                    view.findViewById<ImageView>(R.id.iv_share_academy_checkin_userlogo)
                            .loadAvatar(userInfo.avatarurl)
                }
                view.findViewById<TextView>(R.id.tv_share_academy_checkin_des).text = "我已在" + jz_app_name + "坚持学习"
                view.findViewById<ImageView>(R.id.iv_share_academy_checkin_qrcode).load(RunEnvironmentConfig.downloadAppQrcode)

            }
        }
        //学员证书
        if (showStuCertPost) {
            UMMananger.onEvent(context, "fx_id_card_click")
            shareBean?.run {
                view.findViewById<TextView>(R.id.tv_share_academy_stud_cert_academyname).text = "- $jz_app_name -"
                view.findViewById<TextView>(R.id.tv_share_academy_stud_cert_des).text = "${term}期学员"
                view.findViewById<TextView>(R.id.tv_share_academy_stud_dean_name).text = "院长 $rector"
                view.findViewById<ImageView>(R.id.iv_share_academy_stud_cert_seal).load(seal_url)
                // start_time is treated as seconds and multiplied by 1000 because Date takes
                // milliseconds, e.g. 1000 becomes 1,000,000 ms.
                view.findViewById<TextView>(R.id.tv_share_academy_stud_date).text =
                        DateUtil.date2Str(Date(start_time.toLong() * 1000), DateUtil.FORMAT_YMD_CN)
                view.findViewById<ImageView>(R.id.iv_share_academy_stud_cert_qrcode)
                        .load(RunEnvironmentConfig.downloadAppQrcode)
                val userInfo = LocalBeanInfo.getUserMainInfo()?.user_info
                if (userInfo != null) {
                    view.findViewById<TextView>(R.id.tv_share_academy_stud_cert_username).text = userInfo.nickname
                    view.findViewById<ImageView>(R.id.iv_share_academy_stud_cert_userlogo)
                            .loadAvatar(userInfo.avatarurl)
                }
            }

        }
        //周测分享
        if (showWeekTestPost) {
            // Unlike the other three cards, no analytics event is sent when the weekly test card
            // is shown.
            shareBean?.run {
                val userInfo = LocalBeanInfo.getUserMainInfo()?.user_info
                if (userInfo != null) {
                    view.findViewById<TextView>(R.id.tv_dialog_share_academy_test_des).text = userInfo.nickname + "在周测中获得"
                    view.findViewById<ImageView>(R.id.iv_dialog_share_academy_test_userlogo)
                            .loadAvatar(userInfo.avatarurl)
                }
                view.findViewById<ImageView>(R.id.iv_dialog_share_academy_test_qrcode).load(RunEnvironmentConfig.downloadAppQrcode)
                // exam_percent is inserted as it stands, so any percent sign must already be part
                // of the value.
                view.findViewById<TextView>(R.id.tv_dialog_share_academy_test_des2).text = "太棒了，你已超越了${exam_percent}的用户"
                view.findViewById<ImageView>(R.id.iv_dialog_share_academy_test_bg).load(exam_bg)
                view.findViewById<TextView>(R.id.tv_dialog_share_academy_test_score).text = exam_score.toString()

            }
        }
        //毕业证书分享
        if (showGraduationCertPost) {
            UMMananger.onEvent(context, "fx_syydiploma_click")
            shareBean?.run {
                // The start and end texts are used as given by the bean, both in the sentence and
                // to find where the colour spans go.
                val s_date = start_time_text
                val e_date = end_time_text
                // The leading tab and one character come before s_date, so the date starts at
                // index 2; a 10-character start date covers indices 2 to 12.
                val destil_str = "\t于${s_date}至${e_date}期间，在${jz_app_name}课程学习中完成规定书籍阅读。\n\t特此颁发毕业证书。"
                val ssb = SpannableStringBuilder(destil_str)
                // indexOf finds the first occurrence of each date text, and that range is
                // recoloured while the rest of the sentence keeps the TextView's own colour.
                ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_243030)), destil_str.indexOf(s_date), destil_str.indexOf(s_date) + s_date.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_243030)), destil_str.indexOf(e_date), destil_str.indexOf(e_date) + e_date.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                view.findViewById<TextView>(R.id.tv_share_academy_graduation_cert_detail).text = ssb
                view.findViewById<TextView>(R.id.tv_share_academy_graduation_cert_des).text = "${term}期学员"
                view.findViewById<TextView>(R.id.tv_share_academy_graduation_cert_dean_name).text = "院长 $rector"
                view.findViewById<ImageView>(R.id.iv_share_academy_graduation_cert_seal).load(seal_url)
                view.findViewById<TextView>(R.id.tv_share_academy_graduation_cert_date).text = graduate_time_text
                view.findViewById<ImageView>(R.id.iv_share_academy_graduation_cert_qrcode)
                        .load(RunEnvironmentConfig.downloadAppQrcode)
                val userInfo = LocalBeanInfo.getUserMainInfo()?.user_info
                if (userInfo != null) {
                    view.findViewById<TextView>(R.id.tv_share_academy_graduation_cert_username).text = userInfo.nickname
                    view.findViewById<ImageView>(R.id.iv_share_academy_graduation_cert_userlogo)
                            .loadAvatar(userInfo.avatarurl)
                }
            }

        }
        //分享到微信好友
        view.findViewById<TextView>(R.id.tv_share_dialog_friend).setOnClickListener {
            // The WeChat install check runs before anything is shared; when it fails, a toast is
            // shown and the dialog stays open.
            if (!SystemUtil.isWeixinAvilible(context)) {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@setOnClickListener
            }
            // Each visible card is captured from its CardView and shared in the order check-in,
            // student certificate, graduation certificate, weekly test; activity!! throws if the
            // dialog is no longer attached.
            shareBean?.run {
                if (showCheckinPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_checkin)
                    ShareUtil.shareImgWeChatFriend(activity!!, cardView)
                }

                if (showStuCertPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_stu_cert)
                    ShareUtil.shareImgWeChatFriend(activity!!, cardView)
                }

                if (showGraduationCertPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_graduation_cert)
                    ShareUtil.shareImgWeChatFriend(activity!!, cardView)
                }

                if (showWeekTestPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_test)
                    ShareUtil.shareImgWeChatFriend(activity!!, cardView)
                }
            }
            // The dialog is dismissed even when shareBean is null and nothing was shared.
            dismiss()
        }
        //分享到朋友圈
        view.findViewById<TextView>(R.id.tv_share_dialog_trend).setOnClickListener {
            // Same flow as the friend button, but each card goes to the WeChat moments feed
            // through shareImgWeChatTrend.
            if (!SystemUtil.isWeixinAvilible(context)) {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@setOnClickListener
            }
            shareBean?.run {
                if (showCheckinPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_checkin)
                    ShareUtil.shareImgWeChatTrend(activity!!, cardView)
                }

                if (showStuCertPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_stu_cert)
                    ShareUtil.shareImgWeChatTrend(activity!!, cardView)
                }

                if (showGraduationCertPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_graduation_cert)
                    ShareUtil.shareImgWeChatTrend(activity!!, cardView)
                }

                if (showWeekTestPost) {
                    val cardView = view.findViewById<CardView>(R.id.cv_dialog_share_academy_test)
                    ShareUtil.shareImgWeChatTrend(activity!!, cardView)
                }
            }
            dismiss()
        }
    }

    /**
     * super.onDismiss runs first so the dialog's own close handling finishes before the listener
     * is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtil.i("111")
        dismissListener?.onDismiss()
    }

    /**
     * Window settings are applied in onStart because the dialog and its window exist by then;
     * dialog!! and window!! throw if either is missing.
     */
    override fun onStart() {
        super.onStart()
        // Bottom gravity together with the bottom_dialog animation style makes the dialog appear
        // from the bottom edge.
        dialog!!.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            // Width and height are both MATCH_PARENT so the root layout fills the screen and any
            // tap outside the cards reaches its dismiss listener.
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the edited params back to attributes applies the new size to the window.
            attributes = params
        }
    }

    /**
     * Lets the host react after the dialog closes, whatever closed it.
     */
    interface AcademyShareDialogDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Returns a bare instance; the caller fills shareBean and the show flags before showing
         * it.
         */
        fun newInstance(): AcademyShareDialog = AcademyShareDialog()
    }

    /**
     * initView looks up all card and button ids in this layout.
     */
    override fun getLayout(): Int = R.layout.dialog_share_academy
}
