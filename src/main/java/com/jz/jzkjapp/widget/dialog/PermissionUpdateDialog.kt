/*
 * Shows a dialog the user cannot cancel, announcing that the privacy policy and service agreement
 * have been updated. Its description lists every title in privacyList as a clickable link that
 * opens that entry's H5 link. getPrivacyText must run before getMultiSpan: it rewrites each title
 * in place with 《》, and getMultiSpan then uses those bracketed titles as the phrases to style.
 * Allow and cancel report 1 or 0 to analytics before calling their callbacks, and a view event is
 * logged each time initView runs.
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
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.PrivacyBean
import com.jz.jzkjapp.utils.TextUtils.Companion.getMultiSpannableText
import com.jz.jzkjapp.utils.TextUtils.StrStyleParam
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.onClick

/**
 * 权限更新声明弹窗
 */
class PermissionUpdateDialog : BaseDialog() {

    /**
     * Entries are shared and changed: getPrivacyText writes bracketed titles back into them, and
     * the link field is the H5 target.
     */
    var privacyList: List<PrivacyBean>? = null

    var allowCallback: (() -> Unit)? = null

    var cancelCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): PermissionUpdateDialog {
            return PermissionUpdateDialog()
        }
    }

    override fun initView(view: View) {
        isCancelable = false
        // Kotlin evaluates arguments left to right, so the template's getPrivacyText() runs before
        // getMultiSpan() and the span phrases already carry brackets.
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc)
            .setText(
                getMultiSpannableText(
                    "1.简知APP已更新隐私政策及服务协议，使用APP前请仔细阅读并同意${getPrivacyText()}的全部条款。\n" +
                            "2.如不同意相关内容，您仍可以以游客身份继续浏览，但可能影响您的使用体验，请知悉。",
                    getMultiSpan().toTypedArray()
                )
            )
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).highlightColor =
            resources.getColor(R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_dialog_permission_desc).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<CheckBox>(R.id.cb_dialog_permission).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<TextView>(R.id.tv_dialog_permission_allow).isEnabled =
                isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_permission_allow).onClick {
            // 1 records agreement and 0 records refusal. Neither handler dismisses the dialog.
            SensorsAnalyticsEvent.statisticsUpdatePrivacyClickEvent(1)
            allowCallback?.invoke()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_permission_cancel).onClick {
            SensorsAnalyticsEvent.statisticsUpdatePrivacyClickEvent(0)
            cancelCallback?.invoke()
        }
        // Logged after all views are wired, once for each initView call.
        SensorsAnalyticsEvent.statisticsUpdatePrivacyViewEvent()
    }

    // 给每个标题加上书名号并用顿号连接
    private fun getPrivacyText(): String {
        // Titles A, B and C produce "《A》、《B》、《C》". A null list gives an empty string.
        var contentStr = ""
        privacyList?.forEachIndexed { index, privacyBean ->
            if (!android.text.TextUtils.isEmpty(privacyBean.title)) {
                // Empty titles are left unwrapped. Wrapped titles stay in the bean and are later
                // used as the span phrases.
                privacyBean.title = "《${privacyBean.title}》"
            }
            // The last entry gets no trailing 、 separator.
            contentStr += if (index == privacyList!!.size - 1) {
                privacyBean.title
            } else {
                "${privacyBean.title}、"
            }
        }
        return contentStr
    }

    private fun getMultiSpan(): List<StrStyleParam> {
        val result = arrayListOf<StrStyleParam>()
        // Produces one span parameter for each entry, in list order. A null title becomes an empty
        // phrase.
        privacyList?.forEachIndexed { _, privacyBean ->
            result.add(
                StrStyleParam(
                    privacyBean.title ?: "",
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A null link is passed as an empty string rather than skipping the
                            // call.
                            this@PermissionUpdateDialog.startH5Act(
                                privacyBean.title ?: "",
                                privacyBean.link ?: ""
                            )
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        }

                        // Same link look as the description: no underline and a transparent
                        // background.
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
        }
        return result
    }

    override fun getLayout(): Int {
        return R.layout.dialog_update_permission
    }

}
