/*
 * A header row that inflates viewgroup_peas_detail_head into itself and fills two text fields from
 * an account info bean.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PeasLogListBean

class PeasDetailListHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_peas_detail_head, this)
    }

    fun setData(bean: PeasLogListBean.Info?) {
        // A null bean leaves the earlier text on screen. Otherwise account_balance and
        // obtain_total are written exactly as received, without formatting.
        bean?.let {
            findViewById<TextView>(R.id.tv_main_detail_get).text = it.account_balance
            findViewById<TextView>(R.id.tv_main_detail_accumulated).text = it.obtain_total
        }
    }
}
