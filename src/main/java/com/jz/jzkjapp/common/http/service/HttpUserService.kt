/*
 * Declares the Retrofit endpoints for a user's account: addresses and logistics, phone and WeChat
 * login, medals, orders and payment, privacy, profile data and the wallet. Paths have no leading
 * slash, so each one resolves under the base URL's path. GET methods send the map as query
 * parameters, and @FormUrlEncoded POST methods send it as a form body; in both cases a null map or
 * a null value makes Retrofit fail the call. Each response is decoded into BaseResult around the
 * named type, and no request is sent until the Flowable is subscribed.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CouponAndExchangeBean
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.model.ListenLogBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.LogisticsDetailBean
import com.jz.jzkjapp.model.LogisticsListBean
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.MedalNotifyBean
import com.jz.jzkjapp.model.MineWalletBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.PayforDetailBean
import com.jz.jzkjapp.model.PrivacyListBean
import com.jz.jzkjapp.model.StudyTimeBean
import com.jz.jzkjapp.model.SubmitOrderBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.WalletBonusBean
import com.jz.jzkjapp.model.WalletDetailListBean
import com.jz.jzkjapp.model.WalletExchangeDetailBean
import com.jz.jzkjapp.model.WalletExchangeListBean
import com.jz.jzkjapp.model.WithdrawalListBean
import com.jz.jzkjapp.model.MedalListBean
import com.jz.jzkjapp.model.MineDataBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 用户相关：登录、用户信息、钱包、地址、勋章、订单与支付。
 */
interface HttpUserService {
    // 收货地址与物流
    @FormUrlEncoded
    @POST("api/address/addAddress")
    fun addAddress(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The address delete, edit and add calls share one shape: a form POST whose reply carries only
     * a BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/address/deleteAddress")
    fun deleteAddress(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/address/editAddress")
    fun editAddress(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The data part is a JSON list decoded straight into List<LogisticsAddress>; the other
     * list-typed replies below work the same way.
     */
    @GET("api/address/getAddressList")
    fun getAddressList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<LogisticsAddress>>>

    @GET("api/address/getLogisticsDetail")
    fun getLogisticsDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LogisticsDetailBean>>

    /**
     * Shipments come back as a list, while getLogisticsDetail above returns a single
     * LogisticsDetailBean.
     */
    @GET("api/address/getLogisticsList")
    fun getLogisticsList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<LogisticsListBean>>>

    /**
     * Unlike the other address calls, this map is typed String to String, so numbers must be
     * turned into text before they are put in.
     */
    @FormUrlEncoded
    @POST("api/address/submitAddress")
    fun submitAddress(@FieldMap parammap: HashMap<String, String>?): Flowable<BaseResult<BaseCommonBean>>

    // 登录与绑定
    @FormUrlEncoded
    @POST("api/login/bindTel")
    fun bindTel(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Both login calls and subitSelectedWx decode to UserMainInfoBean, the same type getUserInfo
     * returns, so a login reply has the same shape as a profile fetch.
     */
    @FormUrlEncoded
    @POST("api/login/loginByPhone")
    fun loginByPhone(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UserMainInfoBean>>

    @FormUrlEncoded
    @POST("api/login/loginByWechat")
    fun loginByWechat(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UserMainInfoBean>>

    /**
     * The reply's data is typed Any, so no bean shape is imposed on it; as with bindTel, only the
     * BaseResult envelope is typed.
     */
    @FormUrlEncoded
    @POST("api/login/sendSms")
    fun sendSms(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @FormUrlEncoded
    @POST("api/login/subitSelectedWx")
    fun subitSelectedWx(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UserMainInfoBean>>

    // 勋章
    @GET("api/medal/getFormMedalAward")
    fun getFormMedalAward(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MedalNotifyBean>>

    /**
     * Its two neighbours both decode to MedalNotifyBean, but this call returns a MedalDetailBean.
     */
    @GET("api/medal/getMedalInfo")
    fun getMedalInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MedalDetailBean>>

    @GET("api/medal/getMedalNotify")
    fun getMedalNotify(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MedalNotifyBean>>

    @FormUrlEncoded
    @POST("api/medal/readNewMedal")
    fun readNewMedal(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 订单与支付
    @GET("api/order/getProductEnableCoupon")
    fun getProductEnableCoupon(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CouponListBean.ListBean>>>

    /**
     * getProductEnableCoupon returns a bare list of CouponListBean.ListBean, but this reply is a
     * single CouponAndExchangeBean object rather than a list.
     */
    @GET("api/order/getProductEnableCouponAndExchange")
    fun getProductEnableCouponAndExchange(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CouponAndExchangeBean>>

    @FormUrlEncoded
    @POST("api/order/payOrder")
    fun payOrder(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PayParamsBean>>

    /**
     * It sits among the payment calls but is a GET, so its parameters travel in the URL rather
     * than in a form body.
     */
    @GET("api/order/payfor")
    fun payfor(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PayforDetailBean>>

    @FormUrlEncoded
    @POST("api/order/submitOrder")
    fun submitOrder(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SubmitOrderBean>>

    // 隐私
    @GET("api/privacy/getPrivacyList")
    fun getPrivacyList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PrivacyListBean>>

    // 用户信息
    @GET("api/user/getCancelAccountContent")
    fun getCancelAccountContent(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AccountCancellationBean>>

    @GET("api/user/getListenLog")
    fun getListenLog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ListenLogBean>>

    @GET("api/user/getStudyTime")
    fun getStudyTime(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StudyTimeBean>>

    @GET("api/user/getUserInfo")
    fun getUserInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UserMainInfoBean>>

    @FormUrlEncoded
    @POST("api/user/pushSettingReport")
    fun pushSettingReport(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 钱包与提现
    @FormUrlEncoded
    @POST("api/wallet/cancelWithdrawal")
    fun cancelWithdrawal(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The two wallet summary calls take String-valued maps, unlike the list and detail calls
     * below, which accept Any values.
     */
    @GET("api/wallet/getMineWallet")
    fun getMineWallet(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<MineWalletBean>>

    @GET("api/wallet/getWalletBonus")
    fun getWalletBonus(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<WalletBonusBean>>

    /**
     * The wallet detail, exchange and withdrawal lists all decode their data as a JSON array into
     * a List of the named bean.
     */
    @GET("api/wallet/getWalletDetailList")
    fun getWalletDetailList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<WalletDetailListBean>>>

    @GET("api/wallet/getWalletExchangeDetail")
    fun getWalletExchangeDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<WalletExchangeDetailBean>>

    @GET("api/wallet/getWalletExchangeList")
    fun getWalletExchangeList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<WalletExchangeListBean>>>

    @GET("api/wallet/getWithdrawalList")
    fun getWithdrawalList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<WithdrawalListBean>>>

    /**
     * Exchange and withdrawal submissions are form POSTs whose replies carry only a
     * BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("api/wallet/submitExchange")
    fun submitExchange(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The map's type admits null values, but Retrofit throws for a null field value, so each entry
     * must hold a value when the call is made.
     */
    @FormUrlEncoded
    @POST("api/wallet/submitWithdrawal")
    fun submitWithdrawal(@FieldMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<BaseCommonBean>>

    // 勋章列表（user_id 为空时为自己的）
    @GET("api/medal/getMedalList")
    fun getMedalList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MedalListBean>>

    // “我的”页数据
    @GET("api/user/getMineData")
    fun getMineData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MineDataBean>>
}
