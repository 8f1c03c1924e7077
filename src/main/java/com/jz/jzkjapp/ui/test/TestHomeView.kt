/*
 * Contract TestHomePresenter uses to deliver loaded exam details or failure.
 */
package com.jz.jzkjapp.ui.test

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.TextHomeDetailBean

interface TestHomeView : BaseInitView<TextHomeDetailBean>
