/*
 * Shows the free-course screen: upcoming day rows first, then past day rows that load page by
 * page, with a header built from the first course of the advance section. The presenter fetches
 * the upcoming set and calls addAdapterHead, which requests the first past page. Every response
 * pushes the presenter's whole accumulated list into setAdapterData, which replaces this
 * activity's copy. Reminder requests go out through setOnlineRemind and come back through
 * openNotifySuccess. A reminder set on the detail screen arrives as an RxBus event and is applied
 * to the item remembered by futureTypeClick.
 */
package com.jz.jzkjapp.ui.listenvip.prediction

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PredicationCourseBean
import com.jz.jzkjapp.ui.adapter.PredictionCourseAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_prediction_course.*

// 预告课程
class PredictionCourseActivity : BaseActivity<PredictionCoursePresenter>(),PredictionCourseView{

    override fun getLayout(): Int= R.layout.activity_prediction_course

    override fun loadPresenter()= PredictionCoursePresenter(this)

    private var immersionTitleView: ImmersionTitleView?=null

    private var editorStrictBooksAdapter: PredictionCourseAdapter?=null

    // Mirror of the presenter's list; setAdapterData clears and refills it, so the adapter keeps
    // the same list instance.
    private var adapterData: MutableList<PredicationCourseBean.AdvanceList> = mutableListOf()      //data集合

    // Row index of the upcoming course last opened through futureTypeClick; the
    // REFRESH_COURSE_REMIND event marks that item, and nothing happens while this or childPosition
    // is null.
    private var position: Int?= null

    private var childPosition: Int?=null

    // Last requested page of past courses; it starts at 1 for the request made from addAdapterHead
    // and grows by one per load-more.
    private var page = 1

    // True only while a load-more request is pending, so initFailure rolls back page for that
    // request and not for failures of other calls.
    private var loadingMore = false

    override fun initViewAndData() {
        showLoadingPage()
        immersionTitleView = findViewById(R.id.iv_title)
        initBar()
        addListener()
        addRxBus()
        // Starts the chain: the upcoming-course response calls addAdapterHead, which in turn
        // requests page 1 of past courses.
        mPresenter.courseReceiveFree()
        editorStrictBooksAdapter = PredictionCourseAdapter(adapterData)
        rlv_prediction_course.adapter = editorStrictBooksAdapter
        rlv_prediction_course.addDivider(R.color.white, 0, 20f, false)
        DataMarkManager.mark(2006)
    }

    private fun addListener(){
        rlv_prediction_course.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards each vertical scroll delta to the title bar so it can follow the list
                // position.
                immersionTitleView?.recyclerViewScrolled(dy)
            }
        })
        refresh_prediction_course.setOnLoadMoreListener{
            loadingMore = true
            // Increments before the request, so the first load-more from page 1 asks for page 2;
            // initFailure undoes this if the request fails.
            mPresenter.getPastCourseFree(++page)
        }
    }

    override fun initFailure(msg: String) {
        dismissLoadingPage()
        dismissLoadingDialog()
        showToast(msg)
        // Example: page is 2 after a failed load-more; it drops back to 1, so the next pull asks
        // for page 2 again.
        if (loadingMore) {
            loadingMore = false
            page--
        }
        refresh_prediction_course.finishLoadMore()
    }
    override fun addAdapterHead(bean: PredicationCourseBean){
        dismissLoadingPage()
        // Requests the first past page once the upcoming courses have arrived.
        mPresenter.getPastCourseFree(page)
        // The header is added only when the advance section has at least one day and that day has
        // at least one course; every index 0 below relies on this check.
        if (!bean.advance.list.isNullOrEmpty() && !bean.advance.list[0].list.isNullOrEmpty()){
            val headView: View = LayoutInflater.from(this)
                .inflate(R.layout.viewgroup_prediction_course_head, null, false)
            editorStrictBooksAdapter?.setHeaderView(headView)
            val advanceList=bean.advance.list[0]
            headView.findViewById<TextView>(R.id.tv_prediction_course_day).text=advanceList.day
            headView.findViewById<TextView>(R.id.tv_prediction_course_month).text="/ ${advanceList.month}"
            headView.findViewById<TextView>(R.id.tv_prediction_course_title).text=bean.advance.title
            headView.findViewById<ImageView>(R.id.iv_prediction_course_banner).loadNormal(advanceList.list[0].cover)
            headView.findViewById<TextView>(R.id.tv_prediction_course_book_title).text=advanceList.list[0].name
            headView.findViewById<View>(R.id.cv_prediction_course_bg).onClick {
                StatisticEvent.event("click_vip_course_list_study")
                oldTypeClick(advanceList.list[0])
            }
        }
    }

    /**
     * 过往
     */
    fun oldTypeClick(bean: PredicationCourseBean.BookList){
        // Opens a past course without storing its position, so a later reminder event does not
        // touch it.
        CourseDetailActivity.startForVip(this,bean.product_id,bean.product_type, bean.recommend_id,bean.recommend_type)
    }

    /**
     * 未来
     */
    fun futureTypeClick(bean: PredicationCourseBean.BookList,position: Int,childPosition: Int){
        // Stored so the sticky REFRESH_COURSE_REMIND event can mark this item as reminded.
        this.position = position
        this.childPosition = childPosition
        CourseDetailActivity.startForVip(this,bean.product_id,bean.product_type, bean.recommend_id,bean.recommend_type)
    }

    fun setOnlineRemind(position: Int,childPosition: Int,productId: String,productType: String){
        StatisticEvent.event("click_vip_course_list_subscribe")
        // With notifications off, only the notification check runs and no request is sent; the
        // user has to tap again after enabling them.
        if (!PushNotificationUtils.isNotificationEnabled(this)){
            PushNotificationUtils.checkNotification(this)
            return
        }
        showLoadingDialog()
        mPresenter.setOnlineRemind(position,childPosition, productId, productType)
    }

    override fun setAdapterLinePosition(position: Int){
        // Stores on the adapter the number of upcoming day rows, which come before the past rows
        // in the list.
        editorStrictBooksAdapter?.futureLastItemPosition = position
    }

    override fun setAdapterData(data: List<PredicationCourseBean.AdvanceList>){
        // Replaces instead of appending because the presenter always sends its full accumulated
        // list; this is also where a pending load-more is finished.
        adapterData.clear()
        adapterData.addAll(data)
        editorStrictBooksAdapter?.notifyDataSetChanged()
        loadingMore = false
        refresh_prediction_course.finishLoadMore()
    }

    override fun openNotifySuccess(position: Int,childPosition: Int){
        dismissLoadingDialog()
        try {
            // If the list changed since the tap, this lookup can throw; the exception is swallowed
            // so the toast still shows.
            adapterData[position].list[childPosition]._remind = "1"
            editorStrictBooksAdapter?.notifyDataSetChanged()
        }catch (e: Exception){
        }
        showToast("课程上新时就会提醒你哦~")
    }

    private fun initBar() {
        immersionTitleView?.apply {
            initBar(this@PredictionCourseActivity)
            defaultNavigationBarState()
            setTitle(if(LocalRemark.isReleaseMode(context)) "课程免费领" else "精选课程免费领")
        }
    }

    private fun addRxBus() {
        // A sticky subscription delivers the last posted event right away; it takes effect only
        // after futureTypeClick has set both indexes.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(messageEvent: MessageEvent?) {
                when(messageEvent?.tag) {
                    MessageTAG.REFRESH_COURSE_REMIND -> {
                        try {
                            if (position!=null&&childPosition!=null){
                                val bookList = adapterData[position!!].list[childPosition!!]
                                bookList._remind = "1"
                                editorStrictBooksAdapter?.notifyDataSetChanged()
                            }
                        }catch (e: Exception){
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the RxBus subscription so the callback no longer runs against a destroyed
        // activity.
        RxBus.getDefault().unregister(this)
    }


}
