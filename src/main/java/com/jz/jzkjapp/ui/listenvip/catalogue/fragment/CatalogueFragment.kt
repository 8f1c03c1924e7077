/*
 * Shows a course catalogue screen built from one CatalogueBean, which the presenter loads for a
 * lockin id and a catalogue type. initCatalogueDataSuccess fills in the current-week header, the
 * week study list, the month plan list, the child fragment and the bonus bar. Selecting a book in
 * either list keeps selectBookId and both lists' highlights in step. Expanding a plan week asks
 * the presenter for its chapters, and getChapterListSuccess writes them back into that week's
 * entry. The fields type, isLockin and lockinId are shared state that every reload reads; the
 * switch methods change them first and then reload.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.listenvip.config.VipActivityConfig
import com.jz.jzkjapp.ui.main.mine.wallet.MineWalletActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.dialog.DivideBonusDialog
import com.jz.jzkjapp.widget.dialog.DivideBonusQrCodeDialog
import com.jz.jzkjapp.widget.dialog.ToastDialog
import com.jz.jzkjapp.widget.view.CataloguePlanListView
import com.jz.jzkjapp.widget.view.CatalogueStudyListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class CatalogueFragment : BaseFragment<CataloguePresenter>(), CatalogueView {

    /**
     * Layout resource id handed to the base class through getLayout.
     */
    private val layout = R.layout.fragment_catalogue

    /**
     * Last catalogue loaded, or null until the first success. Click handlers read it when the
     * click happens, so they always see the latest load.
     */
    var bean: CatalogueBean? = null
    /**
     * Holds only 0 or 1. It is set from the arguments and later by the switch methods; 1 selects
     * the join child fragment and shows the bonus button.
     */
    var isLockin: Int = 0
    /**
     * Kept paired with isLockin: isLockin 1 gives "2", and isLockin 0 gives "1". Every presenter
     * request sends it.
     */
    var type = "2"
    /**
     * Each successful load replaces this with the response's lockin_id when that is non-null, so
     * later requests and refreshes use the id the server returned.
     */
    var lockinId = "1"
    var selectBookId = "0" // 当前学习的课本ID
    /**
     * True while the week study list is expanded; each click on the more row flips it.
     */
    private var moreIsChecked = true // 是否展开

    companion object {

        const val KEY_IS_LOCK_IN = "key_is_lock_in"
        const val KEY_LOCK_IN_ID = "key_lock_in_id"

        @JvmStatic
        fun newInstance(is_lockin: Int, lockInId: String): CatalogueFragment {
            val fragment = CatalogueFragment()

            val bundle = Bundle()
            bundle.putInt(KEY_IS_LOCK_IN, is_lockin)
            bundle.putString(KEY_LOCK_IN_ID, lockInId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun loadPresenter(): CataloguePresenter {
        return CataloguePresenter(this)
    }

    override fun initViewAndData() {

        // Any non-zero stored value becomes 1. For example, a stored 5 gives isLockin 1 and type
        // "2".
        isLockin =
                if (arguments != null && arguments!!.getInt(KEY_IS_LOCK_IN, 0) == 0) 0 else 1
        type = if (isLockin == 1) "2" else "1"// 1-非锁课目录 2-锁课目录

        lockinId = arguments?.getString(KEY_LOCK_IN_ID) ?: "1"

        // Only sends the request; the data arrives later in initCatalogueDataSuccess or
        // initFailure. Listeners are wired after this call, and the first response fills the views
        // they use.
        mPresenter.getCatalogueData(lockinId, type)

        clickInit()

        studyBtAnim()

        // The subscription is made only when the fragment starts in lock mode. Because it is
        // sticky, an event posted before this point is still delivered.
        if (type == "2") {
            // 分奖状态刷新
            RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
                override fun onEvent(msg: MessageEvent?) {
                    msg?.let {
                        when (msg.tag) {
                            // Reloads with the current lockinId and type, which may have changed
                            // since the subscription was made.
                            MessageTAG.REFRESH_DIVIDE_BONUS -> mPresenter.getCatalogueData(lockinId, type)
                        }
                    }
                }
            })
        }
    }

    /**
     * Scales from 1.0 to 1.08 about the view's centre, taking 1000 ms each way. REVERSE with
     * INFINITE repeats makes a steady 2-second pulse.
     */
    private fun studyBtAnim() {
        /**
         * 循环放大缩小的 View scale 动画
         */
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.08f, 1.0f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 1000
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE

        requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_listen)
            .startAnimation(scaleAnimation)
    }

    private fun clickInit() {

        // Users who are not VIP are sent to the VIP flow. VIP users play the current week's book
        // after both lists highlight it.
        requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_listen)
            .setOnClickListener {

                val user = LocalBeanInfo.getUserMainInfo()?.user_info
                // A null user or null user_info also fails this check, so a missing login takes
                // the VIP path.
                if (user?.is_vip != 1) {
                    toVipActivity()
                    return@setOnClickListener
                }

                // Does nothing when no catalogue has loaded yet.
                bean?.let {
                    selectBookId = it.current_week?.book_id.orEmpty()
                    val selectBookId = it.current_week?.book_id.orEmpty()
                    selectedStudyListByBookId(selectBookId)

                    requireView().findViewById<CataloguePlanListView>(
                        R.id.rlv_academy_opens_list
                    ).listAdapter.selectedByBookId(selectBookId)

                    // Only lock mode passes the started flag and the lockin id. In non-lock mode
                    // these stay false and an empty string.
                    var classHasStarted = false
                    var classHasStartedTid = ""
                    if (type == "2") {
                        classHasStarted = it.is_start == 1
                        classHasStartedTid = it.lockin_id.orEmpty()
                    }

                    (context as Activity).startAudioAct(
                        it.current_week?.product_id.orEmpty(),
                        it.current_week?.product_type.orEmpty(),
                        it.current_week?.book_id.orEmpty(),
                        "0",
                        "0",
                        "0",
                        classHasStartedTid,
                        classHasStarted,
                        false,
                        ""
                    )
                }

            }

        requireView().findViewById<LinearLayout>(R.id.ll_catalogue_week_study_more).onClick {
            // When the list is expanded, the label switches to the expand text and the arrow to
            // 0°; when collapsed, the opposite. The flag is then flipped, and the new value is
            // passed to viewShow for the list.
            if (moreIsChecked) {
                requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_more)
                    .text = "目录展开"
                requireView().findViewById<ImageView>(R.id.iv_catalogue_week_study_more)
                    .rotation = 0f
            } else {
                requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_more)
                    .text = "目录收起"
                requireView().findViewById<ImageView>(R.id.iv_catalogue_week_study_more)
                    .rotation = 180f
            }
            moreIsChecked = !moreIsChecked
            val view = requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list)
            view.viewShow(moreIsChecked)
        }

        // A book picked in the week list is stored and mirrored in the plan list. Storing it lets
        // the next reload re-select it in the week list.
        requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list)
            .bookSelectedCallBack = { bookId ->
                selectBookId = bookId
                requireView()
                    .findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
                    .listAdapter
                    .selectedByBookId(bookId)
            }

        // index is the month position in the plan list and chapterIndex is the week inside it.
        // They return unchanged as planPosition and bookPosition in getChapterListSuccess. A call
        // with isRequest false does nothing here.
        requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
            .listAdapter
            .moreCallBack = { isRequest, index, chapterIndex ->
                if (isRequest) {
                    val listData =
                        requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
                            .list
                    val bookList = listData[index]

                    mPresenter.getChapterList(
                        type, lockinId, bookList.month,
                        bookList.week_list?.get(chapterIndex)?.week.orEmpty(),
                        index, chapterIndex
                    )

                }
            }

        // Pull-to-refresh exists only when the root view is a RefreshLayout. Otherwise the cast
        // gives null and no listener is set.
        val view = this.view as? RefreshLayout
        view?.setOnRefreshListener {
            mPresenter.getCatalogueData(lockinId, type)
        }

    }

    /**
     * Shows a toast dialog that cannot be closed, then opens VIP detail after 2000 ms, posted on
     * the listen button's view. The product extras come from bean.vip_info and are null before the
     * first load.
     */
    fun toVipActivity() {
        ToastDialog.newInstance(getString(R.string.vip_expire_to_vip_detail_hint))
            .setCloselable(false)
            .apply {
                this.textBgDrawable = R.drawable.shape_bg_cc000000_10r
            }.show(this.childFragmentManager)

        requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_listen)
            .postDelayed({
                startActByAuth(VipDetailActivity::class.java, Bundle().apply {
                    putString("intent_product_id", bean?.vip_info?.product_id)
                    putString("intent_product_type", bean?.vip_info?.product_type)
                })
            }, 2000)
    }

    /**
     * The click listener is set again on every load. It reaches startAdvanceFragment only when the
     * host activity is a CatalogueActivity.
     */
    private fun getBonusTvVisible() {
        if (isLockin == 1) {
            requireView().findViewById<TextView>(R.id.tv_catalogue_get_bonus).viewVisible()

            requireView().findViewById<TextView>(R.id.tv_catalogue_get_bonus).onClick {
                (activity as? CatalogueActivity)?.startAdvanceFragment(lockinId)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_catalogue_get_bonus).viewGone()
        }
    }

    fun selectedStudyListByBookId(bookId: String) {
        requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list)
            .selectedByBookId(bookId)
    }

    /**
     * 切换到非加入活动碎片
     */
    fun switchNotJoinActivityFragment() {
        // The switch sets the state and reloads. The child fragment itself is swapped only when
        // the new data arrives in initCatalogueDataSuccess.
        showLoadingDialog()
        isLockin = 0
        type = "1"
        mPresenter.getCatalogueData(lockinId, type)
    }

    /**
     * 切换到加入活动碎片
     */
    fun switchJoinActivityFragment() {
        showLoadingDialog()
        isLockin = 1
        type = "2"
        mPresenter.getCatalogueData(lockinId, type)
    }

    /**
     * 锁课碎片
     */
    private fun joinActivityFragment() {
        replaceFragment(CatalogueJoinActivityFragment.newInstance())
    }

    /**
     * 非锁课碎片
     */
    private fun notJoinActivityFragment() {
        replaceFragment(CatalogueNotJoinActivityFragmentFragment.newInstance())
    }

    /**
     * 切换碎片
     */
    private fun replaceFragment(fragment: Fragment) {
        // Every successful load replaces the content of the same container, so it holds only one
        // child at a time.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.fl_catalogue_join_activity_content, fragment)
        // commitAllowingStateLoss lets the commit run even after the host state has been saved, as
        // can happen when a response arrives late. The transaction may then be lost if the state
        // is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * 领取奖励 Bean
     *
     * @param month          月
     * @return BookList
     */
    private fun getAdvanceBean(month: String?): CatalogueBean.BookList? {
        // Only month "0" gets the extra bonus entry. Callers skip the null returned for any other
        // month, including null.
        return if (month == "0") {
            // 已有备注记录时传 100
            val remarkStr = LocalRemark.getRemark("key_catalogue_04")

            CatalogueBean.BookList(
                "",
                "",
                "",
                "",
                "",
                getString(R.string.catalogue_get_bonus_hint),
                1,
                0,
                "",
                false,
                if (remarkStr.isNullOrEmpty()) 0 else 100
            )
        } else {
            null
        }
    }

    /**
     * 初始化目录数据
     * current_week当前课（属于哪一天什么课） month_list 全部章节课
     */
    override fun initCatalogueDataSuccess(t: CatalogueBean) {
        (view as? RefreshLayout)?.finishRefresh()
        // Ends both the pull-refresh animation and the loading dialog, because a reload can come
        // from either path.
        dismissLoadingDialog()

        this.bean = t
        // Refers to the fragment inside onEach below, where "it" is rebound to each book.
        val context = this
        requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_listen)
            .setText(R.string.catalogue_listen_today)

        // Sets a shared flag on the VipActivityConfig singleton again with every load.
        VipActivityConfig.instance.vipActivityIsStart = t.is_start == 1

        (activity as? CatalogueActivity)?.setCatalogueTitle(t.title)

        // Each list is cleared before it is refilled and updated after, so reloads do not add rows
        // twice.
        requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list).clean()
        // 当天学什么
        t.current_week?.let {
            requireView().findViewById<ImageView>(R.id.iv_catalogue_week_study_image).loadNoCorp(it.cover)
            requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_name).text = it.name
            requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_dean_name).text = it.author
            requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_description).text = it.desc

            // 领取奖励
            val advanceBook = getAdvanceBean(it.month)
            // The bonus entry is added before the books, so it appears as the first row.
            advanceBook?.let {
                requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list).add(advanceBook)
            }

            // 当天学什么课
            it.book_list?.let { bookList ->
                if (bookList.isNotEmpty()) {
                    val view = requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list)
                    view.addAll(
                        bookList.toMutableList().apply {
                            onEach {
                                // Restores the highlight from selectBookId. With the initial "0",
                                // a book is selected only if its book_id is "0".
                                it.selected = it.book_id == context.selectBookId
                            }
                        }
                    )
                }
            }
        }
        requireView().findViewById<CatalogueStudyListView>(R.id.rlv_catalogue_week_list).update()

        requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list).clean()
        t.month_list?.let { monthList ->
            requireView().findViewById<CataloguePlanListView>(
                R.id.rlv_academy_opens_list
            ).addAll(monthList.toMutableList())
        }
        requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list).update()

        // The child fragment depends on isLockin. In lock mode, a course not yet started (is_start
        // 0) changes the listen button text to the advance-study text.
        if (isLockin == 0) {
            notJoinActivityFragment()
        } else {
            joinActivityFragment()
            if (t.is_start == 0) {
                requireView().findViewById<TextView>(R.id.tv_catalogue_week_study_listen)
                    .setText(R.string.catalogue_advance_study)
            }
        }
        getBonusTvVisible()

        // A null lockin_id in the response keeps the previous id.
        t.lockin_id?.let {
            this.lockinId = it
        }

        if(type == "2"){
            // The bonus bar appears only in lock mode ("2") and only when bonus_text is non-empty.
            if(this.bean?.bonus_text.isNullOrEmpty()){
                //  隐藏分奖bar，
                requireView().findViewById<LinearLayout>(R.id.divide_bonus_ll).viewGone()
            }else{
                //显示分奖bar
                requireView().findViewById<TextView>(R.id.divide_bonus_tv).text = this.bean?.bonus_text
                requireView().findViewById<TextView>(R.id.divide_bonus_tv).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.divide_bonus_ll).viewVisible()

                // Status 1 opens the wallet, and status 2 with a non-empty URL opens that page.
                // Anything else picks a dialog by popup_type 1, 2 or 3; other popup types do
                // nothing.
                requireView().findViewById<LinearLayout>(R.id.divide_bonus_ll).onClick {
                    if(this.bean != null && this.bean!!.bonus_status == 1){
                        startAct(MineWalletActivity::class.java)
                    }else if(this.bean != null && this.bean!!.bonus_status == 2 && !this.bean!!.bonus_text_url.isNullOrEmpty()){
                        startH5Act("",this.bean?.bonus_text_url!!)
                    }else{
                        when(this.bean?.bonus_popup?.popup_type){
                            1->{//分奖资格
                                DivideBonusDialog.newInstance().apply {
                                    title = this@CatalogueFragment.bean?.bonus_popup?.title?:""
                                    brief = this@CatalogueFragment.bean?.bonus_popup?.brief?:""
                                    buttonStr = this@CatalogueFragment.bean?.bonus_popup?.button_text?:""
                                    bonusImg = this@CatalogueFragment.bean?.bonus_popup?.bonus_img
                                    currentType = DivideBonusDialog.SatisfyType.SATISFY_YES
                                }.show(childFragmentManager)
                            }
                            2->{//二维码类型
                                DivideBonusQrCodeDialog.newInstance().apply {
                                    title = this@CatalogueFragment.bean?.bonus_popup?.title?:""
                                    qrcodeImg = this@CatalogueFragment.bean?.bonus_popup?.qrcode?:""
                                    tipsStr = this@CatalogueFragment.bean?.bonus_popup?.text?:""
                                }.show(childFragmentManager)
                            }
                            3->{//条件不满足
                                DivideBonusDialog.newInstance().apply {
                                    title = this@CatalogueFragment.bean?.bonus_popup?.title?:""
                                    brief = this@CatalogueFragment.bean?.bonus_popup?.brief?:""
                                    buttonStr = this@CatalogueFragment.bean?.bonus_popup?.button_text?:""
                                    currentType = DivideBonusDialog.SatisfyType.SATISFY_NO
                                }.show(childFragmentManager)
                            }
                        }
                    }
                }
            }
            // Automatic popup for status 2 with popup type 1. The record key joins a fixed prefix
            // and the user id, so it shows at most once a day per user. A null result from
            // todayHasRecord does not count as false, so no dialog is shown then.
            if(this.bean!=null && this.bean!!.bonus_status == 2){
                if(this.bean!!.bonus_popup?.popup_type == 1 && EventRecordManager.todayHasRecord("瓜分奖金池资格"+LocalBeanInfo.getUserMainInfo()?.user_info?.user_id) == false){
                    DivideBonusDialog.newInstance().apply {
                        title = this@CatalogueFragment.bean?.bonus_popup?.title?:""
                        brief = this@CatalogueFragment.bean?.bonus_popup?.brief?:""
                        buttonStr = this@CatalogueFragment.bean?.bonus_popup?.button_text?:""
                        bonusImg = this@CatalogueFragment.bean?.bonus_popup?.bonus_img
                        currentType = DivideBonusDialog.SatisfyType.OPEN_MONEY
                        onConfirmListener = object :DivideBonusDialog.OnConfirmListener{
                            override fun onConfirm() {
                                if(!this@CatalogueFragment.bean?.bonus_popup?.h5_url.isNullOrEmpty()){
                                    // Starts the H5 page from the dialog itself, and only when
                                    // h5_url is non-empty.
                                    this@apply.startH5Act("",this@CatalogueFragment.bean?.bonus_popup?.h5_url!!)
                                }
                            }

                        }
                    }.show(childFragmentManager)

                    // Writes the day record right after showing, so later loads on the same day
                    // skip the dialog.
                    EventRecordManager.addRecord("瓜分奖金池资格"+LocalBeanInfo.getUserMainInfo()?.user_info?.user_id,System.currentTimeMillis())
                }
            }
            // Status 0 with popup type 3 shows the dialog only while the LocalSetting flag is
            // unset. The flag is set right after, so it shows once in all.
            if(this.bean!=null && this.bean!!.bonus_status == 0){
                if(this.bean!!.bonus_popup?.popup_type == 3 && !LocalSetting.getShowBonusType3()){
                    DivideBonusDialog.newInstance().apply {
                        title = this@CatalogueFragment.bean?.bonus_popup?.title?:""
                        brief = this@CatalogueFragment.bean?.bonus_popup?.brief?:""
                        currentType = DivideBonusDialog.SatisfyType.SATISFY_NO
                    }.show(childFragmentManager)
                    LocalSetting.putShowBonusType3(true)
                }
            }
        }else{
            //隐藏分奖bar
            requireView().findViewById<LinearLayout>(R.id.divide_bonus_ll).viewGone()
        }
    }

    override fun getChapterListSuccess(
        list: CatalogueBean.PlanBookList,
        planPosition: Int,
        bookPosition: Int
    ) {
        // Null when the response has no book_list; then nothing is prepended, and the week gets
        // null chapters.
        val chapters = list.book_list?.toMutableList()

        // For the first month, a bonus entry is put at the top of the chapters when that month's
        // month is "0", matching the week list. For example, month "0" with three chapters gives
        // four rows.
        if (planPosition == 0) {
            val size = this.bean?.month_list?.size ?: 0
            if (size > 0) {
                val first = this.bean?.month_list?.get(0)
                val bookBean = getAdvanceBean(first!!.month)
                if (bookBean != null && chapters != null) {
                    chapters.add(0, bookBean)
                }
            }
        }

        val data =
            requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
                .list
        // Indexes into the plan list's current data with the positions captured at request time.
        // This assumes the list has not been reloaded since.
        val monthList = data[planPosition]
        val weekList = monthList.week_list?.get(bookPosition)

        weekList?.setChapters(chapters)

        // Redraws only the month row that holds the updated week.
        requireView().findViewById<CataloguePlanListView>(R.id.rlv_academy_opens_list)
            .listAdapter.notifyItemChanged(planPosition)
    }

    override fun initFailure(s: String) {
    }

    override fun onDetach() {
        super.onDetach()
        // Removes any subscription registered with this fragment as subscriber. This also runs
        // when none was made because type was "1".
        RxBus.getDefault().unregister(this)
    }
}
