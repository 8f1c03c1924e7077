package com.jz.jzkjapp.model

/**
 * 书院首页数据：学习状态、本周书籍与章节、班级二维码、顶部广告、引导音频，以及分红活动的信息。
 * study_status：0 未开学 1 学习中 2/3 已结业；report_status：新生报到进行到的步骤（1..3）；
 * finish_status：0 未开学 1 今日未打卡 2 今日已打卡。
 */
data class AcademyIndexBean(
    val jz_app_name: String = "",
    val product_id: String = "",
    val product_type: Int = 0,
    val study_mode: Int = 0,
    val study_status: Int = 0,
    val report_status: Int = 0,
    val finish_status: Int = 0,
    val is_showclass: Int = 0,
    val class_name: String = "",
    val class_qrCode: String = "",
    val qr_banqun: String = "",
    val top_class_img: String = "",
    val clock_guide: String = "",
    val rector_headimg: String = "",
    val welcome_text: String = "",
    val time_content: String = "",
    val headimgurl: String = "",
    val nickname: String = "",
    val course_days: Int = 0,
    val finish_days: Int = 0,
    val score: Int = 0,
    val study_point: String = "",
    val studyPart: Int = 0,
    val totalPart: Int = 0,
    val card: Card = Card(),
    val top_audio: TopAudio = TopAudio(),
    val top_ad: TopAd = TopAd(),
    val book: AcademyStudyPlanBookBean = AcademyStudyPlanBookBean(),
    val chapter: List<AcademyStudyPlanChapterBean> = emptyList(),
    val pop_up: Int = 0,
    val pop_info: PopInfo? = null,
    val bonus_rule: String = "",
    val bonus_amount: String = "",
    val next_bonus_amount: String = "",
    val bonus_ratio: String = "",
    val bonus_count_down: Int = 0,
    val bonus_lottery_popup: Int = 0,
    val bonus_stage_popup: BonusStagePopup? = null,
    val bonus_rank: BonusRank? = null
) {
    /** 院长名片。 */
    data class Card(val nickname: String = "")

    /** 入学引导音频，duration 以秒计。 */
    data class TopAudio(
        val url: String = "",
        val duration: Int = 0
    )

    /**
     * 顶部广告。navigate_type：4 产品详情（product_type 为 0 时是会员）5 网页 -1 二维码弹窗（url 为图片）。
     */
    data class TopAd(
        val id: String = "",
        val img: String = "",
        val navigate_type: Int = 0,
        val product_id: Int = 0,
        val product_type: Int = 0,
        val url: String = ""
    )

    /**
     * 提醒弹窗：type 为 "remind_cara"（剩 residue_day 天可补卡）或 "pocketmoney_notice"（已发放 money 元奖学金）。
     */
    data class PopInfo(
        val type: String = "",
        val residue_day: Int = 0,
        val money: String = ""
    )

    /** 分红奖池阶段提示。 */
    data class BonusStagePopup(val text: String? = null)

    /**
     * 分红排行横幅：我的排名、积分和预计分红；study_status 同书院学习状态。
     */
    data class BonusRank(
        val rank: String = "",
        val score: String = "",
        val bonus_amount: String = "",
        val study_status: Int = 0
    )
}
