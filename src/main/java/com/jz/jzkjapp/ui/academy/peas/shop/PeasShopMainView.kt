/*
 * Callbacks the presenter uses to return results to the screen: one success method per request,
 * failure for most errors, and openBoxFailure for blind box errors, which always follows
 * openBoxSuccess(null).
 */
package com.jz.jzkjapp.ui.academy.peas.shop

import com.jz.jzkjapp.model.ContentBean
import com.jz.jzkjapp.model.PeasBean
import com.jz.jzkjapp.model.PeasBlindBoxBean
import com.jz.jzkjapp.model.PeasMealBean
import com.jz.jzkjapp.model.PeasPosterBean

interface PeasShopMainView {

    fun notifyViewVisible()

    fun getPeasSuccess(bean: PeasBean)

    fun failure(msg: String?)

    fun peasMealSuccess(t: PeasMealBean?)

    fun mealExchangeSuccess(t: Any)

    fun openBoxSuccess(t: PeasBlindBoxBean?)

    fun openBoxFailure(msg: String?)

    fun peasPosterDataSuccess(bean: PeasPosterBean)

    fun peasDoTaskSuccess(bean: Any, serial_number: String)

    fun getPeasRuleDescSuccess(bean: ContentBean)

    fun setDailyReceiveSuccess()
}
