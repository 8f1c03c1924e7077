/*
 * Holds one row of the home training list, carrying banner, module or camp data, and its type
 * tells the multi-item adapter which row kind it is through itemType.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeTrainingAdapterBean(
    val banner_list: List<BannerInfoBean.Banner> = emptyList(),
    val module: List<TagListBean> = emptyList(),
    val camp: List<HomeTrainingBean.Camp> = emptyList(),
    val module_page_type: Int = default,
    var type: Int = default // 这个item是第几个类型
) : MultiItemEntity {

    /**
     * Reads the mutable type, so reassigning type later changes the itemType the adapter sees.
     */
    override val itemType: Int
        get() = type

    companion object {
        /**
         * Zero matches none of the ITEM_ constants below.
         */
        const val default = 0
        const val ITEM_HOME_TRAINING_BANNER = 1    // 主页运动banner
        const val ITEM_HOME_TRAINING_KINGKONG = 2
        const val ITEM_HOME_TRAINING = 3   //主页运动营地列表数据
        const val ITEM_HOME_TRAINING_NOTES = 4   //笔记
    }
}
