/*
 * Runs the "mine" tab: the user's avatar and name, a VIP card, note, medal, study and certificate
 * counts, a wallet strip and an academy card, each linking to its own screen. MinePresenter does
 * the loading and calls back into the MineView methods here. On each resume, or when the tab is
 * shown again, refreshLoginStatusView redraws the user from the cached bean and asks for fresh
 * data; getDataSuccess then fills the screen and asks for the scholarship amount. The callbacks
 * share walletList, mineDataBean, currentAcademy and userMainInfoBean, and getDataSuccess reads
 * the VIP state that initSuccess stored.
 */
package com.jz.jzkjapp.ui.main.mine

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startAcademyH5Act
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.GuideActivityShareBean
import com.jz.jzkjapp.model.MineAcademyItemBean
import com.jz.jzkjapp.model.MineDataBean
import com.jz.jzkjapp.model.MineWalletItemBean
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.WalletBonusBean
import com.jz.jzkjapp.model.onAdClick
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.credit.CreditActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.adapter.MineWalletAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.MainAdViewListener
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.mine.cert.MineCertActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.main.mine.feedback.FeedbackActivity
import com.jz.jzkjapp.ui.main.mine.logistics.LogisticsActivity
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.jz.jzkjapp.ui.main.mine.mynote.MyNotesActivity
import com.jz.jzkjapp.ui.main.mine.setting.SettingActivity
import com.jz.jzkjapp.ui.main.mine.studydata.StudyDataActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.scholarship.WithdrawalScholarshipActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.CheckDialogUtils
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.ChangeAcademyDialog
import com.jz.jzkjapp.widget.view.AcademyItemView
import com.jz.jzkjapp.widget.view.vip.VipReviewTextView
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil

/**
 * Every view is fetched with requireView() at the moment of use, so each callback must arrive
 * while the fragment's view exists, or requireView() throws IllegalStateException.
 */
class MineFragment : BaseFragment<MinePresenter>(), MineView {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment = MineFragment()
    }

    /**
     * The presenter is built with this fragment as its view, so its results come back to the
     * override methods below.
     */
    override fun loadPresenter(): MinePresenter = MinePresenter(this)

    override fun getLayout(): Int = R.layout.fragment_mine

    /**
     * Set only when the attached context implements MainAdViewListener; it stays null otherwise.
     */
    private var adViewListener: MainAdViewListener? = null

    /**
     * The last bean from getDataSuccess, cleared when logged out; the activity, exchange-code and
     * academy-change clicks read it and do nothing while it is null.
     */
    private var mineDataBean: MineDataBean? = null

    /**
     * The academy on the card: picked in getDataSuccess or by the change dialog, then passed to
     * gotoAcademy, which ignores null.
     */
    private var currentAcademy: MineDataBean.MineAcademyBean? = null

    /**
     * Created in initViewAndData; getDataSuccess and getScholarshipSuccess call
     * notifyDataSetChanged on it, so they must not run before that.
     */
    private lateinit var walletAdapter: MineWalletAdapter

    /**
     * The adapter's backing list, changed in place rather than replaced; entries are matched by
     * their title string, and each add path first checks that the title is absent.
     */
    private val walletList = mutableListOf<MineWalletItemBean>()

    /**
     * Stored by initSuccess; getDataSuccess reads it to leave the VIP card alone for VIP users.
     */
    private var userMainInfoBean: UserMainInfoBean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainAdViewListener) {
            adViewListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted so it runs after layout, when the host's mStatusBarHeight is available; the
        // header spacer takes that height, or 0 when the host is not MainActivity.
        requireView().findViewById<View>(R.id.line_mine_head)?.post {
            requireView().findViewById<View>(R.id.line_mine_head)?.layoutParams = requireView().findViewById<View>(R.id.line_mine_head)?.layoutParams?.apply {
                height = (activity as? MainActivity)?.mStatusBarHeight ?: 0
            }
        }
    }

    override fun initViewAndData() {
        DataMarkManager.mark(1610)

        // A debug aid: only in the dev environment and while logged in, a long press copies the
        // stored token to the clipboard; returning true consumes the press, so the avatar's click
        // does not also fire.
        requireView().findViewById<ImageView>(R.id.iv_mine_avatar).setOnLongClickListener {
            if (RunEnvironmentConfig.isDevEnvironment && LocalRemark.isLogin) {
                SystemUtil.copy(
                    context,
                    LocalRemark.getRemark(LocalRemark.KEY_TOKEN)
                )
                showToast("已复制token到剪切板")
            }

            true
        }

        requireView().findViewById<TextView>(R.id.tv_mine_goto_feedback).onClick {
            startActByAuth(FeedbackActivity::class.java)
        }

        requireView().findViewById<TextView>(R.id.tv_mine_goto_setting).onClick {
            startAct(SettingActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_mine_medal).onClick {
            startAct(MedalListActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.iv_mine_avatar).onClick {
            startTAHomePageActivity()
        }

        requireView().findViewById<ImageView>(R.id.iv_mine_avatar).loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)

        requireView().findViewById<LinearLayout>(R.id.ll_mine_study_data).onClick {
            startActByAuth(StudyDataActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_mine_note).onClick {
            startActByAuth(MyNotesActivity::class.java)
        }

        requireView().findViewById<TextView>(R.id.tv_mine_name).onClick {
            startTAHomePageActivity()
        }

        // Dev-only: a long press on settings asks for a link in a dialog, and the positive button
        // opens the typed text through startAdAct with an empty first argument.
        requireView().findViewById<TextView>(R.id.tv_mine_goto_setting).setOnLongClickListener {
            if (RunEnvironmentConfig.isDevEnvironment) {
                val text = EditText(context)
                AlertDialog.Builder(context).setTitle("请输入链接").setView(text).setPositiveButton("跳转") { di, i ->
                    startAdAct("", text.text.toString())
                }.show()
            }

            true
        }

        requireView().findViewById<LinearLayout>(R.id.ll_mine_cert).onClick {
            startAct(MineCertActivity::class.java, Bundle().apply {
                // Sends 1 while the certificate red dot is showing and 0 otherwise; getDataSuccess
                // sets that dot from show_certificate_red_dot.
                putInt("intent_mode", if (requireView().findViewById<View>(R.id.v_mine_cert_point).isVisible) {
                    1
                } else {
                    0
                })
            })
        }

        requireView().findViewById<TextView>(R.id.tv_mine_goto_logistics).onClick {
            startActByAuth(LogisticsActivity::class.java)
        }

        requireView().findViewById<TextView>(R.id.tv_mine_goto_activity).onClick {
            // A logged-in user with guide_status 1 opens guide_url directly; the return stops the
            // share request. In all other cases the presenter fetches share data, and
            // getGuideShareSuccess shows the dialog.
            if (LocalRemark.isLogin && mineDataBean?.guide_status == 1) {
                mineDataBean?.run { startAdAct("", guide_url) }
                return@onClick
            }
            mPresenter.getGuideActivityShare()
        }

        requireView().findViewById<TextView>(R.id.tv_mine_exchange_code).onClick {
            // Does nothing until mineDataBean is loaded; a null exchange_center becomes "". The
            // view is shown only when exchange_center is non-empty.
            mineDataBean?.run { startH5Act("", exchange_center ?: "") }
        }

        walletAdapter = MineWalletAdapter(walletList)
        requireView().findViewById<RecyclerView>(R.id.rlv_mine_wallet).adapter = walletAdapter
        (requireView().findViewById<RecyclerView>(R.id.rlv_mine_wallet).itemAnimator as? SimpleItemAnimator)?.let {
            it.supportsChangeAnimations = false
        }
        // Dispatches on the entry's title, compared with the same string resources used when the
        // entries are created in getDataSuccess and getScholarshipSuccess; a title matching none
        // of them does nothing.
        walletAdapter.setOnItemClickListener { _, _, position ->
            walletList[position].run {
                when (title) {
                    getString(R.string.mine_wallet_coupon) -> {
                        startAct(
                            CouponListMainActivity::class.java,
                            Bundle().apply { putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList) })
                    }
                    getString(R.string.mine_wallet_wallet) -> {
                        startActByAuth(WithdrawalActivity::class.java)
                    }
                    getString(R.string.mine_wallet_scholarship) -> {
                        startActByAuth(WithdrawalScholarshipActivity::class.java)
                    }
                    getString(R.string.mine_wallet_bean) -> {
                        startAct(PeasShopMainActivity::class.java)
                    }
                }
            }
        }

        // The four item callbacks and the card click all go through gotoAcademy with
        // currentAcademy; the card click passes a MineAcademyItemBean built with defaults, and
        // setAcademySuccess routes that to its else branch unless its title equals one of the four
        // academy strings.
        requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).setOnAcademyClickListener(object : AcademyItemView.OnAcademyClickListener {
            override fun onCalendarClick(bean: MineAcademyItemBean) {
                gotoAcademy(currentAcademy, bean)
            }

            override fun onPointClick(bean: MineAcademyItemBean) {
                gotoAcademy(currentAcademy, bean)
            }

            override fun onCreditClick(bean: MineAcademyItemBean) {
                gotoAcademy(currentAcademy, bean)
            }

            override fun onHandbookClick(bean: MineAcademyItemBean) {
                gotoAcademy(currentAcademy, bean)
            }

            override fun onAcademyItemClick() {
                gotoAcademy(currentAcademy, MineAcademyItemBean())
            }

            override fun onAcademyChangeClick() {
                // The dialog opens only once mine data is loaded; it receives the same my_academy
                // list that onChange edits.
                mineDataBean?.run {
                    val changeAcademyDialog = ChangeAcademyDialog.newInstance()
                    changeAcademyDialog.onChangeListener = object : ChangeAcademyDialog.OnChangeListener {
                        override fun onChange(pos: Int) {
                            // An out-of-range position is ignored. Otherwise every academy is
                            // unchecked, so only the chosen one keeps check = true, and it becomes
                            // currentAcademy and is redrawn on the card.
                            if (pos in 0 until my_academy.size) {
                                my_academy.forEachIndexed { _, mineAcademyBean ->
                                    mineAcademyBean.check = false
                                }
                                my_academy[pos].check = true
                                currentAcademy = my_academy[pos]
                                currentAcademy?.let { item ->
                                    if(requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view) != null)requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).setData(item)
                                }
                            }
                        }
                    }
                    // The list is handed over before show so the dialog has its options when it
                    // appears.
                    changeAcademyDialog.setData(my_academy)
                    changeAcademyDialog.show(childFragmentManager)
                }
            }

        })

        // Also run from onHiddenChanged, so config popups are checked both when the view is first
        // set up and each time the tab becomes visible.
        refreshConfigDialog()
    }

    /**
     * 去他个人主页
     */
    private fun startTAHomePageActivity() {
        // Logged out leads to login. Logged in but with no cached user_info does nothing, since
        // the user id comes from that cache.
        if (!LocalRemark.isLogin) {
            startLoginAct(true)
        } else {
            LocalBeanInfo.getUserMainInfo()?.user_info?.let { userInfo ->
                TAHomePageActivity.start(requireContext(), userInfo.user_id.toString())
            }
        }
    }

    /**
     * A null academy does nothing. An academy with is_vip 1 only shows a toast telling the user to
     * study in WeChat. Otherwise the presenter sets the academy, and setAcademySuccess does the
     * navigation.
     */
    private fun gotoAcademy(bean: MineDataBean.MineAcademyBean?, itemBean: MineAcademyItemBean) {
        if (bean != null) {
            if (bean.is_vip == 1) {
                showToast("请前往微信学习")
                return
            }
            mPresenter.setAcademy(bean, itemBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so login state and data are reloaded each time the screen comes
        // back.
        refreshLoginStatusView()
    }

    override fun getDataSuccess(bean: MineDataBean) {
        requireView().findViewById<TextView>(R.id.tv_mine_note_count).text = "${bean.note_count}条"
        requireView().findViewById<TextView>(R.id.tv_mine_medal_count).text = "${bean.medal.total_num}个"
        requireView().findViewById<TextView>(R.id.tv_mine_study_data).text = "${bean.listen_len}小时"
        requireView().findViewById<TextView>(R.id.tv_mine_cert_count).text = "${bean.certificate_count}个"

        // 如果优惠券存在
        val couponBean = walletList.find { it.title == getString(R.string.mine_wallet_coupon) }
        if (couponBean != null) {
            couponBean.count = "${bean.ticket_count}张"
        } else {
            walletList.add(MineWalletItemBean(R.mipmap.icon_mine_coupon, getString(R.string.mine_wallet_coupon), "${bean.ticket_count}张"))
        }

        // pocket_money 为 1 时显示钱包
        if (bean.show_pocket_money == "1") {
            val walletBean = walletList.find { it.title == getString(R.string.mine_wallet_wallet) }
            if (walletBean != null) {
                walletBean.count = "${bean.total_money.toPrice()}元"
            } else {
                walletList.add(1, MineWalletItemBean(R.mipmap.icon_wallet, getString(R.string.mine_wallet_wallet), "${bean.total_money.toPrice()}元"))
            }
        }

        // 如果豌豆存在
        val peasBean = walletList.find { it.title == getString(R.string.mine_wallet_bean) }
        // A null user_beans shows as "0个". The peas entry is appended, so a first call with the
        // wallet flag on gives [coupon, wallet, peas].
        val userBeans = bean.user_beans ?: "0"
        if (peasBean != null) {
            peasBean.count = "${userBeans}个"
        } else {
            walletList.add(MineWalletItemBean(R.mipmap.icon_mine_peas, getString(R.string.mine_wallet_bean), "${userBeans}个"))
        }

        // One full refresh after all edits, because entries may have been both added and updated.
        walletAdapter.notifyDataSetChanged()

        requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).run {
            // The card is hidden when there are no academies. One academy uses ShowType.ONE, and
            // more than one use CHANGE so the user can switch.
            viewShow(bean.my_academy.isNotEmpty())
            if (bean.my_academy.isNotEmpty()) {
                if (bean.my_academy.size == 1) {
                    requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).setType(AcademyItemView.ShowType.ONE)
                } else {
                    requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).setType(AcademyItemView.ShowType.CHANGE)
                }
                // Picks the academy whose product_id, as a string, equals the saved id, or index 0
                // if none match. Example: three academies with the saved id matching the third
                // give findPos 2. That academy becomes currentAcademy and is marked checked; the
                // other entries' check flags are not touched here.
                val findItem = bean.my_academy.withIndex().find { (_, item) ->
                    item.product_id.toString() == LocalSetting.getMineAcademyProductId()
                }
                val findPos = if (findItem == null) 0 else findItem.index
                bean.my_academy[findPos].also {
                    currentAcademy = it
                    it.check = true
                }.run {
                    requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).setData(this)
                }
            }
        }

        requireView().findViewById<View>(R.id.v_mine_cert_point).viewShow(bean.show_certificate_red_dot == 1)

        // Each academy that carries pop_info gets its own remind check, with its pop_up value, on
        // the child fragment manager.
        bean.my_academy.forEach {
            // 弹窗信息
            it.pop_info?.run {
                CheckDialogUtils.checkAcademyRemind(
                    childFragmentManager,
                    it.pop_up,
                    this
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tv_mine_exchange_code)
            .viewShow(bean.exchange_center.isNullOrEmpty().not())

        // 不是VIP再做处理
        val user_info = userMainInfoBean?.user_info
        // A null userMainInfoBean or user_info counts as non-VIP. For VIP users this block is
        // skipped and the card keeps the state initSuccess gave it.
        if (!(user_info != null && user_info.is_vip == 1)) {
            if (bean.vip_ad != null) {
                // For non-VIPs with an ad, the card shows the ad cover in place of the VIP-only
                // group, and a tap runs the ad's own onAdClick. With no ad, the card is hidden.
                requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).viewVisible()
                requireView().findViewById<ImageView>(R.id.vip_no_iv).load(bean.vip_ad?.cover, 10)
                requireView().findViewById<Group>(R.id.vip_yes_group).viewGone()
                requireView().findViewById<ImageView>(R.id.vip_no_iv).viewVisible()
                requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).onClick { view -> bean.vip_ad?.let { ad -> context?.let { ad.onAdClick(it) } } }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).viewGone()
            }
        }

        // Stored only after rendering; until this line the click handlers still see the previous
        // bean.
        mineDataBean = bean

        // The scholarship amount is requested only here, after each successful data load; it
        // arrives in getScholarshipSuccess.
        mPresenter.getVipScholarshipData()
    }

    override fun getScholarshipSuccess(bean: WalletBonusBean) {
        val walletBean = walletList.find { it.title == getString(R.string.mine_wallet_scholarship) }
        if (walletBean != null) {
            walletBean.count = "${bean.money}元"
        } else {
            // Inserted at lastIndex, just before the last entry. getDataSuccess has already added
            // coupon and peas, so lastIndex is at least 1. Example: [coupon, wallet, peas] has
            // lastIndex 2 and becomes [coupon, wallet, scholarship, peas].
            walletList.add(walletList.lastIndex,MineWalletItemBean(R.mipmap.icon_mine_scholarship, getString(R.string.mine_wallet_scholarship), "${bean.money}元"))
        }
        walletAdapter.notifyDataSetChanged()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again after hide(), onResume does not run, so login views and config popups
        // are refreshed here instead.
        if (!hidden) {
            refreshLoginStatusView()
            refreshConfigDialog()
        }
    }

    private fun changeImmersionBar() {
        // Light grey status bar with dark icons for this page.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.color_EDEDED)
            statusBarDarkFont(true)
            init()
        }
    }

    private fun refreshLoginStatusView() {
        // Logged in: the cached user bean is drawn at once, then fresh mine data and user data are
        // requested. Logged out: the account views are hidden or reset to the default avatar and a
        // "立即登录" prompt, and mineDataBean is cleared so clicks that need it do nothing.
        if (LocalRemark.isLogin) {
            LocalBeanInfo.getUserMainInfo()?.run { initSuccess(this) }
            mPresenter.getMineData()
            mPresenter.initUserData()
        } else {
            requireView().findViewById<TextView>(R.id.tv_mine_exchange_code).viewGone()
            requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).viewGone()
            requireView().findViewById<ImageView>(R.id.iv_mine_avatar_vip_tag).viewGone()
            requireView().findViewById<ImageView>(R.id.iv_mine_avatar).loadDrawableRes(R.mipmap.icon_def_avatar)
            requireView().findViewById<TextView>(R.id.tv_mine_name).text = "立即登录"

            requireView().findViewById<AcademyItemView>(R.id.mine_academy_item_view).viewGone()
            mineDataBean = null
        }

        // The data row, wallet strip and logistics link follow login state in both branches.
        requireView().findViewById<LinearLayout>(R.id.ll_mine_data).viewShow(LocalRemark.isLogin)
        requireView().findViewById<RelativeLayout>(R.id.rl_mine_wallet_parent).viewShow(LocalRemark.isLogin)
        requireView().findViewById<TextView>(R.id.tv_mine_goto_logistics).viewShow(LocalRemark.isLogin)
    }

    /**
     * 设置学园成功
     * @param bean MineDataBean.MineAcademyBean
     * @param itemBean MineAcademyItemBean
     */
    override fun setAcademySuccess(
        bean: MineDataBean.MineAcademyBean,
        itemBean: MineAcademyItemBean
    ) {
        // Routes by the tapped item's title once the academy has been set.
        when (itemBean.title) {
            getString(R.string.mine_academy_checkin) -> {
                // Check-in goes to the activity clock-in screen only when product_type is 6,
                // award_id is non-zero and the manager's studyMode is 3; otherwise it goes to the
                // regular check-in screen.
                if(bean.product_type == 6 && bean.award_id != 0 && AcademyDataManager.getInstance().studyMode == 3){
                    startAct(AcademyActivityClockInActivity::class.java)
                }else{
                    startAct(CheckInActivity::class.java)
                }
            }
            getString(R.string.mine_academy_points) -> {
                AcademyPointsActivity.start(requireContext())
            }
            getString(R.string.mine_academy_credit) -> {
                startAct(CreditActivity::class.java)
            }
            getString(R.string.mine_academy_handbook) -> {
                // The manager's productType is compared as the string "6". In that case the
                // handbook is fetched and opened in getHandbookSuccess; otherwise the configured
                // handbook URL opens.
                if(AcademyDataManager.getInstance().productType == "6") {
                    mPresenter.getMoreSchoolHandbook()
                }else{
                    startAcademyH5Act("学生手册", RunEnvironmentConfig.h5StuManul)
                }
            }
            else -> {
                // The card itself, or any unmatched title, goes to the bonus screen when
                // product_type is 6 and studyMode is 3, and to the academy home otherwise.
                if(bean.product_type == 6 && AcademyDataManager.getInstance().studyMode == 3){
                    startAct(AcademyBonusActivity::class.java)
                }else{
                    startAct(AcademyMainActivity::class.java)
                }
            }
        }
    }

    override fun setAcademyFailuer(msg: String) {
        showToast(msg)
    }

    /**
     * Called with the cached bean from refreshLoginStatusView and as a presenter callback; it
     * stores the bean locally and refreshes the shared cache before drawing.
     */
    override fun initSuccess(t: UserMainInfoBean) {
        userMainInfoBean = t
        LocalBeanInfo.refreshUserInfo(t)
        t.user_info?.run {
            requireView().findViewById<ImageView>(R.id.iv_mine_avatar).loadAvatar(avatarurl)
            requireView().findViewById<TextView>(R.id.tv_mine_name).text = nickname
        }

        // Read after refreshUserInfo, so the tag reflects the bean just stored.
        requireView().findViewById<ImageView>(R.id.iv_mine_avatar_vip_tag).viewShow(LocalBeanInfo.userIsVip)

        t.user_info?.run {
            // VIP users get the VIP style: the VIP group is shown, the ad cover is hidden, and the
            // text depends on vip_status. A vip_status other than 0 to 3 leaves the text
            // unchanged.
            if (is_vip == 1) {
                requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).viewVisible()
                requireView().findViewById<Group>(R.id.vip_yes_group).viewVisible()
                requireView().findViewById<ImageView>(R.id.vip_no_iv).viewGone()
                requireView().findViewById<VipReviewTextView>(R.id.vip_topup_tv).setVipStatus(vip_status)

                when (vip_status) {
                    1 -> {
                        val ss = "$expire_date | 已省 $save_money 元"
                        val ssb = SpannableString(ss)
                        // Bolds the saved amount and sets it to 18dp. indexOf("省") + 2 skips that
                        // character and the following space. Example: with save_money "120", the
                        // span covers the three characters of 120 and ends before " 元".
                        ssb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            ss.indexOf("省") + 2,
                            ss.indexOf("省") + 2 + (save_money?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ssb.setSpan(
                            AbsoluteSizeSpan(18, true),
                            ss.indexOf("省") + 2,
                            ss.indexOf("省") + 2 + (save_money?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        requireView().findViewById<TextView>(R.id.vip_date_price_tv).text = ssb
                    }
                    2 -> {
                        // Status 2 shows the number of days since the membership lapsed, with the
                        // saved amount styled the same way as in status 1.
                        val ss = "会员权益已过${expire_day}天 | 已省 $save_money 元"
                        val ssb = SpannableString(ss)
                        ssb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            ss.indexOf("省") + 2,
                            ss.indexOf("省") + 2 + (save_money?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ssb.setSpan(
                            AbsoluteSizeSpan(18, true),
                            ss.indexOf("省") + 2,
                            ss.indexOf("省") + 2 + (save_money?.length ?: 0),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        requireView().findViewById<TextView>(R.id.vip_date_price_tv).text = ssb
                    }
                    3 -> {
                        // Statuses 3 and 0 show the server's tip when it is not blank, and
                        // otherwise a fixed text for an expired trial or no VIP yet.
                        requireView().findViewById<TextView>(R.id.vip_date_price_tv).text = vip_status_tips.takeUnless { it.isNullOrBlank() } ?: "体验期已过"
                    }
                    0 -> {
                        requireView().findViewById<TextView>(R.id.vip_date_price_tv).text = vip_status_tips.takeUnless { it.isNullOrBlank() } ?: "暂未开通VIP"
                    }
                }

                requireView().findViewById<ConstraintLayout>(R.id.vip_info_view).onClick {
                    // vip_status is read when tapped. Status 1 or 2 opens details with
                    // renew_product_id, and any other status uses vip_skin; null ids become "".
                    val status = t.user_info.vip_status
                    if (status == 1 || status == 2) {
                        VipDetailActivity.start(
                            context,
                            t.renew_product_id ?: "",
                            t.product_type ?: ""
                        )
                    } else {
                        VipDetailActivity.start(
                            context,
                            t.vip_skin ?: "",
                            t.product_type ?: ""
                        )
                    }
                }
            }
        }

        // The coupon expiry tip is shown only when expire_show is 1. In activity mode it is an
        // image from the tag URL, in the lama mode it is a bundled image, and otherwise it is
        // plain text. A null ticket leaves the tip untouched.
        t.ticket?.run {
            if (LocalBeanInfo.isActivity) {
                requireView().findViewById<ImageView>(R.id.iv_mine_coupon_tips).loadNormalNoDef(LocalBeanInfo.getUserMainInfo()?.activity_tags?.tag_ticket_expire_tip ?: "")
                requireView().findViewById<ImageView>(R.id.iv_mine_coupon_tips).viewShow(expire_show == 1)
                requireView().findViewById<TextView>(R.id.tv_mine_coupon_tips).viewGone()
            } else if (LocalBeanInfo.isShowLamaActivity) {
                requireView().findViewById<ImageView>(R.id.iv_mine_coupon_tips).setImageResource(R.mipmap.icon_lama_mine_coupon_tips)
                requireView().findViewById<ImageView>(R.id.iv_mine_coupon_tips).viewShow(expire_show == 1)
                requireView().findViewById<TextView>(R.id.tv_mine_coupon_tips).viewGone()
            } else {
                requireView().findViewById<ImageView>(R.id.iv_mine_coupon_tips).viewGone()
                requireView().findViewById<TextView>(R.id.tv_mine_coupon_tips).viewShow(expire_show == 1)
            }
        }
    }

    /**
     * Left empty, so a failed load keeps whatever the cached bean already drew.
     */
    override fun initFailure(msg: String) {

    }

    override fun getHandbookSuccess(bean: AcademyRuleBean) {
        // The fetched handbook content is passed in place of a URL; null becomes "".
        startAcademyH5Act("学生手册", content = bean.content ?: "")
    }

    /**
     * 获取引导页分享
     * */
    override fun getGuideShareSuccess(bean: GuideActivityShareBean) {
        // The share dialog is filled from the guide bean with nulls turned into "", then shown on
        // the child fragment manager.
        ActivityShareDialog.newInstance().run {
            val shareDetailBean = ShareDetailBean().apply {
                name = bean.title ?: ""
                des = bean.desc ?: ""
                link = bean.link ?: ""
                logo = bean.logo ?: ""
            }
            shareLinkBean = shareDetailBean
            show(childFragmentManager)
        }
    }

    /**
     * Left empty: a generic failure changes nothing on screen.
     */
    override fun failure(msg: String) {

    }

    /**
     * Runs only when hosted by MainActivity. If isGetPacket is true, a show_popup of 0 runs the
     * suspend-info check with both callbacks, 2 runs only checkDialogInfo, and any other value or
     * null popup info does nothing. If it is false, the suspend-info check always runs.
     */
    private fun refreshConfigDialog() {
        (activity as? MainActivity)?.run {
            if (LocalBeanInfo.isGetPacket()) {
                if (appGuideActivityPopupInfo?.show_popup == 0) {
                    this@MineFragment.mPresenter.checkDialogSuspendInfo({ beans ->
                        showConfigDialog(beans, "jzpersonal")
                    }) { beans ->
                        checkAdInfoSuccess(beans) }
                } else if (appGuideActivityPopupInfo?.show_popup == 2) {
                    this@MineFragment.mPresenter.checkDialogInfo { beans -> showConfigDialog(beans, "jzpersonal") }
                }
            } else {
                this@MineFragment.mPresenter.checkDialogSuspendInfo({ beans ->
                    showConfigDialog(beans, "jzpersonal")
                }) { beans ->
                    checkAdInfoSuccess(beans) }
            }
        }
    }
}
