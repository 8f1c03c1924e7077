/*
 * Wraps the VIP detail screen's network calls. Each call builds a parameter map and sends it to
 * the main HTTP service. The request is composed with RxAsyncTransformer and subscribed with a
 * CommonSubscriber. The disposable is registered through addCompositeDisposable. Success and error
 * results go to the matching VipDetailView callbacks. getPageLinks also caches its result for
 * later reads through getPageLinkBean.
 */
package com.jz.jzkjapp.ui.vip

import android.text.TextUtils
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.PageLinkBean
import com.jz.jzkjapp.model.VipDetailBean

class VipDetailPresenter(private val mView: VipDetailView) : BasePresenter() {

    /**
     * This stays null until getPageLinks succeeds. A later failure does not clear a value that was
     * cached earlier.
     */
    private var pageLinkBean: PageLinkBean? = null

    fun loadData(id: String, type: String, actId: String? = null, actType: String? = null) {
        val param = HashMap<String, Any>()
        param["product_type"] = type
        param["product_id"] = id
        // Optional activity parameters are added only when non-null. An empty string is still
        // sent.
        actId?.let {
            param["act_id"] = it
        }
        actType?.let {
            param["act_type"] = it
        }
        addCompositeDisposable(
            Http.getHttpMainService().getVipDetail(param).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VipDetailBean>() {
                    override fun onSuccess(result: VipDetailBean) {
                        mView.initSuccess(result)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取课程入群信息
     */
    fun getBuyQrcodeInfo(product_type: String) {
        val param = HashMap<String, Any>()
        // These four values are fixed and do not depend on the caller. Only product_type varies.
        param["product_id"] = 0
        param["product_type"] = product_type
        param["is_buy"] = 1
        param["buy_after"] = 1
        addCompositeDisposable(Http.getHttpMainService().getClassQrcodeInfo(param).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AfterBuyAddClassBean>() {
                    override fun onSuccess(result: AfterBuyAddClassBean) {
                        mView.onQrcodeSuccess(result)
                    }

                    override fun onError(e: ApiException) {
                        mView.showToast(e.msg)
                    }
                })
        )
    }

    /**
     * 获取课程活动商品数据
     * @param product_id 产品id
     */
    fun getCourseActivityGroupInfo(
        product_id: String,
        product_type: String,
        act_id: String?,
        recommemdType: String?,
        act_type: String? = ""
    ) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        recommemdType?.let {
            map["recommend_type"] = it
        }

        // Example: act_id "5" with act_type "2" sends act_id=5 and act_type=2. With act_type "1",
        // or with the default "", the else branch runs and sends "5" as activity_id instead.
        if (!TextUtils.isEmpty(act_id) && !TextUtils.isEmpty(act_type) && act_type != "1"){
            // The isEmpty checks already rule out null, so the elvis fallback only satisfies the
            // non-null Any value type.
            map["act_id"] = act_id ?: ""
            map["act_type"] = act_type ?: ""
        }else{
            act_id?.ifNotNullOrEmpty {
                map["activity_id"] = it
            }
        }
        addCompositeDisposable(Http.getHttpMainService().getCourseLamaGroupData(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseActivityInfoBean>() {
            override fun onSuccess(result: CourseActivityInfoBean) {
                mView.getCourseActivityInfoSuccess(result)
            }

            override fun onError(e: ApiException) {
                mView.getCourseActivityInfoFailure(e.msg)
            }
        }))
    }

    fun getPageLinks(id: Int) {
        addCompositeDisposable(Http.getHttpMainService().getPageLinks(hashMapOf<String, Any>().apply {
            put("id", id)
        }).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<PageLinkBean>() {
            override fun onSuccess(result: PageLinkBean) {
                // The qualified this is needed because plain this here refers to the anonymous
                // subscriber.
                this@VipDetailPresenter.pageLinkBean = result
                mView.onPageLinkSuccess(result)
            }

            override fun onError(e: ApiException) {
                mView.onPageLinkFailure()
            }

        }))
    }

    public fun getPageLinkBean() = pageLinkBean
}
