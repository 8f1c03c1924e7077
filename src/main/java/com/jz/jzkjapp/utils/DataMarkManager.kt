/*
 * Sends fire-and-forget analytics marks to the server. Each public method copies its arguments
 * into a HashMap of request fields and posts it to one endpoint of the base or live HTTP service.
 * Optional values are dropped when null or empty. Each request is composed with RxAsyncTransformer
 * and subscribed with a CommonSubscriber whose success and error handlers are empty, so callers
 * get no result and a failed mark does not reach them. The object holds no mutable state, so the
 * methods can be called in any order; only mark looks at the login state.
 */
package com.jz.jzkjapp.utils

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.BaseCommonBean

object DataMarkManager {

    /**
     * Page codes that mark still sends while the user is logged out; any other code is dropped for
     * logged-out users.
     */
    private val pageCodeWithoutLoginList = listOf(1138, 1179, 1503, 1900)

    /**
     * Default action_type of pageMark; only CLICK is exposed for callers to pass explicitly.
     */
    private const val ACTION_TYPE_SHOW = 1
    const val ACTION_TYPE_CLICK = 2

    /**
     * Example: a logged-out user calling mark(1138) still posts {page_code=1138}, while mark(2000)
     * returns before any map is built.
     */
    fun mark(page_code: Int, product_id: String? = null, product_type: String? = null) {
        if (!LocalRemark.isLogin() && !pageCodeWithoutLoginList.contains(page_code)) return
        val map = HashMap<String, Any>()
        // Optional fields are put only when non-null and non-empty, so this request never carries
        // an empty product_id or product_type.
        if (!product_id.isNullOrEmpty()) {
            map["product_id"] = product_id
        }
        if (!product_type.isNullOrEmpty()) {
            map["product_type"] = product_type
        }
        map["page_code"] = page_code
        Http.getHttpBaseService()
            .dataMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                // Both handlers are empty, so the response body and any ApiException are
                // discarded.
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * Unlike mark, this sends regardless of login state. page_code, view_code and action_type are
     * always present, while the four string fields appear only when non-empty; passing
     * ACTION_TYPE_CLICK gives action_type=2.
     */
    fun pageMark(
        view_code: Int,
        page_code: Int,
        recommend_type: String? = null,
        recommend_id: String? = null,
        product_type: String? = null,
        product_id: String? = null,
        action_type: Int = ACTION_TYPE_SHOW
    ) {
        val map = HashMap<String, Any>()
        if (!product_id.isNullOrEmpty()) {
            map["product_id"] = product_id.toString()
        }
        if (!product_type.isNullOrEmpty()) {
            map["product_type"] = product_type.toString()
        }
        if (!recommend_id.isNullOrEmpty()) {
            map["recommend_id"] = recommend_id.toString()
        }
        if (!recommend_type.isNullOrEmpty()) {
            map["recommend_type"] = recommend_type.toString()
        }
        map["page_code"] = page_code
        map["view_code"] = view_code
        map["action_type"] = action_type

        Http.getHttpBaseService()
            .pageMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }


    /**
     * Converts each Int with toString, keeping null as null, then delegates to the String
     * overload, so recommendMark(3, null) behaves like recommendMark("3", null).
     */
    fun recommendMark(
        recommend_type: Int?,
        recommend_id: Int?,
        product_id: String? = null,
        product_type: String? = null
    ) {
        recommendMark(recommend_type?.toString(), recommend_id?.toString(), product_id, product_type)
    }

    fun recommendMark(
        recommend_type: String?="",
        recommend_id: String?="",
        product_id: String? = null,
        product_type: String? = null
    ) {

        // Nothing is sent when both recommendation fields are null or empty; if only one is set,
        // the request still goes out.
        if(recommend_id.isNullOrEmpty() && recommend_type.isNullOrEmpty()){
            return
        }
        val map = HashMap<String, Any>()
        if (!product_id.isNullOrEmpty()) {
            map["product_id"] = product_id.toString()
        }
        if (!product_type.isNullOrEmpty()) {
            map["product_type"] = product_type.toString()
        }
        // The elvis fallbacks fill the missing side with an empty string, e.g. recommend_type="5",
        // recommend_id=null posts recommend_type=5 and recommend_id="".
        map["recommend_type"] = recommend_type ?: ""
        map["recommend_id"] = recommend_id ?: ""
        Http.getHttpBaseService()
            .recommendDataMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * Builds the same fields as recommendMark but has no early return, so empty recommend_type or
     * recommend_id are sent as empty strings to the recommendRecordMark endpoint.
     */
    fun recommendRecordMark(
        recommend_type: String,
        recommend_id: String,
        product_id: String? = null,
        product_type: String? = null)
    {
        val map = HashMap<String, Any>()
        if (!product_id.isNullOrEmpty()) {
            map["product_id"] = product_id.toString()
        }
        if (!product_type.isNullOrEmpty()) {
            map["product_type"] = product_type.toString()
        }
        map["recommend_type"] = recommend_type
        map["recommend_id"] = recommend_id

        Http.getHttpBaseService()
            .recommendRecordMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * All three fields are required and sent as given, without the empty-value filtering used
     * above.
     */
    fun academyActivityMark(
        activity_id: String,
        log_type: Int,
        position: Int
    ) {
        val map = HashMap<String, Any>()
        map["activity_id"] = activity_id
        map["log_type"] = log_type
        map["position"] = position

        Http.getHttpBaseService()
            .academyActivityMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * Same shape as academyActivityMark, with ad_id and ad_type in place of activity_id and
     * position.
     */
    fun moreAcademyActivityMark(
        ad_id: String,
        log_type: Int,
        ad_type: Int
    ) {
        val map = HashMap<String, Any>()
        map["ad_id"] = ad_id
        map["log_type"] = log_type
        map["ad_type"] = ad_type

        Http.getHttpBaseService()
            .moreAcademyActivityMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }



    /**
     * 直播打点
     */


    fun liveMark(page_code: Int, broadcast_id: String? = ""){
        // Posts through the live service instead of the base one; with the default empty
        // broadcast_id only page_code is sent.
        val map = HashMap<String, Any>()
        map["page_code"] = page_code
        if (!broadcast_id.isNullOrEmpty()) {
            map["broadcast_id"] = broadcast_id.toString()
        }

        Http.getHttpLiveService()
            .mark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * Every parameter is a non-null String defaulting to empty and is put only when non-empty, so
     * a call with no arguments posts an empty map; page_code is a String here, unlike the Int
     * elsewhere.
     */
    fun lamaPageMark(video_id: String="", topic_id: String="", recommend_id: String="", recommend_type: String="", page_code:String="") {
        val map = HashMap<String, Any>()
        if (video_id.isNotEmpty()) {
            map["video_id"] = video_id
        }
        if (topic_id.isNotEmpty()) {
            map["topic_id"] = topic_id
        }
        if (recommend_id.isNotEmpty()) {
            map["recommend_id"] = recommend_id
        }

        if (recommend_type.isNotEmpty()) {
            map["recommend_type"] = recommend_type
        }
        if (page_code.isNotEmpty()) {
            map["page_code"] = page_code
        }

        Http.getHttpBaseService()
            .lamaMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * productType
     * 10001 直播商品列表
     * 10002 直播 im 上的购买按钮
     * 10003 直播间推荐tab
     */
    const val MARK_LIVE_IM_PRODUCT_LIST = 10001
    const val MARK_LIVE_IM_PRODUCT=10002;
    const val MARK_LIVE_RECOMMEND_TAB = 10003

    /**
     * goods is sent under the key broadcast_goods_ids; the subscriber is typed Any, so any
     * response body is accepted and then discarded.
     */
    fun liveProductMark( position: Int,broadcast_id: String, goods: String ){
        val map = HashMap<String, Any>()
        map["position"] = position
        map["broadcast_id"] = broadcast_id
        map["broadcast_goods_ids"] = goods


        Http.getHttpLiveService()
            .liveProductMark(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object :
                CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                }

                override fun onError(e: ApiException) {
                }
            })
    }
}
