/*
 * Talks to the live service for three requests: the calendar, the program list and booking a
 * program. Each request is built from a map of parameters and run through RxAsyncTransformer. Its
 * subscription is handed to addCompositeDisposable from BasePresenter, and results or error
 * messages go back to LiveProgramListView. The presenter also sends click analytics events and
 * provides paired slide-down and slide-up animations that show and hide a view.
 */
package com.jz.jzkjapp.ui.live.topic.list

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.LiveCalendarBean
import com.jz.jzkjapp.model.LiveProgramListBean
import org.json.JSONObject

class LiveProgramListPresenter(private val mView: LiveProgramListView) : BasePresenter() {

    companion object {
        const val TYPE_LOAD_MORE_REFRESH = -1 // 加载更多刷新
        const val TYPE_DEFAULT = 0 // 默认加载
        const val TYPE_LOAD_MORE_MORE = 1 // 加载更多
    }


    /**
     * A null month is left out of the map, so the request can go out with no parameters; the
     * parsed LiveCalendarBean goes to getCalendarSuccess.
     */
    fun getCalendar(month: String? = null) {
        val submitData = hashMapOf<String, Any>()
        month?.let {
            submitData["month"] = it
        }
        // The subscription is registered with the BasePresenter through addCompositeDisposable
        // instead of being kept here.
        addCompositeDisposable(Http.httpLiveService.getCalendar(submitData)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<LiveCalendarBean>() {
                override fun onSuccess(t: LiveCalendarBean) {
                    mView.getCalendarSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * Each filter is added only when it is non-null. For example, getLiveProgramList(day = d)
     * sends only "day", and a call with no arguments sends an empty map to getNewList.
     */
    fun getLiveProgramList(day: String? = null, type: Int? = null) {
        val submitData = hashMapOf<String, Any>()
        day?.let {
            submitData["day"] = it
        }
        type?.let {
            submitData["type"] = it
        }
        addCompositeDisposable(Http.httpLiveService.getNewList(submitData)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<LiveProgramListBean>() {
                override fun onSuccess(t: LiveProgramListBean) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * A successful booking triggers no view callback; only an ApiException reaches the view, as
     * failure(e.msg).
     */
    fun bookLive(id: String) {
        val submitData = hashMapOf<String, Any>()
        submitData["id"] = id
        addCompositeDisposable(Http.httpLiveService.bookLive(submitData)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            })
        )
    }

    /**
     * 神策埋点-点击次数
     */
    fun statisticClick(button_name: String?) {
        // With org.json, put with a null value removes the key, so a null button_name sends the
        // event without that property.
        val mProperties = JSONObject()
        mProperties.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_LiveListPageClick", mProperties)
    }

    /**
     * The view is made visible before the animation starts so the slide is drawn. It moves from
     * one full own height above its place (-1) down to its place (0) over 200 ms.
     */
    fun openAnimation(view: View) {
        view.visibility = View.VISIBLE
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        translateAnimation.duration = 200
        view.startAnimation(translateAnimation)
    }

    /**
     * Slides the view from its place up by one own height over 200 ms and only then hides it. The
     * optional callback runs after the view is GONE.
     */
    fun closeAnimation(view: View, animationEndListener: (() -> Unit)? = null) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f
        )
        translateAnimation.duration = 200
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Visibility changes in onAnimationEnd rather than before startAnimation, so the
                // view stays drawn while it slides out.
                view.visibility = View.GONE
                animationEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        view.startAnimation(translateAnimation)
    }
}
