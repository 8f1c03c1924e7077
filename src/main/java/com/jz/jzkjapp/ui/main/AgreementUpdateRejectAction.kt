/*
 * Reject handler for the agreement-update dialog: it dismisses the dialog, wipes the local remarks
 * and logs out.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.widget.dialog.PermissionUpdateDialog

class AgreementUpdateRejectAction(
    private val dialog: PermissionUpdateDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        // This also erases the stored privacy version.
        LocalRemark.clearAll()
        TApplication.instance.logout()
    }
}
