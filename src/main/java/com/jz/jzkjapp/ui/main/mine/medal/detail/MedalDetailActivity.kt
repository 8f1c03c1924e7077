/*
 * Shows one medal's grades and the coupon each grade carries. The presenter loads the medal for
 * the id in the intent, and initSuccess stores it in bean and fills the level list and the gallery
 * banner. After that, every grade change goes through the banner's page listener, which writes the
 * position into bean.show_index, refreshes the banner highlight and calls updateView to redraw the
 * text, coupon card and buttons. The share and coupon handlers read grade_list[show_index], so
 * they act on the grade on screen. Each presenter callback closes the loading page or loading
 * dialog that was opened before its request.
 */
package com.jz.jzkjapp.ui.main.mine.medal.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startCommonListAct
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.VipMedalShareBean
import com.jz.jzkjapp.ui.adapter.MedalBannerBigAdapter
import com.jz.jzkjapp.ui.adapter.MedalLevelAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.product.ProductListActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.youth.banner.listener.OnPageChangeListener
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_medal_detail.*

class MedalDetailActivity : BaseActivity<MedalDetailPresenter>(), MedalDetailView {
    // Taken from the "intent_id" extra. It falls back to an empty string when the extra is
    // missing.
    var id = ""
    lateinit var medalLevelAdapter: MedalLevelAdapter
    lateinit var medalBannerAdapter: MedalBannerBigAdapter
    val levels = mutableListOf<CommonListBean>()
    // The banner adapter is built on this list, so it must be filled with grade_list before
    // setAdapter runs in initSuccess.
    val banners = mutableListOf<MedalDetailBean.GradeListBean>()
    // Stays null until initSuccess. The page listener and both click handlers use bean?.apply, so
    // they do nothing before data arrives.
    var bean: MedalDetailBean? = null

    override fun loadPresenter(): MedalDetailPresenter = MedalDetailPresenter(this)

    override fun getLayout(): Int = R.layout.activity_medal_detail

    override fun initViewAndData() {
        medalBannerAdapter = MedalBannerBigAdapter(banners)
        banner_medal_detail.addBannerLifecycleObserver(this)
        banner_medal_detail.setBannerGalleryEffect(
            58, 30
        )
        banner_medal_detail.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps bean.show_index in step with the visible page, which the share and coupon
            // handlers rely on. Indexing grade_list by page position works because banners was
            // filled from that same list.
            override fun onPageSelected(position: Int) {
                bean?.apply {
                    show_index = position
                    updateView(grade_list[position])
                    medalBannerAdapter.curP = position
                    medalBannerAdapter.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        medalLevelAdapter = MedalLevelAdapter(levels)
        rlv_medal_detail_level.adapter = medalLevelAdapter
        // Turns off the list's own nested scrolling.
        rlv_medal_detail_level.isNestedScrollingEnabled = false

        ImmersionBar.with(this, false)
            .run {
                statusBarColor(R.color.white)
                statusBarDarkFont(true)
                fitsSystemWindows(true)
                init()
            }

        iv_medal_detail_back.setOnClickListener {
            finish()
        }

        // The loading page stays up until initSuccess or initFailure dismisses it.
        showLoadingPage()
        id = intent.getStringExtra("intent_id") ?: ""
        mPresenter.initData(id)


        // Tapping level i sets the banner to page i. The banner's page listener then updates the
        // selection.
        medalLevelAdapter.setOnItemClickListener { adapter, view, position ->
            banner_medal_detail.currentItem = position
        }

        tv_medal_detail_share.setOnClickListener {
            bean?.apply {
                val curMedalBean = grade_list[show_index]
                // For medal_id 11 or 12 the share content is requested from the presenter, and the
                // dialog opens later in medalShareSuccess. Other medals open the share dialog at
                // once with the current grade. These two ids also switch the description text in
                // updateView.
                if (medal_id == 11 || medal_id == 12) {
                    showLoadingDialog()
                    mPresenter.medalShare(curMedalBean.medal_grade_id.toString())
                } else {
                    ShareDialog.newInstance()
                        .setShareType(ShareDialog.MEDAL_TYPE)
                        .apply {
                            this.bean = curMedalBean
                            show(supportFragmentManager)
                        }
                }
            }
        }

        // The button is shown only for received grades. page_type is consulted only when
        // ticket_num is exactly 1 and ticket_status is 0 or 1. For example, ticket_num 3 or
        // ticket_status 2 opens the coupon list in EnableList mode. page_type 0 goes home, 1 opens
        // a common list, 2 opens VIP detail when product_type is 0 and a common detail otherwise,
        // 3 opens a product list for ticket_ids, and any other value opens the coupon list.
        tv_medal_detail_coupon_used.setOnClickListener {
            bean?.apply {
                val curMedal = grade_list[show_index]
                if (curMedal != null) {
                    if (curMedal.ticket_num == 1) {
                        if (curMedal.ticket_status == 0 || curMedal.ticket_status == 1) {
                            val bundle = Bundle()
                            when (curMedal.page_type) {
                                0 -> {
                                    bundle.putBoolean("isGotoHome", true)
                                    startAct(MainActivity::class.java, bundle)
                                }
                                1 -> {
                                    startCommonListAct(
                                        curMedal.product_type,
                                        curMedal.module_id
                                    )
                                }
                                2 -> {
                                    if (curMedal.product_type == 0) {
                                        startAct(VipDetailActivity::class.java)
                                    } else {
                                        startCommonDetailAct(
                                            curMedal.product_id,
                                            curMedal.product_type
                                        )
                                    }
                                }
                                3 -> {
                                    val bd = Bundle()
                                    bd.putString("intent_id", curMedal.ticket_ids)
                                    startAct(ProductListActivity::class.java, bd)
                                }
                                else -> {
                                    bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                                    startAct(CouponListMainActivity::class.java, bundle)
                                }
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                            startAct(CouponListMainActivity::class.java, bundle)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                        startAct(CouponListMainActivity::class.java, bundle)
                    }
                }
            }


        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the screen slides out on exit.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    // Dismisses both the dialog and the page, because this failure path may follow either initData
    // or medalShare.
    override fun initFailure(msg: String) {
        dismissLoadingDialog()
        dismissLoadingPage()
        showToast(msg)
    }

    // Closes the dialog opened by the share click and shows the server's share data with the
    // save-image option.
    override fun medalShareSuccess(bean: VipMedalShareBean) {
        dismissLoadingDialog()
        ShareDialog.newInstance()
            .setShareType(ShareDialog.VIP_MEDAL_TYPE)
            .apply {
                this.bean = bean
                isShowSaveImg = true
                show(supportFragmentManager)
            }
    }

    override fun initSuccess(t: MedalDetailBean) {
        bean = t
        dismissLoadingPage()
        levels.clear()
        // Builds one label per entry in t.level. Three levels give "1级", "2级", "3级".
        t.level.forEachIndexed { index, _ ->
            levels.add(CommonListBean().apply { title = "${index + 1}级" })
        }
        medalLevelAdapter.showIndex = t.show_index
        tv_medal_detail_title.text = t.name

        // An empty grade list hides the level list and skips updateView. Otherwise the grade at
        // show_index is drawn at once.
        if (t.grade_list.isNullOrEmpty()) {
            rlv_medal_detail_level.viewGone()
        } else {
            updateView(t.grade_list[t.show_index])
        }
        medalLevelAdapter.notifyDataSetChanged()
        banners.addAll(t.grade_list)
        medalBannerAdapter.curP = t.show_index
        // The start position is set before the adapter, so the banner opens on show_index rather
        // than page 0.
        banner_medal_detail.setStartPosition(t.show_index)
        findViewById<com.youth.banner.Banner<MedalDetailBean.GradeListBean, MedalBannerBigAdapter>>(R.id.banner_medal_detail).setAdapter(medalBannerAdapter)

        // Medals of type 2 hide both the level text and the level list.
        if (t.type == 2) {
            tv_medal_detail_level_des.viewGone()
            rlv_medal_detail_level.viewGone()
        }
    }

    // Moves the level list highlight to index and redraws the list.
    fun updateLevel(index: Int) {
        medalLevelAdapter.showIndex = index
        medalLevelAdapter.notifyDataSetChanged()
    }

    // Called for every grade shown. It first reports the grade as read through the presenter, then
    // sets the views according to is_receive and ticket_num.
    @SuppressLint("SetTextI18n")
    private fun updateView(curMedal: MedalDetailBean.GradeListBean) {
        //已读存储一下
        mPresenter.readNewMedal(curMedal.user_medal_id.toString())
        tv_medal_detail_level_des.text = "${curMedal.name} ${curMedal.title}"
        // Medals 11 and 12 show content and hide the join count. Other medals show condition_text,
        // show the ranking only once received, and show text only while not received and type is
        // not 2.
        if (bean?.medal_id == 11 || bean?.medal_id == 12) {
            tv_medal_detail_des.text = curMedal.content ?: ""
            lly_medal_detail_join_count.viewGone()
        } else {
            tv_medal_detail_des.text = curMedal.condition_text ?: ""
            lly_medal_detail_join_count.viewShow(curMedal.is_receive == 1)
            tv_medal_detail_join_count.text = "${curMedal.ranking}"
            tv_medal_detail_content.viewShow(curMedal.is_receive == 0 && bean?.type != 2)
            tv_medal_detail_content.text = curMedal.text ?: ""
        }


        tv_medal_detail_coupon_price.text = curMedal.ticket_total_value
        // is_receive 1 shows share, the use-coupon button and, for a single ticket, the expiry
        // date. is_receive 0 shows the tips and coupon name instead.
        tv_medal_detail_share.viewShow(curMedal.is_receive == 1)
        tv_medal_detail_coupon_deadline.viewShow(curMedal.is_receive == 1 && curMedal.ticket_num == 1)
        tv_medal_detail_coupon_tips.viewShow(curMedal.is_receive == 0)
        tv_medal_detail_coupon_name.viewShow(curMedal.is_receive == 0)
        tv_medal_detail_coupon_used.viewShow(curMedal.is_receive == 1)
        tv_medal_detail_coupon_name.text = "${bean?.name}\n${curMedal.name} ${curMedal.title}"
        // A null or empty ticket_expire shows "无" as the expiry.
        if (curMedal.ticket_expire.isNullOrEmpty()) {
            tv_medal_detail_coupon_deadline.text = "有效期至：无"
        } else {
            tv_medal_detail_coupon_deadline.text = "有效期至：${curMedal.ticket_expire}"
        }

        if (curMedal.is_receive == 1) {
            lly_medal_detail_coupon.setBackgroundResource(R.mipmap.bg_coupon_get)
        } else {
            lly_medal_detail_coupon.setBackgroundResource(R.mipmap.bg_coupon_unget)
        }

        // A package of tickets shows its total value. A single ticket shows its threshold, e.g.
        // limit 100 and value 20 give "满100元减20元".
        if (curMedal.ticket_num > 1) {
            tv_medal_detail_coupon_sale.text = "内含价值共${curMedal.ticket_total_value}元的优惠券"
        } else {
            tv_medal_detail_coupon_sale.text =
                "满${curMedal.ticket_price_limit}元减${curMedal.ticket_total_value}元"
        }
        tv_medal_detail_coupon_package.viewShow(curMedal.ticket_num > 1)
        // Clears any pulse left from the previous grade before deciding whether to start a new
        // one. The card is hidden when ticket_num is 0.
        lly_medal_detail_coupon.clearAnimation()
        lly_medal_detail_coupon.viewShow(curMedal.ticket_num > 0)
        if (curMedal.is_receive == 1 && curMedal.ticket_num > 0) {
            // Scales the card from 1 to 1.05 around its center over 800 ms and reverses forever,
            // so it grows 5% and shrinks back. This runs only for received grades that have a
            // ticket.
            val scaleAnimation =
                ScaleAnimation(
                    1f, 1.05f, 1f, 1.05f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                )
            scaleAnimation.duration = 800
            scaleAnimation.interpolator = AccelerateInterpolator()
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            lly_medal_detail_coupon.startAnimation(scaleAnimation)
        }
    }
}
