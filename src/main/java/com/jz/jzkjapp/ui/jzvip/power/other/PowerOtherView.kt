/*
 * Empty view contract that PowerOtherFragment implements for its presenter.
 */
package com.jz.jzkjapp.ui.jzvip.power.other

interface PowerOtherView {
}
