/*
 * Holds a hot-selling product list whose fields arrive as strings; each Product implements
 * MultiItemEntity, so a multi-item adapter can choose a layout from itemType.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 热销列表
 */

data class HotWeekProductListBean(
    val list: List<Product>
) {
    data class Product(
        val countdown: Int,
        val desc: String,
        val end_time: String,
        val ext_desc: String,
        val is_buy: String,
        val is_select_price: String,
        val m_link: String,
        val name: String,
        val price: String,
        val product_id: String,
        val product_type: String,
        val read_count: String,
        val select_price: String,
        val sign_desc: String?,
        val thumb: String,
        val v3_link: String,

        val recommend_type:String,
        val recommend_id:String
    ):MultiItemEntity{

        /**
         * Derives the view type from the string product_type: "4" gives 4, "1" gives 1, and any
         * other value, such as "2" or "", gives -1.
         */
        override val itemType: Int
            get() = when(product_type){
                "4"->4
                "1"->1
                else ->-1
            }
    }
}
