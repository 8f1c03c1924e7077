/*
 * Declares the callbacks NewHomePresenter uses to deliver results. Each success method receives
 * one parsed response, and failure(msg) receives the error message for most failed requests.
 */
package com.jz.jzkjapp.ui.main.newhome

import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.StudyPlanIndexBean

interface NewHomeView {
    fun failure(msg: String)

    fun getBannerSuccess(data: BannerInfoBean)

    fun getIndexSuccess(data: NewHomeIndexBean)

    fun studyModuleSuccess(data: HomeStudyModuleBean)

    fun getStudyPlanSuccess(data: StudyPlanIndexBean)

    fun getStudyPlanFailure(msg: String)

    fun getLastLearnSuccess(data: List<PurchasedListBean>)

    fun getHomeRecommendSuccess(data: HomeRecommendInfoBean)

    fun getPlaySuccess(data: AudioInfoBean)

    /**
     * product_id and product_type are the values that were passed to the getAudioInfo call that
     * failed.
     */
    fun getPlayFailure(ex: ApiException, product_id: Int, product_type: Int)

    fun getHomeRecommendActivitySuccess(data: HomeRecommendActivityBean)
}
