package com.jz.jzkjapp.model

/**
 * 首页活动：新人活动与天天好课秒杀
 */
data class HomeRecommendActivityBean(
    val new_user: NewUserBean? = null,
    val sec_kill: SecKillBean? = null
) {
    /**
     * 新人活动入口；user_status 0 未登录，1 可领取，2 已参与；image_type 1 金黄版，其余红色版
     */
    data class NewUserBean(
        val image: String = "",
        val image_type: Int = 0,
        val user_status: Int = 0,
        val h5_link: String = ""
    )

    /**
     * 秒杀活动：count_down 为剩余秒数，倒计时时在本地递减
     */
    data class SecKillBean(
        val activity_id: String = "",
        var count_down: Long = 0,
        val seckill_goods: List<SecKillGoodsBean> = emptyList()
    )

    /**
     * 一件秒杀商品；is_buy 0 未购买，1 已购买
     */
    data class SecKillGoodsBean(
        val img: String? = "",
        val is_buy: Int = 0,
        val product_id: String = "",
        val product_type: String = "",
        val product_name: String? = "",
        val recommend_id: String = "",
        val recommend_type: String = "",
        val seckill_price: String? = "",
        val progress_info: ProgressInfo? = null
    )

    /**
     * 秒杀进度，progress 为百分比（100.0 表示抢光）
     */
    data class ProgressInfo(
        val progress: Double = 0.0
    )
}
