/*
 * Contract that fixes BaseInitView to PayforDetailBean, the type PayforPresenter delivers.
 */
package com.jz.jzkjapp.ui.pay.payfor

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.PayforDetailBean

interface PayforView: BaseInitView<PayforDetailBean>
