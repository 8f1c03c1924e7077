// Stand-in for WheelView (com.contrarywind): a vertical scrolling picker wheel.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows the adapter's items in a column with the selected one in the centre between two divider
 * lines. Dragging or flinging scrolls it; it settles on the nearest item, and a tap on an item
 * scrolls to it. Each settled change is reported to the OnItemSelectedListener. With cyclic on, the
 * items wrap around.
 */
public class WheelView extends View {

    /** How the divider lines are drawn: across the whole width, or as wide as the text. */
    public enum DividerType {
        FILL, WRAP
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private int reportedItem = -1;
    private float offset; // px scrolled past the current item, towards the next one
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel = true;

    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean moved;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setTextSize(textSize);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the items; the selection is kept when still in range, else moved to the last. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = itemCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        stopAnimation();
        int count = itemCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        this.reportedItem = this.currentItem;
        this.offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Text size in px. */
    public void setTextSize(float size) {
        // The size is applied in px exactly as given, whereas the library's setTextSize multiplies
        // the value by the screen density first.
        centerPaint.setTextSize(size);
        outPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        // Any positive multiplier is accepted here, while the library clamps the multiplier to
        // between 1 and 4.
        if (multiplier > 0) this.lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    /** Rows shown (made odd, so one row is in the centre). */
    public void setItemsVisibleCount(int count) {
        if (count > 0) this.visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Rows fade out towards the edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Unit label (e.g. "年") drawn after the centre item, or after every item when not centred. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            maxWidth = Math.max(maxWidth, (int) centerPaint.measureText(text(i, true)));
        }
        int w = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private String text(int index, boolean center) {
        Object item = adapter.getItem(index);
        String s = item == null ? "" : item.toString();
        if (label != null && (!centerLabel || center)) s = s + label;
        return s;
    }

    /** Maps a row index to an item index (wrapping when cyclic), -1 when there is none. */
    private int wrap(int index) {
        int count = itemCount();
        if (count == 0) return -1;
        if (cyclic) return ((index % count) + count) % count;
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        int half = visibleCount / 2 + 1;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = wrap(currentItem + i);
            if (index < 0) continue;
            float y = centerY + i * h - offset;
            boolean center = Math.abs(y - centerY) < h / 2f;
            Paint paint = center ? centerPaint : outPaint;
            int oldAlpha = paint.getAlpha();
            if (alphaGradient) {
                float fraction = Math.min(1f, Math.abs(y - centerY) / (centerY == 0 ? 1 : centerY));
                paint.setAlpha((int) (oldAlpha * (1f - 0.8f * fraction)));
            }
            canvas.drawText(text(index, center), cx, y + baseline, paint);
            paint.setAlpha(oldAlpha);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && itemCount() > 0) {
            float tw = centerPaint.measureText(text(currentItem, true));
            left = cx - tw / 2f - h / 4f;
            right = cx + tw / 2f + h / 4f;
        }
        canvas.drawLine(left, centerY - h / 2f, right, centerY - h / 2f, dividerPaint);
        canvas.drawLine(left, centerY + h / 2f, right, centerY + h / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = downY = event.getY();
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (Math.abs(y - downY) > itemHeight() / 4f) moved = true;
                scrollBy(lastY - y);
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    animateTo(rows * itemHeight() - offset);
                    performClick();
                } else {
                    // A fling travels about a quarter second's worth of its velocity.
                    float distance = -velocity * 0.25f;
                    float target = Math.round((offset + distance) / itemHeight()) * itemHeight() - offset;
                    animateTo(target);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Scrolls by {@code dy} px (positive: towards later items), clamped at the ends when not cyclic. */
    private void scrollBy(float dy) {
        float h = itemHeight();
        offset += dy;
        int count = itemCount();
        while (offset >= h / 2f) {
            if (!cyclic && currentItem >= count - 1) {
                offset = Math.min(offset, 0);
                break;
            }
            currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
            offset -= h;
        }
        while (offset < -h / 2f) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, 0);
                break;
            }
            currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
            offset += h;
        }
        invalidate();
    }

    private void animateTo(float distance) {
        stopAnimation();
        final float[] last = {0f};
        animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration((long) Math.min(600, 150 + Math.abs(distance) / itemHeight() * 40));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            scrollBy(v - last[0]);
            last[0] = v;
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                settle();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.removeAllListeners();
            a.cancel();
        }
    }

    private void settle() {
        offset = 0;
        invalidate();
        // The listener is called at once, on the thread that ends the animation, whereas the
        // library posts the selection callback to run after a short delay.
        if (currentItem != reportedItem) {
            reportedItem = currentItem;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
