// Stand-in for Android-PickerView (com.bigkoo.pickerview): picker dismissal.
package com.bigkoo.pickerview.listener;

/** Told when the picker has been dismissed; {@code o} is the picker. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
