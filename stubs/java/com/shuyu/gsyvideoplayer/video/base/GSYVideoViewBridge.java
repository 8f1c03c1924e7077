// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the engine as a player view sees it.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/** The shared playback engine. Times are in ms. */
public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    /** Opens {@code url}; onPrepared (or onError) follows on the main thread. */
    void prepare(String url, boolean looping, float speed);

    void start();

    void pause();

    void seekTo(long position);

    void setSpeed(float speed);

    void releaseMediaPlayer();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();
}
