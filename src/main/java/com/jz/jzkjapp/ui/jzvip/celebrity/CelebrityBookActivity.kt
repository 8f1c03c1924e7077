/*
 * Shows a paged list of reading groups loaded through CelebrityBookPresenter, with pull-to-refresh
 * and load-more. initViewAndData sets up the title bar, adapter and listeners, then asks for page
 * 1. Each response comes back through onKolReadSuccess. It clears the shared `datas` list when
 * `page` is 1, appends the new entries and then advances `page`. The adapter holds this same list
 * instance, so notifyDataSetChanged shows the change. A failure only stops the indicators and
 * shows a toast.
 */
package com.jz.jzkjapp.ui.jzvip.celebrity

import android.content.Context
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.KolReadBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.jz.jzkjapp.widget.view.page.utils.getStatusBarHeight
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_celebrity_book.*

class CelebrityBookActivity : BaseActivity<CelebrityBookPresenter>(), CelebrityBookView {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startAct(CelebrityBookActivity::class.java)
        }
    }

    override fun getLayout(): Int = R.layout.activity_celebrity_book

    override fun loadPresenter(): CelebrityBookPresenter = CelebrityBookPresenter(this)

    private lateinit var adapter: CelebrityBookAdapter
    // Changed in place, because the adapter was built with this exact instance and reads from it.
    private val datas = mutableListOf<KolReadBean.KolReadInner>()
    // Next page to request. For example, after the first load succeeds it is 2, so the first
    // load-more asks for page 2. A refresh sets it back to 1.
    private var page = 1

    override fun initViewAndData() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()

        // Push the title bar below the status bar
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 44.dp)
        lp.topMargin = getStatusBarHeight()
        jz_vip_title_bar.layoutParams = lp

        DataMarkManager.mark(2002)

        initAdapter()
        initListener()

        // The literal 1 matches the starting value of `page`, so the success callback clears the
        // list and then moves `page` to 2.
        mPresenter.kolRead(1)
    }

    private fun initAdapter() {
        adapter = CelebrityBookAdapter(datas)
        adapter.setOnClickDetailListener {
            startCommonDetailAct(it.product_id, it.product_type,
                    recommend_id = it.recommend_id,
                    recommend_type = it.recommend_type
            )
        }
        celebrity_book_rv.adapter = adapter

        celebrity_book_rv.addSpaceDivider(7.0f, true)
    }

    private fun initListener() {
        jz_vip_title_bar.setOnBackListener {
            finish()
        }

        // The title text appears on any downward scroll. It hides only once the list can no longer
        // scroll up, so an upward scroll that stops short of the top leaves it visible.
        celebrity_book_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    jz_vip_title_bar.titleBarTitleTv.viewVisible()
                } else if (!celebrity_book_rv.canScrollVertically(-1)) {
                    jz_vip_title_bar.titleBarTitleTv.viewGone()
                }
            }

        })

        celebrity_book_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before the request makes onKolReadSuccess replace the old items
                // instead of appending to them.
                page = 1
                mPresenter.kolRead(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Uses `page` as the last success left it, so the page after the last loaded one
                // is requested.
                mPresenter.kolRead(page)
            }

        })
    }

    override fun onKolReadSuccess(result: KolReadBean) {
        // Both indicators are finished, whichever gesture started the request.
        celebrity_book_refresh.finishLoadMore()
        celebrity_book_refresh.finishRefresh()

        jz_vip_title_bar.titleBarTitleTv.text = result.title

        // Checked before `page` is incremented below, so only a page-1 response replaces the list.
        if (page == 1) datas.clear()

        if (result.list != null && result.list.isNotEmpty()) {
            // Only the first entry gets the response title, because the adapter shows the section
            // title at position 0 only.
            result.list[0].title = result.title
            datas.addAll(result.list)
        }

        adapter.notifyDataSetChanged()

        // Advanced even when the list is null or empty, so the next load-more still asks for the
        // following page.
        page++
    }

    override fun failure(msg: String) {
        // `page` was not advanced, so the next load-more asks for the same page again.
        celebrity_book_refresh.finishLoadMore()
        celebrity_book_refresh.finishRefresh()
        showToast(msg)
    }

    override fun onShowToast(msg: String?) {
        showToast(msg)
    }
}
