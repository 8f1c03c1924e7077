/*
 * Contract for the ebook detail screen: BaseInitView callbacks carrying an EbookDetailBean.
 */
package com.jz.jzkjapp.ui.ebook.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.EbookDetailBean

interface EbookDetailView : BaseInitView<EbookDetailBean>
