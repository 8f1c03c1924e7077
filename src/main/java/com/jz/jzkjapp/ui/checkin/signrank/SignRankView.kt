/*
 * Empty view contract for the sign-rank screen that declares no callbacks.
 */
package com.jz.jzkjapp.ui.checkin.signrank

interface SignRankView {
}
