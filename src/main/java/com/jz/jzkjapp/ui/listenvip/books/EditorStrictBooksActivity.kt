/*
 * Shows a screen with a header of featured book lists above a paged list of month entries.
 * initViewAndData shows a loading page and asks the presenter for the header data. When
 * addAdapterHead receives that data, it requests the first month page and fills in the header.
 * Each load-more increments page before requesting. setAdapterData then replaces or appends to
 * adapterData, which the adapter holds by reference. Every presenter failure goes through
 * initFailure, which undoes the page step of a failed load-more.
 */
package com.jz.jzkjapp.ui.listenvip.books

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.EditorStrictBooksBean
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean.MonthBookList
import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean.MonthList
import com.jz.jzkjapp.ui.adapter.EditorStrictBooksAdapter
import com.jz.jzkjapp.ui.adapter.EditorStrictBooksChildAdapter
import com.jz.jzkjapp.ui.books.detail.BooksDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.BooksGroup
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_editor_strict_books.*

class EditorStrictBooksActivity : BaseActivity<EditorStrictBooksPresenter>(), EditorStrictBooksView {

    override fun getLayout(): Int = R.layout.activity_editor_strict_books

    override fun loadPresenter(): EditorStrictBooksPresenter = EditorStrictBooksPresenter(this)

    private var immersionTitleView: ImmersionTitleView? = null
    private var editorStrictBooksAdapter: EditorStrictBooksAdapter? = null

    // The adapter is built around this same list, so it is mutated in place and then followed by
    // notifyDataSetChanged rather than being replaced.
    private val adapterData: MutableList<MonthList> = mutableListOf<MonthList>()
    // One-based page number sent to the server; it is 1 for the first request made from
    // addAdapterHead.
    private var page = 1
    // True only while a load-more request is in flight, so that initFailure knows whether page was
    // advanced and must be rolled back.
    private var loadingMore = false

    override fun initViewAndData() {
        showLoadingPage()
        immersionTitleView = findViewById(R.id.title)
        initBar()
        addListener()
        // The request is asynchronous, and the adapter below is created before addAdapterHead can
        // use it to attach the header.
        mPresenter.editorProductList()

        editorStrictBooksAdapter = EditorStrictBooksAdapter(adapterData)
        rlv_editor_strict_books.adapter = editorStrictBooksAdapter
        rlv_editor_strict_books.addDivider(R.color.white, 0, 18f, true)
        DataMarkManager.mark(2001)
    }

    private fun addListener() {
        rlv_editor_strict_books.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Passes the vertical scroll delta to the title bar so it can react to how far the
                // list has moved.
                immersionTitleView?.recyclerViewScrolled(dy)
            }
        })
        refresh_editor_strict_books.setEnableLoadMoreWhenContentNotFull(true)
        refresh_editor_strict_books.setOnLoadMoreListener {
            // Raise the flag before advancing page so that a failure can undo it; for example, if
            // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
            loadingMore = true
            page++
            mPresenter.editorMonthList(page)
        }
    }

    // Shared by all three presenter requests, so it dismisses both the loading page and the
    // dialog, and always ends the load-more state of the refresh layout.
    override fun initFailure(msg: String?) {
        dismissLoadingPage()
        dismissLoadingDialog()
        showToast(msg)
        if (loadingMore) {
            loadingMore = false
            page--
        }
        refresh_editor_strict_books.finishLoadMore()
    }

    override fun addAdapterHead(bean: Any) {
        dismissLoadingPage()
        // The first month page is requested only after the header data succeeds; if the header
        // request fails, no month list is loaded.
        mPresenter.editorMonthList(page)
        val headView = LayoutInflater.from(this).inflate(R.layout.viewgroup_editor_strict_books_head, null, false)
        editorStrictBooksAdapter?.setHeaderView(headView)

        // A plain common bean carries no book data, so both head sections are hidden
        if (bean is BaseCommonBean) {
            headView.findViewById<View>(R.id.g_editor_strict_books_head_book).viewGone()
            headView.findViewById<View>(R.id.fl_editor_strict_books_head_books).viewGone()
            return
        }

        // The presenter delivers the header as an untyped value, so it is serialized to JSON and
        // parsed back as EditorStrictBooksBean.
        val editorStrictBooksBean = bean.toJson().toBean(EditorStrictBooksBean::class.java)
        // When this_week itself is null, the week section is neither filled nor hidden.
        editorStrictBooksBean.this_week?.let { thisWeek ->
            if (thisWeek.list != null) {
                headView.findViewById<TextView>(R.id.tv_editor_strict_books_head_book_title).text = thisWeek.list!!.name
                headView.findViewById<BooksGroup>(R.id.bg_editor_strict_books_head_book).run {
                    setAppearance(87.dp, 125.dp, 0, 0, 23.dp, 0, 2.dp, 0)
                    setData(thisWeek.list!!.book_list!!, 2)
                }
                headView.findViewById<TextView>(R.id.tv_editor_strict_books_head_book_desc).text = thisWeek.list!!.desc
                headView.findViewById<TextView>(R.id.tv_editor_strict_books_head_book_people).text = "${thisWeek.list!!.read_count}人已学"
                headView.findViewById<View>(R.id.v_editor_strict_books_head_book_bg).onClick {
                    // The whole background view opens the weekly list, and clickBook checks only
                    // VIP status, not is_usable.
                    clickBook(thisWeek.list!!)
                }

            } else {
                headView.findViewById<View>(R.id.g_editor_strict_books_head_book).viewGone()
            }
        }

        editorStrictBooksBean.this_month?.let { thisMonth ->
            if (thisMonth.list.isNullOrEmpty()) {
                headView.findViewById<View>(R.id.fl_editor_strict_books_head_books).viewGone()
            } else {
                headView.findViewById<TextView>(R.id.tv_editor_strict_books_current_month_title).text = thisMonth.title
                headView.findViewById<TextView>(R.id.tv_editor_strict_books_current_month_notify).apply {
                    // The subscribe label shows when is_remind is "0" or app notifications are
                    // off; for example, is_remind "1" with notifications disabled still shows it,
                    // so a tap can lead the user to enable them.
                    viewShow(editorStrictBooksBean.is_remind == "0" || !PushNotificationUtils.isNotificationEnabled(this@EditorStrictBooksActivity))
                }.onClick {
                    StatisticEvent.event("click_vip_editor_subscribe")
                    // Without notification permission, the tap only opens the permission check and
                    // sends nothing to the server; the reminder request is made only once
                    // notifications are allowed.
                    if (!PushNotificationUtils.isNotificationEnabled(this@EditorStrictBooksActivity)) {
                        PushNotificationUtils.checkNotification(this)
                        return@onClick
                    }
                    showLoadingDialog()
                    // Success hides this label in openNotifySuccess; failure reaches initFailure,
                    // which also dismisses the loading dialog.
                    mPresenter.setOnlineRemind()
                }
                headView.findViewById<RecyclerView>(R.id.rv_editor_strict_books).run {
                    EditorStrictBooksChildAdapter(
                        thisMonth.list!!.toMutableList()
                    ).run {
                        isCurrentMonth = "1"
                        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                        addSpaceDivider(11f, true)
                        setOnItemClickListener { _, _, position ->
                            currentMonthClickBook(thisMonth.list!![position])
                        }
                        adapter = this
                    }
                }
            }
        }
    }

    // Current-month books play only when the user is VIP and the item's is_usable is "1"; any
    // other case opens the detail page. Missing recommend values become "0" for playback but are
    // passed through as they are to the detail page.
    private fun currentMonthClickBook(it: MonthBookList) {
        if (LocalBeanInfo.getUserIsVip() && it.is_usable == "1") {
            startAudioAct(
                it.product_id.toString(),
                it.product_type.toString(),
                book_id = it.recent_book_id,
                recommend_id = it.recommend_id ?: "0",
                recommend_type = it.recommend_type ?: "0"
            )
        } else {
            BooksDetailActivity.startForVip(
                this,
                it.product_id.toString(),
                it.product_type.toString(),
                recommendId = it.recommend_id,
                recommendType = it.recommend_type
            )
        }
    }

    // Same routing as currentMonthClickBook, but only VIP status decides between playback and the
    // detail page.
    fun clickBook(it: MonthBookList) {
        if (LocalBeanInfo.getUserIsVip()) {
            startAudioAct(
                it.product_id.toString(),
                it.product_type.toString(),
                book_id = it.recent_book_id,
                recommend_id = it.recommend_id ?: "0",
                recommend_type = it.recommend_type ?: "0"
            )
        } else {
            BooksDetailActivity.startForVip(
                this,
                it.product_id.toString(),
                it.product_type.toString(),
                recommendId = it.recommend_id,
                recommendType = it.recommend_type
            )
        }
    }

    override fun setAdapterData(data: MutableList<MonthList>) {
        // The first page replaces everything already listed, while later pages are appended; for
        // example, page 2 adds its entries after those of page 1.
        if (page == 1) {
            adapterData.clear()
        }
        loadingMore = false
        adapterData.addAll(data)
        editorStrictBooksAdapter?.notifyDataSetChanged()
        refresh_editor_strict_books.finishLoadMore()
    }

    override fun openNotifySuccess() {
        dismissLoadingDialog()
        showToast("书单上新时就会提醒你哦~")
        // The label is looked up through the activity's view hierarchy because the header view is
        // not kept in a field.
        findViewById<TextView>(R.id.tv_editor_strict_books_current_month_notify).viewGone()
    }


    private fun initBar() {
        immersionTitleView?.run {
            initBar(this@EditorStrictBooksActivity)
            defaultNavigationBarState()
            setTitle("主编严选书单")
        }
    }

    override fun onDestroy() {
        // Dropping the anonymous scroll listener, which captures this activity, before teardown
        // keeps the list from calling back into a destroyed screen.
        rlv_editor_strict_books.clearOnScrollListeners()
        super.onDestroy()
    }


}
