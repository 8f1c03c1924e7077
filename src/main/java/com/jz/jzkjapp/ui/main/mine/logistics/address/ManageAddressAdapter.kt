/*
 * Binds each logistics address to a list row: the phone line, the name shortened to six characters
 * with an ellipsis, and the full address on one line. When the item is flagged as default, a label
 * is added to the phone and styled by a span over its last two characters. When the adapter's mode
 * equals 12000, a check icon follows the item's isCheck flag.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.contentMaxLengthEllipsizeEnd
import com.jz.jzkjapp.extension.spanText
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.getDp

class ManageAddressAdapter(data: List<LogisticsAddress>, private val mode: Int) :
    JzQuickAdapter<LogisticsAddress, BaseViewHolder>(R.layout.item_manage_address, data) {

    override fun convert(holder: BaseViewHolder, item: LogisticsAddress) {
        val checkIv = holder.getView<ImageView>(R.id.checkIv)
        if (item.is_default == 1) {
            // The span below runs from phone.length - 2 to phone.length, so it covers just the two
            // label characters after the space; an 11-digit phone gives a 14-character string and
            // a span from 12 to 14.
            val phone = item.phone + " 默认"
            val contentBackground = context.resources.getColor(R.color.color_FF5233)
            val strokeColor = context.resources.getColor(R.color.color_FF5233)
            // Marks the trailing default label with a bordered, filled span
            holder.getView<TextView>(R.id.phoneTv).spanText(phone, strokeColor, 0.5f.getDp(), contentBackground, 10f.getDp(), 3f.getDp(), 4f.getDp().toInt(), start = phone.length - 2, end = phone.length)
        } else {
            // Non-default rows set plain text so a reused holder does not keep a previous row's
            // styled label.
            holder.setText(R.id.phoneTv, item.phone)
        }

        holder.getView<TextView>(R.id.userNameTv).contentMaxLengthEllipsizeEnd(item.name, 6)
        // The parts are joined with single spaces in province, city, district, street order.
        holder.setText(R.id.addressTv, item.province + " " + item.city + " " + item.district + " " + item.address)

        // The check mark is only shown in address selection mode
        if (mode == 12000) {
            checkIv.visibility = View.VISIBLE
            if (item.isCheck) {
                checkIv.setImageResource(R.mipmap.ic_logistic_address_check)
            } else {
                checkIv.setImageResource(R.mipmap.ic_logistic_address_uncheck)
            }
        } else {
            // Hiding the icon in the other branch is needed because holders are reused across
            // rows.
            checkIv.visibility = View.GONE
        }
    }

}
