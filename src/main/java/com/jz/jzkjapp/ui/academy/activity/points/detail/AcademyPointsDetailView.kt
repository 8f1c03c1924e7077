/*
 * Callbacks the detail presenter uses to deliver a fetched page or an error message.
 */
package com.jz.jzkjapp.ui.academy.activity.points.detail

import com.jz.jzkjapp.model.AcademyPointsDetailBean

interface AcademyPointsDetailView {

    fun getDetailSuccess(list: List<AcademyPointsDetailBean>)

    fun failure(msg: String?)
}
