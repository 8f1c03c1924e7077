/*
 * Builds the listen-VIP header for a user with a plan, using the VipInfoBean passed to the
 * constructor. initViewAndData wires two buttons and sets the status line and button label, all
 * chosen by expire_type. It then shows the avatar and nickname. listenGuide decides whether to
 * post a ListenGuideTask. Only when it returns false does the hosting ListenVipActivity run its
 * user info and dialog calls. Every bean step is skipped when bean is null.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.VipInfoBean
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.listenvip.ListenVipActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 听书VIP头部（有计划）
 * @param bean 听书VIP信息
 */
class LVHeadWithPlanFragment(private var bean: VipInfoBean? = null) : BaseFragment<LVHeadWithPlanPresenter>(), LVHeadWithPlanView {

    override fun loadPresenter() = LVHeadWithPlanPresenter(this)

    companion object {
        @JvmStatic
        fun newInstance(bean: VipInfoBean?) = LVHeadWithPlanFragment(bean)
    }

    private val layout = R.layout.fragment_listen_vip_with_plan

    override fun getLayout(): Int = layout

    override fun initViewAndData() {
        // The renew link opens VIP detail through startActByAuth with product id and type as
        // strings. Either value becomes an empty string when null.
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).onClick {
            bean?.apply {
                this@LVHeadWithPlanFragment.startActByAuth(VipDetailActivity::class.java, Bundle().apply {
                    putString("intent_product_id", product_id?.toString() ?: "")
                    putString("intent_product_type", product_type?.toString() ?: "")
                })
            }
        }
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_btn).onClick {
            bean?.apply {
                // 0 and 2 go to VIP detail like the renew link. 1 opens CatalogueActivity with the
                // lockin fields. Any other value reopens ListenVipActivity. Only the VIP detail
                // path uses startActByAuth.
                when (expire_type) {
                    0, 2 -> {
                        this@LVHeadWithPlanFragment.startActByAuth(VipDetailActivity::class.java, Bundle().apply {
                            putString("intent_product_id", product_id?.toString() ?: "")
                            putString("intent_product_type", product_type?.toString() ?: "")
                        })
                    }
                    1 -> {
                        this@LVHeadWithPlanFragment.startAct(CatalogueActivity::class.java, Bundle().apply {
                            putString("key_lockin_id", lockin_id.toString())
                            putInt("key_is_lockin", is_lockin)
                            putInt("key_is_lockin_preview", is_lockin_preview)
                        })
                    }
                    else -> {
                        this@LVHeadWithPlanFragment.startAct(ListenVipActivity::class.java)
                    }
                }
            }
        }
        bean?.apply {
            val text1: String
            val text2: String
            // The renew link is visible only for 1, where its layout text is re-wrapped with an
            // underline over its full length. For example, an expire_day of 5 fills the day count
            // in the text for 1 or 2.
            when (expire_type) {
                0 -> {
                    view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).viewGone()
                    text1 = "开通VIP，畅听600+好书"
                    text2 = "立即开通"
                }
                1 -> {
                    view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).apply {
                        val content = text.toString()
                        val spannableString = SpannableString(content)
                        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//下划线
                        text = spannableString
                        viewVisible()
                    }
                    text1 = "听书VIP还有${expire_day}天到期"
                    text2 = "进入听书"
                }
                2 -> {
                    view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).viewGone()
                    text1 = "会员权益已过${expire_day}天"
                    text2 = "优惠续VIP"
                }
                else -> {
                    text1 = ""
                    text2 = ""
                    view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).viewGone()
                }
            }
            view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_vip_time_left).text = text1
            view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_btn).apply {
                text = text2
                viewVisible()
            }
            // A true result means the newcomer guide is pending, so the activity's other popups
            // are held back. ListenGuideListener requests the check-in guide once the newcomer
            // guide closes.
            if (!listenGuide(this)) {
                (activity as? ListenVipActivity)?.apply {
                    getUserInfo()
                    getDialogSuspendInfo()
                    showVipDialog(intent)
                }
            }
        }
        // These values come from cached LocalBeanInfo rather than the bean, so they are set even
        // when bean is null. Missing values become empty strings.
        view!!.findViewById<ImageView>(R.id.iv_listen_vip_with_plan_image).loadCircle(LocalBeanInfo.userMainInfo?.user_info?.avatarurl
            ?: "")
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_name).text = LocalBeanInfo.userMainInfo?.user_info?.nickname
            ?: ""
    }

    /**
     * 新人听书引导，true代表不用进行其它弹窗，false不影响
     */
    private fun listenGuide(it: VipInfoBean): Boolean {
        activity?.apply {
            if (it.is_show_survey_tips == 1) {
                // The stored value counts guide dismissals as a string under key_vip_01. A blank
                // value is read as "0".
                val times = LocalRemark.getRemark("key_vip_01")?.let {
                    if (TextUtils.isEmpty(it)) "0" else it
                }
                // The guide shows while fewer than three dismissals are stored and none is
                // recorded today. A stored "2" passes, onRemoved then writes "3", and later checks
                // fail.
                if (times?.toInt()!! < 3 && !EventRecordManager.todayHasRecord("听书vip新人引导")) {
                    // 展示引导
                    view!!.findViewById<ImageView>(R.id.bg_listen_vip_with_plan_head)?.post(ListenGuideTask(this@LVHeadWithPlanFragment, times))
                    // The task is posted to the head image's queue instead of running inline.
                    return true
                }
                // When the survey flag is set but the guide is skipped, no check-in guide is
                // requested here.
                return false
            }
        }
        // This is reached when the survey flag is not 1 or activity is null. showCheckInGuide's
        // result then decides whether the caller skips its dialogs.
        return (activity as? ListenVipActivity)?.showCheckInGuide() ?: false
    }

}
