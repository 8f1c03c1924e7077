/*
 * Models the listening channel's home data. Every list defaults to empty and each single-object
 * part to null, so a section missing from the data yields an empty list or null. module_page_type
 * travels beside module to pick the shortcut grid's style. Several sections reuse the names
 * BookList and Book for different shapes, so each must be named through its enclosing type.
 */
package com.jz.jzkjapp.model

/**
 * 首页听书频道数据：轮播、金刚区模块、主编日推、大咖讲书、新书上架、分类书单与伴读计划推荐。
 * 各部分由页面拆成 [HomeListenAdapterBean] 的各行展示。
 */
data class HomeListenBean(
    val banner_list: List<BannerInfoBean.Banner> = emptyList(),
    val module: List<TagListBean> = emptyList(),
    val module_page_type: Int = 0,
    val day_recommend: DayRecommend? = null,
    val speaker: List<Speaker> = emptyList(),
    val new_list: List<NewList> = emptyList(),
    val book_recommend: List<BookRecommend> = emptyList(),
    val plan_recommend: List<PlanRecommend> = emptyList()
) {
    /**
     * 主编日推：一组推荐书，选中的那本在上方展开显示。
     */
    data class DayRecommend(
        val book_list: List<BookList> = emptyList()
    ) {
        /**
         * Each entry wraps its book in a nullable field, so code that renders the list has to
         * guard against a null book.
         */
        data class BookList(
            val book: Book? = null
        ) {
            /**
             * Unlike NewList, this book has read_count as an Int defaulting to 0, and no product
             * id or recommend fields.
             */
            data class Book(
                val cover: String = "",
                val name: String = "",
                val desc: String = "",
                val read_count: Int = 0
            )
        }
    }

    /**
     * 大咖讲书：一位讲书人及其讲的书。
     */
    data class Speaker(
        val avatar: String = "",
        val name: String = "",
        val education: String? = null,
        val desc: String = "",
        val book_list: List<BookList> = emptyList()
    ) {
        /**
         * 讲书人的一本书；product_type "1" 为听书。
         */
        data class BookList(
            val product_id: String = "",
            val product_type: String = "",
            val recommend_id: String? = null,
            val recommend_type: String? = null,
            val book: Book? = null
        ) {
            /**
             * Holds only the cover and name; the product id and type needed to open the book sit
             * on the enclosing BookList.
             */
            data class Book(
                val cover: String = "",
                val name: String = ""
            )
        }
    }

    /**
     * 新书上架的一本书（也用于新书上架列表页）；product_type "1" 为听书。
     */
    data class NewList(
        val product_id: String = "",
        val product_type: String = "",
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val cover: String = "",
        val name: String = "",
        val desc: String = "",
        val price: String = ""
    )

    /**
     * 分类书单：一个分类（book.name）及其下的书。
     */
    data class BookRecommend(
        val recommend_id: String? = null,
        val recommend_type: String? = null,
        val book: Book? = null
    ) {
        /**
         * The category name and its books both live inside the nullable book, so a BookRecommend
         * whose book is null has neither a title nor entries.
         */
        data class Book(
            val name: String = "",
            val book_list: List<BookList> = emptyList()
        ) {
            /**
             * 分类中的一本书；product_type "1" 为听书。
             */
            data class BookList(
                val product_id: String = "",
                val product_type: String = "",
                val cover: String = "",
                val name: String = ""
            )
        }
    }

    /**
     * 伴读计划推荐，book 作为一页轮播展示。
     */
    data class PlanRecommend(
        val book: BannerInfoBean.Banner = BannerInfoBean.Banner()
    )
}
