/*
 * Contract that CertActivity implements to receive CertPresenter's result.
 */
package com.jz.jzkjapp.ui.course.cert

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.CertBean

interface CertView : BaseInitView<CertBean>
