/*
 * Loads a module list and paged goods lists through Http.httpMainService and passes the results to
 * the ProductClassifyView given at construction. Each request goes through RxAsyncTransformer, and
 * its subscriber is registered with addCompositeDisposable. Both goods list methods build the same
 * parameters in getModuleGoodsListMap and send the same request. They differ only in which view
 * callbacks get the success and the error. getPositionByProductType maps a server product_type
 * back to a tab position, but only for types 1, 4 and 5.
 */
package com.jz.jzkjapp.ui.product.classify

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.ProductClassifyBean
import com.jz.jzkjapp.model.ProductClassifyCateBean

class ProductClassifyPresenter(private val mView: ProductClassifyView) :
    BasePresenter() {

    fun moduleList() {
        // The map is sent empty, so the module list request carries no parameters.
        val map = HashMap<String, Any>()


        addCompositeDisposable(
                Http
                        .httpMainService
                        .moduleList(map)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object :
                                CommonSubscriber<ProductClassifyCateBean>() {
                            override fun onSuccess(t: ProductClassifyCateBean) {
                                mView.onLeftModuleSuccess(t)

                            }

                            override fun onError(e: ApiException) {
                                // Module list failures go to their own view callback; goods list
                                // failures show a toast.
                                mView.moduleListError(e.msg)
                            }
                        })
        )

    }

    /**
     * The map is built in one place so that moduleGoodsList and slideGetModuleGoodsList always
     * send identical parameters for the same arguments.
     */
    private fun getModuleGoodsListMap(module_id: String, typePosition: Int, rank: Int, page: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        map["module_id"] = module_id
        // tab position -> server product_type
        map["product_type"] = when (typePosition) {
            // Example: typePosition 1 sends product_type 4, and 3 sends 1. Position 0, or any
            // position outside 1 to 5, sends 100.
            1 -> 4
            2 -> 5
            3 -> 1
            4 -> 2
            5 -> 3
            else -> 100
        }
        // rank is shifted by one, so rank 0 is sent as type 1 and rank 2 as type 3.
        map["type"] = rank + 1
        map["page"] = page
        // Every page asks for Constants.PAGE_SIZE items, whatever page number is requested.
        map["limit"] = Constants.PAGE_SIZE
        return map
    }

    fun moduleGoodsList(module_id: String, typePosition: Int, rank: Int, page: Int) {
        val moduleGoodsListMap = getModuleGoodsListMap(module_id, typePosition, rank, page)
        // The subscription is registered with the presenter, and the view callbacks run from the
        // subscriber below.
        addCompositeDisposable(
                Http
                        .httpMainService
                        .moduleGoodsList(moduleGoodsListMap)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object :
                                CommonSubscriber<ProductClassifyBean>() {
                            override fun onSuccess(t: ProductClassifyBean) {
                                mView.onProductListSuccess(t)

                            }

                            override fun onError(e: ApiException) {
                                mView.onShowToast(e.msg)
                            }
                        })
        )
    }

    /**
     * Sends the same request as moduleGoodsList; only the success and error callbacks differ.
     */
    fun slideGetModuleGoodsList(module_id: String, typePosition: Int, rank: Int, page: Int) {
        val moduleGoodsListMap = getModuleGoodsListMap(module_id, typePosition, rank, page)
        addCompositeDisposable(
                Http
                        .httpMainService
                        .moduleGoodsList(moduleGoodsListMap)
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object :
                                CommonSubscriber<ProductClassifyBean>() {
                            override fun onSuccess(t: ProductClassifyBean) {
                                mView.onSlideProductListSuccess(t)

                            }

                            override fun onError(e: ApiException) {
                                mView.onSlideProductListError(e.msg)
                            }
                        })
        )
    }

    /**
     * This reverses the tab mapping only in part. productType 4 gives position 1, 5 gives 2 and 1
     * gives 3. Types 2 and 3, which positions 4 and 5 send, give 0 here, the same as 100 or any
     * unknown value.
     */
    fun getPositionByProductType(productType: Int): Int {
        return when (productType) {
            1 -> 3
            4 -> 1
            5 -> 2
            else -> 0
        }
    }
}
