/*
 * Shows a product's course cases as a row of title tabs above a list of case categories.
 * initViewAndData reads the product id from the arguments, then wires up the menu button, the
 * title row and the body adapter. Each onResume, and each reloadData call, asks the presenter for
 * the list. success stores the list in mBean, gives the titles to the head adapter, and gives the
 * selected entry's case_category to the body. Tapping a title or picking one in the dialog goes
 * through refreshSelect, which moves the highlight and swaps the body list. Both do nothing until
 * the first successful response sets mBean.
 */
package com.jz.jzkjapp.ui.course.detail.case_

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.setUpOverScroll
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.jz.jzkjapp.ui.adapter.CoursesCaseContentAdapter
import com.jz.jzkjapp.ui.adapter.CoursesCaseTitleAdapter
import com.jz.jzkjapp.widget.dialog.CoursesCaseDialog
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_courses_case.*

/**
 * 课程案例
 */
class CoursesCaseFragment: BaseFragment<CoursesCasePresenter>(), CoursesCaseView {

    companion object{
        @JvmStatic
        fun newInstance(productId: String): CoursesCaseFragment{
            return CoursesCaseFragment().apply {
                // Kept in the arguments, so a fragment the system recreates still has it; read
                // before the view is built, because initBody passes it to the content adapter once.
                arguments = Bundle().apply { putString("intent_product_id", productId) }
            }
        }
    }

    private var productId = ""
    override fun getLayout() = R.layout.fragment_courses_case
    override fun loadPresenter() = CoursesCasePresenter(this)

    private var mBean: CoursesCaseListBean? = null


    override fun initViewAndData() {
        productId = arguments?.getString("intent_product_id") ?: ""
        initListener()
        initHead()
        initBody()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the screen refreshes the cases; success keeps
        // the current tab while it is still in range.
        mPresenter.getCaseList(productId)
    }

    // 重新加载当前fragment数据
    fun reloadData(){
        mPresenter.getCaseList(productId)
    }

    private fun initHead(){
        rlv_courses_case_head.adapter = CoursesCaseTitleAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (mBean != null && selectPosition != position){
                    refreshSelect(position)
                }
            }
        }

        rlv_courses_case_head.addSpaceDivider(8f, false)
        rlv_courses_case_head.setUpOverScroll(1)

    }

    private fun initBody(){

        rlv_courses_case_body.adapter = CoursesCaseContentAdapter(productId)
    }

    private fun initListener(){

        iv_courses_case_menu.onClick {
            mBean?.let {
                // The dialog opens on the current selection, and its callback goes through the
                // same refreshSelect path as a title tap.
                CoursesCaseDialog.newInstance().setData(it.list, (rlv_courses_case_head.adapter as CoursesCaseTitleAdapter).selectPosition).setOnSelectCallback {
                    refreshSelect(it)
                }.show(childFragmentManager)
            }
        }
    }


    /**
     * 切换
     */
    private fun refreshSelect(position: Int){
        (rlv_courses_case_head.adapter as? CoursesCaseTitleAdapter)?.apply {
            // The old and new rows are both rebound so the highlight moves; for example, going
            // from 0 to 2 redraws only items 0 and 2.
            val old = selectPosition
            selectPosition = position
            notifyItemChanged(old)
            notifyItemChanged(position)

            rlv_courses_case_head.smoothScrollToPosition(position)
        }

        // Unlike success, this indexes bean.list directly, so position must lie within the current
        // list.
        mBean?.let { bean ->
            (rlv_courses_case_body.adapter as CoursesCaseContentAdapter).setList(bean.list[position].case_category)
        }
    }


    override fun success(bean: CoursesCaseListBean) {
        mBean = bean

        // The title row is hidden when there is one entry or none, since there is nothing to
        // switch between.
        rl_courses_case_title_root.viewShow(bean.list.size > 1)

        // If a reload returns fewer entries than before, for example 2 after tab 3 was selected,
        // the selection falls back to 0 before the titles are set.
        if (bean.list.size <= (rlv_courses_case_head.adapter as CoursesCaseTitleAdapter).selectPosition){
            (rlv_courses_case_head.adapter as CoursesCaseTitleAdapter).selectPosition = 0
        }

        (rlv_courses_case_head.adapter as CoursesCaseTitleAdapter).setList(bean.list)

        // An empty list leaves the body empty instead of indexing past its end
        (rlv_courses_case_body.adapter as CoursesCaseContentAdapter).setList(bean.list.getOrNull((rlv_courses_case_head.adapter as CoursesCaseTitleAdapter).selectPosition)?.case_category)
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }
}
