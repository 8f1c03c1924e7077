/*
 * Shows one training camp: it reads an id and title from the launching intent, asks the presenter
 * to load the camp, and on success fills a banner, a tab strip and a list of the camp's books.
 * Tabs are built only for the course levels that are not empty, and each tab gets a blank pager
 * page bound to the strip. A tab click scrolls the list to the same index. A scroll listener moves
 * the pager back to match as the first visible item changes. During a tab-driven scroll that
 * listener is removed and then re-added after a delay, so the two do not drive each other. A load
 * error shows a toast and an empty view.
 */
package com.jz.jzkjapp.ui.course.training.detail

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.ui.adapter.HomeTrainingChildAdapter
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewVisible

class HomeTrainingDetailActivity: BaseActivity<HomeTrainingDetailPresenter>(), HomeTrainingDetailView {

    private val layout = R.layout.activity_home_training_detail

    /**
     * Starts empty and is filled once by addData when the camp loads.
     */
    private var trainingAdapter = HomeTrainingChildAdapter(arrayListOf())

    override fun loadPresenter(): HomeTrainingDetailPresenter = HomeTrainingDetailPresenter(this)

    override fun getLayout(): Int = layout

    override fun initViewAndData() {
        // These keys match the ones written by start; a missing title falls back to a fixed
        // default and a missing id becomes an empty string.
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "训练营")
        val id = intent.getStringExtra("intent_id") ?: ""
        mPresenter.campSingle(id)
    }

    private fun initBody(tabs: List<String>) {
        val tab = findViewById<CommonTopTab>(R.id.tab_home_training_detail)!!
        tab.setData(tabs)
        tab.setTextSize(16f)
        val viewPager = findViewById<CommonViewpager>(R.id.vp_home_training_detail)!!
        // Adds one blank page per tab so the pager's page count equals the tab count, e.g. three
        // non-empty levels give three pages.
        for (tab in tabs) viewPager.addPage(EmptyFragment())
        viewPager.update()
        tab.bindViewpager(viewPager)
        tab.setOnEventListener(object: CommonTopTab.OnTabEventListener {

            override fun onTabClick(position: Int) {
                // Collapses the header before jumping the list to the item whose index matches the
                // tab.
                findViewById<AppBarLayout>(R.id.al_home_training_detail)!!.setExpanded(false)
                findViewById<CommonViewpager>(R.id.vp_home_training_detail)!!.setCurrentItem(position)
                // Removes the sync listener first so this programmatic scroll is not reported back
                // as a tab change; it is re-added at the end of this handler after a delay.
                findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!.clearOnScrollListeners()
                findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!.scrollToPosition(position)
                val linearManagerLayout = findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!.layoutManager as? LinearLayoutManager
                // Puts the item at the top with zero offset, so findFirstVisibleItemPosition then
                // returns the clicked index.
                linearManagerLayout?.scrollToPositionWithOffset(position, 0)
                recyclerViewAddOnScrollListener()
            }

        })
        val recyclerView = findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!
        with(trainingAdapter) {
            setHome(false)
            recyclerView.addSpaceDivider(20f, false)
            setEmptyView(EmptyView(this@HomeTrainingDetailActivity))
            recyclerView.adapter = this
        }
        recyclerViewAddOnScrollListener()
    }

    /**
     * Last first-visible index pushed to the pager; because it starts at 0, scrolling that stays
     * on item 0 changes nothing.
     */
    internal var visiblePosition = 0

    // Keeps the selected tab in sync with the first visible list item
    private fun recyclerViewAddOnScrollListener() {
        // The listener is attached 300 ms later, and the lambda uses a safe call because the view
        // may be gone by then.
        findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!.postDelayed({
            findViewById<RecyclerView>(R.id.rv_home_training_detail_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    linearLayoutManager?.run {
                        val newPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        // Reacts only when the first visible index changes, not on every scroll
                        // step, e.g. moving from item 1 to item 2 selects page 2 once.
                        if (visiblePosition != newPosition) {
                            findViewById<CommonViewpager>(R.id.vp_home_training_detail)
                                ?.setCurrentItem(newPosition)
                            visiblePosition = newPosition
                        }
                    }
                }
            })
        }, 300)
    }

    override fun campSingleSuccess(bean: HomeTrainingBean.Camp) {
        findViewById<ImageView>(R.id.iv_home_training_detail_title)!!.loadNormal(bean.banner)
        val booksList = arrayListOf<HomeTrainingBean.Camp>()
        booksList.add(bean)
        // The single camp is wrapped in a one-item list so transform can be reused; only the first
        // result is used.
        val camps = HomeTrainingBean.transform(HomeTrainingBean(books = booksList), isXiaomiShenhe())
        if (camps[0].camp.isNotEmpty()) {
            val camp = camps[0].camp[0]
            val tabs = arrayListOf<String>()
            // Tabs follow level order and skip empty levels, e.g. a camp with only base and master
            // courses gets 入门课 and 高阶课 at indices 0 and 1.
            if (camp.base_camp.isNotEmpty()) tabs.add("入门课")
            if (camp.advance_camp.isNotEmpty()) tabs.add("进阶课")
            if (camp.master_camp.isNotEmpty()) tabs.add("高阶课")
            // Nothing is built when the transformed camp list is empty, which leaves the body
            // bare.
            initBody(tabs)
            trainingAdapter.addData(camp.books)
        }
    }

    override fun errorMsg(msg: String) {
        showToast(msg)
        findViewById<EmptyView>(R.id.home_training_detail_empty)!!.viewVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listeners that the delayed callbacks attached.
        findViewById<RecyclerView>(R.id.rv_home_training_detail_list)!!.clearOnScrollListeners()
    }

    override fun statisticPVEvent() {
    }

    companion object {

        fun start(context: Context?, title: String, id: String) {
            // An id of "0" opens nothing, and a null context also does nothing.
            if (id == "0") return
            context?.run {
                val bundle = Bundle().apply {
                    putString("intent_id", id)
                    putString("intent_title", title)
                }
                startAct(HomeTrainingDetailActivity::class.java, bundle)
            }
        }

    }

}
