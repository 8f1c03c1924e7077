/*
 * Shared integer codes for the three program-list filter choices.
 */
package com.jz.jzkjapp.ui.radio

object RadioConstants {
    //0全部 1早间节目 2晚间节目
    const val PROGRAM_LIST_TYPE_ALL = 0
    const val PROGRAM_LIST_TYPE_MORNING = 1
    const val PROGRAM_LIST_TYPE_NIGHT = 2
}
