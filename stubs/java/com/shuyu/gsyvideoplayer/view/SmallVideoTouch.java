// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): drags the small floating player.
package com.shuyu.gsyvideoplayer.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Moves the small player (whose FrameLayout margins place it) with the finger, keeping it inside
 * its parent. Returns false so taps still reach the player.
 */
public class SmallVideoTouch implements View.OnTouchListener {

    private final View smallView;
    private int marginLeft;
    private int marginTop;
    private float downX;
    private float downY;
    private int startLeft;
    private int startTop;

    public SmallVideoTouch(View smallView, int marginLeft, int marginTop) {
        this.smallView = smallView;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startLeft = marginLeft;
                startTop = marginTop;
                break;
            case MotionEvent.ACTION_MOVE:
                ViewGroup.LayoutParams lp = smallView.getLayoutParams();
                if (!(lp instanceof FrameLayout.LayoutParams)) break;
                View parent = (View) smallView.getParent();
                int maxLeft = parent == null ? Integer.MAX_VALUE : parent.getWidth() - smallView.getWidth();
                int maxTop = parent == null ? Integer.MAX_VALUE : parent.getHeight() - smallView.getHeight();
                marginLeft = Math.max(0, Math.min(maxLeft, startLeft + (int) (event.getRawX() - downX)));
                marginTop = Math.max(0, Math.min(maxTop, startTop + (int) (event.getRawY() - downY)));
                ((FrameLayout.LayoutParams) lp).leftMargin = marginLeft;
                ((FrameLayout.LayoutParams) lp).topMargin = marginTop;
                smallView.setLayoutParams(lp);
                break;
        }
        return false;
    }
}
