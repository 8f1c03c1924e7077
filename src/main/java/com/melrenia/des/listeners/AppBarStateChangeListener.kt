/*
 * Turns the app bar's continuous offset callbacks into state changes, remembering the last state
 * so subclasses hear each change once.
 */
package com.melrenia.des.listeners

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout offset listener that reports only changes of state: fully expanded, fully
 * collapsed, or in between (IDLE).
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as IDLE, so a first offset that is in between reports nothing.
     */
    private var currentState = State.IDLE

    final override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            // abs compares the offset's size, so -300 with a scroll range of 300 counts as
            // collapsed.
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
}
