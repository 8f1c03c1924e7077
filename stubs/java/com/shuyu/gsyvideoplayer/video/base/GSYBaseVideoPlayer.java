// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): full-screen and small-window copies.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Full screen: {@link #startWindowFullscreen} builds a second player of the same class (through its
 * (Context, Boolean) constructor, with the full-screen flag set) over the whole window, copies the
 * settings and state into it and hands it the engine; {@link #clearFullscreenLayout} removes it and
 * takes the engine and state back ({@link #backToNormal} / {@link #resolveNormalVideoShow}). A small
 * window (built by the app) is taken back by {@link #hideSmallVideo}.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation;
    protected boolean mActionBar;
    protected boolean mStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The full-screen copy of this player, if shown. */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** The small-window copy of this player, if shown. */
    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** The copy on screen (full screen, else small window), else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) return full;
        GSYVideoPlayer small = getSmallWindowPlayer();
        if (small != null) return small;
        return (GSYVideoPlayer) this;
    }

    /** Shows a full-screen copy of this player over the window and returns it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        removeVideo(vp, getFullId());
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        final GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(getActivityContext(), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        player.setId(getFullId());
        player.setIfCurrentIsFullscreen(true);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, player);
        player.addTextureView();
        if (player.getFullscreenButton() != null) {
            if (getShrinkImageRes() != 0) player.getFullscreenButton().setImageResource(getShrinkImageRes());
            player.getFullscreenButton().setOnClickListener(v -> clearFullscreenLayout());
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(VISIBLE);
            player.getBackButton().setOnClickListener(v -> clearFullscreenLayout());
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (isCurrentMediaListener()) {
            manager.setLastListener(this);
            manager.setListener(player);
        }
        player.setStateAndUi(mCurrentState);
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        return player;
    }

    /** Leaves full screen: removes the copy and takes playback back into this player. */
    protected void clearFullscreenLayout() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) full.mIfCurrentIsFullscreen = false;
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Back from full screen to this player. */
    protected void backToNormal() {
        ViewGroup vp = getViewGroup();
        View oldF = vp == null ? null : vp.findViewById(getFullId());
        resolveNormalVideoShow(oldF, vp, oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null);
    }

    /** Removes the full-screen copy {@code oldF} from {@code vp} and restores this player from it. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() instanceof View && vp != null) {
            vp.removeView((View) oldF.getParent());
        }
        takeBack(gsyVideoPlayer);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        mIfCurrentIsFullscreen = false;
    }

    /** Removes the small-window copy and takes playback back into this player. */
    public void hideSmallVideo() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        removeVideo(vp, getSmallId());
        takeBack(small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
    }

    /** A small-window copy is built by the app (CommonVideoPLayer overrides this); none here. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return null;
    }

    private void takeBack(GSYVideoPlayer copy) {
        if (copy != null) cloneParams(copy, this);
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.lastListener() == this || (copy != null && manager.listener() == copy)) {
            manager.setListener(this);
            manager.setLastListener(null);
        }
        setStateAndUi(mCurrentState);
        addTextureView();
    }

    private static void removeVideo(ViewGroup vp, int id) {
        if (vp == null) return;
        View old = vp.findViewById(id);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ViewGroup frame = (ViewGroup) old.getParent();
            if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    /** Copies the settings and playback state of {@code from} into {@code to}. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mSeekRatio = from.mSeekRatio;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mSpeed = from.mSpeed;
        to.mLooping = from.mLooping;
        to.mCache = from.mCache;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mCurrentState = from.mCurrentState;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(to.mTitle);
    }

    /**
     * Follows a rotation: landscape enters full screen, portrait leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFullWindowPlayer() == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            if (getFullWindowPlayer() != null) clearFullscreenLayout();
            if (orientationUtils != null) orientationUtils.setIsLand(0);
        }
    }

    /** Back pressed while full screen: leaves full screen. */
    public void onBackFullscreen() {
        if (getFullWindowPlayer() != null) clearFullscreenLayout();
    }

    /** Lets {@code listener} drag the small window through the picture area. */
    public void setSmallVideoTextureView(View.OnTouchListener listener) {
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(null);
            mTextureViewContainer.setOnTouchListener(listener);
        }
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
