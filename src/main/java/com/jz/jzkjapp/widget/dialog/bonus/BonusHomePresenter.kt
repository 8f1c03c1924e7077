/*
 * Requests a bonus grade from the academy service and reports the outcome to the BonusHomeView it
 * was built with. The subscription is registered through addCompositeDisposable, with
 * RxAsyncTransformer applied first; success passes on the parsed bean, and an ApiException passes
 * on only its message.
 */
package com.jz.jzkjapp.widget.dialog.bonus

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyBonusGrade

class BonusHomePresenter(private val view: BonusHomeView) : BasePresenter() {
    fun getBonusGradeData(product_type: String = "6", product_id: String, award_id: String?) = addCompositeDisposable(
            Http.httpAcademyService.bonusGrade(HashMap<String, Any>().apply {
                // A null award_id leaves the key out, but an empty string, as AcademyGradeDialog
                // passes, is still sent.
                if(award_id != null){
                    put("award_id", award_id)
                }
                put("product_type", product_type)
                put("product_id", product_id)
            })
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<AcademyBonusGrade>() {
                        override fun onSuccess(t: AcademyBonusGrade) {
                            view.onSuccess(bean = t)
                        }

                        override fun onError(e: ApiException) {
                            view.onFailed(e.msg)
                        }
                    })
    )
}
