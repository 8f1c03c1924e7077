/*
 * A header view for the new-book list. It inflates its layout into itself when constructed and
 * gives the title TextView a white shaped background with corner values 15, 15, 0 and 0.
 */
package com.jz.jzkjapp.ui.listenvip.newbook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeBg

class HomeListenNewBookHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        initView()
    }

    /**
     * Runs from init, so it happens once per instance. Because this FrameLayout is passed as the
     * root, inflate attaches the layout to it and returns the frame itself.
     */
    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_home_listen_new_book, this)
        view.findViewById<TextView>(R.id.tv_home_listen_new_book_title).shapeBg(
            R.color.white,
            15f, 15f, 0f, 0f
        )
    }


}
