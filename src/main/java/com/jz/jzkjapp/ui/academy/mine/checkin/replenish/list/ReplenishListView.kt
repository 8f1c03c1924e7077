/*
 * View contract for the list screen; it declares no callbacks.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list

interface ReplenishListView {


}
