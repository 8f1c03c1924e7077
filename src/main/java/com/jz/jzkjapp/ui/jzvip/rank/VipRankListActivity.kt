/*
 * Shows VIP rank lists as pager tabs with a MagicIndicator title strip. The start helper passes
 * the requested rank id, and initViewAndData prepares the header and asks the presenter for tabs,
 * which arrive asynchronously in onTabInfoSuccess. That callback fills titleList and fragmentList
 * in step and loads the pages. Only then does it build the indicator, whose adapter reads
 * titleList, and it finally selects the tab whose id matches rankId. Title clicks and pager swipes
 * stay in sync through ViewPagerHelper.
 */
package com.jz.jzkjapp.ui.jzvip.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.VipRankTabBean
import com.jz.jzkjapp.ui.jzvip.rank.content.RankContentFragment
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.jz.jzkjapp.widget.view.page.utils.getStatusBarHeight
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class VipRankListActivity : BaseActivity<VipRankListPresenter>(), VipRankListView {
    companion object {
        @JvmStatic
        fun start(context: Context?, rankId: String) {
            // A null context makes this a no-op. The id travels under intent_id and is read back
            // in initViewAndData.
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_id", rankId)
                it.startAct(VipRankListActivity::class.java, bundle)
            }
        }
    }

    /**
     * Both lists are filled together in onTabInfoSuccess, so position i in each always describes
     * the same tab.
     */
    private val titleList: MutableList<String> = ArrayList()
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var rankId = ""

    override fun getLayout(): Int = R.layout.activity_vip_rank_list

    override fun loadPresenter(): VipRankListPresenter {
        return VipRankListPresenter(this)
    }

    override fun initViewAndData() {
        ImmersionBar.with(this, false).init()
        // Pads the top area by the status bar height so its content starts below the status bar.
        findViewById<LinearLayout>(R.id.top_info_ll).setPadding(
            0,
            getStatusBarHeight(),
            0,
            0
        )
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).tintColor(R.color.white)
        rankId = intent?.getStringExtra("intent_id") ?: ""
        DataMarkManager.mark(2004)
        initListener()
        // Asynchronous: the result comes back through onTabInfoSuccess or onShowToast.
        mPresenter.rankModule()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this).apply {
            // Adjust mode spreads the titles across the full width instead of letting them scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                // Reads titleList live, so a navigator built before the tabs arrive would show no
                // titles.
                override fun getCount(): Int {
                    return titleList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView: CommonPagerTitleView = CommonPagerTitleView(context)
                    val inflate =
                        LayoutInflater.from(context).inflate(R.layout.tab_jz_vip_rank, null)
                    val tabTv = inflate.findViewById<TextView>(R.id.title_tv)
                    val indicatorView = inflate.findViewById<View  >(R.id.indicator_view)
                    tabTv.text = titleList[index]
                    simplePagerTitleView.setContentView(inflate)

                    simplePagerTitleView.onPagerTitleChangeListener = object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected tab gets dark text and shows its own underline view;
                        // onDeselected reverses both with light grey text.
                        override fun onSelected(index: Int, totalCount: Int) {
                            tabTv.setTextColor(this@VipRankListActivity.resources.getColor(R.color.color_333333))
                            indicatorView.viewVisible()
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tabTv.setTextColor(this@VipRankListActivity.resources.getColor(R.color.color_BBBBBB))
                            indicatorView.viewInvisible()
                        }

                        // Swipe progress is ignored, so colours change only when a tab becomes
                        // selected or deselected.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                    // Moving the pager is enough, because the binding below then marks this title
                    // as selected.
                    simplePagerTitleView.onClick {
                        this@VipRankListActivity.findViewById<CommonViewpager>(R.id.vip_rank_pager).setCurrentItem(index)
                    }
                    return simplePagerTitleView

                }

                // No shared indicator is drawn because each tab layout carries its own
                // indicator_view.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }

            }
        }
        findViewById<MagicIndicator>(R.id.vip_rank_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and page selection events to the indicator so the titles
        // follow swipes.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.vip_rank_indicator),
            findViewById<CommonViewpager>(R.id.vip_rank_pager)
        )
    }

    private fun initListener() {
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).setOnBackListener { finish() }
    }

    override fun onTabInfoSuccess(result: List<VipRankTabBean>) {
        // Open on the tab whose id matches the requested rank
        var index = 0
        // For tab ids x, y, z and rankId y, index becomes 1. With no match it stays 0, and if
        // several tabs match, the last one wins.
        result.forEachIndexed { i, vipRankTabBean ->
            if (vipRankTabBean.id == rankId) {
                index = i
            }
            fragmentList.add(RankContentFragment.newInstance(vipRankTabBean.id))
            titleList.add(vipRankTabBean.title)
        }
        findViewById<CommonViewpager>(R.id.vip_rank_pager).addPages(fragmentList)
        // Pages are added and refreshed before the indicator is built, so its count matches the
        // page count.
        findViewById<CommonViewpager>(R.id.vip_rank_pager).update()
        initIndicator()
        // Runs after the indicator is bound so the strip highlights the same tab the pager opens
        // on.
        findViewById<CommonViewpager>(R.id.vip_rank_pager).setCurrentItem(index)
    }

    override fun onShowToast(msg: String) {
        // On a failed request the message is shown and no tabs are added.
        showToast(msg)
    }
}
