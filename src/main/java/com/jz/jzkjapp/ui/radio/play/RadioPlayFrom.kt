/*
 * Four named play-source values; this file gives them no behaviour.
 */
package com.jz.jzkjapp.ui.radio.play

enum class RadioPlayFrom {
    DEFAULT, TYPE_PLAY_ALL, TYPE_PLAY_LIST_SINGLE, TYPE_PLAY_SINGLE
}
