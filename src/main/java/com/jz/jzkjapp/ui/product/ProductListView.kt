package com.jz.jzkjapp.ui.product

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.ProductListBean

/**
 * Contract for the product list screen, reusing BaseListView's callbacks for a list of
 * ProductListBean.
 */
interface ProductListView : BaseListView<List<ProductListBean>>
