/*
 * Shows one check-in activity, identified by the "intent_info" extra, and lets the user sign up
 * for it. initViewAndData shows a loading page and asks the presenter for details.
 * initDetailSuccess then fills the title, cover, avatars, learner count and two-tab pager, and
 * wires the join button. VIP users sign up at once, while other users go through PayDialog and
 * sign up only after payment succeeds. signUpSuccess either opens CatalogueActivity on its advance
 * page or returns RESULT_OK to the caller, and finishes in both cases.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CheckInActivityDetailBean
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.fragment.CatalogueActivityDetailFragment
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.dpToPx
import kotlinx.android.synthetic.main.activity_catalogue_activity_detail.*

/**
 * @des：目录——活动详情
 */
class CatalogueActivityDetailActivity : BaseActivity<CatalogueActivityDetailPresenter>(), CatalogueActivityDetailView {
    override fun getLayout(): Int =
        R.layout.activity_catalogue_activity_detail
    private var detailFragment: CatalogueActivityDetailFragment? = null
    private var catalogueFragment: CatalogueActivityDetailFragment? = null
    // Falls back to "1" when the intent carries no id.
    internal var lockinId = "1"//活动ID
    // Only ENTRANCE_VIP opens CatalogueActivity after sign-up. Any other value, including the
    // default 0, returns a result to the caller instead.
    var entrance = 0//报名入口
    companion object {
        const val REQUEST_CODE = 100
        const val ENTRANCE_VIP = 1//VIP入口
    }

    override fun loadPresenter(): CatalogueActivityDetailPresenter {
        return CatalogueActivityDetailPresenter(this)
    }
    override fun initViewAndData() {
        lockinId = intent.getStringExtra("intent_info") ?: "1"
        entrance = intent.getIntExtra("intent_entrance", 0)
        // The loading page stays up until initDetailSuccess or initFailure dismisses it.
        showLoadingPage()
        mPresenter.getDetailData(lockinId)
    }
    /**
     * 初始化tab和viewpager
     */
    private fun initTabViewPager(t: CheckInActivityDetailBean) {
        // The tab labels are listed in the same order as the pages added below: detail first,
        // catalogue second. Both pages use the same fragment class, fed t.detail and t.catalog
        // respectively.
        tab_catalogue_activity_detail.data = listOf(getString(R.string.catalogue_activity_detail_tab_detail), getString(R.string.catalogue_activity_detail_tab_catalogue))
        tab_catalogue_activity_detail.tabIsAdjustMode = true
        this.detailFragment = CatalogueActivityDetailFragment.newInstance(t.detail)
        vp_catalogue_activity_detail.addPage(detailFragment!!)
        this.catalogueFragment = CatalogueActivityDetailFragment.newInstance(t.catalog)
        vp_catalogue_activity_detail.addPage(catalogueFragment!!)
        // The pager is updated after both pages are added, and the tab strip is bound to it
        // afterwards.
        vp_catalogue_activity_detail.update()
        tab_catalogue_activity_detail.bindViewpager(vp_catalogue_activity_detail)
        tab_catalogue_activity_detail.textSize = 16f
    }
    override fun signUpSuccess(t: BaseCommonBean) {
        toCatalogueAdvance()
    }
    private fun toCatalogueAdvance() {
        if (entrance == ENTRANCE_VIP) {
            // These extras satisfy CatalogueActivity's first branch: isLockin 1, a non-null id and
            // preview 0 open CatalogueAdvanceFragment directly.
            this.startAct(CatalogueActivity::class.java, Bundle().apply {
                putInt(CatalogueActivity.KEY_IS_LOCKIN, 1)
                putString(CatalogueActivity.KEY_LOCKIN_ID, lockinId)
                putInt(CatalogueActivity.KEY_IS_LOCKIN_PREVIEW, 0)
            })
        } else {
            // CatalogueActivity.onActivityResult reacts to RESULT_OK by replacing its content with
            // the advance fragment.
            setResult(Activity.RESULT_OK)
        }
        // Finishing in both branches removes the detail page, so back does not return to an
        // activity the user has already joined.
        finish()
    }
    override fun initFailure(msg: String) {
        // Used by both the detail request and sign-up. It removes the loading page and shows
        // the message.
        dismissLoadingPage()
        showToast(msg)
    }
    override fun initDetailSuccess(t: CheckInActivityDetailBean) {
        dismissLoadingPage()
        //标题
        setNavBarTitle(t.name)
        //顶部tab
        initTabViewPager(t)
        //顶部封面
        Glide.with(TApplication.instance).asBitmap().centerCrop().load(t.cover)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    iv_catalogue_activity_detail_banner.setImageBitmap(resource)
                }
            })
        //已报名用户头像
        t.avatar?.run {
            ag_catalogue_activity_detail_avatar.setAppearance(23f.dpToPx(), 20f.dpToPx(), 0)
            ag_catalogue_activity_detail_avatar.setData(this, isUp = true)
        }
        //活动标题
        tv_catalogue_activity_detail_title.text = t.name
        //学习人数
        tv_catalogue_activity_detail_study_num.text = "${t.user_count}${getString(R.string.catalogue_activity_detail_study_num)}"
        //底部报名
        bt_catalogue_activity_detail_join.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                //已经是vip，直接到目录晋级页
                if (LocalBeanInfo.getUserIsVip()) {
                    showToast(getString(R.string.catalogue_join_activity_hint))
                    mPresenter.signUp(lockinId)
                } else {
                    PayDialog.newInstance().apply {
                        mPayBean.product_id = t.product_id
                        mPayBean.product_type = t.product_type
                        // A null price is sent to the dialog as 0.0.
                        mPayBean.price = t.price?.toDouble() ?: 0.0
                        mPayBean.payfor = false
                        callBack = object : PayDialog.CallBack {
                            override fun paySuccess() {
                                mPresenter.signUp(lockinId)
                            }
                            // A failed payment does nothing here, so the user stays on the detail
                            // page without signing up.
                            override fun payFailure(e: String, errCode: String) {
                            }
                        }
                    }.show(supportFragmentManager)
                }
            }
        })
    }
}
