/*
 * Drives the peas shop screen by sending academy and check-in HTTP requests, each run through
 * RxAsyncTransformer and registered with addCompositeDisposable, and passing results or error
 * messages to the PeasShopMainView given at construction. Two fields carry state between calls.
 * The meal stored by peasMeal supplies the goods ids and tracking values for mealExchange, so
 * peasMeal should succeed first. The box stored by openBox stays readable until
 * clearPeasBlindBoxBean resets it. The tracking helpers only send analytics events and make no
 * requests.
 */
package com.jz.jzkjapp.ui.academy.peas.shop

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.toJZDouble
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.ContentBean
import com.jz.jzkjapp.model.PeasBean
import com.jz.jzkjapp.model.PeasBlindBoxBean
import com.jz.jzkjapp.model.PeasMealBean
import com.jz.jzkjapp.model.PeasPosterBean
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson

class PeasShopMainPresenter(private val mView: PeasShopMainView) : BasePresenter() {

    /**
     * Assigned only from a successful openBox response and reset only by clearPeasBlindBoxBean;
     * callers outside the presenter can read it but not write it.
     */
    var peasBlindBoxBean: PeasBlindBoxBean? = null//当前打开盲盒弹窗生成的数据
    private set
    /**
     * Overwritten on every peasMeal success, with null as well. mealExchange reads it, so
     * exchanging before any meal is stored sends an empty goods_ids string and null tracking
     * values.
     */
    private var peasMealBean: PeasMealBean? = null//生成的套餐

    fun getPeas() {
        addCompositeDisposable(
            Http.httpAcademyService.getUserBeans(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasBean>() {
                    override fun onSuccess(t: PeasBean) {
                        mView.getPeasSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //生成套餐
    fun peasMeal() {
        addCompositeDisposable(
            Http.httpAcademyService.peasMeal(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any?>() {
                    override fun onSuccess(t: Any?) {
                        // A null or BaseCommonBean result counts as no meal. Any other value is
                        // turned into PeasMealBean by serializing it to JSON and parsing it back.
                        val mealBean = if (t == null || t is BaseCommonBean) {
                            null
                        } else {
                            t.toJson().toBean(PeasMealBean::class.java)
                        }
                        // Stored before the view is notified, so an exchange started from that
                        // callback already sees the new meal.
                        peasMealBean = mealBean
                        mView.peasMealSuccess(mealBean)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //兑换套餐
    fun mealExchange() {

        // Tracking reads the stored meal before the request is sent; with no meal, both arguments
        // are null.
        SensorsAnalyticsEvent.trackZhiDouPackage(peasMealBean?.goods_list, peasMealBean?.meal_price?.toJZDouble())

        addCompositeDisposable(
            Http.httpAcademyService.mealExchange(HashMap<String, Any>().apply {
                // 逗号分隔的商品id，跳过为0的id
                var goodsIds = peasMealBean?.goods_list?.map { it.id }?.let {
                    var sb = ""
                    it.forEach { id -> if (id != 0) sb += "$id," }
                    sb
                } ?: ""
                // The check is false only for an empty string. Otherwise the string always ends
                // with a comma, so dropping its last character turns "12,7," into "12,7".
                if (goodsIds.lastIndexOf(",") >= 0) {
                    goodsIds = goodsIds.substring(0, goodsIds.lastIndex)
                }
                put("goods_ids", goodsIds)
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        mView.mealExchangeSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //打开盲盒
    fun openBox() {
        addCompositeDisposable(
                Http.httpAcademyService.openBox(HashMap())
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<PeasBlindBoxBean>() {
                            override fun onSuccess(t: PeasBlindBoxBean) {
                                peasBlindBoxBean = t
                                mView.openBoxSuccess(t)
                            }

                            override fun onError(e: ApiException) {
                                // On failure the view first gets a null box and then the error
                                // message. peasBlindBoxBean keeps whatever value it had before.
                                mView.openBoxSuccess(null)
                                mView.openBoxFailure(e.msg)
                            }
                        })
        )
    }

    fun clearPeasBlindBoxBean() {
        peasBlindBoxBean = null
    }

    // 知豆海报分享
    fun peasPosterData() {
        addCompositeDisposable(
            Http.httpAcademyService.peasPosterData(HashMap<String, Any>().apply {
                // The poster request always sends serial_number 5.
                put("serial_number", 5)
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasPosterBean>() {
                    override fun onSuccess(t: PeasPosterBean) {
                        mView.peasPosterDataSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    // 完成知豆任务
    fun peasMainDoTask(serial_number: String) {
        addCompositeDisposable(
            Http.httpAcademyService.peasDoTask(HashMap<String, Any>().apply {
                put("serial_number", serial_number)
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // The same serial_number is passed back so the view can tell which task
                        // finished.
                        mView.peasDoTaskSuccess(t, serial_number)
                    }

                    override fun onError(e: ApiException) {
                        when (e.code) {
                            1001 -> { // 1001 不弹出错误提示
                            }
                            else -> {
                                mView.failure(e.msg)
                            }
                        }
                    }
                })
        )
    }

    // 知豆规则说明
    fun getPeasRuleDesc() {
        addCompositeDisposable(
            Http.httpAcademyService.getPeasRuleDesc(HashMap())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ContentBean>() {
                    override fun onSuccess(t: ContentBean) {
                        mView.getPeasRuleDescSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    // 开启每日领取
    fun setDailyReceive() {
        addCompositeDisposable(
            Http.httpCheckInService.setDailyReceive(HashMap<String, Any>().apply {
                // is_open is always sent as the string "1", so this call can only switch daily
                // receiving on. The response body is ignored.
                put("is_open", "1")
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.setDailyReceiveSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun trackTab(position: Int) {
        // Position 0 reports the mall tab label, and every other position reports the earn tab
        // label.
        SensorsAnalyticsEvent.trackZhiDouMallClick(if (position == 0) "知豆商城TAB" else "赚知豆TAB")
    }

    fun trackZhiDouGamblingClick() {
        SensorsAnalyticsEvent.trackZhiDouGamblingClick()
    }
}
