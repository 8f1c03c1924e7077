/*
 * Callbacks through which the presenter delivers either a loaded page or an error message to the
 * screen.
 */
package com.jz.jzkjapp.ui.jzvip.celebrity

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.KolReadBean

interface CelebrityBookView : BaseToastView {
    fun onKolReadSuccess(result: KolReadBean)

    fun failure(msg: String)
}
