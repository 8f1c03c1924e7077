package com.jz.jzkjapp.common.base.video;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.jzkjapp.common.base.BaseActivity;
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Base of the video pages: a presenter page whose layout holds one GSY player. Subclasses give
 * the player and its options and call {@link #initVideoBuilderMode()} in initViewAndData. The
 * player pauses and resumes with the page, goes full screen from its full-screen button (turning
 * the screen unless the video is portrait), and reports play, pause, seek and close taps to the
 * listeners set here.
 * <p>
 * Declared in Java so that subclasses may take the callback url as {@code String} while the
 * fragments take it as {@code String?}.
 *
 * @param <T> the player in the layout
 * @param <P> the page's presenter
 */
public abstract class BaseVideoActivity<T extends GSYBaseVideoPlayer, P extends BasePresenter>
        extends BaseActivity<P> implements VideoTapCallBack {

    /** True once the player has prepared a video; only then is it released on destroy. */
    protected boolean isPlay;

    /** True while the page is paused. */
    protected boolean isPause;

    @Nullable
    protected OrientationUtils orientationUtils;

    /** A portrait video goes full screen without turning the screen. */
    private boolean isFullPortrait;

    private final Taps videoTaps = new Taps();
    @Nullable
    private Runnable onCloseClickListener;

    /** The player in the layout. */
    public abstract T getGSYVideoPlayer();

    /** The options the player is built with. */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * Binds orientation handling and the player's full-screen and back buttons. Automatic
     * rotation stays off: the screen turns only when the user asks for full screen.
     */
    public void initVideo() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(this, player, null);
        orientationUtils.setEnable(false);
        View fullscreenButton = player.getFullscreenButton();
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(v -> showFull());
        }
        View backButton = player.getBackButton();
        if (backButton != null) {
            backButton.setOnClickListener(v -> {
                if (onCloseClickListener != null) {
                    onCloseClickListener.run();
                } else {
                    onBackPressed();
                }
            });
        }
    }

    /** Builds the player from {@link #getGSYVideoOptionBuilder()}, with this page as its callback. */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    /** Opens the full-screen player, turning the screen to landscape first for a landscape video. */
    public void showFull() {
        if (orientationUtils != null && !isFullPortrait && orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, true, true);
    }

    /**
     * Tells whether the video is portrait (taller than wide); a portrait video goes full screen
     * without turning the screen.
     */
    public void refreshFullOrientation(boolean originVideoPortrait) {
        isFullPortrait = originVideoPortrait;
    }

    @NonNull
    @Override
    public Taps getVideoTaps() {
        return videoTaps;
    }

    public void setOnSeekClickListener(@Nullable Runnable listener) {
        videoTaps.seek = listener;
    }

    /** Replaces the default of the player's back button, which is {@link #onBackPressed()}. */
    public void setOnCloseClickListener(@Nullable Runnable listener) {
        onCloseClickListener = listener;
    }

    /** Leaves full screen (turning the screen back) before leaving the page. */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoPause();
        }
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoResume();
        }
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T player = getGSYVideoPlayer();
        if (isPlay && player != null) {
            player.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /** A turn of the screen while a video plays enters or leaves full screen with it. */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    // The other player events come from VideoTapCallBack.

    @Override
    public void onPrepared(String url, Object... objects) {
        isPlay = true;
    }

    /** The full-screen player was closed: the screen turns back to portrait. */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }
}
