/*
 * Opens the course distribution share dialog for an ad-detail bean. When the bean carries both a
 * product type and a product id, it first fires a share-action report. The report and the dialog
 * are independent: the dialog opens whether or not a report is sent, and the caller never sees the
 * report's outcome.
 */
package com.jz.jzkjapp.widget.dialog.manager

import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.widget.dialog.distribute.CourseDistributeDialog

class DistributeShareManager() {
    fun showDistributeShareDialog(
        activity: FragmentActivity,
        adDetailJsCallBackBean: AdDetailJsCallBackBean,
        pageFrom:Int ?= null,pageStatistics:Int ?= null) {
        // Both fields must be non-null. If either one is missing, the report is skipped, but the
        // dialog still opens.
        if(adDetailJsCallBackBean.product_type != null &&
                adDetailJsCallBackBean.product_id != null
        ){
            shareAction(
                adDetailJsCallBackBean.product_type,
                adDetailJsCallBackBean.product_id
            )
        }
        // Share type 13 is passed along with the whole bean. The optional page values go through
        // as null when the caller omits them.
        CourseDistributeDialog.newInstance().setPageFrom(pageFrom).setPageStatistics(pageStatistics)
            .setShareType(13,adDetailJsCallBackBean)
            .show(activity.supportFragmentManager)
    }

    // Reports the share action; the result is ignored.
    private fun shareAction(product_type: String, product_id: String) {
        val data = HashMap<String, Any>()
        // This action code is fixed for every report, so only the product type and id vary between
        // calls.
        data["action_code"] = 1007
        data["product_type"] = product_type
        data["product_id"] = product_id
        Http.getHttpMainService().shareAction(data)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onError(e: ApiException) {}
                override fun onSuccess(t: Any) {

                }
            }).isDisposed

    }

}
