/*
 * Callback contract: WritePresenter reports loaded WriteInfoBean results through it.
 */
package com.jz.jzkjapp.ui.work

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.ui.work.model.WriteInfoBean

interface WriteView : BaseInitView<WriteInfoBean>
