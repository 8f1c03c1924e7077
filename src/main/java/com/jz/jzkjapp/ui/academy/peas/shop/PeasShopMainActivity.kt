/*
 * Runs the peas shop screen: an animated balance header, a daily blind-box draw, a meal exchange
 * panel and two tabbed fragments in a pager. initViewAndData builds the views, and onResume asks
 * the presenter for the balance and the meal. The results come back through the PeasShopMainView
 * callbacks, which fill the views and store the balance bean in peasBean, which the click handlers
 * then read. The blind-box draw starts an animation dialog and a server request at the same time,
 * and the award dialog is shown by whichever of the two finishes last.
 */
package com.jz.jzkjapp.ui.academy.peas.shop

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.toJZFloat
import com.jz.jzkjapp.model.ContentBean
import com.jz.jzkjapp.model.PeasAssignmentListBean
import com.jz.jzkjapp.model.PeasBean
import com.jz.jzkjapp.model.PeasBlindBoxBean
import com.jz.jzkjapp.model.PeasMealBean
import com.jz.jzkjapp.model.PeasPosterBean
import com.jz.jzkjapp.ui.academy.adapter.PeasShopMainExchangeAdapter
import com.jz.jzkjapp.ui.academy.peas.detail.PeasDetailMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.assignment.PeasAssignmentFragment
import com.jz.jzkjapp.ui.academy.peas.shop.shop.PeasShopFragment
import com.jz.jzkjapp.ui.academy.peas.shop.shop.detail.PeasExchangeDetailActivity
import com.jz.jzkjapp.ui.adapter.decoration.GridSpacingItemDecoration
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.AnimationFullDialog
import com.jz.jzkjapp.widget.dialog.RuleH5Dialog2
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.ImmersionTitleAppLayoutView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.keepTwoDecimals
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

import java.math.BigDecimal

/**
 * 知豆商城首页
 *
 */
class PeasShopMainActivity : BaseActivity<PeasShopMainPresenter>(), PeasShopMainView  {

    /**
     * Checked when the share dialog closes to decide whether to reload the assignment list, and
     * reset to false after every close.
     */
    private var isNeedRefresh = false
    /**
     * Assigned in initViewAndData; onNewIntent and the share-dialog dismiss listener reach it
     * through a null-safe call.
     */
    private var commonViewpager: CommonViewpager? = null
    /**
     * initBar must assign this before addListener runs, because the app bar offset listener uses
     * it.
     */
    private lateinit var navbar: ImmersionTitleAppLayoutView
    private var titleTextView: TextView? = null
    override fun getLayout(): Int {
        return R.layout.activity_peas_shop_main
    }

    override fun loadPresenter(): PeasShopMainPresenter {
        return PeasShopMainPresenter(this)
    }

    override fun initViewAndData() {
        val title: String? = intent.getStringExtra("intent_title")
        if (title != null) {
            setTitle(title)
        }
        // The order matters: initExchangeView must set the adapter before addListener, whose safe
        // cast on the adapter would otherwise yield null and attach no item click listener.
        initBar()
        initExchangeView()
        addListener()
        //1.初始化tab
        val list = listOf("知豆商城", "赚知豆")
        val mutableListOf =  mutableListOf<BaseFragment<*>>()
        mutableListOf.add(PeasShopFragment.newInstance())
        mutableListOf.add(PeasAssignmentFragment.newInstance())
        commonViewpager = findViewById(R.id.vp_peas_shop_main);
        commonViewpager?.addPages(mutableListOf)
        commonViewpager?.update()
        val commonTopTab = findViewById<CommonTopTab>(R.id.tab_peas_shop_main)
        commonTopTab.setData(list)
        commonTopTab.setTextSize(16f)
        val vp = findViewById<CommonViewpager>(R.id.vp_peas_shop_main)
        commonTopTab.bindViewpager(vp)
        commonTopTab.setTabIsAdjustMode(true)
        commonTopTab.setOnEventListener(object :CommonTopTab.OnTabEventListener{
            override fun onTabClick(tabPosition: Int) {
                mPresenter?.trackTab(tabPosition)
            }

        })
        // Draws a line through the original price shown beside the meal price.
        findViewById<TextView>(R.id.tv_peas_shop_main_origin_peas).addMidLine()
        // An intent_position of 1 opens the second tab; any other value, or a missing extra, stays
        // on the first tab and tracks position 0.
        if (intent.getIntExtra("intent_position",0) == 1) {
            commonViewpager?.setCurrentItem(1)
            mPresenter?.trackTab(1)
        } else {
            mPresenter?.trackTab(0)
        }
    }
    private fun initBar(){
        //title和返回键颜色改变
        val act = this
        navbar = findViewById(R.id.ll_navbar)
        navbar.setDefaultNavTitle(getString(R.string.peas_shop_main_title))
        navbar.initBar(act)
        navbar.setScrollBackColor(R.color.black_40a)
        navbar.setScrollBackSize(14f)
        // Passed to the navbar together with the scroll title view before that view is added.
        navbar.offsetStart = 120
        val titleView = createTitleView()
        titleTextView = titleView
        navbar.scrollNavAddView(titleView)
        //沉浸式标题栏
        val bar = ImmersionBar.with(act, false)

        //签到按钮避开状态栏
        findViewById<TextView>(R.id.tv_peas_shop_main_check_in).setPadding(0, act.statusBarHeight, 0, 0)
        bar.init()



    }

    private fun addListener() {
        // Passes the app bar height and current offset to the navbar, which switches to its
        // collapsed title as the header scrolls away.
        findViewById<AppBarLayout>(R.id.al_peas_detail_main).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> //---------------头部折叠------------------
            navbar.appLayoutScrolled(appBarLayout.height, verticalOffset)
        })
        //规则
        findViewById<ImageView>(R.id.iv_peas_shop_main_rules).setOnClickListener {
            mPresenter?.getPeasRuleDesc()
        }
        //知豆数量
        findViewById<TextView>(R.id.tv_peas_shop_main_number).onClick {
            startAct(PeasDetailMainActivity::class.java)
        }
        //签到
        findViewById<TextView>(R.id.tv_peas_shop_main_check_in).setOnClickListener {
            // Does nothing until the first balance response sets peasBean. With notifications off
            // it shows the notification prompt. Otherwise a daily_remind of "1" opens the check-in
            // centre and "0" asks the presenter to turn the reminder on. Any other value does
            // nothing.
            peasBean?.let {
                if (!PushNotificationUtils.isNotificationEnabled(this)) {
                    PushNotificationUtils.showPeasNotification(this)
                } else if (peasBean?.daily_remind == "1") {
                    startAct(CheckInCenterActivity::class.java)
                }  else if (peasBean?.daily_remind == "0") {
                    if (PushNotificationUtils.isNotificationEnabled(this))  {
                        mPresenter?.setDailyReceive()
                    }
                }
            }
        }
        //盲盒
        findViewById<ShapeTextView>(R.id.tv_peas_shop_main_blind_box).onClick {
            // Only a can_open_box of "1" allows a draw; otherwise a toast says one draw a day. The
            // animation dialog and the openBox request start together.
            if (peasBean?.can_open_box == "1") {
                mPresenter?.trackZhiDouGamblingClick()
                openBlindBoxDialog = AnimationFullDialog.newInstance().apply {
                    animationSvga = peasBean?.box_anime
                }
                // When the animation ends, the award is shown only if the presenter already holds
                // the draw result; if not, openBoxSuccess shows it when the result arrives.
                openBlindBoxDialog?.animationFinishCallback = {
                    val blindBoxBean = mPresenter?.peasBlindBoxBean
                    blindBoxBean?.let {
                        showBlindBoxAwardDialog(it)
                    }
                }
                openBlindBoxDialog?.show(supportFragmentManager)
                mPresenter?.openBox()
            } else {
                showToast("每天只能抽一次盲盒哦")
            }

        }
        //兑换
        (findViewById<RecyclerView>(R.id.rv_peas_shop_main_exchange).adapter as? PeasShopMainExchangeAdapter)?.let {
            // Items with id 0 are ignored. Other items open the exchange detail with request code
            // 1, passing the id as a string.
            it.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position]
                if (item is PeasMealBean.Goods) {
                    if (item.id != 0) {
                        startActForResult(PeasExchangeDetailActivity::class.java,1,Bundle().apply { putString("intent_id",item.id.toString()) })
                    }
                }
            }
        }
        // The loading dialog stays open until mealExchangeSuccess or failure dismisses it.
        findViewById<ShapeTextView>(R.id.tv_peas_shop_main_exchange).onClick {
            showLoadingDialog()
            mPresenter?.mealExchange()
        }
    }
    /**
     * Holds the animation dialog between the start of a draw and the award;
     * showBlindBoxAwardDialog clears it.
     */
    private var openBlindBoxDialog: AnimationFullDialog? = null
    /**
     * Closes the animation dialog, shows the award and clears the presenter's stored result, so
     * the other completion path cannot show it a second time. It then reloads the balance, which
     * was spent on the draw.
     */
    internal fun showBlindBoxAwardDialog(it: PeasBlindBoxBean) {
        openBlindBoxDialog?.dismissAllowingStateLoss()
        openBlindBoxDialog = null
        DialogUtil.blindBoxAwardDialog(this, supportFragmentManager, it.name, it.cover,it.goods_type,
            it.product_type) {
        }
        mPresenter?.clearPeasBlindBoxBean()
        refreshData()
    }
    /**
     * The latest balance response; null until getPeasSuccess first runs.
     */
    var peasBean : PeasBean? = null
    /**
     * Forwards the task to the presenter; the result comes back through peasDoTaskSuccess.
     */
    fun peasDoTask(serial_number: String) {
        mPresenter?.peasMainDoTask(serial_number)
    }

    /**
     * A null modal shows nothing; otherwise it shows the amount with the task description.
     */
    fun showModalDialog(modal: PeasAssignmentListBean.ModalBean?) {
        modal?.apply {
            DialogUtil.peasDialog(this@PeasShopMainActivity,supportFragmentManager,amount,"完成 ${desc}")
        }
    }
    /**
     * Builds the title shown in the collapsed navbar; getPeasSuccess sets its text to the balance.
     */
    private fun createTitleView(): TextView {
        val titleView = TextView(this)
        titleView.textSize = 18f
        titleView.setTextColor(titleView.resources.getColor(R.color.black))
        titleView.paint.isFakeBoldText = true
        titleView.gravity = Gravity.CENTER
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_peas_shop_main_title, 0, 0, 0)
        titleView.compoundDrawablePadding = 3
        return titleView
    }

    /**
     * Reloads the balance and the meal on every resume, so both are current after returning from
     * any screen this one opened.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getPeas()
        mPresenter?.peasMeal()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or extra falls back to tab 0.
        val position = intent?.getIntExtra("intent_position",0) ?: 0
        commonViewpager?.setCurrentItem(position)
        mPresenter?.trackTab(position)
    }

    override fun notifyViewVisible() {

    }

    @SuppressLint("MissingPermission")
    override fun getPeasSuccess(bean: PeasBean) {
        // A daily_remind of "0", or notifications turned off, leaves the check-in button as it is;
        // any other state hides it through checkInState. notifyViewVisible is empty, so nothing
        // here shows the button again.
        bean.run {
            peasBean = this
            initPeasNumber(this)
            titleTextView?.text = user_beans
            //签到
            if (daily_remind == "0" || !PushNotificationUtils.isNotificationEnabled(this@PeasShopMainActivity)) {
               notifyViewVisible()
            } else {
                checkInState()
            }
            //盲盒
            findViewById<ConstraintLayout>(R.id.cl_peas_shop_main_blind_box).viewShow(
                this.box_switch == "1"
            )
            findViewById<ShapeTextView>(R.id.tv_peas_shop_main_blind_box).let {
                // For example, a box_beans of "20" shows as "20知豆/次".
                it.text = "${this.box_beans}知豆/次"
            }

            // Uses the locally stored user info: is_vip 1 hides the become-VIP strip. Otherwise
            // the strip is shown and opens VIP detail, using renew_product_id for a vip_status of
            // 0 or 3 and vip_skin for any other status, with null ids passed as "".
            val bean = LocalBeanInfo.getUserMainInfo()
            bean?.let { userMainInfoBean ->
                if (userMainInfoBean.user_info.is_vip == 1) {
                    try {
                        findViewById<LinearLayout>(R.id.peas_show_tobevip_ll).viewGone()
                    } catch (e: Exception) {

                    }
                } else {
                    findViewById<LinearLayout>(R.id.peas_show_tobevip_ll).viewVisible()
                    findViewById<LinearLayout>(R.id.peas_show_tobevip_ll).onClick {
                        when(userMainInfoBean.user_info?.vip_status){
                            0,3 ->
                            {
                                VipDetailActivity.start(this@PeasShopMainActivity,userMainInfoBean.renew_product_id?:"",userMainInfoBean.product_type?:"")
                            }
                            else -> {
                                VipDetailActivity.start(this@PeasShopMainActivity,userMainInfoBean.vip_skin?:"",userMainInfoBean.product_type?:"")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts the balance up over 2000 ms, starting 10 below it and not below 0. For example, 25.5
     * starts at 15.5. The animator runs from 0 to 10, and each frame adds its current value to the
     * running total, which is capped at the balance. The total therefore usually reaches the
     * balance before the animation ends. A balance under 10 starts from 0.
     */
    private fun initPeasNumber(it: PeasBean) {
        val tvNumber = findViewById<TextView>(R.id.tv_peas_shop_main_number)
        val userBeans = it.user_beans.toJZFloat()
        var peasNum = userBeans - 10
        if (peasNum < 0) {
            peasNum = 0f
        }
        val animator = ValueAnimator.ofFloat(10f).setDuration(2000)
        animator.addUpdateListener {
            // Skips updates once the activity is destroyed, because the animator keeps running
            // after that.
            if (!isDestroyed) {
                val animatedValue = it.animatedValue as Float
                peasNum += animatedValue
                if (peasNum >= userBeans) {
                    peasNum = userBeans
                }
                // Converting the float through its string into a BigDecimal and rounding down to
                // two places keeps float noise out of the displayed number.
                val newPeasNum = BigDecimal(peasNum.toString()).setScale(2,BigDecimal.ROUND_DOWN)
                tvNumber.text = newPeasNum.toFloat().keepTwoDecimals()
            }
        }
        animator.start()
    }

    override fun failure(msg: String?) {
        // Closes the loading dialog opened by the exchange button before showing the message.
        dismissLoadingDialog()
        showToast(msg)
    }

    override fun openBoxFailure(msg: String?) {
        showToast(msg)
        // Closes the animation dialog when the draw request fails.
        openBlindBoxDialog?.dismissAllowingStateLoss()
    }

    override fun getPeasRuleDescSuccess(t: ContentBean) {
        // A null content shows no rules dialog.
        t.content?.apply {
            RuleH5Dialog2.newInstance().addData(this).show(supportFragmentManager)
        }
    }

    override fun setDailyReceiveSuccess() {
        showToast("已提醒")
        refreshData()
    }

    /**
     * A null meal hides the whole exchange panel.
     */
    override fun peasMealSuccess(t: PeasMealBean?) {
        findViewById<ConstraintLayout>(R.id.cl_peas_shop_main_exchange).viewShow(t!=null)
        t?.apply {
            var goodsList = this.goods_list
            // A single-item list is changed in place into three items, with one empty Goods before
            // it and one after it, so the real item sits in the middle.
            if (goodsList?.size == 1) {
                goodsList.add(0,PeasMealBean.Goods())
                goodsList.add(PeasMealBean.Goods())
            }
            (findViewById<RecyclerView>(R.id.rv_peas_shop_main_exchange).adapter as? PeasShopMainExchangeAdapter)?.setList(this.goods_list)
            findViewById<TextView>(R.id.tv_peas_shop_main_peas).text = this.meal_price
            findViewById<TextView>(R.id.tv_peas_shop_main_origin_peas).viewShow(this.show_origin == 1)
            findViewById<TextView>(R.id.tv_peas_shop_main_origin_peas).text = "${this.origin_price}知豆"
        }
    }

    override fun mealExchangeSuccess(t: Any) {
        // After a successful exchange, reloads the meal and the balance.
        dismissLoadingDialog()
        mPresenter?.peasMeal()
        refreshData()
    }

    override fun openBoxSuccess(t: PeasBlindBoxBean?) {
        // Shows the award now only if the animation has already finished; otherwise
        // animationFinishCallback shows it.
        if (openBlindBoxDialog?.isAnimationEnd == true) {
            t?.let {
                showBlindBoxAwardDialog(it)
            }
        }
    }
    override fun peasPosterDataSuccess(bean: PeasPosterBean) {
        val shareDialog = ShareDialog.newInstance().setShareType(ShareDialog.PEAS_CHECK_IN)
        shareDialog.bean = bean
        // On close, reloads the assignment list of the first pager page when isNeedRefresh is set,
        // then resets the flag.
        shareDialog.dismissListener = object :ShareDialog.AcademyShareDialogDismissListener{
            override fun onDismiss() {
                if (isNeedRefresh) {
                    val fragment = commonViewpager?.fragments?.let {
                        if (it.size > 0) {
                            it[0] as? PeasAssignmentFragment
                        } else {
                            null
                        }
                    }
                    fragment?.getPeasAssignmentList()
                }
                isNeedRefresh = false
            }
        }
        shareDialog.show(supportFragmentManager)
    }

    override fun peasDoTaskSuccess(t: Any, taskTag: String) {
        (t as? PeasAssignmentListBean.ModalBean)?.let {
            showModalDialog(it)
        }
    }

    private fun initExchangeView() {
        // White background with 6 as the corner value, plus 6dp grid spacing built with a count of
        // 4.
        findViewById<RecyclerView>(R.id.rv_peas_shop_main_exchange).apply {
            shapeBg(R.color.white,6)
            this.addItemDecoration(GridSpacingItemDecoration(4,DensityUtil.dp2px(6f),false,false))
            adapter = PeasShopMainExchangeAdapter(arrayListOf())
        }
    }

    /**
     * 隐藏签到按钮
     */
    @SuppressLint("MissingPermission")
    private fun checkInState() {
        // Hides the check-in button; getPeasSuccess calls this when the reminder is set and
        // notifications are on.
        val tvCheckIn = findViewById<TextView>(R.id.tv_peas_shop_main_check_in)
        tvCheckIn.viewGone()
    }



    /**
     * Reloads only the balance, not the meal.
     */
    fun refreshData() {
        mPresenter?.getPeas()
    }

    /**
     * Re-applies the stored bean to the views without a new request; does nothing before the first
     * balance response.
     */
    fun refreshCheckInBtnState() {
        if(peasBean !=null)
            getPeasSuccess(peasBean!!)
    }

}
