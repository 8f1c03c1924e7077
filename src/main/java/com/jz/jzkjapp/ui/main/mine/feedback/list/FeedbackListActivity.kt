/*
 * Shows a list of feedback topics loaded by FeedbackListPresenter and opens FeedbackActivity for
 * the tapped topic. The activity and its adapter share one mutable list, so initSuccess refills
 * that list in place and then tells the adapter to redraw. A separate button shows a QR code
 * dialog for contacting support.
 */
package com.jz.jzkjapp.ui.main.mine.feedback.list

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.FeedbackListBean
import com.jz.jzkjapp.ui.adapter.FeedbackListAdapter
import com.jz.jzkjapp.ui.main.mine.feedback.FeedbackActivity
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_feedback_list.*

class FeedbackListActivity : BaseActivity<FeedbackListPresenter>(),FeedbackListView{
    lateinit var feedbackListAdapter: FeedbackListAdapter

    // This same list instance is handed to the adapter, so it must be changed in place and never
    // reassigned.
    val list: MutableList<FeedbackListBean.ListBean> = mutableListOf()

    override fun loadPresenter(): FeedbackListPresenter {
        return FeedbackListPresenter(this)
    }

    override fun initViewAndData() {

        setNavBarTitle("帮助与反馈")

        feedbackListAdapter = FeedbackListAdapter(list)

        rlv_feedback_list.isFocusable = false
        rlv_feedback_list.isNestedScrollingEnabled = false

        rlv_feedback_list.adapter = feedbackListAdapter

        // The position reported by the adapter indexes the shared list directly, since both see
        // the same items.
        feedbackListAdapter.setOnItemClickListener { adapter, view, position ->
            val feedbackListBean = list[position]
            val bundle = Bundle()
            bundle.putInt("intent_id", feedbackListBean.value)
            startAct(FeedbackActivity::class.java, bundle)
        }

        tv_feedback_list_kf.setOnClickListener {
            val dialog = CourseInfoQrcodeDialog.newInstance()
            dialog.qrcode = LocalBeanInfo.userMainInfo?.kf ?: ""
            dialog.title = "保存图片，打开微信扫一扫\n联系客服"
            dialog.show(supportFragmentManager)
        }

        mPresenter.getData()
    }

    override fun initFailure(msg: String) {
        showToast(msg)
    }

    override fun initSuccess(t: FeedbackListBean) {
        // Clearing first means a reload replaces the rows rather than appending to them; a null or
        // empty result leaves the list empty.
        list.clear()

        t.list?.let {
            if (it.isNullOrEmpty().not()) {
                list.addAll(it)
            }
        }

        feedbackListAdapter.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_feedback_list
    }
}
