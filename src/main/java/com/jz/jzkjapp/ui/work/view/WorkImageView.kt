/*
 * Stacks a foreground image over a background image inflated from viewgroup_work_image. With a
 * background URL both images show, and radius is passed only to the background load. Without one,
 * the foreground is hidden and the foreground URL loads into the background view. The foreground's
 * visibility therefore records which view is current, and setWorkImageBitmap and getWorkImageView
 * both pick their target from it.
 */
package com.jz.jzkjapp.ui.work.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

/**
 * 包含一前景一背景图片的控件
 */
class WorkImageView : ConstraintLayout {


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_work_image, this)
    }

    /**
     * 通过链接设置图片
     */
    fun loadUrlImage(fgUrl: String?, bgUrl: String? = "", radius: Int = 8) {
        // A null or empty background counts as no frame, and that is also the default.
        if (bgUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_work_image_fg).viewGone()
            findViewById<ImageView>(R.id.iv_work_image_bg).load(fgUrl, radius)
        } else {
            findViewById<ImageView>(R.id.iv_work_image_fg).viewShow(true)
            findViewById<ImageView>(R.id.iv_work_image_fg).load(fgUrl)
            findViewById<ImageView>(R.id.iv_work_image_bg).load(bgUrl, radius)
        }
    }

    /**
     * Delegates unchanged, so local paths go through the same load calls as URLs.
     */
    fun loadLocalImage(fgUrl: String?, bgUrl: String? = "", radius: Int = 8) {
        loadUrlImage(fgUrl, bgUrl, radius)
    }


    /**
     * 设置图片,更新当前显示的imageview
     */
    fun setWorkImageBitmap(generatePic: Bitmap?) {
        // A null bitmap leaves both views untouched.
        generatePic?.let {
            if (findViewById<ImageView>(R.id.iv_work_image_fg).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_work_image_fg).setImageBitmap(it)
            } else {
                findViewById<ImageView>(R.id.iv_work_image_bg).setImageBitmap(it)
            }
        }
    }

    /**
     * 单独设置背景图片
     */

    fun setBg(url: String) {
        // Loads without a radius and leaves the foreground's visibility as it is, so the
        // current-view choice does not change.
        findViewById<ImageView>(R.id.iv_work_image_bg).load(url)
    }

    /**
     * 获取当前显示的imageview
     */

    fun getWorkImageView():View{
        if (findViewById<ImageView>(R.id.iv_work_image_fg).visibility == View.VISIBLE){
            return findViewById(R.id.iv_work_image_fg)
        }else{
            return findViewById(R.id.iv_work_image_bg)
        }
    }
}
