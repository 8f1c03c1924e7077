/*
 * Plays radio programs. Starting a program takes two steps: play stores the bean, fetches the
 * program's audio info to get its URL, and only then starts the player. Progress flows as in the
 * other handlers: playing ticks copy curBean into lastBean and refresh the position, and pause,
 * stop, completion and switching save that position under curAudioUrl. Next and previous fetch the
 * first page of the program list with the bean's radioPlayFrom and radioPlayListType, move one
 * step from the current program, and load the target's play info. That info is stamped with the
 * same source and list type and handed to AudioPlayerManager.radioPlay.
 */
package com.jz.jzkjapp.player.editor

import android.content.Context
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.tools.LastPlayRecordManager
import com.jz.jzkjapp.player.tools.MediaSessionManager
import com.jz.jzkjapp.player.tools.PlayNotificationManager
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 电台节目的播放：节目（产品类型 15）的音频地址取自该节目的音频信息；
 * 上一期、下一期按节目单（来源 radioPlayFrom、列表类型 radioPlayListType）查找；
 * 每期的播放位置存进本地播放记录。
 */
class RadioAudioEditor : BaseAudioEditor() {

    /** 最近一次播放到的节目（第一次进度回调后才等于 curBean）。 */
    private var lastBean: RadioPlayInfoBean? = null

    /** 最近一次交给 play 的节目。 */
    private var curBean: RadioPlayInfoBean? = null

    /** 当前节目的音频地址。 */
    private var curAudioUrl = ""

    /** 当前节目上次的播放位置（秒）。 */
    private var lastPosition = 0

    /**
     * Listeners are notified through toList() copies, so a callback may unregister itself while
     * being notified.
     */
    private val listeners = mutableListOf<RadioPlayerCallbackImp>()

    override fun <T> isSameAudio(audioBean: T): Boolean {
        if (audioBean !is RadioPlayInfoBean) {
            return false
        }
        val last = lastBean ?: return false
        // Two programs count as the same only when both product_id and id match the program that
        // ticked most recently.
        return last.product_id == audioBean.product_id && last.id == audioBean.id
    }

    /**
     * Unlike the academy handler, this falls back to curBean, so a program that has been requested
     * but not yet ticked is still reported.
     */
    override fun getCurPLayAudioBean(): Any? = lastBean ?: curBean

    override fun onPLayPrepared() {
        val bean = curBean ?: return
        val manager = AudioPlayerManager.getInstance()
        listeners.toList().forEach { it.onPreStart(bean) }
        // lastPosition is set when the audio info arrives, from the record stored under that URL,
        // in seconds.
        manager.setCurPlayPosition(lastPosition.toLong())
        manager.setSpeed(manager.getSpeed())
        FloatManager.getInstance().updateCover(bean.cover)
        PlayNotificationManager.getInstance().showNotification(manager.getIsPlaying(), bean.cover, bean.name)
        // The player's duration replaces the bean's value before the media session metadata reads
        // it.
        bean.duration = manager.getDuration().toInt()
        MediaSessionManager.get().updateMetaData(bean)
    }

    override fun onPlayCompletion() {
        listeners.toList().forEach { it.onPlayFinish() }
        // 听完的节目下次从头播放
        lastBean?.position = 0
        // saveRecord runs before playNext, so the zeroed position is stored under the finished
        // program's URL.
        saveRecord()
        playNext()
    }

    override fun onPlayError() {
        listeners.toList().forEach { it.onPlayError() }
    }

    override fun playNext() = playNeighbour(1)

    override fun playLast() = playNeighbour(-1)

    /**
     * 模式 0 列表循环（首尾相接），1 顺序播放（到头为止），2 单期循环。
     */
    private fun playNeighbour(step: Int) {
        // Before the first tick the neighbour is searched from the program that was only
        // requested.
        val bean = lastBean ?: curBean ?: return
        val manager = AudioPlayerManager.getInstance()
        // Mode 2 restarts the same program without any network call, whichever direction was asked
        // for.
        if (manager.curPlayMode == 2) {
            manager.setCurPlayPosition(0L)
            manager.resume()
            return
        }
        // Only the first page is fetched, up to Constants.PAGE_SIZE entries, so a program further
        // down the list is not found.
        Http.httpHomeService.getFMHomeProgramList(HashMap<String, Any>().apply {
            put("type", bean.radioPlayListType)
            put("page", 1)
            put("limit", Constants.PAGE_SIZE)
            put("product_type", PRODUCT_TYPE_RADIO)
            put("product_id", bean.product_id)
            put("from", bean.radioPlayFrom)
        }).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioProgramListBean>() {
                override fun onSuccess(t: RadioProgramListBean) {
                    val list = t.list
                    // An empty list ends the call quietly, with no toast.
                    if (list.isEmpty()) return
                    // If the current program is not in the list, index is -1. A step of 1 then
                    // lands on entry 0, and a step of -1 gives -2, which is handled as out of
                    // range below.
                    val index = list.indexOfFirst { it.product_id == bean.product_id }
                    val target = index + step
                    // Example: with 5 entries, current index 4 and a step of 1, the target 5 is
                    // out of range. Mode 0 wraps to the first entry, and other modes show "last
                    // one" and stop.
                    val next = when {
                        target in list.indices -> list[target]
                        manager.curPlayMode == 0 -> if (step > 0) list.first() else list.last()
                        else -> {
                            manager.showToast(if (step > 0) "已经是最后一首" else "已经是第一首")
                            null
                        }
                    } ?: return
                    // The source and list type are carried over from the current bean, so the
                    // whole chain of next and previous keeps browsing the same list.
                    getRadioPlayInfo(next.product_id, bean.radioPlayFrom, bean.radioPlayListType)
                }

                override fun onError(e: ApiException) {
                    manager.showToast(e.msg)
                }
            })
    }

    /** 取一期节目的播放信息并播放。 */
    private fun getRadioPlayInfo(productId: String, from: Int, listType: Int) {
        Http.httpHomeService.getRadioPlayInfo(HashMap<String, Any>().apply {
            put("product_type", PRODUCT_TYPE_RADIO)
            put("product_id", productId)
            put("from", from)
            put("type", listType)
        }).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RadioPlayInfoBean>() {
                override fun onSuccess(t: RadioPlayInfoBean) {
                    // The fetched bean is stamped with these values because later list lookups and
                    // showPlayAct read them from the bean.
                    t.radioPlayFrom = from
                    t.radioPlayListType = listType
                    AudioPlayerManager.getInstance().radioPlay(t)
                }

                override fun onError(e: ApiException) {
                    AudioPlayerManager.getInstance().showToast(e.msg)
                }
            })
    }

    override fun <T> play(audioBean: T, isSelf: Boolean) {
        if (audioBean !is RadioPlayInfoBean) {
            return
        }
        val manager = AudioPlayerManager.getInstance()
        // 同一期只恢复播放
        if (isSameAudio(audioBean) && !isSelf) {
            if (!manager.getIsPlaying()) {
                manager.resume()
            }
            return
        }
        listeners.toList().forEach { it.onPlayReset() }
        // This saves the old program's position under the old URL before curAudioUrl is cleared.
        saveRecord()
        curBean = audioBean
        // Clearing the URL makes saveRecord a no-op until the new address arrives, so the old
        // program's position cannot be stored under the wrong URL.
        curAudioUrl = ""
        // 节目的音频地址在它的音频信息里
        Http.httpMainService.getAudioInfo(hashMapOf<String, Any>(
            "product_id" to audioBean.product_id,
            "book_id" to audioBean.id,
            "product_type" to PRODUCT_TYPE_RADIO,
            "is_free" to "1"
        )).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                override fun onSuccess(t: AudioInfoBean) {
                    // 等待期间又切到了别的节目
                    if (curBean !== audioBean) return
                    // Storing the URL here lets later saveRecord calls write this program's
                    // position.
                    curAudioUrl = t.audio
                    // The saved position for this URL is applied as a seek in onPLayPrepared.
                    lastPosition = PlayRecordManager.getRecord(t.audio).toInt()
                    manager.playAudio(t.audio)
                    GlobalScope.launch {
                        LastPlayRecordManager.addPlayRecord(
                            audioBean.product_id, PRODUCT_TYPE_RADIO.toString(),
                            radioPlayFrom = audioBean.radioPlayFrom,
                            radioPlayListType = audioBean.radioPlayListType,
                            isAcademy = false
                        )
                    }
                }

                override fun onError(e: ApiException) {
                    // An error for a program that has since been replaced is ignored, so listeners
                    // only hear about the program that is current.
                    if (curBean !== audioBean) return
                    listeners.toList().forEach { it.onPlayError() }
                }
            })
    }

    override fun playing() {
        val bean = curBean ?: return
        val manager = AudioPlayerManager.getInstance()
        // This tick makes the requested program the last-played one, which isSameAudio, saveRecord
        // and the neighbour lookup then use.
        lastBean = bean
        bean.position = manager.getCurPosition()
        bean.duration = manager.getDuration().toInt()
        if (bean.duration > 0) {
            if (manager.getIsPlaying()) {
                listeners.toList().forEach { it.onPlaying(bean) }
                // Example: at position 30 s of a 120 s program the floating window shows 25.
                FloatManager.getInstance().updateProgress((bean.position.toDouble() / bean.duration * 100).toFloat())
            } else {
                listeners.toList().forEach { it.onPlayPause(bean) }
                // This saves on every tick while the player reports that it is not playing.
                saveRecord()
            }
        }
    }

    /**
     * Radio has no listening-time report, so there is nothing to restart on resume.
     */
    override fun resume() {
    }

    override fun pause() {
        saveRecord()
        lastBean?.let { bean ->
            listeners.toList().forEach { it.onPlayPause(bean) }
        }
    }

    override fun stop() {
        saveRecord()
        listeners.toList().forEach { it.onPlayStop() }
    }

    override fun addPlayerCallback(callbackImp: Any) {
        if (callbackImp is RadioPlayerCallbackImp) {
            listeners.add(callbackImp)
        }
    }

    override fun removePlayerCallback(callbackImp: Any) {
        if (callbackImp is RadioPlayerCallbackImp) {
            val index = listeners.indexOf(callbackImp)
            if (index >= 0) {
                listeners.removeAt(index)
            }
        }
    }

    override fun showPlayAct(context: Context): Boolean {
        val bean = lastBean ?: curBean ?: return false
        // radioPlayFrom is used as an index into RadioPlayFrom.values(). Any index outside that
        // range opens with DEFAULT.
        NewRadioPlayActivity.start(
            context,
            bean.product_id,
            RadioPlayFrom.values().getOrElse(bean.radioPlayFrom) { RadioPlayFrom.DEFAULT },
            bean.radioPlayListType
        )
        return true
    }

    /** 把当前节目的播放位置存进本地播放记录。 */
    private fun saveRecord() {
        val bean = lastBean ?: return
        // Nothing is saved before the first tick, or while the URL is still being fetched.
        val url = curAudioUrl.takeIf { it.isNotEmpty() } ?: return
        // Positions are whole seconds and are stored as Long under the audio URL, on a coroutine.
        val position = bean.position.toLong()
        GlobalScope.launch {
            PlayRecordManager.addRecord(url, position)
        }
    }

    companion object {
        /** 电台节目的产品类型。 */
        private const val PRODUCT_TYPE_RADIO = 15
    }
}
