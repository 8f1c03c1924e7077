/*
 * Loads poster data and records save and share actions against the check-in service. It keeps the
 * loaded bean so a later save can look up the poster id by grid index. Each request runs through
 * RxAsyncTransformer and is added to the composite disposable.
 */
package com.jz.jzkjapp.ui.checkin.center.skin

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CheckInCenterSkinBean

class CheckInCenterSkinPresenter(private val mView: CheckInCenterSkinView) : BasePresenter() {

    /**
     * Stays null until the first load succeeds; clickSavePoster does nothing before then.
     */
    private var bean: CheckInCenterSkinBean? = null

    fun checkInPosterDataData() {
        addCompositeDisposable(
                Http.httpCheckInService.checkInPosterData(HashMap())
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<CheckInCenterSkinBean>() {

                            override fun onSuccess(t: CheckInCenterSkinBean) {
                                bean = t
                                mView.initSkinData(t)
                            }

                            override fun onError(e: ApiException) {
                                mView.failure(e.msg)
                            }
                        })
        )
    }

    /**
     * Called with type "1" on save and "2" after sharing; the reply is not used.
     */
    fun checkInPosterSaveSelected(poster_id: String, type: String) {
        val map = HashMap<String, String>()
        map["poster_id"] = poster_id
        map["type"] = type

        addCompositeDisposable(
            Http.httpCheckInService.checkInPosterSaveSelected(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {

                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    /**
     * selectedItem must index bean.list; the save is reported before the view shows the dialog,
     * using the same poster id.
     */
    fun clickSavePoster(selectedItem: Int) {
        bean?.list?.let {
            checkInPosterSaveSelected(it[selectedItem].id, "1")

            mView.showPosterDialog(bean!!, it[selectedItem].id)
        }

    }
}
