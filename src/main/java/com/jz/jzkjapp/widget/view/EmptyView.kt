/*
 * Displays a placeholder made of an icon, a message and an optional action button for screens that
 * have nothing to show. The constructor inflates viewgroup_empty into this layout, looks up the
 * four child views, wires the button and applies EMPTY_DATA. setEmptyType then picks an icon, a
 * text and a button label for each EmptyType. The other setters adjust single parts of those same
 * views after a type has been applied, so a caller can apply a type first and then override
 * individual pieces.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

class EmptyView : LinearLayout {
    enum class EmptyType {
        LOGIN_OUT,
        EMPTY_DATA,  //'暂无数据'
        LIVE,
        MESSAGE,
        CERTIFICATE,
        COUPON,
        PURCHASED,
        SEARCH,
        COURSE,
        LOGISTICS,
        ADDRESS,  //地址
        QUESTION_ANSWER, //没有问答
        QUESTION_NO_ANSWER, //有问题没有回答
        MY_WORK_LIST_PURCHASED, //我的作品已购列表
        MY_WORK_LIST_UNPURCHASED, //我的作品未购列表
        NOTE//笔记
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val root = LayoutInflater.from(context).inflate(R.layout.viewgroup_empty, this)
        rootView = root.findViewById(R.id.ll_empty_root)
        ivLogo = root.findViewById(R.id.iv_empty_logo)
        tvBtn = root.findViewById(R.id.tv_empty_btn)
        tvMsg = root.findViewById(R.id.tv_empty_msg)
        tvBtn.onClick {
            onBtnClickListener.invoke()
        }
        // Property initializers run before this constructor body, so currentType already holds
        // EMPTY_DATA here.
        setEmptyType(currentType)
        // Resetting to an empty lambda means a click before setOnBtnClickListener is called does
        // nothing.
        onBtnClickListener = {}
    }

    /**
     * Holds the type the constructor applies; every setEmptyType call overwrites it.
     */
    private var currentType: EmptyType = EmptyType.EMPTY_DATA
    val rootView: ViewGroup
    val ivLogo: ImageView
    val tvMsg: TextView
    val tvBtn: TextView

    private var onBtnClickListener: () -> Unit = {}

    /**
     * Each branch overwrites only what it names. No branch hides the button, LIVE sets only the
     * icon, LOGISTICS changes the root padding, and ADDRESS adds a button drawable. A message,
     * button, padding or drawable left by an earlier call therefore remains after switching to
     * another type.
     */
    fun setEmptyType(type: EmptyType) {
        this.currentType = type
        when (type) {
            //未登录
            EmptyType.LOGIN_OUT -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "--"
                tvBtn.viewVisible()
                tvBtn.text = "前往登录"
            }
            //没数据
            EmptyType.EMPTY_DATA -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "暂无数据"
            }
            EmptyType.LIVE -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
            }
            //没消息
            EmptyType.MESSAGE -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_message)
                tvMsg.text = "目前没有消息哦~"
            }
            //没证书
            EmptyType.CERTIFICATE -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_certificate)
                tvMsg.text = "您暂时还没有获得证书哦~"
            }
            EmptyType.COUPON -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_coupon)
                tvMsg.text = "还没有优惠券哦~"
            }
            EmptyType.PURCHASED -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "还没有购买任何课程哦"
            }
            EmptyType.SEARCH -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "没有相关的课程"
                tvBtn.viewVisible()
                tvBtn.text = "换个关键词试试"
            }
            EmptyType.COURSE -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "暂无相关课程"
            }
            EmptyType.LOGISTICS -> {
                setContentPaddingTop(50.dp)
                ivLogo.setImageResource(R.mipmap.ic_empty_status_logistics)
                tvMsg.text = "还没有物流消息哦~"
            }
            EmptyType.QUESTION_ANSWER -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "没有问答案耶，请你提出第一个问题吧~"
                tvBtn.viewVisible()
                tvBtn.text = "发布问题"
            }
            EmptyType.QUESTION_NO_ANSWER -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "这个问题还没有人回答，请你帮帮Ta吧"
                tvBtn.viewVisible()
                tvBtn.text = "我来回答"
            }

            EmptyType.MY_WORK_LIST_PURCHASED -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "这里还没有作品哦\n学习后记得提交作品哦"
                tvBtn.viewVisible()
                tvBtn.text = "去学习"
            }

            EmptyType.MY_WORK_LIST_UNPURCHASED -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_data)
                tvMsg.text = "这里还没有作品哦\n为你推荐兰亭学堂"
                tvBtn.viewVisible()
                tvBtn.text = "去看看"
            }
            //地址
            EmptyType.ADDRESS -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_logistics)
                tvMsg.text = "你还没有地址信息\n请先去添加地址"
                // setCompoundDrawables draws using the drawable's existing bounds, so the bounds
                // are set to its intrinsic size first. If getDrawable returns null, null is passed
                // and the left drawable is cleared.
                val drawable =
                    context.getDrawable(R.mipmap.ic_empty_status_add)?.apply {
                        setBounds(
                            0,
                            0,
                            intrinsicWidth,
                            intrinsicHeight
                        )
                    }
                tvBtn.setCompoundDrawables(drawable, null, null, null)
                tvBtn.compoundDrawablePadding = 3.dp
                tvBtn.text = "添加地址"
                tvBtn.viewVisible()
            }
            //笔记
            EmptyType.NOTE -> {
                ivLogo.setImageResource(R.mipmap.ic_empty_status_note)
                tvMsg.text = "您还没有写过笔记哦~"
            }
        }
    }

    fun setIcon(res: Int) = ivLogo.setImageResource(res)

    fun setMsg(msg: String) = tvMsg.setText(msg)

    /**
     * Shows the button as well as labelling it, and returns it so callers can style it further.
     */
    fun setBtnText(t: String): TextView {
        tvBtn.text = t
        tvBtn.viewVisible()
        return tvBtn
    }

    /**
     * 设置图标尺寸
     */
    fun setIconSize(logoSize: Int) {
        // Posting defers the change until the view has been attached and laid out, when
        // layoutParams is normally set; if it is still null, nothing changes. Width and height
        // both get logoSize passed through DensityUtil.dp2px, so the icon comes out square.
        ivLogo.post {
            val layoutParams = ivLogo.layoutParams
            layoutParams?.let {
                it.width = DensityUtil.dp2px(logoSize.toFloat())
                it.height = DensityUtil.dp2px(logoSize.toFloat())
                ivLogo.layoutParams = it
            }
        }
    }

    /**
     * 设置内容距离上边距
     */
    fun setContentPaddingTop(topPadding: Int) {
        // Replaces all four paddings, setting left, right and bottom to 0. The value is in pixels,
        // as setPadding takes it; for example, LOGISTICS passes 50.dp.
        rootView.setPadding(0, topPadding, 0, 0)
    }

    /**
     * 自定义view背景色
     */
    fun setRootViewBackgroundColor(@ColorRes colorRes: Int) {
        // The resource id is resolved to an actual color through resources.getColor before it is
        // applied.
        rootView.setBackgroundColor(resources.getColor(colorRes))
    }

    fun setOnBtnClickListener(listener: () -> Unit) {
        // The click lambda set up in the constructor reads this field on each click, so replacing
        // the listener needs no rewiring of tvBtn.
        onBtnClickListener = listener
    }
}
