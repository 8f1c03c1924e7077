/*
 * View contract whose BaseInitView result type is a single catalog bean.
 */
package com.jz.jzkjapp.ui.ebook.textpage.tab.list

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookDetailBean

interface EbookCatalogView : BaseInitView<EbookDetailBean.CatalogBean> {
}
