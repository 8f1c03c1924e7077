// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picked options.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the indices picked on the three linked wheels (0 for a wheel without items). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
