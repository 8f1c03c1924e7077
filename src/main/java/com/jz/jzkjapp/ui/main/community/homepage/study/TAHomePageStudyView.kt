/*
 * Callbacks the presenter uses to deliver results or error messages.
 */
package com.jz.jzkjapp.ui.main.community.homepage.study

import com.jz.jzkjapp.model.PurchasedListBean

interface TAHomePageStudyView {
    fun getLastLearnSuccess(list: List<PurchasedListBean>)
    fun toast(msg: String)
}
