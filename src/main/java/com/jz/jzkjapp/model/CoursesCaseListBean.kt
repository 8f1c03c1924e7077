package com.jz.jzkjapp.model

/**
 * 课程案例库：按案例库（标签页）→ 分类 → 案例分三级。
 */
data class CoursesCaseListBean(
    val list: MutableList<ListBean> = mutableListOf()
) {
    /** 一个案例库。 */
    data class ListBean(
        val library_name: String? = null,
        val case_category: List<CaseCategory>? = null
    ) {
        /** 案例库下的一个分类。 */
        data class CaseCategory(
            val category_name: String? = null,
            val case_list: List<Case>? = null
        ) {
            /** 一个案例：标题、摘要（HTML）、封面；is_lock 为 1 时未解锁。 */
            data class Case(
                val id: String? = null,
                val product_id: String? = null,
                val title: String = "",
                val content: String = "",
                val icon: String? = null,
                val is_lock: Int = 0
            )
        }
    }
}
