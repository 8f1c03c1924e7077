/*
 * Empty view contract; the today presenter keeps a reference but never calls it.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.fragment

interface VipAccompanyTodayView {
}
