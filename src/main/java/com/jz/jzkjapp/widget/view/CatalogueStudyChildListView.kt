/*
 * A vertical, non-scrolling book list for the catalogue study plan that turns taps on each row's
 * child view into navigation. VIP users who tap a readable book mark it selected, copy that
 * selection to the CatalogueFragment held in fl_catalogue, and open the audio screen. A readable
 * row with an empty book_id logs an event and opens the advance fragment instead. Non-VIP taps are
 * sent to the fragment's VIP page. Rows come from add/addAll/clean, and update must be called
 * afterwards to redraw them.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.academy.adapter.CatalogueStudyChildListAdapter
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.fragment.CatalogueFragment
import com.jz.jzkjapp.ui.listenvip.config.VipActivityConfig
import com.jz.jzkjapp.widget.view.page.utils.getActivity

class CatalogueStudyChildListView : RecyclerView {


    /**
     * Assigned in initView, which both constructors call, so it is ready as soon as the view is
     * built.
     */
    lateinit var listAdapter: CatalogueStudyChildListAdapter

    /**
     * Given to the adapter when it is built; the click handler reads the tapped row back through
     * list, so listData must match what the adapter shows.
     */
    private val listData = ArrayList<CatalogueBean.BookList>()
    val list: List<CatalogueBean.BookList>
        get() = listData

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        this.layoutManager = layoutManager
        overScrollMode = View.OVER_SCROLL_NEVER
        listAdapter = CatalogueStudyChildListAdapter(listData)
        listAdapter.apply {
            addChildClickViewIds(R.id.layout_item_study_plan_book_child)
        }
        this.adapter = listAdapter
        // Fires only for taps on the layout_item_study_plan_book_child view registered above, and
        // position is used as an index into list.
        listAdapter.setOnItemChildClickListener { _, _, position ->

            if (LocalBeanInfo.getUserMainInfo()?.user_info?.is_vip == 1) {
                //如果是vip的用户
                val item = list[position]
                // When readable is 0, a VIP tap does nothing at all: no selection, no navigation.
                if (item.readable != 0) {
                    if (item.book_id.isNotEmpty()) {
                        selectedByBookId(item.book_id)
                        //同步目录页的选中状态
                        val frameLayout =
                            getActivity()?.supportFragmentManager?.findFragmentById(R.id.fl_catalogue) as? CatalogueFragment
                        // Copies the selection into the catalogue fragment so both lists highlight
                        // the same book; if no CatalogueFragment sits in fl_catalogue, only this
                        // list changes.
                        frameLayout?.selectedStudyListByBookId(item.book_id)
                        frameLayout?.selectBookId = item.book_id
                        val activity = context as? Activity
                        activity?.startAudioAct(
                            item.product_id,
                            item.product_type,
                            item.book_id,
                            "0",
                            "0",
                            "0",
                            item.lockin_id ?: "",
                            VipActivityConfig.instance.vipActivityIsStart,
                            false,
                            ""
                        )
                    } else {
                        //埋点
                        LocalRemark.remark("1", "key_catalogue_04")
                        val listeningCatalogActivity = context as? CatalogueActivity
                        listeningCatalogActivity?.startAdvanceFragment(
                            (context as? CatalogueActivity)?.supportFragmentManager
                                ?.findFragmentById(R.id.fl_catalogue).let {
                                    // Falls back to "1" when the fragment is missing or its
                                    // lockinId is null.
                                    return@let (it as? CatalogueFragment)?.lockinId ?: "1"
                                }
                        )
                    }
                }
            } else {
                //非vip的用户
                val activity =
                    getActivity()?.supportFragmentManager?.findFragmentById(R.id.fl_catalogue) as? CatalogueFragment
                // Non-VIP users never reach the book; if the fragment is missing, the tap is
                // dropped.
                activity?.apply {
                    toVipActivity()
                }
            }

        }
    }




    /**
     * Sets selected to true on every item whose book_id equals bookId and to false on all others,
     * then redraws. For example, with ids a, b, c and bookId b, only b ends up selected.
     */
    fun selectedByBookId(bookId: String) {
        listAdapter.data.forEach {
            it.selected = it.book_id == bookId
        }
        this.update()

    }


    fun update() {
        listAdapter.notifyDataSetChanged()
    }


    /**
     * add, addAll and clean only change listData and start no redraw; call update once the batch
     * is done.
     */
    fun add(bean: CatalogueBean.BookList) {
        listData.add(bean)
    }

    fun addAll(bean: List<CatalogueBean.BookList>) {
        listData.addAll(bean)
    }

    fun clean() {
        listData.clear()
    }
}
