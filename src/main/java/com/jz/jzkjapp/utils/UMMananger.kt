package com.jz.jzkjapp.utils

import android.content.Context
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng analytics: start-up after privacy consent, signed-in user, manual page tracking for
 * activities and fragments, and custom events.
 */
object UMMananger {

    /** Starts Umeng (pre-initialised by the application) once the user has agreed to privacy. */
    fun initUM(context: Context) {
        val appContext = context.applicationContext
        UMConfigure.setLogEnabled(RunEnvironmentConfig.isDevEnvironment())
        UMConfigure.init(
            appContext,
            RunEnvironmentConfig.getUMAppId(),
            SystemUtil.getChannel(appContext),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        LogUtil.d("UMMananger", "umeng initialised")
    }

    /** Ties the following events to the signed-in user; nothing without a login. */
    fun login() {
        if (!LocalRemark.isLogin()) return
        val userId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString()
        if (!userId.isNullOrEmpty()) MobclickAgent.onProfileSignIn(userId)
    }

    fun logout() {
        MobclickAgent.onProfileSignOff()
    }

    fun onEvent(context: Context?, eventId: String) {
        val appContext = context?.applicationContext ?: return
        MobclickAgent.onEvent(appContext, eventId)
    }

    fun actOnPageStart(context: Context, pageName: String) {
        MobclickAgent.onPageStart(pageName)
        MobclickAgent.onResume(context)
    }

    fun actOnPageEnd(context: Context, pageName: String) {
        MobclickAgent.onPageEnd(pageName)
        MobclickAgent.onPause(context)
    }

    fun fragmentOnPageStart(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    fun fragmentOnPageEnd(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }
}
