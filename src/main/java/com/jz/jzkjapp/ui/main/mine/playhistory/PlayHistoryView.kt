/*
 * Callbacks PlayHistoryPresenter uses to deliver a loaded listen log or an error message.
 */
package com.jz.jzkjapp.ui.main.mine.playhistory

import com.jz.jzkjapp.model.ListenLogBean

interface PlayHistoryView {
    fun getLogSuccess(bean: ListenLogBean)
    fun failure(msg: String)
}
