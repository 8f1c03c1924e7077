/*
 * A LinearLayout that inflates a subscribe button layout and exposes setters for its title,
 * description and completion icon. A click on the inner btn_product_subscribe view is forwarded to
 * whatever callback was last passed to onClick; with none set, clicks do nothing.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class SubscribeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var onClickListener: (() -> Unit)? = null
    private lateinit var tvBtnTitle: TextView
    private lateinit var tvBtnDesc: TextView
    private lateinit var iconSubscribeComplete: ImageView

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_product_subscribe_btn, this)
        // The receiver here is a LinearLayout, so this resolves to the imported onClick extension,
        // not this class's member onClick.
        view.findViewById<LinearLayout>(R.id.btn_product_subscribe).onClick {
            onClickListener?.invoke()
        }
        tvBtnTitle = view.findViewById(R.id.tv_product_subscribe_btn_title)
        tvBtnDesc = view.findViewById(R.id.tv_product_subscribe_btn_desc)
        iconSubscribeComplete = view.findViewById(R.id.icon_product_subscribe_btn_complete)
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun onClick(listener: () -> Unit) {
        onClickListener = listener
    }

    fun setIsSubscribe(bool: Boolean) {
        iconSubscribeComplete.viewShow(bool)
    }

    fun setBtnTitle(title: String) {
        tvBtnTitle.text = title
    }

    fun setBtnDesc(desc: String) {
        tvBtnDesc.text = desc
    }
}
