/*
 * When the poster share dialog closes, shows an AnniversaryActivityWelfareDialog built from the
 * same bean. The dialog goes on the share dialog's activity fragment manager, or on the interface
 * fragment's child fragment manager if that activity is null.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.widget.dialog.AnniversaryActivityWelfareDialog
import com.jz.jzkjapp.widget.dialog.share.MorePosterShareDialog

class FourYearActivityShareDismissListener(
    private val bean: AdDetailJsCallBackBean,
    private val shareDialog: MorePosterShareDialog,
    private val jsi: JavaScriptInterface
) : MorePosterShareDialog.MorePosterShareDialogDismissListener {
    override fun onDismiss() {
        AnniversaryActivityWelfareDialog.newInstance(bean).show(shareDialog.activity?.supportFragmentManager ?: jsi.fragment?.childFragmentManager)
    }
}
