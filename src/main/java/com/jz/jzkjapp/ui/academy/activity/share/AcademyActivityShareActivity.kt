/*
 * Shows the user's share records in a list and offers a link-sharing button, with all data loaded
 * through AcademyActivitySharePresenter. initViewAndData sets up the adapter and the click
 * listener first and then starts the fetch, and the presenter answers with getDetailSuccess or
 * failure. The fetched bean is kept so the share button can build its dialog from it. Its optional
 * modal part opens a points dialog whose button leads to the clock-in screen and closes this one.
 */
package com.jz.jzkjapp.ui.academy.activity.share

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyActivityShareBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.adapter.AcademyShareListAdapter
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct

/**
 * ------------------------------------------------
 *
 * 邀请好友一起学习activity
 *
 * ------------------------------------------------
 */
class AcademyActivityShareActivity :
    BaseActivity<AcademyActivitySharePresenter>(),
    AcademyActivityShareView {

    private val layout = R.layout.activity_academy_activity_share
    /**
     * Stays null until getDetailSuccess stores the fetched data, and taps on the share button do
     * nothing until then.
     */
    private var bean: AcademyActivityShareBean? = null
    /**
     * The adapter is built over this same list instance, so the list is changed in place and the
     * adapter is then notified.
     */
    private val list = arrayListOf<AcademyActivityShareBean.ListBean>()
    private lateinit var adapter: AcademyShareListAdapter

    override fun getLayout() = layout

    override fun loadPresenter(): AcademyActivitySharePresenter {
        return AcademyActivitySharePresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("邀请好友一起学习")
        adapter = AcademyShareListAdapter(list)
        findViewById<RecyclerView>(R.id.rlv_activity_share).adapter = adapter
        findViewById<RecyclerView>(R.id.rlv_activity_share).addSpaceDivider(15f, false)
        findViewById<TextView>(R.id.btn_activity_share).setOnClickListener {
            bean?.also { bn ->
                ShareDialog.newInstance().setShareType(ShareDialog.LINK_TYPE)
                    .setShareLink(bn.share.title, bn.share.desc, bn.share.link, bn.share.logo)
                    .show(supportFragmentManager)
            }
        }

        // Runs last so the adapter already exists when getDetailSuccess uses it.
        mPresenter.getActivityShareDetail()
    }

    override fun getDetailSuccess(bean: AcademyActivityShareBean) {
        this.bean = bean
        // An empty result only sets the empty layout and leaves the backing list as it is.
        if (bean.list.isEmpty()) {
            adapter.setEmptyView(R.layout.viewgroup_empty_mine_share_tv)
        } else {
            list.clear()
            list.addAll(bean.list)
            adapter.notifyDataSetChanged()
        }
        if (bean.modal != null) {
            val dialog = ViewDialog.newInstance()
            val view = layoutInflater.inflate(R.layout.dialog_academy_get_points, null)
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_desc).text =
                bean.modal.nickname
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_points).text =
                bean.modal.point.toString()
            // Dismisses the dialog, opens the clock-in screen from it and finishes this activity.
            view.findViewById<TextView>(R.id.tv_dialog_academy_get_points_btn).onClick {
                dialog.dismissAllowingStateLoss()
                dialog.startAct(AcademyActivityClockInActivity::class.java)
                finish()
            }
            view.findViewById<ImageView>(R.id.iv_dialog_academy_get_points_close).onClick {
                dialog.dismissAllowingStateLoss()
            }
            dialog.childView = view
            dialog.show(supportFragmentManager)
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
    }
}
