package com.jz.jzkjapp.ui.main.mine.cert

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.MineCertListBean

/**
 * 学习证书: the user's certificates by month, or the error.
 */
interface MineCertView : BaseInitView<MineCertListBean>
