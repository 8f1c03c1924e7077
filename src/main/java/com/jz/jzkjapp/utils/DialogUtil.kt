/*
 * Builds and shows the app's modal dialogs: rewards, check-in reissue, community guides, exam
 * sign-up, record permission, survey and external-link prompts. The ViewDialog helpers share one
 * pattern. They inflate a layout with the activity's inflater and a null parent, fill and wire its
 * views, assign it as childView, and call show only when a FragmentManager is given. The other
 * helpers configure CommonStrongTipsDialog, CommonTipsDialog or TipsDialog through setData or
 * property setters. On every button in this object that both dismisses and calls back, the dialog
 * is dismissed before the callback runs.
 */
package com.jz.jzkjapp.utils

import android.content.Context
import android.text.Html
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.CheckInCenterSignInBean
import com.jz.jzkjapp.ui.academy.adapter.PeasItemImageManager
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShowOrInvisible

/**
 * Stateless: each call creates its own dialog instance, so callers can invoke these helpers
 * repeatedly without shared state.
 */
object DialogUtil {

    fun peasDialog(
        context: Context?,
        manager: FragmentManager?,
        count: String?,
        detail: String?,
        confirmClickCallBack: (() -> Unit)? = null
    ) {
        // Cancelable is turned off, so back press and outside taps do not close it; only the close
        // icon or the confirm button does.
        val mViewDialog = ViewDialog.newInstance()
        mViewDialog.isCancelable = false
        // If context is null or getActivity yields null, peasView is null, every findViewById step
        // is skipped, and childView is set to null before show.
        val peasView = context?.getActivity()?.layoutInflater?.inflate(R.layout.dialog_get_peas, null)
        peasView?.findViewById<TextView>(R.id.tv_dialog_get_peas_count)?.text = count.toString()
        // The total line stays in the layout but is invisible when detail is null or empty, so the
        // surrounding layout keeps its spacing.
        peasView?.findViewById<TextView>(R.id.tv_dialog_get_peas_total)?.viewShowOrInvisible(detail.isNullOrEmpty().not())
        peasView?.findViewById<TextView>(R.id.tv_dialog_get_peas_total)?.text = detail
        peasView?.findViewById<ImageView>(R.id.iv_dialog_get_peas_close)?.onClick {
            mViewDialog.dismissAllowingStateLoss()
        }
        peasView?.findViewById<TextView>(R.id.tv_dialog_confirm)?.onClick {
            mViewDialog.dismissAllowingStateLoss()
            confirmClickCallBack?.invoke()
        }
        mViewDialog.childView = peasView
        manager?.let { mViewDialog.show(it) }
    }

    fun blindBoxAwardDialog(
        context: Context?,
        manager: FragmentManager?,
        name: String?,
        cover: String?,
        goods_type: String?,
        product_type: String?,
        confirmClickCallBack: (() -> Unit)? = null
    ) {
        // A fresh image manager is created per call; nothing about sizing is kept between dialogs.
        val peasItemImageManager = PeasItemImageManager()
        val mViewDialog = ViewDialog.newInstance()
        mViewDialog.isCancelable = false
        val peasView = context?.getActivity()?.layoutInflater?.inflate(R.layout.dialog_blind_box_award, null)
        peasView?.findViewById<TextView>(R.id.tv_dialog_blind_box_award_name)?.text = name
        peasView?.findViewById<ImageView>(R.id.iv_dialog_blind_box_award_close)?.onClick {
            mViewDialog.dismissAllowingStateLoss()
        }
        peasView?.findViewById<TextView>(R.id.tv_dialog_confirm)?.onClick {
            mViewDialog.dismissAllowingStateLoss()
            confirmClickCallBack?.invoke()
        }
        peasView?.findViewById<ImageView>(R.id.iv_dialog_blind_box_award_cover)?.apply {
            // goods_type and product_type are converted with toJZInt and passed with several
            // padding and aspect-ratio sets; which set applies is decided inside initImageSize. A
            // null cover is passed as an empty string.
            peasItemImageManager.initImageSize(
                this,
                cover ?: "",
                goods_type?.toJZInt(),
                product_type?.toJZInt(),
                coverShadowView = peasView.findViewById(R.id.iv_dialog_blind_box_award_cover_shadow),
                coverBgId = R.id.iv_dialog_blind_box_award_bg,
                root = peasView as ConstraintLayout,
                imageViewRes = R.id.iv_dialog_blind_box_award_cover,
                hPadding = 40f.dpToPx(),
                hDimensionRatio = "87:125",
                wPadding = 20f.dpToPx(),
                wDimensionRatio = "127:68",
                xPadding = 40f.dpToPx(),
                xDimensionRatio = "88:118",
                defaultPadding = 0,
                defaultDimensionRatio = "1:1"
            )
        }
        mViewDialog.childView = peasView
        manager?.let { mViewDialog.show(it) }
    }

    fun reissueDialog(
        context: Context?,
        manager: FragmentManager?,
        reissueUms: String?,
        day: String,
        bigDay: String,
        time_type: String,
        cancelClickCallBack: (() -> Unit)? = null,
        confirmClickCallBack: (() -> Unit)? = null
    ) {
        val mViewDialog = ViewDialog.newInstance()
        mViewDialog.isCancelable = false
        val reissueView = context?.getActivity()?.layoutInflater?.inflate(R.layout.dialog_check_in_reissue, null)

        // Only the exact value "1" selects the morning text; "2", an empty string or any other
        // value falls through to the night text.
        val dialogStr = if (time_type == "1") {
            context?.getString(R.string.check_in_reissue_dialog_morning_des) ?: ""
        } else {
            context?.getString(R.string.check_in_reissue_dialog_night_des) ?: ""
        }
        reissueView?.findViewById<TextView>(R.id.tv_dialog_new_tips_msg)?.apply {
            // The chosen resource string is a format pattern, and reissueUms fills its
            // placeholder.
            text = java.lang.String.format(dialogStr, reissueUms)
        }

        // The safe call sits inside apply through this?, so a missing view or a null reissueView
        // leaves the text unset.
        reissueView?.findViewById<TextView>(R.id.tv_dialog_new_tips_cur_day).apply {
            this?.text = day
        }
        reissueView?.findViewById<TextView>(R.id.tv_dialog_new_tips_after_day).apply {
            this?.text = bigDay
        }
        reissueView?.findViewById<ImageView>(R.id.iv_dialog_new_tips_close)?.setOnClickListener {
            mViewDialog.dismissAllowingStateLoss()
        }
        // Cancel differs from the close icon: both dismiss, but only cancel runs
        // cancelClickCallBack.
        reissueView?.findViewById<TextView>(R.id.tv_dialog_new_tips_cancel)?.setOnClickListener {
            mViewDialog.dismissAllowingStateLoss()
            cancelClickCallBack?.invoke()
        }
        reissueView?.findViewById<TextView>(R.id.tv_dialog_new_tips_confirm)?.setOnClickListener {
            mViewDialog.dismissAllowingStateLoss()
            confirmClickCallBack?.invoke()
        }
        mViewDialog.childView = reissueView
        manager?.let { mViewDialog.show(it) }
    }

    fun guideCommunityDialog(
        context: Context?,
        manager: FragmentManager?,
        bean: CheckInCenterSignInBean?,
        time_type: String?,
        confirmClickCallBack: (() -> Unit)? = null
    ) {
        // The dialog is shown only for a non-null bean whose is_finish_history_wall_task is not
        // "1"; otherwise nothing, not even the exposure event, happens.
        if (bean != null && bean.is_finish_history_wall_task != "1") {
            // Unlike the reward dialogs, this one keeps the default cancelable setting.
            val mViewDialog = ViewDialog.newInstance()
            val peasView = context?.getActivity()?.layoutInflater?.inflate(R.layout.dialog_guide_community, null)
            peasView?.findViewById<TextView>(R.id.tv_dialog_guide_community_title)?.apply {
                val dialogStr = context?.getString(R.string.check_in_guide_community_peas) ?: ""
                text = String.format(dialogStr, bean?.award_num)
            }
            peasView?.findViewById<TextView>(R.id.tv_dialog_guide_community_msg)?.apply {
                val dialogStr = context?.getString(R.string.check_in_guide_community) ?: ""
                // The message pattern is formatted first and then parsed as HTML, so markup in the
                // resource string is rendered as styled text.
                text = Html.fromHtml(kotlin.String.format(dialogStr, bean?.history_wall_award_num))
            }
            peasView?.findViewById<TextView>(R.id.tv_dialog_guide_community_cur_peas).apply {
                this?.text = bean?.award_num.toString()
            }
            peasView?.findViewById<TextView>(R.id.tv_dialog_guide_community_after_peas).apply {
                // The after value is built from award_num and history_wall_award_num with +,
                // beside the current award_num shown above it.
                this?.text = (bean.award_num + bean.history_wall_award_num).toString()
            }
            peasView?.findViewById<TextView>(R.id.tv_dialog_guide_community_cancel)?.setOnClickListener {
                mViewDialog.dismissAllowingStateLoss()
                // Each button logs its own clock event tagged with time_type, so closes and jumps
                // can be told apart per session type.
                StatisticEvent.clockEvent("jz_event_ClockCloseClick", time_type)
            }
            peasView?.findViewById<ImageView>(R.id.tv_dialog_guide_community_confirm)?.setOnClickListener {
                mViewDialog.dismissAllowingStateLoss()
                confirmClickCallBack?.invoke()
                StatisticEvent.clockEvent("jz_event_ClockJumpClick", time_type)
            }
            mViewDialog.childView = peasView
            manager?.let { mViewDialog.show(it) }
            // The exposure event is logged after show is requested, even when manager is null and
            // nothing is displayed.
            StatisticEvent.clockEvent("jz_event_ClockSucPV", time_type)
        }
    }

    fun commentGuideCommunityDialog(
        context: Context?,
        manager: FragmentManager?,
        msg: String?,
        confirmClickCallBack: (() -> Unit)? = null
    ) {
        // A null msg shows no dialog and logs no event, so callers can pass an absent server
        // message directly.
        if (msg == null) return
        val mViewDialog = ViewDialog.newInstance()
        val peasView = context?.getActivity()?.layoutInflater?.inflate(R.layout.dialog_comment_guide_community, null)
        peasView?.findViewById<TextView>(R.id.tv_dialog_comment_guide_community_peas)?.apply {
            text = msg
        }
        peasView?.findViewById<TextView>(R.id.tv_dialog_comment_guide_community_cancel)?.setOnClickListener {
            mViewDialog.dismissAllowingStateLoss()
            StatisticEvent.event("jz_event_PostCloseClick")
        }
        peasView?.findViewById<ImageView>(R.id.tv_dialog_comment_guide_community_confirm)?.setOnClickListener {
            mViewDialog.dismissAllowingStateLoss()
            confirmClickCallBack?.invoke()
            StatisticEvent.event("jz_event_PostJumpClick")
        }
        mViewDialog.childView = peasView
        manager?.let { mViewDialog.show(it) }
        StatisticEvent.event("jz_event_PoseSucPV")
    }


    fun showFamilyEducationPayExamDialog(context: Context, manager: FragmentManager?, clickCallback: () -> Unit) {
        // The span call takes the full message and a substring of it, and colours that substring
        // with color_FF5233.
        val dialog = CommonStrongTipsDialog.newInstance()
            .setData(
                msg = TextUtils.getSpan("您当前已用完免费补考机会需要支付100元补考费方可报名",
                    "支付100元", R.color.color_FF5233, false, null),
                msgTextSize = 16f,
                msgTextColor = ContextCompat.getColor(context, R.color.color_404856),
                leftBtnText = "取消报名",
                rightBtnText = "支付报名",
                rightBtnClickListener = { clickCallback.invoke() }
            )
        // The caller is notified only through the right button; the left button has no listener
        // here.
        dialog.show(manager)
    }


    fun showFamilyEducationFreeExamDialog(context: Context, manager: FragmentManager?, clickCallback: () -> Unit) {
        val dialog = CommonStrongTipsDialog.newInstance()
            .setData(
                msg = TextUtils.getSpan("恭喜您成功获得免费补考机会", "免费补考",R.color.color_FF5233, false, null),
                msgTextSize = 16f,
                msgTextColor = ContextCompat.getColor(context, R.color.color_404856),
                leftBtnText = "取消报名",
                rightBtnText = "继续报名",
                rightBtnClickListener = { clickCallback.invoke() }
            )
        dialog.show(manager)
    }


    fun showFamilyEducationSubmitSuccessDialog(manager: FragmentManager?, clickCallback: () -> Unit) {
        // The callback is tied to the dismiss listener rather than a button, so it runs on any
        // dismissal of this dialog.
        CommonStrongTipsDialog.newInstance()
            .setData(
                title = "您已成功提交报名信息",
                msg = "报考资料由班主任统一提交审核，请耐心等待结果",
                rightBtnText = "我知道了"
            )
            .setDismissDialogListener { clickCallback.invoke() }
            .show(manager)
    }


    fun showFamilyEducationSignUpSubmitDialog(context: Context, manager: FragmentManager?,
                                               agreementCallback: () -> Unit,
                                               clickCallback: () -> Unit) {
        val dialog =  CommonStrongTipsDialog.newInstance()
            .setData(
                title = "确认提交即同意授权",
                msg =  TextUtils.getMultiSpannableText("《个人信息授权保护协议》\n\n温馨提示：提交信息后无法修改", TextUtils.StrStyleParam(
                    "《个人信息授权保护协议》", object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            agreementCallback.invoke()
                            // Passes the widget to SensorsDataAutoTrackHelper after the agreement
                            // callback so the span click is recorded as a view click.
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Overrides the default link styling: the span is drawn in
                            // color_00C8C8 and without the underline that super.updateDrawState
                            // applies.
                            ds.color =
                                ContextCompat.getColor(context, R.color.color_00C8C8)
                            ds.isUnderlineText = false
                        }
                    }
                )),
                leftBtnText = "返回修改",
                rightBtnText = "确认提交",
                rightBtnClickListener = { clickCallback.invoke() }
            )
        dialog.show(manager)
    }


    /**
     * 录音权限
     */
    fun recordPermission(context: AppCompatActivity?, grantedCallback: (() -> Unit)? = null) {
        // A null activity makes the call a no-op; neither callback runs.
        if (context == null) return
        PermissionUtils().checkRecord(context,
            "发布文章时，需要访问你的麦克风。",
            grantedCallback = {
                grantedCallback?.invoke()
            },
            neverCallback = {
                val mTipDialog = TipsDialog.newInstance().apply {
                    title = "您未打开【麦克风】权限，请到设置中打开权限"
                    tips = "发布文章时，需要访问你的麦克风。"
                    btnConfirmText = "去设置"
                    isViewShowCancelBtn = true
                    btnCancelText = "取消"
                    onClickListener = (object : TipsDialog.OnClickListener {
                        override fun onConfirmClick() {
                            // Opens the app's permission settings page through XXPermissions; the
                            // granted callback is not invoked from here.
                            XXPermissions.startPermissionActivity(context)
                        }

                        // Cancel is an empty handler, so dismissing leaves the feature blocked
                        // without any callback.
                        override fun onCancelClick() {
                        }
                    })
                }
                mTipDialog.show(context.supportFragmentManager)
            }
        )
    }


    fun showResearchDialog(context: AppCompatActivity?, link: String?) {
        CommonStrongTipsDialog.newInstance().setData(
            title = "提示",
            msg = "为后续能带给您更好的服务，现邀您填写用户体验问卷。您的参与将是我们前进的无限动力！",
            msgGravity = 8388611,
            leftBtnText = "不参与",
            rightBtnText = "参与填写",
            rightBtnClickListener = {
                link?.let { context?.startH5Act("", it) }
            },
        ).show(context?.supportFragmentManager)
    }

    fun showOpenWechatTipsDialog(context: FragmentActivity?,openCallback:(()->Unit)? = null) {
        // The confirmation is shown only for a non-null context in release mode.
        if (context != null && LocalRemark.isReleaseMode(context)){
            CommonTipsDialog.newInstance().setData(
                msg = "即将打开第三方连接，使用完整服务",
                leftBtnText = "取消",
                rightBtnText = "前往",
                rightBtnClickListener = {
                    openCallback?.invoke()
                }
            ).show(context.supportFragmentManager)
        }else{
            // With a null context or outside release mode, openCallback runs at once without any
            // prompt.
            openCallback?.invoke()
        }
    }

}
