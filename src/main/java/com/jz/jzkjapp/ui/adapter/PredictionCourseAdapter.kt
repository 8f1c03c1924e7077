/*
 * Renders one row per PredicationCourseBean.AdvanceList with a date title, an optional classify
 * title and a nested RecyclerView of that group's BookList entries. Each bind builds a fresh
 * PredictionCourseChildAdapter and sends its child clicks back to the hosting
 * PredictionCourseActivity, choosing the call by the entry's type. The owner sets
 * futureLastItemPosition to pick the one row whose separator line is shown.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PredicationCourseBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.melrenia.des.extension.addSpaceDivider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Calendar

class PredictionCourseAdapter(data: MutableList<PredicationCourseBean.AdvanceList>) :JzQuickAdapter<PredicationCourseBean.AdvanceList, BaseViewHolder>(
    R.layout.item_prediction_course, data) {

    /**
     * Current year as text, compared with item.year so that the date title leaves out the year for
     * items in the current year.
     */
    private val newYear = Calendar.getInstance().get(Calendar.YEAR).toString()
    /**
     * Layout position of the only row whose separator line is shown; the default -1 matches no
     * row, so every line stays hidden.
     */
    var futureLastItemPosition = -1


    override fun convert(holder: BaseViewHolder, item: PredicationCourseBean.AdvanceList) {
        holder.setText(R.id.tv_prediction_course_classify_title, item.classifyTitle)
        // The day fills the main title; the next line adds "/ month" when item.year equals newYear
        // and "/ year.month" otherwise, so month "5" of another year "Y" shows as "/ Y.5".
        holder.setText(R.id.tv_prediction_course_title,item.day)
        // The year is only shown when it differs from the current one
        holder.setText(R.id.tv_prediction_course_title2 ,"/ ${if (item.year == newYear) item.month else "${item.year}.${item.month}"}")

        val rvContent = holder.getView<RecyclerView>(R.id.rv_prediction_course)
        val innerAdapter = PredictionCourseChildAdapter(item.list.toMutableList())
        // Holders are recycled and convert runs again on each rebind, so the spacing divider is
        // added only once instead of stacking on every bind.
        if (rvContent.itemDecorationCount == 0) {
            rvContent.addSpaceDivider(16f,false)
        }
        innerAdapter.addChildClickViewIds(R.id.tv_prediction_course_child_notify,R.id.cl_prediction_course_child_item)
        // Child positions index item.list directly, which matches innerAdapter because it was
        // built from a copy of that same list; the context is cast with as?, so under any other
        // host the tap does nothing.
        innerAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_prediction_course_child_notify){
                item.list[position].let {
                    if (it.type == "1"){
                        (innerAdapter.context as? PredictionCourseActivity)?.setOnlineRemind(it.parentPosition, position,it.product_id,it.product_type)
                    } else {
                        (innerAdapter.context as? PredictionCourseActivity)?.oldTypeClick(it)
                    }
                }
                // Returns here so a tap on the notify button is not also handled as a row tap by
                // the code below.
                return@setOnItemChildClickListener
            }
            item.list[position].let {
                if (it.type == "1"){
                    (innerAdapter.context as? PredictionCourseActivity)?.futureTypeClick(it, it.parentPosition, position)
                }else {
                    (innerAdapter.context as? PredictionCourseActivity)?.oldTypeClick(it)
                }
            }
        }
        rvContent.adapter = innerAdapter
        // setGone hides the view when its flag is true, so the line appears only on the row at
        // futureLastItemPosition; with it set to 3, row 3 shows the line and every other row hides
        // it.
        holder.setGone(R.id.v_prediction_course_line,holder.layoutPosition!=futureLastItemPosition)


        item.classifyTitleRes?.also {
            holder.getView<TextView>(R.id.tv_prediction_course_classify_title).setCompoundDrawablesWithIntrinsicBounds(
                ActivityCompat.getDrawable(context,it),null,null,null)
        }
        // The whole classify title group is hidden when classifyTitle is null or empty.
        holder.setGone(R.id.g_prediction_course_classify_title,item.classifyTitle.isNullOrEmpty())

    }
}
