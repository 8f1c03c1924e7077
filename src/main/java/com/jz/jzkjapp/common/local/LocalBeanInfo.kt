/*
 * Keeps the signed-in user's profile and the HTTP DNS domain list as JSON in local storage and
 * answers questions from them, such as VIP status and which promotional activity entry to show.
 * User info is written by refreshUserInfo, either directly or after httpRefreshUserInfo fetches it
 * from the server. Every getter reads the stored JSON again and parses it, so results always
 * follow the latest write and no parsed copy is kept in memory. initUserPush registers push tag
 * and alias from a user bean, then reports the notification setting. DNS data is stored through
 * LocalRemark rather than the preference store.
 */
package com.jz.jzkjapp.common.local

import android.content.Context
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AreaInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.DnsDomainListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.utils.PushNotificationUtils

object LocalBeanInfo {

    const val KEY_USER_INFO = "local_userinfo"
    const val KEY_HTTP_DNS_INFO = "local_http_dns_info"

    /**
     * Held only in memory; nothing in this object reads or writes it.
     */
    var cityInfo: List<AreaInfoBean>? = null

    /**
     * Any parse failure is printed and turned into null, so callers treat corrupt data the same as
     * no cached user.
     */
    fun getUserMainInfo(): UserMainInfoBean? {
        return try {
            val json = TApplication.instance.preference.getString(KEY_USER_INFO, "")
            val bean  = Gson().fromJson(json, UserMainInfoBean::class.java)
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Property form of getUserMainInfo(): every read parses the cached JSON again. The JVM getter
     * is renamed so it does not clash with getUserMainInfo().
     */
    val userMainInfo: UserMainInfoBean?
        @JvmName("userMainInfo") get() = getUserMainInfo()

    fun refreshUserInfo(userMainInfoBean: UserMainInfoBean?) {
        val json = Gson().toJson(userMainInfoBean)
        TApplication.instance.preference.putString(KEY_USER_INFO, json).commit()
    }

    /**
     * Property forms of the getters below, for callers that read them as properties. Each read
     * re-parses the cached JSON like the getter does.
     */
    val userIsVip: Boolean
        @JvmName("userIsVip") get() = getUserIsVip()

    val isActivity: Boolean
        get() = getIsActivity()

    val isShowNewYearActivity: Boolean
        get() = getIsShowNewYearActivity()

    val isShowLamaActivity: Boolean
        get() = getIsShowLamaActivity()

    val isShow618Activity: Boolean
        get() = getIsShow618Activity()

    /**
     * True only when is_vip equals 1; any other value, a missing user_info or no cached bean gives
     * false.
     */
    fun getUserIsVip(): Boolean {
        val userInfo = getUserMainInfo()
        return userInfo != null && userInfo.user_info?.is_vip == 1
    }

    fun httpRefreshUserInfo(successCallback: ((UserMainInfoBean) -> Unit)? = null) {
        val params: HashMap<String, Any> = HashMap()
        Http.httpUserService.getUserInfo(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UserMainInfoBean>() {
                // The callback runs before the result is cached, so inside it getUserMainInfo
                // still returns the previous bean.
                override fun onSuccess(t: UserMainInfoBean) {
                    successCallback?.invoke(t)
                    refreshUserInfo(t)
                }

                // Errors are ignored and the cached user info stays as it was.
                override fun onError(e: ApiException) {
                }

            })
    }

    /**
     * When the bean or its user_info is null, push registration is skipped, but the notification
     * setting is still reported.
     */
    fun initUserPush(c: Context, bean: UserMainInfoBean?) {
        bean?.user_info?.let {

            // A single tag is built from gender, so gender 2 gives the tag "gender_2"; the current
            // time in milliseconds serves as the call's serial number.
            var tags = arrayOfNulls<Tag>(1)
            val tag: Tag = Tag()
            tag.setName("gender_${it.gender}")
            tags[0] = tag

            PushManager.getInstance().setTag(TApplication.instance.applicationContext, tags, System.currentTimeMillis().toString())

            // Dev builds use a separate alias prefix, so user_id 42 binds "jzkj_test_42" there and
            // "jzkj_42" otherwise.
            if (RunEnvironmentConfig.isDevEnvironment())
                PushManager.getInstance().bindAlias(TApplication.instance.applicationContext, "jzkj_test_${it.user_id}", System.currentTimeMillis().toString())
            else
                PushManager.getInstance().bindAlias(TApplication.instance.applicationContext, "jzkj_${it.user_id}", System.currentTimeMillis().toString())
        }

        reportPushSetting(c)
    }

    private fun reportPushSetting(c: Context) {
        // Without a login there is nothing to report against, so the request is not sent.
        if (LocalRemark.isLogin().not()) {
            return
        }

        val params = HashMap<String, Any>()
        params["push"] = if (PushNotificationUtils.isNotificationEnabled(c)) 1 else 0
        Http.httpUserService.pushSettingReport(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>(){
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(t: BaseCommonBean) {
                }

            })
    }

    /**
     * True when any of seven entries has is_show_entry equal to 1. Lama and packet are not part of
     * it, so a lama-only flag leaves this false. Each check parses the JSON again.
     */
    fun getIsActivity(): Boolean {
        return getIsShowNewYearActivity()
                || getIsShowElevenActivity()
                || getIsShowWomenActivity()
                || getIsShow618Activity()
                || getIsShowAnniversaryActivity()
                || getIsShowSecKillActivity()
                || getIsShowNewGoodsActivity()
    }

    /**
     * The first flagged entry in this order wins. If both eleven and 618 are flagged, act618 is
     * returned. Sec_kill and new_goods count toward getIsActivity but give null here.
     */
    fun getActivityInfo(): UserMainInfoBean.ChildBean? {
        return when {
            getIsShowWomenActivity() -> getUserMainInfo()?.activity_config?.women_day
            getIsShow618Activity() -> getUserMainInfo()?.activity_config?.act618
            getIsShowAnniversaryActivity() -> getUserMainInfo()?.activity_config?.anniversary
            getIsShowElevenActivity() -> getUserMainInfo()?.activity_config?.eleven
            getIsShowNewYearActivity() -> getUserMainInfo()?.activity_config?.new_year
            getIsShowLamaActivity() -> getUserMainInfo()?.activity_config?.lama
            else -> null
        }
    }

    fun getIsShowAnniversaryActivity(): Boolean {
        return getUserMainInfo()?.activity_config?.anniversary?.is_show_entry == 1
    }

    fun getIsShowElevenActivity(): Boolean {
        return getUserMainInfo()?.activity_config?.eleven?.is_show_entry == 1
    }

    fun getIsShowWomenActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.women_day?.is_show_entry == 1
    }

    fun getIsShowNewYearActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.new_year?.is_show_entry == 1
    }

    fun getIsShowPacketActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.packet?.is_show_entry == 1
    }

    fun getIsShowLamaActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.lama?.is_show_entry == 1
    }

    fun getIsShow618Activity() : Boolean {
        return getUserMainInfo()?.activity_config?.act618?.is_show_entry == 1
    }

    fun getIsShowSecKillActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.sec_kill?.is_show_entry == 1
    }

    fun getIsShowNewGoodsActivity() : Boolean {
        return getUserMainInfo()?.activity_config?.new_goods?.is_show_entry == 1
    }

    /**
     * The packet entry shows only when its own flag is 1 and no activity counted by getIsActivity
     * is showing.
     */
    fun isGetPacket(): Boolean {
        return getUserMainInfo()?.activity_config?.packet != null
                && getUserMainInfo()?.activity_config?.packet?.is_show_entry == 1
                && !getIsActivity()
    }

    /**
     * Read through LocalRemark under KEY_HTTP_DNS_INFO. A parse failure is printed and gives null,
     * like getUserMainInfo.
     */
    fun getDnsDomainListBean(): DnsDomainListBean? {
        return try {
            val json = LocalRemark.getRemark(KEY_HTTP_DNS_INFO)
            Gson().fromJson(json, DnsDomainListBean::class.java)
        } catch(e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stored as JSON through LocalRemark under the same key that getDnsDomainListBean reads.
     */
    fun refreshDnsDomainListInfo(domainListBean: DnsDomainListBean?) {
        val json = Gson().toJson(domainListBean)
        LocalRemark.remark(json, KEY_HTTP_DNS_INFO)
    }
}
