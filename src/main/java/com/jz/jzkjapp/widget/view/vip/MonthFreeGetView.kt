/*
 * Shows either one image or a gallery-style banner of free books, depending on which setData
 * overload is called. Each overload makes one child visible and hides the other, so the most
 * recent call decides what is shown. The banner is destroyed when this view is detached from the
 * window.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.JzVipBean
import com.youth.banner.Banner
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class MonthFreeGetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var banner: Banner<CommonBookBean, MonthFreeGetAdapter>? = null
    private val adIv: ImageView

    private var currentType: ContentStyle = ContentStyle.BANNER
    init {
        LayoutInflater.from(context).inflate(R.layout.view_month_free_get, this, true)
        banner = findViewById(R.id.banner)
        banner?.setBannerGalleryEffect(20, 15)
        adIv = findViewById(R.id.ad_iv)
    }

    fun setData(adBean: JzVipBean.BannerFree) {
        adIv.viewVisible()
        banner?.viewGone()
        // The image-only mode loads the cover through loadNoCorp and leaves the banner's previous
        // adapter in place, hidden.
        adIv.loadNoCorp(adBean.cover)
    }

    fun setData(courseBean: JzVipBean.CourseFree) {
        adIv.viewGone()
        banner?.viewVisible()
        // list must be non-null or the !! throws a NullPointerException. Each call copies the list
        // and installs a fresh adapter, replacing any earlier one.
        banner?.setAdapter(MonthFreeGetAdapter(courseBean.list!!.toMutableList()))
    }

    override fun onDetachedFromWindow() {
        // The banner is released before super runs the normal detach handling.
        banner?.destroy()
        super.onDetachedFromWindow()
    }

    enum class ContentStyle {
        AD, BANNER
    }
}
