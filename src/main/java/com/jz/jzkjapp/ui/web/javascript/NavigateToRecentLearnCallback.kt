/*
 * After a successful submit, opens AcademyBonusActivity when the recently learned item's
 * product_type is the integer 6, otherwise AcademyMainActivity. It starts from the interface's
 * activity, falling back to the fragment's activity; if both are null, nothing opens.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.melrenia.des.extension.startAct

class NavigateToRecentLearnCallback(
    private val recentLearnBean: PurchasedListBean,
    private val jsi: JavaScriptInterface
) : BaseSubmitView<BaseCommonBean> {
    override fun submitSuccess(t: BaseCommonBean) {
        if (recentLearnBean.product_type == 6) {
            (jsi.activity ?: jsi.fragment?.activity)?.let { it.startAct(AcademyBonusActivity::class.java) }
        } else {
            (jsi.activity ?: jsi.fragment?.activity)?.let { it.startAct(AcademyMainActivity::class.java) }
        }
    }

    override fun showToast(msg: String) {
    }

    override fun submitFailure(msg: String) {
        // This goes to this class's own showToast, whose body is empty, so the message is not
        // displayed.
        showToast(msg)
    }
}
