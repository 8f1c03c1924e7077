/*
 * Plays academy audio one chapter at a time. It turns playback service events into listener
 * callbacks, local position records and listening-time reports to the server. play stores the new
 * chapter in curBean and starts the audio, and onPLayPrepared seeks to the saved position and
 * starts a one-second timer. Each playing tick copies curBean into lastBean and refreshes the
 * position, and pause, stop, completion and switching chapters save that position and report the
 * leftover listening time. Next and previous fetch the neighbouring chapter by id and hand it back
 * to AudioPlayerManager.academyPlay.
 */
package com.jz.jzkjapp.player.editor

import android.app.Activity
import android.content.Context
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.AcademyPlayerCallbackImp
import com.jz.jzkjapp.player.AcademyPLayLogManager
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.tools.LastPlayRecordManager
import com.jz.jzkjapp.player.tools.MediaSessionManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.melrenia.des.extension.getRealUrl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 书院音频的播放：按章播放，上一章、下一章由服务端给出的章节 id 取播放信息；
 * 收听时长每满 120 秒上报一次，暂停或切换时上报余数；每章的播放位置存进本地播放记录。
 */
class AcademyAudioEditor : BaseAudioEditor() {

    /** 最近一次播放到的章节（第一次进度回调后才等于 curBean）。 */
    private var lastBean: AcademyPlayInfoBean? = null

    /** 最近一次交给 play 的章节。 */
    private var curBean: AcademyPlayInfoBean? = null

    /** 当前章节上次的播放位置（秒），准备好后定位到这里。 */
    private var lastPosition = 0

    /**
     * Listeners are only ever iterated through toList() copies, so a callback can remove itself
     * during a notification without breaking the loop.
     */
    private val listeners = mutableListOf<AcademyPlayerCallbackImp>()

    /**
     * This is non-null only while the listening timer runs. endAcademyReport uses that fact to
     * decide whether there is a remainder to report.
     */
    private var reportDisposable: Disposable? = null

    /** 本段已收听的秒数。 */
    private var reportTime = 0

    override fun <T> isSameAudio(audioBean: T): Boolean {
        if (audioBean !is AcademyPlayInfoBean) {
            return false
        }
        // Until the first playing tick, lastBean is null or still holds the previous chapter. A
        // chapter counts as the same only when both the book id and the chapter id match.
        val last = lastBean ?: return false
        return last.bookMsg?.book_id == audioBean.bookMsg?.book_id &&
                last.chapterMsg?.id == audioBean.chapterMsg?.id
    }

    override fun getCurPLayAudioBean(): Any? = lastBean

    override fun onPLayPrepared() {
        // onPLayPrepared works on curBean because lastBean is not updated until the first playing
        // tick.
        val bean = curBean ?: return
        val manager = AudioPlayerManager.getInstance()
        listeners.toList().forEach { it.onPreStart(bean) }
        // lastPosition is the stored record for this chapter's URL, read in play. The player seeks
        // by seconds.
        manager.setCurPlayPosition(lastPosition.toLong())
        // The current speed is applied again so that the newly prepared source plays at the speed
        // the user picked.
        manager.setSpeed(manager.getSpeed())
        // Starting the report timer first ends any timer still running and reports what it had not
        // yet reported.
        startAcademyReport()
        val cover = bean.bookMsg?.book_banner?.getRealUrl() ?: ""
        FloatManager.getInstance().updateCover(cover)
        PlayNotificationManager.getInstance().showNotification(
            manager.getIsPlaying(), cover, bean.chapterMsg?.title
        )
        // The real duration from the player overwrites the chapter's own value before the media
        // session metadata is built from it.
        bean.chapterMsg?.duration = manager.getDuration()
        MediaSessionManager.get().updateMetaData(bean)
    }

    override fun onPlayCompletion() {
        listeners.toList().forEach { it.onPlayFinish() }
        // 听完的章节下次从头播放
        lastBean?.chapterMsg?.position = "0"
        // Order matters here. The position is saved first as 0, then the remainder is reported,
        // and only then does playNext possibly replace the chapter.
        saveAcademyRecord()
        endAcademyReport()
        // In mode 2 this calls replay, so a finished chapter starts again from 0 in place.
        playNext()
    }

    override fun onPlayError() {
        listeners.toList().forEach { it.onPlayError() }
    }

    /**
     * 模式 0 全部循环（最后一章后回到第一章），1 顺序播放（最后一章后停止），2 单章循环。
     */
    override fun playNext() {
        val bean = lastBean ?: return
        when (AudioPlayerManager.getInstance().curPlayMode) {
            // A next_chapter_id of 0 means there is no next chapter. Example: with next 0 and
            // first 11, mode 0 fetches chapter 11.
            0 -> getAcademyPlayInfo(
                if (bean.next_chapter_id != 0) bean.next_chapter_id else bean.first_chapter_id
            )
            // In mode 1 the last chapter shows a toast and playback stays where it is.
            1 -> if (bean.next_chapter_id != 0) {
                getAcademyPlayInfo(bean.next_chapter_id)
            } else {
                AudioPlayerManager.getInstance().showToast("已经是最后一首")
            }
            // Any play mode other than 0, 1 or 2 does nothing.
            2 -> replay()
        }
    }

    /**
     * 与 [playNext] 相同的三种模式，方向相反。
     */
    override fun playLast() {
        val bean = lastBean ?: return
        when (AudioPlayerManager.getInstance().curPlayMode) {
            0 -> getAcademyPlayInfo(
                if (bean.pre_chapter_id != 0) bean.pre_chapter_id else bean.last_chapter_id
            )
            1 -> if (bean.pre_chapter_id != 0) {
                getAcademyPlayInfo(bean.pre_chapter_id)
            } else {
                AudioPlayerManager.getInstance().showToast("已经是第一首")
            }
            2 -> replay()
        }
    }

    private fun replay() {
        // This rewinds to 0 and resumes without reloading, so the report timer and the records
        // stay as they are.
        AudioPlayerManager.getInstance().setCurPlayPosition(0L)
        AudioPlayerManager.getInstance().resume()
    }

    override fun <T> play(audioBean: T, isSelf: Boolean) {
        if (audioBean !is AcademyPlayInfoBean) {
            return
        }
        val manager = AudioPlayerManager.getInstance()
        // 同一章只恢复播放
        if (isSameAudio(audioBean) && !isSelf) {
            if (!manager.getIsPlaying()) {
                manager.resume()
            }
            return
        }
        // When isSelf is true, even the same chapter goes down this path and is loaded again from
        // the record.
        listeners.toList().forEach { it.onPlayReset() }
        // 先保存上一章的位置与收听时长
        saveAcademyRecord()
        // Both calls run before curBean changes. The remainder is reported under the previous
        // chapter's id, and its position is saved under its own URL.
        endAcademyReport()
        // lastBean keeps the old chapter until the first playing tick, so until then showPlayAct
        // and getCurPLayAudioBean still return the old chapter.
        curBean = audioBean
        val url = audioBean.chapterMsg?.audio_url ?: ""
        // A chapter with no audio_url is looked up and played with an empty URL.
        lastPosition = PlayRecordManager.getRecord(url).toInt()
        manager.playAudio(url)
        // The recently-played record is written off the calling thread. Its first two arguments
        // are empty, which marks the entry as academy content by chapter.
        GlobalScope.launch {
            LastPlayRecordManager.addPlayRecord(
                "", "",
                bookId = audioBean.bookMsg?.book_id ?: "",
                chapterId = audioBean.chapterMsg?.id ?: "",
                isAcademy = true
            )
        }
    }

    override fun playing() {
        val bean = curBean ?: return
        val manager = AudioPlayerManager.getInstance()
        // This is where the chapter that play accepted becomes lastBean. From this point
        // isSameAudio, saveAcademyRecord and showPlayAct refer to it.
        lastBean = bean
        val chapter = bean.chapterMsg ?: return
        // The position is kept as a string of seconds, and saveAcademyRecord parses it back. Text
        // that does not parse is saved as 0.
        chapter.position = manager.getCurPosition().toString()
        chapter.duration = manager.getDuration()
        // While the duration is still 0 the player has no length yet, so no listener is notified
        // and nothing is saved.
        if (chapter.duration > 0) {
            if (manager.getIsPlaying()) {
                listeners.toList().forEach { it.onPlaying(bean) }
                // Example: at 45 s into a 180 s chapter the floating window shows 25.
                FloatManager.getInstance().updateProgress(
                    (manager.getCurPosition().toDouble() / chapter.duration * 100).toFloat()
                )
            } else {
                listeners.toList().forEach { it.onPlayPause(bean) }
                // This runs on every tick while paused. Only the first of these calls reports a
                // remainder, because the first call clears the timer.
                saveAcademyRecord()
                endAcademyReport()
            }
        }
    }

    override fun resume() {
        // Resuming only restarts the timer, so the count begins again at 0. Time played before the
        // pause was already reported by pause.
        startAcademyReport()
    }

    override fun pause() {
        // The position and the remainder are both flushed before listeners hear about the pause.
        saveAcademyRecord()
        endAcademyReport()
        lastBean?.let { bean ->
            listeners.toList().forEach { it.onPlayPause(bean) }
        }
    }

    override fun stop() {
        // This stops the academy play log first, then flushes the position and the listening time
        // as pause does.
        AcademyPLayLogManager.getInstance().end()
        saveAcademyRecord()
        endAcademyReport()
        listeners.toList().forEach { it.onPlayStop() }
    }

    override fun addPlayerCallback(callbackImp: Any) {
        if (callbackImp is AcademyPlayerCallbackImp) {
            listeners.add(callbackImp)
        }
    }

    override fun removePlayerCallback(callbackImp: Any) {
        if (callbackImp is AcademyPlayerCallbackImp) {
            // removeAt with the index found takes out only the first equal entry. If a listener
            // was added twice, one copy stays registered.
            val index = listeners.indexOf(callbackImp)
            if (index >= 0) {
                listeners.removeAt(index)
            }
        }
    }

    override fun showPlayAct(context: Context): Boolean {
        // With no chapter ticked yet, nothing opens. A context that is not an Activity still
        // returns true, even though no page opens.
        val bean = lastBean ?: return false
        (context as? Activity)?.startAcademyAudioAct(
            bean.bookMsg?.book_id ?: "", bean.chapterMsg?.id ?: ""
        )
        return true
    }

    /**
     * 清掉当前章节，下次播放同一章时重新开始（书院切换时用）。
     */
    fun reset() {
        // Clearing both beans makes the next saveAcademyRecord a no-op, and isSameAudio returns
        // false until a new chapter ticks.
        lastBean = null
        curBean = null
    }

    /** 把最近一章的播放位置存进本地播放记录。 */
    private fun saveAcademyRecord() {
        val chapter = lastBean?.chapterMsg ?: return
        val url = chapter.audio_url ?: return
        // The record is written on a coroutine, so the caller never waits on local storage.
        val position = chapter.position?.toLongOrNull() ?: 0L
        GlobalScope.launch {
            PlayRecordManager.addRecord(url, position)
        }
    }

    /** 每秒计一次，满 120 秒上报一次。 */
    private fun startAcademyReport() {
        // Ending first means that restarting never drops seconds already counted, and only one
        // interval subscription exists at a time.
        endAcademyReport()
        reportTime = 0
        // Ticks are emitted on a new thread but handled on the main thread, so reportTime is only
        // changed on the main thread.
        reportDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                reportTime += 1
                // Example: 250 s of listening reports 120 at tick 120 and again at tick 240, and
                // endAcademyReport later reports the remaining 10.
                if (reportTime % REPORT_INTERVAL == 0) {
                    reportAcademyPlay(REPORT_INTERVAL)
                }
            }
    }

    /** 结束计时并上报不满 120 秒的余数。 */
    private fun endAcademyReport() {
        // The remainder is only reported while a timer is running, so calling this twice, or
        // before any start, reports nothing.
        if (reportDisposable != null) {
            val rest = reportTime % REPORT_INTERVAL
            if (rest > 0) {
                reportAcademyPlay(rest)
            }
        }
        reportDisposable?.dispose()
        reportDisposable = null
        reportTime = 0
    }

    private fun reportAcademyPlay(time: Int) {
        if (!LocalRemark.isLogin()) return
        // The report is tagged with the chapter that ticked most recently, and falls back to the
        // one just passed to play. With neither, nothing is sent.
        val chapterId = (lastBean ?: curBean)?.chapterMsg?.id ?: return
        Http.httpAcademyService.reportAcademyPlay(
            hashMapOf<String, Any>("chapter_id" to chapterId, "time" to time)
        ).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {}

                override fun onError(e: ApiException) {}
            })
    }

    /** 取一章的播放信息并播放；未登录时不切换。 */
    private fun getAcademyPlayInfo(chapterId: Int) {
        if (!LocalRemark.isLogin()) return
        // The chapter id is sent as a string. On success the bean goes back through
        // AudioPlayerManager.academyPlay, and failures only show the server message.
        Http.httpAcademyService.getAcademyPlay(hashMapOf<String, Any>("chapter_id" to chapterId.toString()))
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AcademyPlayInfoBean>() {
                override fun onSuccess(t: AcademyPlayInfoBean) {
                    AudioPlayerManager.getInstance().academyPlay(t)
                }

                override fun onError(e: ApiException) {
                    AudioPlayerManager.getInstance().showToast(e.msg)
                }
            })
    }

    companion object {
        /** 收听时长的上报间隔（秒）。 */
        private const val REPORT_INTERVAL = 120
    }
}
