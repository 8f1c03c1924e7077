package com.jz.jzkjapp.widget.view.page

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.page.config.ReadBookConfig
import com.jz.jzkjapp.widget.view.page.entities.TextPage
import com.jz.jzkjapp.widget.view.page.helper.ChapterProvider
import com.jz.jzkjapp.widget.view.page.helper.ReadBook

/**
 * One reader page (view_book_page): the chapter title over a divider, the text, and under another
 * divider the battery on the left and the page number and book progress on the right.
 */
class ContentView(context: Context) : FrameLayout(context) {

    private val panel: LinearLayout
    private val content: ContentTextView
    private val header: BatteryView
    private val battery: BatteryView
    private val pageInfo: BatteryView
    private var textPage = TextPage()

    init {
        panel = LayoutInflater.from(context).inflate(R.layout.view_book_page, this, false) as LinearLayout
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content = panel.findViewById(R.id.content_text_view)
        header = panel.findViewById(R.id.tv_header_left)
        battery = panel.findViewById(R.id.tv_footer_left)
        pageInfo = panel.findViewById(R.id.tv_footer_right)
        arrange()
        content.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val w = right - left - v.paddingLeft - v.paddingRight
            val h = bottom - top - v.paddingTop - v.paddingBottom
            if (w > 0 && h > 0 && (w != ChapterProvider.visibleWidth || h != ChapterProvider.visibleHeight)) {
                ChapterProvider.upViewSize(w, h)
                ReadBook.loadContent(false)
            }
        }
    }

    /** Puts the page's parts in reading order and hides the ones a page does not use. */
    private fun arrange() {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val small = (8 * resources.displayMetrics.density).toInt()
        val topDivider = panel.findViewById<View>(R.id.vw_top_divider)
        val bottomDivider = panel.findViewById<View>(R.id.vw_bottom_divider)
        val footer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        listOf(R.id.bv_footer_left, R.id.bv_header_left, R.id.tv_header_middle, R.id.tv_header_right,
            R.id.tv_footer_middle, R.id.ll_header, R.id.ll_footer).forEach { panel.findViewById<View>(it)?.visibility = View.GONE }
        listOf(header, topDivider, content, bottomDivider, battery, pageInfo).forEach { (it.parent as? ViewGroup)?.removeView(it) }
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        header.setPadding(pad, small, pad, small)
        panel.addView(header, LinearLayout.LayoutParams(match, wrap))
        panel.addView(topDivider, LinearLayout.LayoutParams(match, 1))
        content.setPadding(pad, small, pad, small)
        panel.addView(content, LinearLayout.LayoutParams(match, 0, 1f))
        panel.addView(bottomDivider, LinearLayout.LayoutParams(match, 1))
        footer.setPadding(pad, small, pad, small)
        footer.addView(battery, LinearLayout.LayoutParams(0, wrap, 1f))
        footer.addView(pageInfo, LinearLayout.LayoutParams(wrap, wrap))
        panel.addView(footer, LinearLayout.LayoutParams(match, wrap))
    }

    /** Height of the part above the text, in px. */
    val headerHeight: Int get() = header.height + 1

    /** The text of the page shown. */
    val textContent: String get() = textPage.textContent

    /** Shows [page] with its title, page number and progress. */
    fun setContent(page: TextPage) {
        textPage = page
        content.setContent(page)
        header.text = page.title
        pageInfo.text = if (page.pageSize > 0) "${page.index + 1}/${page.pageSize}  ${page.readProgress}%" else ""
        upBattery()
    }

    /** Applies the tip colour of the current style to header and footer. */
    fun upTipStyle() {
        header.setTextColor(ReadBookConfig.tipColor)
        battery.setTextColor(ReadBookConfig.tipColor)
        pageInfo.setTextColor(ReadBookConfig.tipColor)
        panel.findViewById<View>(R.id.vw_top_divider).setBackgroundColor(ReadBookConfig.tipColor and 0x33FFFFFF)
        panel.findViewById<View>(R.id.vw_bottom_divider).setBackgroundColor(ReadBookConfig.tipColor and 0x33FFFFFF)
    }

    /** Redraws the text with the current paints. */
    fun upStyle() {
        content.invalidate()
    }

    private fun upBattery() {
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level >= 0 && scale > 0) battery.setBattery(level * 100 / scale)
    }
}
