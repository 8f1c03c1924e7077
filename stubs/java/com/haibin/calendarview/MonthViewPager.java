// Stand-in for CalendarView (com.haibin.calendarview): the holder of the shown month.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the MonthView of the month on screen. */
public class MonthViewPager extends FrameLayout {

    private MonthView current;

    public MonthViewPager(Context context) {
        super(context);
    }

    void setMonthView(MonthView view) {
        removeAllViews();
        current = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The month view on screen. */
    public View getCurrentView() {
        return current;
    }

    MonthView getMonthView() {
        return current;
    }
}
