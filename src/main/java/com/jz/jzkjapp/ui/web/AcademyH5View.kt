/*
 * View contract for this page: success with an AcademyInfoBean, or failure.
 */
package com.jz.jzkjapp.ui.web

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyInfoBean

interface AcademyH5View : BaseInitView<AcademyInfoBean>
