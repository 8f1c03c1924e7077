package com.jz.jzkjapp.model

/**
 * 精品课频道页：分类入口 module（及其样式 module_page_type）、主编精选、新课来袭、口碑榜和每周推荐。
 */
data class CourseTopicIndexBean(
    val module: List<TagListBean> = emptyList(),
    val module_page_type: Int = 0,
    val editor_recommend: List<EditorRecommend> = emptyList(),
    val new_course: NewHomeIndexBean.RecentlyCourse? = null,
    val ranklist: HotIndexBean? = null,
    val weekly_recommend: List<WeeklyRecommend> = emptyList()
) {
    /** 主编精选的一门课：wishes 非空时代替简介显示。 */
    data class EditorRecommend(
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val module_name: String? = null,
        val name: String? = null,
        val cover: String? = null,
        val teacher_name: String? = null,
        val read_count: String = "",
        val desc: String? = null,
        val wishes: String? = null
    )

    /**
     * 每周推荐的一组：标题、头图推荐课 banner_product 和课程列表（审核模式下页面会替换为过滤后的列表）。
     */
    data class WeeklyRecommend(
        val title: String? = null,
        val banner_product: BannerProduct? = null,
        var list: MutableList<HomeRecommendInfoBean.RecommendCourse.ListBean> = mutableListOf()
    )

    /** 每周推荐的头图课程。 */
    data class BannerProduct(
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val module_name: String? = null,
        val name: String? = null,
        val cover: String? = null
    )
}
