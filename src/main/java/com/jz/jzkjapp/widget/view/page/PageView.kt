package com.jz.jzkjapp.widget.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.jz.jzkjapp.widget.view.page.config.ReadBookConfig
import com.jz.jzkjapp.widget.view.page.helper.ChapterProvider
import com.jz.jzkjapp.widget.view.page.helper.ReadBook
import kotlin.math.abs

/**
 * The e-book reader: shows the open page ([curPage]) of [ReadBook]. A tap on the left third or a
 * swipe to the right turns back, a tap on the right third or a swipe to the left turns forward, a
 * tap in the middle opens the screen's menu ([CallBack.clickCenter]).
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** What the reading screen supplies to the reader. */
    interface CallBack {
        val isInitFinish: Boolean
        val isAutoPage: Boolean
        val autoPageProgress: Int
        fun clickCenter()
        fun screenOffTimerStart()
        fun showTextActionMenu()
    }

    /** Pages of the open book. */
    val pageFactory = TextPageFactory()

    /** The page on screen. */
    val curPage = ContentView(context)

    private val callBack: CallBack? get() = context as? CallBack
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        addView(curPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        upBg()
        upTipStyle()
        upContent()
    }

    /** Shows the page again (the open chapter changed when [relativePosition] is 0). */
    fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true) {
        if (relativePosition == 0) curPage.setContent(pageFactory.currentPage)
    }

    /** Applies the background of the current style. */
    fun upBg() {
        setBackgroundColor(ReadBookConfig.bgColor)
    }

    /** Applies the header and footer colours of the current style. */
    fun upTipStyle() {
        curPage.upTipStyle()
    }

    /** Applies the text size and colour of the current style. */
    fun upStyle() {
        ChapterProvider.upStyle()
        curPage.upStyle()
    }

    /** Detaches the reader from the book when the screen closes. */
    fun onDestroy() {
        if (ReadBook.callBack === context) ReadBook.callBack = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (callBack?.isInitFinish == false) return true
                val dx = event.x - downX
                val dy = event.y - downY
                when {
                    abs(dx) > touchSlop * 2 && abs(dx) > abs(dy) -> if (dx < 0) turnNext() else turnPrev()
                    abs(dx) <= touchSlop && abs(dy) <= touchSlop -> when {
                        event.x < width / 3f -> turnPrev()
                        event.x > width * 2 / 3f -> turnNext()
                        else -> {
                            performClick()
                            callBack?.clickCenter()
                        }
                    }
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun turnNext() {
        if (pageFactory.moveToNext()) upContent() else ReadBook.callBack?.pageChanged()
    }

    private fun turnPrev() {
        if (pageFactory.moveToPrev()) upContent()
    }
}
