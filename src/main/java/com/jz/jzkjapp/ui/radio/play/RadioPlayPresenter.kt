/*
 * Connects the radio play screen to the shared AudioPlayerManager: the screen's play, pause,
 * resume and seek calls go to the player, and player callbacks come back here and become view
 * updates for the play button, loading indicator and seek bar. initPlayManager must run first,
 * because it sets the manager and registers this presenter for callbacks. Two RxJava timers run
 * alongside: one calls next() on the view some seconds after playback finishes, and the other
 * hides the control panel after a countdown. A single rotation animator is paused and resumed to
 * follow play state, and onDestroy disposes both timers, cancels the animator and unregisters the
 * callback.
 */
package com.jz.jzkjapp.ui.radio.play

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class RadioPlayPresenter(val mView: RadioPlayView) : BasePresenter(), PlatformPlayerCallbackImp {

    /**
     * Set only in initPlayManager, so calling play, pause, isPlaying or any callback that reads it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var playerManager: AudioPlayerManager
    private var playNextDisposable: Disposable? = null
    private var disposable: Disposable? = null
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Three states: null means the animator has never been started, so the first call must start()
     * it before it can pause or resume; true and false hold the last requested state so a repeated
     * call with the same value does nothing.
     */
    private var isAnimStart: Boolean? = null

    companion object {
        const val COUNT_DOWN_TIME = 10
    }

    fun initPlayManager(){
        playerManager = AudioPlayerManager.getInstance()
        playerManager.addPlayerCallback(this)
    }

    fun play(audioInfoBean: AudioInfoBean) {
        StatisticEvent.event("__cust_event_1")
        playerManager.play(audioInfoBean)
        // The button is updated again when the onPreStart and onPlaying callbacks arrive, so this
        // reflects only the state right after the request.
        mView.playBtnStatus(playerManager.getIsPlaying())
    }

    fun pause() {
        playerManager.pause()
    }

    fun resume() {
        playerManager.resume()
    }

    /**
     * 自动播放下一首
     */
    fun autoPlayNext(delay:Int = COUNT_DOWN_TIME) {
        Log.d("RadioPlayPresenter", "autoPlayNext111")
        // Dropping any pending timer first keeps at most one auto-next scheduled, so a second
        // finish restarts the countdown instead of calling next() twice.
        cancelAutoPlayNext()
        // The timer emits once after delay seconds, and observeOn moves the next() call to the
        // main thread; with the default that is 10 seconds after onPlayFinish.
        playNextDisposable = Flowable.timer(delay.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mView.next()
            }
    }

    /**
     * 取消播放下一首
     */
    fun cancelAutoPlayNext() {
        if (playNextDisposable != null && playNextDisposable?.isDisposed == false) {
            playNextDisposable?.dispose()
            playNextDisposable = null
        }
    }

    fun setCurPlayPosition(progress: Long) {
        playerManager.setCurPlayPosition(progress)
    }

    /**
     * 播放状态
     */
    fun isPlaying(): Boolean{
        return playerManager.getIsPlaying()
    }

    /**
     * 播放旋转动画
     */
    fun startRotate(view:View,isStart:Boolean){
        // The animator is built once and bound to the first view passed in; later calls with
        // another view keep rotating that first view.
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            objectAnimator?.duration = 3000
            objectAnimator?.interpolator = LinearInterpolator()
            objectAnimator?.repeatCount = ValueAnimator.INFINITE
            objectAnimator?.repeatMode = ValueAnimator.RESTART
        }
        // Example: if the first call passes false, the animator is started and paused at once, so
        // the view rests at 0° and a later true resumes from there rather than restarting.
        if (isAnimStart != isStart) {
            if (isAnimStart == null) {
                objectAnimator?.start()
                if (!isStart) {
                    objectAnimator?.pause()
                }
            } else {
                if (isStart) {
                    objectAnimator?.resume()
                } else {
                    objectAnimator?.pause()
                }
            }
            isAnimStart = isStart
        }
    }

    /**
     * 控制面板消失倒计时
     */
    fun countDownplayViewGone(time:Int){
        // Emissions 0..time-1 arrive one second apart starting immediately, and only completion
        // matters, so for time = 10 the panel hides about 9 seconds after this call.
        disposable = Flowable.intervalRange(0,time.toLong(),0,1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                mView.playViewDisplay(false)
            }
            .subscribe()
    }

    /**
     * 电台播放页面中播放的背景点击时触发
     */
    fun clickPlayBg(){
        if(mView.isPlayViewDisplay()){
            mView.playViewDisplay(false)
        }else{
            mView.playViewDisplay(true)
        }
    }

    fun resetCountDown(){
        // Stopping first ensures an older countdown cannot hide the panel before the new one ends.
        stopCountDown()
        countDownplayViewGone(COUNT_DOWN_TIME)
    }

    fun stopCountDown(){
        if (disposable != null) {
            if (!disposable?.isDisposed!!) {
                disposable?.dispose()
                disposable = null
            }
        }
    }

    fun onDestroy(){
        cancelAutoPlayNext()
        stopCountDown()
        objectAnimator?.cancel()
        // Fetching the manager through getInstance rather than the lateinit field keeps onDestroy
        // from throwing when initPlayManager never ran.
        AudioPlayerManager.getInstance().removePlayerCallback(this)
    }

    override fun onPlaying(bean: AudioInfoBean) {
        //播放中
        mView.playBtnStatus(playerManager.getIsPlaying())
        mView.playIvDisplay(true)
        mView.loadingDisplay(false)
        mView.seekBarMax(bean.duration.toInt())
        mView.seekBarEnable(true)
        // position is a string; a non-numeric value makes parseInt throw NumberFormatException.
        if (bean.position.isNullOrEmpty()) {
            mView.seekBarTo(0)
        } else {
            mView.seekBarTo(Integer.parseInt(bean.position!!))
        }

    }

    override fun onPreStart(bean: AudioInfoBean) {
        //准备播放
        mView.seekBarEnable(true)
        mView.playIvDisplay(false)
        mView.playBtnStatus(playerManager.getIsPlaying())
        mView.loadingDisplay(false)
    }

    override fun onPlayPause(bean: AudioInfoBean) {
        //暂停播放
        mView.playIvDisplay(true)
        mView.playBtnStatus(false)
        mView.loadingDisplay(false)
    }

    override fun onPlayError() {
        //播放异常
        mView.playIvDisplay(true)
        mView.playBtnStatus(false)
        mView.loadingDisplay(false)
    }

    override fun onPlayFinish() {
        //播放结束
        mView.seekBarToMax()
        mView.playBtnStatus(false)
        mView.loadingDisplay(false)
        // The play icon's visibility follows whatever the manager reports after finishing, unlike
        // the other handlers, which set it to a fixed value.
        mView.playIvDisplay(playerManager.getIsPlaying())
        // Uses the default COUNT_DOWN_TIME, so the next item starts 10 seconds later unless
        // cancelAutoPlayNext runs first.
        autoPlayNext()
    }

    override fun onPlayStop() {
        //播放停止
        onPlayError()
    }

    override fun onPlayReset() {
        mView.seekBarEnable(false)
    }

}
