// Stand-in for CalendarView (com.haibin.calendarview): the grid of one month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Six weeks (Sunday first) around one month. Each day is drawn by three hooks a subclass may
 * replace: {@link #onDrawSelected} (the selected day's background), {@link #onDrawScheme} (a marked
 * day's background) and {@link #onDrawText}. The default look: a filled circle in the selected
 * colour, a circle in the day's schemeColor with a ring in its first scheme's colour, and the scheme
 * text (or the day number) in the centre. A tap selects a day; a horizontal swipe changes month.
 * A subclass named in the layout (app:month_view) needs a (Context) constructor.
 */
public class MonthView extends View {

    /** The 42 days shown, in order. */
    protected final List<Calendar> mItems = new ArrayList<>();
    /** Index in {@link #mItems} of the selected day, -1 for none. */
    protected int mCurrentItem = -1;
    protected int mItemWidth;
    protected int mItemHeight;
    /** Offset from a cell's vertical centre to the text baseline. */
    protected float mTextBaseLine;

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarView owner;
    private int year;
    private int month;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        float text = 15 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(text);
            p.setTextAlign(Paint.Align.CENTER);
        }
        // These text colours are fixed in this stub, while the library reads them from the
        // CalendarView's layout attributes; only the selected colours are replaced later, from the
        // owner in refresh.
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFCCCCCC);
        mCurDayTextPaint.setColor(0xFF29CCCC);
        mSchemeTextPaint.setColor(0xFF333333);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSelectedPaint.setColor(0xFF29CCCC);
        mSchemePaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(Math.max(1f, density));
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = -(fm.ascent + fm.descent) / 2f;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** Shows {@code year}/{@code month} (1-12) for {@code owner}. */
    void setup(CalendarView owner, int year, int month) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // The grid in this stub always starts on Sunday and always holds six weeks; the library
        // lets the layout choose the first day of the week and can show a month in five rows.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
    }

    /** Re-reads marks, today and the selection from the owner, and redraws. */
    void refresh() {
        if (owner == null) return;
        mSelectedPaint.setColor(owner.selectedThemeColor);
        mSelectTextPaint.setColor(owner.selectedTextColor);
        mCurrentItem = -1;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            day.setCurrentDay(day.equals(owner.today()));
            day.clearScheme();
            day.mergeScheme(owner.schemeOf(day));
            if (day.isCurrentMonth() && day.equals(owner.selected)) mCurrentItem = i;
        }
        invalidate();
    }

    private int firstRow() {
        if (owner == null || !owner.collapsed) return 0;
        int index = mCurrentItem;
        if (index < 0) index = mItems.indexOf(owner.today());
        if (index < 0) index = mItems.indexOf(firstOfMonth());
        return Math.max(0, index) / 7;
    }

    private Calendar firstOfMonth() {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(1);
        return c;
    }

    private int rows() {
        return owner != null && owner.collapsed ? 1 : 6;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(rowHeight * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows();
        int first = firstRow();
        for (int r = 0; r < rows(); r++) {
            for (int col = 0; col < 7; col++) {
                int index = (first + r) * 7 + col;
                Calendar day = mItems.get(index);
                int x = col * mItemWidth;
                int y = r * mItemHeight;
                boolean hasScheme = day.hasScheme();
                boolean selected = index == mCurrentItem;
                boolean selectionDrawn = selected && onDrawSelected(canvas, day, x, y, hasScheme);
                if (hasScheme && !selectionDrawn) onDrawScheme(canvas, day, x, y);
                onDrawText(canvas, day, x, y, hasScheme, selected);
            }
        }
    }

    /** Draws the selected day's background; true when it covers the scheme background. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // In the library onDrawSelected, onDrawScheme and onDrawText are abstract, so MonthView
        // itself draws nothing; this stub gives each of them a default drawing.
        float r = Math.min(mItemWidth, mItemHeight) / 2f - mItemHeight / 10f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, r, mSelectedPaint);
        return true;
    }

    /** Draws a marked day's background. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float cx = x + mItemWidth / 2f;
        float cy = y + mItemHeight / 2f;
        float r = Math.min(mItemWidth, mItemHeight) / 2f - mItemHeight / 10f;
        if (calendar.getSchemeColor() != 0) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(cx, cy, r, mSchemePaint);
        }
        int ring = firstSchemeColor(calendar);
        if (ring != 0) {
            ringPaint.setColor(ring);
            canvas.drawCircle(cx, cy, r, ringPaint);
        }
    }

    /** Draws the day's text: its scheme text when set, else the day number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (!calendar.isCurrentMonth() || (owner != null && !owner.inRange(calendar))) {
            paint = mOtherMonthTextPaint;
        } else if (hasScheme) {
            int color = firstSchemeColor(calendar);
            mSchemeTextPaint.setColor(color != 0 ? color : mCurMonthTextPaint.getColor());
            paint = mSchemeTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else {
            paint = mCurMonthTextPaint;
        }
        String text = hasScheme && calendar.getScheme() != null && !calendar.getScheme().isEmpty()
                ? calendar.getScheme() : String.valueOf(calendar.getDay());
        canvas.drawText(text, x + mItemWidth / 2f, y + mItemHeight / 2f + mTextBaseLine, paint);
    }

    private static int firstSchemeColor(Calendar calendar) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        return schemes != null && !schemes.isEmpty() ? schemes.get(0).getShcemeColor() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (owner == null) return true;
                // This stub treats a swipe of more than a fifth of the width as a month change and
                // asks the owner for the next or previous month; in the library, MonthViewPager is
                // a ViewPager and pages between months itself.
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) owner.scrollToNext(true); else owner.scrollToPre(true);
                } else if (mItemWidth > 0 && mItemHeight > 0) {
                    int col = Math.min(6, (int) (event.getX() / mItemWidth));
                    int row = Math.min(rows() - 1, (int) (event.getY() / mItemHeight));
                    owner.onDayClick(mItems.get((firstRow() + row) * 7 + col));
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
