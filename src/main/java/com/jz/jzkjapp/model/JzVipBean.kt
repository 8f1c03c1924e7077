package com.jz.jzkjapp.model

/**
 * 简知 VIP 频道页数据：会员状态与各个模块
 */
data class JzVipBean(
    val is_vip: Int = 0,
    val vip_type: Int = 0,
    val vip_status: Int = 0,
    val expire_date: String = "",
    val save_money: String = "",
    val vip_status_tips: String = "",
    val module: MutableList<Module>? = null,
    val banner_capsule: VipAdBean? = null,
    val kol_read: KolRead? = null,
    val free_course: FreeCourse? = null,
    val rank: Rank? = null,
    val new_book: NewBook? = null,
    val welfare_list: WelfareList? = null,
    val editor_product: EditProduct? = null,
    val category_list: CategoryList? = null,
    val tickets_popup: TicketsPopup? = null
) {
    /**
     * 金刚区的一个权益入口；type 为权益类型，qrcode/is_servey/mini_* 决定点击后的去向
     */
    data class Module(
        val icon: String = "",
        val name: String = "",
        val subtitle: String = "",
        val type: String = "",
        val qrcode: String = "",
        val is_servey: String? = "",
        val mini_origin_id: String? = "",
        val mini_path: String? = "",
        val recommend_id: String? = "",
        val recommend_type: String? = ""
    )

    /**
     * 大咖精读
     */
    data class KolRead(
        val title: String = "",
        val subtitle: String = "",
        val list: List<Kol> = emptyList()
    ) {
        /**
         * 一位大咖及其精读的书
         */
        data class Kol(
            val id: String = "",
            val name: String = "",
            val desc: String = "",
            val avatar: String = "",
            val book_list: List<CommonBookBean> = emptyList()
        )
    }

    /**
     * 好课免费领
     */
    data class FreeCourse(
        val title: String = "",
        val subtitle: String = "",
        val list: List<CommonBookBean> = emptyList()
    )

    /**
     * VIP 周榜
     */
    data class Rank(
        val update_date: String = "",
        val list: List<Product> = emptyList()
    ) {
        /**
         * 一个榜单；type 用于打开完整榜单
         */
        data class Product(
            val title: String = "",
            val type: Int = 0,
            val rank_list: List<CommonBookBean> = emptyList()
        )
    }

    /**
     * 最近上新好书
     */
    data class NewBook(
        val title: String = "",
        val list: List<CommonBookBean>? = null
    )

    /**
     * VIP 福利社
     */
    data class WelfareList(
        val title: String = "",
        val list: List<WelfareListInner> = emptyList()
    ) {
        /**
         * 一项福利，点击方式同金刚区
         */
        data class WelfareListInner(
            val img: String = "",
            val type: String = "",
            val qrcode: String = "",
            val is_servey: String? = "",
            val mini_origin_id: String? = "",
            val mini_path: String? = "",
            val recommend_id: String? = "",
            val recommend_type: String? = ""
        )
    }

    /**
     * 主编严选书单（list 为一个书单）
     */
    data class EditProduct(
        val title: String = "",
        val list: CommonBookBean? = null
    )

    /**
     * 更多内容分类，list 按页分组
     */
    data class CategoryList(
        val title: String = "",
        val list: List<List<CategoryListInner>> = emptyList()
    ) {
        /**
         * 一个分类
         */
        data class CategoryListInner(
            val id: String = "",
            val name: String = ""
        )
    }

    /**
     * 今日推荐
     */
    data class RecommendToday(
        val title: String = "",
        val subtitle: String = "",
        val list: List<CommonBookBean>? = null
    )

    /**
     * 每月免费领的广告图
     */
    data class BannerFree(
        val cover: String = ""
    )

    /**
     * 每月免费领的课程
     */
    data class CourseFree(
        val list: List<CommonBookBean>? = null
    )

    /**
     * 领券弹窗
     */
    data class TicketsPopup(
        val text: String? = null
    )
}
