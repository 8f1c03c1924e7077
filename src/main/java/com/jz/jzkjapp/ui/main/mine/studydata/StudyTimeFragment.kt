/*
 * Shows a user's study statistics: two totals, a per-day line chart and a button that opens a
 * share dialog. initViewAndData styles the chart first, then asks StudyTimePresenter to load, and
 * the presenter answers through initSuccess or initFailure. initSuccess stores the result for the
 * share button, fills the totals, plots day_list through setData and installs an x-axis formatter
 * that turns each point's index back into its date.
 */
package com.jz.jzkjapp.ui.main.mine.studydata

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.StudyTimeBean
import com.jz.jzkjapp.ui.main.mine.studytime.StudyTimePresenter
import com.jz.jzkjapp.ui.main.mine.studytime.StudyTimeView
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.BottomView
import kotlinx.android.synthetic.main.fragment_study_time.*

class StudyTimeFragment : BaseFragment<StudyTimePresenter>(),StudyTimeView {

    // Null until initSuccess runs, and the share button depends on that.
    private var studyTimeBean: StudyTimeBean? = null

    companion object {
        @JvmStatic
        fun newInstance(): StudyTimeFragment {
            val fragment = StudyTimeFragment()
            return fragment
        }
    }

    override fun loadPresenter(): StudyTimePresenter {
        return StudyTimePresenter(this)
    }

    override fun getLayout(): Int = R.layout.fragment_study_time

    override fun initViewAndData() {
        // The chart is styled before loading starts, so any data plotted by initSuccess appears
        // with these settings.
        initChart()
        mPresenter.loadData()
        bly_study_time_share.setText("生成海报")
        bly_study_time_share.setOnEventListener(object :BottomView.OnEventListener{
            override fun onBtnClick() {
                val dialog = ShareDialog.newInstance().setShareType(ShareDialog.STUDY_TYPE)
                // Falls back to an empty string when loading has not succeeded yet or the result
                // has no share_qrcode.
                dialog.bean = studyTimeBean?.share_qrcode?.toString() ?: ""
                dialog.show(childFragmentManager)
            }
        })
    }


    private fun initChart() {
        chart_study_time.setDrawBorders(false)
        chart_study_time.setDrawGridBackground(false)
        chart_study_time.axisRight.isEnabled = false
        chart_study_time.axisLeft.isEnabled = false
        chart_study_time.xAxis.setDrawGridLines(false)  //去掉表格中的垂直线
        chart_study_time.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart_study_time.xAxis.axisLineColor = resources.getColor(R.color.transparent)  //x轴上面直线颜色
        chart_study_time.xAxis.textColor = resources.getColor(R.color.color_8A8E8E)
        chart_study_time.xAxis.textSize = 11f

        val description = Description()
        description.isEnabled = false
        chart_study_time.description = description
        chart_study_time.legend.form = Legend.LegendForm.NONE
        // Starting the x axis at 0 keeps the first entry, which sits at index 0, against the left
        // edge.
        chart_study_time.xAxis.axisMinimum=0f
        chart_study_time.setNoDataText("暂无数据")
        chart_study_time.setNoDataTextColor(resources.getColor(R.color.color_29CCCC))
        chart_study_time.animateX(1200) //增加动画
    }

    // Plots one point per day, with x as the list index and y as that day's time, so times 5, 0
    // and 12 give points (0,5), (1,0) and (2,12). An empty list yields a data set with no entries.
    fun setData(dayList: List<StudyTimeBean.DayListBean> ) {

        val values = java.util.ArrayList<Entry>()

        for ((i, dayListBean) in dayList.withIndex()) {
            values.add(Entry(i.toFloat(), dayListBean.time.toFloat()))
        }

        val set1: LineDataSet
        // 创建一个数据集,并给它一个类型
        set1 = LineDataSet(values, null)
        set1.mode = LineDataSet.Mode.LINEAR
        set1.setDrawIcons(false)
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color =resources.getColor(R.color.color_29CCCC)
        set1.setCircleColor(resources.getColor(R.color.color_29CCCC))
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.setDrawCircleHole(true)
        set1.valueTextSize = 11f
        set1.valueTextColor = resources.getColor(R.color.color_29CCCC)
        set1.setDrawFilled(true)
        // Highlighting is off, so tapping a point does not mark it.
        set1.isHighlightEnabled = false

        // 填充渐变颜色
        set1.fillDrawable = ContextCompat.getDrawable(context!!, R.drawable.shape_bg_gradient_white_29cccc_30a)
        val dataSets = java.util.ArrayList<ILineDataSet>()
        dataSets.add(set1) // 将新的线分支添加进数据集
        // Point labels drop the fraction by truncation, so 12.7 is labelled 12 followed by the
        // unit suffix.
        set1.valueFormatter=object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}分"

            }
        }
        // the fill extends down to the left axis minimum
        set1.fillFormatter = IFillFormatter { _, _ -> chart_study_time.axisLeft.axisMinimum }

        val data = LineData(dataSets)

        // 把数据放进Chart中
        chart_study_time.data = data
        // 更新下数据集，使其显示出来
        set1.notifyDataSetChanged()
        // Both notifications let the data set and the chart recompute their value ranges before
        // redrawing.
        chart_study_time.notifyDataSetChanged()
    }

    // The chart gets no data here, so it keeps showing its configured no-data text.
    override fun initFailure(msg: String) {
        showToast(msg)
    }

    override fun initSuccess(t: StudyTimeBean) {
        this.studyTimeBean=t
        tv_study_time_count.text = t.listen_len.toString()
        tv_study_time_day_count.text = t.listen_days.toString()
        setData(t.day_list)
        // Set once per result so labels read this t's day_list. The axis value is truncated to an
        // index, and indices outside the list give an empty label: with three days, 2.0 shows
        // day_list[2].date and 3.0 shows nothing.
        chart_study_time.xAxis.valueFormatter = object :ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return t.day_list.getOrNull(value.toInt())?.date ?: ""
            }
        }
    }

}
