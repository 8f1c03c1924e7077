/*
 * Sends the topic discussion requests for its view: loading the details, choosing a side and
 * posting a comment. Each call builds a parameter map and runs the request through
 * RxAsyncTransformer. It subscribes with a CommonSubscriber and registers the disposable through
 * addCompositeDisposable. A success goes to the matching view callback, and any ApiException goes
 * to failure with the server message.
 */
package com.jz.jzkjapp.ui.topic.discuss.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.TopicDiscussDetailBean

class TopicDiscussDetailPresenter(private val mView: TopicDiscussDetailView) : BasePresenter() {

    /**
     * The topic id is sent under the key "id" and not "topic_id".
     */
    fun getTopicDiscussDetail(topicId:String){
        addCompositeDisposable(
            Http.getHttpMainService().getTopicDetail(hashMapOf("id" to topicId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object :CommonSubscriber<TopicDiscussDetailBean>(){
                    override fun onSuccess(t: TopicDiscussDetailBean) {
                        mView.getDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun choiceDiscussPosition(topic_id: String, isChoiceRed: Boolean){
        // An empty id returns before any request, so the view gets neither callback.
        if (topic_id.isEmpty()){
            return
        }
        val params = HashMap<String,Any>()
        params["topic_id"] = topic_id
        // Red maps to 1 and anything else to 2. For example, isChoiceRed=false sends position 2,
        // and choiceSuccess receives the same false.
        params["position"] = if (isChoiceRed) 1 else 2
        addCompositeDisposable(
            Http.getHttpMainService().choiceDiscussPosition(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<ChoiceDiscussPositionBean>(){
                    override fun onSuccess(t: ChoiceDiscussPositionBean) {
                        mView.choiceSuccess(isChoiceRed,t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * All four values are sent as given, with no check. image_list is a single string, and an
     * empty comment still goes out.
     */
    fun submitComment(topicId:String,termId:String,comment:String,image_list:String){
        val params = HashMap<String,Any>()
        params["topic_id"] = topicId
        params["term_id"] = termId
        params["comment"] = comment
        params["image_list"] = image_list

        addCompositeDisposable(
            Http.getHttpMainService().submitDiscussComment(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :CommonSubscriber<BaseCommonBean>(){
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.submitCommentSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

}
