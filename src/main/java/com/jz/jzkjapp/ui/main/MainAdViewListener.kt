/*
 * Callback pair for an ad view opening and closing.
 */
package com.jz.jzkjapp.ui.main

interface MainAdViewListener {
    fun onAdViewOpen()
    fun onAdViewClose()
}
