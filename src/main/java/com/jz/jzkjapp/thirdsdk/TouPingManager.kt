/*
 * Wraps the LelinkSourceSDK singleton to cast media to a receiver device: it binds the SDK,
 * browses for devices, plays a URL on a chosen device, and controls or tears down that playback.
 * searchDevice registers its browse-result listener only inside the bind-finished callback.
 * Callers therefore go through searchDevice, then call startBrowse, pick a LelinkServiceInfo from
 * the results and pass it to startPlayMedia. The only state the class keeps is the first-auth
 * flag.
 */
package com.jz.jzkjapp.thirdsdk

import android.content.Context
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.AuthListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.utils.PhoneUtil
import com.melrenia.des.utils.LogUtil

class TouPingManager {

    /**
     * Cleared on the first onAuthSuccess, so setPermissionMode runs at most once per manager even
     * if the SDK reports success again.
     */
    private var firstAuthSuccess = true

    private val mAuthListener = object : AuthListener {
        override fun onAuthSuccess(s: String, s1: String) {
            if (firstAuthSuccess) {
                firstAuthSuccess = false
                LelinkSourceSDK.getInstance().setPermissionMode(1, PhoneUtil.getAID(TApplication.instance))
            }
        }

        override fun onAuthFailed(i: Int) {
        }
    }

    fun bindSdk(context: Context, initFinishCallback: (() -> Unit)?) {
        // When no remark is stored under this key, binding is skipped entirely. The init callback
        // then never runs, so searchDevice registers no browse listener.
        if (LocalRemark.getRemark("permission_01").isNullOrEmpty()) {
            return
        }
        LelinkSourceSDK.getInstance().bindSdk(context, RunEnvironmentConfig.leboAppId, RunEnvironmentConfig.leboAppSecret) {
            initFinishCallback?.invoke()
            LogUtil.d("投屏绑定成功!")
        }//乐播SDK初始化
        // The auth listener is set right after bindSdk is called, not inside the init callback.
        LelinkSourceSDK.getInstance().setOption(65540, mAuthListener);
    }


    fun searchDevice(context: Context, searchFinishCallback: ((resultType: Int, list: List<LelinkServiceInfo>?) -> Unit)?) {
        // The browse listener is attached only once binding reports completion, so results can
        // reach searchFinishCallback only after a successful bind.
        bindSdk(context) {
            LelinkSourceSDK.getInstance().setBrowseResultListener { resultType, list ->
                searchFinishCallback?.invoke(resultType, list)
            }
        }
    }

    fun startBrowse() {
        LelinkSourceSDK.getInstance().startBrowse()
    }

    fun stopBrowse() {
        LelinkSourceSDK.getInstance().stopBrowse()
    }

    fun startPlayMedia(url: String, bean: LelinkServiceInfo) {
        LogUtil.v("cjr", "!!!!!!!!!!!!!!!!!!!! startPlayMedia  $url")
        LelinkSourceSDK.getInstance().startPlayMedia(LelinkPlayerInfo().apply {
            // 视频类型
            this.type = 102
            this.url = url
            this.lelinkServiceInfo = bean
        })
    }

    fun setNewPlayListener(listener: INewPlayerListener) {
        LelinkSourceSDK.getInstance().setNewPlayListener(listener)
    }

    fun removeSearchDevice() {
        stopBrowse()
        LelinkSourceSDK.getInstance().setBrowseResultListener(null)
    }

    fun unBindSdk() {
        // Playback is stopped and the player listener cleared before unbinding, so no listener
        // stays attached after unBindSdk.
        stopPlay()
        LelinkSourceSDK.getInstance().setNewPlayListener(null)
        LelinkSourceSDK.getInstance().unBindSdk()
    }

    fun resume() {
        LelinkSourceSDK.getInstance().resume()
    }

    fun pause() {
        LelinkSourceSDK.getInstance().pause()
    }

    fun seekTo(progress: Int) {
        LelinkSourceSDK.getInstance().seekTo(progress)
    }

    fun stopPlay() {
        LelinkSourceSDK.getInstance().stopPlay()
    }

}
