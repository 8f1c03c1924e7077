/*
 * Loads the weekly hot ranking: moduleList fetches the ranking tabs with their categories, and
 * productList fetches one page of products for a category. productList takes its ranking id and
 * product type from the tabs that moduleList last loaded, so moduleList must succeed first. Click
 * events go to analytics with a fixed page name.
 */
package com.jz.jzkjapp.ui.hotlist.week

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsConstants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.HotWeekListCateBean
import org.json.JSONObject

/**
 * 本周简知热榜：榜单 tab 及其分类、分类下的产品（分页），以及页面点击的神策事件。
 * 产品请求所需的榜单 id、产品类型取自最近一次加载的 tab。
 */
class HotWeekListPresenter(private val mView: HotWeekListView) : BasePresenter() {

    /**
     * Replaced on each moduleList success. A null list from the server becomes empty.
     */
    private var tabs: List<HotWeekListCateBean.CategoryList> = emptyList()

    fun moduleList() {
        load(Http.httpNewContentService.rankMenuV2(HashMap()), {
            tabs = it.list ?: emptyList()
            mView.onLeftModuleSuccess(it)
        }, {
            mView.errorToast(it.msg)
        })
    }

    /** 第 [tabPosition] 个榜单中分类 [module_id] 的第 [page] 页产品。 */
    fun productList(tabPosition: Int, module_id: String, page: Int) {
        // Does nothing when the position is out of range, which includes every call made before
        // moduleList succeeds.
        val tab = tabs.getOrNull(tabPosition) ?: return
        val map = HashMap<String, Any>()
        // The tab's id and product_type must be numeric strings, because toLong and toInt throw on
        // anything else. The page size comes from Constants.PAGE_SIZE.
        map["id"] = tab.id.toLong()
        map["product_type"] = tab.product_type.toInt()
        map["module_id"] = module_id
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        load(Http.httpNewContentService.ranklistV2(map), {
            mView.onProductListSuccess(it)
        }, {
            mView.errorToast(it.msg)
        })
    }

    /** 神策 JZ_RankPageClick：点了按钮 / tab / 分类（[button_name]）或某个产品。 */
    fun statisticClick(
        button_name: String? = null,
        product_id: String? = null,
        name: String? = null,
        product_type: String? = null
    ) {
        val json = JSONObject()
        json.put("page_name", PAGE_NAME)
        // A null button_name records a product click under the fixed label. Product fields are
        // added only when they are non-null.
        json.put("button_name", button_name ?: "产品")
        if (product_id != null) json.put("product_id", product_id)
        if (name != null) json.put("product_name", name)
        if (product_type != null) json.put("product_type", product_type)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_RankPageClick, json)
    }

    companion object {
        private const val PAGE_NAME = "本周简知热榜"
    }
}
