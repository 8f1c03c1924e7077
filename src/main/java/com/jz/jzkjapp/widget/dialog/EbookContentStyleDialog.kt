/*
 * Shows a bottom panel that changes the reader's text size and page background. It writes these
 * values into the shared ReadBookConfig and then calls callback.upPageStyle so the host can
 * redraw. `callback` is lateinit and must be assigned before any button is tapped; otherwise the
 * click throws UninitializedPropertyAccessException. Text size moves by 1 per tap and stays within
 * 10 to 40. The four background buttons pass style indexes 0 to 3 to changeBg. isShowing is set to
 * true when the view is built and false on dismiss, so the host can check whether the panel is up.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.wechat.ScreenUtil
import com.jz.jzkjapp.widget.view.page.config.ReadBookConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Deprecated(message = "未处理显示状态栏字体")
class EbookContentStyleDialog : BaseDialog() {

    companion object {
        fun newInstance(): EbookContentStyleDialog {
            return EbookContentStyleDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_ebook_content_style
    }

    override fun initView(view: View) {
        isShowing = true

        val tvEbookContentStyleAdd = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_text_size_add)
        tvEbookContentStyleAdd.setOnClickListener {
            val textSize = ReadBookConfig.textSize
            val add = textSize + 1
            // The limit is inclusive. A size of 39 becomes 40, but a tap at 40 computes 41, leaves
            // the config unchanged and does not call callback.
            if (add <= 40) {
                ReadBookConfig.textSize = add
                callback.upPageStyle()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvEbookContentStyleDec = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_text_size_dec)
        tvEbookContentStyleDec.setOnClickListener {
            val textSize = ReadBookConfig.textSize
            val dec = textSize - 1
            // The lower limit is also inclusive. A size of 11 becomes 10, but a tap at 10 is
            // ignored and does not call callback.
            if (dec >= 10) {
                ReadBookConfig.textSize = dec
                callback.upPageStyle()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvEbookContentBgCareEye = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_bg_care_eye)
        tvEbookContentBgCareEye.setOnClickListener {
            changeBg(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvEbookContentBgNight = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_bg_night)
        tvEbookContentBgNight.setOnClickListener {
            changeBg(3)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvEbookContentBgYellow = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_bg_yellow)
        tvEbookContentBgYellow.setOnClickListener {
            changeBg(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvEbookContentBgWhite = requireView().findViewById<TextView>(R.id.tv_ebook_text_page_bg_white)
        tvEbookContentBgWhite.setOnClickListener {
            changeBg(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun changeBg(i: Int) {
        // Selecting the style that is already active does nothing, so upBg and the host redraw run
        // only on a real change.
        if (i != ReadBookConfig.styleSelect) {
            ReadBookConfig.styleSelect = i
            ReadBookConfig.upBg()
            callback.upPageStyle()
        }
    }

    /**
     * Must be assigned before the first size or background tap, because each change calls it
     * without a null check.
     */
    lateinit var callback: Callback
    /**
     * Becomes true in initView and false in onDismiss, so it reflects whether the view has been
     * built and not yet dismissed.
     */
    var isShowing = false

    interface Callback {
        fun upPageStyle()
    }

    /**
     * Clears the flag on every dismiss path, including outside taps and back presses.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }


    /**
     * 上面透明
     */
    override fun onStart() {
        super.onStart()
        // Colours the status bar to match the panel, with dark icons for contrast.
        ImmersionBar.with(this).statusBarColor(R.color.color_EDEDED).statusBarDarkFont(true).init()
        val window = dialog?.window
        val attr = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_no_bg_dialog)
        // With zero dim, the reading page behind the panel stays fully visible while the style
        // changes.
        attr?.dimAmount = 0.0f
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The panel's height is one third of the value at index 1 returned by
        // ScreenUtil.getWidthAndHeight for this window.
        attr?.height = ScreenUtil.getWidthAndHeight(window)[1] / 3
        window?.attributes = attr
    }
}
