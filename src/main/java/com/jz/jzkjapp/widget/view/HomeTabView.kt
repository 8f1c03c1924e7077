/*
 * Tab made of a Lottie icon and a title, toggled between checked and unchecked. The constructor
 * reads the XML attributes before building the children, so initView sees the label, the animation
 * asset and the starting state. Checking plays the icon animation and activates the title;
 * unchecking stops the animation and rewinds it. In a dev environment, a long press opens the
 * debug screen.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.ui.DebugActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewVisible

class HomeTabView : LinearLayout {

    private lateinit var ivLogo: LottieAnimationView
    private lateinit var tvTitle: TextView
    private var tabAnimPath = ""
    private var isCheck = false
    /**
     * The title view does not exist yet while attributes are read, so the setter writes to it only
     * once it is bound; initView copies the stored value in afterwards.
     */
    var text: String = ""
        set(value) {
            field = value
            if (::tvTitle.isInitialized) {
                tvTitle.text = value
            }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.HomeTabView)
            text = ta.getString(R.styleable.HomeTabView_tabText) ?: ""
            tabAnimPath = ta.getString(R.styleable.HomeTabView_tabAnimPath) ?: ""
            // The starting checked state is read from index 5 of the array, not through a named
            // styleable constant.
            isCheck = ta.getBoolean(5, false)
            ta.recycle()
        }
        initView()
    }

    private fun initView() {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        val view =
            LayoutInflater.from(context).inflate(R.layout.viewgroup_home_tab_view, this)
        ivLogo = view.findViewById(R.id.iv_tab_logo)
        tvTitle = view.findViewById(R.id.tv_tab_title)
        if (tabAnimPath.isNotEmpty()) {
            // Loading is asynchronous, so the icon gets its composition only when the listener
            // fires.
            LottieCompositionFactory.fromAsset(context, tabAnimPath).addListener {
                ivLogo.setComposition(it)
            }
        }
        tvTitle.text = text
        // The activated state lets a state-list colour on the title follow the checked state.
        tvTitle.isActivated = isCheck
        if (isCheck) {
            ivLogo.playAnimation()
        }
        viewVisible()
        if (RunEnvironmentConfig.isDevEnvironment()) {
            setOnLongClickListener {
                (context as? Activity)?.run {
                    startAct(
                        DebugActivity::class.java
                    )
                }
                true
            }
        }
    }

    fun setAnim(animPath: String) {
        tabAnimPath = animPath
        LottieCompositionFactory.fromAsset(context, animPath).addListener {
            ivLogo.setComposition(it)
        }
    }

    /**
     * Does nothing when no animation path is set, so a tab without an animation is never marked
     * checked here.
     */
    fun setIsChecked() {
        if (tabAnimPath.isNotEmpty()) {
            ivLogo.playAnimation()
            tvTitle.isActivated = true
            isCheck = true
        }

    }

    fun setUnChecked() {
        if (tabAnimPath.isNotEmpty()) {
            // Only a tab that was checked is rewound to frame 0 and deactivated; in every case the
            // flag ends up false.
            if (isCheck) {
                ivLogo.cancelAnimation()
                ivLogo.progress = 0f
                tvTitle.isActivated = false
            }
            isCheck = false
        }
    }

    fun getIsChecked(): Boolean {
        return isCheck
    }

}
