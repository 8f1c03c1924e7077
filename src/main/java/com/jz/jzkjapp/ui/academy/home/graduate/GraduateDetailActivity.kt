/*
 * Shows a detail screen whose content comes from one server response: setup binds an adapter to a
 * list, shows a loading dialog and asks the presenter to load data. On success, the avatar, rank
 * text and list are filled. On failure, a toast is shown and the screen closes. The bottom button
 * asks the presenter for the diploma and then for a share poster.
 */
package com.jz.jzkjapp.ui.academy.home.graduate

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.GraduateDetailBean
import com.jz.jzkjapp.ui.academy.adapter.GraduteDetailAdapter
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.BottomView

class GraduateDetailActivity : BaseActivity<GraduateDetailPresenter>(), GraduateDetailView {

    /**
     * Assigned in initViewAndData before the load starts, so initSuccess always finds it set.
     */
    lateinit var graduteDetailAdapter: GraduteDetailAdapter

    override fun loadPresenter(): GraduateDetailPresenter = GraduateDetailPresenter(this)

    override fun getLayout(): Int = R.layout.activity_graduate_detail

    /**
     * The adapter keeps this same list, so it must be changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    val detailList = mutableListOf<GraduateDetailBean.GraduateBean>()
    override fun initViewAndData() {
        setNavBarTitle("毕业典礼")
        graduteDetailAdapter = GraduteDetailAdapter(detailList)
        findViewById<RecyclerView>(R.id.rlv_graduate_detail).adapter = graduteDetailAdapter
        findViewById<RecyclerView>(R.id.rlv_graduate_detail).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlv_graduate_detail).isFocusable = false
        // Only initSuccess dismisses this dialog; the failure path finishes the activity instead.
        showLoadingDialog()
        mPresenter.initInfo()
        findViewById<BottomView>(R.id.bly_graduate_detail_get_cert).setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                mPresenter.getDiploma()
                // Passes this activity, the academy graduation-cert share type and a fixed
                // graduate_id of "1".
                mPresenter.getSharePost(this@GraduateDetailActivity, ShareDialog.ACADEMY_GRADUATION_CERT_TYPE, "graduate_id", "1")
            }

        })
    }

    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: GraduateDetailBean) {
        dismissLoadingDialog()
        val iv_graduate_detail_userlogo: ImageView = findViewById(R.id.iv_graduate_detail_userlogo)
        iv_graduate_detail_userlogo.loadAvatar(t.headimgurl)
        findViewById<TextView>(R.id.tv_graduate_detail_rank).text = "全年级综合排名第 ${t.graderank} 名"
        // Clearing first makes a repeated load replace the rows rather than append to them.
        detailList.clear()
        detailList.addAll(t.graduate)
        graduteDetailAdapter.notifyDataSetChanged()
    }


}
