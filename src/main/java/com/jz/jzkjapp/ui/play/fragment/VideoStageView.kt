package com.jz.jzkjapp.ui.play.fragment

/**
 * Contract the stage presenter holds to reach its fragment; it declares no methods.
 */
interface VideoStageView {
}
