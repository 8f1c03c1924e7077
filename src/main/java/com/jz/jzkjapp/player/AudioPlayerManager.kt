/*
 * Acts as the app-wide audio controller: one lazily built instance pairs the bound audio service
 * inherited from BasePlayManager with an AudioPlayerFactory, which handles per-type playback,
 * callbacks and screens. Each play entry sets a type code on the factory and hands it the bean. It
 * then starts a once-a-second poll that pushes progress to the floating window until playback
 * stops. Pause, resume and stop drive the factory and the service together and close the play-time
 * record. It also keeps the VIP values of the last normal play, so a saved record can reopen the
 * right screen, and runs a separate two-minute task timer.
 */
package com.jz.jzkjapp.player

import android.app.Activity
import android.content.Context
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.player.imp.AcademyPlayerCallbackImp
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.tools.LastPlayRecordManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.jz.jzkjapp.widget.view.page.db.LastPlayRecordBean
import com.melrenia.des.utils.SystemUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AudioPlayerManager : BasePlayManager() {

    companion object {
        /**
         * Built on first access by Kotlin lazy, which is synchronized by default, so every caller
         * shares one manager and one factory.
         */
        @get:JvmName("sharedInstance")
        val instance: AudioPlayerManager by lazy {
            AudioPlayerManager()
        }

        /** 同 [instance]。 */
        @JvmStatic
        fun getInstance(): AudioPlayerManager = instance
    }

    fun getAudioPlayerFactory(): AudioPlayerFactory {
        return mAudioPlayerFactory
    }

    /** 同 [getAudioPlayerFactory]。 */
    val audioPlayerFactory: AudioPlayerFactory
        @JvmName("audioPlayerFactoryValue") get() = mAudioPlayerFactory

    /**
     * Holds the per-type state; most play, callback and navigation calls in this class are
     * forwarded here.
     */
    private val mAudioPlayerFactory = AudioPlayerFactory()
    /**
     * Set by play() from its argument, with null stored as empty. radioPlay() and academyPlay()
     * leave it and the accompany date untouched, so both keep the values of the last normal play.
     */
    @set:JvmName("vipActivityIdValue")
    @get:JvmName("vipActivityIdValue")
    var vipActivityId: String =""

    /** 同 [vipActivityId]。 */
    fun getVipActivityId(): String = vipActivityId
    /**
     * Accompany date from the last play(); getIsVipAccompanyPLay() reports true exactly when this
     * is non-empty.
     */
    private var mVipAccompanyDate="";
    /**
     * Service events reach these hooks from the listener built in registerListener and go straight
     * to the factory.
     */
    override fun onPLayPrepared() {
        mAudioPlayerFactory.onPLayPrepared()
    }

    override fun onPlayCompletion() {
        mAudioPlayerFactory.onPlayCompletion()
    }

    override fun onPlayError() {
        mAudioPlayerFactory.onPlayError()
    }

    fun getCurPlayType(): Int {
        return mAudioPlayerFactory.curType
    }

    /** 同 [getCurPlayType]。 */
    val curPlayType: Int
        @JvmName("curPlayTypeValue") get() = getCurPlayType()

    /**
     * Lets the factory open the screen for the current audio first. Only when it returns false
     * does this fall back to the saved last-play record. With no record, a toast is shown if the
     * context is a BaseActivity; otherwise nothing happens.
     */
    fun showPlayAct(context: Context) {
        if (!mAudioPlayerFactory.showPlayAct(context)) {
            val record = LastPlayRecordManager.getPlayRecord()
            if (null != record) {
                lastPlayRecordResume(context, record)
            } else {
                (context as? BaseActivity<*>)?.showToast("需先听课学习，才能播放音频哦")
            }
        }
    }

    /**
     * Chooses the screen from the saved record: academy records open the academy player, and
     * product type 15 opens the radio screen. For radio, radioPlayFrom is an index into
     * RadioPlayFrom's values, so it must be a valid ordinal. Anything else opens the normal audio
     * screen with the stored VIP values. The academy and normal branches cast the context to
     * Activity, so callers must pass one.
     */
    private fun lastPlayRecordResume(context: Context, bean: LastPlayRecordBean?) {
        bean?.let {
            SensorsAnalyticsEvent.loginStartEvent("悬浮窗", "播放")
            if (it.isAcademy) {
                (context as Activity).startAcademyAudioAct(it.bookId, it.chapterId)
            }
            else if (it.productType == "15") {
                NewRadioPlayActivity.start(context, it.productId, RadioPlayFrom.values()[it.radioPlayFrom], it.radioPlayListType)
            }
            else {
                (context as Activity).startAudioAct(
                    it.productId, it.productType, it.bookId,
                    vipActivityId = vipActivityId,
                    vipAccompanyDate = mVipAccompanyDate
                )
            }
        }
    }

    /**
     * The type code is set before the bean reaches the factory. The VIP values are copied onto the
     * bean and also kept here for later screen reopening. A null vipActivityId reaches the bean as
     * null but is stored here as empty.
     */
    fun play(audioBean: AudioInfoBean, isSelf: Boolean = false,vipActivityId: String?="",partnerDate: String="") {
        mAudioPlayerFactory.switchType(101)
        audioBean.vipActivityId = vipActivityId
        audioBean.vipAccompanyDate = partnerDate
        this.vipActivityId = vipActivityId ?: ""
        mVipAccompanyDate = partnerDate
        mAudioPlayerFactory.play(audioBean, isSelf)
        initPlayerDisposable()
    }

    fun radioPlay(radioAudioBean: RadioPlayInfoBean) {
        mAudioPlayerFactory.switchType(103)
        mAudioPlayerFactory.play(radioAudioBean)
        initPlayerDisposable()
    }

    fun academyPlay(academyPlayInfoBean: AcademyPlayInfoBean) {
        mAudioPlayerFactory.switchType(102)
        mAudioPlayerFactory.play(academyPlayInfoBean)
        initPlayerDisposable()
    }

    /**
     * The service is stopped first through super, and polling is disposed before the factory
     * stops, so no later tick runs against the stopped player.
     */
    override fun stop() {
        super.stop()
        playerDisposables?.dispose()
        playerDisposables = null
        mAudioPlayerFactory.stop()
        StatisticEvent.playTimeRecordEnd()
    }

    /**
     * Unlike stop(), this leaves the polling subscription alone; when called from the poll itself,
     * the subscription has already been cleared.
     */
    override fun pause() {
        mAudioPlayerFactory.pause()
        super.pause()
        StatisticEvent.playTimeRecordEnd()
    }

    /**
     * Restarts polling, which a pause from the poll cleared; initPlayerDisposable() does nothing
     * if a poll is still running. The notification gets the service's real state and shows not
     * playing while no service is bound.
     */
    override fun resume() {
        super.resume()
        mAudioPlayerFactory.resume()
        initPlayerDisposable()
        PlayNotificationManager.getInstance()
            .showNotification(binder?.isPlaying() ?: false, null, null)
    }

    /**
     * Each overload only forwards to the factory overload for the same callback type.
     */
    fun addPlayerCallback(callbackImp: PlatformPlayerCallbackImp) {
        mAudioPlayerFactory.addPlayerCallback(callbackImp)
    }

    fun addPlayerCallback(callbackImp: AcademyPlayerCallbackImp) {
        mAudioPlayerFactory.addPlayerCallback(callbackImp)
    }

    fun addPlayerCallback(callbackImp: RadioPlayerCallbackImp) {
        mAudioPlayerFactory.addPlayerCallback(callbackImp)
    }

    fun removePlayerCallback(callbackImp: PlatformPlayerCallbackImp) {
        mAudioPlayerFactory.removePlayerCallback(callbackImp)
    }

    fun removePlayerCallback(callbackImp: AcademyPlayerCallbackImp) {
        mAudioPlayerFactory.removePlayerCallback(callbackImp)
    }

    fun removePlayerCallback(callbackImp: RadioPlayerCallbackImp) {
        mAudioPlayerFactory.removePlayerCallback(callbackImp)
    }

    /**
     * Non-null while polling runs; initPlayerDisposable() checks it, so repeated play or resume
     * calls never start a second poll.
     */
    private var playerDisposables: Disposable? = null
    // Polls the player once a second to refresh the floating window progress
    private fun initPlayerDisposable() {
        if (playerDisposables == null) {
            // interval(0, 1, SECONDS) ticks at once and then every second. Ticks are handled on
            // the main thread, where the floating window is updated.
            playerDisposables =
                Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        // Ticks do nothing before the service is bound. Without a positive
                        // duration, progress is skipped, the button shows not playing, and polling
                        // continues.
                        binder?.let { player ->
                            if (player.getDuration() > 0) {
                                if (player.isPlaying()) {
                                    // Progress is a percentage: 30 s played of 120 s gives 30 /
                                    // 120 * 100 = 25.
                                    FloatManager.getInstance()
                                        .updateProgress(((player.getCurrentPosition().toDouble() / player.getDuration()) * 100).toFloat())
                                    mAudioPlayerFactory.playing()
                                } else {
                                    // Once playback stops, polling ends and pause() runs, which
                                    // also ends the play-time record. The play methods and
                                    // resume() start polling again.
                                    playerDisposables?.dispose()
                                    playerDisposables = null
                                    pause()
                                }
                                // Also runs after the stop branch, so the button shows not playing
                                // once playback ends.
                                FloatManager.getInstance().updatePlayBtn(player.isPlaying())
                            } else {
                                FloatManager.getInstance().updatePlayBtn(false)
                            }
                        }
                    }
        }
    }

    fun next() {
        mAudioPlayerFactory.next()
    }

    fun last() {
        mAudioPlayerFactory.last()
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }


    private var videoTopicTaskDisposable: Disposable? = null
    /**
     * If today is already recorded for this user, any timer is cancelled and none is started. The
     * key is the task name plus the user id, so a missing user gives a key ending in "null".
     * Otherwise a single timer starts; its first tick comes after 120000 ms (two minutes), then
     * one every two minutes. Each tick stops the timer when logged out, or else asks the top
     * activity, if it is a BaseActivity, to run its task.
     */
    fun startPeasTask() {
        if (EventRecordManager.todayHasRecord("知豆任务每日听书任务" + LocalBeanInfo.getUserMainInfo()?.user_info?.user_id)) {
            videoTopicTaskDisposable?.dispose()
            videoTopicTaskDisposable = null
            return
        }
        if (videoTopicTaskDisposable == null) {
            videoTopicTaskDisposable = Observable.interval(120000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!LocalRemark.isLogin()) {
                        stopPeasTask()
                        return@subscribe
                    }
                    (SystemUtil.getTopActivity() as? BaseActivity<*>)?.startPeasTask("10")
                }
        }
    }

    /**
     * Also called from a tick once the user is logged out; does nothing when no timer is running.
     */
    fun stopPeasTask() {
        videoTopicTaskDisposable?.dispose()
        videoTopicTaskDisposable = null
    }

    fun checkAcademyState(productId: String, productType: String) {
        mAudioPlayerFactory.checkAcademyState(productId)
    }

    fun getIsVipAccompanyPLay():Boolean = mVipAccompanyDate.isNotEmpty();
}
