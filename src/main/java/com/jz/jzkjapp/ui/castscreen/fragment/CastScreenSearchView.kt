/*
 * Empty view contract that the presenter in this package takes.
 */
package com.jz.jzkjapp.ui.castscreen.fragment

interface CastScreenSearchView {
}
