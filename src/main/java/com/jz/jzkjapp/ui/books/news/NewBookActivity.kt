/*
 * Shows newly listed books in three lists under a collapsing app bar: past week, past month, and a
 * paged "more" list. Setup sends three requests through NewBookPresenter. Results come back
 * through getListSuccess, routed by the same type string, and errors come back through failure.
 * The page field is state shared by load-more, getListSuccess and failure. Load-more raises it
 * before requesting, getListSuccess uses it to decide whether to clear and whether to show the
 * list, and failure lowers it again. Scrolling the app bar shows or hides the title bar.
 */
package com.jz.jzkjapp.ui.books.news

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.activity_new_book.*

class NewBookActivity : BaseActivity<NewBookPresenter>(), NewBookView {

    // Current page of the "more" list. It starts at 1, goes up before each load-more and goes down
    // on failure while above 1.
    private var page = 1

    override fun getLayout(): Int {
        return R.layout.activity_new_book
    }

    override fun loadPresenter(): NewBookPresenter{
        return NewBookPresenter(this)
    }

    override fun initViewAndData() {
        val immersionBar = ImmersionBar.with(this@NewBookActivity, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        jz_vip_title_bar.setTitle("新书上架")

        // The title starts transparent; the offset listener reveals it once the app bar moves.
        jz_vip_title_bar.titleBarTitleTv.alpha = 0f

        //设置toolbar顶部内边距等于状态栏高度
        jz_vip_title_bar.setPadding(0, getStatusBarHeight(), 0, 0);
        jz_vip_title_bar.setOnBackListener {
            finish()
        }

        initRv()
        initListener()

        DataMarkManager.mark(2003)
        // Week and month requests use the presenter's default page, which is never sent; only the
        // "more" request carries a page, here 1.
        mPresenter.getNewBookList("week")
        mPresenter.getNewBookList("month")
        mPresenter.getNewBookList("more", page)
    }

    private fun initRv() {
        // Each header is inflated with its list as parent but not attached, so it gets fitting
        // layout params while the adapter places it as a header.
        LayoutInflater.from(this)
            .inflate(R.layout.header_new_book, blv_new_book_week, false).apply {
                findViewById<TextView>(R.id.tv_filter_title).text="一周内上新"
                blv_new_book_week.bookListAdapter.addHeaderView(this)
            }

        LayoutInflater.from(this)
            .inflate(R.layout.header_new_book, blv_new_book_month, false).apply {
                findViewById<TextView>(R.id.tv_filter_title).text="一个月内上新"
                blv_new_book_month.bookListAdapter.addHeaderView(this)
            }

        LayoutInflater.from(this)
            .inflate(R.layout.header_new_book, blv_new_book_more, false).apply {
                findViewById<TextView>(R.id.tv_filter_title).text="更多上新"
                blv_new_book_more.bookListAdapter.addHeaderView(this)
            }
    }

    private fun initListener() {
        refresh_new_book.setOnLoadMoreListener {
            // The pre-increment means the first load-more asks for page 2; if the request fails,
            // failure undoes the increment.
            mPresenter.getNewBookList("more", ++page)
        }

        /**
         * 当y轴偏移为0时 toolbar的标题不显示
         */
        new_book_appbar.addOnOffsetChangedListener { _, verticalOffset ->
            // 计算背景透明度
            var alpha = Math.abs(verticalOffset).toFloat() / (new_book_appbar.height - jz_vip_title_bar.height)
            // Alpha is the scrolled distance over the collapsible range. For example, with an app
            // bar of 600, a title bar of 150 and an offset of -225, it is 225/450 = 0.5.
            LogUtil.d("alpha$alpha $verticalOffset ${new_book_appbar.height} ${jz_vip_title_bar.height}")
            jz_vip_title_bar.titleBarTitleTv.alpha = alpha
            // Scales alpha to 0–255, so 0.5 gives 127.
            jz_vip_title_bar.background.alpha = (alpha * 255).toInt()
            // This overrides the background alpha just set: zero offset hides the title and clears
            // the background, and any other offset makes the background fully opaque.
            when (verticalOffset) {
                0 -> {
                    jz_vip_title_bar.titleBarTitleTv.viewGone()
                    jz_vip_title_bar.background.alpha = 0
                }
                else -> {
                    jz_vip_title_bar.titleBarTitleTv.viewVisible()
                    jz_vip_title_bar.background.alpha = 255
                }
            }
        }

    }

    /**
     * 获取新书上下架成功
     * @param type 获取列表类型 week month more
     */
    override fun getListSuccess(type: String, list: List<BookListBean>) {
        when(type) {
            "week" -> {
                // An empty result hides the list and its divider and leaves the old items in
                // place.
                blv_new_book_week.viewShow(list.isNotEmpty())
                first_divider.viewShow(list.isNotEmpty())
                if(list.isEmpty()) return
                // Replaces the contents, since the week list is not paged.
                blv_new_book_week.clear()
                blv_new_book_week.addAll(list)
                blv_new_book_week.update()
            }
            "month" -> {
                blv_new_book_month.viewShow(list.isNotEmpty())
                second_divider.viewShow(list.isNotEmpty())
                if(list.isEmpty()) return
                blv_new_book_month.clear()
                blv_new_book_month.addAll(list)
                blv_new_book_month.update()
            }
            "more" -> {
                // After page 1 the list stays visible even if a later page is empty, so items
                // already loaded remain shown.
                blv_new_book_more.viewShow(list.isNotEmpty() || page > 1)
                // An empty first page hides the list; any empty page stops further load-more calls.
                if(list.isEmpty()) {
                    refresh_new_book.setEnableLoadMore(false)
                    return
                }
                // Only page 1 clears the list; later pages append.
                if(page == 1) {
                    blv_new_book_more.clear()
                }
                blv_new_book_more.addAll(list)
                blv_new_book_more.update()
                // The list is non-empty here, so this keeps load-more enabled, and finishLoadMore
                // ends the footer's loading state.
                refresh_new_book.setEnableLoadMore(list.isNotEmpty())
                refresh_new_book.finishLoadMore()
            }
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
        // All three request types share this handler, so a week or month error also lowers page
        // when it is above 1.
        if (page > 1) {
            page--
        }
        refresh_new_book.finishLoadMore()
    }
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // Does nothing when context is null.
            context?.apply {
                startAct(NewBookActivity::class.java)
            }
        }
    }
}
