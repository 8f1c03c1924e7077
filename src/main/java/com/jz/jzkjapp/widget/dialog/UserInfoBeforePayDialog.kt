/*
 * Bottom-sheet dialog that shows the current user's avatar and nickname, a learner count, a course
 * price with or without a coupon, and a form for name and phone. setData and setOnInputCallback
 * are chained on the instance before it is shown, because initView reads price, ticketPrice,
 * readCount and later invokes callback. initView fills the header and the price block, then wires
 * the agreement link and the submit button. The submit handler validates the form, passes the name
 * and phone to callback, and closes the dialog. onStart pins the window to the bottom with its
 * slide animation.
 */
package com.jz.jzkjapp.widget.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.ThruStrikeTextView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 *描述:生成订单前记录用户信息
 */
class UserInfoBeforePayDialog : BaseDialog() {
    companion object {
        fun newInstance() = UserInfoBeforePayDialog()
    }

    /**
     * Both amounts are only assigned in setData and default to 0.0, so an unconfigured dialog
     * takes the no-coupon branch and shows a zero price.
     */
    private var price = 0.0 //金额
    private var ticketPrice = 0.0 //抵扣价
    /**
     * Kept as a String because it is spliced into the sentence and also passed as the span target,
     * so both must be the same text.
     */
    private var readCount = "" //已有人看
    override fun getLayout(): Int {
        return R.layout.dialog_user_info_before_pay
    }

    override fun initView(view: View) {
        // If no user info is stored, or user_info is null, the avatar and nickname views keep
        // their layout defaults.
        LocalBeanInfo.getUserMainInfo()?.run {
            user_info?.run {
                view.findViewById<ImageView>(R.id.iv_dialog_user_info_before_pay)
                    .loadCircle(avatarurl ?: "")
                view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_name)
                    .text = nickname ?: ""
            }
        }
        // readCount is given as the substring to style bold and colored; an empty readCount leaves
        // a double space in the sentence.
        view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_count).text =
            TextUtils.getMultiSpannableText(
                "现已有 $readCount 人在学习",
                TextUtils.StrStyleParam(
                    readCount,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(Color.parseColor("#ff5233"))
                )
            )

        // Any positive ticketPrice counts as a coupon; zero or negative falls through to the
        // plain-price branch.
        if (ticketPrice > 0.0) {
            //有优惠券
            view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_price).text =
                "券后价：¥${BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(ticketPrice)).toPlainString()}"
            view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_price)
                .setTextColor(Color.parseColor("#ff5233"))
            view.findViewById<ThruStrikeTextView>(R.id.tv_dialog_user_info_before_pay_original_price)
                .viewVisible()
            view.findViewById<ThruStrikeTextView>(R.id.tv_dialog_user_info_before_pay_original_price).text =
                "市场价：¥$price"
            view.findViewById<ShapeTextView>(R.id.btn_dialog_user_info_before_pay)
                .setGradientBackground(
                    Color.parseColor("#FF6923"),
                    Color.parseColor("#FF3228"),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
        } else {
            //无优惠券
            view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_price).text =
                "课程好价：¥$price"
            view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_price)
                .setTextColor(Color.parseColor("#29cccc"))
            // Hidden only in this branch, so the original-price line appears only when a coupon
            // applies.
            view.findViewById<ThruStrikeTextView>(R.id.tv_dialog_user_info_before_pay_original_price)
                .viewGone()
            view.findViewById<ShapeTextView>(R.id.btn_dialog_user_info_before_pay)
                .setGradientBackground(
                    Color.parseColor("#0BCECE"),
                    Color.parseColor("#2DDCDC"),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
        }

        // Opens the agreement HTML in a nested H5Dialog on childFragmentManager, so it belongs to
        // this dialog's fragment.
        view.findViewById<TextView>(R.id.tv_dialog_user_info_before_pay_agreement).onClick {
            //用户协议
            H5Dialog.newInstance()
                .addData(
                    agreement
                ).show(childFragmentManager)
        }

        view.findViewById<ShapeTextView>(R.id.btn_dialog_user_info_before_pay).onClick {
            // The checks run in order name, phone, agreement, and the first failure shows its
            // toast and stops; isEmpty means a name of only spaces still passes.
            if (view.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_name).text.toString().isEmpty()) {
                showToast("请输入姓名")
                return@onClick
            }
            if (view.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_phone).text.toString().isEmpty()) {
                showToast("请输入手机号")
                return@onClick
            }
            if (!view.findViewById<CheckBox>(R.id.cb_dialog_user_info_before_pay_agreement).isChecked) {
                showToast("请先阅读并勾选协议")
                return@onClick
            }
            // The same EditText values checked above are read again here; if no callback was set,
            // nothing is delivered but the dialog still closes.
            callback?.invoke(
                view.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_name).text.toString(),
                view.findViewById<EditText>(R.id.edt_dialog_user_info_before_pay_phone).text.toString()
            )
            // Dismissing with state loss allowed lets the click close the dialog even after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, so each call is null-safe rather than
        // forced.
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    /**
     * Receives the entered name and phone only after all three checks in the submit handler pass.
     */
    private var callback: ((name: String, phone: String) -> Unit)? = null
    fun setOnInputCallback(listener: (name: String, phone: String) -> Unit):UserInfoBeforePayDialog {
        this.callback = listener
        return this
    }

    /**
     * Returns this so it can be chained after newInstance; values take effect only if set before
     * initView runs.
     */
    fun setData(read_count: String, price: Double, ticket_price: Double):UserInfoBeforePayDialog {
        this.readCount = read_count
        this.price = price
        this.ticketPrice = ticket_price
        return this
    }

    /**
     * A getter, so the HTML string is rebuilt on each access; it is read only when the agreement
     * link is clicked.
     */
    private val agreement: String
        get() = "<h3>用户协议</h3>\n" +
                "        <div class=\"f-bold\">重要提示：</div>\n" +
                "        <p>\n" +
                "          尊敬的用户，您好！您（学员）在点击“立即购买”按钮前，请务必仔细阅读本协议，您点击“立即购买”按钮，即视同您已完全理解，并确认同意本协议的内容。\n" +
                "        </p>\n" +
                "        <p>\n" +
                "          学员（以下简称甲方）自愿报名参加示例平台（以下简称乙方）的课程学习，双方就相关事宜达成如下协议：\n" +
                "        </p>\n" +
                "        <h6>一、甲方的权利与义务：</h6>\n" +
                "        <p>\n" +
                "          1.甲方按乙方规定的价格交纳费用，以取得听书学习资格。甲方未足额交纳费用的，即未完成报名，不能享受乙方提供的会员权益。支付费用时，以最终实际支付金额的时间为准。\n" +
                "        </p>\n" +
                "        <p>\n" +
                "          2.甲方保证向乙方提供的姓名、性别、电话、地址、感兴趣的书籍类型等个人资料真实、准确、有效，确保乙方能通过上述联系方式与甲方联系。\n" +
                "        </p>\n" +
                "        <p>\n" +
                "          3.甲方有权在报名时了解乙方“示例听书vip”课程名称及简要目录。甲方同意乙方根据实际情况对开展的课程进行略微调整。\n" +
                "        </p>\n" +
                "        <p>4.甲方认真遵守国家法律法规、乙方的学习流程及相关机制规则。</p>\n" +
                "        <h6>二、乙方的权利与义务：</h6>\n" +
                "        <p>1.乙方按协议规定，为甲方提供为期一年的听书vip权益和服务。</p>\n" +
                "        <p>2.乙方有义务保证甲方的个人信息不得公开，只留乙方备案使用。</p>\n" +
                "        <p>\n" +
                "          3.乙方有权要求甲方尊重乙方对乙方课程学习资料享有的版权，不得交由他人使用，不得利用盗版课程阅读卡从事非法牟利活动。\n" +
                "        </p>\n" +
                "        <p>\n" +
                "          4.乙方有权按照乙方学习规则对甲方进行指导和管理，并对甲方违反乙方学习规则的行为给予相应的处罚。\n" +
                "        </p>\n" +
                "        <h6>三、报名费用支付：</h6>\n" +
                "        <p>\n" +
                "          甲方认真阅读并确认该协议全部内容后，支付报名费用。报名费用一经支付，不予退费，但乙方终止运营等特殊情况除外。\n" +
                "        </p>\n" +
                "        <h6>四、协议有效期：</h6>\n" +
                "        <p>本协议自签定之日起生效，自一年会员权益有限期满自动终止。</p>\n" +
                "        <h6>五、争议解决：</h6>\n" +
                "        <p>\n" +
                "          在合同有效期内如有争议时，双方协商解决，经协商不成，可提请乙方公司所在地诉讼。\n" +
                "        </p>"
}
