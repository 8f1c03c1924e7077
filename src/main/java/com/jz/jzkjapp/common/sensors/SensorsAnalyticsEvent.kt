/*
 * Builds Sensors Analytics event payloads for app screens and hands each to the shared SDK
 * instance. Each public method turns beans or plain arguments into a JSONObject of named
 * properties, then calls one of the two track overloads. Those overloads record the event, flush
 * at once, and swallow any exception so analytics can't crash the caller. The two private
 * lantingHomeworkCommonParams overloads fill the homework and job property sets that the
 * handing-page and my-job events share. No state is kept between calls; user ids are read from
 * LocalBeanInfo whenever they are needed.
 */
package com.jz.jzkjapp.common.sensors

import android.text.TextUtils

import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLantingBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.PeasMealBean
import com.jz.jzkjapp.model.SharePosterBean
import com.jz.jzkjapp.ui.work.model.WorksInfo
import com.jz.jzkjapp.ui.work.model.WriteInfoBean
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.melrenia.des.utils.DateUtil

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

/**
 * 类描述：神策所有事件集合
 */
object SensorsAnalyticsEvent {

    /**
     * Records an event with no properties. The flush right after track pushes the queued event out
     * at once instead of waiting for the SDK's own batching.
     */
    fun track(eventName: String) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName)
            SensorsDataAPI.sharedInstance().flush()
        } catch (e: Exception) {
           // Any failure from the SDK is only printed, so callers continue as if tracking had
           // worked.
           e.printStackTrace()
        }
    }

    /**
     * Same as the no-property overload, but sends the given property object. Every builder below
     * ends by calling this method.
     */
    fun track(eventName: String, properties: JSONObject) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName, properties)
            SensorsDataAPI.sharedInstance().flush()
        } catch (e: Exception) {
            // Failures are printed and dropped here too, so a bad property value never reaches the
            // calling screen.
            e.printStackTrace()
        }
    }

    /**
     * 登录开始事件
     */
    fun loginStartEvent(pageName : String = String(), buttonName : String = String()) {
        // Returns before building anything when a user is logged in, so no JZ_LoginStart event is
        // ever sent for logged-in users.
        if (LocalRemark.isLogin()) return      //如果用户已登录，不唤起
        val jsonObject = JSONObject()
        // Both defaults are String(), which is empty, so an omitted name leaves its key out of the
        // payload entirely.
        if (pageName.isNotEmpty())  jsonObject.put("page_name", pageName)
        if (buttonName.isNotEmpty())  jsonObject.put("button_name", buttonName)
        track("JZ_LoginStart",jsonObject)
    }

    /**
     * 首页，版块点击事件
     */
    fun homeModuleClickEvent(page_name: String? = null,
                             module_name: String? = null,
                             button_name: String? = null,
                             product_type: String? = null,
                             product_category: String? = null,
                             product_id: String? = null,
                             product_name: String? = null
                             ) {

        // Unlike most builders here, every key is always present: a null argument is stored as ""
        // rather than leaving the key out.
        val jsonObject = JSONObject()
        jsonObject.put("page_name", if (page_name != null) page_name else "")
        jsonObject.put("module_name", if (module_name != null) module_name else "")
        jsonObject.put("button_name", if (button_name != null) button_name else "")
        jsonObject.put("product_type", if (product_type != null) product_type else "")
        jsonObject.put("product_category", if (product_category != null) product_category else "")
        jsonObject.put("product_id", if (product_id != null) product_id else "")
        jsonObject.put("product_name", if (product_name != null) product_name else "")
        track("JZ_HomeModuleClick", jsonObject)
    }

    /**
     * 社区模块点击
     */
    fun statisticsGrowthInteractClickEvent(pageName: String?, buttonName : String?, bean : CommunityHandpickRecommendBean.DataList.Item){
        // The whole event is skipped when pageName is null or empty, so callers must pass a page
        // name for anything to be recorded.
        if (!pageName.isNullOrEmpty()) {
            val jsonObject = JSONObject()
            jsonObject.put("page_name", pageName)
            jsonObject.put("button_name", buttonName?:"")
            jsonObject.put("poster_id", bean.user_id?:"")
            jsonObject.put("poster_name", bean.nickname?:"")
            jsonObject.put("topic_id", bean.topic_id?:"")
            jsonObject.put("topic_name", bean.topic_name?:"")
            // create_time_unix is in seconds and Date expects milliseconds, so it is multiplied by
            // 1000; for example, 1,600,000,000 s becomes 1,600,000,000,000 ms. A Date object, not
            // a string, is stored.
            jsonObject.put("post_time", Date(bean.create_time_unix * 1000))
            jsonObject.put("post_id", bean.id?:"")
            // True only when image_list exists and has at least one entry. A null list and an
            // empty list both give false.
            jsonObject.put("is_image", if (bean.image_list != null && bean.image_list!!.isNotEmpty()) true else false)
            // A post counts as a note only when its type is exactly the string "2". Any other
            // value, including null, gives false.
            jsonObject.put("is_note", if (bean.type == "2") true else false)
            jsonObject.put("product_type", if (bean.product_type != null) bean.product_type else "")
            jsonObject.put("product_id", if (bean.product_id != null) bean.product_id else "")
            // product_name falls back to "" when either the book or its name is missing.
            jsonObject.put("product_name", if (bean.book != null && bean.book!!.name != null) bean.book!!.name else "")
            track("JZ_GrowthInteractClick", jsonObject)
        }
    }

    /**
     * 社区话题浏览事件
     */
    fun statisticsGrowthTopicViewEvent(module_name: String?, bean: CommunityHandpickRecommendBean.DataList.Item?){
        // A null bean still sends the event, with empty topic fields. A null module_name goes to
        // put unchanged, and Android's JSONObject removes the key for a null value.
        val jsonObject = JSONObject()
        jsonObject.put("topic_id", bean?.topic_id?: "")
        jsonObject.put("topic_name", bean?.topic_name?: "")
        jsonObject.put("module_name", module_name)
        track("JZ_GrowthTopicView", jsonObject)
    }

    /**
     * 社区热榜点击事件
     */
    fun statisticsGrowthBestClickEvent(module_name: String? = null,
                                       button_name: String? = null,
                                       topic_type: String? = null){
        // All three arguments are stored as given. Because put with null removes a key, any
        // argument left at its null default is simply absent from the payload.
        val jsonObject = JSONObject()
        jsonObject.put("module_name", module_name)
        jsonObject.put("button_name", button_name)
        jsonObject.put("topic_type", topic_type)
        track("JZ_GrowthBestClick", jsonObject)
    }

    /**
     * 广告曝光&点击事件
     * @param adAction 广告记录标识
     * @param pageName 广告所在页面
     * @param adBean 广告数据对象
     */
    fun trackADView(adAction: Int?, adType: String?, pageName: String?, adBean: AdvBean?) {
        // Only adAction 1 counts as an exposure. Every other value, null included, is reported as
        // a click.
        val actionName = when (adAction) {
            1 -> "JZ_AdView"    //广告记录标识 曝光
            else -> "JZ_AdClick" //广告记录标识 点击
        }
        // Maps the internal page key to the display label stored as page_name. For example,
        // "jzbuy" gives "我的已购", and any unlisted key gives "".
        val buttonName = when (pageName) {
            "jzfind" -> "首页"
            "jzbuy" -> "我的已购"
            "jzvip" -> "听书vip"
            "jzacademy" -> "书院页"
            "jzpersonal" -> "个人中心"
            "vip_catalog" -> "vip目录页"
            else -> ""
        }
        val jsonObject = JSONObject()
        jsonObject.put("ad_type", adType)
        jsonObject.put("page_name", buttonName)
        jsonObject.put("ad_id", if (adBean != null) adBean.id else "")
        jsonObject.put("ad_name", if (adBean?.name != null) adBean.name else "")
        track(actionName, jsonObject)
    }

    /**
     * h5活动分享弹窗浏览&点击事件
     */
    fun trackH5PostView(isViewEvent: Boolean, buttonName: String?, bean: SharePosterBean?){
        // The same payload serves both the popup view and the popup click; the flag only picks the
        // event name.
        val eventName = if (isViewEvent) "JZ_ActivitySharePopView" else "JZ_ActivitySharePopClick"
        val jsonObject = JSONObject()
        jsonObject.put("activity_id", if (bean?.activity_id != null) bean.activity_id else "")
        jsonObject.put("activity_title", if (bean?.activity_title != null) bean.activity_title else "")
        jsonObject.put("page_name", if (bean?.activity_page != null) bean.activity_page else "")
        // button_name is added only when it is non-null and non-empty, which usually leaves it out
        // of view events.
        if (!TextUtils.isEmpty(buttonName)) jsonObject.put("button_name", buttonName)
        track(eventName, jsonObject)
    }

    /**
     * 更新事件
     */
    fun trackAppUpDateEvent() {
        // Sends a bare event with no properties through the single-argument track.
        track("ActivityUpdatePop_Click")
    }


    /**
     * 直播列表页面浏览
     * @param VisitEntry 访问入口
     */
    fun trackLiveListPageView(VisitEntry: String) {
        val jsonObject = JSONObject()
        // The key keeps the caller's capitalised spelling, VisitEntry, exactly as written.
        jsonObject.put("VisitEntry", VisitEntry)
        track("JZ_LiveListPageView", jsonObject)
    }

    /**
     * APP 活动弹窗浏览事件
     * @param pop_type 弹窗类型
     * @param activity_type 活动类型
     * @param activity_id 活动id
     * @param activity_title 活动标题
     */
    fun trackActPopView(pop_type : String?, activity_type : String?, activity_id : String?, activity_title : String?) {
        // Stores all four arguments as given; a null argument drops its key because put removes a
        // key for null.
        val jsonObject = JSONObject()
        jsonObject.put("pop_type", pop_type)
        jsonObject.put("activity_type", activity_type)
        jsonObject.put("activity_id", activity_id)
        jsonObject.put("activity_title", activity_title)
        track("JZ_ActPopView", jsonObject)
    }

    /**
     * APP 活动弹窗点击事件
     * @param pop_type 弹窗类型
     * @param activity_type 活动类型
     * @param activity_id 活动id
     * @param activity_title 活动标题
     * @param button_name 按钮名称
     */
    fun trackActPopClick(pop_type : String?, activity_type : String?, activity_id : String?, activity_title : String?, button_name : String?) {
        // Identical to trackActPopView plus button_name, so view and click events for the same
        // popup share their property names.
        val jsonObject = JSONObject()
        jsonObject.put("pop_type", pop_type)
        jsonObject.put("activity_type", activity_type)
        jsonObject.put("activity_id", activity_id)
        jsonObject.put("activity_title", activity_title)
        jsonObject.put("button_name", button_name)
        track("JZ_ActPopClick", jsonObject)
    }

    /**
     * 作业入口
     * @param product_id 商品id
     * @param chapter_id 章节id
     * @param homework_status 作业状态
     */
    fun trackHomeworkEntrance(product_id: String?, chapter_id: String?, homework_status: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("product_id", product_id)
        jsonObject.put("chapter_id", chapter_id)
        // is_custom_homework is always false for this event; callers cannot set it.
        jsonObject.put("is_custom_homework", false)
        jsonObject.put("homework_status", homework_status)
        track("Homework_entrance", jsonObject)
    }

    /**
     * 知豆套餐
     * @param peasGoods 商品列表
     * @param packagePrice 套餐价格
     */
    fun trackZhiDouPackage(peasGoods: List<PeasMealBean.Goods>?, packagePrice: Double?) {
        val jsonObject = JSONObject()
        // The safe-call chain yields null when there is no stored user or user id, and the userid
        // key is then omitted.
        jsonObject.put("userid", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString())
        // Only lists of one to three goods get a label. A null list or any other size gives null,
        // so Package_type is left out.
        val count = when {
            peasGoods?.size == 1 -> "1个商品套餐"
            peasGoods?.size == 2 -> "2个商品套餐"
            peasGoods?.size == 3 -> "3个商品套餐"
            else -> null
        }
        jsonObject.put("Package_type", count)
        // PackagePrice is stored as the nullable Double; a null price removes the key.
        jsonObject.put("PackagePrice", packagePrice)
        track("JZ_ZhiDouPackage", jsonObject)
    }

    /**
     * 知豆商城点击事件
     * @param tabName tab名称
     */
    fun trackZhiDouMallClick(tabName: String?){
        val jsonObject = JSONObject()
        jsonObject.put("tab_name", tabName)
        track("JZ_ZhiDouMallClick", jsonObject)
    }

    /**
     * 知豆打赏点击事件
     */
    fun trackZhiDouGamblingClick(){
        val jsonObject = JSONObject()
        // Same userid lookup as the package event; with no stored user the event is sent with no
        // properties.
        jsonObject.put("userid", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString())
        track("JZ_ZhiDouGamblingClick", jsonObject)
    }

    /**
     * 岗位点击
     * @param buttonName 按钮名称
     * @param module_name 所属模块
     * @param module_name_second 次级模块 1推荐，其他为最新
     * @param bean 岗位数据
     */
    fun statisticsGrowthJobClick(buttonName : String? = null, module_name : String? = null, module_name_second : Int? = null, bean : CommunityLantingBean.Data? = null){
        // Each argument adds its keys only when non-null, so callers can send a partial payload by
        // leaving arguments at their null defaults.
        val jsonObject = JSONObject()
        module_name?.let { jsonObject.put("module_name", module_name) }
        // Only 1 means 推荐; any other non-null number is reported as 最新.
        module_name_second?.let { jsonObject.put("module_name_second", if (module_name_second == 1) "推荐" else "最新") }
        buttonName?.let { jsonObject.put("button_name", buttonName) }
        bean?.let {
            // is_high_price() returns a string, and only "1" maps to true.
            jsonObject.put("is_high_price", if (bean.is_high_price() == "1") true else false)
            jsonObject.put("product_type", it.product_type)
            jsonObject.put("product_category", it.product_category)
            // product_id comes from the bean's camp_id, not from a separate product field.
            jsonObject.put("product_id", it.camp_id)
            jsonObject.put("product_name", it.product_name)
            jsonObject.put("stage_id", it.stage_id)
            jsonObject.put("stage_title", it.stage_title)
            jsonObject.put("chapter_id", it.chapter_id)
            jsonObject.put("chapter_title", it.chapter_name)
            jsonObject.put("poster_id", it.user_id)
            jsonObject.put("poster_name", it.nickname)
            jsonObject.put("job_like_num", it.upvote_num)
            // is_featured is true only when is_up_wall() returns "1".
            jsonObject.put("is_featured", if (it.is_up_wall() == "1") true else false)
            jsonObject.put("work_id", it.id)
            // view_platform is fixed to "app" for every job click that has a bean.
            jsonObject.put("view_platform", "app")
        }
        track("JZ_GrowthJobClick", jsonObject)
    }

    /**
     * 交作业模块页面浏览事件
     * @param bean 作业数据
     * @param last_page 上一页面
     * */
    fun statisticsHandingPageView(bean : WriteInfoBean.ChapterInfoBean? = null, last_page : String? = null){
        // With a null bean the event is still tracked, but with an empty property object.
        val jsonObject = JSONObject()
        // The bean's static type, WriteInfoBean.ChapterInfoBean, selects the second
        // lantingHomeworkCommonParams overload.
        bean?.let { lantingHomeworkCommonParams(jsonObject, it, last_page) }
        track("JZ_HandingPageView", jsonObject)
    }

    /**
     * 交作业模块页面点击事件
     * @param bean 作业数据
     * @param last_page 上一页面
     * @param button_name 按钮名称
     * */
    fun statisticsHandingPageClick(bean : WriteInfoBean.ChapterInfoBean? = null, last_page : String? = null, button_name : String? = null){
        val jsonObject = JSONObject()
        bean?.let {
            lantingHomeworkCommonParams(jsonObject, it, last_page)
            // button_name is added only inside the bean block, so a click without a bean carries
            // no button name even if one is passed.
            jsonObject.put("button_name", button_name)
        }
        track("JZ_HandingPageClick", jsonObject)
    }

    /**
     * 视频直播中-私信卡片发送事件
     * @param live_id 直播id
     * @param send_u_id 发送用户id
     * @param accept_u_id 接收用户id
     * @param timestamp 发送时间戳
     * @param message_id 私信卡片id
     * */
    fun statisticsPrivateLetter(
            live_id: String? = null,
            send_u_id: String? = null,
            accept_u_id: String? = null,
            timestamp: Long? = null,
            message_id: String? = null
    ) {
        // timestamp is taken as seconds. A null timestamp becomes 0, which formats as the epoch
        // instant in the device's default time zone.
        val calendar = Calendar.getInstance()
        calendar.time = Date((timestamp ?: 0L) * 1000)
        val sending_time = DateUtil.date2Str(calendar, DateUtil.FORMAT_YMDHMS)
        val jsonObject = JSONObject()
        jsonObject.put("live_id", live_id)
        // The sender id is read from the stored user info rather than from the send_u_id argument.
        jsonObject.put("send_u_id", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString())
        jsonObject.put("accept_u_id", accept_u_id)
        jsonObject.put("sending_time", sending_time)
        jsonObject.put("message_id", message_id)
        // application_port is a fixed label identifying the Android app as the source.
        jsonObject.put("application_port", "简知APP_安卓")
        track("Private_letter", jsonObject)
    }

    /**
     * 讲课过程中-弹幕点击事件
     * @param live_id 直播id
     * @param u_id 用户id
     * @param message_entrance 信息入口标识
     * */
    fun statisticsClickMessageEntrance(
            live_id: String? = null,
            u_id: String? = null,
            message_entrance: String? = null
    ) {
        // entries_time is the moment this method runs, formatted with DateUtil's FORMAT_YMDHMS
        // pattern.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val entries_time = DateUtil.date2Str(calendar, DateUtil.FORMAT_YMDHMS)
        val jsonObject = JSONObject()
        jsonObject.put("live_id", live_id)
        // The user id comes from the stored user info, not from the u_id argument.
        jsonObject.put("u_id", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString())
        jsonObject.put("entries_time", entries_time)
        jsonObject.put("message_entrance", message_entrance)
        jsonObject.put("application_port", "简知APP_安卓")
        track("Click_message_entrance", jsonObject)
    }

    /**
     * 我的岗位 页面浏览事件
     * @param bean 作业数据
     * @param last_page 上一页面
     * */
    fun statisticsMyJobPageView(bean : WorksInfo? = null, last_page : String? = null){
        val jsonObject = JSONObject()
        // A WorksInfo bean selects the first overload, which also sets is_be_reviewed.
        bean?.let { lantingHomeworkCommonParams(jsonObject, it, last_page) }
        track("JZ_MyJobPageView", jsonObject)
    }

    /**
     * 我的岗位 页面点击事件
     * @param bean 作业数据
     * @param last_page 上一页面
     * @param button_name 按钮名称
     * */
    fun statisticsMyJobPageClick(bean : WorksInfo? = null, last_page : String? = null, button_name : String? = null){
        val jsonObject = JSONObject()
        bean?.let {
            lantingHomeworkCommonParams(jsonObject, it, last_page)
            // As in the handing-page click, button_name is only recorded when a bean is present.
            jsonObject.put("button_name", button_name)
        }
        track("JZ_MyJobPageClick", jsonObject)
    }

    /**
     * 岗位作业公用参数
     * @param json 输出参数
     * @param bean 作业数据
     * @param last_page 上一页面
     * */
    private fun lantingHomeworkCommonParams(json : JSONObject, bean : WorksInfo, last_page : String?){
        // Fills the shared job and homework keys into the caller's object; later puts from the
        // caller can still overwrite them. This WorksInfo version alone adds is_be_reviewed.
        json.put("is_high_price", if (bean.is_high_price() == "1") true else false)
        json.put("product_type", bean.product_type)
        json.put("product_category", bean.product_category)
        // Numeric ids are turned into strings so product_id, stage_id and chapter_id are sent as
        // text.
        json.put("product_id", bean.camp_id.toString())
        json.put("product_name", bean.course_name)
        json.put("stage_id", bean.stage_id.toString())
        json.put("stage_title", bean.stage_name)
        json.put("chapter_id", bean.chapter_id.toString())
        json.put("chapter_title", bean.chapter_name)
        json.put("study_port", bean.show_page)
        json.put("last_page", last_page)
        // Any comment_status other than 0 counts as reviewed.
        json.put("is_be_reviewed", if (bean.comment_status != 0) true else false)
        json.put("view_platform", "app")
    }

    /**
     * 岗位作业公用参数
     * @param json 输出参数
     * @param bean 作业数据
     * @param last_page 上一页面
     * */
    private fun lantingHomeworkCommonParams(json : JSONObject, bean : WriteInfoBean.ChapterInfoBean, last_page : String?){
        // The ChapterInfoBean counterpart reads is_high_price as a property, not a method, and has
        // no is_be_reviewed key.
        json.put("is_high_price", if (bean.is_high_price == "1") true else false)
        json.put("product_type", bean.product_type)
        json.put("product_category", bean.product_category)
        json.put("product_id", bean.camp_id.toString())
        json.put("product_name", bean.product_name)
        // stage_id is stored as the bean provides it, without the toString conversion applied to
        // the other ids.
        json.put("stage_id", bean.stage_id)
        json.put("stage_title", bean.stage_name)
        json.put("chapter_id", bean.chapter_id.toString())
        json.put("chapter_title", bean.chapter_name)
        json.put("study_port", bean.show_page)
        json.put("last_page", last_page)
        json.put("view_platform", "app")
    }

    /**
     * 视频直播-横屏播放时长上报
     * @param live_id 直播id
     * @param seconds 时长（秒）
     * @param bean 直播数据
     * @param trigger_type 触发类型
     * */
    fun statisticsFullscreenPlay(
            live_id: String? = null,
            seconds: Int,
            bean: LiveInfoBean? = null,
            trigger_type: String
    ) {
        // Non-positive durations send nothing at all, so only time actually spent in landscape is
        // reported.
        if(seconds > 0) {
            // Splits seconds into hours, minutes and seconds for an HH:MM:SS string. For example,
            // 3725 gives 1, 2 and 5, which formats as "01:02:05". Hours above 99 just take more
            // digits.
            val hours: Int = seconds / 3600
            val minutes: Int = seconds % 3600 / 60
            val secs: Int = seconds % 60
            val fullscreen_time = String.format("%02d:%02d:%02d", hours, minutes, secs)
            // type picks the first label part (1 or 2) and live_status the second (1 or 2). Any
            // other combination, or a null bean, gives null, and live_type is then omitted.
            val live_type = when {
                bean != null && bean.type == 1 && bean.live_status == 1 -> "直播-直播-横屏"
                bean != null && bean.type == 1 && bean.live_status == 2 -> "直播-回放-横屏"
                bean != null && bean.type == 2 && bean.live_status == 1 -> "录播-直播-横屏"
                bean != null && bean.type == 2 && bean.live_status == 2 -> "录播-回放-横屏"
                else -> null
            }
            // These start empty, so a null bean or a missing camp list sends empty strings rather
            // than dropping the keys.
            var project_name = ""
            var camp_id = ""
            var camp_name = ""
            if (null != bean && null != bean.camp_list) {
                for ((index, value) in bean.camp_list.withIndex()) {
                    // A comma goes after every item except the last, so camps A and B give "A,B"
                    // with no trailing comma. All three fields stay aligned by position.
                    val separator = if (index != bean.camp_list.size - 1) "," else ""
                    project_name += value.project_name + separator
                    camp_id += "${value.camp_id}$separator"
                    camp_name += value.camp_name + separator
                }
            }

            val jsonObject = JSONObject()
            jsonObject.put("live_id", live_id)
            // u_id is read from the stored user info, not passed in.
            jsonObject.put("u_id", LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString())
            jsonObject.put("project_name", project_name)
            jsonObject.put("camp_id", camp_id)
            jsonObject.put("camp_name", camp_name)
            jsonObject.put("live_type", live_type)
            jsonObject.put("fullscreen_time", fullscreen_time)
            jsonObject.put("trigger_type", trigger_type)
            track("fullscreen_play", jsonObject)
        }
    }

    /**
     * 升级隐私协议 浏览
     */
    fun statisticsUpdatePrivacyViewEvent() {
        val jsonObject = JSONObject()
        // view_time is the current time as TimeFormatUtil.getNowTime returns it.
        jsonObject.put("view_time", TimeFormatUtil.getNowTime())
        // system_type is the fixed value 2 for both privacy events.
        jsonObject.put("system_type", 2)
        track("UpdateView", jsonObject)
    }

    /**
     * 升级隐私协议 点击
     */
    fun statisticsUpdatePrivacyClickEvent(buttonCode: Int) {
        val jsonObject = JSONObject()
        // click_time is the current time from TimeFormatUtil.getNowTime.
        jsonObject.put("click_time", TimeFormatUtil.getNowTime())
        // button_name holds the caller's integer code rather than a text label.
        jsonObject.put("button_name", buttonCode)
        jsonObject.put("system_type", 2)
        track("UpdateClick", jsonObject)
    }
}
