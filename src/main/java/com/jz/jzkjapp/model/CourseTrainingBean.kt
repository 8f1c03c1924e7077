package com.jz.jzkjapp.model

/**
 * 训练营频道页：按分类分组的训练营。
 */
data class CourseTrainingBean(
    val list: List<Module> = emptyList()
) {
    /** 一个分类：标题和其中的训练营（第一个大图展示，其余为列表）。 */
    data class Module(
        val title: String = "",
        val list: List<Product> = emptyList()
    ) {
        /**
         * 一个训练营：封面（thumb_cover 为大图）、名称、简介、报名人数与头像、期数说明和价格；
         * grade 为难度等级（决定角标），module_id 用于“查看全部”。
         */
        data class Product(
            val product_id: String = "",
            val product_type: String = "",
            val recommend_id: String? = null,
            val recommend_type: String? = null,
            val module_id: Int = 0,
            val name: String = "",
            val desc: String = "",
            val thumb: String = "",
            val thumb_cover: String = "",
            val grade: Int = 0,
            val read_count: String = "",
            val ext_desc: String = "",
            val price: String = "",
            val avatar: List<Avatar> = emptyList()
        )

        /** 已报名用户的头像。 */
        data class Avatar(
            val avatarurl: String = ""
        )
    }
}
