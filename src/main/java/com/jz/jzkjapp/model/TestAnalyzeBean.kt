package com.jz.jzkjapp.model

/**
 * 测验结果解析：explain 为各题解析，score 为得分（"0" / "无" 表示无分数），must_comment 为 0 时不计分，
 * grade_type 为 2 时成绩单不显示分数标签；
 * nickname / avatarurl / read_count / poster / qrcode 用于生成成绩单分享海报。
 */
data class TestAnalyzeBean(
    val explain: List<TestListBean.ListBean> = emptyList(),
    val camp_name: String? = "",
    val task_name: String? = "",
    val score: String? = "",
    val must_comment: Int = 0,
    val grade_type: Int = 0,
    val nickname: String? = "",
    val avatarurl: String? = "",
    val read_count: String? = "",
    val poster: String? = "",
    val qrcode: String? = ""
)
