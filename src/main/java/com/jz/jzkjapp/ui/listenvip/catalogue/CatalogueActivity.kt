/*
 * Chooses which catalogue fragment fills fl_catalogue from three intent extras, and shows the
 * dialog and floating ad data the presenter supplies. replaceFragment swaps the content without a
 * back stack entry. startAdvanceFragment stacks the advance fragment on top, and the back button
 * pops that stack before it finishes the activity. When a child activity returns RESULT_OK, the
 * advance fragment for the stored lockinId replaces the current one. Every onStop posts a sticky
 * REFRESH_VIP_STATUS event.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.listenvip.catalogue.fragment.CatalogueAdvanceFragment
import com.jz.jzkjapp.ui.listenvip.catalogue.fragment.CatalogueFragment
import kotlinx.android.synthetic.main.activity_catalogue.*

/**
 * @des：目录
 */
class CatalogueActivity : BaseActivity<CataloguePresenter>(), CatalogueView {
    var isLockin: Int? = null
    var lockinId: String? = null
    var isLockinPreview: Int? = null//0：进入晋级页

    companion object {
        const val KEY_IS_LOCKIN = "key_is_lockin"
        const val KEY_LOCKIN_ID = "key_lockin_id"
        const val KEY_IS_LOCKIN_PREVIEW = "key_is_lockin_preview"
    }
    override fun getLayout(): Int =
        R.layout.activity_catalogue

    override fun loadPresenter(): CataloguePresenter {
        return CataloguePresenter(this)
    }
    override fun initViewAndData() {
        // getIntExtra falls back to 0. A missing preview extra therefore counts as 0 and leads to
        // the advance page whenever the other two conditions hold.
        isLockin = intent.getIntExtra(KEY_IS_LOCKIN, 0)
        lockinId = intent.getStringExtra(KEY_LOCKIN_ID)
        isLockinPreview = intent.getIntExtra(KEY_IS_LOCKIN_PREVIEW, 0)
        // With isLockin 1, lockinId "12" and preview 0, the advance fragment opens. With preview
        // 1, CatalogueFragment opens with (1, "12"). A null id or isLockin 0 opens
        // CatalogueFragment with (0, "1").
        if (lockinId != null && isLockin == 1) {
            if (isLockinPreview == 0) {
                replaceFragment(CatalogueAdvanceFragment.newInstance(lockinId!!))
            } else {
                startCatalogueFragment(isLockin ?: 0, lockinId!!)
            }
        } else {
            startCatalogueFragment(0, "1")
        }
        getDialogSuspendInfo()//手动干预悬浮和弹窗
    }
    fun setCatalogueTitle(title: String) {
        setNavBarTitle(title)
        // The listener is set again on every title change. It pops a stacked fragment first, so
        // back from an added advance fragment returns to the fragment beneath it.
        navigationBar.setNavBarBackListener {
            if (!supportFragmentManager.popBackStackImmediate()) {
                finish()
            }
        }
    }
    fun startCatalogueFragment(is_lockin: Int, lockInId: String) {
        replaceFragment(CatalogueFragment.newInstance(is_lockin, lockInId))
    }
    fun startAdvanceFragment(lockinId: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // add, not replace, keeps the current fragment alive underneath. addToBackStack lets the
        // back listener undo this step.
        transaction.add(R.id.fl_catalogue, CatalogueAdvanceFragment.newInstance(lockinId))
        transaction.addToBackStack(null).commitAllowingStateLoss()
    }

    private fun replaceFragment(mFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // There is no back stack entry here, so after a replace the back button finishes the
        // activity unless something was stacked earlier.
        transaction.replace(R.id.fl_catalogue, mFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 获取弹窗悬浮数据和弹窗通知
     */
    private fun getDialogSuspendInfo() {
        // The first callback receives dialog config and the second receives floating ad data. Both
        // are tagged "vip_catalog".
        mPresenter.checkDialogSuspendInfo({
            showConfigDialog(it, "vip_catalog")
        }, {
            rly_catalogue_float_ad.setData(it, "vip_catalog", 1808)
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so RESULT_OK from any started activity reloads the advance
        // page. The detail activity returns RESULT_OK after a sign-up from a non-VIP entrance.
        if (resultCode == Activity.RESULT_OK && lockinId != null) {
            replaceFragment(CatalogueAdvanceFragment.newInstance(lockinId!!))
        }
    }
    override fun onStop() {
        super.onStop()
        // The event is sticky, so a subscriber that registers later still receives the latest one.
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.REFRESH_VIP_STATUS))
    }
}
