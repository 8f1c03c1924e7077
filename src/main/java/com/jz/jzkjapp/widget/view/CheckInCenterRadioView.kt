/*
 * A card that shows one recommended radio station and opens its player when tapped. The layout is
 * inflated once at construction and given an outlined background on its update label. initData
 * fills in the cover, name, description and listener count and wires the tap. The listener set
 * through setOnClickListener runs on each tap, just before the player starts.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick

class CheckInCenterRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var layoutView: View? = null

    /**
     * Read when the tap happens rather than when the view is bound, so it can be set before or
     * after initData.
     */
    private var onClickListener: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        layoutView = LayoutInflater.from(context)
            .inflate(R.layout.viewgroup_check_in_center_radio, this)
        findViewById<TextView>(R.id.tv_viewgroup_check_in_center_radio_update)
            .shapeStrokeBg(R.color.transparent, 2, 0.5f, R.color.color_BBBBBB)
    }

    /**
     * A null bean leaves the card empty and without a tap action; calling it again replaces the
     * texts and the click handler.
     */
    fun initData(bean: CheckInCenterRecommendBean.RadioStation?) {
        if (bean != null) {
            layoutView?.findViewById<ImageView>(R.id.iv_viewgroup_check_in_center_radio_cover)
                ?.loadCircle(bean.cover)
            layoutView?.findViewById<TextView>(R.id.tv_viewgroup_check_in_center_radio_name)?.text =
                bean.name
            layoutView?.findViewById<TextView>(R.id.tv_viewgroup_check_in_center_radio_des)?.text =
                bean.desc
            // Adds the 人 suffix to the count, so a read_count of 120 is shown as "120人".
            layoutView?.findViewById<TextView>(R.id.tv_viewgroup_check_in_center_radio_mun)?.text =
                "${bean.read_count}人"


            layoutView?.onClick {
                // The caller's listener runs first, then the player opens for this bean's
                // product_id as a single-item play list.
                onClickListener?.invoke()
                NewRadioPlayActivity.start(context,bean.product_id, RadioPlayFrom.TYPE_PLAY_LIST_SINGLE)
            }
        }
    }

    /**
     * A lambda overload, separate from View's OnClickListener version, and it takes effect only
     * through the tap handler set in initData.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }
}
