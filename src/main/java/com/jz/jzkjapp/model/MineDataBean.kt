/*
 * Models the Mine page payload: study counts, wallet figures, the user's academies and an optional
 * VIP ad, mostly as display strings. Each MineAcademyBean exposes one selection flag under two
 * property names, check and isCheck, backed by a single field.
 */
package com.jz.jzkjapp.model

/**
 * “我的”页数据：学习统计、钱包、书院、活动入口与会员广告
 */
data class MineDataBean(
    val note_count: String = "",
    val listen_len: String = "",
    val certificate_count: String = "",
    val show_certificate_red_dot: Int = 0,
    val medal: Medal = Medal(),
    val ticket_count: String = "",
    val show_pocket_money: String = "",
    val total_money: String = "",
    val user_beans: String? = null,
    val my_academy: List<MineAcademyBean> = emptyList(),
    val guide_status: Int = 0,
    val guide_url: String = "",
    val exchange_center: String? = null,
    val vip_ad: VipAdBean? = null
) {
    /**
     * 勋章统计
     */
    data class Medal(
        val total_num: String = ""
    )

    /**
     * 用户所在的一个书院；product_type 6 为书院产品，study_type 3 为积分学习模式；
     * check（即 isCheck）为当前选中的书院：“我的”页写入，切换书院弹窗据此找到并改写选中项
     */
    data class MineAcademyBean(
        val product_id: String = "",
        val product_type: Int = 0,
        val school_name: String = "",
        val is_vip: Int = 0,
        val study_type: Int = 0,
        val award_id: Int = 0,
        val daka_content: String = "",
        val daka_type: Int = 0,
        val point: String = "",
        val score: String = "",
        val scholarship: String = "",
        val zhidou_count: String = "",
        val pop_up: Int = 0,
        val pop_info: AcademyIndexBean.PopInfo? = null,
        var check: Boolean = false
    ) {
        /** 与 check 是同一个选中标记（切换书院弹窗按它读写）；setter 的 JVM 名改为 setIsCheck，避免与 check 的 setter 同名 */
        var isCheck: Boolean
            get() = check
            /**
             * isCheck has no field of its own. Reading or writing it goes to check, so the Mine
             * page and the academy-switch dialog see the same selection. Its default setter would
             * be named setCheck and clash with check's setter, so it is renamed.
             */
            @JvmName("setIsCheck") set(value) {
                // Setting one academy's flag leaves the others unchanged; clearing the rest is up
                // to the caller.
                check = value
            }
    }
}
