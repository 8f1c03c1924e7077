/*
 * Accept handler for the agreement-update dialog: it records the version, then dismisses the
 * dialog.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.PrivacyListBean
import com.jz.jzkjapp.widget.dialog.PermissionUpdateDialog

class AgreementUpdateAcceptAction(
    private val bean: PrivacyListBean,
    private val dialog: PermissionUpdateDialog,
) : () -> Unit {
    override fun invoke() {
        // MainPresenter.getPrivacyList sends this stored value as its version parameter.
        LocalRemark.remark(bean.version ?: "", "key_privacy_version")
        dialog.dismissAllowingStateLoss()
    }
}
