/*
 * Adapts the shared audio player to platform audio items: it holds the item being loaded (curBean)
 * and the item confirmed playing (lastBean), passes player events to registered
 * PlatformPlayerCallbackImp listeners, and moves next or previous through the item's audio_list
 * according to the play mode. play() sets curBean and starts playback. onPLayPrepared then
 * notifies, seeks to the saved position and starts reporting. Each playing() tick copies curBean
 * into lastBean, which identity checks, navigation and record saving read. Progress goes to the
 * server every 40 seconds while playing, and endReport saves a local resume position and stops
 * that timer.
 */
package com.jz.jzkjapp.player.editor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startRadioAct
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.tools.LastPlayRecordManager
import com.jz.jzkjapp.player.tools.MediaSessionManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.jz.jzkjapp.player.VipClockInLogManager
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.melrenia.des.extension.keepTwoDecimals
import com.melrenia.des.utils.SystemUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlatformAudioEditor : BaseAudioEditor() {

    /**
     * Start of the span counted as "len" in the next report. startReport and each successful
     * report reset it; 0 means unset, and reportProgress fills it in.
     */
    var startLogTime = 0L
    /**
     * Set only by playing() from curBean and cleared by switchPlayStatus, so isSameAudio compares
     * against the item that has ticked, not one just requested.
     */
    var lastBean: AudioInfoBean? = null
    private var curBean: AudioInfoBean? = null
    private var playReportDisposable: Disposable? = null

    /**
     * Saved resume position loaded in play() and applied as the seek position once the item is
     * prepared.
     */
    var lastPosition = 0

    private val listeners = mutableListOf<PlatformPlayerCallbackImp>()
    /**
     * Replaced only when play() gets isSelf false; navigation passes true, so the list stays fixed
     * while moving through it.
     */
    private val audioList = mutableListOf<AudioInfoBean>()


    /**
     * A match needs product_id, product_type and id all equal to lastBean's; any argument that is
     * not an AudioInfoBean gives false.
     */
    override fun <T> isSameAudio(audioBean: T): Boolean {
        return if (audioBean is AudioInfoBean) {
            lastBean?.product_id == audioBean.product_id && lastBean?.product_type == audioBean.product_type && lastBean?.id == audioBean.id
        } else {
            false
        }
    }

    override fun getCurPLayAudioBean(): Any? {
        return lastBean
    }

    /**
     * Does nothing until play() has set curBean. It reports a one-second length at once and posts
     * a sticky event, so subscribers registering later still get the current item.
     */
    override fun onPLayPrepared() {
        curBean ?: return
        reportProgress(len = 1)
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.PLAY_AUDIO_INFO, Bundle().apply {
            putString("intent_product_id", curBean!!.product_id.toString())
            putString("intent_product_type", curBean!!.product_type.toString())
            putBoolean("isPlay", true)
        }))
        // Product type 5, or a bean with both recommend fields non-null, uses subcover. The
        // notification check below also treats 0 as missing, so for type 3 with recommend_id 0 and
        // recommend_type 0 the float shows subcover while the notification shows cover.
        if (curBean!!.product_type != 5 && (curBean!!.recommend_id == null || curBean!!.recommend_type == null)) {
            FloatManager.getInstance().updateCover(curBean!!.cover)
        } else {
            FloatManager.getInstance().updateCover(curBean!!.subcover)
        }
        listeners.forEach {
            it.onPreStart(curBean!!)
        }
        // Reassigns the existing speed so the value passes through the speed setter again for the
        // newly prepared item.
        AudioPlayerManager.getInstance().speed = AudioPlayerManager.getInstance().speed
        AudioPlayerManager.getInstance().curPlayPosition = lastPosition.toLong()
        // Reporting starts 500 ms later on GlobalScope, outside any lifecycle.
        GlobalScope.launch {
            delay(500)
            startReport()
        }

        PlayNotificationManager.getInstance().showNotification(
            AudioPlayerManager.getInstance().isPlaying,
            if (curBean!!.product_type != 5 && (curBean!!.recommend_id == null || curBean!!.recommend_type == null || curBean!!.recommend_id == 0 || curBean!!.recommend_type == 0)
            )
                curBean!!.cover else curBean!!.subcover,
            curBean!!.name
        )
        MediaSessionManager.get().updateMetaData(curBean!!.apply {
            this.duration = AudioPlayerManager.getInstance().duration
        })
    }

    /**
     * endReport(true) stores a resume position of 0 and sends schedule 1. Items with a
     * vipAccompanyDate show the medal popup after 2 seconds and do not advance to the next item.
     */
    override fun onPlayCompletion() {
        endReport(true)
        listeners.forEach {
            it.onPlayFinish()
        }
        lastBean?.position = "0"
        if (lastBean?.vipAccompanyDate?.isNotEmpty() == true) {
            Handler(Looper.getMainLooper()).postDelayed({ getVipMedalPopup() }, 2000)
        } else {
            playNext()
        }
    }

    override fun onPlayError() {
        listeners.forEach {
            it.onPlayError()
        }
    }

    /**
     * The current item is found via lastBean; if it is not in audioList, nothing happens. Only
     * can_listen == 1 items take part. With [A, B, C] and C current, mode 1 shows a toast while
     * mode 0 wraps to A. A current item missing from that filtered list has index -1, so both
     * modes play its first entry. Mode 2 restarts the current item.
     */
    override fun playNext() {
        val audio = audioList.firstOrNull { isSameAudio(it) } ?: return
        when (AudioPlayerManager.getInstance().curPlayMode) {
            1 -> {
                val bList = audioList.filter { it.can_listen == 1 }
                if (bList.isNullOrEmpty()) return
                StatisticEvent.event("__cust_event_1")
                if (bList.indexOf(audio) != bList.size - 1) {
                    play(bList[bList.indexOf(audio) + 1], true)
                } else {
                    AudioPlayerManager.getInstance().showToast("已经是最后一首")
                    // At the end of the list in mode 1, listeners hear a finish only while the
                    // player is still playing.
                    if (AudioPlayerManager.getInstance().isPlaying) {
                        listeners.forEach {
                            it.onPlayFinish()
                        }
                    }
                }
            }
            2 -> {
                AudioPlayerManager.getInstance().curPlayPosition = 0L
                AudioPlayerManager.getInstance().resume()
            }
            0 -> {
                val bList = audioList.filter { it.can_listen == 1 }
                if (bList.isNullOrEmpty()) return
                StatisticEvent.event("__cust_event_1")
                if (bList.size == 1) {
                    AudioPlayerManager.getInstance().curPlayPosition = 0L
                    AudioPlayerManager.getInstance().resume()
                } else {
                    if (bList.indexOf(audio) == bList.size - 1) {
                        play(bList[0], true)
                    } else {
                        play(bList[bList.indexOf(audio) + 1], true)
                    }
                }
            }
        }
    }

    /**
     * Mirrors playNext. Mode 1 stops at the first item with a toast. Mode 0 jumps to the last
     * entry when the index is 0 or -1.
     */
    override fun playLast() {
        val audio = audioList.firstOrNull { isSameAudio(it) } ?: return
        when (AudioPlayerManager.getInstance().curPlayMode) {
            1 -> {
                val bList = audioList.filter { it.can_listen == 1 }
                if (bList.isNullOrEmpty()) return
                StatisticEvent.event("__cust_event_1")
                if (bList.indexOf(audio) > 0) {
                    play(bList[bList.indexOf(audio) - 1], true)
                } else {
                    AudioPlayerManager.getInstance().showToast("已经是第一首")
                }
            }
            2 -> {
                AudioPlayerManager.getInstance().curPlayPosition = 0L
                AudioPlayerManager.getInstance().resume()
            }
            0 -> {
                val bList = audioList.filter { it.can_listen == 1 }
                if (bList.isNullOrEmpty()) return
                StatisticEvent.event("__cust_event_1")
                if (bList.size == 1) {
                    AudioPlayerManager.getInstance().curPlayPosition = 0L
                    AudioPlayerManager.getInstance().resume()
                } else {
                    if (bList.indexOf(audio) <= 0) {
                        play(bList[bList.size - 1], true)
                    } else {
                        play(bList[bList.indexOf(audio) - 1], true)
                    }
                }
            }
        }
    }

    /**
     * A non-self request for the item already playing only resumes it if paused and never reloads
     * it. isSelf true forces a reload of the same item.
     */
    override fun <T> play(audioBean: T, isSelf: Boolean) {
        if (audioBean is AudioInfoBean) {
            if (isSameAudio(audioBean) && !isSelf) {
                if (!AudioPlayerManager.getInstance().isPlaying) {
                    AudioPlayerManager.getInstance().resume()
                    reportProgress(len = 1)
                }
                return
            }
            listeners.forEach {
                it.onPlayReset()
            }
            curBean = audioBean
            // The saved position is looked up by the audio field and truncated to Int.
            lastPosition = PlayRecordManager.getRecord(audioBean.audio).toInt()
            if (!isSelf) {
                audioList.clear()
                audioList.addAll(audioBean.audio_list)
            }
            AudioPlayerManager.getInstance().playAudio(audioBean.audio)
            // The recent-play entry is written asynchronously; a null vipActivityId is sent as an
            // empty string.
            GlobalScope.launch {
                LastPlayRecordManager.addPlayRecord(
                    audioBean.product_id.toString(),
                    audioBean.product_type.toString(),
                    audioBean.id.toString(),
                    vipActivityId = audioBean.vipActivityId ?: "",
                    isAcademy = false
                )
            }
        }
    }

    /**
     * duration is force-unwrapped here and must be set before the first tick. Listeners hear
     * nothing while duration is 0. A tick while not playing reports a pause and ends reporting,
     * which also cancels the interval.
     */
    override fun playing() {
        if (curBean == null) {
            return
        }
        lastBean = curBean
        curBean!!.position = AudioPlayerManager.getInstance().curPosition.toString()
        curBean!!.duration = AudioPlayerManager.getInstance().duration
        if (curBean!!.duration!! > 0) {
            if (AudioPlayerManager.getInstance().isPlaying) {
                listeners.forEach {
                    it.onPlaying(curBean!!)
                }
            } else {
                listeners.forEach {
                    it.onPlayPause(curBean!!)
                }
                endReport(false)
            }
        }
    }

    /**
     * Posts the sticky "playing" event, then restarts reporting. startReport first runs endReport,
     * so resuming also sends a report and saves a record.
     */
    override fun resume() {
        lastBean?.let {
            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.PLAY_AUDIO_INFO, Bundle().apply {
                putString("intent_product_id", it.product_id.toString())
                putString("intent_product_type", it.product_type.toString())
                putBoolean("isPlay", true)
            }))
        }
        startReport()
        if (lastBean?.vipActivityId?.isNotEmpty() == true) {
            VipClockInLogManager.getInstance().resume()
        }
    }

    /**
     * endReport runs before the events, so the resume position is saved even if no lastBean exists
     * to announce.
     */
    override fun pause() {
        endReport(false)
        lastBean?.let {
            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.PLAY_AUDIO_INFO, Bundle().apply {
                putString("intent_product_id", it.product_id.toString())
                putString("intent_product_type", it.product_type.toString())
                putBoolean("isPlay", false)
            }))
            listeners.forEach { playerCallback ->
                playerCallback.onPlayPause(it)
            }
        }
        if (lastBean?.vipActivityId?.isNotEmpty() == true) {
            VipClockInLogManager.getInstance().pause()
        }
    }

    override fun stop() {
        endReport(false)
        listeners.forEach {
            it.onPlayStop()
        }
    }

    /**
     * Calling endReport first ensures only one interval exists at a time. The first timed report
     * fires 40 seconds after start.
     */
    private fun startReport() {
        endReport(false)
        startLogTime = System.currentTimeMillis()
        playReportDisposable = Observable.interval(40, 40, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                reportProgress()
            }
    }

    /**
     * The record is saved from lastBean's position, while the report reads curBean; on completion
     * 0 is stored so the next play starts at the beginning.
     */
    private fun endReport(isComplete: Boolean) {
        lastBean?.let {
            GlobalScope.launch {
                PlayRecordManager.addRecord(it.audio, if (isComplete) 0L else it.position.toLong())
            }
        }
        reportProgress(isComplete)
        playReportDisposable?.dispose()
        playReportDisposable = null
    }

    /**
     * Skips when logged out, when no curBean is set, or when duration is 0 or less. "len" is the
     * seconds since startLogTime unless given: 90,500 ms elapsed becomes 90. "schedule" is
     * position over duration to two decimals, so 30000 of 120000 gives 0.25, and completion forces
     * 1.
     */
    fun reportProgress(isComplete: Boolean = false, len: Int? = null) {
        if (!LocalRemark.isLogin()) {
            return
        }
        val audioInfoBean: AudioInfoBean = curBean ?: return
        if (audioInfoBean.duration!!.toDouble() <= 0) {
            return
        }
        if (startLogTime == 0L) {
            startLogTime = System.currentTimeMillis()
        }
        val hashMap = HashMap<String, Any?>().apply {
            this["book_id"] = audioInfoBean.id//书籍id
            this["product_type"] = audioInfoBean.product_type//产品类型
            this["product_id"] = audioInfoBean.product_id//产品id
            if (null != len) {
                put("len", len)
            } else {
                this["len"] = ((System.currentTimeMillis() - startLogTime) * 0.001).toInt()  //时长
            }
            if (isComplete) {
                this["schedule"] = 1
            } else {
                this["schedule"] =
                    keepTwoDecimals(audioInfoBean.position.toDouble() / audioInfoBean.duration!!.toDouble()) //进度
            }
            this["position"] = audioInfoBean.position
            this["is_free"] = audioInfoBean.is_free
            audioInfoBean.vipAccompanyDate.ifNotNullOrEmpty { put("partner_date", it) }
        }
        Http.httpMainService.logPlayProgress(hashMap).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                // Resetting only on success means a failed report's time is carried into the next
                // "len".
                override fun onSuccess(t: BaseCommonBean) {
                    startLogTime = System.currentTimeMillis()
                }

                override fun onError(e: ApiException) {}
            })

    }

    /**
     * Adding does not check for duplicates, so one callback added twice is notified twice.
     */
    override fun addPlayerCallback(callbackImp: Any) {
        if (callbackImp is PlatformPlayerCallbackImp) {
            listeners.add(callbackImp)
        }
    }

    /**
     * Removes only the first occurrence of the callback.
     */
    override fun removePlayerCallback(callbackImp: Any) {
        if (callbackImp is PlatformPlayerCallbackImp) {
            if (listeners.indexOf(callbackImp) >= 0) {
                listeners.removeAt(listeners.indexOf(callbackImp))
            }
        }
    }

    /**
     * With lastBean cleared, isSameAudio fails, navigation does nothing and showPlayAct returns
     * false until the next playing() tick.
     */
    fun switchPlayStatus() {
        lastBean = null
    }

    /**
     * Returns true whenever lastBean exists, even when the context is not an Activity and no
     * screen opens. Product type 15 opens the radio screen with its recommend ids; every other
     * type opens the audio screen.
     */
    override fun showPlayAct(context: Context): Boolean {
        return lastBean?.let {
            when (it.product_type) {
                15 -> {
                    if (context is Activity) {
                        context.startRadioAct(
                            it.recommend_id.toString(),
                            it.recommend_type.toString(),
                            it.product_id.toString(),
                            it.product_type.toString()
                        )
                    }
                }
                else -> {
                    if (context is Activity) {
                        context.startAudioAct(
                            it.product_id.toString(),
                            it.product_type.toString(), it.id.toString(), it.is_free.toString(),
                            recommend_id = it.recommend_id.toString(), recommend_type = it.recommend_type.toString()
                        )
                    }
                }
            }
            true
        } ?: false
    }

    /**
     * The dialog appears only if the server returns a medal_popup and the top activity is a
     * BaseActivity; errors are ignored.
     */
    private fun getVipMedalPopup() {
        if (!LocalRemark.isLogin()) {
            return
        }
        Http.httpNewContentService.getVipMedalPopup(HashMap()).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommunityLikeBean>() {
                override fun onSuccess(t: CommunityLikeBean) {
                    if (t.medal_popup != null) {
                        val currentActivity = SystemUtil.getTopActivity()
                        if (currentActivity is BaseActivity<*>) {
                            VipMedalShareDialog.instance(t.medal_popup)
                                .show(currentActivity.supportFragmentManager)
                        }
                    }
                }

                override fun onError(e: ApiException) {}
            })
    }

}
