package com.jz.jzkjapp.widget.dialog.pay

import androidx.appcompat.widget.LinearLayoutCompat

// Click handler that does nothing
internal object PayDialogEmptyClickListener : (LinearLayoutCompat) -> Unit {
    override fun invoke(it: LinearLayoutCompat) {
    }
}
