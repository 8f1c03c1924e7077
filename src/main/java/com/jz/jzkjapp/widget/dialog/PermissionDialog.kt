/*
 * Shows a permission statement the user cannot cancel. Its description text gets clickable links
 * to the user agreement and privacy policy H5 pages. isVisitor decides whether the divider and
 * "use as visitor" entry appear, and it relabels the allow button. A checkbox switches the allow
 * button's enabled state, and the three buttons only invoke their callbacks, so closing the dialog
 * is left to the caller. All public fields must be assigned before initView runs, since they are
 * read once there.
 */
package com.jz.jzkjapp.widget.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView


import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.utils.TextUtils.Companion.getMultiSpannableText
import com.jz.jzkjapp.utils.TextUtils.StrStyleParam
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * 权限声明弹窗
 */
class PermissionDialog : BaseDialog() {

    // 是否是游客
    var isVisitor = false

    // 同意回调
    var allowCallback: (() -> Unit)? = null

    // 不同意回调
    var cancelCallback: (() -> Unit)? = null

    // 游客方式使用
    var visitorCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): PermissionDialog {
            return PermissionDialog()
        }
    }

    override fun initView(view: View) {
        isCancelable = false
        // A user who is already a visitor is not offered the visitor option again, so the divider
        // and visitor entry are hidden when isVisitor is true.
        requireView().findViewById<View>(R.id.v_dialog_permission_line).viewShow(!isVisitor)
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_visitor).viewShow(
            !isVisitor)

        if (isVisitor) {
            requireView().findViewById<TextView>(R.id.tv_dialog_permission_allow).text =
                "同意并继续"
        }

        // Takes the description's existing layout text as the base and passes two bracketed
        // titles, each with a click span and a color span.
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).setText(
            getMultiSpannableText(
                requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).text.toString(),
                StrStyleParam(
                    "《用户服务协议》",
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Opens the agreement in an H5 page using the configured URL for the
                            // current run environment.
                            this@PermissionDialog.startH5Act(
                                "《用户服务协议》",
                                RunEnvironmentConfig.h5UserAgreement
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        }

                        // Removes the default link underline and keeps the background transparent,
                        // so the link shows only as colored text.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false // 去除超链接的下划线
                            ds.isLinearText = false
                            ds.bgColor = resources.getColor(R.color.transparent)
                        }
                    },
                    ForegroundColorSpan(Color.parseColor("#00C8C8"))
                ),
                StrStyleParam(
                    "《隐私政策》",
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            this@PermissionDialog.startH5Act(
                                "《隐私政策》",
                                RunEnvironmentConfig.h5PrivacyAgreement
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false // 去除超链接的下划线
                            ds.isLinearText = false
                            ds.bgColor = resources.getColor(R.color.transparent)
                        }
                    },
                    ForegroundColorSpan(Color.parseColor("#00C8C8"))
                )
            )
        )
        // A transparent highlight stops the tapped link from flashing a selection color.
        // LinkMovementMethod is what delivers touch events to ClickableSpan, and without it the
        // links would not respond.
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).highlightColor =
            resources.getColor(R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).movementMethod =
            LinkMovementMethod.getInstance()

        // Whether allow starts enabled comes from the layout. After that it follows the checkbox,
        // and every toggle is also reported as a click for analytics.
        requireView().findViewById<CheckBox>(R.id.cb_dialog_permission)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                requireView().findViewById<TextView>(R.id.tv_dialog_permission_allow).isEnabled =
                    isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }

        requireView().findViewById<TextView>(R.id.tv_dialog_permission_allow).onClick {
            // No dismiss happens here, so the callback must close the dialog if that is wanted.
            allowCallback?.invoke()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_permission_cancel).onClick {
            cancelCallback?.invoke()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_permission_visitor).onClick {
            visitorCallback?.invoke()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_permission
    }

}
