/*
 * Describes training-camp home data and turns it into the single row the training list shows.
 * transform filters each camp's three level lists, rebuilds books from the non-empty ones in a
 * fixed order, and wraps all camps into one HomeTrainingAdapterBean. books is only filled after
 * transform has run.
 */
package com.jz.jzkjapp.model

/**
 * 训练营首页数据：books 为训练营列表
 */
data class HomeTrainingBean(
    val books: List<Camp> = emptyList()
) {
    /**
     * 一个训练营：入门、进阶、高阶三级课程；books 由 [transform] 按级别整理，服务端不下发
     */
    data class Camp(
        val banner: String = "",
        val name: String = "",
        val desc: String = "",
        val teacher_list: List<Teacher> = emptyList(),
        val base_camp: List<BaseCamp> = emptyList(),
        val advance_camp: List<BaseCamp> = emptyList(),
        val master_camp: List<BaseCamp> = emptyList(),
        var books: MutableList<Books> = mutableListOf()
    ) {
        /**
         * 一门训练营课程；is_buy 为 "1" 表示已报名
         */
        data class BaseCamp(
            val product_id: String = "",
            val product_type: String = "",
            val thumb: String = "",
            val name: String = "",
            val desc: String = "",
            val term: String = "",
            val camp_time: String? = "",
            val price: String = "",
            val is_buy: String? = ""
        )

        /**
         * 一个级别（入门课/进阶课/高阶课）及其课程
         */
        data class Books(
            val title: String = "",
            val list: List<BaseCamp> = emptyList()
        )

        /**
         * 训练营导师
         */
        data class Teacher(
            val name: String = "",
            val avatar: String = "",
            val desc: String = ""
        )
    }

    companion object {
        /** 审核模式下只保留的课程 */
        private val SHENHE_PRODUCT_IDS = setOf("611", "1092", "799", "1364", "1722", "1619")

        /**
         * 把训练营整理成列表数据：每个训练营的非空级别依次放入 books（入门、进阶、高阶）。
         * 审核模式下只保留白名单中的课程，没有课程的级别不展示。
         */
        fun transform(bean: HomeTrainingBean, isShenhe: Boolean): List<HomeTrainingAdapterBean> {
            // Closes over isShenhe; outside review mode the list is returned unchanged.
            fun shown(list: List<Camp.BaseCamp>) =
                if (isShenhe) list.filter { it.product_id in SHENHE_PRODUCT_IDS } else list
            // map builds new Camp objects and leaves the camps in the input bean unchanged.
            val camps = bean.books.map { camp ->
                val base = shown(camp.base_camp)
                val advance = shown(camp.advance_camp)
                val master = shown(camp.master_camp)
                // Pairs fix the order entry, advanced, high. Example: in review mode, if base_camp
                // holds ids 611 and 900 and the other levels hold no whitelisted id, books ends
                // with one entry titled 入门课 containing only 611.
                val books = listOf("入门课" to base, "进阶课" to advance, "高阶课" to master)
                    .filter { it.second.isNotEmpty() }
                    .map { Camp.Books(it.first, it.second) }
                // The filtered lists are written back too, so base_camp and the others match
                // books; copy keeps banner, name, desc and teacher_list.
                camp.copy(
                    base_camp = base,
                    advance_camp = advance,
                    master_camp = master,
                    books = books.toMutableList()
                )
            }
            // All camps go into a single row of type ITEM_HOME_TRAINING, so the result always has
            // exactly one element, even when bean.books is empty.
            return listOf(
                HomeTrainingAdapterBean(
                    camp = camps,
                    type = HomeTrainingAdapterBean.ITEM_HOME_TRAINING
                )
            )
        }
    }
}
