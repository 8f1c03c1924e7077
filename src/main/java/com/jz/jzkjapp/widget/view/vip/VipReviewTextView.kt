/*
 * A label inflated from its own layout whose text is one of two fixed strings, chosen by a status
 * code.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.jz.jzkjapp.R
import kotlinx.android.synthetic.main.view_review_vip.view.*

class VipReviewTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):FrameLayout(context,attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_review_vip,this,true)
    }

    // Status 1 or 2 shows the first string; null or any other value shows the second.
    fun setVipStatus(status:Int?){
        content_tv.text = if(status == 1 || status == 2) "立即续费" else "立即开通"
    }
}
