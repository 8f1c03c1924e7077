// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour, minute and second wheels (shown per the type flags), limited to the
 * range (default 1900-01-01 .. 2100-12-31 23:59:59); the month and day wheels follow the chosen
 * year and month. returnData() reports the picked moment.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final int[] values = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(start)) initial = (Calendar) start.clone();
        if (initial.after(end)) initial = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]);
            View view = findByName(IDS[i]);
            if (view instanceof WheelView) {
                WheelView wheel = (WheelView) view;
                wheels[i] = wheel;
                style(wheel);
                wheel.setCyclic(options.cyclic);
                wheel.setLabel(LABELS[i]);
                wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                final int field = i;
                wheel.setOnItemSelectedListener(index -> {
                    values[field] = mins[field] + index;
                    refresh(field + 1);
                });
            }
        }
        refresh(0);
    }

    private static Calendar calendar(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** Rebuilds wheels {@code from}..5 for the values picked before them. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            int lo = atStart ? start.get(FIELDS[i]) : lowest(i);
            int hi = atEnd ? end.get(FIELDS[i]) : highest(i);
            if (hi < lo) hi = lo;
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            mins[i] = lo;
            WheelView wheel = wheels[i];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) items.add(String.valueOf(i == 1 ? v + 1 : v));
                wheel.setAdapter(new ArrayWheelAdapter<>(items));
                wheel.setCurrentItem(values[i] - lo);
            }
        }
    }

    private int lowest(int field) {
        return field == 0 ? start.get(Calendar.YEAR) : field == 2 ? 1 : 0;
    }

    private int highest(int field) {
        switch (field) {
            case 0:
                return end.get(Calendar.YEAR);
            case 1:
                return 11;
            case 2:
                Calendar c = calendar(values[0], values[1], 1, 0, 0, 0);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected View defaultWheels() {
        LinearLayout row = new LinearLayout(getDialogContainerLayout().getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String id : IDS) {
            row.addView(newWheel(id), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    protected void returnData(View clicked) {
        if (options.timeSelectListener == null) return;
        Calendar c = calendar(values[0], values[1], 1, values[3], values[4], values[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        options.timeSelectListener.onTimeSelect(c.getTime(), clicked);
    }
}
