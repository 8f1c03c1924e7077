/*
 * Shows one question of a year-plan survey as a single page and reports the user's answer to the
 * host screen. `newInstance` packs the question, its first/last flags and its page position into
 * the arguments. `initViewAndData` reads them back, fills the header and wires the buttons. It
 * then lists the question's options in a `RecyclerView`, where a tap on an option row records the
 * chosen index in the adapter. The host receives back, next, skip and complete events only if it
 * implements `OnYearPlanEventListener`.
 */
package com.jz.jzkjapp.ui.yearplan.fragment

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.PlanSurveyQuestionBean
import com.jz.jzkjapp.ui.adapter.YearPlanSelectAdapter
import com.jz.jzkjapp.ui.yearplan.OnYearPlanEventListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class YearPlanSelectFragment : BaseFragment<BasePresenter>() {

    private var mListener: OnYearPlanEventListener? = null

    private val layout: Int = R.layout.fragment_year_plan_select

    private val list: MutableList<PlanSurveyQuestionBean.OptionBean> = ArrayList()

    private var isFirst = false

    private var isLast = false

    private var position = -1

    private lateinit var adapter: YearPlanSelectAdapter

    private var data: PlanSurveyQuestionBean? = null

    companion object {

        private const val PARAM_KEY_DATA = "data"
        private const val PARAM_KEY_IS_FIRST = "isFirst"
        private const val PARAM_KEY_IS_LAST = "isLast"
        private const val PARAM_KEY_POSITION = "position"

        @JvmStatic
        fun newInstance(
            isFirst: Boolean,
            isLast: Boolean,
            position: Int,
            data: PlanSurveyQuestionBean
        ) = YearPlanSelectFragment().apply {
            // The question goes into the arguments bundle with the first/last flags and the
            // position, so a page the system recreates still has it.
            val args = Bundle()
            args.putSerializable(PARAM_KEY_DATA, data)
            args.putBoolean(PARAM_KEY_IS_FIRST, isFirst)
            args.putBoolean(PARAM_KEY_IS_LAST, isLast)
            args.putInt(PARAM_KEY_POSITION, position)
            arguments = args
        }
    }

    override fun loadPresenter(): BasePresenter = object : BasePresenter(){}

    override fun getLayout(): Int = layout

    /**
     * The listener is taken only when the host context implements the interface; otherwise
     * `mListener` stays null and every button callback below is silently skipped by the safe
     * calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnYearPlanEventListener) {
            mListener = context
        }
    }

    override fun initViewAndData() {
        arguments?.let {
            isFirst = it.getBoolean(PARAM_KEY_IS_FIRST, false)
            isLast = it.getBoolean(PARAM_KEY_IS_LAST, false)
            position = it.getInt(PARAM_KEY_POSITION, -1)
            data = it.getSerializable(PARAM_KEY_DATA) as? PlanSurveyQuestionBean
        }
        // The local non-null copy shadows the field; when the arguments carry no question, the
        // method returns before any text, click handler or list is set up, so the page stays
        // blank.
        val data = data ?: return
        // The back arrow is hidden on the first page only, and the next button's label differs on
        // the last page.
        requireView().findViewById<ImageView>(R.id.iv_year_plan_select_back).viewShow(!isFirst)
        requireView().findViewById<TextView>(R.id.tv_year_plan_select_next).text = if (isLast) "完成" else "下一题"
        requireView().findViewById<TextView>(R.id.tv_year_plan_select_number).text = position.keepInt(2)
        requireView().findViewById<TextView>(R.id.tv_year_plan_select_title).text = data.title.orEmpty()
        requireView().findViewById<TextView>(R.id.tv_year_plan_select_content).text = data.desc.orEmpty()

        requireView().findViewById<ImageView>(R.id.iv_year_plan_select_back).onClick {
            mListener?.onBack()
        }

        // The handler reads `adapter` only when clicked, and the lateinit `adapter` is assigned
        // later in this method, so it is set before any click can run.
        requireView().findViewById<TextView>(R.id.tv_year_plan_select_next).onClick {
            // An index of -1 means no option is chosen. Otherwise the chosen option's `value` goes
            // to `onComplete` on the last page, or to `onNext` together with this page's position
            // on any other page.
            if (adapter.selectPosition != -1){
                if (isLast){
                    mListener?.onComplete(data.option.get(adapter.selectPosition).value)
                }else{
                    mListener?.onNext(position, data.option.get(adapter.selectPosition).value)
                }
            }else{
                showToast("请选择你的问题答案！")
            }
        }

        requireView().findViewById<TextView>(R.id.tv_year_plan_select_skip).onClick {
            mListener?.onSkip()
        }

        // The adapter and the next-button lookup both index into the question's options, so
        // `adapter.selectPosition` maps directly to `data.option`.
        list.addAll(data.option)
        adapter = YearPlanSelectAdapter(list)
        adapter.addChildClickViewIds(R.id.tv_item_year_plan_select)
        requireView().findViewById<RecyclerView>(R.id.rlv_year_plan_select).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_year_plan_select).addSpaceDivider(20f, false)
        // Only taps on the `tv_item_year_plan_select` child view count as a choice; the lambda's
        // `position` is the tapped row, not the page position field.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.selectPosition = position
        }
    }
}
