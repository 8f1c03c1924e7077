/*
 * Shows a coupon amount over a remote background image, with the 元 suffix drawn at a 19dp absolute
 * size; tapping the close icon or the background dismisses it.
 */
package com.jz.jzkjapp.widget.dialog

import android.text.style.AbsoluteSizeSpan
import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.TextUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_course_activity_coupon.*

class ActivityCourseCouponDialog : BaseDialog() {

    // Shown as-is before 元, so an empty value leaves just 元 as the text.
    var couponTextStr = ""

    var bgUrl = ""

    companion object {
        fun newInstance() = ActivityCourseCouponDialog();
    }

    override fun initView(view: View) {

        // An empty bgUrl dismisses the dialog; dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws once state has been saved.
        if (bgUrl.isEmpty()) {
            dismissAllowingStateLoss()
        }
        loadNoCorpNoDef(bg_dialog_course_activity_coupon, bgUrl);
        tv_dialog_course_activity_coupon.text = TextUtils.getMultiSpannableText(
            "${couponTextStr}元",
            TextUtils.StrStyleParam("元", AbsoluteSizeSpan(19F.dpToPx()))
        );
        iv_dialog_course_activity_coupon_close.onClick {
            dismissAllowingStateLoss();
        }
        bg_dialog_course_activity_coupon.onClick {
            dismissAllowingStateLoss();
        }

    }

    override fun getLayout() = R.layout.dialog_course_activity_coupon;

}
