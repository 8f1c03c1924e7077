/*
 * Shows a full-screen share sheet for one of several kinds of content, chosen by whichever
 * nullable source fields the caller sets before the dialog is shown. initView reads those fields
 * once. For each source that is set, it reveals the matching card and fills it from that source
 * and from the current user in LocalBeanInfo. It then wires the copy-link, friend and trend
 * buttons. Link-based sources are shared as links. Card-based sources are shared by passing the
 * card view to ShareUtil's image helpers. Each branch is only a null check, so with several
 * sources set, every branch runs in order, and the shared trend card is filled by whichever of the
 * three trend sources comes last.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.CertBean
import com.jz.jzkjapp.model.HomeLimitKillBean
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.UMMananger
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.dialog_share.*

class ShareDialog : BaseDialog() {

    // Link source: its link is copied by copy-link and shared with des as the title, or with a
    // default title built from name when des is empty. When it is shown, it only fires an
    // analytics event and reveals no card.
    var shareDetailBean: ShareDetailBean? = null

    // The string itself is the text copied by copy-link. It also reveals the prefer card with the
    // current user's nickname and avatar.
    var shareprefer: String? = null

    // Its app_share_link is used for both copying and link shares, and its isFirst flag picks the
    // card's title and description.
    var limitkillbean: HomeLimitKillBean.ListBean? = null

    // Fills the transcript card, which the friend and trend buttons then share as an image.
    var testAnalyzeBean: TestAnalyzeBean? = null

    var certBean: CertBean? = null

    // Fills the shared trend card, with a picture row of at most three images.
    var noteListBean: NoteListBean? = null

    // Only whether this is null matters; its text is never read here. When set, it reveals the
    // study card with the user's details and the download QR code.
    var shareStudy: String? = null

    // Like shareStudy, only non-null is checked; it reveals the red-package card and shares that
    // card as an image.
    var shareInviteNewbee: String? = null

    var medalDetailBean: MedalDetailBean.GradeListBean? = null

    // Also fills the shared trend card; its type decides the source line.
    var academyNoteBean: AcademyNoteListBean.ListBean? = null

    // A third source for the shared trend card; its images are capped at three without filtering.
    var summaryListBean: PartnerPlanTaskSummaryListBean.SummaryListBean? = null

    // Reveals no card; copy-link copies its link, and both share buttons send name, des, link and
    // logo as a link share.
    var liveShareBean: ShareDetailBean? = null

    companion object {
        /**
         * Returns a dialog with every source null. Callers must set the fields before the dialog
         * is shown, because initView reads them only once.
         */
        fun newInstance(): ShareDialog {
            return ShareDialog()
        }
    }

    override fun getLayout() = R.layout.dialog_share

    // Later changes to the source fields do not refresh the views; only the click listeners read
    // the fields again at tap time.
    override fun initView(view: View) {

        // The copy-link row is hidden when any image-only source is set. It shows only for
        // shareDetailBean, shareprefer, limitkillbean or liveShareBean, or when no source is set
        // at all.
        lly_share_dialog_copy_link.viewShow(
            testAnalyzeBean == null
                    && certBean == null
                    && noteListBean == null
                    && shareStudy == null
                    && shareInviteNewbee == null
                    && medalDetailBean == null
                    && academyNoteBean == null
                    && summaryListBean == null
        )

        shareInviteNewbee?.apply {
            cv_share_newbee_redpackage.viewVisible()
            iv_share_newbee_redpackage_qrcode.load(RunEnvironmentConfig.downloadAppQrcode)
        }

        shareprefer?.apply {
            UMMananger.onEvent(context, "fx_like_friends_click")
            cv_share_prefer.viewVisible()
            LocalBeanInfo.userMainInfo?.apply {
                user_info?.apply {
                    tv_share_prefer_name.text = nickname
                    iv_share_prefer_image.loadAvatar(avatarurl)
                }
            }
        }

        limitkillbean?.apply {
            UMMananger.onEvent(context, "fx_free_click")
            cv_share_limit_kill.viewVisible()
            // isFirst picks one of two fixed title and description pairs for the limit-kill card.
            if (this.isFirst) {
                tv_share_limit_kill_des.text = "分享好友，可再抢一本哦～"
                tv_share_limit_kill_title.text = "恭喜抢购成功"
            } else {
                tv_share_limit_kill_des.text = "好书一起读，分享给好友吧～"
                tv_share_limit_kill_title.text = "分享即可抢购成功"
            }
        }

        medalDetailBean?.apply {
            cv_share_medal.viewVisible()
            LocalBeanInfo.userMainInfo?.apply {
                user_info?.apply {
                    tv_share_medal_username.text = nickname
                    iv_share_mdeal_userlogo.loadAvatar(avatarurl)
                }
            }
            iv_share_medal_bg.load(poster)
        }

        certBean?.apply {
            cv_share_cert.viewVisible()

            UMMananger.onEvent(context, "fx_xlydiploma_click")
            tv_cert_camp_name.text = name
            tv_cert_des.text = content
            iv_cert_userlogo.loadAvatar(avatarurl)
            iv_cert_school_sign.load(principal)
            tv_cert_school_sign.text = principal_desc
            iv_cert_qrcode.load(qrcode)
            tv_cert_qrcode.text = qrcode_desc
            tv_cert_sign_date.text = time
            tv_cert_username.text = nickname
        }

        testAnalyzeBean?.apply {

            cv_share_transcript.viewVisible()

            iv_share_transcript_bg.loadNoCorp(poster)
            iv_share_transcript_userlogo.loadAvatar(avatarurl)
            tv_share_transcript_username.text = nickname
            tv_share_transcript_score.text = score.toString()
            iv_share_transcript_qrcode.load(qrcode)
            tv_share_transcript_des.text = "我已经在《${camp_name}》中获得"
            tv_share_transcript_join_count.text = read_count.toString()
            tv_share_transcript_task_name.text = task_name
        }

        shareStudy?.apply {
            UMMananger.onEvent(context, "fx_study_click")
            cv_share_study.viewVisible()
            iv_share_study_qrcode.load(RunEnvironmentConfig.downloadAppQrcode)
            LocalBeanInfo.userMainInfo?.apply {
                user_info?.apply {
                    tv_share_study_username.text = nickname
                    iv_share_study_userlogo.loadAvatar(avatarurl)
                }
            }
        }

        noteListBean?.apply {
            cv_share_trend.viewVisible()
            iv_share_trend_userlogo.loadAvatar(avatarurl)
            tv_shart_trend_username.text = nickname
            tv_share_trend_from_title.text = "引自：简知APP"
            // The description gets 8 lines without pictures and 4 with them, so the text and the
            // picture row both fit on the card.
            if (image_list.isEmpty()) {
                tv_share_trend_des.maxLines = 8
            } else {
                tv_share_trend_des.maxLines = 4
            }
            tv_share_trend_des.text = detail
            // A present product wins and shows its name. Otherwise, product_type "1" shows the
            // book name alone. Any other type shows "product_name-book name", or just the book
            // name when product_name is null; for example, "X" and "Y" give "X-Y".
            if (product == null) {
                when (product_type) {
                    "1" -> tv_share_trend_from_des.text = "${book?.name}"
                    else -> {
                        if (product_name != null) tv_share_trend_from_des.text = "${product_name}-${book.name}"
                        else tv_share_trend_from_des.text = "${book.name}"
                    }
                }
            } else tv_share_trend_from_des.text = "${product.name}"

            iv_share_trend_qrcode.load(RunEnvironmentConfig.downloadAppQrcode)

            // The picture row is hidden for a null or empty list. Null or empty URLs are dropped
            // before taking three, so five URLs with one empty still yield three pictures.
            rlv_share_dialog_trend_pics.viewShow(!image_list.isNullOrEmpty())
            image_list?.let {
                var list = it.filterNot { it.isNullOrEmpty() }.take(3).toMutableList()
                rlv_share_dialog_trend_pics.adapter = NoteSharePicListAdapter(list)
            }
        }

        // Writes into the same trend views as noteListBean and overwrites them if both are set.
        academyNoteBean?.apply {
            UMMananger.onEvent(context, "fx_talk_click")
            cv_share_trend.viewVisible()
            iv_share_trend_userlogo.loadAvatar(headimgurl)
            tv_shart_trend_username.text = nickname
            if (img_list.isNullOrEmpty()) {
                tv_share_trend_des.maxLines = 8
            } else {
                tv_share_trend_des.maxLines = 4
            }
            tv_share_trend_des.text = content
            // Type 1 uses from, or book_name when from is empty, followed by chapter_name. Type 2
            // shows from alone. Any other type shows "from-chapter_name" even when from is null.
            when (type) {
                1 -> {
                    tv_share_trend_from_title.text = "引自：简知APP"
                    if (from.isNullOrEmpty()) {
                        tv_share_trend_from_des.text = "${book_name}-${chapter_name}"
                    } else {
                        tv_share_trend_from_des.text = "${from}-${chapter_name}"
                    }
                }
                2 -> {
                    tv_share_trend_from_title.text = "引自：简知APP"
                    tv_share_trend_from_des.text = "$from"
                }
                else -> {
                    tv_share_trend_from_title.text = "引自：简知APP"
                    tv_share_trend_from_des.text = "$from-$chapter_name"
                }
            }

            iv_share_trend_qrcode.load(RunEnvironmentConfig.downloadAppQrcode)
            rlv_share_dialog_trend_pics.viewShow(!img_list.isNullOrEmpty())
            img_list?.let {
                var list = it.filterNot { it.isNullOrEmpty() }.take(3).toMutableList()
                rlv_share_dialog_trend_pics.adapter = NoteSharePicListAdapter(list)
            }
        }

        // Only records an analytics event; this source has no card of its own.
        shareDetailBean?.apply {
            UMMananger.onEvent(context, "fx_details_click")
        }

        summaryListBean?.apply {
            cv_share_trend.viewVisible()
            iv_share_trend_userlogo.loadAvatar(avatarurl)
            tv_shart_trend_username.text = nickname
            tv_share_trend_from_title.text = "引自：简知APP"
            if (image_list.isEmpty()) {
                tv_share_trend_des.maxLines = 8
            } else {
                tv_share_trend_des.maxLines = 4
            }
            tv_share_trend_des.text = detail
            // An empty source line is shown when the partner summary has no product.
            tv_share_trend_from_des.text = product?.name ?: ""

            iv_share_trend_qrcode.load(RunEnvironmentConfig.downloadAppQrcode)

            rlv_share_dialog_trend_pics.viewShow(!image_list.isNullOrEmpty())
            image_list?.apply {
                // subList keeps the first three entries without dropping empty URLs, unlike the
                // other two trend sources.
                if (size > 3) {
                    rlv_share_dialog_trend_pics.adapter = NoteSharePicListAdapter(subList(0, 3))
                } else {
                    rlv_share_dialog_trend_pics.adapter = NoteSharePicListAdapter(this)
                }
            }
        }


        tv_dialog_share_close.setOnClickListener {
            dismiss()
        }

        // The dialog is dismissed first, then each set link source is copied in turn. The toast
        // appears even when no source was set and nothing was copied.
        tv_share_dialog_copy_link.setOnClickListener {
            dismiss()
            shareDetailBean?.apply {
                link?.let { SystemUtil.copy(context, it) }
            }
            shareprefer?.apply {
                SystemUtil.copy(context, this)
            }
            limitkillbean?.apply {
                SystemUtil.copy(context, this.app_share_link)
            }
            liveShareBean?.apply {
                link?.let {
                    SystemUtil.copy(context, it)
                }
            }
            (context as BaseActivity<*>).showToast("已复制到粘贴板")
        }

        // The installed-app check runs before any share. On failure, it returns early, leaving the
        // dialog open with only a toast.
        tv_share_dialog_friend.setOnClickListener {
            if (!SystemUtil.isWeixinAvilible(context)) {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@setOnClickListener
            }
            limitkillbean?.apply {
                ShareUtil.shareWeChatFriend(
                    activity!!,
                    "我在简知学习《${this.name}》",
                    "我很忙，但依然坚持每天学习25分钟",
                    this.app_share_link
                )
            }
            // An empty des falls back to a title built from name; the subtitle is always the same
            // fixed text.
            shareDetailBean?.apply {
                ShareUtil.shareWeChatFriend(
                    activity!!,
                    if (des.isNullOrEmpty()) "我在简知学习《${name}》" else des,
                    "我很忙，但依然坚持每天学习25分钟",
                    link
                )
            }
            // Image shares pass the live card view. dismiss runs only after every share call, so
            // each card is still laid out when it is handed over.
            medalDetailBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_medal)
            }
            testAnalyzeBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_transcript)
            }
            noteListBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_trend)
            }
            academyNoteBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_trend)
            }
            summaryListBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_trend)
            }
            certBean?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_cert)
            }
            shareStudy?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_study)
            }
            shareInviteNewbee?.apply {
                ShareUtil.shareImgWeChatFriend(activity!!, cv_share_newbee_redpackage)
            }
            liveShareBean?.apply {
                ShareUtil.shareWeChatFriend(activity!!, name, des, link, logo)
            }
            dismiss()
        }

        // Same flow as the friend button, using the timeline helpers and a different call order.
        // As with the friend button, shareprefer is not sent by this button.
        tv_share_dialog_trend.setOnClickListener {
            if (!SystemUtil.isWeixinAvilible(context)) {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@setOnClickListener
            }
            shareDetailBean?.apply {
                ShareUtil.shareWeChatTrend(
                    activity!!,
                    if (des.isNullOrEmpty()) "我在简知学习《${name}》" else des,
                    "我很忙，但依然坚持每天学习25分钟",
                    link
                )
            }
            limitkillbean?.apply {
                ShareUtil.shareWeChatTrend(
                    activity!!,
                    "我在简知学习《${this.name}》",
                    "我很忙，但依然坚持每天学习25分钟",
                    this.app_share_link
                )
            }
            shareInviteNewbee?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_newbee_redpackage)
            }
            testAnalyzeBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_transcript)
            }
            noteListBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_trend)
            }
            medalDetailBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_medal)
            }
            academyNoteBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_trend)
            }

            summaryListBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_trend)
            }

            certBean?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_cert)
            }
            shareStudy?.apply {
                ShareUtil.shareImgWeChatTrend(activity!!, cv_share_study)
            }
            liveShareBean?.apply {
                ShareUtil.shareWeChatTrend(activity!!, name, des, link, logo)
            }
            dismiss()
        }

        // Tapping anywhere on the root layout closes the dialog; onStart stretches the window so
        // the root covers the whole screen.
        lly_share_dialog_root.setOnClickListener {
            dismiss()
        }
    }

    // Window settings are applied after super.onStart, once the dialog has a window.
    override fun onStart() {
        super.onStart()
        // The double-bang assertions assume the dialog and its window both exist whenever onStart
        // runs.
        val window = dialog!!.window!!

        val lp = window.attributes
        // The window is anchored to the bottom with the bottom_dialog animation, so the sheet
        // slides in from the bottom.
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_dialog)

        // Both dimensions match the parent, so empty areas of the root layout, not the system
        // outside-touch handling, receive taps beside the cards.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The modified attributes are written back; changes to lp have no effect until this
        // assignment.
        window.attributes = lp;
    }
}
