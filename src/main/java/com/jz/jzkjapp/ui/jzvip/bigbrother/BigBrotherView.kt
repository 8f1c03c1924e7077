/*
 * Callbacks the presenter uses; the toast callback comes from BaseToastView.
 */
package com.jz.jzkjapp.ui.jzvip.bigbrother

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.BigBrotherBean

interface BigBrotherView : BaseToastView {

    /**
     * 大咖详情成功的回调
     */
    fun onBigBrotherInfoSuccess(result: BigBrotherBean)
}
