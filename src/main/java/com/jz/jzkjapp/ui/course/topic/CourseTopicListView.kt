/*
 * Header list for the course topic tab. initData fills the inherited pageList with empty rows
 * keyed by item type, and the two setData overloads find those rows, attach incoming data and
 * notify the adapter for each changed position. Rows 100 to 104 and 12 are added only when the
 * host is a BaseActivity whose isXiaomiShenhe() returns false; row 105 is always added. Data meant
 * for a missing row is dropped, because firstOrNull finds nothing.
 */
package com.jz.jzkjapp.ui.course.topic

import android.content.Context
import android.util.AttributeSet

import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.ui.main.newhome.NewHomeListView

class CourseTopicListView : NewHomeListView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initView() {
        super.initView()
        mHomePageAdapter?.setOnItemChildClickListener { _, _, _ ->

        }
    }

    override fun initData() {
        // A host that is not a BaseActivity gives null here, which is not equal to false, so these
        // rows are left out as well.
        if (context?.getActivity().let { it as? BaseActivity<*> }?.isXiaomiShenhe() == false) {
            pageList.add(HomePageListBean(100))
            pageList.add(HomePageListBean(101))
            pageList.add(HomePageListBean(102))
            pageList.add(HomePageListBean(103))
            pageList.add(HomePageListBean(104))
        }
        // Row 105 is added unconditionally, so the weekly data always has a slot.
        pageList.add(HomePageListBean(105))
        if (context?.getActivity().let { it as? BaseActivity<*> }?.isXiaomiShenhe() == false) {
            pageList.add(HomePageListBean(12))
        }
    }

    override fun setData(bean: BannerInfoBean) {
        pageList.firstOrNull { it.itemType == 100 }?.let {
            it.listBean = bean.banner
            // The position is looked up each time, because the set of rows varies with the host
            // check.
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(it))
        }
    }

    /**
     * Each block finds its row by type and fills listBean, bean or both (101 gets both), then
     * notifies only that position.
     */
    fun setData(bean: CourseTopicIndexBean) {
        pageList.firstOrNull { it.itemType == 101 }?.let {
            it.listBean = bean.module
            it.bean = bean.module_page_type
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(it))
        }
        // 编辑推荐
        pageList.firstOrNull { it.itemType == 102 }?.let {
            it.listBean = bean.editor_recommend
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(it))
        }
        // 新课来袭
        pageList.firstOrNull { it.itemType == 103 }?.let {
            it.bean = bean.new_course
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(it))
        }
        // 口碑榜
        pageList.firstOrNull { it.itemType == 104 }?.let {
            it.bean = bean.ranklist
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(it))
        }
        // 每周推荐
        pageList.firstOrNull { it.itemType == 105 }?.let { item ->
            val data = bean.weekly_recommend
            // This copies only the outer list; the module objects are still the ones in
            // bean.weekly_recommend.
            val list = data.toMutableList()
            // 过审
            if (context?.getActivity().let { it as? BaseActivity<*> }?.isXiaomiShenhe() == true) {
                list.forEach { moduleBean ->
                    val productList = moduleBean.list.toMutableList()
                    // The module's list is replaced with a copy before removing items, so the
                    // original product list is left intact, but the shared module object now
                    // points at the filtered copy.
                    moduleBean.list = productList
                    val productIter = productList.iterator()
                    while (productIter.hasNext()) {
                        val productInfoListBean = productIter.next()
                        // Keeps a product only if its product_id is one of the six listed. For
                        // example, a module holding ids 611 and 500 ends up with only 611.
                        if (611 != productInfoListBean.product_id && 1092 != productInfoListBean.product_id && 799 != productInfoListBean.product_id
                            && 1364 != productInfoListBean.product_id && 1722 != productInfoListBean.product_id && 1619 != productInfoListBean.product_id
                        ) {
                            productIter.remove()
                        }
                    }
                }
            }
            // Assigned whether or not filtering ran.
            item.listBean = list
            mHomePageAdapter?.notifyItemChanged(pageList.indexOf(item))
        }
    }

}
