// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the shared playback engine. Nothing is
// decoded: the video's duration and size are read from its container, and the clock runs from there.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One engine for the whole app, owned by one player view at a time (its listener). prepare()
 * probes the URL on a background thread and reports onPrepared, or onError when the video's
 * duration cannot be read. While started, the position advances with the clock at the set speed;
 * at the end it reports onAutoCompletion (or starts over when looping). A duration of 0 is a live
 * stream: it never ends.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    private static GSYVideoManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private boolean needMute;

    private int generation;
    private String url;
    private boolean looping;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private long durationMs;
    private int videoWidth;
    private int videoHeight;
    private long basePosition;
    private long startUptime;

    private final Runnable completion = this::onReachedEnd;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Deletes the engine's video cache folder (the stand-in itself never fills it). */
    public void clearAllDefaultCache(Context context) {
        deleteTree(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /** Engine options (kept; nothing here reads them). */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /** Mutes the sound (there is no sound here; the flag is kept). */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public void prepare(final String url, boolean looping, float speed) {
        releaseMediaPlayer();
        final int token = generation;
        this.url = url;
        this.looping = looping;
        this.speed = speed > 0 ? speed : 1f;
        new Thread(() -> {
            final MediaProbe.Info info = MediaProbe.probe(url);
            main.post(() -> {
                if (token != generation) return;
                if (info == null) {
                    if (listener != null) listener.onError(-1, 0);
                    return;
                }
                durationMs = info.durationMs;
                videoWidth = info.width;
                videoHeight = info.height;
                prepared = true;
                if (listener != null) listener.onPrepared();
            });
        }, "gsy-probe").start();
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        if (durationMs > 0 && basePosition >= durationMs) basePosition = 0;
        playing = true;
        startUptime = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        main.removeCallbacks(completion);
    }

    @Override
    public void seekTo(long position) {
        if (!prepared) return;
        basePosition = Math.max(0, durationMs > 0 ? Math.min(position, durationMs) : position);
        startUptime = SystemClock.uptimeMillis();
        scheduleEnd();
        final int token = generation;
        main.post(() -> {
            if (token == generation && listener != null) listener.onSeekComplete();
        });
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) return;
        if (playing) {
            basePosition = getCurrentPosition();
            startUptime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        scheduleEnd();
    }

    @Override
    public void releaseMediaPlayer() {
        generation++;
        main.removeCallbacks(completion);
        prepared = false;
        playing = false;
        basePosition = 0;
        durationMs = 0;
        videoWidth = 0;
        videoHeight = 0;
        url = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (playing) position += (long) ((SystemClock.uptimeMillis() - startUptime) * speed);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    public String getPlayUrl() {
        return url;
    }

    private void scheduleEnd() {
        main.removeCallbacks(completion);
        if (!playing || durationMs <= 0) return;
        long remaining = (long) Math.max(0, (durationMs - getCurrentPosition()) / speed);
        main.postDelayed(completion, remaining);
    }

    private void onReachedEnd() {
        if (!playing) return;
        if (looping) {
            basePosition = 0;
            startUptime = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        basePosition = durationMs;
        playing = false;
        if (listener != null) listener.onAutoCompletion();
    }
}
