/*
 * Holds the screen state and issues three requests. An index response is saved in bean and then
 * starts the tab request. Whether the tab request succeeds or fails, initTabCallback is called
 * with the saved bean, so the view gets one callback per successful index load. The current tab is
 * the one the user chose, or else the first tab in the list. Votes are a separate request that
 * returns only the updated top item.
 */
package com.jz.jzkjapp.ui.main.community.handpick

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickTabBean

class CommunityHandpickPresenter constructor(private val mView: CommunityHandpickView) : BasePresenter() {
    /**
     * Written before the tab request starts, and read there whichever way that request ends.
     */
    private var bean: CommunityHandpickIndexBean? = null
    /**
     * Null until setTabId. It survives later reloads.
     */
    private var tab: CommunityHandpickTabBean.TabList? = null
    private var tabBean: CommunityHandpickTabBean? = null

    fun communityHandpickIndex() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.getHttpCommunityService()
            .communityHandpickIndex(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommunityHandpickIndexBean>() {
                override fun onSuccess(t: CommunityHandpickIndexBean) {
                    bean = t
                    // The tab request runs only after an index success, so an index failure ends
                    // at errorMsg and never reaches initTabCallback.
                    communityHandpickTab()
                }

                override fun onError(e: ApiException) {
                    mView.errorMsg(e.msg)
                }
            }))
    }

    /**
     * For example, with no choice and tabs [A, B] this returns A. After setTabId(B) it returns B,
     * even once a later response replaces the list.
     */
    fun getTab() = tab ?: tabBean?.list?.firstOrNull()

    fun setTabId(tab: CommunityHandpickTabBean.TabList) {
        this.tab = tab
    }

    fun getTabBean() = tabBean

    fun communityHandpickTab() {
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.getHttpCommunityService()
            .communityHandpickTab(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommunityHandpickTabBean>() {
                override fun onSuccess(t: CommunityHandpickTabBean) {
                    // In release mode that substring is removed from each tab name before storing,
                    // so "精华X" becomes "X".
                    if (LocalRemark.isReleaseMode(TApplication.instance)) {
                        t.list.forEach {
                            it.tab_name = it.tab_name.replace("精华", "")
                        }
                    }
                    tabBean = t
                    mView.initTabCallback(bean!!)
                }

                // A failure still reports the index data. tabBean keeps its old value, which is
                // null on the first load, so getTab() may return null.
                override fun onError(e: ApiException) {
                    mView.initTabCallback(bean!!)
                }
            }))
    }

    fun communityHandpickVote(vote_id: String, vote_key: String) {
        val map = HashMap<String, Any>()
        map["vote_id"] = vote_id
        map["vote_key"] = vote_key
        addCompositeDisposable(Http.getHttpCommunityService()
            .communityHandpickVote(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CommunityHandpickIndexBean.Top>() {
                override fun onSuccess(t: CommunityHandpickIndexBean.Top) {
                    mView.communityHandpickVoteSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.errorMsg(e.msg)
                }
            }))
    }

    /**
     * Null before the first index load, or when the response has no top item.
     */
    fun getTopId() = bean?.top?.id
}
