/*
 * Shows a yearly plan screen with a month picker, the selected month's weeks and their books, and
 * at most one recent-listening item. initViewAndData builds twelve month entries, wires the three
 * lists and asks the presenter for the current month. submitSuccess marks that month and calls
 * loadData, and initSuccess then fills the week and learning lists. Month clicks and
 * pull-to-refresh both reload through loadData, using the month whose isCheck flag is set. Request
 * errors go to initFailure, and a failed current-month lookup goes to submitFailure.
 */
package com.jz.jzkjapp.ui.yearplan.plan

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.MonthListBean
import com.jz.jzkjapp.model.MyplanBean
import com.jz.jzkjapp.ui.adapter.MyplanMonthListAdapter
import com.jz.jzkjapp.ui.adapter.MyplanWeekAdapter
import com.jz.jzkjapp.ui.adapter.MyplanWeekLearningAdapter
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_my_plan.*
import kotlin.math.abs

/**
 * @desc 我的计划
 *
 */
@Deprecated("被CatalogueActivity替代")
class MyplanActivity : BaseActivity<MyplanPresenter>(), MyplanView {


    /**
     * Entries are keyed 1..12, so index i holds month i+1. Pull-to-refresh reloads the key of the
     * first checked entry, and sends 0 when no entry is checked.
     */
    val monthList: MutableList<MonthListBean> = mutableListOf() //月份数据源
    /**
     * Cleared and refilled from the response's content on every initSuccess, so it only ever shows
     * the most recent month loaded.
     */
    val weekList: MutableList<MyplanBean.ContentBean> = mutableListOf()// 周数据源
    /**
     * Holds zero or one item, the response's learning entry.
     */
    val learningList: MutableList<MyplanBean.LearningBean> = mutableListOf()// 近期收听数据源
    /**
     * Assigned in initViewAndData before any listener that uses them is attached.
     */
    lateinit var myplanWeekAdapter: MyplanWeekAdapter
    lateinit var myplanWeekLearningAdapter: MyplanWeekLearningAdapter
    lateinit var monthListAdapter: MyplanMonthListAdapter

    override fun loadPresenter(): MyplanPresenter = MyplanPresenter(this)
    override fun getLayout(): Int = R.layout.activity_my_plan

    override fun initViewAndData() {
        setNavBarTitle("年度计划")
        //初始化月份
        for (i in 1..12) {//这边是我拟定一个月份的key与实体类
            monthList.add(MonthListBean().apply {
                this.key = i
            })
        }
        //配置recyclerview
        rlv_purchaseds_vip_weeks.isNestedScrollingEnabled = false
        // Both inner lists have nested scrolling and focus turned off.
        rlv_purchaseds_vip_weeks.isFocusable = false
        rlv_purchased_vip_learing.isNestedScrollingEnabled = false
        rlv_purchased_vip_learing.isFocusable = false

        monthListAdapter = MyplanMonthListAdapter(monthList)
        rlv_purchased_vip_months.apply {
            adapter = monthListAdapter
        }
        //选择月份点击事件
        monthListAdapter.setOnItemClickListener { _, _, position ->
            monthList.forEach {
                it.isCheck = false
            }//状态复位
            //修改月份被选状态
            monthList[position].isCheck = true
            // Every flag is cleared first, so this month is the only checked one and a later
            // refresh reloads it.
            mPresenter.loadData(monthList[position].key)//通知presenter请求数据
            rlv_purchased_vip_months.runSafeNotifyData()
        }


        myplanWeekAdapter = MyplanWeekAdapter(weekList)
        rlv_purchaseds_vip_weeks.apply {
            adapter = myplanWeekAdapter
            //添加间距
            addSpaceDivider(10f, true)  //左右间距（10px）
        }
        //item点击事件
        myplanWeekAdapter.callback = object : MyplanWeekAdapter.Callback {
            // p indexes weekList and c indexes that week's book_list. The same bean gives the
            // product id and type for the detail page and the month, id and week_type for the
            // click log.
            override fun onChildClicked(p: Int, c: Int) {
                val bean = weekList[p].book_list[c]
                bean.let {
                    // 跳详情页
                    this@MyplanActivity.startCommonDetailAct(it.product_id, it.product_type)
                }
                //上报
                mPresenter.log(bean.month, bean.product_id, bean.week_type)
            }
        }

        myplanWeekLearningAdapter = MyplanWeekLearningAdapter(learningList)
        rlv_purchased_vip_learing.apply {
            adapter = myplanWeekLearningAdapter
            //添加间距
            addSpaceDivider(15f, false)  //垂直间距（15px）
        }
        //最近收听item点击事件
        myplanWeekLearningAdapter.setOnItemClickListener { _, _, position ->
            val bean = learningList[position]
            bean.let {
                // 跳详情页
                this@MyplanActivity.startCommonDetailAct(it.product_id, it.product_type)
            }
        }

        //下拉刷新监听
        refresh.setOnRefreshListener {
            //刷新回调
            mPresenter.loadData(monthList.firstOrNull { it.isCheck }?.key ?: 0)
        }

        //当前月
        mPresenter.getCurmonth()

    }

    /**
     * Errors from both the plan request and the current-month request land here. finishRefresh
     * stops the pull indicator even when a month click started the request.
     */
    override fun initFailure(msg: String?) {
        showToast(msg)
        refresh.finishRefresh()
    }

    /**
     * 加载我的计划数据
     */
    override fun initSuccess(t: MyplanBean) {
        weekList.clear()
        //设置首次进入默认选择   如果学习项不为空，就把他顶上去
        t.learning?.let { dd ->
            t.content.firstOrNull { dd.week_type == it.week_type }?.run {
                // Expands the week matching the recent-listening item. For example, a learning
                // entry with week_type 2 checks the first content entry whose week_type is 2.
                isCheck = true
            }
        }
        //如果处于第一个月，并且没有在学内容，默认第一个item展开
        if (t.month == 1 && t.learning == null) {
            t.content.firstOrNull()?.run {
                isCheck = true
            }
        }
        // The isCheck flags are set on the response objects before they are copied in, so the
        // adapter sees them when it binds.
        weekList.addAll(t.content ?: emptyList())
        myplanWeekAdapter.notifyDataSetChanged()
        //设置标题信息
        tv_purchased_vip_des.text = t.meanings
        //判断描述为空不显示
        tv_purchased_vip_des.viewShow(!t.meanings.isNullOrEmpty())
        tv_purchased_vip_name.text = t.name
        //显示近期收听
        lly_pucrchased_last_listen.viewShow(t.learning != null)
        // Cleared and refilled each load, so the list agrees with the visibility of the
        // recent-listen block set just above.
        learningList.clear()
        t.learning?.let {
            learningList.add(it)
        }
        myplanWeekLearningAdapter.notifyDataSetChanged()

        // The divider is shown only when at least one week was loaded.
        v_line.viewShow(weekList.isNotEmpty())

        //关闭刷新
        refresh.finishRefresh()
    }

    /**
     * A failed current-month lookup closes the screen after the toast.
     */
    override fun submitFailure(msg: String) {
        showToastAndFinish(msg)
    }

    /**
     * 获取默认月
     */
    override fun submitSuccess(t: Int) {
        // t is the month from getCurmonth. Month 3 sets index 2, and abs maps a month of 0 to
        // index 0. No flags are reset here, because all entries start unchecked.
        monthList[abs(t - 1)].isCheck = true //更改月被选中
        monthListAdapter.notifyDataSetChanged()
        rlv_purchased_vip_months.scrollToPosition(t-1)//显示默认月
        // Loading is chained here so the first plan request uses the server's current month.
        mPresenter.loadData(t)
    }
}
