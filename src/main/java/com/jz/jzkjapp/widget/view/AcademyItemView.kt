/*
 * Renders a school card on the profile page: a header with the school name plus change and select
 * controls, and a RecyclerView of three summary entries built from a MineAcademyBean. setData
 * rebuilds the shared list that InnerAcademyAdapter displays. setType or setSelect decide which
 * header control is shown and how taps on the list are routed. Every tap is forwarded to the
 * optional OnAcademyClickListener. The type defaults to CHANGE even though the header starts out
 * showing the select image, so callers normally call setType before taps matter.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineAcademyItemBean
import com.jz.jzkjapp.model.MineDataBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 我的 - 学校信息item
 */
class AcademyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    /** item的点击回调 */
    var onClickListener: OnAcademyClickListener? = null
    /**
     * Backing list handed to InnerAcademyAdapter; setData clears and refills it in a fixed order:
     * check-in, then points or credit, then handbook.
     */
    private val list = mutableListOf<MineAcademyItemBean>()
    /**
     * Read on each list tap to choose between per-entry callbacks (CHANGE) and the whole-card
     * callback (ONE, SELECT).
     */
    private var type: ShowType = ShowType.CHANGE

    private val itemRootLl: ViewGroup
    private val academyNameTv: TextView
    private val changeTv: TextView
    private val selectIv: ImageView
    private val adapter: InnerAcademyAdapter
    private val recyclerView: RecyclerView

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.item_mine_academy_content, this, true)

        itemRootLl = findViewById(R.id.item_root_ll)
        academyNameTv = findViewById(R.id.tv_item_mine_academy_list_academy_name)
        changeTv = findViewById(R.id.academy_change_tv)
        selectIv = findViewById(R.id.academy_checked_iv)

        //默认隐藏切换按钮，显示选择按钮
        changeTv.viewGone()
        selectIv.viewVisible()

        // Header taps are forwarded to the listener; with no listener set they do nothing.
        changeTv.onClick {
            onClickListener?.onAcademyChangeClick()
        }
        selectIv.onClick {
            onClickListener?.onAcademySelectClick()
        }
        itemRootLl.onClick {
            onClickListener?.onAcademyItemClick()
        }

        // Entries are identified by comparing their title with the same string resources setData
        // uses to build them, so a title change must be made in both places. In ONE or SELECT
        // mode, a tap on any entry acts like a tap on the whole card.
        adapter = InnerAcademyAdapter(list).apply {
            setOnItemClickListener { _, _, position ->
                if (type == ShowType.CHANGE) {
                    val title = list[position].title
                    if (title == context.getString(R.string.mine_academy_checkin)) {
                        onClickListener?.onCalendarClick(this.data[position])
                    } else if (title == context.getString(R.string.mine_academy_points)) {
                        onClickListener?.onPointClick(this.data[position])
                    } else if (title == context.getString(R.string.mine_academy_credit)) {
                        onClickListener?.onCreditClick(this.data[position])
                    } else if (title == context.getString(R.string.mine_academy_handbook)) {
                        onClickListener?.onHandbookClick(this.data[position])
                    }
                } else {
                    onClickListener?.onAcademyItemClick()
                }

            }
        }

        recyclerView = findViewById(R.id.rv)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.addSpaceDivider(40f, false)
    }

    /**
     * 设置当前的显示类型
     */
    fun setType(type: ShowType) {
        // The type is stored before the controls change, so the list click handler set up in init
        // sees the new mode on the next tap.
        this.type = type
        when (type) {
            // 列表跟学校选择
            ShowType.CHANGE -> {
                changeTv.viewVisible()
                selectIv.viewGone()
            }
            // 一个学校
            ShowType.ONE -> {
                changeTv.viewGone()
                selectIv.viewGone()
            }
            // 选择
            ShowType.SELECT -> {
                changeTv.viewGone()
                selectIv.viewVisible()
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(bean: MineDataBean.MineAcademyBean) {
        academyNameTv.text = bean.school_name
        list.clear()
        // 打卡信息
        var itemBean = MineAcademyItemBean(
            R.mipmap.icon_mine_new_calendar,
            context.getString(R.string.mine_academy_checkin),
            bean.daka_content,
            extra = bean.daka_type
        )
        list.add(itemBean)
        // 积分或者学分
        if (bean.product_type == 6 && bean.study_type == 3) {
            itemBean = MineAcademyItemBean(
                R.mipmap.icon_mine_new_academy_points,
                context.getString(R.string.mine_academy_points),
                "${bean.point}分"
            )
            list.add(itemBean)
        } else {
            itemBean = MineAcademyItemBean(
                R.mipmap.icon_mine_new_credit,
                context.getString(R.string.mine_academy_credit),
                "${bean.score}分"
            )
            list.add(itemBean)
        }
        // 学习手册
        itemBean = MineAcademyItemBean(
            R.mipmap.ic_mine_new_academy_handbook,
            context.getString(R.string.mine_academy_handbook),
            ""
        )
        list.add(itemBean)

        // 刷新数据
        adapter.notifyDataSetChanged()

    }

    /**
     * 设置选择状态
     */
    fun setSelect(select: Boolean) {
        // setType(SELECT) makes selectIv visible, so the branch below must run after it for false
        // to leave the image hidden; changeTv is hidden either way.
        setType(ShowType.SELECT)
        if (select) {
            selectIv.viewVisible()
        } else {
            selectIv.viewGone()
        }
    }

    /**
     * 设置item的点击回调
     */
    fun setOnAcademyClickListener(listener: OnAcademyClickListener) {
        // Equivalent to assigning onClickListener directly; a new listener replaces the previous
        // one.
        onClickListener = listener
    }

    /**
     * 展示的类型
     */
    enum class ShowType {
        //不显示切换和选择按钮
        ONE,

        //显示切换按钮，列表项可点击
        CHANGE,

        //显示选择按钮
        SELECT,

    }

    /**
     * Binds one entry row. Rows are recycled, so every bind sets the root visibility, icon, texts
     * and color again rather than relying on earlier state.
     */
    class InnerAcademyAdapter(data: MutableList<MineAcademyItemBean>) :
        BaseQuickAdapter<MineAcademyItemBean, BaseViewHolder>(R.layout.item_mine_academy, data) {

        override fun convert(holder: BaseViewHolder, item: MineAcademyItemBean) {

            holder.getView<View>(R.id.item_mine_academy_root_ll).viewVisible()
            holder.setImageResource(R.id.item_mine_academy_iv, item.iconResId)
            holder.setText(R.id.item_mine_academy_title_tv, item.title)
            val tv = holder.getView<TextView>(R.id.item_mine_academy_desc_tv)
            tv.text = item.des
            // 打卡信息的数值颜色变换
            val extra = item.extra
            // Example: extra 2 gives color_FF5233. Extra 1, a non-Int value, or a null extra (as
            // on the points, credit and handbook entries) gives color_B2B6B6.
            if (extra != null) {
                // 打卡类型为2时高亮显示
                if ((extra is Int) && extra == 2) {
                    tv.setTextColor(context.resources.getColor(R.color.color_FF5233))
                } else {
                    tv.setTextColor(context.resources.getColor(R.color.color_B2B6B6))
                }
            } else {
                tv.setTextColor(context.resources.getColor(R.color.color_B2B6B6))
            }
        }


    }


    /**
     * item的点击监听
     */
    interface OnAcademyClickListener {

        /** 点击了切换学校按钮 */
        fun onAcademyChangeClick() {}

        /** 点击了item */
        fun onAcademyItemClick()

        /** 点击了选中按钮 */
        fun onAcademySelectClick() {}

        /** 点击了日历 */
        fun onCalendarClick(bean: MineAcademyItemBean) {}

        /** 点击了积分 */
        fun onPointClick(bean: MineAcademyItemBean) {}
        /** 点击了学分 */
        fun onCreditClick(bean: MineAcademyItemBean) {}
        /** 点击了学习手册 */
        fun onHandbookClick(bean: MineAcademyItemBean) {}
    }


}
