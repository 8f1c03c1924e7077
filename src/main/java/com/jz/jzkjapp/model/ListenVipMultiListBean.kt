package com.jz.jzkjapp.model

/**
 * 听书会员页的多个书单模块：正在读 reading、新书 newbook、书单 topic、共读计划 plan、大咖 kol；
 * 某模块为空时隐藏该模块。
 */
data class ListenVipMultiListBean(
    val reading: List<BookListBean> = emptyList(),
    val newbook: List<BookListBean> = emptyList(),
    val topic: List<CommonBookBean> = emptyList(),
    val plan: List<PartnerPlanListBean> = emptyList(),
    val kol: List<KolBean> = emptyList()
) {
    /**
     * 大咖；点击以 id 打开大咖详情
     */
    data class KolBean(
        val id: String = "",
        val avatar: String = "",
        val name: String = "",
        val desc: String = ""
    )
}
