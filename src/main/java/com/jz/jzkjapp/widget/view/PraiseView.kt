/*
 * A horizontal LinearLayout that pairs a Lottie animation icon with a text label and keeps a
 * checked flag. The constructor reads XML attributes into fields, then initView inflates one of
 * two layouts chosen by direction, resizes the icon once it is attached, loads the animation
 * asynchronously and applies the text and checked state. After construction, the checked state
 * changes only while an animation path is set. setIsChecked plays the animation, and setUnChecked
 * rewinds it to frame zero.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.jz.jzkjapp.R
import com.melrenia.des.extension.viewVisible

class PraiseView : LinearLayout {
    private var imageFolder: String = "images/question_praise/"
    private lateinit var ivLogo: LottieAnimationView
    private lateinit var tvTitle: TextView
    private var tabAnimPath: String = ""
    /**
     * A value of -1 means no size was given; initView applies only positive sizes.
     */
    private var tabTextSize: Float = -1f
    var tabText: String = ""
    private var isCheck = false
    /**
     * Icon width and height are integers read from XML with a default of 32, and initView applies
     * them to the icon's layout params.
     */
    private var logo_width = 0
    private var logo_height = 0
    private var direction = DIRECTION_RIGHT

    companion object {
        /**
         * These values match the picDirection attribute; only DIRECTION_LEFT selects the alternate
         * layout.
         */
        var DIRECTION_RIGHT = 0
        var DIRECTION_LEFT = 1
    }

    constructor(context: Context) : this(context, null)
    /**
     * Attributes are read before initView because initView uses them; recycle releases the typed
     * array.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.HomeTabView).apply {
                tabText = getString(R.styleable.HomeTabView_tabText) ?: ""
                tabTextSize = getFloat(R.styleable.HomeTabView_tabTextSize, -1f)
                imageFolder = getString(R.styleable.HomeTabView_tabFolder) ?: "images/question_praise/"
                tabAnimPath = getString(R.styleable.HomeTabView_tabAnimPath) ?: ""
                isCheck = getBoolean(R.styleable.HomeTabView_tabChecked, false)
                logo_width = getInt(R.styleable.HomeTabView_imageWidth, 32)
                logo_height = getInt(R.styleable.HomeTabView_imageHeight, 32)
                direction = getInt(R.styleable.HomeTabView_picDirection, DIRECTION_RIGHT)
                recycle()
            }

        }
        initView()
    }

    /** 初始化布局文件*/
    private fun initView() {
        // Any direction other than DIRECTION_LEFT, including unknown values, uses the default
        // layout.
        val idLayout = if (direction == DIRECTION_LEFT) R.layout.viewgroup_praise_view2 else R.layout.viewgroup_praise_view
        val view = LayoutInflater.from(context)
                .inflate(idLayout,
                        this)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        ivLogo = view.findViewById(R.id.iv_praise_image)
        tvTitle = view.findViewById(R.id.tv_praise_num)
        ivLogo.apply {
            // Runs after the view is attached and replaces the size set by the inflated layout.
            post {
                val layoutParams = layoutParams
                layoutParams.height = logo_height
                layoutParams.width = logo_width
                setLayoutParams(layoutParams)
            }
            imageAssetsFolder = imageFolder
            if (tabAnimPath.isNotEmpty()) {
                // Loading is asynchronous, and the listener sets the composition when it is ready;
                // nothing is loaded for an empty path.
                LottieCompositionFactory.fromAsset(context,tabAnimPath).addListener { composition->
                    setComposition(composition)
                }
            }
        }
        if (tabTextSize > 0) tvTitle.textSize = tabTextSize
        tvTitle.text = tabText
        tvTitle.isActivated = isCheck
        if (isCheck) ivLogo.playAnimation()
        viewVisible(this)
    }

    /**
     * Stores the path so that setIsChecked and setUnChecked act on it, then loads the composition
     * asynchronously.
     */
    fun setAnim(animPath: String) {
        this.tabAnimPath = animPath
        LottieCompositionFactory.fromAsset(context,tabAnimPath).addListener { composition->
            ivLogo.setComposition(composition)
        }

    }

    /**
     * Does nothing when no animation path is set. Selecting plays the animation, while deselecting
     * jumps to the last frame (progress 1).
     */
    fun setIsChecked(isSelect: Boolean) {
        if (tabAnimPath.isNotEmpty()) {
            if (isSelect) {
                ivLogo.playAnimation()
            } else {
                ivLogo.progress = 1f
            }
            tvTitle.isActivated = true
            isCheck = isSelect
        }
    }

    /** 未选中*/
    fun setUnChecked() {
        // Uses the same guard as setIsChecked, stops any running animation and shows frame zero.
        if (tabAnimPath.isNotEmpty()) {
            ivLogo.cancelAnimation()
            ivLogo.progress = 0f
            tvTitle.isActivated = false
            isCheck = false
        }
    }

    fun setText(str: String) {
        tvTitle.text = str
    }

    fun setTextColor(colorRes: Int) {
        tvTitle.setTextColor(resources.getColorStateList(colorRes))
    }

    fun getIsChecked(): Boolean {
        return isCheck
    }
}
