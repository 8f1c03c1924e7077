/*
 * Builds a debug screen in three steps run from initViewAndData: an environment spinner that saves
 * the chosen code and rebuilds the Http services, two query rows (input, button, result) built in
 * code inside existing LinearLayouts, and layout buttons relabelled as page shortcuts while the
 * remaining ones are hidden. currentEnvironment is read both for the spinner's first position and
 * to ignore picking the code already in use. Queries go through a lazily created DebugManager, and
 * their outcome is written into the row's own TextView.
 */
package com.jz.jzkjapp.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.freeget.CourseFreeGetActivity
import com.jz.jzkjapp.ui.jzvip.history.VipHistoryPushActivity
import com.jz.jzkjapp.ui.jzvip.monthcoupon.MonthCouponActivity
import com.jz.jzkjapp.ui.jzvip.rank.VipRankListActivity
import com.jz.jzkjapp.ui.listenvip.books.EditorStrictBooksActivity
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.ui.yearreport.YearReportActivity
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone

/**
 * 开发环境的调试页（关于页点 logo、底部 tab 长按进入）：切换接口环境（存入 key_environment，
 * Http 按它取各服务地址，切换后立即重建服务），按用户 id 查询用户、查看系列课目录，
 * 以及直达若干页面。
 */
class DebugActivity : BaseActivity<BasePresenter>() {

    /**
     * Created on the first query tap, so opening the screen alone does not build it.
     */
    private val debugManager by lazy { DebugManager() }

    override fun getLayout(): Int = R.layout.activity_debug

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        setNavBarTitle("调试")
        initEnvironment()
        initQueries()
        initShortcuts()
    }

    /** 当前选用的环境：已保存的优先，否则为本次运行的环境。 */
    private fun currentEnvironment(): Int =
        LocalRemark.getRemark(LocalRemark.KEY_ENVIRONMENT).toIntOrNull() ?: RunEnvironmentConfig.getEnvironment()

    private fun initEnvironment() {
        val spinner = findViewById<Spinner>(R.id.environment_click)
        spinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            ENVIRONMENTS.map { "${it.second}（${RunEnvironmentConfig.getHost(it.first)}）" }
        )
        // If no entry matches the current code, indexOfFirst gives -1 and coerceAtLeast turns it
        // into 0, the test environment; a saved "2" selects index 2.
        spinner.setSelection(ENVIRONMENTS.indexOfFirst { it.first == currentEnvironment() }.coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val (code, name) = ENVIRONMENTS[position]
                // A Spinner can report its initial selection after layout, so this check makes
                // that call, and any reselection of the code in use, do nothing: nothing is saved
                // and the services are not rebuilt.
                if (code == currentEnvironment()) return
                // The code is saved before refreshService so that the rebuilt services read the
                // new value.
                LocalRemark.remark(code.toString(), LocalRemark.KEY_ENVIRONMENT)
                Http.refreshService()
                // The message depends on the build, not on the choice: outside a dev environment
                // the code is still saved, but the toast says the release package does not switch
                // by it.
                showToast(
                    if (RunEnvironmentConfig.isDevEnvironment()) "已切换到$name"
                    else "已保存为$name，正式包不按此切换"
                )
            }

            // Nothing to undo: the saved code stays as it was.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /** ll_1：按用户 id 查询用户；ll_2：查看系列课的阶段与任务。结果显示在输入框下方。 */
    private fun initQueries() {
        // On success the returned object is shown as JSON, on failure the message as given; either
        // one replaces the "查询中…" placeholder set by addQuery.
        addQuery(findViewById(R.id.ll_1), "用户 id", "查询用户") { input, result ->
            debugManager.submitUserId(input, { result.text = it.toJson() }, { result.text = it })
        }
        addQuery(findViewById(R.id.ll_2), "系列课 id", "查看目录") { input, result ->
            debugManager.getCoursesLearning(input) { result.text = it }
        }
    }

    /**
     * Views are added in the order input, button, result, so the result sits below the button. The
     * hint also fills the empty-input toast, e.g. "请输入用户 id".
     */
    private fun addQuery(root: LinearLayout, hint: String, action: String, run: (String, TextView) -> Unit) {
        val input = EditText(this).apply { this.hint = hint }
        val result = TextView(this)
        val button = Button(this).apply {
            text = action
            setOnClickListener {
                // Trimmed, so an input of only spaces counts as empty and no request is made.
                val value = input.text.toString().trim()
                if (value.isEmpty()) {
                    showToast("请输入$hint")
                } else {
                    // Shown until run's callback writes the answer into the same TextView.
                    result.text = "查询中…"
                    run(value, result)
                }
            }
        }
        root.addView(input)
        root.addView(button)
        root.addView(result)
    }

    private fun initShortcuts() {
        shortcut(R.id.debug_check_in_center, "签到中心") { CheckInCenterActivity.start(this) }
        shortcut(R.id.vip_btn, "VIP 首页") { JzVipActivity.start(this) }
        shortcut(R.id.vip_rank_btn, "VIP 榜单") { VipRankListActivity.start(this, "") }
        shortcut(R.id.btn_vip_history, "VIP 往期推送") { startAct(VipHistoryPushActivity::class.java) }
        shortcut(R.id.coupon_num_btn, "每月优惠券") { MonthCouponActivity.start(this) }
        shortcut(R.id.course_free_btn, "课程免费领") { CourseFreeGetActivity.start(this) }
        shortcut(R.id.editor_strict_books_btn, "编辑严选") { startAct(EditorStrictBooksActivity::class.java) }
        shortcut(R.id.debug_year_report, "年度报告") { startAct(YearReportActivity::class.java) }
        shortcut(R.id.debug_live, "直播列表") { LiveProgramListActivity.start(this) }
        // 其余入口在这一版没有对应的页面
        listOf(
            R.id.big_brother_btn, R.id.btn_click, R.id.btn_publish, R.id.celebrity_btn,
            R.id.debug_catalogue, R.id.debug_catalogue_detail, R.id.debug_check_in, R.id.debug_click_in,
            R.id.debug_course_detail_preview, R.id.debug_fragment, R.id.debug_live_invite, R.id.debug_share,
            R.id.debug_topic_more, R.id.free_listen_btn, R.id.vip_address_btn, R.id.vip_right_btn
        ).forEach { findViewById<View>(it).viewGone() }
    }

    /**
     * Overwrites the button's layout text with title and opens the page on each tap.
     */
    private fun shortcut(id: Int, title: String, open: () -> Unit) {
        findViewById<Button>(id).run {
            text = title
            setOnClickListener { open() }
        }
    }

    companion object {
        /** 环境码与名称，环境码即 Http 读取的 key_environment。 */
        private val ENVIRONMENTS = listOf(0 to "测试环境", 1 to "正式环境", 2 to "开发环境")
    }
}
