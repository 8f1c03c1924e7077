// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): what the player engine tells a view.
package com.shuyu.gsyvideoplayer.listener;

/** Engine events delivered to the view that currently owns the engine. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Playback of this view was stopped (e.g. another view took the engine). */
    void onCompletion();

    void onSeekComplete();

    void onError(int what, int extra);
}
