/*
 * Builds the academy page URL and posts the user's academy choice. initUrl must run before getUrl,
 * which otherwise returns an empty string; it appends app_version, program_type and is_release to
 * the intent URL. setAcademy notifies the audio player, sends the ids, and on success stores them
 * in AcademyDataManager before calling back the view.
 */
package com.jz.jzkjapp.ui.academy.h5

import android.content.Context
import android.content.Intent
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.utils.UrlUtil
import com.melrenia.des.utils.SystemUtil

class AcademyDetailH5Presenter(val mView: AcademyDetailH5View) : BasePresenter() {

    private var url = ""
    fun setAcademy(product_id: Int, product_type: Int, studyType: Int) {
        // The player is told about the new product before the request is sent, so this happens
        // even if the request later fails.
        AudioPlayerManager.getInstance()
            .checkAcademyState(product_id.toString(), product_type.toString())
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(
            Http.httpAcademyService
                .setAcademy(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // Stored before setAcademySuccess, so the shared manager already holds the
                        // new product, as strings, when the next screen is started.
                        AcademyDataManager.getInstance().productId = product_id.toString()
                        AcademyDataManager.getInstance().productType = product_type.toString()
                        AcademyDataManager.getInstance().studyMode = studyType
                        mView.setAcademySuccess(studyType)

                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun initUrl(context:Context,intent:Intent) {
        url = intent.getStringExtra("intent_url") ?: ""
        url = UrlUtil.addParam(
            url,
            "app_version",
            SystemUtil.getAppVersionInfo(TApplication.getInstance())?.versionName
        )
        url = UrlUtil.addParam(url, "program_type", "6")
        // Example: in release mode the URL gains is_release=1; otherwise it gains is_release=0.
        url = UrlUtil.addParam(
            url,
            "is_release",
            (if (LocalRemark.isReleaseMode(context)) "1" else "0")
        )
    }
    fun getUrl() : String{
        return url
    }
}
