package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页听书频道列表的一行，由 [HomeListenBean] 拆出；itemType 决定行布局：
 * 1 轮播（banner_list），2 金刚区（module，样式 module_page_type），3 主编日推（day_recommend），
 * 4 大咖讲书（speaker），5 新书上架（new_list），6 分类书单（book_recommend），7 伴读计划（plan_recommend），
 * 8 笔记，0 空行。
 */
data class HomeListenAdapterBean(
    override val itemType: Int = 0,
    val banner_list: List<BannerInfoBean.Banner> = emptyList(),
    val module: List<TagListBean> = emptyList(),
    val module_page_type: Int = 0,
    val day_recommend: HomeListenBean.DayRecommend? = null,
    val speaker: List<HomeListenBean.Speaker> = emptyList(),
    val new_list: List<HomeListenBean.NewList> = emptyList(),
    val book_recommend: List<HomeListenBean.BookRecommend> = emptyList(),
    val plan_recommend: List<HomeListenBean.PlanRecommend> = emptyList()
) : MultiItemEntity
