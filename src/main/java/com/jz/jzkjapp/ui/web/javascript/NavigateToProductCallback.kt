/*
 * After a successful submit, opens AcademyBonusActivity when the bean's product_type string is
 * "6", otherwise AcademyMainActivity. It starts from the interface's activity, falling back to the
 * fragment's activity; if both are null, nothing opens.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.melrenia.des.extension.startAct

class NavigateToProductCallback(
    private val bean: AdDetailJsCallBackBean,
    private val jsi: JavaScriptInterface
) : BaseSubmitView<BaseCommonBean> {
    override fun submitSuccess(t: BaseCommonBean) {
        if (bean.product_type == "6") {
            (jsi.activity ?: jsi.fragment?.activity)?.let { it.startAct(AcademyBonusActivity::class.java) }
        } else {
            (jsi.activity ?: jsi.fragment?.activity)?.let { it.startAct(AcademyMainActivity::class.java) }
        }
    }

    /**
     * Messages sent here are dropped; failures are shown through submitFailure instead.
     */
    override fun showToast(msg: String) {
    }

    override fun submitFailure(msg: String) {
        // If the interface holds only a fragment, the activity is null and no toast appears.
        jsi.activity?.showToast(msg)
    }
}
