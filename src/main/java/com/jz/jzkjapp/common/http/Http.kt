/*
 * Builds and holds the Retrofit proxies the app uses to reach its backend APIs. Each proxy is
 * created while the Http object initialises, by a get...Retrofit method that pairs a host lookup
 * with a new OkHttpClient from configClient, an RxJava2 call adapter and a Gson converter. In a
 * dev environment the host lookups use a numeric environment value stored under key_environment,
 * and refreshService rebuilds the proxies so that a changed value takes effect. All clients share
 * one disk cache and an interceptor that appends the token and device details to each request URL.
 * Only the host-lookup client also gets TXHttpDns.
 */
package com.jz.jzkjapp.common.http

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.config.TXHttpDns
import com.jz.jzkjapp.common.http.service.HttpAcademyService
import com.jz.jzkjapp.common.http.service.HttpBaseService
import com.jz.jzkjapp.common.http.service.HttpBaseToolService
import com.jz.jzkjapp.common.http.service.HttpCheckInService
import com.jz.jzkjapp.common.http.service.HttpCommunityService
import com.jz.jzkjapp.common.http.service.HttpHomeService
import com.jz.jzkjapp.common.http.service.HttpHostService
import com.jz.jzkjapp.common.http.service.HttpJXZService
import com.jz.jzkjapp.common.http.service.HttpLiveService
import com.jz.jzkjapp.common.http.service.HttpMainService
import com.jz.jzkjapp.common.http.service.HttpMarketingService
import com.jz.jzkjapp.common.http.service.HttpNewContentService
import com.jz.jzkjapp.common.http.service.HttpOnlineService
import com.jz.jzkjapp.common.http.service.HttpPanaceaService
import com.jz.jzkjapp.common.http.service.HttpServiceGatewayService
import com.jz.jzkjapp.common.http.service.HttpStatisticsService
import com.jz.jzkjapp.common.http.service.HttpStudyService
import com.jz.jzkjapp.common.http.service.HttpUserService
import com.jz.jzkjapp.common.local.LocalRemark
import com.melrenia.des.utils.SystemUtil
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service properties below are vars that refreshService overwrites. A caller that stored a
 * proxy before a refresh keeps that older instance and the base URL it was built with.
 */
object Http {

    /**
     * These are milliseconds. configClient passes each one with TimeUnit.MILLISECONDS, so 25000
     * gives 25 seconds each for read, write and connect.
     */
    const val READ_TIME_OUT = 25000
    const val WRITE_TIME_OUT = 25000
    const val CONNECT_TIME_OUT = 25000

    /**
     * One disk cache over Constants.PATH_CACHE, shared by every client built in configClient.
     * Declared before the services because they build their clients while the object initialises.
     */
    private val httpCache = Cache(File(Constants.PATH_CACHE), (50 * 1024 * 1024).toLong())

    /***
     * 用户相关
     */
    var httpUserService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // This runs during object initialisation. Because .value is read at once, the lazy wrapper
        // does not defer the build, and the property holds the created proxy itself. The same
        // holds for every service property below.
        getRetrofit().create(HttpUserService::class.java)
    }.value

    /**
     * 基础信息
     */
    var httpBaseService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(HttpBaseService::class.java)
    }.value

    /**
     * 核心业务部分
     */
    var httpMainService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(HttpMainService::class.java)
    }.value

    /**
     * 首页相关
     */
    var httpHomeService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(HttpHomeService::class.java)
    }.value

    /**
     * 学院相关
     */
    var httpAcademyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(HttpAcademyService::class.java)
    }.value

    /**
     * 直播服务
     */
    var httpLiveService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built through getLiveRetrofit, so these calls go to the live host rather than the main
        // host that getRetrofit uses.
        getLiveRetrofit().create(HttpLiveService::class.java)
    }.value

    /**
     * 统计服务
     */
    var httpStatisticsService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on the statistics host. No getHttp...Service function is declared for it below, so
        // callers reach it through the property.
        getStatisticsRetrofit().create(HttpStatisticsService::class.java)
    }.value

    /**
     * 打卡
     */
    var httpCheckInService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(HttpCheckInService::class.java)
    }.value

    /**
     * 社区
     */
    var httpCommunityService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on the community host returned by getCommunityHost.
        getCommunityRetrofit().create(HttpCommunityService::class.java)
    }.value


    /**
     * 新通用内容接口
     */
    var httpNewContentService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getNewContentRetrofit().create(HttpNewContentService::class.java)
    }.value

    /**
     * 营销服务
     */

    var httpMarketingService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getMarketingRetrofit().create(HttpMarketingService::class.java)
    }.value

    /**
     * 学习相关
     */
    var httpStudyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on the study host. Note that getStudyRetrofit is declared next to
        // getMarketingRetrofit, further down.
        getStudyRetrofit().create(HttpStudyService::class.java)
    }.value

    /**
     * 获取接口地址
     */

    var httpHostService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built by getHostRetrofit, the only builder that passes true to configClient and so the
        // only client that resolves names through TXHttpDns. refreshService does not reassign this
        // property.
        getHostRetrofit().create(HttpHostService::class.java)
    }.value

    /**
     * 基础服务
     */
    var httpBaseToolService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getBaseToolRetrofit().create(HttpBaseToolService::class.java)
    }.value

    /**
     * Built from getJxzRetrofit. Like httpStatisticsService, it has no matching getHttp...Service
     * function below.
     */
    var httpJXZService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getJxzRetrofit().create(HttpJXZService::class.java)
    }.value

    /**
     * 线上服务
     */
    var httpOnlineService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getOnlineRetrofit().create(HttpOnlineService::class.java)
    }.value

    var httpPanaceaService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getPanaceaRetrofit().create(HttpPanaceaService::class.java)
    }.value

    /**
     * 服务网关
     */
    var httpServiceGatewayService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getServiceGatewayRetrofit().create(HttpServiceGatewayService::class.java)
    }.value

    /** The services as callers also read them, `Http.getHttpXxxService()`. */
    @JvmName("httpUserServiceOf") fun getHttpUserService(): HttpUserService = httpUserService
    @JvmName("httpBaseServiceOf") fun getHttpBaseService(): HttpBaseService = httpBaseService
    @JvmName("httpMainServiceOf") fun getHttpMainService(): HttpMainService = httpMainService
    @JvmName("httpHomeServiceOf") fun getHttpHomeService(): HttpHomeService = httpHomeService
    @JvmName("httpAcademyServiceOf") fun getHttpAcademyService(): HttpAcademyService = httpAcademyService
    @JvmName("httpLiveServiceOf") fun getHttpLiveService(): HttpLiveService = httpLiveService
    @JvmName("httpCheckInServiceOf") fun getHttpCheckInService(): HttpCheckInService = httpCheckInService
    @JvmName("httpCommunityServiceOf") fun getHttpCommunityService(): HttpCommunityService = httpCommunityService
    @JvmName("httpNewContentServiceOf") fun getHttpNewContentService(): HttpNewContentService = httpNewContentService
    @JvmName("httpMarketingServiceOf") fun getHttpMarketingService(): HttpMarketingService = httpMarketingService
    @JvmName("httpStudyServiceOf") fun getHttpStudyService(): HttpStudyService = httpStudyService
    @JvmName("httpHostServiceOf") fun getHttpHostService(): HttpHostService = httpHostService
    @JvmName("httpBaseToolServiceOf") fun getHttpBaseToolService(): HttpBaseToolService = httpBaseToolService
    @JvmName("httpOnlineServiceOf") fun getHttpOnlineService(): HttpOnlineService = httpOnlineService
    @JvmName("httpPanaceaServiceOf") fun getHttpPanaceaService(): HttpPanaceaService = httpPanaceaService
    @JvmName("httpServiceGatewayServiceOf") fun getHttpServiceGatewayService(): HttpServiceGatewayService = httpServiceGatewayService

    /**
     * Rebuilds every service except httpHostService, each through its own get...Retrofit method.
     * The host lookups therefore run again and pick up a changed key_environment value. Each line
     * also builds a new OkHttpClient, and all of these clients still use the one httpCache.
     */
    fun refreshService() {
        // Each assignment stands alone and reads no other service property, so the order of these
        // lines has no effect on the result.
        httpUserService = getRetrofit().create(HttpUserService::class.java)
        httpBaseService = getRetrofit().create(HttpBaseService::class.java)
        httpMainService = getRetrofit().create(HttpMainService::class.java)
        httpHomeService = getRetrofit().create(HttpHomeService::class.java)
        httpAcademyService = getRetrofit().create(HttpAcademyService::class.java)
        httpLiveService = getLiveRetrofit().create(HttpLiveService::class.java)
        httpStatisticsService = getStatisticsRetrofit().create(HttpStatisticsService::class.java)
        httpCheckInService = getRetrofit().create(HttpCheckInService::class.java)
        httpCommunityService = getCommunityRetrofit().create(HttpCommunityService::class.java)
        httpNewContentService = getNewContentRetrofit().create(HttpNewContentService::class.java)
        httpMarketingService = getMarketingRetrofit().create(HttpMarketingService::class.java)
        httpStudyService = getStudyRetrofit().create(HttpStudyService::class.java)
        httpBaseToolService = getBaseToolRetrofit().create(HttpBaseToolService::class.java)
        httpJXZService = getJxzRetrofit().create(HttpJXZService::class.java)
        httpOnlineService = getOnlineRetrofit().create(HttpOnlineService::class.java)
        httpPanaceaService = getPanaceaRetrofit().create(HttpPanaceaService::class.java)
        httpServiceGatewayService = getServiceGatewayRetrofit().create(HttpServiceGatewayService::class.java)
    }

    /**
     * 添加公共参数
     */
    fun addQueryParameterInterceptor(): Interceptor {
        // Returns a new application interceptor on each call, and configClient installs one per
        // client. It rewrites only the URL, so the method, headers and body come through from the
        // original request.
        return Interceptor { chain ->
            val request = chain.request()
            // The builder keeps the existing path and query. addQueryParameter appends rather than
            // replaces, so a name the URL already carries gets a second value. Example: /x?id=1
            // becomes /x?id=1&security_key=<token>&program_type=6&app_type=android&os=..., with
            // the remaining parameters in the order written.
            val httpBuilder = request.url
                .newBuilder()
            // The token is added only when one is stored and it is not empty. Without a token, the
            // request still carries every device parameter below. The token is read twice, once
            // for this check and once for the value.
            if (!LocalRemark.getRemark(LocalRemark.KEY_TOKEN).isNullOrEmpty()) {
                httpBuilder.addQueryParameter(
                    "security_key",
                    LocalRemark.getRemark(LocalRemark.KEY_TOKEN)
                )
            }
            // These parameters are added to every request. device joins getDevice and
            // getSystemModel with a space, while model repeats getDevice alone. When
            // getAppVersionInfo returns null, appversion and appversioncode are sent as empty
            // values instead of being left out. A versionCode of 123 is sent as "123".
            httpBuilder.addQueryParameter("program_type", "6")
                .addQueryParameter("app_type", "android")
                .addQueryParameter("os", SystemUtil.getSystemVersion())
                .addQueryParameter("model", SystemUtil.getDevice())
                .addQueryParameter("device", SystemUtil.getDevice() + " " + SystemUtil.getSystemModel())
                .addQueryParameter("brand", SystemUtil.getBrand())
                .addQueryParameter(
                    "appversion",
                    SystemUtil.getAppVersionInfo(TApplication.instance)?.versionName ?: ""
                )
                .addQueryParameter(
                    "appversioncode",
                    SystemUtil.getAppVersionInfo(TApplication.instance)?.versionCode
                        ?.toString() ?: ""
                )

            // Copies the original request and puts in the rebuilt URL. The parameters go into the
            // query string even for POST requests, whose bodies stay unchanged.
            val builder: Request.Builder = request.newBuilder()
                .url(httpBuilder.build())
            // configClient adds this interceptor before the logging one, so the logged request and
            // the cache key both include the added parameters.
            chain.proceed(builder.build())
        }

    }


    /**
     * Builds an interceptor that sends the token as a security_key header instead of a query
     * parameter.
     */
    private fun addHeaderInterceptor(): Interceptor {

        return Interceptor {
            val original = it.request()
            // .header replaces any security_key header that is already on the request instead of
            // adding a second one.
            val request = original.newBuilder()
                .header("security_key", LocalRemark.getRemark(LocalRemark.KEY_TOKEN))
                .method(original.method, original.body)
            // An empty token first sets an empty header value, which is then removed here. As a
            // result, no security_key header is sent when there is no token.
            if (LocalRemark.getRemark(LocalRemark.KEY_TOKEN).isEmpty()) {
                request.removeHeader("security_key")
            }
            it.proceed(request.build())
        }
    }


    /**
     * Main-host Retrofit. Each call builds a new Retrofit and, through configClient, a new
     * OkHttpClient, so services created by separate calls do not share a client. They share only
     * httpCache.
     */
    internal fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Resolves the main base URL. Outside dev, it always uses the default host. In dev, a stored
     * "2" is passed on as getHost(2), and an empty value falls back to the default. A value that
     * is not a number makes toInt throw NumberFormatException, which escapes from the service
     * build.
     */
    private fun getHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getHost()
        } else {
            // Read on every call rather than kept, which is what lets refreshService pick up a
            // newly stored value.
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getHost()
            }
        }
    }

    /**
     * Same setup as getRetrofit except for the base URL. A new client is created on each call,
     * sharing the one cache.
     */
    internal fun getLiveRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getLiveHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Follows the same dev and non-dev selection as getHost, applied to the live host lookups of
     * RunEnvironmentConfig.
     */
    private fun getLiveHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getLiveHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getLiveHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getLiveHost()

            }
        }
    }


    /**
     * Same setup as getRetrofit, except that the base URL comes from getStatisticsHost.
     */
    internal fun getStatisticsRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getStatisticsHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same key_environment rule as getHost, applied to the statistics host.
     */
    private fun getStatisticsHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getStatisticsHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getStatisticsHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getStatisticsHost()
            }
        }
    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getCommunityHost.
     */
    internal fun getCommunityRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getCommunityHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same key_environment rule as getHost, applied to the community host.
     */
    private fun getCommunityHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getCommunityHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getCommunityHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getCommunityHost()
            }
        }
    }


    /**
     * Same setup as getRetrofit, except that the base URL comes from getNewContentHost.
     */
    internal fun getNewContentRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getNewContentHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same key_environment rule as getHost, applied to the new-content host.
     */
    private fun getNewContentHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getNewContentHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getNewContentHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getNewContentHost()
            }
        }
    }


    /**
     * Same setup as getRetrofit, except that the base URL comes from getMarketingHost.
     */
    internal fun getMarketingRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getMarketingHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getStudyHost.
     */
    internal fun getStudyRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getStudyHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same key_environment rule as getHost, applied to the marketing host.
     */
    private fun getMarketingHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getMarketingHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getMarketingHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getMarketingHost()
            }
        }
    }

    /**
     * Same key_environment rule as getHost, applied to the study host.
     */
    private fun getStudyHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getStudyHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getStudyHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getStudyHost()
            }
        }
    }

    /**
     * Same key_environment rule as getHost, applied to the base-tool host.
     */
    private fun getBaseToolHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getBaseToolHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getBaseToolHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getBaseToolHost()
            }
        }
    }

    /**
     * Same key_environment rule as getHost, applied to the JXZ host used by getJxzRetrofit.
     */
    private fun getJXZHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getJXZHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getJXZHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getJXZHost()
            }
        }
    }


    /**
     * Unlike the other builders, this one takes its base URL straight from
     * RunEnvironmentConfig.getHost(), with no key_environment override even in dev. Its client
     * also gets TXHttpDns through configClient(true).
     */
    internal fun getHostRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(RunEnvironmentConfig.getHost())
            .client(configClient(true))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getBaseToolHost.
     */
    internal fun getBaseToolRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(getBaseToolHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getJXZHost.
     */
    internal fun getJxzRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(getJXZHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getOnlineHost.
     */
    internal fun getOnlineRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(getOnlineHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getPanaceaHost.
     */
    internal fun getPanaceaRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(getPanaceaHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same setup as getRetrofit, except that the base URL comes from getServiceGatewayHost.
     */
    internal fun getServiceGatewayRetrofit(): Retrofit {

        return Retrofit.Builder()
            .baseUrl(getServiceGatewayHost())
            .client(configClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Same key_environment rule as getHost, applied to the service-gateway host.
     */
    private fun getServiceGatewayHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getServiceGatewayHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getServiceGatewayHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getServiceGatewayHost()
            }
        }
    }

    /**
     * Same key_environment rule as getHost, applied to the online host.
     */
    private fun getOnlineHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getOnlineHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getOnlineHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getOnlineHost()
            }
        }
    }

    /**
     * Same key_environment rule as getHost, applied to the panacea host.
     */
    private fun getPanaceaHost(): String {
        return if (!RunEnvironmentConfig.isDevEnvironment()) {
            RunEnvironmentConfig.getPanaceaHost()
        } else {
            val environment = LocalRemark.getRemark("key_environment")
            if (environment.isNotEmpty()) {
                RunEnvironmentConfig.getPanaceaHost(environment.toInt())
            } else {
                RunEnvironmentConfig.getPanaceaHost()
            }
        }
    }

    /**
     * Builds a new client on every call, all sharing the one Cache over Constants.PATH_CACHE. The
     * limit is 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private fun configClient(isAddDns: Boolean = false): OkHttpClient {
        // Application interceptors run in the order they are added: first the query-parameter
        // interceptor, then logging. Both run before OkHttp's cache step.
        val clientBuilder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // The level is fixed when the client is built. BODY logs whole requests and responses in
        // dev, and NONE turns logging off everywhere else.
        logging.level =
            if (RunEnvironmentConfig.isDevEnvironment()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        // 设置缓存 缓存在Constants.PATH_CACHE 最大50M
        val cache = httpCache
        // Because the parameters are appended before the cache step, httpCache stores entries
        // under the full URL, including the token and device values. A cached response is reused
        // only for the same URL with the same parameters.
        val httpBuilder = clientBuilder.addInterceptor(
            addQueryParameterInterceptor() //参数添加
        )
            .addInterceptor(logging)
            .cache(cache)
            .connectTimeout(CONNECT_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIME_OUT.toLong(), TimeUnit.MILLISECONDS)

        // Only getHostRetrofit passes true. Every other client keeps OkHttp's default system DNS.
        if (isAddDns) {
            httpBuilder.dns(TXHttpDns())
        }

        // OkHttpClient.Builder methods return the same builder, so httpBuilder and clientBuilder are
        // one object. The dns set above is therefore part of this build.
        return clientBuilder.build()
    }
}
