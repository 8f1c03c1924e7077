/*
 * Sends the list, save and delete requests for the address screen and reports each result back
 * through ManageAddressView. Every request goes through the user HTTP service and
 * RxAsyncTransformer, then to a CommonSubscriber whose onSuccess or onError calls the view. Each
 * subscription is registered with addCompositeDisposable so the base presenter holds it. Save and
 * delete both report success through the same onUpdateAddressSuccess callback, and their errors go
 * to onShowToast. Only the list request has its own failure callback.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LogisticsAddress

class ManageAddressPresenter(private val view: ManageAddressView) : BasePresenter() {

    /**
     * Sends page as the only request field and passes the returned list to the view unchanged.
     */
    fun getAddressList(page: Int) {
        addCompositeDisposable(
            Http.getHttpUserService()
                .getAddressList(hashMapOf<String, Any>(Pair("page", page)))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<LogisticsAddress>>() {
                    override fun onSuccess(t: List<LogisticsAddress>) {
                        view.onAddressListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        view.onAddressListFail(e.msg)
                    }

                })
        )
    }

    /**
     * Add and edit use one endpoint and differ only by the id field, which is sent just when isAdd
     * is false. All other fields, including is_default and the three region codes, are always
     * sent.
     */
    fun editOrAddAddress(address: LogisticsAddress, isAdd: Boolean) {
        val map = hashMapOf<String, Any>()
        if (!isAdd) {
            map["id"] = address.id
        }
        map["name"] = address.name
        map["phone"] = address.phone
        map["province"] = address.province
        map["city"] = address.city
        map["district"] = address.district
        map["address"] = address.address
        map["is_default"] = address.is_default
        map["province_code"] = address.province_code
        map["city_code"] = address.city_code
        map["district_code"] = address.district_code
        addCompositeDisposable(
            Http.getHttpUserService()
                .editAddress(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        view.onUpdateAddressSuccess()
                    }

                    override fun onError(e: ApiException) {
                        view.onShowToast(e.msg)
                    }

                })
        )
    }

    /**
     * The id is the only request field.
     */
    fun deleteAddress(id: String) {
        addCompositeDisposable(
            Http.getHttpUserService()
                .deleteAddress(hashMapOf<String, Any>(Pair("id", id)))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        view.onUpdateAddressSuccess()
                    }

                    override fun onError(e: ApiException) {
                        view.onShowToast(e.msg)
                    }

                })
        )

    }


}
