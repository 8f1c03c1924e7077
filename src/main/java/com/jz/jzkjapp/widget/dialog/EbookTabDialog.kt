/*
 * A full-screen dialog, anchored to the bottom, that shows three pages for one ebook: its catalog,
 * its bookmarks and a note list. The user switches pages with a tab strip or by swiping.
 * newInstance stores the product id, product type, start page and detail bean in the arguments.
 * initView reads them back, adds the three fragments in tab order, links the MagicIndicator tabs
 * to the ViewPager and opens the requested page. onStart then hides the navigation bar and
 * stretches the window. fragments, titles and pageTitles are read by the same index, so all three
 * must stay the same length and in the same order.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.ui.ebook.textpage.tab.bookmark.BookmarkFragment
import com.jz.jzkjapp.ui.ebook.textpage.tab.list.EbookCatalogFragment
import com.jz.jzkjapp.ui.note.NoteListFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class EbookTabDialog : BaseDialog() {

    /**
     * Filled only through addPage in initView; index i here is the page shown for titles[i] and
     * pageTitles[i].
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Short tab labels; their count is the number of tabs the navigator builds.
     */
    val titles: List<String> = listOf("目录", "书签", "书评")
    /**
     * Longer header text, set whenever page i becomes current.
     */
    val pageTitles: List<String> = listOf("书本目录", "我的书签", "书评")
    var product_id: String = ""
    var product_type: String = ""
    /**
     * Built over fragments before any page is added; the pages are added before the adapter is set
     * on the pager.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter

    lateinit var callback: Callback
    lateinit var ebookDetailBean: EbookDetailBean

    interface Callback {

    }

    override fun getLayout(): Int = R.layout.dialog_ebook_tab

    override fun initView(view: View) {
        // A string template turns a missing argument into the text "null", not an empty string.
        product_id = "${requireArguments().getString("intent_product_id")}"
        product_type = "${requireArguments().getString("intent_product_type")}"
        // A tap on the background area dismisses the dialog.
        requireView().findViewById<RelativeLayout>(R.id.rly_dialog_bg).setOnClickListener {
            dismiss()
        }
        mFragmentAdapter = FragmentAdapter(childFragmentManager, fragments)
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setNormalColor(context.resources.getColor(R.color.color_8A8E8E))
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_29CCCC)
                simplePagerTitleView.textSize = 16.0f
                simplePagerTitleView.includeFontPadding = false
                simplePagerTitleView.text = titles[index]
                // A tap moves the pager and updates the header at once; swipes update the header
                // through onPageSelected instead.
                simplePagerTitleView.setOnClickListener {
                    //切换tab
                    requireView().findViewById<ViewPager>(R.id.vp_ebook_tabs).currentItem = index
                    requireView().findViewById<TextView>(R.id.tv_ebook_tab_title).text = pageTitles[index]
                }
                return simplePagerTitleView
            }

            // The line indicator is drawn transparent, so no underline is visible and only the
            // title colors mark the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(context.resources.getColor(R.color.transparent))
                return indicator
            }
        }

        // This argument must be present; if it is missing the cast fails and initView throws.
        ebookDetailBean = requireArguments().getSerializable("intent_info") as EbookDetailBean
        //添加每个页面
        addPage(EbookCatalogFragment.newInstance(ebookDetailBean))
        addPage(BookmarkFragment.newInstance(product_id))
        addPage(NoteListFragment.newInstance("", product_id, product_type))

        // In adjust mode the tabs share the strip width instead of scrolling.
        navigator.isAdjustMode = true
        //滚动不能边缘回弹
        navigator.overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<MagicIndicator>(R.id.tab_ebook_tabs).navigator = navigator

        //绑定viewpager
        requireView().findViewById<ViewPager>(R.id.vp_ebook_tabs).adapter = mFragmentAdapter
        // Keeps the header text in step with the current page, both for swipes and for
        // programmatic changes.
        requireView().findViewById<ViewPager>(R.id.vp_ebook_tabs).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                requireView().findViewById<TextView>(R.id.tv_ebook_tab_title).text = pageTitles[position]
            }

        })

        // Forwards the pager's scroll and selection events to the tab strip, so the highlight
        // follows swipes.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.tab_ebook_tabs), requireView().findViewById<ViewPager>(R.id.vp_ebook_tabs))

        // Defaults to page 0; a value outside 0..2 has no entry in pageTitles.
        val page = requireArguments().getInt("intent_page", 0)
        requireView().findViewById<ViewPager>(R.id.vp_ebook_tabs).currentItem = page
        // Tells the tab strip about the start page directly, so the highlighted tab matches the
        // page that opens first.
        requireView().findViewById<MagicIndicator>(R.id.tab_ebook_tabs).onPageSelected(page)
    }

    fun addPage(f: Fragment) {
        fragments.add(f)
    }


    /**
     * Runs each time the dialog becomes visible, so the bar and window settings are applied again
     * after it returns from the background.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏底部导航栏
                .transparentStatusBar()
                .init()
        // Each step is guarded because the dialog or its window may be absent; params exists only
        // when a window does.
        val dialog: Dialog? = dialog
        var window: Window? = null
        var params: WindowManager.LayoutParams? = null
        if (dialog != null) {
            window = dialog.window
        }
        if (window != null) {
            params = window.attributes
        }
        if (window != null) {
            //设置显示位于底部
            window.setGravity(Gravity.BOTTOM)
        }
        if (window != null) {
            //设置弹出动画
            window.setWindowAnimations(R.style.bottom_no_bg_dialog)
        }
        if (params != null) {
            //设置对话框布局水平方向占满屏幕
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }

        if (params != null) {
            //设置对话框布局垂直方占满屏幕
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (window != null) {
            // Assigning the attributes back is what makes the window apply the new width and
            // height.
            window.attributes = params
        }
    }

    companion object {
        /**
         * defPosition becomes the start page that initView selects.
         */
        fun newInstance(product_id: String, product_type: String, defPosition: Int, bean: EbookDetailBean): EbookTabDialog {
            val fragment = EbookTabDialog()
            val bundle = Bundle()
            bundle.putString("intent_product_id", product_id)
            bundle.putString("intent_product_type", product_type)
            bundle.putInt("intent_page", defPosition)
            bundle.putSerializable("intent_info", bean)
            fragment.arguments = bundle
            // The bean is also in the bundle, so a dialog recreated by the system without
            // newInstance reads it back in initView.
            fragment.ebookDetailBean = bean
            return fragment
        }
    }
}
