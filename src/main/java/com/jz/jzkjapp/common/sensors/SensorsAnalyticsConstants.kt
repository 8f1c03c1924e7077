/*
 * Holds the analytics event names as compile-time string constants, grouped by screen or feature,
 * mostly as exposure (View) and tap (Click) pairs. Each is a const val, so its string value is
 * inlined into every call site at compile time. The value, not the Kotlin name, is what reaches a
 * tracking call: changing a value renames the reported event, while renaming a constant does not.
 */
package com.jz.jzkjapp.common.sensors

/**
 * Has no state or functions, only String constants. Several Kotlin names differ from their values,
 * for example CLICK_MESSAGE_ENTRANCE holds "Click_message_entrance", so match reported events by
 * value rather than by name.
 */
object SensorsAnalyticsConstants {

    /**
     * 浏览Case详情页时长
     */
    const val Case_staytime = "Case_staytime"

    /**
     * 点Case分享按钮
     */
    const val Case_sharing = "Case_sharing"

    /**
     * 点Case详情页收藏
     */
    const val Case_collection = "Case_collection"

    /**
     * 点Case详情页点赞
     */
    const val Like_case = "Like_case"

    /**
     * 答疑页浏览时长
     */
    const val AnswerPage_time = "AnswerPage_time"

    /**
     *点击消息入口
     */
    const val CLICK_MESSAGE_ENTRANCE = "Click_message_entrance"

    /**
     *点击私信
     */
    const val PRIVATE_LETTER = "Private_letter"

    /**
     *作业评语通知
     */
    const val Comment_Notice = "Comment_Notice"

    /**
     *作业点击语音播放
     */
    const val Comment_Audio = "Comment_Audio"

    /**
     *作业提交按钮点击
     */
    const val Homework_upload = "Homework_upload"

    /**
     *作业提交弹窗入口点击事件
     */
    const val Homework_entrance = "Homework_entrance"

    /**
     *直播间提交作业图片
     */
    const val Live_submit_images = "Live_submit_images"

    /**
     * 直播间返回后进入恢复学习提示框
     */
    const val RESUME_LEARNING_WINDOW = "resume_learning_window"

    /**
     * 点击恢复学习提示框
     */
    const val CLICK_RESUME_LEARNING = "click_resume_learning"

    /**
     * 直播间中国奖互动
     */
    const val live_interaction_prize = "live_interaction_prize"

    /**
     * 视频全屏播放触发
     */
    const val FULLSCREEN_PLAY = "fullscreen_play"

    /**
     * 推荐消耗点击
     */
    const val recommend_consume_click = "recommend_consume_click"

    /**
     * 错题本推荐消耗点击
     */
    const val wrong_recommend_consume_click = "wrong_recommend_consume_click"

    /**
     * 直播间上下麦互动
     */
    const val live_interaction_mic = "live_interaction_mic"

    /**
     * 直播间问卷互动
     */
    const val live_interaction_questionnaire = "live_interaction_questionnaire"

    /**
     * 直播间优惠券互动
     */
    const val live_interaction_coupon = "live_interaction_coupon"

    /**
     * 直播间评论互动
     */
    const val live_interaction_comment = "live_interaction_comment"

    /**
     * 商品购买触发
     */
    const val commodity_purchase = "commodity_purchase"

    /**
     * 课程商城入口点击
     */
    const val mallEntrance_click = "mallEntrance_click"

    /**
     * SplashActivity：同意使用手机获取手机号
     */
    const val VIEW_UPDATE_PRIVACY = "UpdateView"
    /**
     * Tap counterpart of VIEW_UPDATE_PRIVACY. The doc comment above belongs to that constant only,
     * and neither value follows its constant name.
     */
    const val CLICK_UPDATE_PRIVACY = "UpdateClick"


    /**
     * One event name serves every bottom tab, so which tab was pressed is not part of this string.
     */
    const val JZ_TabBarClick = "JZ_TabBarClick"// 各底部导航点击事件

    // 登录相关
    const val JZ_LoginStart = "JZ_LoginStart"// 点击开始登录
    /**
     * A separate event from JZ_LoginStart; the string itself carries no success or failure flag.
     */
    const val JZ_LoginResult = "JZ_LoginResult"// 登录结果

    // 新手活动
    const val JZ_NewUserActivityView = "JZ_NewUserActivityView"// 新手活动入口曝光
    /**
     * Tap half of the new-user activity pair; JZ_NewUserActivityView above is the exposure half.
     */
    const val JZ_NewUserActivityClick = "JZ_NewUserActivityClick"// 新手活动

    /**
     * A generic page-view name, distinct from the per-screen PageView constants further down such
     * as JZ_LiveListPageView.
     */
    const val JZ_PageView = "JZ_PageView"// 浏览客户端页面
    const val JZ_AdView = "JZ_AdView"// 广告曝光
    const val JZ_AdClick = "JZ_AdClick"// 广告点击

    // 活动弹窗
    const val JZ_ActPopView = "JZ_ActPopView"// 活动弹窗曝光
    const val JZ_ActPopClick = "JZ_ActPopClick"// 活动弹窗点击
    /**
     * The share chooser events sit under the activity-popup heading but describe the share dialog,
     * not the activity popup.
     */
    const val JZ_SharePopupView = "JZ_SharePopupView"//分享选择框的曝光
    const val JZ_SharePopupButton = "JZ_SharePopupButton"//分享选择框按钮的点击

    // 顶部搜索
    const val JZ_SearchView = "JZ_SearchView"// 搜索入口/搜索框曝光
    const val JZ_SearchClick = "JZ_SearchClick"// 点击搜索入口

    // 首页
    const val JZ_HomeBannerClick = "JZ_HomeBannerClick"// 首页banner点击
    const val JZ_HomeNaviClick = "JZ_HomeNaviClick"// 首页导航点击
    const val JZ_HomeModuleClick = "JZ_HomeModuleClick"// 首页模块点击
    const val JZ_HomeIconClick = "JZ_HomeIconClick"// 首页右上角点击

    // 我的学习页
    const val JZ_MyStudyClick = "JZ_MyStudyClick"//点击会员特权
    const val JZ_PersonalCenterClick = "JZ_PersonalCenterClick"//个人中心点击
    const val JZ_PlayIconClick = "JZ_PlayIconClick"//待播放条点击

    // 电子书
    const val JZ_ZhiDouGamblingClick = "JZ_ZhiDouGamblingClick"//电子书点击
    const val JZ_ZhiDouMallClick = "JZ_ZhiDouMallClick"//电子书商城点击

    // 专题页
    const val JZ_TopicPageClick = "JZ_TopicPageClick"//专题

    // 直播
    const val JZ_LiveVisit = "JZ_LiveVisit"// 直播间浏览
    const val JZ_LiveClick = "JZ_LiveClick"// 直播间点击

    // 近期直播
    const val JZ_LiveListPageView = "JZ_LiveListPageView"// 近期直播列表页浏览
    const val JZ_LiveListPageClick = "JZ_LiveListPageClick"//近期直播列表页点击事件

    // 分类页 + 选课
    const val JZ_VipDailyStudyView = "JZ_VipDailyStudyView"// VIP计划曝光
    const val JZ_VipDailyStudyClick = "JZ_VipDailyStudyClick"//VIP计划点击
    const val JZ_CategoryPageView = "JZ_CategoryPageView"// 分类页曝光
    /**
     * Grouped with the category page because it is the study-plan tab on that page, despite its
     * name.
     */
    const val JZ_StudyPlanClick = "JZ_StudyPlanClick"//分类页-学习方案Tab栏

    // 购课页面
    const val JZ_PayOrderView = "JZ_PayOrderView"// 购课页曝光
    const val JZ_PayNowClick = "JZ_PayNowClick"// 购课页立即支付点击
    const val JZ_ProductDetailClick = "JZ_ProductDetailClick"// 课程信息点击
    /**
     * Listed after its Click counterpart, unlike most pairs in this object.
     */
    const val JZ_ProductDetailView = "JZ_ProductDetailView"//课程信息曝光

    // 开会员页面
    const val JZ_VIPOpen = "JZ_VIPOpen"// 会员开通

    const val JZ_DailyCheckinView = "JZ_DailyCheckinView"// 每日签到入口曝光事件
    const val JZ_DailyCheckinClick = "JZ_DailyCheckinClick"// 每日签到入口点击
    const val JZ_DailyCheckinReClick = "JZ_DailyCheckinReClick"// 补签
    /**
     * Distinct from the entry tap (JZ_DailyCheckinClick) and the make-up sign-in tap
     * (JZ_DailyCheckinReClick); this one covers the login dialog shown for sign-in.
     */
    const val JZ_DailyCheckinPopClick = "JZ_DailyCheckinPopClick"// 每日签到登录弹框事件

    const val JZ_PlayPopView = "JZ_PlayPopView"// 播放页活动弹窗曝光
    const val JZ_PlayPopClick = "JZ_PlayPopClick"// 播放页活动弹窗点击
    const val JZ_PlayPageView = "JZ_PlayPageView"// 课程播放页曝光
    const val JZ_PlayPageClick = "JZ_PlayPageClick"// 课程播放页点击事件

    /**
     * The View half of this name, JZ_HandingPageView, is defined further down with a different
     * description.
     */
    const val JZ_HandingPageClick = "JZ_HandingPageClick"// 每周折页面
    const val JZ_LearningPageView = "JZ_LearningPageView"// 课程学习页
    /**
     * Shares its description with JZ_LearningPageView; the View/Click suffix is the only
     * difference between the two.
     */
    const val JZ_LearningPageClick = "JZ_LearningPageClick"// 课程学习页

    const val JZ_NewLearningView = "JZ_NewLearningView"//新版函授页面展示
    const val JZ_NewLearningClick = "JZ_NewLearningClick"//新版函授页面点击

    const val JZ_HandingPageView = "JZ_HandingPageView"// 自动任务按钮曝光
    const val JZ_NewUserActPageView = "JZ_NewUserActPageView"// 新手活动落地页
    /**
     * Same pattern as the learning-page pair: one landing-page description, split into exposure
     * and tap by suffix.
     */
    const val JZ_NewUserActPageClick = "JZ_NewUserActPageClick"// 新手活动落地页

    // 我的工作
    const val JZ_MyJobPageView = "JZ_MyJobPageView"//我的工作曝光
    const val JZ_MyJobPageClick = "JZ_MyJobPageClick"//我的工作点击事件

    // 考试
    const val JZ_ExamStart = "JZ_ExamStart"//点击开始考试按钮事件

    /*
    * 榜单页面
    * 排位页面
    * 分享页面
    * */
    const val JZ_RankPageClick = "JZ_RankPageClick"//榜单步入点击事件

    // 支付
    const val JZ_Post = "JZ_Post"

    /*成长*/
    const val JZ_GrowthPostDetail = "JZ_GrowthPostDetail"//温州干货入口

    /*问答成长*/
    const val JZ_GrowthInteractClick = "JZ_GrowthInteractClick"//互动入口

    /*任务成长*/
    const val JZ_GrowthTopicView = "JZ_GrowthTopicView"//专题曝光
    const val JZ_GrowthBestClick = "JZ_GrowthBestClick"//精华页
    const val JZ_GrowthJobClick = "JZ_GrowthJobClick"//任务列表页

}
