/*
 * Turns a link string into a screen launch. Links without the app's own scheme prefix open as a
 * web ad page. Scheme links are parsed into a Uri, and initUriBundle copies the Uri's query
 * parameters into a Bundle under intent_* keys. jumpADRouter then picks the target screen by the
 * Uri path and reads its arguments back out of that Bundle, so every key a branch reads must be
 * written by initUriBundle or by the branch itself. Several paths lead to MainActivity and differ
 * only in the intent_router_path value they put into the bundle.
 */
package com.jz.jzkjapp.common.config

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.ui.free.FreeAreaActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.radio.home.RadioHomeActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.utils.RegExUtil

object RouterManager {

    /**
     * Copies each known query parameter, when present, into the bundle as a String; absent
     * parameters add no key, so readers fall back to their own defaults. Some keys are renamed
     * rather than just prefixed: video_id becomes intent_id, list_type becomes intent_type and
     * works_id becomes intent_work_id.
     */
    private fun initUriBundle(bundle: Bundle, uri: Uri?) {
        uri?.getQueryParameter("product_id")?.let {
            bundle.putString("intent_product_id", it)
        }
        uri?.getQueryParameter("product_type")?.let {
            bundle.putString("intent_product_type", it)
        }
        uri?.getQueryParameter("book_id")?.let {
            bundle.putString("intent_book_id", it)
        }
        uri?.getQueryParameter("chapter_id")?.let {
            bundle.putString("intent_chapter_id", it)
        }
        uri?.getQueryParameter("stage_id")?.let {
            bundle.putString("intent_stage_id", it)
        }
        uri?.getQueryParameter("video_id")?.let {
            bundle.putString("intent_id", it)
        }
        uri?.getQueryParameter("term_id")?.let {
            bundle.putString("intent_term_id", it)
        }
        uri?.getQueryParameter("list_type")?.let {
            bundle.putString("intent_type", it)
        }
        uri?.getQueryParameter("url")?.let {
            bundle.putString("intent_url", it)
        }
        uri?.getQueryParameter("topic_id")?.let {
            bundle.putString("intent_topic_id", it)
        }
        uri?.getQueryParameter("works_id")?.let {
            bundle.putString("intent_work_id", it)
        }
        // 非数字的type按1处理
        uri?.getQueryParameter("type")?.let {
            // Unlike the other keys, this one is stored as an Int, and non-numeric values become
            // 1: type=3 stores 3, while type=abc stores 1.
            val typeRes = if (RegExUtil.isNum(it)) {
                it.toInt()
            } else {
                1
            }
            bundle.putInt("intent_page_code", typeRes)
        }

    }

    fun jumpADRouter(act: Activity, path: String? = null) {
        if (path == null) return
        // Anything lacking the scheme-and-host prefix, such as a plain web address, is opened as
        // an ad page with an empty title.
        if (!path.startsWith("jzkjapp://jzkjappkey")) {
            act.startAdAct("", path)
        } else {
            val uri = Uri.parse(path)
            val bundle = Bundle()
            initUriBundle(bundle, uri)
            // The when has no else branch, so a scheme link with an unrecognised path starts no
            // screen.
            when (uri.path) {
                RouterConfig.DETAIL -> {
                    // Missing ids default to "0". When product_type is absent or "0", the VIP
                    // detail screen opens; otherwise both ids are parsed to Int, so
                    // product_id=15&product_type=2 calls startCommonDetailAct(15, 2, false).
                    val productId = bundle.getString("intent_product_id") ?: "0"
                    val productType = bundle.getString("intent_product_type") ?: "0"
                    if (productType == "0") {//vip专区
                        act.startAct(VipDetailActivity::class.java, bundle, false)
                    } else {
                        act.startCommonDetailAct(productId.toInt(), productType.toInt(), false)
                    }
                }
                RouterConfig.FREE -> {//免费专区
                    act.startAct(FreeAreaActivity::class.java, bundle, false)
                }
                RouterConfig.HOME -> {
                    // Tags the bundle with the matched route so MainActivity receives the
                    // requested path; all other parsed parameters travel along in the same bundle.
                    bundle.putString("intent_router_path", RouterConfig.HOME)
                    act.startAct(MainActivity::class.java, bundle)
                }
                RouterConfig.COMMUNITY -> {
                    bundle.putString("intent_router_path", RouterConfig.COMMUNITY)
                    act.startAct(MainActivity::class.java, bundle)
                }
                RouterConfig.PURCHASED -> {//已购课程
                    bundle.putString("intent_router_path", RouterConfig.PURCHASED)
                    act.startAct(MainActivity::class.java, bundle)
                }
                RouterConfig.MINE -> {//个人中心
                    bundle.putString("intent_router_path", RouterConfig.MINE)
                    act.startAct(MainActivity::class.java, bundle)
                }
                RouterConfig.VIP -> {//vip会员
                    act.startAct(JzVipActivity::class.java, bundle, false)
                }
                RouterConfig.H5 -> {//html5
                    val url = bundle.getString("intent_url") ?: ""
                    // initUriBundle writes no intent_title key, so this resolves to an empty
                    // string and only the url parameter reaches the ad page.
                    val title = bundle.getString("intent_title") ?: ""
                    act.startAdAct(title, url)
                }
                RouterConfig.AUDIO -> {//音频详情
                    val productId = bundle.getString("intent_product_id") ?: "0"
                    val productType = bundle.getString("intent_product_type") ?: "0"
                    val bookId = bundle.getString("intent_book_id") ?: "0"
                    act.startAudioAct(productId, productType, bookId)
                }
                "/jzlantingdetail" -> {
                    //作业详情
                    WorkDetailActivity.start(
                        act,
                        bundle.getString("intent_work_id") ?: "0",
                        "消息中心"
                    )
                }
                RouterConfig.VIDEO -> {//视频课程详情
                    val productId = bundle.getString("intent_product_id") ?: "0"
                    val productType = bundle.getString("intent_product_type") ?: "0"
                    val bookId = bundle.getString("intent_book_id") ?: "0"
                    val stageId = bundle.getString("intent_stage_id") ?: "0"
                    // Uses the same id defaults as the audio branch, plus stage_id defaulting to
                    // "0", passed as a named argument.
                    act.startVideoAct(productId, productType, bookId, stage_id = stageId)
                }
                RouterConfig.TOPICVIDEO -> {//视频专题详情
                    // intent_id here comes from the video_id query parameter.
                    val id = bundle.getString("intent_id") ?: ""
                    VideoTopicDetailActivity.start(act, id)
                }
                RouterConfig.LIVE -> {//直播间
                    // Records an analytics event before the live screen starts.
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    // Builds a fresh bundle holding only intent_id, so no other parsed parameters
                    // reach the live screen; for example, video_id=88 gives intent_id "88".
                    act.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                        putString(
                            "intent_id",
                            bundle.getString("intent_id") ?: ""
                        )
                    }, false)
                }
                "/jzfind/listen" -> {//听力
                    bundle.putString(
                        "intent_router_path", "/jzfind/listen"
                    )
                    act.startAct(MainActivity::class.java, bundle)
                }
                "/jzfind/navigator" -> {//发现.
                    bundle.putString(
                        "intent_router_path", "/jzfind/navigator"
                    )
                    act.startAct(MainActivity::class.java, bundle)
                }
                "/page/iospt/jzmycoupon", "/jzmycoupon" -> {//优惠卷页面.
                    // Both paths open the coupon list in EnableList mode, which is added to the
                    // shared bundle under intent_mode.
                    act.startAct(CouponListMainActivity::class.java, bundle.apply {
                        putSerializable(
                            "intent_mode",
                            CouponListMainActivity.Mode.EnableList
                        )
                    })
                }
                "/jzvipaccompany" -> {//会员陪跑.
                    VipAccompanyActivity.start(act)
                }
                "/jzcommunity/topic" -> {//跳转话题
                    // 话题圈子
                    CommunityTopicActivity.start(
                        act, bundle.getString(
                            "intent_topic_id"
                        ) ?: ""
                    )
                }
                "/jzproduct/category" -> {//全部产品.
                    ProductAllActivity.start(act)
                }
                "/jzradio/home" -> {//中文电台.
                    // This is the only branch that launches through startActByAuth instead of
                    // startAct.
                    act.startActByAuth(RadioHomeActivity::class.java)
                }
                "/jzlearnplan" -> {
                    //学习计划.
                    uri?.getQueryParameter(LEARN_PLAN_TODAY)?.let {
                        // initUriBundle does not copy learn_plan_today, so this branch copies it
                        // itself, under the unprefixed key, before tagging the route.
                        bundle.putString(LEARN_PLAN_TODAY, it)
                    }
                    bundle.putString("intent_router_path", "/jzlearnplan")
                    act.startAct(MainActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Serves both as the query parameter name read in the learn plan branch and as the bundle key
     * it is stored under.
     */
    const val LEARN_PLAN_TODAY = "learn_plan_today"


}
