// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Wheels options1..3: the second shows the list for the first's pick, the third the list for the
 * first two picks. returnData() reports the three indices.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            View view = findByName("options" + (i + 1));
            if (view instanceof WheelView) {
                wheels[i] = (WheelView) view;
                style(wheels[i]);
                wheels[i].setCyclic(options.cyclic);
            }
        }
        // Picking on the first wheel resets the second to index 0 in this stub, while the library
        // by default keeps the second wheel's index, clamped to the new list's last item.
        if (wheels[0] != null) wheels[0].setOnItemSelectedListener(index -> linkFrom(1, 0));
        if (wheels[1] != null) wheels[1].setOnItemSelectedListener(index -> linkFrom(2, 0));
    }

    /** The three levels of options (the second and third may be null). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items == null ? Collections.emptyList() : options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        if (wheels[0] != null) {
            wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
            wheels[0].setCurrentItem(0);
        }
        linkFrom(1, 0);
    }

    /** Refills wheel {@code level} (and the next) for the picks before it, selecting {@code index}. */
    private void linkFrom(int level, int index) {
        for (int l = level; l < 3; l++) {
            List<T> list = listFor(l);
            WheelView wheel = wheels[l];
            if (wheel == null) continue;
            wheel.setVisibility(list == null ? View.GONE : View.VISIBLE);
            wheel.setAdapter(new ArrayWheelAdapter<>(list == null ? Collections.<T>emptyList() : list));
            wheel.setCurrentItem(l == level ? index : 0);
        }
    }

    private List<T> listFor(int level) {
        int o1 = current(0);
        if (level == 1) {
            return items2 != null && o1 < items2.size() ? items2.get(o1) : null;
        }
        int o2 = current(1);
        if (items3 == null || o1 >= items3.size()) return null;
        List<List<T>> second = items3.get(o1);
        return second != null && o2 < second.size() ? second.get(o2) : null;
    }

    private int current(int level) {
        return wheels[level] == null ? 0 : wheels[level].getCurrentItem();
    }

    @Override
    protected View defaultWheels() {
        LinearLayout row = new LinearLayout(getDialogContainerLayout().getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 1; i <= 3; i++) {
            row.addView(newWheel("options" + i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    protected void returnData(View clicked) {
        if (options.optionsSelectListener == null) return;
        options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clicked);
    }
}
