package com.jz.jzkjapp.common.base.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The player events {@link BaseVideoActivity} and {@link BaseVideoFragment} share: the play,
 * pause, seek and full-screen taps run the listeners the page set in {@link #getVideoTaps()};
 * every other event does nothing unless the page overrides it (subclasses call super).
 */
public interface VideoTapCallBack extends VideoAllCallBack {

    /** The listeners the page set for the player's taps. */
    @NonNull
    Taps getVideoTaps();

    /** Listeners for the player's taps; a null one is skipped. */
    final class Taps {
        @Nullable
        Runnable start;
        @Nullable
        Runnable pause;
        @Nullable
        Runnable seek;
        @Nullable
        Runnable enterFull;

        static void run(@Nullable Runnable listener) {
            if (listener != null) {
                listener.run();
            }
        }
    }

    /** Runs on a tap on play or resume. */
    default void setOnStartClickListener(@Nullable Runnable listener) {
        getVideoTaps().start = listener;
    }

    /** Runs on a tap on pause. */
    default void setOnPauseClickListener(@Nullable Runnable listener) {
        getVideoTaps().pause = listener;
    }

    @Override
    default void onStartPrepared(String url, Object... objects) {
    }

    @Override
    default void onClickStartIcon(String url, Object... objects) {
        Taps.run(getVideoTaps().start);
    }

    @Override
    default void onClickStartError(String url, Object... objects) {
    }

    @Override
    default void onClickStop(String url, Object... objects) {
        Taps.run(getVideoTaps().pause);
    }

    @Override
    default void onClickStopFullscreen(String url, Object... objects) {
        Taps.run(getVideoTaps().pause);
    }

    @Override
    default void onClickResume(String url, Object... objects) {
        Taps.run(getVideoTaps().start);
    }

    @Override
    default void onClickResumeFullscreen(String url, Object... objects) {
        Taps.run(getVideoTaps().start);
    }

    @Override
    default void onClickSeekbar(String url, Object... objects) {
        Taps.run(getVideoTaps().seek);
    }

    @Override
    default void onClickSeekbarFullscreen(String url, Object... objects) {
        Taps.run(getVideoTaps().seek);
    }

    @Override
    default void onAutoComplete(String url, Object... objects) {
    }

    default void onComplete(String url, Object... objects) {
    }

    @Override
    default void onEnterFullscreen(String url, Object... objects) {
        Taps.run(getVideoTaps().enterFull);
    }

    @Override
    default void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    default void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    default void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    default void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    default void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    default void onPlayError(String url, Object... objects) {
    }

    @Override
    default void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    default void onClickBlank(String url, Object... objects) {
    }

    @Override
    default void onClickBlankFullscreen(String url, Object... objects) {
    }
}
