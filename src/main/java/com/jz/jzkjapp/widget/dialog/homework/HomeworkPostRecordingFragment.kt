/*
 * Shows a recording screen with an elapsed-time counter, a warning for the last 15 seconds and a
 * voice-level animation, then hands off through nextCallback. Once the view exists, a listener is
 * attached and two lifecycleScope coroutines start: a one-second ticker capped at recordMaxTime,
 * and a half-second animation loop. The ticker cancels the animation when it ends, and calls
 * nextCallback only if it ran to the end uncancelled. onDestroyView cancels both coroutines.
 */
package com.jz.jzkjapp.widget.dialog.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.recorder.RecorderManager
import com.jz.jzkjapp.widget.view.VoiceStatusPanel
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeworkPostRecordingFragment : HomeworkPostRecordBaseFragment() {
    companion object {
        fun newInstance(): HomeworkPostRecordingFragment = HomeworkPostRecordingFragment()
    }

    private var job: Job? = null
    internal var voiceAniJob: Job? = null
    /**
     * Cap in seconds; with one tick per second the recording stops after 1800 ticks, which is 30
     * minutes.
     */
    internal val recordMaxTime = 1800
    var prepareFailedCallback: (()->Unit)? = null

    /**
     * Assigned from outside; while null the animation only draws the idle lines.
     */
    var recorderManager: RecorderManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_homework_post_recording, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListener()
        startTime()
        voiceAniJob()
    }

    private fun startTime() {
        job = lifecycleScope.launch {
            (1..recordMaxTime)
                .asFlow()
                .onEach {
                    // The delay runs before each value reaches collect, so value n arrives about n
                    // seconds after start.
                    delay(1000)
                }
                .onCompletion { cause ->
                    voiceAniJob?.cancel()
                    // A cancelled flow completes with a non-null cause, so cancelling in
                    // onDestroyView does not trigger nextCallback.
                    if (cause == null) nextCallback?.invoke()
                }
                .collect {
                    // Stops the UI update if the job was cancelled during the delay.
                    ensureActive()
                    val tvHint = requireView().findViewById<TextView>(R.id.tv_fragment_homework_post_recording_time_hint)
                    // The hint shows only when 15 or fewer seconds remain, for example from tick
                    // 1785 on (1800 − 1785 = 15).
                    tvHint.viewShow(recordMaxTime - it <= 15)
                    tvHint.text = "${recordMaxTime - it}s 后将停止录音"
                    requireView().findViewById<TextView>(R.id.tv_fragment_homework_post_recording_time).text =
                        it.toLong().formatSeconds()
                }
        }
    }

    private fun voiceAniJob() {
        // Ticks every 500 ms with no practical end; only cancellation stops it.
        voiceAniJob = lifecycleScope.launch {
            (1..Int.MAX_VALUE)
                .asFlow()
                .onEach {
                    delay(500)
                }
                .collect {
                    ensureActive()
                    recorderManager?.let { re ->
                        if (re.mediaRecorderDB >= 3) {
                            requireView().findViewById<VoiceStatusPanel>(R.id.view_fragment_homework_post_recording_finish_anim)
                                .buildRecordingVoiceLines(45)
                        } else {
                            requireView().findViewById<VoiceStatusPanel>(R.id.view_fragment_homework_post_recording_finish_anim)
                                .buildVoiceLines()
                        }
                    } ?: kotlin.run {
                        requireView().findViewById<VoiceStatusPanel>(R.id.view_fragment_homework_post_recording_finish_anim)
                            .buildVoiceLines()
                    }

                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both loops so neither updates the UI after the view is gone.
        job?.cancel()
        voiceAniJob?.cancel()
        requireView().findViewById<VoiceStatusPanel>(R.id.view_fragment_homework_post_recording_finish_anim)
            .destroy()
    }

    private fun addListener() {
        requireView().findViewById<ImageView>(R.id.iv_fragment_homework_post_recording_finish)
            .onClick {
                // Tapping finish calls the same nextCallback as the timeout, but leaves the ticker
                // running.
                nextCallback?.invoke()
            }
    }
}
