/*
 * Shows a paged list of coupons, either the usable ones or the invalid ones, depending on the Mode
 * passed in the intent. Each load goes through CouponListMainPresenter, which reports back through
 * the view callbacks at the end of the class. Those callbacks fill the list, close the refresh or
 * load-more spinner, and track the current page and whether more pages may be requested.
 */
package com.jz.jzkjapp.ui.main.mine.coupon

import android.graphics.Paint
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.CouponListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_coupon_list_main.*

class CouponListMainActivity : BaseActivity<CouponListMainPresenter>(), CouponListMainView {

    // Last page loaded successfully; only loadListMore advances it, so a failed load-more asks for
    // the same page again. Example: after pages 1 and 2 load, page is 2 and the next request is
    // for page 3.
    var page = 1
    // Coupon category sent to the server: 1 for usable coupons, 2 for invalid ones, and -1 only
    // until initViewAndData picks a mode.
    var type = -1

    override var isSubscribeLoginEvent = true

    override fun loadPresenter(): CouponListMainPresenter = CouponListMainPresenter(this)

    override fun initViewAndData() {
        // The mode decides the title, the type and whether the link to invalid coupons is shown.
        val mode = intent.getSerializableExtra("intent_mode") as Mode
        when (mode) {

            Mode.DisableList -> {
                setNavBarTitle("无效优惠券")
                type = 2
                tv_coupon_disable.viewGone()
            }
            Mode.EnableList -> {
                type = 1
                setNavBarTitle("我的优惠券")
                tv_coupon_disable.viewVisible()
                tv_coupon_disable.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                // Opens another copy of this screen in DisableList mode, where this link is
                // hidden.
                tv_coupon_disable.setOnClickListener {
                    startAct(CouponListMainActivity::class.java, Bundle().apply {
                        putSerializable("intent_mode", Mode.DisableList)
                    })
                }
            }
        }


        // The first load always starts from page 1, and its success replaces the list through
        // loadInitListSuccess.
        mPresenter.loadList(1, type)
        refresh.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Asks for the page after the last loaded one without changing page here; page
                    // moves only when results arrive.
                    mPresenter.loadMoreList(page + 1, type)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPresenter.loadList(1, type)
                }
            }
        )
        rlv_coupons.setOnRefreshListener {
            mPresenter.loadList(1, type)
        }
    }

    enum class Mode {
        DisableList,
        EnableList
    }

    // Reloads from page 1 using the current type.
    override fun loginRefreshData() {
        mPresenter.loadList(1, type)
    }

    override fun getLayout(): Int = R.layout.activity_coupon_list_main

    override fun loadListMore(t: CouponListBean) {
        page += 1
        rlv_coupons.addAll(t.list ?: kotlin.collections.emptyList())
        rlv_coupons.update()
        refresh.finishLoadMore()
        // Load more stays enabled only while the last page returned items.
        refresh.isEnableLoadMore = t.list.isNullOrEmpty().not()
    }

    override fun loadInitListSuccess(t: CouponListBean) {
        // Resets paging and clears the old rows, so a refresh replaces the list instead of
        // appending to it.
        page = 1
        rlv_coupons.clean()
        rlv_coupons.addAll(t.list ?: kotlin.collections.emptyList())
        rlv_coupons.update()
        refresh.finishRefresh()
        refresh.isEnableLoadMore = t.list.isNullOrEmpty().not()
    }

    // Closes both spinners because this callback does not say whether a refresh or a load-more
    // failed; page and rows stay unchanged.
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    // Reached only when a later page comes back empty, so existing rows are kept and load more is
    // turned off.
    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.isEnableLoadMore = false
    }
}
