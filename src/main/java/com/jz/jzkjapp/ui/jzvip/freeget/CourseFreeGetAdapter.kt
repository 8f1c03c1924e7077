/*
 * Binds one row of the free-course list: the cover image, the course name and the market price,
 * with the price text passed through addMidLine. The activity supplies the list and the click
 * handler.
 */
package com.jz.jzkjapp.ui.jzvip.freeget

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.load

class CourseFreeGetAdapter(data: MutableList<CommonBookBean>) :
    BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_course_free_get, data) {
    override fun convert(helper: BaseViewHolder, item: CommonBookBean) {
        helper.getView<ImageView>(R.id.banner_iv).load(item.cover, 5)
        helper.setText(R.id.title_iv, item.name)

        // The price text is rebuilt on each bind, so a recycled view shows the current item's
        // price.
        helper.getView<TextView>(R.id.price_tv).run {
            text = "市场价¥${item.price}"
            addMidLine()
        }
    }

}
