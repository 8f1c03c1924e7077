/*
 * Routes each player call to one of three per-type playback handlers: platform audio (101),
 * academy audio (102) or radio programs (103). curType picks the handler through curEditor, and
 * every playback event, control call and query goes to that handler alone. The exception is
 * callback registration, which is offered to all three handlers. switchType has to run before play
 * whenever the audio type changes, because play only uses whatever handler is current.
 * checkAcademyState keeps the last academy product id so that it can notice when the user moves to
 * a different academy.
 */
package com.jz.jzkjapp.player

import android.content.Context
import com.jz.jzkjapp.player.editor.AcademyAudioEditor
import com.jz.jzkjapp.player.editor.BaseAudioEditor
import com.jz.jzkjapp.player.editor.PlatformAudioEditor
import com.jz.jzkjapp.player.editor.RadioAudioEditor
import com.jz.jzkjapp.player.tools.FloatManager

/**
 * 按播放类型分派播放逻辑：101 平台音频、102 书院音频、103 电台节目。
 * 同一时刻只有一种类型在播放；切换类型时先停掉原来那种。
 */
class AudioPlayerFactory {

    /**
     * All three handlers are created up front and live as long as this object, so each one keeps
     * its listeners and last-played bean across type switches.
     */
    private val platformEditor = PlatformAudioEditor()
    private val academyEditor = AcademyAudioEditor()
    private val radioEditor = RadioAudioEditor()

    /** 当前播放类型；还没播放过时为 0。 */
    var curType: Int = 0
        private set

    /** 最近一次播放的书院产品 id，换书院时停掉书院音频。 */
    private var academyProductId = ""

    /**
     * Any curType other than 101, 102 or 103 gives null, which includes the starting value 0.
     * Every call that goes through curEditor then does nothing, and showPlayAct returns false.
     */
    private val curEditor: BaseAudioEditor?
        get() = when (curType) {
            TYPE_PLATFORM -> platformEditor
            TYPE_ACADEMY -> academyEditor
            TYPE_RADIO -> radioEditor
            else -> null
        }

    /** 正在播放（或最近播放）的音频：AudioInfoBean、AcademyPlayInfoBean 或 RadioPlayInfoBean。 */
    val curPLayAudioBean: Any?
        @JvmName("currentAudioBean") get() = curEditor?.getCurPLayAudioBean()

    /** 同 [curPLayAudioBean]。 */
    fun getCurPLayAudioBean(): Any? = curPLayAudioBean

    /**
     * 切换播放类型；类型变了时停掉原来那种（保存进度、结束上报、通知停止），并复位悬浮窗。
     */
    fun switchType(type: Int) {
        // Switching to the type that is already current does nothing, so the current handler is
        // not stopped and the floating window is not reset.
        if (type == curType) {
            return
        }
        // The old handler is stopped while curType still points at it, so it saves its progress
        // and tells its own listeners about the stop.
        curEditor?.stop()
        if (curType == TYPE_PLATFORM) {
            // 切回平台音频时，同一条音频要重新播放
            platformEditor.switchPlayStatus()
        }
        // The floating window is cleared to no cover, zero progress and a paused button, because
        // its contents belonged to the old type.
        FloatManager.getInstance().apply {
            updateCover("")
            updateProgress(0f)
            updatePlayBtn(false)
        }
        curType = type
    }

    /** 用当前类型的逻辑播放 [audioBean]。 */
    fun play(audioBean: Any, isSelf: Boolean = false) {
        // If switchType has not been called yet, curEditor is null and the call is dropped.
        curEditor?.play(audioBean, isSelf)
    }

    /** 回调按类型交给对应的播放逻辑，类型不符的自动忽略。 */
    fun addPlayerCallback(callbackImp: Any) {
        // Every handler receives the callback. Each one keeps it only if it implements that
        // handler's own callback interface, so one object can listen to several types.
        platformEditor.addPlayerCallback(callbackImp)
        academyEditor.addPlayerCallback(callbackImp)
        radioEditor.addPlayerCallback(callbackImp)
    }

    fun removePlayerCallback(callbackImp: Any) {
        platformEditor.removePlayerCallback(callbackImp)
        academyEditor.removePlayerCallback(callbackImp)
        radioEditor.removePlayerCallback(callbackImp)
    }

    fun onPLayPrepared() {
        curEditor?.onPLayPrepared()
    }

    fun onPlayCompletion() {
        curEditor?.onPlayCompletion()
    }

    fun onPlayError() {
        curEditor?.onPlayError()
    }

    /** 打开当前音频的播放页；没有可打开的音频时返回 false。 */
    fun showPlayAct(context: Context): Boolean = curEditor?.showPlayAct(context) ?: false

    fun stop() {
        curEditor?.stop()
    }

    fun pause() {
        curEditor?.pause()
    }

    fun resume() {
        curEditor?.resume()
    }

    /** 播放中每秒一次。 */
    fun playing() {
        curEditor?.playing()
    }

    fun next() {
        curEditor?.playNext()
    }

    fun last() {
        curEditor?.playLast()
    }

    /** 上报一次平台音频的收听进度。 */
    fun reportProgress() {
        // Only the platform handler reports progress from here. For the academy and radio types
        // this call does nothing.
        if (curType == TYPE_PLATFORM) {
            platformEditor.reportProgress()
        }
    }

    /**
     * 进入某个书院时调用：换了书院且正在播放书院音频时，停掉原书院的音频。
     */
    fun checkAcademyState(productId: String) {
        // A blank productId never triggers a stop. Audio is stopped only when the id differs from
        // the last one and academy audio is the current type. Example: moving from academy "a1" to
        // "a2" during academy playback stops it, while moving to "a2" during radio playback does
        // not.
        if (productId.isNotEmpty() && academyProductId != productId && curType == TYPE_ACADEMY) {
            AudioPlayerManager.getInstance().stop()
            // reset clears the handler's current chapter, so playing the same chapter again later
            // starts fresh and is not treated as a resume.
            academyEditor.reset()
            FloatManager.getInstance().apply {
                updateCover("")
                updateProgress(0f)
                updatePlayBtn(false)
                hide()
            }
        }
        // The id is recorded even when nothing was stopped, so the next call compares against the
        // academy that was visited most recently.
        academyProductId = productId
    }

    companion object {
        const val TYPE_PLATFORM = 101
        const val TYPE_ACADEMY = 102
        const val TYPE_RADIO = 103
    }
}
