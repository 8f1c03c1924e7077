/*
 * Error placeholder that inflates a shared empty-state layout into itself, keeps handles to its
 * root, icon, message and button, and starts with the network-error look. Callers can then change
 * the icon, text, icon size or top padding one at a time. Button taps go through a single callback
 * that can be replaced at any time.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

class ErrorView : LinearLayout {

    enum class ErrorType {
        NET_ERROR
    }

    private var currentType = ErrorType.NET_ERROR

    val rootView: ViewGroup
    val ivLogo: ImageView
    val tvBtn: TextView
    val tvMsg: TextView

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.viewgroup_empty, this)
        rootView = inflate.findViewById(R.id.ll_empty_root)
        ivLogo = inflate.findViewById(R.id.iv_empty_logo)
        tvBtn = inflate.findViewById(R.id.tv_empty_btn)
        tvMsg = inflate.findViewById(R.id.tv_empty_msg)

        // The lambda reads onBtnClickListener when the button is tapped, not at this point, so a
        // listener set later through setOnBtnClickListener is the one that runs; until then the
        // empty default does nothing.
        tvBtn.onClick {
            onBtnClickListener.invoke()
        }

        setErrorType(currentType)
    }

    private var onBtnClickListener: () -> Unit = {}

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    fun setErrorType(type: ErrorType) {
        currentType = type
        when (type) {
            ErrorType.NET_ERROR -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_net)
                tvMsg.text = "网络断开了哦~"
                tvBtn.viewVisible()
                tvBtn.text = "点击重新加载"
            }
        }
    }

    fun setIcon(res: Int) {
        ivLogo.setImageResource(res)
    }

    fun setMsg(msg: String) {
        tvMsg.text = msg
    }

    /**
     * Also makes the button visible, and returns it so the caller can restyle it or attach more to
     * it.
     */
    fun setBtnText(t: String): TextView {
        tvBtn.text = t
        tvBtn.viewVisible()
        return tvBtn
    }

    fun setIconSize(logoSize: Int) {
        // Posted so the change runs after the icon has layout params; the size is given in dp and
        // both width and height get the same converted pixel value.
        ivLogo.post {
            val layoutParams = ivLogo.layoutParams
            if (layoutParams != null) {
                layoutParams.width = DensityUtil.dp2px(logoSize.toFloat())
                layoutParams.height = DensityUtil.dp2px(logoSize.toFloat())
                ivLogo.layoutParams = layoutParams
            }
        }
    }

    fun setContentPaddingTop(topPadding: Int) {
        // The value is in raw pixels, and left, right and bottom padding are reset to zero.
        rootView.setPadding(0, topPadding, 0, 0)
    }

    fun setOnBtnClickListener(listener: () -> Unit) {
        onBtnClickListener = listener
    }
}
