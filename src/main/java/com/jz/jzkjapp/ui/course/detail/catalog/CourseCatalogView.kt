/*
 * BaseInitView typed to CourseCatalogBean, so initSuccess receives the catalog.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.CourseCatalogBean

interface CourseCatalogView : BaseInitView<CourseCatalogBean>
