// Stand-in for EasyFloat (com.lzf.easyfloat): result of asking for the overlay permission.
package com.lzf.easyfloat.interfaces

/** [isOpen] is whether the app may draw over other apps after the request. */
interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
