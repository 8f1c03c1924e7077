/*
 * Presenter for a delivery-address form that loads the default address, submits an address against
 * an order, fetches QR-code info for a product and loads a page link. Each request is sent through
 * Http.getHttpMainService(), composed with RxAsyncTransformer and registered with
 * addCompositeDisposable. Each result is handed to VipWriteAddressView, and most errors reach the
 * view through onShowToast. The only state kept here is the three region beans, which
 * addressDefault fills once its request succeeds.
 */
package com.jz.jzkjapp.ui.jzvip.address

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.PageLinkBean

class VipWriteAddressPresenter(private val mView: VipWriteAddressView) : BasePresenter() {
    /**
     * Region selections built from the default address. They are public vars, so callers can read
     * or replace them, and they stay null until addressDefault succeeds.
     */
    var provinceBean: AddressSelectBean? = null
    var cityBean: AddressSelectBean? = null
    var districtBean: AddressSelectBean? = null

    /**
     * Sends an empty parameter map. On success the view gets the address first, and then each
     * region bean is rebuilt from that address's code and name pair.
     */
    fun addressDefault() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(
            Http.getHttpMainService()
                .addressDefault(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LogisticsAddress>() {
                    override fun onSuccess(t: LogisticsAddress) {
                        mView.onAddressDefaultSuccess(t)

                        provinceBean = AddressSelectBean(t.province_code, t.province)

                        cityBean = AddressSelectBean(t.city_code, t.city)

                        districtBean = AddressSelectBean(t.district_code, t.district)
                    }

                    // Failures are not passed to the view, so the form keeps what it shows and the
                    // region beans keep their previous values.
                    override fun onError(e: ApiException) {
                    }
                })

        )
    }

    /**
     * Submits the given address for the order named by orderNo and the product id and type. The
     * view hears only about success, and any ApiException message goes to onShowToast.
     */
    fun addPayAfterInfo(
        address: LogisticsAddress,
        productId: String,
        productType: String,
        orderNo: String
    ) {
        val map = HashMap<String, Any>()
        map["order_no"] = orderNo
        map["product_type"] = productType
        map["product_id"] = productId
        // type and is_check are sent as fixed values, and every other field is copied from the
        // arguments.
        map["type"] = "logistics"
        map["phone"] = address.phone
        map["name"] = address.name
        map["province_code"] = address.province_code
        map["province"] = address.province
        map["city_code"] = address.city_code
        map["city"] = address.city
        map["district_code"] = address.district_code
        map["district"] = address.district
        map["address"] = address.address
        map["is_check"] = 0
        addCompositeDisposable(
            Http.getHttpMainService()
                .addPayAfterInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onError(e: ApiException) {
                        mView.onShowToast(e.msg)
                    }

                    override fun onSuccess(t: BaseCommonBean) {
                        mView.onAddPayAfterInfoSuccess()
                    }
                })
        )
    }

    /**
     * Requests QR-code info for the product with is_buy and buy_after both set to 1, and hands the
     * AfterBuyAddClassBean to onQrcodeSuccess.
     */
    fun getBuyQrcodeInfo(productId: String, product_type: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = productId
        map["product_type"] = product_type
        map["is_buy"] = 1
        map["buy_after"] = 1
        addCompositeDisposable(
            Http.getHttpMainService()
                .getClassQrcodeInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AfterBuyAddClassBean>() {
                    override fun onSuccess(t: AfterBuyAddClassBean) {
                        mView.onQrcodeSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.onShowToast(e.msg)
                    }
                })
        )
    }

    fun getPageLinks(privacy_id: Int) {
        // Falls back to page id 9 when no valid id is given
        val id = if (privacy_id > 0) {
            privacy_id
        } else {
            9
        }
        val map = HashMap<String, Any>()
        map["id"] = id
        addCompositeDisposable(
            Http.getHttpMainService()
                .getPageLinks(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PageLinkBean>() {
                    override fun onSuccess(t: PageLinkBean) {
                        mView.onPageLinkSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // The server's error message is ignored here, and a fixed text is shown
                        // instead.
                        mView.onShowToast("获取协议失败，请重试")
                    }
                })
        )
    }
}
