/*
 * Shows the exchange-shop tabs as a tab strip over one container and swaps a PeasShopTabFragment
 * into that container for each tab. A tab click runs three steps in order: it moves the indicator
 * through FragmentContainerHelper, replaces the container's fragment, then sends an analytics
 * event. On start the same steps run for position 0. An OK result for request code 1 finishes the
 * host activity.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.widget.view.CommonTopTab
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/*
 * 兑换专区tab fragment
 */
class PeasShopFragment : BaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(): PeasShopFragment {
            val fragment = PeasShopFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Holds the tab strip's selected state; initViewAndData attaches it to the CommonTopTab before
     * selecting the first page.
     */
    private val mFragmentContainerHelper: FragmentContainerHelper = FragmentContainerHelper()

    // 每个tab对应着一个fragment
    val fragments: List<PeasShopTabFragment> =
        listOf(
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_RANK),
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_BOOKS),
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_COURSE),
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_BOOK),
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_COURSES),
            PeasShopTabFragment.newInstance(PeasShopTabFragment.ADAPTER_TYPE_DEFAULT)
        )

    override fun getLayout(): Int {
        return R.layout.fragment_peas_shop
    }

    override fun loadPresenter(): BasePresenter {
        return object :
            BasePresenter() {}
    }

    override fun initViewAndData() {
        // These titles, the fragments list and the cases in trackPeasShopTab are matched by index,
        // so reordering one means reordering all three.
        val titleData = listOf("排行榜", "书单", "精品课", "精华书", "训练营", "其他")
        requireView().findViewById<CommonTopTab>(R.id.tab_peas_shop).apply {
            setData(titleData)
            setTextSize(14f)
            setOnEventListener(object : CommonTopTab.OnTabEventListener {
                override fun onTabClick(position: Int) {
                    mFragmentContainerHelper.handlePageSelected(position)
                    switchPage(position)
                    trackPeasShopTab(position)
                }
            })
        }
        // The default tab appears without a click, so it is reported here once.
        trackPeasShopTab(0)
        mFragmentContainerHelper.attachMagicIndicator(requireView().findViewById<CommonTopTab>(R.id.tab_peas_shop))
        // 默认第一个排行榜
        mFragmentContainerHelper.handlePageSelected(0, false)
        switchPage(0)

    }

    fun switchPage(index: Int) {
        // Valid indexes are 0 to 5; a larger index throws. Each tab reuses the same fragment
        // instance from the list.
        replaceFrag(R.id.fl_peas_shop, fragments[index])
    }

    /**神策埋点*/
    fun trackPeasShopTab(position: Int){
        // Position 5, and any position the cases don't cover, is reported as "其他".
        SensorsAnalyticsEvent.trackZhiDouMallClick(
            when(position){
                0 -> "兑换排行"
                1 -> "书单"
                2 -> "精品课"
                3 -> "精华书"
                4 -> "训练营"
                else -> "其他"
            }
        )
    }

    // 详情页返回成功时关闭当前页面
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the code PeasShopTabFragment passes when it opens the exchange detail
        // page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) activity?.finish()
    }
}
