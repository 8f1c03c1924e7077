/*
 * Shows a paged list of survey forms for the product named in the intent extras, with
 * pull-to-refresh and load-more. The activity asks StudyCenterFormPresenter for a page, and the
 * presenter answers through getStudyCenterFormListSuccess or failure. Both callbacks share the
 * page field: it decides whether results replace or extend the adapter, and it is rolled back when
 * a load-more fails. Tapping a row opens the form, or shows its reward if the form is finished.
 * Open the screen through start so that both extras are set.
 */
package com.jz.jzkjapp.ui.main.plan.form

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.StudyCenterFormBean
import com.jz.jzkjapp.ui.adapter.StudyCenterFormAdapter
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.StudyCenterFormHeadView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import kotlinx.android.synthetic.main.activity_study_center_form.*

class StudyCenterFormActivity : BaseActivity<StudyCenterFormPresenter>(), StudyCenterFormView {
    override fun getLayout(): Int =
        R.layout.activity_study_center_form

    override fun loadPresenter(): StudyCenterFormPresenter {
        return StudyCenterFormPresenter(this)
    }

    private var immersionTitleView: ImmersionTitleView? = null
    // Current 1-based page. loadList sets it before each request, and the callbacks read it to
    // choose between replacing and appending rows.
    private var page = 1

    override fun initViewAndData() {
        initBar()
        initListView()
        initListener()
    }

    // Reloading here, rather than once in initViewAndData, resets the list to page 1 each time the
    // screen returns to the foreground, such as after a form opened from this list is closed.
    override fun onResume() {
        super.onResume()
        loadList()
    }

    // The default of 1 lets refresh and resume restart the list. If the extras are missing, null
    // reaches the presenter, which sends empty strings instead.
    private fun loadList(page: Int = 1) {
        this.page = page
        mPresenter.getStudyCenterFormList(
            intent.getStringExtra("intent_product_type"),
            intent.getStringExtra("intent_product_id"),
            this.page
        )
    }

    private fun initListView() {
        rv_activity_study_center_form.addSpaceDivider(
            16F,
            true
        )
        val adapter = StudyCenterFormAdapter(ArrayList())
        adapter.addHeaderView(StudyCenterFormHeadView(this))
        val emptyView = EmptyView(this)
        emptyView.setContentPaddingTop(150F.dpToPx())
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Only is_finish "1" counts as finished. Award type 1 shows a dialog with
            // form_award_num, 2 shows the medal dialog, 3 and 5 open form_award_link, and 4 opens
            // the detail page of form_product_id and form_product_type. Any other value does
            // nothing.
            if ("1" == bean.is_finish) {
                when (bean.form_award_type) {
                    "1" -> {
                        DialogUtil.peasDialog(
                            this,
                            supportFragmentManager,
                            bean.form_award_num,
                            ""
                        )
                    }
                    "2" -> {
                        val medalDialog = MedalDialog.newInstance()
                        medalDialog.isForm = true
                        medalDialog.checkShow(supportFragmentManager)
                    }
                    "3" -> startH5Act("", bean.form_award_link)
                    "4" -> startCommonDetailAct(
                        bean.form_product_id,
                        bean.form_product_type
                    )

                    "5" -> startH5Act("", bean.form_award_link)
                }
            } else {
                // An unfinished form opens its form_link in a web page, so the user can fill it
                // in.
                startH5Act("", bean.form_link)
            }
        }
        // getStudyCenterFormListSuccess casts this adapter back, so it must stay a
        // StudyCenterFormAdapter.
        rv_activity_study_center_form.adapter = adapter
    }

    private fun initBar() {
        immersionTitleView = findViewById(R.id.immersionTitleView)
        immersionTitleView?.let { view ->
            view.initBar(this)
            view.defaultNavigationBarState()
            view.setTitle("有奖调查")
            view.setScrollBgColor(R.color.white)
            view.offsetStart = 0
            view.offsetEnd = 30
        }
    }

    private fun initListener() {
        rv_activity_study_center_form.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passes the vertical scroll delta on so the title bar can follow the list's
                // scroll position.
                immersionTitleView?.recyclerViewScrolled(dy)
            }
        })
        rl_activity_study_center_form.setOnLoadMoreListener {
            // The pre-increment makes page hold the number being requested; for example, 2 becomes
            // 3 and 3 is sent. If that request fails, failure undoes the step.
            loadList(++page)
        }
        rl_activity_study_center_form.setOnRefreshListener {
            loadList()
        }
    }

    override fun getStudyCenterFormListSuccess(it: StudyCenterFormBean) {
        // Both loaders are finished because the callback can't tell whether a refresh or a
        // load-more started the request.
        rl_activity_study_center_form.finishLoadMore()
        rl_activity_study_center_form.finishRefresh()
        (rv_activity_study_center_form.adapter as StudyCenterFormAdapter).run {
            // Page 1 replaces the rows, so a refresh drops stale items; any later page is
            // appended.
            if (page == 1) {
                setList(it.list)
            } else {
                addData(it.list)
            }
        }
    }

    override fun failure(msg: String?) {
        // Undoes the load-more increment so the next attempt asks for the same page again. Page 1
        // is left as it is, so page never drops below 1.
        if (page > 1) {
            page--
        }
        rl_activity_study_center_form.finishLoadMore()
        rl_activity_study_center_form.finishRefresh()
        showToast(msg)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, product_type: String, product_id: String) {
            // A null context makes this a no-op.
            if (null != context) {
                val bundle = Bundle()
                bundle.putString("intent_product_type", product_type)
                bundle.putString("intent_product_id", product_id)
                context.startAct(StudyCenterFormActivity::class.java, bundle)
            }
        }
    }
}
