/*
 * Extension functions on Activity that fill a Bundle with string, boolean or int extras and open
 * the matching screen. Playback screens, and the screens opened through startActByAuth and
 * startActForResultByAuth, first check LocalRemark.isLogin() and open the login screen instead
 * when it fails. Product-type codes, held as strings such as "1" or "8", pick the destination in
 * startCommonDetailAct, startCommonActivityDetailAct and startCommonListAct. couponStartAct and
 * startPlayActByTaskType turn numeric page or task types into calls on those same helpers. Extras
 * travel under fixed key strings such as "intent_product_id", so a key renamed here must also be
 * renamed where the target screen reads it.
 */
package com.jz.jzkjapp.extension

import android.app.Activity
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.ui.books.book.list.BookListActivity
import com.jz.jzkjapp.ui.books.detail.BooksDetailActivity
import com.jz.jzkjapp.ui.books.list.BooksListActivity
import com.jz.jzkjapp.ui.books.partner.PartnerPlanDetailActivity
import com.jz.jzkjapp.ui.books.partner.list.PartnerPlanListActivity
import com.jz.jzkjapp.ui.course.CourseListMainActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.ebook.detail.EbookDetailActivity
import com.jz.jzkjapp.ui.ebook.list.EbookListMainActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.play.VideoActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.ui.product.ProductListActivity
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.jz.jzkjapp.ui.result.ResultActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.AcademyH5Activity
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.utils.LogUtil

/**
 * Opens AdDetailActivity with only a title and a URL, under the same two keys that startAdAct
 * writes.
 */
fun Activity.startH5Act(title: String, url: String, isCheckDoubleClick: Boolean = true) {
    Bundle().apply {
        putString("intent_title", title)
        putString("intent_url", url)
        // Inside apply, this is the Bundle, so the labelled receiver is needed to reach the
        // Activity and call startAct on it.
        this@startH5Act.startAct(AdDetailActivity::class.java, this, isCheckDoubleClick)
    }
}


fun Activity.startAdAct(
    title: String, url: String, pid: String? =null, ptype: String? =null, isCheckDoubleClick: Boolean = true,
    pageCode: String? = null
) {
    Bundle().apply {
        putString("intent_title", title)
        putString("intent_url", url)
        // pid, ptype and pageCode are written only when non-null, so a missing value leaves its
        // key absent from the Bundle.
        pid?.let {
            putString("intent_product_id", pid)
        }
        ptype?.let {
            putString("intent_product_type", ptype)
        }
        pageCode?.let { putString("intent_page_code", it) }
        this@startAdAct.startAct(AdDetailActivity::class.java, this, isCheckDoubleClick)
    }
}



/**
 * url and h5 default to empty strings, so all three keys are always present, possibly empty; no
 * double-click flag is passed, so startAct's default applies.
 */
fun Activity.startAcademyH5Act(title: String, url: String = "",h5 : String = "") {
    Bundle().apply {
        putString("intent_title", title)
        putString("intent_url", url)
        putString("intent_info", h5)
        this@startAcademyH5Act.startAct(AcademyH5Activity::class.java, this)
    }
}


fun Activity.startAudioAct(product_id : String,
                           product_type : String,
                           book_id : String,
                           is_free : String = "0",
                           recommend_id : String = "0",
                           recommend_type : String = "0",
                           vipActivityId : String = "",
                           vipActivityIsStart : Boolean = false,
                           from_vip : Boolean = false,
                           vipAccompanyDate : String = "") {
    // The analytics event fires before the login check, so it is recorded even when the user is
    // sent to the login screen instead.
    SensorsAnalyticsEvent.loginStartEvent("播放页")
    // When not logged in, this opens login with isgotoMain false and returns, so the player is
    // never started.
    if (!LocalRemark.isLogin()){
        startLoginAct(false)
        return
    }
    Bundle().apply {
        putString("intent_product_id", product_id)
        putString("intent_product_type", product_type)
        putString("intent_book_id", book_id)
        // is_free is stored under "intent_mode" as a string that defaults to "0", unlike
        // startVideoAct, which writes an "is_free" key.
        putString("intent_mode", is_free)
        putString("intent_recommend_id", recommend_id)
        putString("intent_recommend_type", recommend_type)
        // The activity id and its start flag go in as a pair, and only when the id is non-empty;
        // an empty id leaves both keys out.
        if (vipActivityId.isNotEmpty()){
            putString("intent_id", vipActivityId)
            putBoolean("intent_type", vipActivityIsStart)
        }
        // The key is written only when true; Bundle.getBoolean returns false for a missing key, so
        // readers that use it see the same result either way.
        if (from_vip){
            putBoolean("from_vip", from_vip)
        }
        if (vipAccompanyDate.isNotEmpty()){
            putString("vip_accompany_date", vipAccompanyDate)
        }
        // false is passed in the slot that startH5Act names isCheckDoubleClick.
        this@startAudioAct.startAct(AudioPlayActivity::class.java,this, false)
        // overridePendingTransition resolves to the Activity, since Bundle has no such method, and
        // it must follow startAct to apply to this transition: the player slides in from the
        // bottom while the current screen fades.
        overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
    }
}

/**
 * Uses the same login gate as startAudioAct, but fires no analytics event and sends only chapter
 * and book ids, with the same slide-up transition.
 */
fun Activity.startAcademyAudioAct(book_id: String, chapter_id: String) {
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
        return
    } else {
        val bundle = Bundle()
        bundle.putString(
            "intent_chapter_id",
            chapter_id
        )
        bundle.putString(
            "intent_book_id",
            book_id
        )
        startAct(
            AcademyPlayActivity::class.java,
            bundle,
            false
        )
        overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
    }
}



/**
 * Same extras and gate as startAcademyAudioAct, but opens the academy video screen with no custom
 * transition.
 */
fun Activity.startAcademyVideoAct(book_id: String, chapter_id: String) {
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
        return
    } else {
        val bundle = Bundle()
        bundle.putString(
            "intent_chapter_id",
            chapter_id
        )
        bundle.putString(
            "intent_book_id",
            book_id
        )
        startAct(
            AcademyVideoActivity::class.java,
            bundle,
            false
        )
    }
}



/**
 * Unlike startAudioAct, every key is always written, including empty stage_id and multiVideoId
 * values.
 */
fun Activity.startVideoAct(
    product_id : String,
    product_type : String,
    bookid : String,
    is_free: Int = 0,
    stage_id: String = "",
    from_vip: Boolean = false,
    multiVideoId: String = ""
) {
    SensorsAnalyticsEvent.loginStartEvent("播放页")
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
        return
    } else {
        val bundle = Bundle()
        bundle.putString(
            "intent_product_id",
            product_id
        )
        bundle.putString(
            "intent_product_type",
            product_type
        )
        bundle.putString(
            "intent_book_id",
            bookid
        )
        bundle.putString(
            "intent_stage_id",
            stage_id
        )
        // is_free is an Int converted to text, so 1 becomes "1" under the "is_free" key.
        bundle.putString(
            "is_free",
            is_free.toString()
        )
        bundle.putBoolean(
            "isFromVip",
            from_vip
        )
        // The multi-video id reuses the generic "intent_id" key.
        bundle.putString(
            "intent_id",
            multiVideoId
        )
        startAct(
            VideoActivity::class.java,
            bundle,
            false
        )
    }
}


/**
 * The flag is stored as "isgotoMain"; every login redirect in these helpers passes false.
 */
fun Activity.startLoginAct(isFinishAndGotoMain: Boolean) {
    Bundle().apply {
        putBoolean("isgotoMain", isFinishAndGotoMain)
        this@startLoginAct.startAct(LoginActivity::class.java, this, false)
    }
}

fun Activity.startResultAct(title : String, msg : String, des : String) {
    val bundle = Bundle()
    bundle.putString("intent_title", title)
    // msg and des use bare keys without the "intent_" prefix that the title uses.
    bundle.putString("msg", msg)
    bundle.putString("des", des)
    startAct(ResultActivity::class.java, bundle)
}

/**
 * Applies the same login gate as the play helpers, without analytics; when logged in, the class
 * opens with no extras.
 */
fun Activity.startActByAuth(clazz: Class<*>) {
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
    } else {
        startAct(clazz)
    }
}

fun Activity.startActByAuth(
    clazz: Class<*>,
    bundle: Bundle
) {
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
    } else {
        // The bundle overload passes false in the double-click slot, as the play helpers do.
        startAct(clazz, bundle, false)
    }
}


/**
 * requestCode comes back in onActivityResult only when the user is logged in; otherwise login
 * opens and no result is requested for clazz.
 */
fun Activity.startActForResultByAuth(clazz: Class<*>,
    requestCode: Int,
    bundle: Bundle?) {

    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
    } else {
        startActForResult(clazz, requestCode, bundle)
    }
}

/**
 * page_type 0 opens home, 1 a list, 2 a detail screen and 3 a product list; any other value does
 * nothing. Null or empty ids become 0, and non-numeric text makes toInt throw
 * NumberFormatException.
 */
fun Activity.couponStartAct(
    product_id: String?,
    product_type: String?,
    page_type: Int,
    id: String = "",
    module_id: String = ""
) {
    var productId = 0
    product_id?.let {
        if (product_id.isNotEmpty()){
            productId = product_id.toInt()
        }
    }
    var productType = 0
    product_type?.let {
        if (product_type.isNotEmpty()){
            productType = product_type.toInt()
        }
    }
    when(page_type){
        0 -> {
            val bundle = Bundle()
            // MainActivity receives isGotoHome true.
            bundle.putBoolean("isGotoHome", true)
            startAct(MainActivity::class.java, bundle)
        }
        1 -> {
            // An empty module_id gives 0. Any other non-numeric text makes toInt throw
            // NumberFormatException.
            startCommonListAct(productType, if (module_id.isNotEmpty()) module_id.toInt() else 0)
        }
        2 -> {
            // Type 0, which includes a null or empty product_type, opens VipDetailActivity. Other
            // types go through the Int overload, so product "12" of type "3" ends at
            // PartnerPlanDetailActivity with id "12", and "007" would arrive as "7".
            if (productType == 0){
                val bundle = Bundle()
                bundle.putString("intent_product_id", productId.toString())
                bundle.putString("intent_product_type", productType.toString())

                startAct(VipDetailActivity::class.java, bundle)
            }else{
                startCommonDetailAct(productId, productType)
            }
        }
        3 -> {
            val bundle = Bundle()
            // id is already a String, so toString leaves it unchanged; an empty id is still
            // written.
            bundle.putString("intent_id", id.toString())
            startAct(ProductListActivity::class.java, bundle)
        }
    }
}

/**
 * Converts both ids to text and delegates. vipAccompanyDate must be passed by name because
 * from_community_recommend sits before it in the String overload and would otherwise take the
 * value.
 */
fun Activity.startCommonDetailAct(
    product_id: Int,
    product_type: Int,
    isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "",
    recommend_type: String? = "",
    page_code: String? = null,
    act_id: String = "",
    vipAccompanyDate: String = "",
) {
    startCommonDetailAct(product_id.toString(), product_type.toString(), isCheckDoubleClick, recommend_id, recommend_type, page_code, act_id, vipAccompanyDate = vipAccompanyDate)
}

/**
 * 跳转到详情页，按 product_type 分发到对应页面
 */
fun Activity.startCommonDetailAct(
    product_id: String,
    product_type: String,
    isCheckDoubleClick: Boolean = true,
    recommend_id: String? = "",
    recommend_type: String? = "",
    page_code: String? = null,
    act_id: String = "",
    from_community_recommend: Boolean = false,
    vipAccompanyDate : String = "",
    from: Int = -1,
    type: String? = "0",
    jz_from: String? = null,
    act_type: String? = null
) {
    if (this is MainActivity && isVisitorMode()){//游客可点，但是不做行为
        return
    }

    val bundle = Bundle()
    bundle.putString("intent_product_id", product_id)
    bundle.putString("intent_product_type", product_type)
    // page_code is written even when null, while the recommend ids, act_id and jz_from are skipped
    // when null or empty.
    bundle.putString("intent_page_code", page_code)
    if (!recommend_id.isNullOrEmpty())
        bundle.putString("intent_recommend_id", recommend_id)
    if (!recommend_type.isNullOrEmpty())
        bundle.putString("intent_recommend_type", recommend_type)
    if (act_id.isNotEmpty())
        bundle.putString("intent_act_id", act_id)
    bundle.putBoolean("from_community_recommend", from_community_recommend)
    if (vipAccompanyDate.isNotEmpty()){
        bundle.putString("vip_accompany_date", vipAccompanyDate)
    }
    if (!jz_from.isNullOrEmpty())
        bundle.putString("intent_from", jz_from)
    if (!act_type.isNullOrEmpty()) {
        bundle.putString("intent_act_type", act_type)
    }
    // -1 marks from as unset; any other value is written as an Int.
    if (from !=-1){
        bundle.putInt("from",from )
    }
    // Types with no branch, such as "7", open nothing. The radio types "6", "12" and "15" ignore
    // the Bundle and isCheckDoubleClick, and pass only product_id and type.toJZInt().
    when (product_type) {
        "0" -> startAct(JzVipActivity::class.java, bundle, isCheckDoubleClick)
        "1" -> {
            // These analytics events for types 1, 3 and 8 carry fixed module labels whatever
            // screen the call comes from.
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-听书", "主编日推", "阅读", "","","","")
            // The book screen also gets the product id under "intent_book_id"; toString on a
            // String changes nothing.
            bundle.putString("intent_book_id", product_id.toString())
            startAct(BookDetailActivity::class.java, bundle, isCheckDoubleClick)
        }
        "2" -> startAct(BooksDetailActivity::class.java, bundle, isCheckDoubleClick)
        "3" -> {
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-听书", "伴读计划", "学习", "","","","")
            startAct(PartnerPlanDetailActivity::class.java, bundle, isCheckDoubleClick)
        }
        "4", "5" -> startAct(CourseDetailActivity::class.java, bundle, isCheckDoubleClick)
        "6", "12", "15" ->
            NewRadioPlayActivity.start(
                this,
                product_id,
                RadioPlayFrom.TYPE_PLAY_LIST_SINGLE,
                type.toJZInt()
            )
        "8" -> {
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-听书", "伴读", "学习", "","","","")
            startAct(EbookDetailActivity::class.java, bundle, isCheckDoubleClick)
        }

    }
}

/**
 * Maps a task type to a player. Task type 8 is first remapped by course_type: 1 becomes 5 (audio),
 * and anything else becomes 7 (video). Types without a branch do nothing.
 */
fun Activity.startPlayActByTaskType(  task_type: Int,
                             product_id: String,
                             product_type: String,
                             task_id: Int = 0,
                             chapter_id: Int,
                             book_id: Int =0,
                             stage_id: Int =0,
                             video_id : String? ="",
                             from_vip : Boolean = false,
                             view_mode : Int? = 0,
                             live_id : Int = 0,
                             live_link : String? = "",
                             live_status: Int = 2,
                             course_type : Int = 0)
{
    var taskType = task_type
    LogUtil.v("tasktype","course_type  "+course_type)
    if (task_type == 8){
        taskType = if (course_type == 1){
            5
        }else{
            7
        }
    }
    when(taskType){
        //语音
        5->{
            // The book id is task_id when positive, otherwise book_id, so task_id 0 with book_id
            // 42 passes "42"; only the three positional arguments are sent, and the rest use their
            // defaults.
            startAudioAct(product_id, product_type, if(task_id>0) task_id.toString() else book_id.toString())
        }
        //视频
        7,11->{
            // A null video_id becomes an empty multiVideoId, and stage_id is passed as text.
            startVideoAct(product_id, product_type, if(task_id>0) task_id.toString() else book_id.toString(),stage_id=stage_id.toString(),from_vip=from_vip,multiVideoId = video_id ?: "")
        }
        //文章
        14->{
            // For product_type "5", the chapter id is passed and the last argument is true; for
            // any other type the book id is passed and the last argument is false.
            AudioContentActivity.start(
                this,
                if (product_type == "5") chapter_id.toString() else book_id.toString(),
                product_type,
                product_id, product_type == "5"
            )
        }
        //直播
        12->{
            // A live screen opens only for live_status 2 or 4, and other statuses do nothing.
            // view_mode 1 opens LiveActivity; any other value, including null, opens
            // LivePortraitActivity.
            if (live_status==2||live_status==4) {
                if (view_mode==1) {
                    val bundle = Bundle().apply {
                        putString(
                            "intent_id",
                            live_id.toString()
                        )
                        // A null live_link is stored as an empty string.
                        putString("intent_url", live_link ?: "")
                    }
                    startAct(
                        LiveActivity::class.java,
                        bundle
                    )
                } else {
                    val bundle = Bundle().apply {
                        putString(
                            "intent_id",
                            live_id.toString()
                        )
                        putString("intent_url", live_link ?: "")
                    }
                    startAct(
                        LivePortraitActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }
}

/**
 * Takes a caller-built Bundle and uses the same type mapping as startCommonDetailAct, without the
 * visitor check, the analytics events or the radio types.
 */
fun Activity.startCommonActivityDetailAct(
    product_type: String,
    bundle: Bundle?,
    isCheckDoubleClick: Boolean = true
) {
    when (product_type) {
        "0" -> startAct(JzVipActivity::class.java, bundle, isCheckDoubleClick)
        "1" ->{
            // For books, the product id is copied to "intent_book_id", or "" when it is missing; a
            // null bundle skips the copy and is passed on as null.
            bundle?.let {
                bundle.putString("intent_book_id",
                    bundle.getString("intent_product_id") ?: "")
            }
            startAct(BookDetailActivity::class.java, bundle, isCheckDoubleClick)
        }
        "2" -> startAct(BooksDetailActivity::class.java, bundle, isCheckDoubleClick)
        "3" -> startAct(PartnerPlanDetailActivity::class.java, bundle, isCheckDoubleClick)
        "4", "5" -> startAct(CourseDetailActivity::class.java, bundle, isCheckDoubleClick)
        "8" -> startAct(EbookDetailActivity::class.java, bundle, isCheckDoubleClick)
    }
}






/**
 * Converts the type to text and delegates to the String overload.
 */
fun Activity.startCommonListAct(product_type: Int, module_id:Int) {
    startCommonListAct(product_type.toString(), module_id)
}

fun Activity.startCommonListAct(product_type: String, module_id: Int) {
    val bundle = Bundle()
    // module_id goes in as an Int under "intent_page"; type "0" opens VipDetailActivity without
    // this bundle, and unknown types open nothing.
    bundle.putInt("intent_page", module_id)
    when (product_type) {
        "0" -> startAct(VipDetailActivity::class.java)
        "1" -> startAct(BookListActivity::class.java, bundle)
        "2" -> startAct(BooksListActivity::class.java, bundle)
        "3" -> startAct(PartnerPlanListActivity::class.java, bundle)
        "4", "5" -> startAct(CourseListMainActivity::class.java, bundle)
        "8" -> startAct(EbookListMainActivity::class.java, bundle.apply { putString("intent_position", module_id.toString()) })
    }
}

fun Activity.startRadioAct(
    recommendId : String?="",recommendType : String?="",
    productId: String?, productType: String = "15", isCheckDoubleClick: Boolean = true
) {
    // A null productId opens nothing; otherwise only productId and the single-item playlist source
    // reach NewRadioPlayActivity.start.
    productId?.let {
        NewRadioPlayActivity.start(
            this,
            productId,
            RadioPlayFrom.TYPE_PLAY_LIST_SINGLE
        )
    }
}

fun AppCompatActivity.replaceFrag(
    @IdRes flRes: Int,
    fragment: Fragment
) {//这里的flRes填承载Fragment的容器id。
    // commitAllowingStateLoss lets the commit run after the Activity has saved its state, so the
    // change can be lost if the Activity is later restored from that state.
    supportFragmentManager
        .beginTransaction()
        .replace(flRes,fragment)
        .commitAllowingStateLoss()
}

fun AppCompatActivity.removeFrag(fragment: Fragment){
    val fragments = supportFragmentManager.fragments
    // The search matches any attached fragment of the same class; a match only gates the call, and
    // the transaction removes the instance that was passed in.
    val fragmentFilter = fragments.find {
        it::class.java.name == fragment::class.java.name
    }
    fragmentFilter?.let {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}

/**
 * 启动微信小程序公共方法
 * @param miniId 微信小程序id
 * @param path 微信小程序跳转的页面，包括页面路径以及参数
 */
fun FragmentActivity.openMimi(miniId: String, path: String?) {
    // The WeChat API object and the request are built only inside the callback given to the tips
    // dialog, and sendReq runs there too, using the app id that RunEnvironmentConfig returns.
    DialogUtil.showOpenWechatTipsDialog(this) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, RunEnvironmentConfig.getWechatAppId())
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = miniId // 填小程序原始id
        path?.let {
            req.path = it // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = if (RunEnvironmentConfig.isDevEnvironment())
            2 else 0// 测试环境与正式环境打开不同版本
        api.sendReq(req)
    }
}
