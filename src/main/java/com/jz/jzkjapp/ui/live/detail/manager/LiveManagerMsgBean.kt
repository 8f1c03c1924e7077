/*
 * Data holder for a ticket-name display flag that defaults to -1.
 */
package com.jz.jzkjapp.ui.live.detail.manager

data class LiveManagerMsgBean( var is_show_ticket_name: Int=-1) {

    fun toJson():String{
        return "{}";
    }
}
