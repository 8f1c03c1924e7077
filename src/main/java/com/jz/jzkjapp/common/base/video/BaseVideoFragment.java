package com.jz.jzkjapp.common.base.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.common.base.BaseFragment;
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter;
import com.jz.jzkjapp.thirdsdk.TouPingManager;
import com.jz.jzkjapp.widget.view.TouPingView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Base of the fragments that play one video (course banner video, live replays). Subclasses give
 * the player and its options and call {@link #initVideoBuilderMode()} in initViewAndData. The
 * player pauses and resumes with the fragment; a landscape video goes full screen by turning the
 * screen, any other only swaps the full-screen icon ({@link #setScreenConfig(boolean)}). Casting
 * to a TV shows the player's cast view ({@code R.id.tou_ping_view}) in place of the video.
 * <p>
 * Declared in Java so that Kotlin subclasses can use both {@code touPingView} and
 * {@code getTouPingView()}, {@code isLandscapeVideo} and {@code setLandscapeVideo(...)}.
 *
 * @param <T> the player in the layout
 */
public abstract class BaseVideoFragment<T extends GSYBaseVideoPlayer> extends BaseFragment<BasePresenter>
        implements VideoTapCallBack {

    /** True while the fragment is paused. */
    protected boolean isPause;

    /** True once the player has prepared a video; only then is it released with the view. */
    protected boolean isPlay;

    @Nullable
    protected OrientationUtils orientationUtils;

    private boolean landscapeVideo;

    /** True from {@link #initVideoBuilderMode()} until the view is destroyed. */
    private boolean initSuccess;

    @Nullable
    private TouPingManager touPingManager;

    private final Taps videoTaps = new Taps();

    /** The player in the layout. */
    public abstract T getGSYVideoPlayer();

    /** The options the player is built with. */
    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** A landscape video turns the screen for full screen; a portrait one does not. */
    public boolean isLandscapeVideo() {
        return landscapeVideo;
    }

    public void setLandscapeVideo(boolean landscapeVideo) {
        this.landscapeVideo = landscapeVideo;
    }

    /** True once the player is built and while the fragment's view exists. */
    public boolean isInitSuccess() {
        return initSuccess && getView() != null;
    }

    /** Binds orientation handling; automatic rotation stays off. Title and back button are hidden. */
    public void initVideo() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(requireActivity(), player, null);
        orientationUtils.setEnable(false);
        if (player.getTitleTextView() != null) {
            player.getTitleTextView().setVisibility(View.GONE);
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(View.GONE);
        }
    }

    /** Builds the player from {@link #getGSYVideoOptionBuilder()}, with this fragment as its callback. */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
        initSuccess = true;
    }

    /** Turns the screen to landscape (if it is not yet) and opens the full-screen player. */
    public void showFull() {
        if (orientationUtils == null) {
            return;
        }
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(requireActivity(), true, true);
    }

    /** Turns the screen back to portrait if full screen turned it. */
    public void backFromFull() {
        if (orientationUtils != null && orientationUtils.getIsLand() == 1) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Enters or leaves full screen: a landscape video turns the screen, any other only swaps the
     * full-screen button's icon (subclasses resize their layout for it).
     */
    public void setScreenConfig(boolean isFullScreen) {
        if (landscapeVideo) {
            if (isFullScreen) {
                showFull();
            } else {
                backFromFull();
            }
        } else {
            T player = getGSYVideoPlayer();
            ImageView fullscreenButton = player.getFullscreenButton();
            if (fullscreenButton != null) {
                fullscreenButton.setImageResource(isFullScreen ? player.getShrinkImageRes() : player.getEnlargeImageRes());
            }
        }
    }

    /** The cast view of the player on screen (the full-screen copy while full screen), if any. */
    @Nullable
    public TouPingView getTouPingView() {
        if (getView() == null) {
            return null;
        }
        T player = getGSYVideoPlayer();
        if (player == null) {
            return null;
        }
        GSYBaseVideoPlayer current = player.getCurrentPlayer();
        return (current != null ? current : player).findViewById(R.id.tou_ping_view);
    }

    /** True while the cast view is shown. */
    public boolean touPingViewVisible() {
        TouPingView view = getTouPingView();
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Casts [url] from the current position: the cast view takes the player's place and reports
     * progress, and the local player pauses so phone and TV do not both play.
     */
    public void enterTouPing(@Nullable String url) {
        TouPingView view = getTouPingView();
        if (view == null) {
            return;
        }
        if (touPingManager == null) {
            touPingManager = new TouPingManager();
        }
        GSYBaseVideoPlayer player = getGSYVideoPlayer().getCurrentPlayer();
        view.setTouPingManager(touPingManager);
        view.setPlayUrl(url, "", "", "", "");
        view.postDelayed(() -> {
            Activity activity = getActivity();
            if (activity != null && !activity.isDestroyed()) {
                view.reportProgressInFirst();
            }
        }, 500);
        view.setNewPlayListener(player != null ? player.getCurrentPositionWhenPlaying() : 0L);
        view.visible();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @NonNull
    @Override
    public Taps getVideoTaps() {
        return videoTaps;
    }

    public void setOnEnterFullListener(@Nullable Runnable listener) {
        videoTaps.enterFull = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitSuccess()) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        }
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitSuccess()) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        }
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPause = false;
    }

    @Override
    public void onDestroyView() {
        if (isPlay && isInitSuccess()) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        initSuccess = false;
        isPlay = false;
        super.onDestroyView();
    }

    /** A turn of the screen while a video plays enters or leaves full screen with it. */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause && isInitSuccess()) {
            getGSYVideoPlayer().onConfigurationChanged(requireActivity(), newConfig, orientationUtils, true, true);
        }
    }

    // The other player events come from VideoTapCallBack.

    @Override
    public void onPrepared(String url, Object... objects) {
        isPlay = true;
    }

    /**
     * The full-screen player was closed: a landscape video turns the screen back, any other gets
     * its enlarge icon back.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (landscapeVideo) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
        } else {
            setScreenConfig(false);
        }
    }
}
