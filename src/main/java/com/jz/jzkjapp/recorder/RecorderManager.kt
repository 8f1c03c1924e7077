/*
 * Records microphone audio into a timestamped file under the audio cache directory and plays back
 * either that file or a given URL. startRecording asks for permission through DialogUtil, then
 * builds, prepares and starts a MediaRecorder; stopRecording stops and releases it. initPlayer
 * prepares a MediaPlayer asynchronously with this object as its listener, and onPrepared sets the
 * readiness flag that playingRecord checks. audioUrl links both halves: recording sets it,
 * deleteAudio removes its file, and playback falls back to it.
 */
package com.jz.jzkjapp.recorder

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.view.page.utils.FileUtils

/**
 * @name      RecorderManager
 * @desc      录音功能类
 */
class RecorderManager(private var activity: AppCompatActivity? = null) : //构造方法
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {//播放代理

    //录音路径
    var audioUrl: String? = null
        /**
         * Set when a recording starts and cleared by release; initPlayer falls back to it when no
         * URL is given.
         */
        private set

    //录音器
    private var mediaRecorder: MediaRecorder? = null

    //播放器
    private var mediaPlayer: MediaPlayer? = null

    //播放加载完毕
    var isPlayerPrepare = false
        /**
         * True only between onPrepared and the next initPlayer, stopPlayingRecord or onError.
         */
        private set

    //播放完毕回调
    var playCompletionCallback: (() -> Unit)? = null

    //播放加载完毕回调
    var playerPrepareFinishCallback: (() -> Unit)? = null

    companion object {
        //删除音频目录全部文件
        fun deleteAudioDir() {
            // Removes the whole cache directory, including files from any instance, not just the
            // current audioUrl.
            if (FileUtils.exist(Constants.audioCachePath)) FileUtils.delete(Constants.audioCachePath)
        }
    }

    //-----------------录制相关--------------------
    //判断是否有录制权限
    val isHasRecordPermission get() = XXPermissions.isGranted(TApplication.instance, Permission.RECORD_AUDIO)

    //获取录音分贝
    val mediaRecorderDB get() = if (mediaRecorder != null) (mediaRecorder!!.maxAmplitude * 10 / 32768) else -1

    /**
     * 开始录制音频
     * @param recordingCallback 录制中回调
     * @param prepareFailedCallback 准备失败回调
     */
    fun startRecording(recordingCallback: (() -> Unit)? = null, prepareFailedCallback: (() -> Unit)? = null) {
        // The directory must exist before the recorder writes its output file there.
        if (!FileUtils.exist(Constants.audioCachePath)) FileUtils.makeDirs(Constants.audioCachePath)
        //删除之前的录音文件
        deleteAudio()

        //权限申请
        DialogUtil.recordPermission(activity) {
            val localAudioUrl = "${Constants.audioCachePath}homework_${System.currentTimeMillis()}.wav"
            audioUrl = localAudioUrl

            //创建录音器
            val localMediaRecorder = MediaRecorder()
            //设置声音来源为麦克风
            localMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            //设置音频文件的格式
            localMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            //设置音频文件的路径
            localMediaRecorder.setOutputFile(audioUrl)
            //设置音频文件的编码
            localMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //准备录音
            try {
                localMediaRecorder.prepare()
            } catch (e: Exception) {
                prepareFailedCallback?.invoke()
                localMediaRecorder.release()
                // This leaves only the lambda; audioUrl already names the new path although no
                // recorder was kept.
                return@recordPermission
            }
            //开始录音
            mediaRecorder = localMediaRecorder
            // Stored only after prepare succeeds, so stopRecording and the lifecycle methods never
            // see an unprepared recorder.
            mediaRecorder?.start()

            //录制中回调
            recordingCallback?.invoke()
        }
    }

    /**
     * 结束录制音频
     */
    fun stopRecording() {
        mediaRecorder?.run {
            try {
                // stop throws if no valid audio was captured, for example right after start; the
                // error is ignored and release still runs.
                stop()
            } catch (e: Exception) {
                //ignore
            } finally {
                release()
            }
        }
        mediaRecorder = null
    }

    /**
     * 删除录音文件
     */
    fun deleteAudio() {
        // Only the file is removed; audioUrl keeps its value.
        audioUrl?.takeIf { it.isNotEmpty() }?.let { if (FileUtils.exist(it)) FileUtils.delete(it) }
    }
    //-----------------播放相关--------------------
    //当前时间
    val currentRecordTime get() = if (mediaPlayer != null) (mediaPlayer!!.currentPosition * 0.001).toInt() else 0

    //总时长
    val recordDuration get() = if (mediaPlayer != null) mediaPlayer!!.duration / 1000 else 0

    /**
     * 设置播放音频
     * @param recordUrl 播放链接
     * @param prepareFailedCallback 准备失败回调
     */
    fun initPlayer(recordUrl: String? = null, prepareFailedCallback: (() -> Unit)? = null) {
        if (audioUrl.isNullOrEmpty() && recordUrl.isNullOrEmpty()) return
        isPlayerPrepare = false
        val localMediaPlayer = MediaPlayer()
        try {
            localMediaPlayer.setOnPreparedListener(this@RecorderManager)
            localMediaPlayer.setOnErrorListener(this@RecorderManager)
            localMediaPlayer.setOnCompletionListener(this@RecorderManager)
            // A non-null recordUrl takes precedence over the recorded file.
            localMediaPlayer.setDataSource(recordUrl ?: audioUrl)
            localMediaPlayer.prepareAsync()
        } catch (e: Exception) {
            prepareFailedCallback?.invoke()
        }

        // Kept even when setup threw, so stopPlayingRecord still releases it.
        mediaPlayer = localMediaPlayer
    }

    /**
     * 播放
     */
    fun playingRecord() {
        // Calls made before onPrepared are dropped without starting playback.
        if (!isPlayerPrepare) return
        mediaPlayer?.start()
    }

    /**
     * 暂停播放
     */
    fun pausePlayingRecord() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) mediaPlayer?.pause()
    }

    /**
     * 播放进度
     */
    fun playingSeekTo(seek: Int) {
        // Seeks, in milliseconds, only while playing; a paused player ignores the request.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) mediaPlayer?.seekTo(seek)
    }

    /**
     * 停止播放
     */
    fun stopPlayingRecord() {
        isPlayerPrepare = false
        mediaPlayer?.release()
        mediaPlayer = null
    }

    //-----------------公共方法--------------------
    /**
     * 释放资源
     */
    fun release() {
        //释放录制音频资源
        stopRecording()
        //释放音频播放资源
        stopPlayingRecord()
        // The recorded file stays on disk; with the path cleared, deleteAudio can no longer reach
        // it.
        audioUrl = null
        activity = null
    }

    /**
     * 生命周期变化 继续
     */
    fun onActivityResume(restartCallback: (() -> Unit)? = null) {
        try {
            // MediaRecorder.resume needs Android N; older versions hand over to restartCallback,
            // and any exception, such as resuming while not paused, is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mediaRecorder?.resume()
            else restartCallback?.invoke()
        } catch (e: Exception) {
        }
    }

    /**
     * 生命周期变化 操作
     */
    fun onActivityStop() {
        try {
            // Below Android N the recorder cannot pause, so the recording is stopped and released
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mediaRecorder?.pause()
            else stopRecording()
        } catch (e: Exception) {
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Marks the player ready, which lets playingRecord start it, then notifies the listener.
        isPlayerPrepare = true
        playerPrepareFinishCallback?.invoke()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        isPlayerPrepare = false
        // reset returns the player to its idle state, and returning true reports the error as
        // handled so onCompletion is not invoked.
        mp?.reset()
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playCompletionCallback?.invoke()
    }
}
