/*
 * Empty contract that resolution fragments implement for their presenter.
 */
package com.jz.jzkjapp.ui.play.fragment

interface BaseVideoResolutionView {
}
