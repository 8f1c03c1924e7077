// Stand-in for WheelView (com.contrarywind): selection changes of a wheel.
package com.contrarywind.listener;

/** Told the index a wheel has settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
