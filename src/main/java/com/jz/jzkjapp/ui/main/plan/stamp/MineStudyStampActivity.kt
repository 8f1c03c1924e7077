/*
 * Shows the user's list of study stamps loaded through MineStudyStampPresenter. initViewAndData
 * sets up the status bar and navbar, installs an empty MineStampAdapter, attaches listeners and
 * then asks the presenter for data. growthMarkSuccess fills in the description text and the list
 * rows. The navbar follows the AppBarLayout's scroll offset, and tapping a row opens
 * MineStampPeriodActivity for that row's plan_id.
 */
package com.jz.jzkjapp.ui.main.plan.stamp

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MineStudyStampBean
import com.jz.jzkjapp.ui.adapter.MineStampAdapter
import com.jz.jzkjapp.ui.main.plan.stamp.period.MineStampPeriodActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.melrenia.des.extension.addSpaceDivider

class MineStudyStampActivity : BaseActivity<MineStudyStampPresenter>(), MineStudyStampView {

    override fun getLayout(): Int =
        R.layout.activity_mine_stamp

    companion object {
        fun start(context: Context) {
            context.startAct(MineStudyStampActivity::class.java)
        }
    }

    /**
     * Assigned in initBar and read by the AppBarLayout offset listener, so initBar must run before
     * that listener is attached.
     */
    private lateinit var navbar: ImmersionTitleAppLayoutView

    override fun loadPresenter() = MineStudyStampPresenter(this)

    override fun initViewAndData() {
        initBar()
        initList()
        // Must come after initList, because addListener finds the adapter by casting; if no
        // MineStampAdapter is set yet, the cast gives null and the item click listener is never
        // registered.
        addListener()
        // Results come back asynchronously through growthMarkSuccess or toast.
        mPresenter.growthMark()
    }

    private fun initBar() {
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(false)
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        navbar = findViewById<ImmersionTitleAppLayoutView>(R.id.ll_navbar)
            .apply {
                setDefaultBackStyle(R.color.white, R.mipmap.icon_back_white)
                setScrollBackColor(R.color.black_40a)
                setScrollBackSize(14F)
                setScrollNavTitle("学习印记")
                initBar(this@MineStudyStampActivity)
            }
    }

    private fun addListener() {
        findViewById<AppBarLayout>(R.id.al_activity_mine_stamp)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appLayout, verticalOffset ->
                navbar.appLayoutScrolled(appLayout.height, verticalOffset)
            })
        findViewById<RecyclerView>(R.id.rv_activity_mine_stamp).run {
            (adapter as? MineStampAdapter?).apply {
                // position indexes the adapter's current data, which growthMarkSuccess replaces
                // with the server list.
                this?.setOnItemClickListener { _, _, position ->
                    MineStampPeriodActivity.start(this@MineStudyStampActivity, this.data[position].plan_id)
                }
            }
        }
    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.rv_activity_mine_stamp)
            .apply {
                // Starts with an empty mutable list so the screen can be built before any response
                // arrives.
                adapter = MineStampAdapter(mutableListOf())
                    .apply {
                        addSpaceDivider(32F, false)
                        // The transparent background lets the page background show behind the
                        // empty state.
                        setEmptyView(EmptyView(this@MineStudyStampActivity).apply { setRootViewBackgroundColor(R.color.transparent) })
                    }
            }
    }

    override fun growthMarkSuccess(t: MineStudyStampBean) {
        findViewById<TextView>(R.id.tv_activity_mine_stamp_describe)
            .apply {
                // Null or empty text from the server leaves the layout's default description in
                // place.
                if (!t.text.isNullOrEmpty()) { text = t.text }

            }
        findViewById<RecyclerView>(R.id.rv_activity_mine_stamp).run {
            (adapter as? MineStampAdapter?).apply {
                // Replaces all rows with t.list; any earlier rows are dropped, not merged.
                this?.setList(t.list)
            }
        }
    }

    override fun toast(msg: String?) {
        showToast(msg)
    }
}
