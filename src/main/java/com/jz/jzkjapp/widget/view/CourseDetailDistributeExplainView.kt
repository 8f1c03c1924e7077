/*
 * Shows the share-to-earn strip on a course detail page; it starts hidden and is filled from a
 * CourseDetailBean. setData picks one of two price layouts: a single share price, or a
 * limited-time extra price with the regular share price. It aligns the explanation text to match.
 * When the bean has share_remark, tapping the strip opens an ExplainListDialog with it, and
 * tapping the money label asks the host CourseDetailActivity for its share dialog.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.widget.dialog.common.ExplainListDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

/**
 * @des: 课程详情中间分销组件
 */
class CourseDetailDistributeExplainView : ConstraintLayout{

    /**
     * Explanation label; it is only assigned when the two-argument constructor inflates the
     * layout.
     */
    private var textView: ShapeTextView? = null
    constructor(context: Context) : super(context, null)
    /**
     * XML inflation calls this constructor, so it inflates the layout into this view and hides it
     * until setData runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.viewgroup_course_detail_distribute_explain, this)
        textView = view.findViewById(R.id.tv_viewgroup_course_detail_explain_content)
        viewGone()
    }

    fun setData(bean: CourseDetailBean?){
        viewShow(bean?.share_remark != null)
        textView?.text = bean?.share_icon_text
        // A null bean or price counts as 0.00, so only a positive extra price takes this branch.
        // For example, an extra of 5.0 and a share price of 10.0 put the extra on the money label
        // and the share price on the inflation label.
        if ((bean?.distribute_expansion_price ?: 0.00) > 0.00) {
            findViewById<Group>(R.id.group_viewgroup_course_detail_distribute_money)?.viewVisible()
            textView?.gravity = Gravity.START
            findViewById<ShapeTextView>(R.id.tv_viewgroup_course_detail_distribute_money)?.text =
                "限时多赚 ¥${ bean?.distribute_expansion_price?.toPrice() }"

            findViewById<TextView>(R.id.tv_viewgroup_course_detail_distribute_money_inflation)?.text =
                "分享可赚 ¥${ bean?.distribute_price?.toPrice() }"
        }else {
            findViewById<ShapeTextView>(R.id.tv_viewgroup_course_detail_distribute_money)?.text =
                "分享可赚 ¥${ bean?.distribute_price?.toPrice() }"
            findViewById<Group>(R.id.group_viewgroup_course_detail_distribute_money)?.viewGone()
            textView?.gravity = Gravity.CENTER
        }

        val shareRemark = bean?.share_remark
        // Listeners are only attached when a remark exists, and the local copy gives the lambdas a
        // non-null value to capture.
        if (shareRemark != null){
            onClick {
                ExplainListDialog.newInstance().apply {
                    this.bean = shareRemark
                }.show((context as? AppCompatActivity)?.supportFragmentManager)
            }
            findViewById<ShapeTextView>(R.id.tv_viewgroup_course_detail_distribute_money).onClick {
                (context?.getActivity() as? CourseDetailActivity)?.showDistributeShareDialog()
            }
        }
    }
}
