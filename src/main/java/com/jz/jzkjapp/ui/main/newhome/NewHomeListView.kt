/*
 * Acts as the home page's vertical RecyclerView, holding a fixed list of HomePageListBean slots
 * with one slot per item type, built once during construction and drawn by NewHomePageAdapter.
 * Each setData overload finds the first slot with a matching itemType, stores the incoming data in
 * that slot's bean or listBean, and asks the adapter to redraw that position. Clicks reported by
 * the adapter are passed on, together with the clicked slot, to the callbacks set through
 * setOnItemClick and setOnChildItemClick. Some slots are added only outside release mode, so item
 * positions depend on LocalRemark.isReleaseMode.
 */
package com.jz.jzkjapp.ui.main.newhome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.adapter.home.NewHomePageAdapter

open class NewHomeListView : RecyclerView {

    protected var mHomePageAdapter: NewHomePageAdapter? = null
    private var mItemClickListener: ((View, HomePageListBean) -> Unit)? = null
    private var mChildItemClickListener: ((View, HomePageListBean, Int) -> Unit)? = null
    /**
     * Copied into the adapter only when initView runs from the constructor, so assigning it later
     * does not reach the adapter.
     */
    var mTypeForm=1
    /**
     * Handed to NewHomePageAdapter at construction; the setData methods only change fields of
     * existing slots, so the order set by initData never changes.
     */
    protected val pageList: MutableList<HomePageListBean> = mutableListOf()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Runs from both constructors, so an override executes before any initializer of a subclass.
     */
    protected open fun initView() {
        clipChildren = false
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        val lm = LinearLayoutManager(context)
        lm.orientation = RecyclerView.VERTICAL
        layoutManager = lm
        // Must run before the adapter is built, so the adapter starts with every slot.
        initData()
        mHomePageAdapter = NewHomePageAdapter(context, pageList)
        mHomePageAdapter!!.mTypeFromTab=mTypeForm
        mHomePageAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = mHomePageAdapter
        // With no item animator, notifyItemChanged redraws a slot without a change animation.
        itemAnimator = null
        // The adapter position is used directly as an index into pageList.
        mHomePageAdapter?.setOnItemChildClickListener { _, view, position ->
            mItemClickListener?.invoke(view, pageList[position])
        }
        // A click with a null view or bean is dropped without reaching the callback.
        mHomePageAdapter?.setOnChildItemClickListener { view, bean, position ->
            if (view != null && bean != null) mChildItemClickListener?.invoke(view, bean, position)
        }
    }

    // Item types are the view types of NewHomePageAdapter
    protected open fun initData() {
        // Insertion order is on-screen order, for example type 17 sits at index 4 normally but at
        // index 3 in release mode, where types 13 and 15 are skipped. Types 3 and 16 are not
        // added, so their setData overloads change nothing unless an overriding initData adds
        // them.
        pageList.add(HomePageListBean(0))
        pageList.add(HomePageListBean(1))
        pageList.add(HomePageListBean(14))
        if (!LocalRemark.isReleaseMode(context))
            pageList.add(HomePageListBean(13))
        pageList.add(HomePageListBean(17))
        if (!LocalRemark.isReleaseMode(context))
            pageList.add(HomePageListBean(15))
        pageList.add(HomePageListBean(18))
        pageList.add(HomePageListBean(6))
        pageList.add(HomePageListBean(7))
        pageList.add(HomePageListBean(8))
        pageList.add(HomePageListBean(9))
        pageList.add(HomePageListBean(10))
        pageList.add(HomePageListBean(11))
    }

    //首页banner
    open fun setData(bean: BannerInfoBean) {
        // If no slot has this type, the call does nothing; only the first matching slot is
        // updated.
        val first = pageList.firstOrNull { it.itemType == 0 }
        if (first != null) {
            first.listBean = bean.banner
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }

    //首页banner下面导航
    fun setData(bean: NewHomeIndexBean) {
        var first = pageList.firstOrNull { it.itemType == 1 }
        if (first != null) {
            // toMutableList makes a new list, so removing an entry leaves bean.module unchanged.
            val list = bean.module?.toMutableList()
            // Because index is overwritten on each match, only one entry is removed; with matches
            // at 2 and 5, entry 5 goes and entry 2 stays.
            var index = -1
            // In release mode the last module linking to type 3 / id 6 is hidden
            if (list != null && LocalRemark.isReleaseMode(context)) {
                list.forEachIndexed { i, item ->
                    if (item.link_type == 3 && item.link_id == 6) index = i
                }
            }
            if (index >= 0 && list != null) {
                list.removeAt(index)
            }
            first.listBean = list
            first.bean = bean.module_page_type
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 6 }
        if (first != null) {
            first.bean = bean.recently_course
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 9 }
        if (first != null) {
            first.bean = bean.recently_book
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 18 }
        if (first != null) {
            first.listBean = bean.ranklist?.list
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 14 }
        if (first != null) {
            // When radiostation_today is null, the slot keeps its earlier bean but is still
            // redrawn; teacher_garden is kept only outside release mode.
            if(bean.radiostation_today!=null){
                first.bean = NewHomeIndexBean(
                    radiostation_today = bean.radiostation_today,
                    teacher_garden = if (!LocalRemark.isReleaseMode(context)) bean.teacher_garden else null
                )
            }
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        // This is the position-and-payload overload, so position 0 is marked changed with
        // pageList.size as its payload.
        mHomePageAdapter?.notifyItemChanged(0, pageList.size)
    }

    // 近期学习
    fun setData(list: List<PurchasedListBean>) {
        val first = pageList.firstOrNull { it.itemType == 3 }
        if (first != null) {
            first.listBean = list
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }



    //推荐数据
    fun setData(bean: HomeRecommendInfoBean) {
        // Each field is assigned as it comes, so a null field replaces earlier data for that slot
        // with null.
        var first = pageList.firstOrNull { it.itemType == 7 }
        if (first != null) {
            first.listBean = bean.recommend_course
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 8 }
        if (first != null) {
            first.bean = bean.recommend_camp
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 10 }
        if (first != null) {
            first.listBean = bean.recommend_topic
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
        first = pageList.firstOrNull { it.itemType == 11 }
        if (first != null) {
            first.listBean = bean.recommend_ebook
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }

    //刷新活动
    fun setData(bean: HomeRecommendActivityBean) {
        // Types 13 and 15 are added only outside release mode, so in release mode this method
        // updates nothing.
        var first = pageList.firstOrNull { it.itemType == 13 }
        if (first != null) {
            first.bean = bean.new_user
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }

        first = pageList.firstOrNull { it.itemType == 15 }
        if (first != null) {
            first.bean = bean.sec_kill
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }

    //刷新学习模块
    fun setData(t: HomeStudyModuleBean) {
        var first = pageList.firstOrNull { it.itemType == 17 }
        if (first != null) {
            first.bean = t
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }

    /**
     * Replaces any earlier listener; only one item click callback is kept.
     */
    fun setOnItemClick(listener: (View, HomePageListBean) -> Unit) {
        this.mItemClickListener = listener
    }

    /**
     * Replaces any earlier listener; the Int is the position reported by the adapter's child
     * click.
     */
    fun setOnChildItemClick(listener: (View, HomePageListBean, Int) -> Unit) {
        this.mChildItemClickListener = listener
    }

    /**
     * 刷新学计划
     */
    fun setData(bean: StudyPlanIndexBean?) {
        val first = pageList.firstOrNull { it.itemType == 16 }
        if (first != null) {
            // A null bean or null list is stored as an empty list, which clears the slot's earlier
            // data.
            first.listBean = bean?.list ?: listOf()
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(first))
        }
    }
}
