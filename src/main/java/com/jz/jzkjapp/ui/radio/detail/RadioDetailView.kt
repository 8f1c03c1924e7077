/*
 * Joins the message-list callbacks with the detail-load callbacks that the fragment implements.
 */
package com.jz.jzkjapp.ui.radio.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.RadioDetailBean
import com.jz.jzkjapp.ui.radio.message.RadioMessageView

interface RadioDetailView : RadioMessageView, BaseInitView<RadioDetailBean>
