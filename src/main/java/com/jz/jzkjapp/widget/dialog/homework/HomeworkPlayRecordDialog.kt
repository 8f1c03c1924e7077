/*
 * A dialog anchored at the bottom that plays the recorded clip at recordUrl, with a play/pause
 * button and a label counting down the time left. initView builds a RecorderManager, prepares the
 * player and then wires its callbacks and the button. The button's isActivated flag serves as the
 * playing state for each toggle. While playing, a coroutine in lifecycleScope refreshes the label
 * once a second. Pausing, completion and view destruction cancel that coroutine, and dismissing
 * the dialog releases the player.
 */
package com.jz.jzkjapp.widget.dialog.homework

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.recorder.RecorderManager
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class HomeworkPlayRecordDialog : BaseDialog() {

    companion object {
        fun newInstance(): HomeworkPlayRecordDialog {
            return HomeworkPlayRecordDialog()
        }
    }

    /**
     * Read only in initView, so it must be set before the view is created; changes made after that
     * are not used by this class.
     */
    var recordUrl: String? = null
    private var recorderManager: RecorderManager? = null

    override fun getLayout(): Int {
        return R.layout.dialog_homework_play_record
    }

    override fun initView(view: View) {
        // Starts in the not-playing state, because playClick reads this flag to choose between
        // pause and play.
        requireView().findViewById<ImageView>(R.id.iv_fragment_homework_play_record_play).isActivated = false

        // The safe cast yields null when the host is not a BaseActivity, so the toast in the
        // lambda is skipped in that case.
        recorderManager = RecorderManager(activity as? BaseActivity<*>)
        recorderManager?.initPlayer(recordUrl) {
            (activity as? BaseActivity<*>)?.showToast("未知异常，请重新再试！")
        }
        addListener()
    }

    private fun addListener() {
        recorderManager?.playerPrepareFinishCallback = { updateTime() }
        // After playback completes, the position is rewound to 0, so updateTime then shows the
        // full duration (duration − 0) and the next tap plays from the start.
        recorderManager?.playCompletionCallback = {
            stopTimeJob()
            recorderManager?.playingSeekTo(0)
            pauseStatus()
            updateTime()
        }
        requireView().findViewById<ImageView>(R.id.iv_fragment_homework_play_record_play).onClick {
            playClick()
        }
    }

    private fun playClick() {
        // Taps made before the player reports it is prepared are ignored and leave the UI
        // unchanged.
        if (recorderManager?.isPlayerPrepare == true) {
            if (requireView().findViewById<ImageView>(R.id.iv_fragment_homework_play_record_play).isActivated) {
                pauseStatus()
                recorderManager?.pausePlayingRecord()
                stopTimeJob()
            } else {
                playStatus()
                recorderManager?.playingRecord()
                startTime()
            }
        }
    }

    /**
     * Ticker coroutine from startTime; it is null whenever nothing is ticking.
     */
    private var job: Job? = null

    private fun playStatus() {
        requireView().findViewById<ImageView>(R.id.iv_fragment_homework_play_record_play).apply {
            isActivated = true
            setImageResource(R.mipmap.icon_fragment_homework_post_record_stop)
        }
        requireView().findViewById<TextView>(R.id.tv_fragment_homework_play_record_play).text = "播放中"
    }

    private fun pauseStatus() {
        requireView().findViewById<ImageView>(R.id.iv_fragment_homework_play_record_play).apply {
            isActivated = false
            setImageResource(R.mipmap.icon_fragment_homework_post_record_play)
        }
        requireView().findViewById<TextView>(R.id.tv_fragment_homework_play_record_play).text = "点击播放"
    }

    private fun startTime() {
        // Refreshes the label right away, because the first tick only arrives after a one-second
        // delay.
        updateTime()
        // 每隔一秒更新进度
        job = lifecycleScope.launch {
            (0 until Int.MAX_VALUE).asFlow()
                .onEach { delay(1000L) }
                .collect {
                    // Stops the collection once stopTimeJob has cancelled the job, so no update
                    // runs after a cancel.
                    ensureActive()
                    updateTime()
                }
        }
    }

    /**
     * Remaining time is duration minus current position, with a missing manager treated as 0. For
     * example, 90 − 30 gives 60, which is passed to formatSeconds.
     */
    private fun updateTime() {
        (recorderManager?.recordDuration ?: 0).minus(recorderManager?.currentRecordTime ?: 0)
            .also {
                requireView().findViewById<TextView>(R.id.tv_fragment_homework_play_record_time).text =
                    it.toLong().formatSeconds()
            }
    }

    /**
     * Cancels the job and clears it, so a repeated call, such as completion after a pause, does
     * nothing.
     */
    private fun stopTimeJob() {
        job?.cancel()
        job = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a pending tick would call requireView after the view is gone and throw.
        stopTimeJob()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, and only when the dialog window exists.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The player lives until dismissal, not until the view is destroyed.
        recorderManager?.release()
    }

}
