/*
 * Resolves the environment code, service base URLs, H5 links and SDK identifiers from JVM system
 * properties. The environment code and the fields wechatAppId, downloadAppQrcode, leboAppId and
 * leboAppSecret are read once, when the object first initializes. host, h5 and the UM and live
 * getters read the properties again on every call. So a later change to jz.server.url moves every
 * host and H5 link but not downloadAppQrcode, and the no-argument host getters keep the
 * environment fixed at startup.
 */
package com.jz.jzkjapp.common.config

/**
 * 运行环境：环境码（0 测试、1 正式、2 开发）、各服务的接口地址、H5 链接和第三方 SDK 的应用标识。
 *
 * 所有值都来自设置（JVM 系统属性），不写死任何远程地址：
 * - `jz.environment`：本次运行的环境码，缺省为 1（正式）；不是正式环境即开发环境。
 * - `jz.server.url`：后端根地址，缺省为本机 [DEFAULT_SERVER_URL]；
 *   `jz.server.url.<环境码>` 可为某个环境单独指定（开发环境下 Http 按 key_environment 里存的环境码取地址）。
 * - 各服务在同一个根地址下各占一段路径（直播 live/、社区 community/ ……），主服务就是根地址本身。
 * - `jz.wechat.appid`、`jz.um.appid`、`jz.live.licence`、`jz.live.licence.key`、`jz.lebo.appid`、
 *   `jz.lebo.secret`：第三方 SDK 的标识，只是普通设置，缺省为占位字符串。
 */
object RunEnvironmentConfig {

    /** 正式环境的环境码（0 测试、1 正式、2 开发）。 */
    private const val ENVIRONMENT_PROD = 1

    /** 本机后端的缺省地址；启动命令和测试通过 `jz.server.url` 指向实际端口。 */
    private const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"

    /**
     * A non-integer value such as "dev" falls back to 1, like an absent one. Any other integer,
     * for example 0 or 2, makes isDevEnvironment true.
     */
    private val environment: Int = setting("jz.environment")?.toIntOrNull() ?: ENVIRONMENT_PROD

    /** 开发环境（测试或开发）；与 [isDevEnvironment] 函数同值。 */
    @JvmField
    val isDevEnvironment: Boolean = environment != ENVIRONMENT_PROD

    /** 微信开放平台 AppID；微信支付下单后会换成订单返回的 appid。 */
    @JvmField
    var wechatAppId: String = setting("jz.wechat.appid") ?: "YOUR_WECHAT_APP_ID"

    /** 分享海报上“下载 App”的二维码图片。 */
    @JvmField
    val downloadAppQrcode: String = host(environment, "") + "static/download_app_qrcode.png"

    /**
     * Read once at initialization. A blank property counts as missing and gives the placeholder.
     */
    val leboAppId: String = setting("jz.lebo.appid") ?: "YOUR_LEBO_APP_ID"
    val leboAppSecret: String = setting("jz.lebo.secret") ?: "YOUR_LEBO_APP_SECRET"

    /**
     * Each access rebuilds the link from the current root, for example the default root plus
     * h5/privacy_agreement.html.
     */
    val h5PrivacyAgreement: String get() = h5("privacy_agreement")
    val h5PrivacyAgreementWit: String get() = h5("privacy_agreement_summary")
    val h5UserAgreement: String get() = h5("user_agreement")
    val h5StuManul: String get() = h5("student_manual")
    val permissionList: String get() = h5("permission_list")
    val personalMessageList: String get() = h5("personal_message_list")
    val deviceArrtList: String get() = h5("device_attribute_list")

    /**
     * Method form of the field, so callers can use either one; both return the value computed at
     * initialization.
     */
    fun isDevEnvironment(): Boolean = isDevEnvironment

    fun getEnvironment(): Int = environment

    /**
     * Reads the var on each call, so a reassignment of wechatAppId shows up here.
     */
    fun getWechatAppId(): String = wechatAppId

    fun getDownloadAppQrcode(): String = downloadAppQrcode

    fun getUMAppId(): String = setting("jz.um.appid") ?: "YOUR_UM_APP_ID"

    fun getLiveLicence(): String = setting("jz.live.licence") ?: "YOUR_LIVE_LICENCE_URL"

    fun getLiveLicenceKey(): String = setting("jz.live.licence.key") ?: "YOUR_LIVE_LICENCE_KEY"

    /**
     * The statistics host plus sa: with root R this gives R + statistics/sa.
     */
    fun getSensorsAnalyticsServerUrl(): String = getStatisticsHost() + "sa"

    /**
     * The no-argument forms use the startup environment. The Int forms pick another one: for
     * example, getLiveHost(0) first tries jz.server.url.0, then jz.server.url.
     */
    fun getHost(): String = getHost(environment)
    fun getHost(environment: Int): String = host(environment, "")

    fun getLiveHost(): String = getLiveHost(environment)
    fun getLiveHost(environment: Int): String = host(environment, "live/")

    fun getStatisticsHost(): String = getStatisticsHost(environment)
    fun getStatisticsHost(environment: Int): String = host(environment, "statistics/")

    fun getCommunityHost(): String = getCommunityHost(environment)
    fun getCommunityHost(environment: Int): String = host(environment, "community/")

    fun getNewContentHost(): String = getNewContentHost(environment)
    fun getNewContentHost(environment: Int): String = host(environment, "content/")

    fun getMarketingHost(): String = getMarketingHost(environment)
    fun getMarketingHost(environment: Int): String = host(environment, "marketing/")

    fun getStudyHost(): String = getStudyHost(environment)
    fun getStudyHost(environment: Int): String = host(environment, "study/")

    fun getBaseToolHost(): String = getBaseToolHost(environment)
    fun getBaseToolHost(environment: Int): String = host(environment, "tool/")

    fun getJXZHost(): String = getJXZHost(environment)
    fun getJXZHost(environment: Int): String = host(environment, "jxz/")

    fun getOnlineHost(): String = getOnlineHost(environment)
    fun getOnlineHost(environment: Int): String = host(environment, "online/")

    fun getPanaceaHost(): String = getPanaceaHost(environment)
    fun getPanaceaHost(environment: Int): String = host(environment, "panacea/")

    fun getServiceGatewayHost(): String = getServiceGatewayHost(environment)
    fun getServiceGatewayHost(environment: Int): String = host(environment, "gateway/")

    /** 根地址（以 / 结尾，Retrofit 的 baseUrl 要求）加上服务的路径段。 */
    private fun host(environment: Int, segment: String): String {
        // Lookup order is the per-environment property, then the shared one, then the default. So
        // environment 2 with only jz.server.url set uses that shared root.
        val base = setting("jz.server.url.$environment") ?: setting("jz.server.url") ?: DEFAULT_SERVER_URL
        // Adds the slash only when it is missing: a base ending in :9000 plus live/ becomes
        // :9000/live/, and a base already ending in / is not doubled.
        return (if (base.endsWith("/")) base else "$base/") + segment
    }

    /** H5 页面放在主服务地址的 h5/ 下，随当前环境的地址变化。 */
    private fun h5(page: String): String = getHost() + "h5/" + page + ".html"

    /**
     * Trims the value and maps empty to null, so a whitespace-only property falls through to the
     * next fallback.
     */
    private fun setting(key: String): String? = System.getProperty(key)?.trim()?.takeIf { it.isNotEmpty() }
}
