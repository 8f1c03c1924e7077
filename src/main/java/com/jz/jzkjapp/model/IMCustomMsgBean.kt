package com.jz.jzkjapp.model

/**
 * 直播间 IM 自定义消息体（JSON 放在自定义消息的 data 中）。
 * type 决定消息含义：1 文字、2 图片、15 优惠券、16 商品、49 私信，其余为系统消息
 * （禁言、点赞、连麦、抽奖、问卷、举手、置顶等）；is_ctrl 非 0 时为控制消息。
 */
data class IMCustomMsgBean(
    var type: Int = 0,
    var content: String? = null,
    var imgUrl: String? = null,
    val broadcast_id: String? = null,
    val time: String? = null,
    val is_ctrl: Int? = null,
    val create_time: String = "",
    val random: String? = null,
    val msg_seq: Int? = null,
    val top_mode: Int? = null,
    val im_user_id: String? = null,
    val like_num: Int = 0,
    val play_count: Int = 0,
    val join_anchor_type: Int = 0,
    val open_type: Int = 0,
    val lottery_type: Int = 0,
    val raise_hand_type: Int = 0,
    val questionnaire_id: Int? = null,
    val question_id: Int? = null,
    var question: LiveQuestionnaireBean? = null,
    val teacher_name: String? = null,
    val teacher_avatar: String? = null,
    val layout_info: LayoutInfoBean = LayoutInfoBean(),
    val product: Product = Product(),
    val ticket: Ticket = Ticket(),
    val buy_info: BuyInfo? = null,
    val ticket_info: TicketInfo? = null,
    val buy_record: BuyRecord? = null,
    val user_info: UserInfo? = null,
    val data: Data = Data()
) {
    /**
     * 直播画面布局：template 布局模板，small_position 小画面位置，is_guest 是否嘉宾
     */
    data class LayoutInfoBean(
        var template: Int = 0,
        var small_position: Int = 0,
        var is_guest: Int = 0
    )

    /**
     * 推荐商品；id 对应直播间商品列表中的 id，read_count 为购买人数
     */
    data class Product(
        var id: Int = 0,
        val cover: String? = null,
        val price: String? = null,
        val app_product_id: Int = 0,
        val app_product_type: Int = 0,
        val broadcast_product_type: Int = 0,
        val show_page: Int = 0,
        var read_count: Int = 0
    )

    /**
     * 推送的优惠券；push_mode 决定弹窗还是卡片，price_limit 为使用门槛，value 为面额
     */
    data class Ticket(
        val id: Int = 0,
        val name: String? = null,
        val value: String = "",
        val price_limit: String = "",
        val is_show_name: Int = 0,
        val push_mode: Int = 0,
        var read_count: Int = 0,
        /** 券可用的直播间商品 id，点券后据此打开该商品的购买弹窗 */
        val goods_id: String = ""
    )

    /**
     * 商品购买人数更新
     */
    data class BuyInfo(
        val app_product_id: Int = 0,
        val nums: Int = 0
    )

    /**
     * 优惠券领取人数更新
     */
    data class TicketInfo(
        val ticket_id: Int = 0,
        val nums: Int = 0
    )

    /**
     * 购买记录
     */
    data class BuyRecord(
        val avatar: String? = null,
        val nickname: String? = null,
        val product_name: String? = null
    )

    /**
     * 触发事件的用户
     */
    data class UserInfo(
        val avatar: String? = null,
        val user_name: String? = null
    )

    /**
     * 系统消息的附加数据（连麦、举手、抽奖、邀请中奖等）
     */
    data class Data(
        val broadcast_id: String? = null,
        val type: Int = 0,
        val im_user_id: String? = null,
        val user_id: String? = null,
        val user_name: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val message: String? = null,
        val lottery_id: String? = null,
        val lottery_title: String? = null,
        val task: String? = null,
        val card: String? = null,
        val prize_name: String? = null,
        val prize_img: String? = null,
        val prize_way: Int = 0,
        val helper: String? = null,
        val list: List<Winner>? = null
    )

    /**
     * 中奖名单中的一人
     */
    data class Winner(
        val avatar: String? = null,
        val user_name: String? = null,
        val prize_name: String? = null
    )
}
