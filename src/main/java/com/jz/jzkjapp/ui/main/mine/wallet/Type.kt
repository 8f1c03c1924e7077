/*
 * Argument key and fund-type values shared by the wallet detail tabs.
 */
package com.jz.jzkjapp.ui.main.mine.wallet

object Type{
    const val ARG_TYPE = "type"
    /**
     * This is also the fallback when a fragment has no type argument.
     */
    const val ACADEMY = 0
    const val RED_PACKAGE = 1
}
