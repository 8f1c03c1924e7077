/*
 * Joins the init callbacks, which carry the hot-word list, with the submit callbacks, which carry
 * one search result.
 */
package com.jz.jzkjapp.ui.main.home.search

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.SearchHotListBean
import com.jz.jzkjapp.model.SearchResultListBean

interface SearchView : BaseInitView<List<SearchHotListBean>>,
    BaseSubmitView<SearchResultListBean>
