/*
 * Fetches rank, rule and grade data for an academy bonus screen through the shared HTTP academy
 * service and hands each result to AcademyBonusRankView. Every request goes through
 * RxAsyncTransformer and is registered with addCompositeDisposable, and every ApiException is
 * shown through toastMsg. Only the rank response is kept, in bean, so getAwardStatus returns null
 * until pointRank has succeeded at least once.
 */
package com.jz.jzkjapp.ui.academy.bonus.rank

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.jz.jzkjapp.model.AcademyRuleBean

class AcademyBonusRankPresenter(private val mView: AcademyBonusRankView) :
    BasePresenter() {

    /**
     * Holds the most recent successful pointRank response; each later page replaces it, so it
     * reflects the last page loaded.
     */
    private var bean: AcademyBonusRankBean? = null

    /**
     * Requests one page of the rank list, with page_limit fixed at 210 whatever the caller passes.
     * On success the cached bean is replaced before initRankView runs, so a getAwardStatus call
     * made from inside initRankView already sees the new value.
     */
    fun pointRank(product_type: String, product_id: String, page: Int) {
        val map = HashMap<String, Any>()
        map["product_type"] = product_type
        map["product_id"] = product_id
        map["page"] = page
        map["page_limit"] = 210
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .pointRank(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyBonusRankBean>() {

                    override fun onSuccess(t: AcademyBonusRankBean) {
                        bean = t
                        mView.initRankView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toastMsg(e.msg)
                    }
                })
        )
    }

    /**
     * Sends the type string as the only parameter and passes the rule bean unchanged to the view.
     */
    fun getBonusRule(type: String) {
        addCompositeDisposable(
            Http.getHttpAcademyService().getBonusRule(hashMapOf("type" to type))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyRuleBean>() {
                    override fun onSuccess(t: AcademyRuleBean) {
                        mView.getBonusRule(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toastMsg(e.msg)
                    }

                })
        )
    }

    /**
     * 获取积分等级数据
     */
    fun getBonusGradeData(product_type: String = "6", product_id: String) {
        // Calls bonusPoster with product_type and product_id; when the caller omits product_type,
        // "6" is sent, and the result goes to bonusGradeSuccess.
        val map = HashMap<String, String>()
        map["product_type"] = product_type
        map["product_id"] = product_id
        addCompositeDisposable(
            Http.getHttpAcademyService()
                .bonusPoster(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyBonusGrade>() {

                    override fun onSuccess(t: AcademyBonusGrade) {
                        mView.bonusGradeSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toastMsg(e.msg)
                    }
                })
        )
    }

    /**
     * 获取领取积分状态
     */
    fun getAwardStatus(): String? {
        // Returns null both when no rank page has loaded yet and when the loaded page has no
        // award_status.
        return bean?.award_status
    }

}
