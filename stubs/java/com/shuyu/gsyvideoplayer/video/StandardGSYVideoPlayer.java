// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player with its controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Adds the standard control states (the thin bottom_progressbar line shows while the bars are hidden): top and
 * bottom bars, start button, loading and thumb shown or hidden per state; a tap toggles the bars.
 * Subclasses give the layout (getLayoutId) and usually restyle the states.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No layout of its own: subclasses give theirs. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        prepareVideo();
        startDismissControlViewTimer();
    }

    private void showControls(boolean bars, boolean start, boolean loading, boolean thumb) {
        setViewShowState(mTopContainer, bars ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, bars ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading ? VISIBLE : INVISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToNormal() {
        showControls(true, true, false, true);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(true, false, true, false);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(true, true, false, false);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(true, true, false, false);
    }

    @Override
    protected void changeUiToError() {
        showControls(false, true, false, false);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(true, true, false, true);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showControls(true, false, true, false);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Shows the controls of the current state, or hides them when shown. */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    /** The library's mobile-data prompt is not shown here: playback starts directly. */
    @Override
    protected void showWifiDialog() {
        startPlayLogic();
    }

    /** Seek, volume and brightness gestures show no dialog in the stand-in. */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
    }

    @Override
    protected void dismissProgressDialog() {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void dismissVolumeDialog() {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void dismissBrightnessDialog() {
    }
}
