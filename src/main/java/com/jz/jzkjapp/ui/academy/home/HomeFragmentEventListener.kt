package com.jz.jzkjapp.ui.academy.home

/**
 * Events of the academy home's pages for the page that hosts them: the new-student guide ended,
 * so the host reloads the home and shows the study pages.
 */
interface HomeFragmentEventListener {

    fun finishGuide()
}
