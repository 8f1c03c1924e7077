/*
 * Lets the user pick a check-in poster skin from a three-column grid, preview it in a fragment,
 * and then save and share the finished poster. On start the activity asks the presenter for poster
 * data. The presenter's success callback, initSkinData, fills both the preview fragment and the
 * grid. Tapping save sends the selected index to the presenter, which calls back into
 * showPosterDialog to store a bitmap of the poster view and open a share dialog. The isSelected
 * flag becomes RESULT_OK when the user goes back.
 */
package com.jz.jzkjapp.ui.checkin.center.skin

import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.ui.adapter.CheckInCenterSkinAdapter
import com.jz.jzkjapp.ui.adapter.decoration.GridItemDecoration
import com.jz.jzkjapp.ui.checkin.center.skin.fragment.CheckInCenterSkinFragment
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import kotlinx.android.synthetic.main.activity_check_in_center_skin.*

class CheckInCenterSkinActivity : BaseActivity<CheckInCenterSkinPresenter>(), CheckInCenterSkinView {

    var skinFragment: CheckInCenterSkinFragment? = null

    // Index of the highlighted grid cell. selectedItemNotifyChanged keeps it in step with the
    // adapter, and it is passed to the presenter on save.
    private var selectedItem = 0
    // Set once the user taps save; onBackPressed turns it into RESULT_OK for the caller.
    private var isSelected: Boolean = false

    override fun getLayout(): Int =
            R.layout.activity_check_in_center_skin

    override fun loadPresenter() = CheckInCenterSkinPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("每日早晚签到")
        navigationBar.setNavBarBackListener {
            onBackPressed()
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).init()

        navbar.setNavBarBg(R.color.transparent)

        // The loading page stays up until the presenter reports back, either through initSkinData
        // or through failure; both dismiss it.
        showLoadingPage()

        mPresenter.checkInPosterDataData()

        showCommunityHintDialog()
    }

    private fun showCommunityHintDialog() {
    }

    override fun initSkinData(bean: CheckInCenterSkinBean) {
        dismissLoadingPage()

        bean.detail?.let {
            skinFragment = CheckInCenterSkinFragment.instance(it)

            // commitAllowingStateLoss lets the replace go through even if the network reply
            // arrives after the activity's state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.fl_check_in_center_skin_poster, skinFragment as CheckInCenterSkinFragment).commitAllowingStateLoss()

            // The save button is wired only when detail is present, because the share dialog needs
            // it.
            tv_check_in_center_skin_save_poster.onClick {
                isSelected = true
                mPresenter.clickSavePoster(selectedItem)
                StatisticEvent.event("click_repalce_save")
            }
        }

        bean.list?.let { list ->

            // The poster currently in use on the server is preselected
            var selectedItemBySave = 0
            // The last item marked "1" wins; with none marked, the first item is preselected. An
            // empty list has nothing to preselect.
            list.forEachIndexed { index, skinList ->
                if (skinList.is_used == "1") {
                    selectedItemBySave = index
                }
            }

            rv_check_in_center_skin_poster.layoutManager = GridLayoutManager(this, 3)
            rv_check_in_center_skin_poster.addItemDecoration(GridItemDecoration(DensityUtil.dp2px(10f), 3))

            val skinAdapter = CheckInCenterSkinAdapter(list.toMutableList())
            rv_check_in_center_skin_poster.adapter = skinAdapter
            skinAdapter.apply {
                // Guarded because selectedItemNotifyChanged indexes the list and would throw on an
                // empty one.
                if (list.isNotEmpty()) {
                    selectedItemNotifyChanged(this, selectedItemBySave, bean, list)
                }

                // A tap updates the fragment preview first, then the highlight and detail's image,
                // so a later save and share use the tapped skin.
                setOnItemClickListener { _, _, position ->
                    skinFragment?.setPoster(list[position].img)

                    selectedItemNotifyChanged(this, position, bean, list)
                }
            }
        }
    }

    override fun showPosterDialog(bean: CheckInCenterSkinBean, id: String) {
        // Renders the poster container to a bitmap and saves it under a name ending in the current
        // time as yyyyMMddHHmmss, so each save gets a distinct file.
        FileUtils.saveToLocal(this, BitmapUtil.createBitmapFromView(fl_check_in_center_skin_poster), "签到${DateUtil.getCurDateStr("yyyyMMddHHmmss")}")

        ShareDialog.newInstance()
                .setShareType(23)
                .apply {
                    // Passes detail, whose image selectedItemNotifyChanged has already set to the
                    // chosen skin.
                    this.bean = bean.detail
                    // Sharing reports the same poster id with type "2"; the save tap already
                    // reported it with type "1".
                    shareClickCallback = {
                        mPresenter.checkInPosterSaveSelected(id, "2")
                        StatisticEvent.event("click_repalce_share")
                    }
                }.show(supportFragmentManager)
    }

    // Sets the activity's index, the adapter's highlight and detail's image in one place.
    // notifyDataSetChanged redraws every cell so the old highlight clears. selectedItem must be a
    // valid index into the list.
    fun selectedItemNotifyChanged(adapter: CheckInCenterSkinAdapter, selectedItem: Int, bean: CheckInCenterSkinBean, it: List<CheckInCenterSkinBean.SkinList>) {
        this.selectedItem = selectedItem
        adapter.selectedItem = selectedItem
        bean.detail?.setImg(it[selectedItem].img)
        adapter.notifyDataSetChanged()
    }

    override fun failure(msg: String?) {
        dismissLoadingPage()

        showToast(msg)
    }

    override fun onBackPressed() {
        // Without a save tap the caller gets the default result.
        if (isSelected) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()

    }

}
