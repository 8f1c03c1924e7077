/*
 * A header view for the growth page that inflates its own layout and fills it from a stage bean.
 * Every constructor ends in the three-argument one, which inflates the layout before it attaches
 * the title listener, because that listener looks up a child view. The bean bound most recently
 * supplies the text that a tap on the title shows in a description dialog.
 */
package com.jz.jzkjapp.ui.main.community.homepage.growth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.TAHomePageGrowthStageBean
import com.jz.jzkjapp.widget.dialog.TAHomePageGrowthDescribeDialog
import com.jz.jzkjapp.widget.view.vip.VipStatusView
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class TAHomePageGrowthHeadView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        addListener()
    }

    /**
     * Null until initView(bean, userId) runs, so a tap on the title before then opens the dialog
     * with a null remark.
     */
    private var bean: TAHomePageGrowthStageBean? = null

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_ta_home_page_growth_head, this)
    }

    private fun addListener() {
        findViewById<TextView>(R.id.tv_ta_home_page_growth_title).onClick {
            // Nothing happens when the context does not resolve to an activity.
            context?.getActivity()?.run {
                TAHomePageGrowthDescribeDialog.newInstance(bean?.rank_remark).show(supportFragmentManager)
            }
        }
    }

    fun initView(bean: TAHomePageGrowthStageBean, userId: String) {
        this.bean = bean
        findViewById<TextView>(R.id.tv_ta_home_page_growth_people_num).text = String.format(context.getString(R.string.ta_home_page_growth_people_num), bean.current_stage_name, bean.curren_stage_num)
        // The text starts with the second-person word when userId matches the logged-in user's id
        // as a string, and with the third-person word otherwise; the formatted score follows.
        findViewById<TextView>(R.id.tv_ta_home_page_growth_score).text = "${if (userId == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) "你" else "她"}${String.format(context.getString(R.string.ta_home_page_growth_score), bean.score)}"
        // The stage title shows only for a non-empty stage name, and the icon and description
        // below it show only for a non-empty description.
        findViewById<TextView>(R.id.tv_ta_home_page_growth_stage_title).viewShow(!bean.current_stage_name.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_ta_home_page_growth_stage_title).text = bean.current_stage_name
        findViewById<ImageView>(R.id.iv_ta_home_page_growth_stage).viewShow(!bean.current_stage_desc.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_ta_home_page_growth_stage).viewShow(!bean.current_stage_desc.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_ta_home_page_growth_stage).text = bean.current_stage_desc
        findViewById<VipStatusView>(R.id.view_ta_home_page_growth_status).run {
            setData(bean.stage_list)
            setCurScore(bean.score)
        }
    }

    /**
     * Hides the whole track group; the fragment calls this when the first track page comes back
     * empty.
     */
    fun trackGone() {
        findViewById<Group>(R.id.group_ta_home_page_track).viewGone()
    }
}
