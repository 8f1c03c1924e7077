/*
 * Shows a paged list of new-book entries under a header, with load-more paging and an immersive
 * title bar that follows scrolling. initViewAndData builds the adapter with its empty and error
 * views, styles the bar, wires the listeners, and then asks HomeListenNewBookPresenter for page 1.
 * The presenter calls back initIndexView with a page of HomeListenBean.NewList, or calls toast
 * with an error. Both callbacks finish the load-more indicator. Later code reaches the adapter
 * again through the RecyclerView instead of a field.
 */
package com.jz.jzkjapp.ui.listenvip.newbook

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.ui.adapter.HomeListenNewBookAdapter
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.RefreshLayout

class HomeListenNewBookActivity : BaseActivity<HomeListenNewBookPresenter>(), HomeListenNewBookView {

    private var immersionTitleView: ImmersionTitleView? = null

    /**
     * The 1-based page last requested. Load-more increments it before the call, and toast
     * decrements it on failure.
     */
    var page = 1
    /**
     * Created once, on the first successful load, and then added as the adapter's header.
     */
    var handView: HomeListenNewBookHeadView? = null

    override fun getLayout() = R.layout.activity_home_listen_new_book

    override fun loadPresenter() = HomeListenNewBookPresenter(this)

    companion object {
        fun start(context: Context?) {
            context?.startAct(HomeListenNewBookActivity::class.java)
        }
    }

    override fun initViewAndData() {
        initBody()
        initBar()
        addListener()
        mPresenter.getNewList(page)
    }

    private fun initBody() {
        immersionTitleView = findViewById(R.id.immersion_head_title_view)
        val rvRecommend = findViewById<RecyclerView>(R.id.rv_home_listen_new_book_recommend)

        val recommendList = mutableListOf<HomeListenBean.NewList>()
        val eAdapter = HomeListenNewBookAdapter(recommendList)
        EmptyView(this).apply {
            rootView.setBackgroundColor(resources.getColor(R.color.transparent))
            // The padding is set inside post so the header background image has been laid out and
            // its height is known. If the image is missing, the height falls back to 0 and the
            // padding becomes -100.
            this@HomeListenNewBookActivity.findViewById<ImageView>(R.id.iv_home_listen_new_book_head_bg).post {
                setContentPaddingTop(
                    (this@HomeListenNewBookActivity.findViewById<ImageView>(R.id.iv_home_listen_new_book_head_bg)?.height ?: 0) - 100)
            }
            eAdapter.setEmptyView(this)
        }


        ErrorView(this).apply {
            rootView.setBackgroundColor(resources.getColor(R.color.transparent))
            this@HomeListenNewBookActivity.findViewById<ImageView>(R.id.iv_home_listen_new_book_head_bg)?.post {
                setContentPaddingTop(
                    (this@HomeListenNewBookActivity.findViewById<ImageView>(R.id.iv_home_listen_new_book_head_bg)?.height ?: 0) - 100)
            }
            // Retry restarts from page 1, so a successful retry replaces the adapter contents
            // instead of appending.
            setOnBtnClickListener {
                page = 1;
                mPresenter.getNewList(page = page)
            }
            eAdapter.setErrorView(this)
        }

        eAdapter.apply {
            // The safe cast skips any item that is not a NewList instead of throwing.
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as? HomeListenBean.NewList)?.let {
                    startCommonDetailAct(it.product_id, it.product_type)
                }
            }
        }

        rvRecommend.adapter = eAdapter


    }

    private fun addListener() {
        findViewById<RecyclerView>(R.id.rv_home_listen_new_book_recommend).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                immersionTitleView?.recyclerViewScrolled(dy)
            }
        })
        findViewById<RefreshLayout>(R.id.rl_home_listen_new_book_recommend_refresh).setOnLoadMoreListener {
            // The page moves before the request, so after page 1 has loaded, page 2 is asked for.
            page = page + 1
            mPresenter.getNewList(page)
        }

    }

    private fun initBar() {
        immersionTitleView?.apply {
            initBar(this@HomeListenNewBookActivity)
            defaultNavigationBarState()
            setNavbarBackScrollColor(R.color.color_999999)
            setNavbarBackDefaultColor(R.color.white)
            setScrollBgColor(R.color.white)
            setTitle("新书上架")
        }
    }

    override fun initIndexView(bean: List<HomeListenBean.NewList>) {
        // The null check adds the header only once, so later pages and retries don't stack extra
        // headers.
        if (handView == null) {
            handView = HomeListenNewBookHeadView(this)
            (findViewById<RecyclerView>(R.id.rv_home_listen_new_book_recommend).adapter as? HomeListenNewBookAdapter)?.addHeaderView(handView!!)
        }
        val adapter =
            findViewById<RecyclerView>(R.id.rv_home_listen_new_book_recommend).adapter as? HomeListenNewBookAdapter
        // Page 1 replaces the adapter data, and any later page appends to it.
        if (page == 1) adapter?.setList(bean) else {
            adapter?.addData(bean)
        }
        findViewById<RefreshLayout>(R.id.rl_home_listen_new_book_recommend_refresh).run {
            finishLoadMore()
            // An empty page disables load-more, which ends paging until a non-empty page turns it
            // on again.
            setEnableLoadMore(bean.isNotEmpty())
        }
    }


    override fun toast(msg: String?) {
        findViewById<RefreshLayout>(R.id.rl_home_listen_new_book_recommend_refresh).finishLoadMore()
        // A failed load-more leaves the page to request next at the page that failed.
        if (page > 1) page = page - 1
        showToast(msg)
    }

}
