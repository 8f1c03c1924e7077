/*
 * Loads a topic's index over HTTP and caches the response so later getters can answer without
 * another request. communityTopicIndex sends topic_id, keeps the result in bean, then passes it to
 * the view, and failures go to errorMsg instead. getTopicTitle and getTemplate read only that
 * cache, so both return null until a load has succeeded. changeType is a pure mapping from a tab
 * position to a category code.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityTopicIndexBean

class CommunityTopicPresenter(private val mView: CommunityTopicView) : BasePresenter() {

    var bean: CommunityTopicIndexBean? = null
    fun communityTopicIndex(topic_id: String) {
        val map = hashMapOf<String, Any>()
        map["topic_id"] = topic_id
        addCompositeDisposable(
            Http.httpCommunityService.communityTopicIndex(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityTopicIndexBean>() {
                    override fun onSuccess(t: CommunityTopicIndexBean) {
                        bean = t
                        mView.initCommunityTopicIndexView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }

    /**
     * 获取话题标题
     */
    fun getTopicTitle(): String? {
        return bean?.name
    }

    /**
     * 获取话题背景
     */
    fun getTemplate(): String? {
        // Both flags must equal the string "1": template_open "1" with status "0" gives null, as
        // does a missing bean.
        return if (bean?.template_open == "1" && bean?.status == "1") bean?.template else null
    }

    /**
     * changeType 切换分类
     *
     * @param position 选中位置
     */
    //选中分类种类 1：精选文章;2：全部文章;3：话题文章;4：金句招募;
    fun changeType(position: Int): String {
        // Position 1 gives "3" and position 2 gives "4"; every other position, such as 0 or 3,
        // falls back to "0".
        return when (position) {
            1 -> {
                "3"//话题文章
            }
            2 -> {
                "4"//金句招募
            }
            else -> {
                "0"
            }
        }
    }

}
