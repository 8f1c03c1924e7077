/*
 * Shows a plan's task detail screen, with a swipeable banner of tasks above a notes list. The
 * product id and type come from the intent and are passed both to the notes fragment and to the
 * presenter's banner request. A banner page's button tap goes to onBtnClick, which hands the task
 * to the notes fragment and remembers its id. Once the notes fragment reports that a note was
 * added, the banner is fetched again. refreshSuccess rebuilds the pages and moves to the
 * remembered task.
 */
package com.jz.jzkjapp.ui.books.partner.task

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.model.PartnerPlanTaskBannerBean
import com.jz.jzkjapp.ui.adapter.BannerIndicatorAdapter
import com.jz.jzkjapp.ui.books.partner.task.note.TaskNoteListFragment
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_partner_plan_task.*

/**
 * description: 伴读计划任务详情
 */
class PartnerPlanTaskActivity : BaseActivity<PartnerPlanTaskPresenter>(), PartnerPlanTaskView,
    OnPPTaskBannerListener, TaskNoteListFragment.OnTaskNoteEventListener {

    private val layout = R.layout.activity_partner_plan_task

    // Empty when the intent lacks the extra; the same values go to the notes fragment and to both
    // presenter requests.
    private var product_id: String = ""
    private var product_type: String = ""

    // Reused list, cleared and refilled with one banner page per task on every load.
    private val fragments = mutableListOf<Fragment>()
    private lateinit var adapter: FragmentAdapter
    private lateinit var taskNoteListFragment: TaskNoteListFragment
    // Null until the first banner load, so page changes before then do not touch the indicator.
    private var indicatorAdapter: BannerIndicatorAdapter? = null

    // String form of the task id whose button was last tapped; empty means no page needs restoring
    // after a refresh.
    private var curTaskId = ""

    override fun getLayout(): Int {
        return layout
    }

    override fun loadPresenter(): PartnerPlanTaskPresenter {
        return PartnerPlanTaskPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("伴读计划详情")
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: ""
        // The ids are read above first because initNotesFragment captures them when it creates the
        // notes fragment.
        initBanner()
        initNotesFragment()
        mPresenter.getPartnerPlanTaskBanner(product_id, product_type)
    }

    private fun initBanner() {
        //banner指示点间距
        rlv_partner_plan_detail_banner_indicator.addSpaceDivider(3f, false)
        //banner
        fvp_partner_plan_detail_banner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The indicator follows the pager: it marks the selected position and redraws every
            // dot.
            override fun onPageSelected(position: Int) {
                indicatorAdapter?.apply {
                    setCurSelected(position)
                    notifyDataSetChanged()
                }
            }

        })
    }

    private fun initNotesFragment() {
        taskNoteListFragment = TaskNoteListFragment.newInstance(product_id, product_type)
        // replace swaps out anything already in the container, so the screen holds one notes
        // fragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .replace(R.id.fl_partner_plan_detail, taskNoteListFragment)
            .commitAllowingStateLoss()
    }

    override fun getBannerSuccess(bean: PartnerPlanTaskBannerBean) {
        fragments.clear()
        for (b in bean.task_list) {
            fragments.add(PartnerPlanTaskBannerFragment.newInstance(b))
        }
        // A new adapter is built on each load rather than the old one being updated, so the pager
        // is given the fresh page list.
        adapter = FragmentAdapter(supportFragmentManager, fragments)
        fvp_partner_plan_detail_banner.adapter = adapter
        indicatorAdapter =
            BannerIndicatorAdapter(fragments.map { CommonListBean() }.toMutableList()).apply {
                setIndicatorColor(R.drawable.selector_indicator_29cccc_dee0e0)
            }
        rlv_partner_plan_detail_banner_indicator.adapter = indicatorAdapter
        // Opens on the server's current task, e.g. index 2 of 5 tasks shows the third page.
        fvp_partner_plan_detail_banner.currentItem = bean.current_task_index
    }

    override fun failure(msg: String) {
        showToast(msg)
        // Dropping the pending task means a later refresh will not jump to it.
        curTaskId = ""
    }

    override fun onBtnClick(stage: Int, task_id: Int) {
        taskNoteListFragment.addNote(stage, task_id)
        // Stored for refreshSuccess, which compares it with each task_id turned into a string.
        this.curTaskId = task_id.toString()
    }

    override fun onAddNoteSuccess() {
        // Re-fetches the banner after a note is added, so the task states shown are up to date.
        mPresenter.refreshBanner(product_id, product_type)
    }

    override fun refreshSuccess(bean: PartnerPlanTaskBannerBean) {
        fragments.clear()
        for (b in bean.task_list) {
            fragments.add(PartnerPlanTaskBannerFragment.newInstance(b))
        }
        adapter = FragmentAdapter(supportFragmentManager, fragments)
        fvp_partner_plan_detail_banner.adapter = adapter
        indicatorAdapter =
            BannerIndicatorAdapter(fragments.map { CommonListBean() }.toMutableList()).apply {
                setIndicatorColor(R.drawable.selector_indicator_29cccc_dee0e0)
            }
        rlv_partner_plan_detail_banner_indicator.adapter = indicatorAdapter
        // Example: tapping task 42 stores "42", and if the refreshed list holds it at index 3 the
        // pager moves to page 3. If no task matches, no page is chosen here and curTaskId is kept.
        bean.task_list.find { it.task_id.toString() == curTaskId }?.let {
            fvp_partner_plan_detail_banner.currentItem = bean.task_list.indexOf(it)
            curTaskId = ""
        }
    }
}
