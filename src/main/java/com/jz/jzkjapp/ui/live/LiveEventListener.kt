/*
 * Lets fragments receive each live-info update and the activity's back presses.
 */
package com.jz.jzkjapp.ui.live

import com.jz.jzkjapp.model.LiveInfoBean

interface LiveEventListener {
    fun refreshInfo(bean: LiveInfoBean)

    fun onClickBackPressed()
}
