/*
 * Shows a partner plan's catalogue: a header card for the stage the user is on now, with the list
 * of stages below it. initViewAndData reads the product ids, wires the header button and the
 * adapter callbacks, and asks the presenter for data. getCatalogueSuccess then fills the header
 * and the list. Each click first reports an event to the host when it is a
 * PartnerPlanDetailActivity, then either plays a book's audio or opens the task screen with the
 * product ids.
 */
package com.jz.jzkjapp.ui.books.partner.catalogue

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean.UserCurrentStageBean
import com.jz.jzkjapp.ui.adapter.PartnerPlanCatalogueAdapter
import com.jz.jzkjapp.ui.books.partner.PartnerPlanDetailActivity
import com.jz.jzkjapp.ui.books.partner.task.PartnerPlanTaskActivity
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_partner_plan_catalogue.*

class PartnerPlanCatalogueFragment : BaseFragment<PartnerPlanCataloguePresenter>(),
    PartnerPlanCatalogueView {

    override fun loadPresenter(): PartnerPlanCataloguePresenter =
        PartnerPlanCataloguePresenter(this)

    override fun getLayout(): Int = R.layout.fragment_partner_plan_catalogue

    private var product_id = ""
    private var product_type = ""
    private var userCurrentStage: UserCurrentStageBean? = null//当前在学的任务阶段

    override fun initViewAndData() {
        // Missing arguments fall back to empty strings, which are then sent as they are in the
        // request.
        product_id = arguments?.getString("intent_product_id") ?: ""
        product_type = arguments?.getString("intent_product_type") ?: ""

        btn_partner_plan_catalogue_goto_task.setOnClickListener {
            // Before the first successful load, or when the response has no current stage, the
            // click does nothing.
            userCurrentStage?.let {
                // Type 1 plays the stage's book; every other type, not only 2, goes to the task
                // screen.
                if (it.type == 1) {//去听课程
                    (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                        "播放",
                        it.book_id.toString(),
                        it.name
                    )
                    startAudioAct(this, product_id, product_type, it.book_id.toString())

                } else {//去学习任务
                    (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                        "学习",
                        it.task_id.toString(),
                        it.title
                    )
                    val bundle = Bundle()
                    bundle.putString("intent_product_id", product_id)
                    bundle.putString("intent_product_type", product_type)
                    startAct(this, PartnerPlanTaskActivity::class.java, bundle)
                }
            }
        }

        // The adapter holds the same list instance that getCatalogueSuccess refills, so notifying
        // the adapter is enough to redraw.
        adapter = PartnerPlanCatalogueAdapter(list)
        rlv_partner_plan_catalogue.adapter = adapter
        rlv_partner_plan_catalogue.addDivider(R.color.color_F5F8FA, 0, 7f, true)

        adapter.setOnChildClickListener(object : PartnerPlanCatalogueAdapter.OnChildClickListener {
            // Reported as a learn click with no id or title, then the user is told to buy first.
            override fun onUnBuyClick() {
                (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                    "学习"
                )
                showToast("请先购买！")
            }

            override fun onLearnClick(book_id: Int, name: String) {
                (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                    "播放",
                    book_id.toString(),
                    name
                )
                startAudioAct(this@PartnerPlanCatalogueFragment, product_id, product_type, book_id.toString())
            }

            // Handled the same way as onLearnClick: both play the book by its id.
            override fun onBookClick(book_id: Int, name: String) {
                (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                    "播放",
                    book_id.toString(),
                    name
                )
                startAudioAct(this@PartnerPlanCatalogueFragment, product_id, product_type, book_id.toString())
            }

            override fun onTaskClick(task_id: Int, title: String) {
                (activity as? PartnerPlanDetailActivity)?.sensorsClickEvent(
                    "学习",
                    task_id.toString(),
                    title
                )
                // task_id and title go only to the click event; the task screen receives just the
                // product ids.
                val bundle = Bundle()
                bundle.putString("intent_product_id", product_id)
                bundle.putString("intent_product_type", product_type)
                startAct(this@PartnerPlanCatalogueFragment, PartnerPlanTaskActivity::class.java, bundle)
            }
        })

        mPresenter.getPartnerPlanCatalogue(product_id, product_type)
    }


    // Reloads with the ids read in initViewAndData, so it must not run before that method has.
    fun refreshData() {        mPresenter.getPartnerPlanCatalogue(product_id, product_type)
    }

    private val list = ArrayList<PartnerPlanCatalogueBean.StageListBean>()
    // Set in initViewAndData; any access before then throws UninitializedPropertyAccessException.
    private lateinit var adapter: PartnerPlanCatalogueAdapter

    // Stores the stage for the header button and shows the card only when a stage exists. The
    // icons are toggled independently: the book icon for type 1, and for type 2 the discuss or
    // practice icon only when the title equals one of two exact labels, so a type 2 stage with any
    // other title shows no icon.
    private fun initHead(userCurrentStage: UserCurrentStageBean?) {
        this.userCurrentStage = userCurrentStage
        cv_partner_plan_catalogue_head.viewShow(userCurrentStage != null)
        userCurrentStage?.let {
            iv_partner_plan_catalogue_book.viewShow(it.type == 1)
            iv_partner_plan_catalogue_discuss.viewShow(it.type == 2 && it.title == "话题讨论")
            iv_partner_plan_catalogue_practice.viewShow(it.type == 2 && it.title == "实践练习")

            // A type other than 1 or 2 still shows the card but leaves the title and content from
            // any earlier load.
            when (it.type) {
                1 -> {//听课程
                    iv_partner_plan_catalogue_book.load(it.cover, 3)
                    tv_partner_plan_catalogue_title.text = it.name
                    tv_partner_plan_catalogue_content.text = it.desc
                }
                2 -> {//去学习
                    tv_partner_plan_catalogue_title.text = it.title
                    tv_partner_plan_catalogue_content.text = it.detail
                }

            }

        }

    }

    override fun getCatalogueSuccess(bean: PartnerPlanCatalogueBean) {
        //获取当前学习的阶段
        initHead(bean.user_current_stage)
        list.clear()
        list.addAll(bean.stage_list)
        adapter.notifyDataSetChanged()
        // is_buy equal to 1 counts as bought; any other value counts as not bought.
        adapter.setIsBuy(bean.is_buy==1)
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    companion object {
        /**
         * These keys must match those read in initViewAndData, or the fragment loads with empty
         * ids.
         */
        fun newInstance(product_id: String, product_type: String): PartnerPlanCatalogueFragment {
            val fragment = PartnerPlanCatalogueFragment()
            val bundle = Bundle()
            bundle.putString("intent_product_id", product_id)
            bundle.putString("intent_product_type", product_type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
