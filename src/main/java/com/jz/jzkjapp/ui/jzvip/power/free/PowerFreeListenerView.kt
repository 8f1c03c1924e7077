/*
 * Contract the free-listening fragment implements for its presenter. It declares no methods.
 */
package com.jz.jzkjapp.ui.jzvip.power.free

interface PowerFreeListenerView {
}
