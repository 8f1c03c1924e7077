/*
 * Shows a screen of VIP benefits as swipeable pages with a custom tab strip, plus a bottom button
 * that opens a payment dialog. On start it styles the title bar, reads the requested jump type
 * from the intent and asks the presenter for the unbought-VIP data. When the data arrives, each
 * usable module becomes a fragment page, with its title and icon added to parallel lists. After
 * that the tab strip is built from those lists, the page matching the jump type is selected and
 * the pay button is wired. The three lists must stay the same length and order, because the tabs
 * read them by page index.
 */
package com.jz.jzkjapp.ui.jzvip.power

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.VipUnbuyBean
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.power.free.PowerFreeListenerFragment
import com.jz.jzkjapp.ui.jzvip.power.other.PowerOtherFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.jz.jzkjapp.widget.view.page.utils.statusBarHeight
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.clearBold
import com.melrenia.des.extension.loadCircleX
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

import kotlinx.android.synthetic.main.activity_jz_vip_power.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class JzVipPowerActivity : BaseActivity<JzVipPowerPresenter>(), JzVipPowerView {

    companion object {
        /**
         * Passes the type under "intent_type", which initViewAndData reads back; a null context
         * starts nothing.
         */
        @JvmStatic
        fun start(context: Context?, type:String) {
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_type", type)
                it.startAct(JzVipPowerActivity::class.java, bundle)
            }
        }
    }

    /**
     * Filled only in onVipUnBuyInfoSuccess, in step with fragmentList and iconList, so entry i of
     * each describes page i.
     */
    private val titleList = mutableListOf<String>()
    private val fragmentList = mutableListOf<Fragment>()
    private val iconList = mutableListOf<String>()

    /**
     * Compared with module ids to choose the first page shown; it stays "1" when the intent
     * carries no type.
     */
    private var jumpType = "1"
    override fun getLayout(): Int = R.layout.activity_jz_vip_power

    override fun loadPresenter(): JzVipPowerPresenter = JzVipPowerPresenter(this)

    override fun initViewAndData() {
        ImmersionBar.with(this, false).init()
        // Gives the title bar a fixed 44dp height and pushes it down by the status bar height, so
        // it starts below the status bar area.
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 44.dp)
        lp.topMargin = statusBarHeight
        jz_vip_title_bar.layoutParams = lp
        jz_vip_title_bar.setOnBackListener { finish() }
        jz_vip_title_bar.tintColor(R.color.white)
        jz_vip_title_bar.setTitle("简知VIP权益")

        // Read before the request is sent, so the value is in place when onVipUnBuyInfoSuccess
        // uses it to pick the page.
        jumpType = intent?.getStringExtra("intent_type") ?: "1"
        mPresenter.getVipUnbuyInfo()
    }

    /**
     * Must run after the lists are filled, since getCount and getTitleView read titleList and
     * iconList by index.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(R.layout.tab_jz_vip_power, null)
                val titleIv = customLayout.findViewById<ImageView>(R.id.title_iv)
                val coverIv = customLayout.findViewById<ImageView>(R.id.cover_iv)
                val titleTv = customLayout.findViewById<TextView>(R.id.title_tv)
                val titleArrowIv = customLayout.findViewById<ImageView>(R.id.title_arrow_iv)
                titleIv.loadCircleX(iconList[index])
                titleTv.text = titleList[index]

                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // A selected tab shows its arrow and hides the cover image; onDeselected does
                    // the reverse, so exactly one tab looks active.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleTv.setTextColor(resources.getColor(R.color.color_E4BE8B))
                        titleTv.bold()
                        coverIv.viewGone()
                        titleArrowIv.viewVisible()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleTv.setTextColor(resources.getColor(R.color.color_66E4BE8B))
                        titleTv.clearBold()
                        coverIv.viewVisible()
                        titleArrowIv.viewGone()
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                })
                // Tapping a tab moves the pager to that page, and the bound helper then updates
                // the selected tab.
                commonPagerTitleView.onClick { pow_view_pager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator is drawn, so the selected tab is shown only by the title view
                // changes above.
                return null
            }
        }
        power_indicator.navigator = commonNavigator
        // Links pager scrolling and page changes to the tab strip's selection callbacks.
        ViewPagerHelper.bind(power_indicator, pow_view_pager)
    }

    /**
     * Builds one page per type 1 module, and a page for a type 2 module only when it has data.
     * Other types and a null module_list add nothing, which leaves the pager and tabs empty.
     */
    override fun onVipUnBuyInfoSuccess(result: VipUnbuyBean) {
       result.module_list?.forEach {
           when (it.type) {
               1 -> {
                   val content = it.detail ?: ""
                   val powerOtherFragment = PowerOtherFragment.newInstance(content)
                   powerOtherFragment.title = it.name
                   powerOtherFragment.bgImg = it.bg_img
                   powerOtherFragment.subTitle = it.subtitle
                   powerOtherFragment.vipInfo = result.vip_info

                   // Page, title and icon are added together, which keeps the three lists
                   // index-aligned.
                   fragmentList.add(powerOtherFragment)
                   titleList.add(it.name)
                   iconList.add(it.icon)
               }
               2 -> {
                   // A type 2 module only gets a page when module_data has items; its title and
                   // icon are added only with that page.
                   if (!it.module_data.isNullOrEmpty()) {
                       val powerFreeListenerFragment = PowerFreeListenerFragment.newInstance()
                       powerFreeListenerFragment.title = it.name
                       powerFreeListenerFragment.bgImg = it.bg_img
                       powerFreeListenerFragment.subTitle = it.subtitle
                       powerFreeListenerFragment.vipInfo = result.vip_info

                       // Clearing first leaves the fragment holding only this module's items.
                       powerFreeListenerFragment.datas.clear()
                       powerFreeListenerFragment.datas.addAll(it.module_data!!)
                       fragmentList.add(powerFreeListenerFragment)
                       titleList.add(it.name)
                       iconList.add(it.icon)
                   }
               }
           }
       }
        // Pages are added before initIndicator, so the tab count matches the page count.
        pow_view_pager.addPages(fragmentList)
        pow_view_pager.update()
        initIndicator()

        // 默认选中
        val index = result.module_list?.filter { it.type == 1 || (it.type == 2 && !it.module_data.isNullOrEmpty()) }?.indexOfFirst {
            it.id == jumpType
        } ?: 0
        if (index in 0 until (result.module_list?.size ?: 0)) {
            pow_view_pager.currentItem = index
        }
        // Uses the server's button text when present, otherwise a fixed default label.
        other_bottom_tv.text = result.vip_info?.btn_text ?: "立即开通"
        other_bottom_tv.onClick {
            StatisticEvent.event("click_vip_jingang_pay")
            val dialog = PayDialog.newInstance()
            // A missing vip_info leaves the product id and type empty and the price at 0.0.
            dialog.mPayBean.product_id = result.vip_info?.product_id ?: ""
            dialog.mPayBean.product_type = result.vip_info?.product_type ?: ""
            dialog.mPayBean.price = result.vip_info?.price?.toDouble() ?: 0.0
            dialog.callBack = (object : PayDialog.CallBack {
                // Refreshes the stored user info and then opens the VIP screen using the dialog's
                // context.
                override fun paySuccess() {
                    LocalBeanInfo.httpRefreshUserInfo()
                    JzVipActivity.start(dialog.context)
                }

                override fun payFailure(e: String, errCode: String) {
                    // A failed payment only shows the error message; the dialog stays open.
                    dialog.showToast(e)
                }

            })
            dialog.show(supportFragmentManager)
        }
    }

    override fun onShowToast(msg: String) {
        showToast(msg)
    }
}
