/*
 * Callback the about presenter uses to hand the fetched cancellation data to the activity.
 */
package com.jz.jzkjapp.ui.main.mine.setting.about

import com.jz.jzkjapp.model.AccountCancellationBean

interface AboutView {

    fun onGetCancellationSuccess(bean: AccountCancellationBean)
}
