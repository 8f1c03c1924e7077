/*
 * Binds search result groups: each row shows a group title and builds its own child adapter over
 * the group's keylist, tagged with the group's key. Clicking a child entry sends a
 * "JZ_SearchClick" analytics event and then opens the detail screen for that product. The
 * analytics fields come from setSearchSensorsHistory, so the owner should call it before the user
 * can click.
 */
package com.jz.jzkjapp.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.SearchHandleResultListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import org.json.JSONObject

class SearchResultListMainAdapter(data: MutableList<SearchHandleResultListBean>?) : JzQuickAdapter<SearchHandleResultListBean, BaseViewHolder>(R.layout.item_search_result_main,data) {

    override fun convert(helper: BaseViewHolder, item: SearchHandleResultListBean) {
        helper.setText(R.id.tv_search_result_main_title,item.title)
        val recycler =  helper.getView<RecyclerView>(R.id.rlv_item_childs)
        // A new child adapter is created on every bind, so a recycled row never keeps the previous
        // group's entries or listener.
        val searchResultListChildAdapter = SearchResultListChildAdapter(item.keylist)
        searchResultListChildAdapter.key = item.key
        recycler.adapter = searchResultListChildAdapter
        searchResultListChildAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = item.keylist[position]
            with(SensorsAnalyticsEvent){
                track("JZ_SearchClick", JSONObject().apply {
                    put("module_name",module_name)
                    put("button_name", button_name)
                    // The optional keys are written only when non-null, so the event omits them
                    // rather than sending null values.
                    keyword_name?.let {
                        put("keyword_name", keyword_name)
                    }
                    search_content?.let {
                        put("search_content", search_content)
                    }
                    put("product_type",bean.product_type.toString())
                    put("product_category",bean.module_name)
                    put("product_id",bean.product_id.toString())
                    put("product_name",bean.name)
                })
            }
            (context as Activity).startCommonDetailAct(bean.product_id, bean.product_type)
        }
    }

    /**
     * These default to empty strings and null; until setSearchSensorsHistory is called, events
     * carry empty names and no optional keys.
     */
    private var module_name = ""
    private var button_name = ""
    private var keyword_name:String? = null
    private var search_content:String? = null
    fun setSearchSensorsHistory(module_name:String,button_name:String,keyword_name:String?=null,search_content:String?=null){
        this.module_name = module_name
        this.button_name = button_name
        this.keyword_name = keyword_name
        this.search_content = search_content
    }


}
