/*
 * Declares the app's main HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations. Each method names one relative path, takes one nullable map of parameters and
 * returns a Flowable of BaseResult wrapping the typed payload. GET methods send the map as URL
 * query parameters through @QueryMap. POST methods are form-encoded and send the map as the
 * request body through @FieldMap. Nothing is sent until a returned Flowable is subscribed, and
 * with Retrofit's RxJava 2 adapter each subscription issues its own request against the base URL
 * of the Retrofit instance that created the service.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.ActivityCpConfigBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.AllReadBean
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.AppGuideActivityPopupInfo
import com.jz.jzkjapp.model.AreaInfoBean
import com.jz.jzkjapp.model.AudioContentBean
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.BigBrotherBean
import com.jz.jzkjapp.model.BookDetailBean
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.BookListIndexBean
import com.jz.jzkjapp.model.BooksDetailBean
import com.jz.jzkjapp.model.BooksListIndexBean
import com.jz.jzkjapp.model.CertBean
import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.ClassifyDetailBean
import com.jz.jzkjapp.model.ClassifyListBean
import com.jz.jzkjapp.model.CommentShareInfoBean
import com.jz.jzkjapp.model.CommentsListBean
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.CourseCatalogBean
import com.jz.jzkjapp.model.CourseCombinationIncludeHeadBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CourseFreeBean
import com.jz.jzkjapp.model.CourseIncludeHeadBean
import com.jz.jzkjapp.model.CourseListBean
import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.EbookIndexBean
import com.jz.jzkjapp.model.EbookListBean
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean
import com.jz.jzkjapp.model.FamilyEducationResultGuideBean
import com.jz.jzkjapp.model.FreeAreaListBean
import com.jz.jzkjapp.model.HBPriceBean
import com.jz.jzkjapp.model.HomeworkTitleBean
import com.jz.jzkjapp.model.HotTopicListBean
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.KolDetailBean
import com.jz.jzkjapp.model.KolListBean
import com.jz.jzkjapp.model.KolReadBean
import com.jz.jzkjapp.model.LikesListBean
import com.jz.jzkjapp.model.LiveHeaderBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.model.MyplanBean
import com.jz.jzkjapp.model.NetDetectInfoBean
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.jz.jzkjapp.model.NotifyListBean
import com.jz.jzkjapp.model.PageLinkBean
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean
import com.jz.jzkjapp.model.PartnerPlanIndexBean
import com.jz.jzkjapp.model.PartnerPlanIntroBean
import com.jz.jzkjapp.model.PartnerPlanTaskBannerBean
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.model.PredicationCourseBean
import com.jz.jzkjapp.model.ProductClassifyBean
import com.jz.jzkjapp.model.ProductClassifyCateBean
import com.jz.jzkjapp.model.ProductListBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.RadioDetailBean
import com.jz.jzkjapp.model.RadioListBean
import com.jz.jzkjapp.model.ReadFreeModuleBean
import com.jz.jzkjapp.model.ReadFreeProductBean
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.model.SearchResultListBean
import com.jz.jzkjapp.model.ShowDialogBean
import com.jz.jzkjapp.model.SignRankListBean
import com.jz.jzkjapp.model.StudyCenterCalendarBean
import com.jz.jzkjapp.model.StudyCenterDetailBean
import com.jz.jzkjapp.model.StudyCenterFormBean
import com.jz.jzkjapp.model.StudyCenterIndexBean
import com.jz.jzkjapp.model.StudyCenterMaterialBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.model.TextHomeDetailBean
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.jz.jzkjapp.model.TopicDiscussDetailBean
import com.jz.jzkjapp.model.TopicListBean
import com.jz.jzkjapp.model.VideoListBean
import com.jz.jzkjapp.model.VipCalendarInfoBean
import com.jz.jzkjapp.model.VipDetailBean
import com.jz.jzkjapp.model.VipHistoryBean
import com.jz.jzkjapp.model.VipInfoBean
import com.jz.jzkjapp.model.VipPointsDetailBean
import com.jz.jzkjapp.model.VipPointsInfoBean
import com.jz.jzkjapp.model.VipRankTabBean
import com.jz.jzkjapp.model.VipUnbuyBean
import com.jz.jzkjapp.model.YearReportBean
import com.jz.jzkjapp.ui.work.model.WriteInfoBean
import com.jz.jzkjapp.model.CaseCommentListBean
import com.jz.jzkjapp.model.CaseDetailBean
import com.jz.jzkjapp.model.GuideActivityShareBean
import com.jz.jzkjapp.model.MineCertListBean
import com.jz.jzkjapp.model.UnReadBean
import com.jz.jzkjapp.widget.view.page.db.CourseTrainingInfoBean
import com.jz.jzkjapp.model.CourseTrainingAgreementBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.CourseDiscountBean
import com.jz.jzkjapp.model.VipTicketBean
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.MsgListBean
import com.jz.jzkjapp.model.MsgCategoryBean
import com.jz.jzkjapp.model.HomeworkDetailBean
import com.jz.jzkjapp.model.VideoTopicDetailBean
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.model.VideoWidthHeightBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 核心业务：课程、听书、电子书、笔记、测试、会员、话题、消息等。
 */
interface HttpMainService {
    // 活动
    @GET("api/activity/getAppGuideActivityPopupInfo")
    fun getAppGuideActivityPopupInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AppGuideActivityPopupInfo>>

    @GET("api/activity/getCpConfig")
    fun getCpConfig(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ActivityCpConfigBean>>

    /**
     * Parses into AnniversaryActivityShareBean, the same model as getWomenActivityShare and
     * get618ActivityShare, so changing that bean's fields changes how all three responses are
     * read.
     */
    @GET("api/activity/getLamaCourseActivityShare")
    fun getLamaCourseActivityShare(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AnniversaryActivityShareBean>>

    /**
     * Same request shape as the call above, with a plain query GET to its own path and the same
     * share model.
     */
    @GET("api/activity/getWomenActivityShare")
    fun getWomenActivityShare(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AnniversaryActivityShareBean>>

    /**
     * This is a form POST. Retrofit encodes each map entry as key=value in an
     * application/x-www-form-urlencoded body and turns values into strings with its string
     * converter, which uses toString by default, so a map of id to 12 sends id=12. The payload is
     * typed Any, so nothing about its shape is checked at compile time.
     */
    @FormUrlEncoded
    @POST("api/activity/receive618ActivityTicket")
    fun receive618ActivityTicket(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @FormUrlEncoded
    @POST("api/activity/receiveAnniversary4ActivityTicket")
    fun receiveAnniversary4ActivityTicket(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Same untyped-payload form POST as the two ticket calls above; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/activity/receiveElevenActivityTicket")
    fun receiveElevenActivityTicket(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * The three ticket calls above leave the payload as Any, while this call and
     * receiveWomenActivityTicket parse it into BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/activity/receiveNewYearActivityTicket")
    fun receiveNewYearActivityTicket(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * Shares its signature and result type with receiveNewYearActivityTicket, so the two differ
     * only in path.
     */
    @FormUrlEncoded
    @POST("api/activity/receiveWomenActivityTicket")
    fun receiveWomenActivityTicket(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 地区
    @GET("api/area/getAreaList")
    fun getAreaList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AreaInfoBean>>

    // 音频播放
    @GET("api/audio/getAudioInfo")
    fun getAudioInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AudioInfoBean>>

    @FormUrlEncoded
    @POST("api/audio/logPlayProgress")
    fun logPlayProgress(@FieldMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * A form POST whose payload is left untyped, like the other report-style calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("api/audio/recordPopout")
    fun recordPopout(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 听书
    @GET("api/book/getBookAudioContent")
    fun getBookAudioContent(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AudioContentBean>>

    @GET("api/book/getBookDetail")
    fun getBookDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BookDetailBean>>

    /**
     * The payload is a bare list rather than a wrapper bean; getNewBookList and getPurchasedPrefer
     * parse the same element type.
     */
    @GET("api/book/getBookDetailPrefer")
    fun getBookDetailPrefer(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<BookListBean>>>

    /**
     * Returns BookListIndexBean, a wrapper model, unlike the bare lists of the neighbouring book
     * calls.
     */
    @GET("api/book/getBookList")
    fun getBookList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BookListIndexBean>>

    /**
     * Takes a read-only Map with suppressed wildcards, as logPlayProgress does, so callers can
     * pass mapOf directly. A null value still makes Retrofit fail the request before anything is
     * sent.
     */
    @GET("api/book/getModuleTypeList")
    fun getModuleTypeList(@QueryMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<ModuleTypeListBean>>

    @GET("api/book/getNewBookList")
    fun getNewBookList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<BookListBean>>>

    // 书单
    @GET("api/books/getBooksDetail")
    fun getBooksDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BooksDetailBean>>

    /**
     * Paired with getBooksDetail above: this call parses into the index model and that one into
     * the detail model.
     */
    @GET("api/books/getBooksList")
    fun getBooksList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BooksListIndexBean>>

    // 分类
    @GET("api/classify/getAllClassify")
    fun getAllClassify(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<ClassifyListBean>>

    @GET("api/classify/getClassifyDetail")
    fun getClassifyDetail(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<ClassifyDetailBean>>

    /**
     * moduleGoodsList and moduleList below parse into two different models, ProductClassifyBean
     * and ProductClassifyCateBean, under the same path prefix.
     */
    @GET("api/classify/moduleGoodsList")
    fun moduleGoodsList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ProductClassifyBean>>

    @GET("api/classify/moduleList")
    fun moduleList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ProductClassifyCateBean>>

    // 优惠券与兑换码
    @FormUrlEncoded
    @POST("api/coupon/exchangeCode")
    fun exchangeCode(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ShowDialogBean>>

    @GET("api/coupon/getCoupons")
    fun getCoupons(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CouponListBean>>

    /**
     * The payload is a bare list of ProductListBean, with no wrapper around it.
     */
    @GET("api/coupon/getCouponsProducts")
    fun getCouponsProducts(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<ProductListBean>>>

    @GET("api/coupon/getHBPriceList")
    fun getHBPriceList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<HBPriceBean>>>

    // 课程
    @GET("api/course/getAddClassInfo")
    fun getAddClassInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @GET("api/course/getCert")
    fun getCert(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CertBean>>

    @GET("api/course/getClassQrcodeInfo")
    fun getClassQrcodeInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AfterBuyAddClassBean>>

    /**
     * Parses into the same AudioContentBean as getBookAudioContent, so book and course audio
     * content share one model.
     */
    @GET("api/course/getCourseAudioContent")
    fun getCourseAudioContent(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AudioContentBean>>

    @GET("api/course/getCourseCatalog")
    fun getCourseCatalog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseCatalogBean>>

    /**
     * getCoursesDetail below reads a different path but parses into this same CourseDetailBean.
     */
    @GET("api/course/getCourseDetail")
    fun getCourseDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseDetailBean>>

    @GET("api/course/getCourseLamaGroupData")
    fun getCourseLamaGroupData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseActivityInfoBean>>

    /**
     * Returns a plain list of CourseListBean, while the catalog and case calls nearby return
     * wrapper beans.
     */
    @GET("api/course/getCourseList")
    fun getCourseList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CourseListBean>>>

    @GET("api/course/getCoursesCaseList")
    fun getCoursesCaseList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CoursesCaseListBean>>

    @GET("api/course/getCoursesCatalog")
    fun getCoursesCatalog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CoursesCatalogBean>>

    @GET("api/course/getCoursesDetail")
    fun getCoursesDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseDetailBean>>

    /**
     * Takes String values only, so numeric parameters must be converted to strings before they go
     * into the map.
     */
    @GET("api/course/getHomeResultGuide")
    fun getHomeResultGuide(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<List<FamilyEducationResultGuideBean>>>

    /**
     * The three recommend calls below share a query-GET shape but each parses into a different
     * model: CourseTrainingBean, CourseCombinationIncludeHeadBean and CourseIncludeHeadBean.
     */
    @GET("api/course/recommendCampList")
    fun recommendCampList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseTrainingBean>>

    @GET("api/course/recommendCourseList")
    fun recommendCourseList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseCombinationIncludeHeadBean>>

    @GET("api/course/recommendProductList")
    fun recommendProductList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseIncludeHeadBean>>

    /**
     * A form POST taking a read-only map with suppressed wildcards. Any null value must be dropped
     * first, because Retrofit refuses null field values.
     */
    @FormUrlEncoded
    @POST("api/course/setOnlineRemind")
    fun setOnlineRemind(@FieldMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<Any>>

    /**
     * The payload is untyped, so callers can only check the BaseResult wrapper, not fields of a
     * bean.
     */
    @FormUrlEncoded
    @POST("api/course/shareAction")
    fun shareAction(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 电子书
    @FormUrlEncoded
    @POST("api/ebook/addEbookMark")
    fun addEbookMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @FormUrlEncoded
    @POST("api/ebook/delEbookMark")
    fun delEbookMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * A query GET whose response parses into EbookAudioBean.
     */
    @GET("api/ebook/getEbookAudio")
    fun getEbookAudio(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<EbookAudioBean>>

    @GET("api/ebook/getEbookCatalog")
    fun getEbookCatalog(@QueryMap parammap: MutableMap<String, Any>?): Flowable<BaseResult<EbookDetailBean.CatalogBean>>

    /**
     * Takes a read-only Map so callers can pass mapOf(...) directly. The annotation keeps the
     * value type free of a wildcard in the Java signature that Retrofit reads.
     */
    @GET("api/ebook/getEbookDetail")
    fun getEbookDetail(@QueryMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<EbookDetailBean>>

    @GET("api/ebook/getEbookIndex")
    fun getEbookIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<EbookIndexBean>>

    /**
     * The payload is typed MutableList, so the receiver can change the parsed list in place.
     * getMoreEbook below parses the same element type. Null values in the map fail the request
     * even though the type allows them.
     */
    @GET("api/ebook/getEbookList")
    fun getEbookList(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<MutableList<EbookListBean>>>

    /**
     * Parses a bare list of EbookmarkBean and takes a MutableMap, like getEbookCatalog.
     */
    @GET("api/ebook/getEbookMark")
    fun getEbookMark(@QueryMap parammap: MutableMap<String, Any>?): Flowable<BaseResult<List<EbookmarkBean>>>

    @GET("api/ebook/getMoreEbook")
    fun getMoreEbook(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<EbookListBean>>>

    /**
     * A form POST with an untyped payload; the map's entries travel in the request body, not the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/ebook/reportEbookProgress")
    fun reportEbookProgress(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 测试与作业
    @GET("api/exam/chapterMissionList")
    fun chapterMissionList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<WriteInfoBean>>

    /**
     * Posts to a different path from submitHomework below and leaves the payload untyped, whereas
     * submitHomework parses BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/exam/doHomeworkSubmit")
    fun doHomeworkSubmit(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Parses into TextHomeDetailBean, the one exam-home model in this group.
     */
    @GET("api/exam/getExamhome")
    fun getExamhome(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TextHomeDetailBean>>

    /**
     * getFinalExam and getHomework parse the same TestListBean, and the two explain calls share
     * TestAnalyzeBean. Changing either model affects both paths that use it.
     */
    @GET("api/exam/getFinalExam")
    fun getFinalExam(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TestListBean>>

    @GET("api/exam/getFinancingExamExplain")
    fun getFinancingExamExplain(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TestAnalyzeBean>>

    @GET("api/exam/getHomework")
    fun getHomework(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TestListBean>>

    @GET("api/exam/getHomeworkExplain")
    fun getHomeworkExplain(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TestAnalyzeBean>>

    @GET("api/exam/getHomeworkTitle")
    fun getHomeworkTitle(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeworkTitleBean>>

    /**
     * Both submit calls here answer with BaseCommonBean as form POSTs.
     */
    @FormUrlEncoded
    @POST("api/exam/submitFinancingExam")
    fun submitFinancingExam(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/exam/submitHomework")
    fun submitHomework(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 意见反馈
    @FormUrlEncoded
    @POST("api/feedback/submitFeedback")
    fun submitFeedback(@FieldMap parammap: MutableMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 免费专区
    @GET("api/free/getFreeAreaList")
    fun getFreeAreaList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<FreeAreaListBean>>>

    // 名人领读
    // Both map forms its callers build; they go to the same path.
    @GET("api/kol/getKolDetail")
    fun getKolDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<KolDetailBean>>

    /**
     * Kotlin picks this overload when the argument's static type is Map<String?, String?>. Because
     * String is final, the Java signature is Map<String, String> with no wildcard. The type allows
     * null keys and values, but Retrofit rejects a null key or value when it builds the query.
     */
    @GET("api/kol/getKolDetail")
    fun getKolDetail(@QueryMap parammap: Map<String?, String?>?): Flowable<BaseResult<KolDetailBean>>

    /**
     * Returns a bare list of KolListBean.
     */
    @GET("api/kol/getKolList")
    fun getKolList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<KolListBean>>>

    /**
     * A query GET despite the action-like name, so its parameters appear in the URL.
     */
    @GET("api/kol/kolRead")
    fun kolRead(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<KolReadBean>>

    // 最近在学
    @GET("api/learn/getRecentLearnList")
    fun getRecentLearnList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<PurchasedListBean>>>

    // 直播列表
    @GET("api/livelist/getLiveHeader")
    fun getLiveHeader(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveHeaderBean>>

    /**
     * Parses a mutable list of LiveHeaderBean.Live, which is the nested type of the model returned
     * by getLiveHeader.
     */
    @GET("api/livelist/getLiveListData")
    fun getLiveListData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveHeaderBean.Live>>>

    // 消息
    @GET("api/message/notifyList")
    fun notifyList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<NotifyListBean>>>

    /**
     * A form POST; the map goes in the body and the answer parses into BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/message/read")
    fun read(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 网络检测
    @GET("api/netdetect/getNetWorkDetectInfo")
    fun getNetWorkDetectInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<NetDetectInfoBean>>>

    /**
     * Posts the collected detection data as form fields, and the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/netdetect/submitNetWorkDetectInfo")
    fun submitNetWorkDetectInfo(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 笔记
    @FormUrlEncoded
    @POST("api/note/addNote")
    fun addNote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NoteListBean>>

    /**
     * addNote above answers with a NoteListBean, the same type as the items of getMyNoteList. This
     * call instead answers with a NoteDetailBean, the same model as getNoteDetail.
     */
    @FormUrlEncoded
    @POST("api/note/addNoteComments")
    fun addNoteComments(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NoteDetailBean>>

    @FormUrlEncoded
    @POST("api/note/delNote")
    fun delNote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/note/getCommentShareInfo")
    fun getCommentShareInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommentShareInfoBean>>

    /**
     * Returns a bare list, while getNoteList below wraps its results in NoteTotalBean.
     */
    @GET("api/note/getMyNoteList")
    fun getMyNoteList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<NoteListBean>>>

    @GET("api/note/getNoteComments")
    fun getNoteComments(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CommentsListBean>>>

    @GET("api/note/getNoteDetail")
    fun getNoteDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NoteDetailBean>>

    @GET("api/note/getNoteLikes")
    fun getNoteLikes(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<LikesListBean>>>

    @GET("api/note/getNoteList")
    fun getNoteList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NoteTotalBean>>

    /**
     * The four like endpoints starting here share one signature and differ only in path. Choosing
     * the wrong one still compiles, and only the server tells them apart.
     */
    @FormUrlEncoded
    @POST("api/note/setLike")
    fun setLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/note/setUnLike")
    fun setUnLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/note/setxdLike")
    fun setxdLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/note/setxdUnLike")
    fun setxdUnLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 伴读计划
    @GET("api/partner/getPartnerPlanCatalogue")
    fun getPartnerPlanCatalogue(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<PartnerPlanCatalogueBean>>

    @GET("api/partner/getPartnerPlanDetail")
    fun getPartnerPlanDetail(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<PartnerPlanIntroBean>>

    /**
     * Uses Any values, while the other partner-plan GETs around it take String-only maps.
     */
    @GET("api/partner/getPartnerPlanList")
    fun getPartnerPlanList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PartnerPlanIndexBean>>

    @GET("api/partner/getPartnerPlanTaskBannerList")
    fun getPartnerPlanTaskBannerList(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<PartnerPlanTaskBannerBean>>

    /**
     * Despite the get prefix, this call and the Like and Write calls below are form POSTs that
     * send the map in the body, not query GETs.
     */
    @FormUrlEncoded
    @POST("api/partner/getPartnerPlanTaskSummaryDislike")
    fun getPartnerPlanTaskSummaryDislike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/partner/getPartnerPlanTaskSummaryLike")
    fun getPartnerPlanTaskSummaryLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * This is the one plain query GET among the task-summary calls.
     */
    @GET("api/partner/getPartnerPlanTaskSummaryList")
    fun getPartnerPlanTaskSummaryList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PartnerPlanTaskSummaryListBean>>

    @FormUrlEncoded
    @POST("api/partner/getPartnerPlanTaskSummaryWrite")
    fun getPartnerPlanTaskSummaryWrite(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 电台
    @GET("api/radio/getRadioDetail")
    fun getRadioDetail(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<RadioDetailBean>>

    /**
     * Returns a bare list of RadioListBean.
     */
    @GET("api/radio/getRadioList")
    fun getRadioList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<RadioListBean>>>

    // 排行
    @GET("api/rank/getTopBoard")
    fun getTopBoard(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SignRankListBean>>

    // 年度报告
    @GET("api/report/getYearReport")
    fun getYearReport(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<YearReportBean>>

    // 搜索
    @GET("api/search/getHotSearchList")
    fun getHotSearchList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<SearchHotListBean>>>

    /**
     * Takes a read-only map with suppressed wildcards, so callers can pass mapOf. A null value for
     * an unused filter must be omitted, because Retrofit rejects null query values.
     */
    @GET("api/search/getSearchResultList")
    fun getSearchResultList(@QueryMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<SearchResultListBean>>

    // 学习中心
    @GET("api/studycenter/studyCenterCalendar")
    fun studyCenterCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyCenterCalendarBean>>

    /**
     * The only study-center call restricted to String values, so numbers must be stringified
     * first.
     */
    @GET("api/studycenter/studyCenterDetail")
    fun studyCenterDetail(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<StudyCenterDetailBean>>

    @GET("api/studycenter/studyCenterFormList")
    fun studyCenterFormList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyCenterFormBean>>

    @GET("api/studycenter/studyCenterIndex")
    fun studyCenterIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyCenterIndexBean>>

    /**
     * Values are typed Any?, but a null value still fails the request when it is built.
     */
    @GET("api/studycenter/studyCenterMaterialList")
    fun studyCenterMaterialList(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<StudyCenterMaterialBean>>

    // 话题与视频
    @FormUrlEncoded
    @POST("api/topic/choiceDiscussPosition")
    fun choiceDiscussPosition(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ChoiceDiscussPositionBean>>

    @GET("api/topic/getActivityTopicList")
    fun getActivityTopicList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HotTopicListBean>>

    @GET("api/topic/getTopicDetail")
    fun getTopicDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TopicDiscussDetailBean>>

    /**
     * Returns one CommentListBean, the nested item type of the comment-list response, so a single
     * fetched comment has the same type as the items loaded by getTopicDiscussCommentList.
     */
    @GET("api/topic/getTopicDiscussCommentDetail")
    fun getTopicDiscussCommentDetail(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<TopicDiscussCommentBean.CommentListBean>>

    @GET("api/topic/getTopicDiscussCommentList")
    fun getTopicDiscussCommentList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TopicDiscussCommentBean>>

    /**
     * Returns a bare list of TopicListBean, unlike getActivityTopicList, which wraps its results
     * in HotTopicListBean.
     */
    @GET("api/topic/getTopicList")
    fun getTopicList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<TopicListBean>>>

    @GET("api/topic/getVideoList")
    fun getVideoList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VideoListBean>>

    @FormUrlEncoded
    @POST("api/topic/submitDiscussComment")
    fun submitDiscussComment(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * A form POST like submitDiscussComment above, and it also answers with BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/topic/submitLike")
    fun submitLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 会员
    @FormUrlEncoded
    @POST("api/vip/addPayAfterInfo")
    fun addPayAfterInfo(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * A query GET that parses directly into LogisticsAddress, with no wrapper list.
     */
    @GET("api/vip/addressDefault")
    fun addressDefault(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LogisticsAddress>>

    @GET("api/vip/allReadList")
    fun allReadList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AllReadBean>>

    /**
     * Key and value types are nullable here, but Retrofit refuses a null key as well as a null
     * value in a field map, so every entry needs both set. String values also mean numbers must be
     * converted before sending.
     */
    @FormUrlEncoded
    @POST("api/vip/clockInVipActivity")
    fun clockInVipActivity(@FieldMap parammap: HashMap<String?, String?>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/vip/editorMonthList")
    fun editorMonthList(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<EditorStrictBooksMonthListBean>>

    /**
     * The payload is typed Any, so its contents are not checked against any bean.
     */
    @GET("api/vip/editorProductList")
    fun editorProductList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @GET("api/vip/getBigBrother")
    fun getBigBrother(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<BigBrotherBean>>

    /**
     * Parses the calendar into VipCalendarInfoBean.
     */
    @GET("api/vip/getClockInCalendar")
    fun getClockInCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipCalendarInfoBean>>

    @GET("api/vip/getListenVipHotClassify")
    fun getListenVipHotClassify(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<TagListBean>>>

    @GET("api/vip/getPageLinks")
    fun getPageLinks(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PageLinkBean>>

    @GET("api/vip/getPurchasedVipDetail")
    fun getPurchasedVipDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MyplanBean>>

    @GET("api/vip/getVipDetail")
    fun getVipDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipDetailBean>>

    @GET("api/vip/getVipHistoryPush")
    fun getVipHistoryPush(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipHistoryBean>>

    @GET("api/vip/getVipInfo")
    fun getVipInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipInfoBean>>

    /**
     * Returns a bare list of VipPointsDetailBean. Values are typed Any?, yet null values still
     * fail the request.
     */
    @GET("api/vip/getVipPointsDetail")
    fun getVipPointsDetail(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<List<VipPointsDetailBean>>>

    @GET("api/vip/getVipPointsInfo")
    fun getVipPointsInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipPointsInfoBean>>

    /**
     * A form POST answering with BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/vip/logPurchasedVip")
    fun logPurchasedVip(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/vip/rankModule")
    fun rankModule(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<VipRankTabBean>>>

    /**
     * Address fields go as strings only, so any numeric field must be converted before it is put
     * in the map.
     */
    @FormUrlEncoded
    @POST("api/vip/submitVipAddressInfo")
    fun submitVipAddressInfo(@FieldMap parammap: HashMap<String, String>?): Flowable<BaseResult<Any>>

    /**
     * Values are typed Any?, but null values are rejected when Retrofit builds the query, so
     * absent parameters must be left out.
     */
    @GET("api/vip/vipFront")
    fun vipFront(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<JzVipBean>>

    @GET("api/vip/vipUnBuy")
    fun vipUnBuy(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipUnbuyBean>>

    // 免费领取
    @GET("api/vipfree/bookReadFree")
    fun bookReadFree(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ReadFreeProductBean>>

    /**
     * Sent as a query GET, so its parameters travel in the URL. It parses into the same
     * CourseFreeBean as getCourseFree.
     */
    @GET("api/vipfree/courseReceiveFree")
    fun courseReceiveFree(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseFreeBean>>

    @GET("api/vipfree/getCourseFree")
    fun getCourseFree(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseFreeBean>>

    /**
     * Parses only the nested Advance part of PredicationCourseBean, while
     * predictionCourseReceiveFree below returns the whole bean.
     */
    @GET("api/vipfree/getPastCourseFree")
    fun getPastCourseFree(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PredicationCourseBean.Advance>>

    @GET("api/vipfree/predictionCourseReceiveFree")
    fun predictionCourseReceiveFree(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PredicationCourseBean>>

    @GET("api/vipfree/readFreeModule")
    fun readFreeModule(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ReadFreeModuleBean>>

    /**
     * This call and setDailyReceive below are the only form POSTs in the free-claim group, and
     * both answer with BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/vipfree/receiveFreeBook")
    fun receiveFreeBook(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/vipfree/setDailyReceive")
    fun setDailyReceive(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 引导活动的分享链接（我的页）
    @GET("api/activity/getGuideActivityShare")
    fun getGuideActivityShare(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<GuideActivityShareBean>>

    // 我的学习证书
    @GET("api/course/getMyCertList")
    fun getMyCertList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineCertListBean>>

    // 课程案例详情
    @GET("api/course/getCaseDetail")
    fun getCaseDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CaseDetailBean>>

    // 课程案例的评论列表
    @GET("api/course/getCaseCommentList")
    fun getCaseCommentList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CaseCommentListBean>>

    // 评论课程案例，返回新评论
    @FormUrlEncoded
    @POST("api/course/submitCaseComment")
    fun submitCaseComment(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CaseCommentListBean.ListBean>>

    // 点赞 / 取消点赞课程案例
    @FormUrlEncoded
    @POST("api/course/caseLike")
    fun caseLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 收藏 / 取消收藏课程案例
    @FormUrlEncoded
    @POST("api/course/caseCollect")
    fun caseCollect(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 已购列表（最近学习 / 最近购买）
    @GET("api/learn/getPurchasedList")
    fun getPurchasedList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<PurchasedListBean>>>

    // 已购为空时的猜你喜欢
    @GET("api/learn/getPurchasedPrefer")
    fun getPurchasedPrefer(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<BookListBean>>>

    // 消息未读数
    @GET("api/message/getUnreadCount")
    fun getUnreadCount(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UnReadBean>>

    // 家庭教育指导师报名：已填信息、授权协议、提交、补考缴费
    @GET("api/course/getTrainingInfo")
    fun getTrainingInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseTrainingInfoBean>>

    /**
     * A query GET whose payload parses into CourseTrainingAgreementBean.
     */
    @GET("api/course/getTrainingAgreement")
    fun getTrainingAgreement(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CourseTrainingAgreementBean>>

    @FormUrlEncoded
    @POST("api/course/submitTrainingInfo")
    fun submitTrainingInfo(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * Despite the get prefix, this is a form POST, and its payload parses into PayParamsBean
     * rather than a status bean.
     */
    @FormUrlEncoded
    @POST("api/course/getAppResitPay")
    fun getAppResitPay(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PayParamsBean>>

    // 会员每月优惠券：可用券的课程、券列表
    @GET("api/vip/getCourseDiscount")
    fun getCourseDiscount(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<CourseDiscountBean>>>

    /**
     * Returns a single VipTicketBean, whereas getCourseDiscount above returns a mutable list of
     * CourseDiscountBean.
     */
    @GET("api/vip/getVipTickets")
    fun getVipTickets(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipTicketBean>>

    // 会员榜单的一个榜单
    @GET("api/vip/vipRankList")
    fun vipRankList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<CommonBookBean>>>

    // 消息中心：分类入口、某一类的消息列表
    @GET("api/message/getMsgCenter")
    fun getMsgCenter(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<MsgCategoryBean>>>

    /**
     * getMsgCenter returns its categories as a bare mutable list, while this call returns one
     * MsgListBean wrapper.
     */
    @GET("api/message/getMsgList")
    fun getMsgList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MsgListBean>>

    // 作业点评详情与对点评的评价
    @GET("api/exam/getHomeworkDetail")
    fun getHomeworkDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeworkDetailBean>>

    /**
     * A form POST, unlike the detail GET above, so its map travels in the request body, not the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/exam/submitHomeworkAppraise")
    fun submitHomeworkAppraise(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 专辑视频话题详情
    @GET("api/topic/getVideoTopicDetail")
    fun getVideoTopicDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VideoTopicDetailBean>>

    // 618 活动分享
    @GET("api/activity/get618ActivityShare")
    fun get618ActivityShare(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AnniversaryActivityShareBean>>

    // 视频播放页：章节详情、视频原始宽高、关键帧打点
    @GET("api/video/getVideoDetail")
    fun getVideoDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VideoDetailBean>>

    /**
     * A separate request with its own model rather than a field of VideoDetailBean. Callers that
     * need both send two requests, and each runs on its own subscription.
     */
    @GET("api/video/getVideoInfo")
    fun getVideoInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VideoWidthHeightBean>>

    /**
     * Parses into VideoAnchorBean. Nothing here orders this request relative to the other two
     * video calls.
     */
    @GET("api/video/getVideoAnchor")
    fun getVideoAnchor(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VideoAnchorBean>>
}
