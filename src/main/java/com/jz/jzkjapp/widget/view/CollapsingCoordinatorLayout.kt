/*
 * Builds a collapsing header with a back button and a title. The app bar is sized to the
 * status-bar height plus 164dp and the title bar to the status-bar height plus 44dp. As the app
 * bar scrolls, the collapsed title, the divider and the back icon fade in, and the back icon is
 * tinted whenever the bar is not fully expanded. The larger content title and the description sit
 * in the expanded area.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.app.hubert.guide.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.view_collapsinig_coordinator_layout.view.*

/**
 * @description：有返回按钮以及标题的
 */
class CollapsingCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    init {
        setBackgroundResource(R.color.color_00CCCC)
        LayoutInflater.from(context)
            .inflate(R.layout.view_collapsinig_coordinator_layout, this, true)
        collapsing_common_title_ctl.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(context) + 44.dp
            )
        collapsing_common_appbar.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(context) + 164.dp
            )

        collapsing_common_appbar.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    val absOffset = kotlin.math.abs(i)
                    // The collapse range is the app bar height minus the title bar height, which
                    // is 120dp with the sizes set above. An offset of -60dp gives alpha 0.5, and
                    // full collapse gives 1.
                    val alpha =
                        absOffset / (collapsing_common_appbar.height - collapsing_common_title_ctl.height)
                            .toFloat()
                    collapsing_common_title_tv.alpha = alpha
                    collapsing_common_divider.alpha = alpha
                    collapsing_common_back_iv.alpha = alpha
                    if (i != 0) {
                        collapsing_common_back_iv.setColorFilter(context.resources.getColor(R.color.color_243030))
                    } else {
                        collapsing_common_back_iv.clearColorFilter()
                        // When fully expanded, the back icon loses its tint and is forced opaque,
                        // overriding the 0 alpha computed above, so it stays visible.
                        collapsing_common_back_iv.alpha = 1f
                    }

                }
            })
    }

    fun onBackClick(block: (view: View) -> Unit) {
        collapsing_common_back_iv.onClick {
            block.invoke(it)
        }
    }

    fun setTitle(title:String){
        collapsing_common_title_tv.text = title
        // The collapsed bar title and the expanded content title both get the same text.
        collapsing_common_content_title_tv.text = title
    }
    fun setTitle(resId:Int){
        collapsing_common_title_tv.text = context.getString(resId)
        collapsing_common_content_title_tv.text = context.getString(resId)
    }
    fun setDesc(desc:String){
        collapsing_common_content_des_tv.text = desc
        collapsing_common_content_des_tv.viewVisible()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child is removed and the title bar is appended as the last child, so it draws
        // above children declared in XML. This relies on the title bar being that first child,
        // because addView rejects a view that still has a parent.
        removeViewAt(0)
        addView(collapsing_common_title_ctl)
    }
}
