/*
 * Renders one task in the banner: its title, its detail text, a completed tag and an action
 * button. The task bean is set by newInstance. The button's label and enabled state come from
 * is_readable. A tap is passed to the host activity through OnPPTaskBannerListener, and only when
 * the task can be joined.
 */
package com.jz.jzkjapp.ui.books.partner.task

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.PartnerPlanTaskBannerBean
import com.melrenia.des.extension.viewShow

class PartnerPlanTaskBannerFragment : BaseFragment<BasePresenter>() {
    private val layout = R.layout.fragment_partner_plan_banner
    /**
     * Set only through newInstance; when it is null the texts are cleared and the button state is
     * left unchanged.
     */
    private var bean: PartnerPlanTaskBannerBean.TaskListBean? = null
    private var listener: OnPPTaskBannerListener? = null

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    override fun getLayout(): Int {
        return layout
    }

    /**
     * The listener is the host activity only if it implements the interface; otherwise taps are
     * ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPPTaskBannerListener) {
            this.listener = context
        }
    }

    override fun initViewAndData() {
        requireView().findViewById<TextView>(R.id.tv_partner_plan_banner_title).text =
            bean?.title
        requireView().findViewById<TextView>(R.id.tv_partner_plan_banner_content).text =
            bean?.detail
        // The completed tag is visible only when is_readable is 2.
        requireView().findViewById<ImageView>(R.id.iv_partner_plan_banner_complete_tag)
            .viewShow(bean?.is_readable == 2)
        // 0 disables the button, while 1 and 2 enable it with their own label; null or any other
        // value leaves the layout's default state.
        when (bean?.is_readable) {
            0 -> {
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).isEnabled =
                    false
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).text = "不可参与"
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).text =
                    "参与任务"
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).isEnabled =
                    true
            }
            // Enabled, but the click handler below ignores this state.
            2 -> {
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).text = "已完成"
                requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).isEnabled =
                    true
            }
        }
        requireView().findViewById<TextView>(R.id.btn_partner_plan_banner).setOnClickListener {
            // The local copy lets the mutable property be smart-cast for the null check.
            val bean = bean
            if (bean != null && bean.is_readable == 1) {
                listener?.onBtnClick(bean.stage, bean.task_id)
            }
        }
    }

    companion object {
        /**
         * create a instance
         */
        @JvmStatic
        fun newInstance(bean: PartnerPlanTaskBannerBean.TaskListBean) = PartnerPlanTaskBannerFragment().apply {
            this.bean = bean
        }
    }
}
