package com.jz.jzkjapp.widget.dialog.homework

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.recorder.RecorderManager

/**
 * Records a spoken homework answer from the bottom of the screen: recording starts as soon as the
 * dialog shows (after the microphone permission), HomeworkPostRecordingFragment shows the time
 * and sound level, and its finish button (or the 30-minute limit) ends it. The recording's file
 * path then goes to the finish callback. Closing the dialog another way throws the recording
 * away.
 */
class HomeworkPostRecordDialog : BaseDialog() {

    private var finishAudioCallback: ((String?) -> Unit)? = null
    private var recorderManager: RecorderManager? = null
    private var finished = false
    private val containerId = View.generateViewId()

    /** Receives the recorded file's path (null when nothing was recorded). */
    fun setFinishAudioCallback(callback: (String?) -> Unit) {
        finishAudioCallback = callback
    }

    override fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FrameLayout(inflater.context).apply {
            id = containerId
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun initView(view: View) {
        val manager = RecorderManager(activity as? AppCompatActivity)
        recorderManager = manager
        val recording = HomeworkPostRecordingFragment.newInstance().apply {
            recorderManager = manager
            nextCallback = { finishRecording() }
            prepareFailedCallback = {
                showToast("录音失败，请检查麦克风后重试")
                dismissAllowingStateLoss()
            }
        }
        childFragmentManager.beginTransaction().replace(containerId, recording).commitNowAllowingStateLoss()
        manager.startRecording(prepareFailedCallback = recording.prepareFailedCallback)
    }

    private fun finishRecording() {
        if (finished) return
        finished = true
        recorderManager?.stopRecording()
        finishAudioCallback?.invoke(recorderManager?.audioUrl)
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!finished) {
            finished = true
            recorderManager?.stopRecording()
            recorderManager?.deleteAudio()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    companion object {
        fun newInstance(): HomeworkPostRecordDialog = HomeworkPostRecordDialog()
    }
}
