/*
 * Turns three e-book screen actions into network requests: loading a chapter's audio info, loading
 * a product's detail and posting a note. Each method builds a parameter map, sends it through
 * Http.httpMainService with RxAsyncTransformer, and registers the subscription with
 * addCompositeDisposable so that BasePresenter holds it. Results go back to the EbookPlayView
 * given to the constructor. Success passes on the parsed bean and failure passes only the
 * ApiException message, with detail loading routed to initSuccess and initFailure and the other
 * calls to their own callbacks.
 */
package com.jz.jzkjapp.ui.play.ebook

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.melrenia.des.extension.splice

@Deprecated("EBookPLay is abandoned")
class EbookPlayPresenter(private val mView:EbookPlayView):BasePresenter(){

    /**
     * Sends the chapter id under the key chapter_id; on an error the view receives only the
     * message text.
     */
    fun getAudioInfo(chapter_id:String){
        val map = hashMapOf<String,Any>()
        map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpMainService.getEbookAudio(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EbookAudioBean>() {
                    override fun onSuccess(t: EbookAudioBean) {
                        mView.getAudioInfoSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * The id is sent under the key product_id, and results feed the initSuccess and initFailure
     * methods that EbookPlayView inherits from BaseInitView.
     */
    fun getDetail(id:String) {
        addCompositeDisposable(
            Http.httpMainService.getEbookDetail(hashMapOf("product_id" to id)).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<EbookDetailBean>() {
                    override fun onSuccess(t: EbookDetailBean) {
                        mView.initSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * The input text becomes the detail field and pics becomes the optional image_list; the result
     * goes to addNoteSuccess or addNoteFailure.
     */
    fun add(product_type:String,product_id:String,book_id:String,input:String,pics:List<String>){

        val map = hashMapOf<String,Any>()

        map["product_type"] = product_type
        map["product_id"] = product_id
        map["detail"] = input
        map["book_id"] = book_id
        // Every note posted here is sent with is_public set to 1; callers cannot change it.
        map["is_public"] = 1
        // When pics is empty, image_list is left out of the request entirely rather than sent as
        // an empty value.
        if (pics.isNotEmpty()) {
            map["image_list"] = pics.splice(",")
        }
        addCompositeDisposable(
            Http.httpMainService.addNote(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<NoteListBean>() {
                    override fun onSuccess(t: NoteListBean) {
                        mView.addNoteSuccess(t)
                    }
                    override fun onError(e: ApiException) {
                        mView.addNoteFailure(e.msg)
                    }
                })
        )
    }
}
