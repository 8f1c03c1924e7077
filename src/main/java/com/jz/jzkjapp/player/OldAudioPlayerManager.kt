/*
 * Drives one AudioService-backed player for three kinds of content: album audio (playType 0, which
 * is also the fallback for -1), academy chapters (1) and ebook chapters (2). registerListener must
 * run first. It binds the service, and the binder it receives sends prepare, completion and error
 * events, which playType routes to the matching listener list. The three play entry points switch
 * type through switchPlayStatus and start the source. They share one per-second ticker that copies
 * position and duration into the current bean, notifies listeners and shuts itself down once
 * playback is paused. Album play also runs a 40-second progress report, and academy play runs a
 * seconds counter reported in 120-second blocks; saved positions go through PlayRecordManager and
 * are sought to once a source is prepared.
 */
package com.jz.jzkjapp.player

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startEbookAudioAct
import com.jz.jzkjapp.extension.startRadioAct
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.player.imp.AcademyPlayerCallbackImp
import com.jz.jzkjapp.player.imp.EbookPlayerCallbackImp
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.tools.MediaSessionManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.jz.jzkjapp.service.AudioService
import com.melrenia.des.extension.getRealUrl
import com.melrenia.des.extension.keepTwoDecimals
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds all player state in one process-wide object reached through instance; every public call
 * acts on whichever content type playType currently names.
 */
@Suppress("DEPRECATION")
@Deprecated(message = "EBookPLay is abandoned")
class OldAudioPlayerManager {
    companion object {
        /**
         * The default lazy delegate is synchronized, so only one manager is ever created, on first
         * access.
         */
        val instance: OldAudioPlayerManager by lazy { OldAudioPlayerManager() }
    }

    /**
     * Three separate listener lists; each event is sent to just one of them, chosen by playType at
     * the moment the event fires.
     */
    private val listeners: MutableList<PlatformPlayerCallbackImp> = mutableListOf()
    private val academyListeners: MutableList<AcademyPlayerCallbackImp> = mutableListOf()
    private val ebookListeners: MutableList<EbookPlayerCallbackImp> = mutableListOf()
    /**
     * One ticker is shared by the album, academy and ebook play paths. A play call starts a new
     * ticker only while this is null, and stop() or a tick that finds playback paused sets it
     * back to null.
     */
    private var playerDisposables: Disposable? = null
    /**
     * Album progress-report ticker, present only between startReport and endReport; endReport uses
     * its presence to decide whether a final report is due.
     */
    private var playReporetDisposable: Disposable? = null
    private var academyPlayReportDisposable: Disposable? = null//学院播放上报
    /**
     * Replaced from audio_list whenever an album item is played from outside; next and last step
     * through the can_listen subset of this list.
     */
    val audioList: MutableList<AudioInfoBean> = mutableListOf()//当前的播放列表
    /**
     * Kept here as well as in the service because onPrepared sets it again on each new source.
     */
    private var curSpeed: Float = 1.0f//当前正在播放的语速
    /**
     * Read by next/last and academyNext/academyLast; ebook stepping ignores it.
     */
    var curPlayMode: Int = 0//当前的播放模式 0 全部循环 1列表播放 2单集循环

    /**
     * Null until onServiceConnected runs, so every binder?. call before then does nothing and the
     * getters below report 0 / false.
     */
    private var binder: AudioService.CBinder? = null
    /**
     * Updated from curBean on every ticker tick, so it identifies what is actually playing;
     * isSameAudio, pause, next and last all compare against it.
     */
    var lastBean: AudioInfoBean? = null //上个播放的item
    /**
     * Set in play() before the source starts; onPrepared and reportProgress read it, and
     * reportProgress first checks that it has been initialized.
     */
    private lateinit var curBean: AudioInfoBean //正在播放的item
    /**
     * Set by switchPlayStatus when moving to the ebook type; while it is non-null, play() reloads
     * even the same item and showPlayAct reopens it.
     */
    var historyPlayBean: AudioInfoBean? = null //历史播放记录 可继续上次播放的item

    var lastAcademyBean: AcademyPlayInfoBean? = null//学院上个item
    private lateinit var curAcademyBean: AcademyPlayInfoBean//学院当前的item
    /**
     * Same role as historyPlayBean, for academy chapters.
     */
    var historyAcademyPlayBean: AcademyPlayInfoBean? = null  //学院历史播放记录 可继续上次播放的item

    /**
     * Cleared by stop(), so after a stop the same chapter counts as new in ebookPlay.
     */
    var lastEbookBean: EbookAudioBean? = null//语音书上个item
    private lateinit var curEbookBean: EbookAudioBean//语音书当前的item

    /**
     * Start of the span whose length reportProgress sends as len; it is reset on start and after
     * each successful report.
     */
    var startLogTime: Long = 0 //日志记录使用
    /**
     * Every when on this value sends -1 and any value other than 1 or 2 to the album branch.
     */
    var playType = -1// -1 初始值 未确定类型 0 专辑类型 1学院类型 2 语音书类型
    private var mConnection: ServiceConnection? = null
    /**
     * Filled from PlayRecordManager when a source starts; onPrepared seeks to it for the album and
     * academy types only.
     */
    var lastPosition = 0//上次播放的位置
    /**
     * Counts ticker emissions since startAcademyReport; endAcademyReport sends the remainder past
     * whole 120-second blocks.
     */
    private var academyReportTime = 0//历史推送时间
    /**
     * Compared in checkAcademyState; an empty value means no product has been recorded.
     */
    private var academy_product_id = ""//商品id 判断是否切换专辑 切换则停止之前播放的类型
    /**
     * lateinit: it must be set by registerListener before anything reads it.
     */
    lateinit var context: Context

    /**
     * Setting this applies the new speed to the binder at once, when it exists, and keeps it for
     * later sources.
     */
    var speed: Float
        get() {
            return this.curSpeed
        }
        set(i) {
            this.curSpeed = i
            this.binder?.setSpeed(i)
        }

    /**
     * Asks the service each time, so the value is live rather than a cached copy.
     */
    val curPosition: Int
        get() = if (binder != null) binder!!.getCurrentPosition() else 0

    val isPlaying: Boolean
        @JvmName("getIsPlaying")
        get() = if (binder != null) binder!!.isPlaying() else false

    //判断当前播放的是否为同一首音频
    fun isSameAudio(audioBean: AudioInfoBean): Boolean {
        // Matches on product_id, product_type and id together against lastBean; with no lastBean
        // nothing counts as the same.
        return lastBean != null && (lastBean!!.product_id == audioBean.product_id &&
                lastBean!!.product_type == audioBean.product_type &&
                lastBean!!.id == audioBean.id)
    }

    //判断是否播放的是同一首学院课程音频
    fun isSameAcademyAudio(audioBean: AcademyPlayInfoBean): Boolean {
        // Matches book id and chapter id against lastAcademyBean.
        return lastAcademyBean != null && lastAcademyBean!!.bookMsg.book_id == audioBean.bookMsg.book_id
                && lastAcademyBean!!.chapterMsg.id == audioBean.chapterMsg.id
    }

    //判断是否播放的是同一首电子书课程音频
    fun isSameEbookAudio(audioBean: EbookAudioBean): Boolean {
        // Matches chapter_id only.
        return lastEbookBean != null && lastEbookBean?.chapter_id == audioBean.chapter_id
    }

    //播放器初始化
    fun registerListener(context: Context) {
        // Must run before play calls, since the binder and the service callbacks are only wired up
        // here.
        this.context = context
        // Callbacks from the service are dispatched on playType as it stands when they arrive, not
        // on the type that started the source.
        mConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // Each connection replaces the binder and sets this manager's listener on it.
                binder = service as AudioService.CBinder
                binder?.setListener(object : AudioService.MusicServiceCallBack {
                    override fun onCompletion() {

                        // The finish path first resets the float button, then notifies listeners,
                        // clears the stored position, flushes reporting and moves on by play mode.
                        FloatManager.instance.updatePlayBtn(false)
                        when (playType) {
                            1 -> {
                                academyListeners.forEach {
                                    it.onPlayFinish()
                                }
                                // Setting the position to "0" makes any later save of this chapter
                                // record the start, so a finished chapter replays from the
                                // beginning.
                                lastAcademyBean?.chapterMsg?.position = (0).toString()
                                endAcademyReport()
                                academyNext()
                            }

                            2 -> {
                                ebookListeners.forEach {
                                    it.onPlayFinish()
                                }
                                // As for the other types, the stored ebook position is reset to
                                // "0" before moving on.
                                lastEbookBean?.position = (0).toString()
                                ebookNext()
                            }

                            else -> {
                                listeners.forEach {
                                    it.onPlayFinish()
                                }
                                // endReport saves lastBean.position, so this reset makes the saved
                                // record 0 for a finished track before next() picks the following
                                // one.
                                lastBean?.position = (0).toString()
                                endReport()
                                next()
                            }
                        }
                    }

                    override fun onPrepared() {
                        when (playType) {
                            1 -> {
                                // The prepared handler runs only once the service reports the
                                // source ready, so the seek, speed and duration below act on the
                                // new source.
                                FloatManager.instance.updateCover(getRealUrl(curAcademyBean.bookMsg.book_banner))
                                academyListeners.forEach {
                                    it.onPreStart(curAcademyBean)
                                }
                                // Seeks to the position read from PlayRecordManager when
                                // academyPlay started this chapter.
                                setCurPlayPosition(lastPosition.toLong())
                                binder?.setSpeed(curSpeed)
                                startAcademyReport()
                                PlayNotificationManager.instance.showNotification(
                                    binder?.isPlaying() ?: false,
                                    curAcademyBean.bookMsg.book_banner,
                                    curAcademyBean.chapterMsg.title
                                )
                                // apply writes the current duration into the bean itself before it
                                // is passed on, so the bean also carries it afterwards.
                                MediaSessionManager.get()
                                    .updateMetaData(curAcademyBean.apply {
                                        chapterMsg.duration = binder?.getDuration() ?: 0
                                    })
                            }

                            2 -> {
                                ebookListeners.forEach {
                                    it.onPreStart(curEbookBean)
                                }
                                binder?.setSpeed(curSpeed)
                                PlayNotificationManager.instance.showNotification(
                                    binder?.isPlaying() ?: false,
                                    curEbookBean.book_cover,
                                    curEbookBean.name
                                )
                                MediaSessionManager.get()
                                    .updateMetaData(curEbookBean.apply {
                                        duration = binder?.getDuration() ?: 0
                                    })
                            }

                            else -> {
                                // The float cover uses subcover for product_type 5 or whenever
                                // both recommend fields are non-null; the notification below also
                                // uses cover if either recommend field is 0. Example: recommend_id
                                // 0, recommend_type 3 gives subcover on the float and cover in the
                                // notification.
                                if (curBean.product_type == 5 || (curBean.recommend_id != null && curBean.recommend_type != null)) {
                                    FloatManager.instance.updateCover(curBean.subcover)
                                } else {
                                    FloatManager.instance.updateCover(curBean.cover)
                                }
                                listeners.forEach {
                                    it.onPreStart(curBean)
                                }
                                // The album path seeks to the saved position, sets the speed
                                // again, then starts its 40-second report timer.
                                setCurPlayPosition(lastPosition.toLong())
                                binder?.setSpeed(curSpeed)
                                startReport()
                                PlayNotificationManager.instance.showNotification(
                                    binder?.isPlaying() ?: false,
                                    if (curBean.product_type == 5) curBean.subcover else if (curBean.recommend_id != null && curBean.recommend_type != null) {
                                        if (curBean.recommend_id == 0 || curBean.recommend_type == 0) curBean.cover else curBean.subcover
                                    } else {
                                        curBean.cover
                                    },
                                    curBean.name
                                )
                                MediaSessionManager.get()
                                    .updateMetaData(curBean.apply {
                                        duration = binder?.getDuration() ?: 0
                                    })
                            }
                        }
                    }

                    // Errors only reset the float button and notify the current type's listeners;
                    // the ticker and report timers are left running.
                    override fun onError() {
                        FloatManager.instance.updatePlayBtn(false)
                        when (playType) {
                            1 -> {
                                academyListeners.forEach {
                                    it.onPlayError()
                                }
                            }

                            2 -> {
                                ebookListeners.forEach {
                                    it.onPlayError()
                                }
                            }

                            else -> {
                                listeners.forEach {
                                    it.onPlayError()
                                }
                            }
                        }
                    }
                })
            }

            override fun onServiceDisconnected(name: ComponentName) {

            }
        }
        val intent = Intent(context, AudioService::class.java)
        // Binding delivers the binder through mConnection; starting the service too keeps it
        // running after unbind.
        context.bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)
        context.startService(intent)
    }

    fun unregisterListener(context: Context) {
        //保存播放进度
        when (playType) {
            1 -> {
                saveAcademyRecord()
                endAcademyReport()
            }

            2 -> {
            }

            else -> {
                endReport()
            }
        }
        // Stops the shared tick without resetting the field to null.
        playerDisposables?.dispose()
        // unbindService throws when the connection is not registered, for example when
        // registerListener never ran, so the exception is caught and printed.
        try {
            mConnection?.let {
                context.unbindService(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reopens the screen for the current or saved item and needs context to be an Activity. A
     * saved history item overrides playType; when both history beans exist the album one wins,
     * because it is checked second.
     */
    fun showPlayAct(context: Context) {
        if (historyAcademyPlayBean != null) {
            lastAcademyBean = historyAcademyPlayBean
            playType = 1
        }
        if (historyPlayBean != null) {
            lastBean = historyPlayBean
            playType = 0
        }
        when (playType) {
            1 -> {
                lastAcademyBean?.let { bean ->
                    (context as Activity).startAcademyAudioAct(
                        bean.bookMsg.book_id.toString(),
                        bean.chapterMsg.id.toString()
                    )
                }
            }

            2 -> {
                lastEbookBean?.let { bean ->
                    (context as Activity).startEbookAudioAct(
                        bean.product_id.toString(),
                        bean.product_type.toString(),
                        bean.chapter_id.toString()
                    )
                }
            }

            else -> {               //跳转逻辑
                // The context must be an Activity. A null recommend_id/recommend_type is passed as
                // "0" (startAudioAct's default); startRadioAct takes them nullable.
                lastBean?.let { bean ->
                    if (bean.product_type != 15) {
                        (context as Activity).startAudioAct(
                            bean.product_id.toString(),
                            bean.product_type.toString(),
                            bean.id.toString(),
                            bean.is_free.toString(),
                            bean.recommend_id?.toString() ?: "0",
                            bean.recommend_type?.toString() ?: "0"
                        )
                    } else {
                        (context as Activity).startRadioAct(
                            bean.recommend_id?.toString(),
                            bean.recommend_type?.toString(),
                            bean.product_id.toString(),
                            bean.product_type.toString()
                        )
                    }

                }
            }
        }
    }

    //外层执行播放命令
    fun play(audioBean: AudioInfoBean, isSelf: Boolean = false) {
        // Leaving another type first goes through switchPlayStatus, which may stop playback and
        // store the other type's history.
        if (playType != 0) {
            switchPlayStatus(type = 0)
        }
        playType = 0
        // A full reload happens for a different item, for isSelf calls from next/last, or while a
        // history bean is pending. Otherwise the same item is resumed if it is not playing, and
        // left as is if it is.
        if (!isSameAudio(audioBean) || isSelf || historyPlayBean != null) {
            //切换音频刷新
            historyPlayBean = null
            listeners.forEach {
                it.onPlayReset()
            }

            endReport()
            curBean = audioBean
            // The saved position is keyed by the audio URL and applied later in onPrepared.
            lastPosition = PlayRecordManager.getRecord(audioBean.audio).toInt()
            // next/last pass isSelf = true so that the list they are walking stays as it is.
            if (!isSelf) {
                audioList.clear()
                audioList.addAll(audioBean.audio_list)
            }
            binder?.play(audioBean.audio)

            // The ticker is created only if none is running; once set, one ticker also serves
            // later type switches.
            if (playerDisposables == null) {
                playerDisposables = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each tick does nothing until the binder exists, and shows progress only
                        // once the service reports a positive duration.
                        binder?.let { b ->
                            lastBean = curBean
                            curBean.position = b.getCurrentPosition().toString()
                            curBean.duration = b.getDuration()
                            if (b.getDuration() > 0) {
                                if (b.isPlaying()) {
                                    listeners.forEach {
                                        it.onPlaying(curBean)
                                    }
                                    // Progress is a percentage of position over duration: 30000 /
                                    // 120000 * 100 gives 25.
                                    FloatManager.instance.updateProgress(
                                        (curBean.position.toDouble() / curBean.duration * 100).toFloat()
                                    )
                                } else {
                                    // A tick that finds a loaded source not playing treats it as
                                    // paused: it notifies listeners, ends its own ticker, pauses
                                    // the service and flushes the album report.
                                    listeners.forEach {
                                        it.onPlayPause(curBean)
                                    }
                                    playerDisposables?.dispose()
                                    playerDisposables = null
                                    b.pause()
                                    endReport()
                                }
                                //点击是否播放动画
                                FloatManager.instance.updatePlayBtn(b.isPlaying())
                            } else {
                                FloatManager.instance.updatePlayBtn(false)
                            }
                        }
                    }
            }

        } else if (!isPlaying) {
            resume()
        }
    }

    //外层执行播放命令
    fun academyPlay(academyPlayInfoBean: AcademyPlayInfoBean) {
        // Same flow as play() for academy chapters: type switch, reload on a new chapter or a
        // pending history bean, else resume.
        if (playType != 1) {
            switchPlayStatus(type = 1)
        }
        playType = 1
        if (!isSameAcademyAudio(academyPlayInfoBean) || historyAcademyPlayBean != null) {
            //切换音频刷新
            historyAcademyPlayBean = null
            academyListeners.forEach {
                it.onPlayReset()
            }
            // The outgoing chapter's position is saved and its seconds are reported before
            // curAcademyBean is replaced.
            saveAcademyRecord()
            endAcademyReport()
            curAcademyBean = academyPlayInfoBean
            // Keyed by the chapter's audio_url, matching how saveAcademyRecord stores it.
            lastPosition = PlayRecordManager.getRecord(academyPlayInfoBean.chapterMsg.audio_url)
                .toInt()
            binder?.play(academyPlayInfoBean.chapterMsg.audio_url)

            // Starts the shared ticker only if none is running.
            if (playerDisposables == null) {
                playerDisposables = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binder?.let { b ->
                            lastAcademyBean = curAcademyBean
                            curAcademyBean.chapterMsg.position = b.getCurrentPosition().toString()
                            curAcademyBean.chapterMsg.duration = b.getDuration()
                            if (b.getDuration() > 0) {
                                if (b.isPlaying()) {
                                    academyListeners.forEach {
                                        it.onPlaying(curAcademyBean)
                                    }
                                    FloatManager.instance.updateProgress(
                                        (b.getCurrentPosition().toDouble() / b.getDuration() * 100).toFloat()
                                    )
                                } else {
                                    academyListeners.forEach {
                                        it.onPlayPause(curAcademyBean)
                                    }
                                    playerDisposables?.dispose()
                                    playerDisposables = null
                                    b.pause()
                                    // On pause the chapter position is stored and the seconds
                                    // counter is flushed.
                                    saveAcademyRecord()
                                    endAcademyReport()
                                }
                                //点击是否播放动画
                                FloatManager.instance.updatePlayBtn(b.isPlaying())
                            } else {
                                FloatManager.instance.updatePlayBtn(false)
                            }

                        }
                    }
            }

        } else if (!isPlaying) {
            resume()
        }
    }

    //外层执行播放命令
    fun ebookPlay(bean: EbookAudioBean) {
        // Ebook play reloads only on a different chapter; it does not use history, saved positions
        // or reporting.
        if (playType != 2) {
            switchPlayStatus(type = 2)
        }
        playType = 2
        // stop() clears lastEbookBean, so after a stop the same chapter counts as new here.
        if (!isSameEbookAudio(bean)) {
            //切换音频刷新
            ebookListeners.forEach {
                it.onPlayReset()
            }
            curEbookBean = bean
            binder?.play(bean.voice_src)

            // Unlike the other two tickers, this one does not update the float window.
            if (playerDisposables == null) {
                playerDisposables = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binder?.let { b ->
                            lastEbookBean = curEbookBean
                            curEbookBean.position = b.getCurrentPosition().toString()
                            curEbookBean.duration = b.getDuration()
                            if (b.getDuration() > 0) {
                                if (b.isPlaying()) {
                                    ebookListeners.forEach {
                                        it.onPlaying(curEbookBean)
                                    }
                                } else {
                                    ebookListeners.forEach {
                                        it.onPlayPause(curEbookBean)
                                    }
                                    playerDisposables?.dispose()
                                    playerDisposables = null
                                    b.pause()
                                }
                            }

                        }
                    }
            }

        } else if (!isPlaying) {
            resume()
        }
    }

    //停止播放
    fun stop() {
        // Stops the service and ends the shared ticker, then lets the current type flush its
        // records and tell its listeners.
        binder?.stop()
        playerDisposables?.dispose()
        playerDisposables = null
        when (playType) {
            1 -> {
                AcademyPLayLogManager.getInstance().end()
                saveAcademyRecord()
                endAcademyReport()
                academyListeners.forEach {
                    it.onPlayStop()
                }
            }

            2 -> {
                ebookListeners.forEach {
                    it.onPlayStop()
                }
                // Clearing this makes the next ebookPlay of the same chapter start over.
                lastEbookBean = null
            }

            else -> {
                endReport()
                listeners.forEach {
                    it.onPlayStop()
                }
            }
        }
        // The notification is refreshed only if the service still reports playing after the stop.
        if (isPlaying)
            PlayNotificationManager.instance.showNotification(binder?.isPlaying() ?: false, null, null)
    }


    //本地存储的播放进度
    fun setCurPlayPosition(i: Long) {
        binder?.setCurPlayPosition(i)
    }


    /**
     * Listeners are told with the last-ticked bean, so nothing is sent if no tick has run yet; the
     * service pause and notification update follow in every case.
     */
    fun pause() {
        when (playType) {
            1 -> {
                saveAcademyRecord()
                endAcademyReport()
                lastAcademyBean?.let { bean ->
                    academyListeners.forEach {
                        it.onPlayPause(bean)
                    }
                }
            }

            2 -> {
                lastEbookBean?.let { bean ->
                    ebookListeners.forEach {
                        it.onPlayPause(bean)
                    }
                }
            }

            else -> {
                endReport()
                lastBean?.let { bean ->
                    listeners.forEach {
                        it.onPlayPause(bean)
                    }
                }
            }
        }
        binder?.pause()
        PlayNotificationManager.instance.showNotification(binder?.isPlaying() ?: false, null, null)
    }

    /**
     * Resumes the service and restarts the report timer for album or academy; the shared ticker is
     * not started here.
     */
    fun resume() {
        binder?.resume()
        PlayNotificationManager.instance.showNotification(
            binder?.isPlaying() ?: false,
            null,
            null
        )
        when (playType) {
            1 -> {
                startAcademyReport()
            }

            2 -> {

            }

            else -> {
                startReport()
            }
        }
    }

    /**
     * Adds the callback without checking for duplicates, so one callback added twice is notified
     * twice.
     */
    fun addPlayerCallback(callbackImp: PlatformPlayerCallbackImp) {
        //器械播放
        listeners.add(callbackImp)
    }

    fun addPlayerCallback(callbackImp: AcademyPlayerCallbackImp) {
        academyListeners.add(callbackImp)
    }

    fun addPlayerCallback(callbackImp: EbookPlayerCallbackImp) {
        ebookListeners.add(callbackImp)
    }

    fun removePlayerCallback(callbackImp: PlatformPlayerCallbackImp) {
        //器械播放
        if (listeners.indexOf(callbackImp) >= 0) {
            listeners.removeAt(listeners.indexOf(callbackImp))
        }
    }

    fun removeAcademyPlayerCallback(callbackImp: AcademyPlayerCallbackImp) {
        if (academyListeners.indexOf(callbackImp) >= 0) {
            academyListeners.removeAt(academyListeners.indexOf(callbackImp))
        }
    }

    fun removeEbookPlayerCallback(callbackImp: EbookPlayerCallbackImp) {
        if (ebookListeners.indexOf(callbackImp) >= 0) {
            ebookListeners.removeAt(ebookListeners.indexOf(callbackImp))
        }
    }

    /**
     * Clears only the album list; the academy and ebook lists have their own clear functions.
     */
    fun cleanPlayerCallback() {
        listeners.clear()
    }

    fun cleanAcademyPlayerCallback() {
        academyListeners.clear()
    }

    fun cleanEbookPlayerCallback() {
        ebookListeners.clear()
    }

    //设备 播放下一集
    fun next() {
        // Finds the playing item in audioList by comparing with lastBean; if it is not found,
        // nothing happens.
        audioList.find { bean ->
            isSameAudio(bean)
        }?.let { nextAudioInfoBean ->
            when (curPlayMode) {
                //全部循环
                0 -> {
                    // Only can_listen == 1 items take part. With one such item it restarts;
                    // otherwise it moves one step forward and wraps at the end. Example: with
                    // three items, index 2 plays index 0.
                    val playList = audioList.filter { it.can_listen == 1 }//可听列表
                    if (playList.size == 1) {
                        setCurPlayPosition(0L)
                        resume()
                    } else {
                        // If the current item is not in the listenable subset, indexOf gives -1
                        // and the -1 + 1 branch plays index 0.
                        if (playList.indexOf(nextAudioInfoBean) == playList.size - 1) {
                            play(playList[0], true)//跳回第一集播放
                        } else {
                            play(playList[playList.indexOf(nextAudioInfoBean) + 1], true)
                        }
                    }
                }

                //列表播放
                1 -> {
                    val playList = audioList.filter { it.can_listen == 1 }//可听列表
                    // List mode stops at the last item with a toast; listeners get onPlayFinish
                    // again only if the service is not playing.
                    if (playList.indexOf(nextAudioInfoBean) != playList.size - 1) {
                        play(playList[playList.indexOf(nextAudioInfoBean) + 1], true)
                    } else {
                        ToastUtils.show("已经是最后一首")
                        if (binder?.isPlaying() == false) {
                            listeners.forEach {
                                it.onPlayFinish()
                            }
                        }
                    }
                }

                //单集循环
                2 -> {
                    // Single-item repeat seeks to 0 and resumes the same source.
                    setCurPlayPosition(0L)
                    resume()
                }
            }
        }
    }


    //学院 播放下一集
    fun academyNext() {
        lastAcademyBean?.let {
            when (curPlayMode) {
                //全部循环
                0 -> {
                    // A next_chapter_id of 0 means there is none; full-loop mode then wraps to
                    // first_chapter_id. The chapter is fetched from the server and then played
                    // through academyPlay.
                    if (it.next_chapter_id != 0) {
                        getAcademyPlayInfo(it.next_chapter_id.toString())
                    } else {
                        getAcademyPlayInfo(it.first_chapter_id.toString())
                    }
                }

                //列表播放
                1 -> {
                    // List mode shows a toast instead of wrapping.
                    if (it.next_chapter_id != 0) {
                        getAcademyPlayInfo(it.next_chapter_id.toString())
                    } else {
                        ToastUtils.show("已经是最后一首")
                    }
                }

                //单集循环
                2 -> {
                    // Single-chapter repeat restarts the current source without fetching.
                    setCurPlayPosition(0L)
                    resume()
                }
            }
        }
    }

    //电子书 播放下一集
    fun ebookNext() {
        lastEbookBean?.let {
            // Null or empty next_chapter_id ends with a toast; curPlayMode plays no part here.
            if (!it.next_chapter_id.isNullOrEmpty()) {
                getEbookAudioInfo(it.next_chapter_id.toString())
            } else {
                ToastUtils.show("已经是最后一首")
            }
        }
    }

    //设备播放上一集
    fun last() {
        // Mirror of next(): moves one step back through the listenable items.
        audioList.find { bean ->
            isSameAudio(bean)
        }?.let { nextAudioInfoBean ->
            when (curPlayMode) {
                //全部循环
                0 -> {
                    val playList = audioList.filter { it.can_listen == 1 }//可听列表
                    if (playList.size == 1) {
                        setCurPlayPosition(0L)
                        resume()
                    } else {
                        // indexOf of 0 or -1 wraps to the last listenable item. Example: with four
                        // items, index 0 plays index 3.
                        if (playList.indexOf(nextAudioInfoBean) <= 0) {
                            play(playList[playList.size - 1], true)//跳回最后一集播放
                        } else {
                            play(playList[playList.indexOf(nextAudioInfoBean) - 1], true)
                        }
                    }
                }

                //列表播放
                1 -> {
                    val playList = audioList.filter { it.can_listen == 1 }//可听列表
                    // List mode stops at the first item with a toast.
                    if (playList.indexOf(nextAudioInfoBean) > 0) {
                        play(playList[playList.indexOf(nextAudioInfoBean) - 1], true)
                    } else {
                        ToastUtils.show("已经是第一首")
                    }
                }

                //单集循环
                2 -> {
                    setCurPlayPosition(0L)
                    resume()
                }
            }
        }
    }


    //学院播放上一集
    fun academyLast() {
        lastAcademyBean?.let {
            when (curPlayMode) {
                //全部循环
                0 -> {
                    // A pre_chapter_id of 0 means there is none; full-loop mode wraps to
                    // last_chapter_id.
                    if (it.pre_chapter_id != 0) {
                        getAcademyPlayInfo(it.pre_chapter_id.toString())
                    } else {
                        getAcademyPlayInfo(it.last_chapter_id.toString())
                    }
                }

                //列表播放
                1 -> {
                    if (it.pre_chapter_id != 0) {
                        getAcademyPlayInfo(it.pre_chapter_id.toString())
                    } else {
                        ToastUtils.show("已经是第一首")
                    }
                }

                //单集循环
                2 -> {
                    setCurPlayPosition(0L)
                    resume()
                }
            }
        }
    }

    //电子书播放上一集
    fun ebookLast() {
        lastEbookBean?.let {
            // Null or empty pre_chapter_id ends with a toast.
            if (!it.pre_chapter_id.isNullOrEmpty()) {
                getEbookAudioInfo(it.pre_chapter_id.toString())
            } else {
                ToastUtils.show("已经是第一首")
            }
        }
    }

    //日志

    internal fun startReport() {
        // Flushes any running report first, so there is never more than one report timer.
        endReport()
        startLogTime = System.currentTimeMillis()
        // The first report comes 40 seconds after start and then every 40 seconds while it runs.
        playReporetDisposable =
            Observable.interval(40, 40, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    reportProgress()
                }
    }

    internal fun endReport() {
        // Saves lastBean's position under its audio URL on a coroutine, so the save does not block
        // the caller.
        lastBean?.let {
            GlobalScope.launch { PlayRecordManager.addRecord(it.audio, it.position.toLong()) }
        }
        // A final report is sent only when a timer was running, so a second endReport sends
        // nothing more.
        playReporetDisposable?.let {
            reportProgress()
        }
        playReporetDisposable?.dispose()
        playReporetDisposable = null
    }

    /**
     * Stores the academy chapter position keyed by audio_url on a coroutine; it does nothing if no
     * chapter has ticked yet.
     */
    private fun saveAcademyRecord() {
        lastAcademyBean?.let {
            GlobalScope.launch { PlayRecordManager.addRecord(it.chapterMsg.audio_url, it.chapterMsg.position.toLong()) }
        }
    }

    /**
     * Restarts the seconds counter at 0; each emission, including the immediate first one, adds 1.
     */
    internal fun startAcademyReport() {
        endAcademyReport()
        academyReportTime = 0
        academyPlayReportDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    academyReportTime += 1
                    // Emission numbers 120, 240 and so on send a block of 120; emission 0 is
                    // skipped by it > 0.
                    if (it > 0 && it % 120 == 0L) {
                        reportAcademyPlay(120)
                    }
                }
    }

    internal fun endAcademyReport() {
        // Sends the counter modulo 120 only if the timer was running. Example: after emission 130
        // the counter is 131, so 11 is sent.
        if (academyPlayReportDisposable != null) {
            reportAcademyPlay(academyReportTime % 120)
        }
        academyPlayReportDisposable?.dispose()
        academyPlayReportDisposable = null
    }

    private fun reportAcademyPlay(time: Int) {
        // Reports are skipped without login, and also before any chapter has been set.
        if (!LocalRemark.isLogin) return
        if (::curAcademyBean.isInitialized) {
            Http.getHttpAcademyService()
                .reportAcademyPlay(
                    hashMapOf(
                        "chapter_id" to curAcademyBean.chapterMsg.id,
                        "time" to time
                    )
                )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(t: BaseCommonBean) {
                    }
                })
        }
    }

    private fun reportProgress() {
        if (!LocalRemark.isLogin) return
        // Skips the report until play() has set curBean.
        if (::curBean.isInitialized) {
            curBean.apply {
                val params = HashMap<String, Any>()
                params["book_id"] = id
                params["product_type"] = product_type
                params["product_id"] = product_id
                // Seconds since startLogTime, truncated: 40500 ms gives 40.
                params["len"] = ((System.currentTimeMillis() - startLogTime) * 0.001).toInt()
                // The share played: an empty position gives 0, otherwise position over duration
                // goes through keepTwoDecimals, for example "30000" of 120000 gives 0.25.
                params["schedule"] =
                    if (position.isEmpty()) 0 else keepTwoDecimals(position.toDouble() / duration)
                params["position"] = position
                params["is_free"] = is_free
                Http.getHttpMainService()
                    .logPlayProgress(params)
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                        override fun onError(e: ApiException) {
                        }

                        override fun onSuccess(t: BaseCommonBean) {
                            // Only success moves the start of the span, so after a failed report
                            // the next len also covers the failed span.
                            startLogTime = System.currentTimeMillis()
                        }
                    })
            }
        }
    }

    //获取学院播放详情
    private fun getAcademyPlayInfo(chapter_id: String) {
        // Returns silently without login, so academy next/previous then do nothing.
        if (!LocalRemark.isLogin) return
        val map = hashMapOf<String, Any>(
            "chapter_id" to chapter_id
        )
        // On success the fetched chapter goes through academyPlay, which starts it because its ids
        // differ from the current chapter.
        Http.getHttpAcademyService().getAcademyPlay(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AcademyPlayInfoBean>() {
                override fun onSuccess(t: AcademyPlayInfoBean) {
                    academyPlay(t)
                }

                override fun onError(e: ApiException) {
                    ToastUtils.show(e.msg)
                }
            })
    }

    //获取语音书播放详情
    private fun getEbookAudioInfo(chapter_id: String) {
        // No login check here, unlike the academy fetch; the result plays through ebookPlay.
        val map = hashMapOf<String, Any>(
            "chapter_id" to chapter_id
        )
        Http.getHttpMainService().getEbookAudio(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<EbookAudioBean>() {
                override fun onSuccess(t: EbookAudioBean) {
                    ebookPlay(t)
                }

                override fun onError(e: ApiException) {
                    ToastUtils.show(e.msg)
                }
            })
    }

    //切换数据时更新悬浮窗内容
    fun switchPlayStatus(type: Int) {
        // Any playing source is stopped first, which also ends the shared ticker.
        if (isPlaying) {
            stop()
        }
        // Academy clears the float window and forgets the last chapter, hiding the window if one
        // existed. Ebook keeps the outgoing item as history. Album and any other value clear the
        // float window, the last album and academy items and the recorded product id.
        when (type) {
            1 -> {
                FloatManager.instance.apply {
                    updateCover("")
                    updateProgress(0f)
                    updatePlayBtn(false)
                    if(lastAcademyBean != null){
                        hide()
                    }
                    lastAcademyBean = null
                }
            }

            2 -> {
                FloatManager.instance.updatePlayBtn(false)
                // For playType 0 or 1 the outgoing item becomes history, so showPlayAct and the
                // next play of that type pick it up again.
                when (playType) {
                    0 -> {
                        historyPlayBean = lastBean
                    }

                    1 -> {
                        historyAcademyPlayBean = lastAcademyBean
                    }

                    2 -> {

                    }
                }
            }

            else -> {
                FloatManager.instance.apply {
                    updateCover("")
                    updateProgress(0f)
                    updatePlayBtn(false)
                    academy_product_id = ""
                    lastBean = null
                    lastAcademyBean = null
                }
            }
        }
    }

    /**
     * Call with the product id of the screen being opened. A new non-empty id while academy is the
     * active type resets the academy state via switchPlayStatus. The id is then recorded, even
     * when empty.
     */
    fun checkAcademyState(productId:String) {
        if (productId.isNotEmpty() && academy_product_id != productId) {
            if (playType == 1) {
                switchPlayStatus(type = 1)
            }
        }
        //记录学院id
        academy_product_id = productId
    }

}
