/*
 * Empty view contract that the search activity implements for its presenter.
 */
package com.jz.jzkjapp.ui.castscreen

interface CastScreenSearchView {
}
