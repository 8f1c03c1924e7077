/*
 * A vertical, non-scrolling book list that reacts to taps on whole rows. For VIP users, a readable
 * book is marked selected, reported through bookSelectedCallBack and opened on the audio screen. A
 * readable row with an empty book_id logs an event and opens the advance fragment with the
 * catalogue fragment's lockinId. Non-VIP taps go to the VIP page. The host fills the list with
 * add/addAll/clean and must then call update.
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

class CatalogueStudyListView : RecyclerView {


    /**
     * Called with the tapped book_id after the local selection changes and before the audio screen
     * opens, so the host can keep other views in line; when it is null, only this list updates.
     */
    var bookSelectedCallBack:((bookId:String)->Unit)? = null

    lateinit var listAdapter: CatalogueStudyChildListAdapter

    private val listData = ArrayList<CatalogueBean.BookList>()
    val list: List<CatalogueBean.BookList>
        get() = listData

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    /**
     * Called by both constructors, which sets up the layout manager and adapter before any data is
     * added.
     */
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
        // Listens on the whole row, not on a child view, and indexes list with the adapter
        // position.
        listAdapter.setOnItemClickListener { _, _, position ->
            if(LocalBeanInfo.getUserMainInfo()?.user_info?.is_vip==1) {
                //如果是vip的用户
                val item = list[position]
                // Rows with readable 0 ignore VIP taps.
                if (item.readable != 0) {
                    if (item.book_id.isNotEmpty()) {
                        selectedByBookId(item.book_id)
                        bookSelectedCallBack?.invoke(item.book_id)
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
                                    // Uses "1" if there is no CatalogueFragment in fl_catalogue or
                                    // its lockinId is null.
                                    return@let (it as? CatalogueFragment)?.lockinId ?: "1"
                                }
                        )
                    }
                }
            }else{
                //非vip的用户
                val activity =
                    getActivity()?.supportFragmentManager?.findFragmentById(R.id.fl_catalogue) as? CatalogueFragment
                // The tap goes nowhere if the fragment is absent.
                activity?.apply {
                    toVipActivity()
                }
            }
        }
    }




    /**
     * Every item whose book_id matches becomes selected and every other item is cleared; for
     * example, [x, y] with y leaves only y true. Then the whole list is redrawn.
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
     * Changes the data without a redraw; follow with update.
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
