/*
 * Shows a bottom dialog that pages through a live broadcast's source items and lets the user pick
 * a text or an image from them. Each reply is split by type into an image list and a text list,
 * and each list backs its own adapter. A tap on an item hands its content or image to the
 * listener. Pulling up to load more raises the page and requests it again. A failed later page is
 * rolled back so it is retried.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.LiveSourceListBean
import com.jz.jzkjapp.ui.adapter.LiveIMSourceAdapter
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.dialog_live_im_source.view.*

class LiveIMSourceDialog : BaseDialog() {

    companion object {

        fun newInstance():LiveIMSourceDialog{
            return LiveIMSourceDialog()
        }

    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_im_source
    }

    // Receives the chosen text or image; while it is null, taps on items do nothing.
    var listener: LiveSourceClickEventListener?=null

    // Sent as broadcast_id. It must be set before the view is built, because initView requests
    // page 1 straight away.
    var liveId:String = ""

    // Next page to request. It starts at 1, load-more raises it, and a failed later page lowers it
    // again.
    private var page:Int = 1

    private lateinit var textAdapter:LiveIMSourceAdapter
    // Shared by reference with textAdapter. Items are only ever appended, so each page's items
    // follow the earlier ones.
    private var textList:MutableList<LiveSourceListBean> = mutableListOf()

    private lateinit var imageAdapter:LiveIMSourceAdapter
    private var imageList:MutableList<LiveSourceListBean> = mutableListOf()

    override fun initView(view: View) {
        view.refresh_dialog_live_im_source.setOnLoadMoreListener {
            // The counter is raised before the request, so the first pull asks for page 2.
            page++
            getData(page)
        }
        textAdapter= LiveIMSourceAdapter(textList)
        textAdapter.addChildClickViewIds(R.id.tv_item_live_im_source)
        view.rlv_dialog_live_im_source_text.adapter = textAdapter

        imageAdapter= LiveIMSourceAdapter(imageList)
        imageAdapter.addChildClickViewIds(R.id.iv_item_live_im_source)
        view.rlv_dialog_live_im_source_image.adapter = imageAdapter

        // The position indexes textList directly, which holds because the adapter is backed by the
        // same list.
        textAdapter.setOnItemChildClickListener { _, _, position ->
            listener?.onSelectText(textList[position].content)
        }

        imageAdapter.setOnItemChildClickListener { _, _, position ->
            listener?.onSelectImage(imageList[position].image)
        }
        getData(page)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog!!.window!!
        // Anchors the dialog to the bottom edge and applies the bottom_dialog animation.
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_dialog)
    }

    // The callbacks below capture this parameter, so their page checks refer to the page that was
    // requested, not to the current field.
    fun getData(page:Int) {
        val parammap = HashMap<String,Any>()
        parammap.apply {
            put("broadcast_id",liveId)
            put("page",page)
        }
        Http.httpLiveService.getLiveSourceList(parammap)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<LiveSourceListBean>>(){
                override fun onSuccess(t: List<LiveSourceListBean>) {
                    // A reply that arrives after the dialog's view is gone is dropped.
                    val view = view ?: return
                    view.refresh_dialog_live_im_source.finishLoadMore()
                    // The empty view appears only when page 1 comes back with no items; an empty
                    // later page leaves the list visible.
                    view.empty_dialog_live_im_source.viewShow(page==1&&t.isEmpty())
                    view.refresh_dialog_live_im_source.viewShow(!(page==1&&t.isEmpty()))
                    if(t.isNotEmpty()){
                        t.forEach {
                            // Type 1 items go to the image list; every other type goes to the text
                            // list.
                            if(it.type==1){
                                imageList.add(it)
                            }else{
                                textList.add(it)
                            }
                        }
                        textAdapter.notifyDataSetChanged()
                        imageAdapter.notifyDataSetChanged()
                    }
                    // An empty page turns load-more off, which ends paging.
                    view.refresh_dialog_live_im_source.setEnableLoadMore(t.isNotEmpty())
                }

                override fun onError(e: ApiException) {
                    // A failed later page is asked for again on the next pull.
                    if (page > 1) this@LiveIMSourceDialog.page = page - 1
                    val view = view ?: return
                    view.refresh_dialog_live_im_source.finishLoadMore()
                    // Only a failed first page swaps the list out for the empty view.
                    if (page == 1) {
                        view.empty_dialog_live_im_source.viewShow(true)
                        view.refresh_dialog_live_im_source.viewShow(false)
                    }
                }
            })

    }

    interface LiveSourceClickEventListener{
        fun onSelectText(text:String)
        fun onSelectImage(imageUrl:String)
    }

}
