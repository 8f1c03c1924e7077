/*
 * Reuses the last-learned adapter's binding, but registers item types 0 to 6, 8, 12 and 101 to one
 * shared row layout and type -1 to a separate "more" layout.
 */
package com.jz.jzkjapp.ui.adapter

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PurchasedListBean

class TAStudyCourseLastLearnAdapter constructor( data : MutableList<PurchasedListBean>) : HomeLastLearnAdapter(data) {
    init {
        addItemType(0, R.layout.item_home_last_learn)
        addItemType(1, R.layout.item_home_last_learn)
        addItemType(2, R.layout.item_home_last_learn)
        addItemType(3, R.layout.item_home_last_learn)
        addItemType(4, R.layout.item_home_last_learn)
        addItemType(5, R.layout.item_home_last_learn)
        addItemType(6, R.layout.item_home_last_learn)
        addItemType(12, R.layout.item_home_last_learn)
        addItemType(8, R.layout.item_home_last_learn)
        addItemType(101, R.layout.item_home_last_learn)
        // Type -1 is the only type with its own layout.
        addItemType(-1, R.layout.item_home_last_learn_more)
    }
}
