/*
 * Vertical pair of user entries, each a circular avatar plus a nickname, filled from a list of
 * check-in users.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CheckInCenterRandomUserBean
import com.melrenia.des.extension.loadCircle

class FlipperItemView : LinearLayout{
    constructor(context: Context) : this(context,null,0)
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_flipper_item, this, true)
    }

    /**
     * Needs at least two users: the first fills the big slot, the second fills the small one, and
     * any further items are ignored. With fewer than two, the whole view is hidden with GONE.
     */
    fun setData(datas: List<CheckInCenterRandomUserBean>) {
        if (datas.isEmpty() || datas.size < 2) {
            visibility = View.GONE
        } else {
            this.findViewById<ImageView>(R.id.flipper_big_iv).loadCircle(datas[0].avatarurl)
            this.findViewById<TextView>(R.id.flipper_big_tv).text = datas[0].nickname
            this.findViewById<ImageView>(R.id.flipper_small_iv).loadCircle(datas[1].avatarurl)
            this.findViewById<TextView>(R.id.flipper_small_tv).text = datas[1].nickname
        }
    }
}
