/*
 * Shows the listen-VIP header for a user who has a plan. initViewAndData reads the PlanInfoBean
 * that newInstance stored in the arguments and spreads it over the layout's text and image views,
 * along with the avatar and nickname cached in LocalBeanInfo. The book card and the listen button
 * send the plan's month, week type and product id to LVHeadWithPlanPresenter before opening the
 * detail, and the renew button opens VipDetailActivity. Nothing refreshes after initViewAndData,
 * so a new plan needs a new fragment.
 */
package com.jz.jzkjapp.ui.main.home.listenvip.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadCircle

class LVHeadWithPlanFragment : BaseFragment<LVHeadWithPlanPresenter>() , LVHeadWithPlanView{


    /**
     * Set once from the arguments and read again by the click handlers when they fire.
     */
    private var bean:PlanInfoBean? = null

    override fun loadPresenter(): LVHeadWithPlanPresenter {
        return LVHeadWithPlanPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_listen_vip_with_plan
    }

    override fun initViewAndData() {

        // This key must match the one written in newInstance.
        bean = arguments?.getSerializable("intent_info") as PlanInfoBean

        // both the card and the listen button log the click, then open the book detail
        view!!.findViewById<ConstraintLayout>(R.id.cl_listen_vip_with_plan_book).setOnClickListener { mPresenter.log(bean?.month!!,bean?.learning!!.product_id,bean?.week_type!!);startCommonDetailAct(bean?.learning!!.product_id,bean?.learning!!.product_type) }
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_listen).setOnClickListener { mPresenter.log(bean?.month!!,bean?.learning!!.product_id,bean?.week_type!!);startCommonDetailAct(bean?.learning!!.product_id,bean?.learning!!.product_type) }
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_renew).setOnClickListener { startActByAuth(this,VipDetailActivity::class.java) }

        view!!.findViewById<ImageView>(R.id.iv_listen_vip_with_plan_image).loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_name).text = LocalBeanInfo.getUserMainInfo()?.user_info?.nickname
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_vip_time_left).text = bean?.vip_msg
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_month).text = bean?.month_desc
        // Joins the week type text and the plan name with a full-width colon; StringBuilder writes
        // a null field as the word null.
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_title).text = StringBuilder().append(bean?.week_type_desc).append("：").append(bean?.name).toString()
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_date).text = bean?.date
        view!!.findViewById<ImageView>(R.id.iv_listen_vip_with_plan_book).load(bean?.learning?.cover,3)
        // Joins the weekday text and the book name with a spaced vertical bar, so weekday text D
        // and name N give D | N.
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_book_title).text = StringBuilder().append(bean?.week_day_desc).append(" | ").append(bean?.learning?.name).toString()
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_book_description).text = bean?.learning?.desc
        // A fixed prefix goes before the progress value, which is shown as given, with no
        // formatting.
        view!!.findViewById<TextView>(R.id.tv_listen_vip_with_plan_read_progress).text = StringBuilder().append("已听").append(bean?.learning?.learn_progress).toString()
    }

    companion object {
        /**
         * This is the only place that fills arguments, so creating the fragment any other way
         * leaves initViewAndData with no plan to read.
         */
        @JvmStatic
        fun newInstance(bean: PlanInfoBean) =
            LVHeadWithPlanFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("intent_info", bean)
                }
            }
    }
}
