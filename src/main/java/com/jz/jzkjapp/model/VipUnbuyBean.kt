package com.jz.jzkjapp.model

/**
 * 会员权益介绍页（未购买时）：module_list 为各权益模块，vip_info 为底部开通按钮对应的会员商品。
 */
data class VipUnbuyBean(
    val module_list: List<Module>? = null,
    val vip_info: VipInfo? = null
) {
    /**
     * 一个权益模块；type 1 为图文介绍（detail 为 H5 内容），2 为免费听书单（module_data）；id 与页面入参 intent_type 对应
     */
    data class Module(
        val id: String = "",
        val type: Int = 0,
        val name: String = "",
        val subtitle: String = "",
        val icon: String = "",
        val bg_img: String = "",
        val detail: String? = "",
        val module_data: List<ModuleData>? = null
    ) {
        /**
         * 免费听书单中的一组书
         */
        data class ModuleData(
            val name: String? = "",
            val product_data: List<CommonBookBean>? = null
        )
    }

    /**
     * 开通按钮对应的会员商品与按钮文案
     */
    data class VipInfo(
        val btn_text: String? = "",
        val product_id: String? = "",
        val product_type: String? = "",
        val price: String? = ""
    )
}
