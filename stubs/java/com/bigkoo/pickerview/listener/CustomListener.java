// Stand-in for Android-PickerView (com.bigkoo.pickerview): hook on a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout, to find and wire its own views. */
public interface CustomListener {
    void customLayout(View v);
}
