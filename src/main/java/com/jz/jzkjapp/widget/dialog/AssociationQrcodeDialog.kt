/*
 * Reuses TeacherQrcodeDialog's behaviour and only swaps in its own layout through getLayout.
 */
package com.jz.jzkjapp.widget.dialog

import com.jz.jzkjapp.R

class AssociationQrcodeDialog : TeacherQrcodeDialog() {

    companion object {
        fun newInstance(): AssociationQrcodeDialog {
            return AssociationQrcodeDialog()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_association_qrcode
    }
}
