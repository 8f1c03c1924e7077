package com.jz.jzkjapp.ui.adapter

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.views.loaderview.Gloading

/**
 * The status views the activities lay over their content through Gloading (installed by
 * SplashActivity): loading, load failed (its button reopens the page) and no data. A view already
 * made for a status is reused.
 */
class GlobalAdapter : Gloading.Adapter {

    override fun getView(holder: Gloading.Holder, convertView: View?, status: Int): View? {
        if (convertView != null) return convertView
        val context = holder.context ?: return null
        return when (status) {
            Gloading.STATUS_LOADING -> createLoadingView(context)
            Gloading.STATUS_LOAD_FAILED -> ErrorView(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                setOnBtnClickListener { (context as? Activity)?.recreate() }
            }
            Gloading.STATUS_EMPTY_DATA -> EmptyView(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            else -> null
        }
    }
}
