/*
 * Shows a training camp home screen with a recommended module section and a paged list of notes
 * below it, which the user can like, share or open. On start and on refresh it asks the presenter
 * for both lists, and the answers come back through the TrainingCampView callbacks. Those
 * callbacks fill the layouts and close the refresh or load-more state. The page counter is shared
 * between those callbacks and the refresh and load-more listeners.
 */
package com.jz.jzkjapp.ui.course.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.jz.jzkjapp.ui.course.CourseListMainActivity
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CourseTrainingLayout
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_training_camp.*

/***************************
 *@Description 课程 训练营 首页
 ***************************/
class TrainingCampActivity : BaseActivity<TrainingCampPresenter>(), TrainingCampView {
    // Next note page to request: it starts at 1, is reset to 1 on refresh and rises by one after
    // each successful load, so after pages 1 and 2 it holds 3.
    private var page = 1

    override fun loadPresenter(): TrainingCampPresenter {
        return TrainingCampPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_training_camp
    }

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, TrainingCampActivity::class.java)
            context?.startActivity(intent)
        }
    }

    // Both requests start here without waiting on each other, and each answer arrives through its
    // own callback.
    override fun initViewAndData() {
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
        setNavBarTitle("训练营首页")
        initListener()
        mPresenter.recommendCampList()
        mPresenter.getHomeOtherLearn(page)
        StatisticEvent.event("pv_trainingHome")
    }

    override fun onTrainingListSuccess(result: CourseTrainingBean) {
        // Each module's "see all" opens the course list. Each product tile records a
        // recommendation mark first and then opens the detail screen with the same recommendation
        // id and type.
        training_camp_layout.loadData(result.list, object : CourseTrainingLayout.IClickListener {
            override fun onClickAll(product_type: Int) {
                CourseListMainActivity.start(this@TrainingCampActivity, "5", product_type)
            }

            override fun onClickDetail(bean: CourseTrainingBean.Module.Product) {
                DataMarkManager.recommendMark(
                    bean.recommend_type,
                    bean.recommend_id,
                    bean.product_id.toString(),
                    bean.product_type.toString()
                )
                this@TrainingCampActivity.startCommonDetailAct(
                    bean.product_id,
                    bean.product_type,
                    false,
                    bean.recommend_id.toString(),
                    bean.recommend_type.toString()
                )
            }
        })
    }

    override fun getOtherLearnSuccess(list: List<HomeOtherLearnListBean>) {
        training_camp_refresh_layout.finishRefresh()
        training_camp_refresh_layout.finishLoadMore()
        // An empty page is taken as the end of the list, so load-more switches to its no-more-data
        // state.
        if (list.isEmpty()) {
            training_camp_refresh_layout.finishLoadMoreWithNoMoreData()
        }
        // Page 1 replaces all items, as on first open or after refresh, while later pages are
        // appended.
        if (page == 1) {
            learn_comment_rv.setData(list)
        } else {
            learn_comment_rv.addData(list)
        }
        // Advancing only on success means a failed load-more asks for the same page again.
        page++
    }

    // Any failed request lands here, so both the refresh and load-more indicators are closed.
    override fun onFail(msg: String) {
        training_camp_refresh_layout.finishRefresh()
        training_camp_refresh_layout.finishLoadMore()
        showToast(msg)
    }

    private fun initListener() {
        learn_comment_rv.commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cb_item_home_other_learn_like -> {
                    // Liking needs a logged-in user; otherwise the login screen opens and the item
                    // stays unchanged.
                    if (!LocalRemark.isLogin()) {
                        startLoginAct(false)
                        return@setOnItemChildClickListener
                    }
                    val bean: HomeOtherLearnListBean = learn_comment_rv.commentDatas[position]
                    // The item is flipped locally without waiting for a reply, since setLike and
                    // setUnLike report nothing back. The count never goes below zero, so unliking
                    // at 0 likes stays at 0.
                    if (bean.is_like == 1) {
                        mPresenter.setUnLike(bean.id.toString())
                        bean.is_like = 0
                        if (bean.likes > 0) {
                            bean.likes -= 1
                        } else {
                            bean.likes = 0
                        }
                    } else {
                        mPresenter.setLike(bean.id.toString())
                        bean.is_like = 1
                        bean.likes += 1
                    }
                    learn_comment_rv.commentAdapter.notifyItemChanged(position)
                }
                R.id.cl_item_home_other_learn_product -> {
                    //跳转课程或者视频号
                    startCommonDetailAct(
                        learn_comment_rv.commentDatas[position].product.product_id,
                        learn_comment_rv.commentDatas[position].product.product_type
                    )
                }
                R.id.cl_item_home_other_learn_root -> {
                    val bundle = Bundle()
                    bundle.putString(
                        "intent_id", learn_comment_rv.commentDatas[position].id.toString()
                    )
                    startAct(NoteDetailActivity::class.java, bundle)
                }
                R.id.tv_item_home_other_learn_share -> {
                    if (!LocalRemark.isLogin()) {
                        startLoginAct(false)
                        return@setOnItemChildClickListener
                    }
                    ShareDialog.newInstance().setShareType(9).apply {
                        bean = this@TrainingCampActivity.learn_comment_rv.commentDatas[position]
                    }.show(supportFragmentManager)
                }
            }

        }
        training_camp_refresh_layout.setOnRefreshListener {
            // Resetting page first makes the answer replace the list rather than append to it.
            page = 1
            mPresenter.recommendCampList()
            mPresenter.getHomeOtherLearn(page)
        }
        // Asks for whatever page the last successful load advanced the counter to.
        training_camp_refresh_layout.setOnLoadMoreListener {
            mPresenter.getHomeOtherLearn(page)
        }
    }
}
