/*
 * Keeps the current page number for the work list and reports each result to the view together
 * with a page number. getWorkList resets to page 1, and loadMoreWorkList moves forward before it
 * sends its request.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.work

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http

class MyWorkPresenter(val mView: MyWorkView) : BasePresenter() {
    private var page: Int = 1

    fun getWorkList() {
        page = 1
        load(Http.httpStudyService.getMyWorkList(hashMapOf("page" to page, "page_size" to Constants.PAGE_SIZE)),
            { mView.getListSuccess(page, it) }, { mView.failure(it.msg) })
    }

    fun loadMoreWorkList() {
        page++
        val requested = page
        load(Http.httpStudyService.getMyWorkList(hashMapOf("page" to page, "page_size" to Constants.PAGE_SIZE)),
            { mView.getListSuccess(page, it) }, { if (page == requested) page = requested - 1; mView.failure(it.msg) })
    }
}
