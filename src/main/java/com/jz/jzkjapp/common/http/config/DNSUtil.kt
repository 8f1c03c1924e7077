/*
 * Sets up the MSDKDnsResolver singleton and refreshes the stored DNS domain list, and both steps
 * are skipped entirely in the dev environment. initSDK must run before TXHttpDns lookups, which
 * query the same singleton. checkDnsDomains fetches the list on an IO thread and hands the result
 * to LocalBeanInfo on the main thread.
 */
package com.jz.jzkjapp.common.http.config

import android.content.Context
import android.util.Log
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.DnsDomainListBean
import com.tencent.msdk.dns.DnsConfig
import com.tencent.msdk.dns.MSDKDnsResolver

/**
 * Description  DNS工具
 *
 */
object DNSUtil {

    /**
     * 初始化dns  SDK
     *
     * @param context
     */
    fun initSDK(context: Context) {
        if (RunEnvironmentConfig.isDevEnvironment()) {
            return
        }
        // 需要根据情况，选择解析协议;
        val dnsConfig = DnsConfig.Builder()
            // 腾讯云账号信息id
            .appId("YOUR_APP_ID")
            // 腾讯云dnsid
            .dnsId("YOUR_DNS_ID")
            // 腾讯云dns key
            .dnsKey("YOUR_DNS_KEY")
            // lite版本服务ip地址
            .dnsIp("119.29.29.99")
            // 加密token
            .token("YOUR_TOKEN")
            // 设置加密通道
            .https()
            // 日志级别
            .logLevel(Log.VERBOSE)
            // 设置请求的超时时间， 单位毫秒
            .timeoutMills(1000)
            // 是否开启上报
            .enableReport(true)
            // 是否开启持久化缓存
            .enablePersistentCache(false)
            // setCachedIpEnable: 关闭sdk内部的ip缓存
            .setCachedIpEnable(false)
            .build()
        MSDKDnsResolver.getInstance().init(context, dnsConfig)
    }

    /**
     * 校验域名
     */
    fun checkDnsDomains() {
        if (RunEnvironmentConfig.isDevEnvironment()) {
            return
        }
        // The upstream must be a Flowable of BaseResult<DnsDomainListBean>, which
        // RxAsyncTransformer unwraps, so onSuccess runs on the main thread.
        Http.getHttpHostService().dnsDomainList
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<DnsDomainListBean>() {
                override fun onSuccess(t: DnsDomainListBean) {
                    LocalBeanInfo.refreshDnsDomainListInfo(t)
                }

                // On failure nothing is refreshed, while CommonSubscriber still clears tokens or
                // reports to CrashReport depending on the error code.
                override fun onError(e: ApiException) {

                }
            })
    }

}
