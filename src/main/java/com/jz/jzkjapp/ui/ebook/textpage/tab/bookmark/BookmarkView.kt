/*
 * View contract that fixes BaseInitView's result type to a bookmark list.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.bookmark

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookmarkBean

interface BookmarkView:BaseInitView<List<EbookmarkBean>> {
}
