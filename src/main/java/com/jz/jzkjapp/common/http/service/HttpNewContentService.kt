package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.model.HomeListenNewBookBean
import com.jz.jzkjapp.model.HomeNavigateTabBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.model.HotListTabBean
import com.jz.jzkjapp.model.HotSingleListBean
import com.jz.jzkjapp.model.HotWeekListCateBean
import com.jz.jzkjapp.model.HotWeekProductListBean
import com.jz.jzkjapp.model.JzVipPartnerBean
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.model.MineStudyDailyShareBean
import com.jz.jzkjapp.model.MineStudyStampBean
import com.jz.jzkjapp.model.MineTargetBean
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.StudyPlanCalendarBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.model.VipAccompanyDetailBean
import com.jz.jzkjapp.model.VipAccompanyHistoryListBean
import com.jz.jzkjapp.model.VipMedalShareBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 旧课程章节、推荐等（新首页）
 */
interface HttpNewContentService {

    //新首页index接口信息
    @GET("api/front-index/index")
    fun getHomeIndexInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NewHomeIndexBean>>

    //新分类列表接口
    @GET("api/front-index/recommend")
    fun getHomeRecommendInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeRecommendInfoBean>>

    //新首页导航栏动态罗列
    @GET("api/front-index/navigation")
    fun getHomeNavigationTab(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeNavigateTabBean>>

    //新首页banner获取
    @GET("api/front-index/banner")
    fun getBannerInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BannerInfoBean>>

    //栏目页推荐观听列表
    @GET("api/listen/index")
    fun homeListenList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeListenBean>>

    //榜单菜单
    @GET("api/front-index/rankmenu")
    fun rankMenu(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<HotListTabBean>>>

    //榜单菜单--单列
    @GET("api/front-index/rankMenuV2")
    fun rankMenuV2(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HotWeekListCateBean>>

    //榜单列表
    @GET("api/front-index/ranklist")
    fun rankList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<HotSingleListBean>>>

    //榜单列表--单列
    @GET("api/front-index/ranklistV2")
    fun ranklistV2(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HotWeekProductListBean>>

    //刚更新的新书
    @GET("api/listen/getNewList")
    fun getNewList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeListenNewBookBean>>

    //勋章弹窗
    @GET("api/vip/medalpopup")
    fun getVipMedalPopup(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityLikeBean>>

    //新的社群陪伴服务
    @GET("api/vip/index")
    fun vipPartner(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<JzVipPartnerBean>>

    //新的社群陪伴服务--详情
    @GET("api/vip/detail")
    fun getVipAccompanyDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipAccompanyDetailBean>>

    //新的社群陪伴服务--往期
    @GET("api/vip/pastbook")
    fun getVipAccompanyHistoryList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipAccompanyHistoryListBean>>

    //勋章分享
    @GET("api/vip/medalshare")
    fun medalshare(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipMedalShareBean>>

    //课程主题列表
    @GET("api/course/index")
    fun getCourseTopicIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseTopicIndexBean>>

    //我的目标
    @GET("api/growth/target")
    fun mineTarget(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineTargetBean>>

    //学习规划首页
    @GET("api/growth/index")
    fun getStudyPlanIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyPlanIndexBean>>

    //学习规划日历界面
    @GET("api/growth/calendar")
    fun getStudyPlanCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyPlanCalendarBean>>

    //学习规划打卡
    @GET("api/growth/growthMark")
    fun growthMark(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineStudyStampBean>>

    //学习规划生成学习规划
    @POST("api/growth/createPlan")
    @FormUrlEncoded
    fun createStudyPlan(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    //每日一学分享
    @GET("api/growth/daySharePoster")
    fun daySharePoster(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineStudyDailyShareBean>>

    //一个阶段学习计划打卡分享
    @GET("api/growth/studySharePoster")
    fun studySharePoster(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineStampPeriodBean>>

    //获取单个训练营
    @GET("api/camp/single")
    fun campSingle(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeTrainingBean.Camp>>

    //获取训练营
    @GET("api/camp/index")
    fun campIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeTrainingBean>>
}
