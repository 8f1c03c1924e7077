/*
 * Binds the screen to BaseSubmitView with the search reply type, so its success callback receives
 * a SearchResultListBean.
 */
package com.jz.jzkjapp.ui.main.search.result

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.SearchResultListBean

@Deprecated("不使用跳转结果")
interface SearchResultView : BaseSubmitView<SearchResultListBean>
