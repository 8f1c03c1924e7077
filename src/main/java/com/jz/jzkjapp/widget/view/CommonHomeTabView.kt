/*
 * Shows a list of home tab entries either as a grid of at most five columns or as a horizontal
 * scrolling row with a scroll indicator. The view reads its type from the styleable attributes,
 * inflates its layout, and wires a CommonHomeTabAdapter and indicator to the inner RecyclerView.
 * Callers set the mode with setStyleMode, then feed data through add or addAll, which rebuild the
 * layout manager to fit the item count. Tapping a tab records a recommend mark, clears its red-dot
 * flag and passes the bean to the caller's listener. The adapter needs the view width from
 * onSizeChanged to size items in scroll mode.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.indicator.RecyclerViewScrollIndicator
import com.melrenia.des.extension.loadWithDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class CommonHomeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MODE_NO_SCROLL = 0
        const val MODE_SCROLL = 1
        const val TYPE_HOME_RECOMMEND = 1
    }

    private lateinit var tabAdapter: CommonHomeTabAdapter
    private var clickListener: ((TagListBean) -> Unit)? = null

    private var mMode = MODE_NO_SCROLL
    private var mOldMode = MODE_NO_SCROLL
    private var type = 0

    private var listView: RecyclerView? = null
    private var indicator: RecyclerViewScrollIndicator? = null


    init {
        attrs?.let {
            // Only the first attribute of the styleable is read; without attributes type stays 0.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHomeTabView)
            type = ta.getInt(0, 0)
            ta.recycle()
        }
        orientation = VERTICAL
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.layout_common_home_tab_view, this)
        tabAdapter = CommonHomeTabAdapter(type = type)
        tabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        listView = inflate.findViewById(R.id.rlv_layout_common_home_tab_view)
        listView?.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position ->
            val tabBean = tabAdapter.data[position]
            // Entries with link_type 4 skip the recommend mark, but still get the red dot cleared
            // and the click forwarded.
            if (tabBean.link_type != 4) {
                DataMarkManager.recommendMark(tabBean.recommend_type, tabBean.recommend_id)
            }
            // Clears the red dot in the bean itself, so it stays cleared as long as the adapter
            // keeps this bean.
            if (tabBean.is_mark == 1) {
                tabBean.is_mark = 0
                tabAdapter.notifyItemChanged(position)
            }
            clickListener?.invoke(tabBean)
        }

        indicator = inflate.findViewById(R.id.indicator_layout_common_home_tab_view)
        indicator?.bindRecyclerView(listView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Scroll-mode item widths are derived from this width, so every item is rebound once it is
        // known.
        tabAdapter.setViewWidth(w)
        tabAdapter.notifyDataSetChanged()
    }

    fun setStyleMode(mode: Int) {
        mMode = mode
        mOldMode = mode
        when (mode) {
            MODE_NO_SCROLL -> {
                // Always five columns here; add and addAll later narrow it to the item count.
                listView?.layoutManager = GridLayoutManager(context, 5)
            }
            MODE_SCROLL -> {
                listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        // Despite its name, this stores the mode, which decides in convert whether items fill
        // their cell or get a computed width.
        tabAdapter.setSpanCount(mMode)
        indicatorDisplay()
        tabAdapter.notifyDataSetChanged()
        // The layout is requested again after a 50 ms delay, once the new layout manager and item
        // widths are in place.
        listView?.postDelayed( {
            listView?.requestLayout()
            listView?.invalidate()
        },50)
    }

    fun setOnItemClick(listener: (TagListBean) -> Unit) {
        clickListener = listener
    }

    fun add(bean: TagListBean) {
        tabAdapter.addData(bean)
        // Hidden while the list is empty and shown once at least one item exists.
        this.viewShow(tabAdapter.data.size > 0)
        when (mMode) {
            MODE_NO_SCROLL -> {
                // The span is the item count clamped to 1..5: 3 items give 3 columns, 8 items give
                // 5 columns, so a short list fills the row.
                listView?.layoutManager = GridLayoutManager(
                    context,
                    if (tabAdapter.data.size >= 1) if (tabAdapter.data.size < 5) tabAdapter.data.size else 5 else 1
                )
            }
            MODE_SCROLL -> {
                listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        indicatorDisplay()
    }

    fun addAll(beans: List<TagListBean>) {
        tabAdapter.addData(beans)
        this.viewShow(tabAdapter.data.size > 0)
        when (mMode) {
            MODE_NO_SCROLL -> {
                listView?.layoutManager = GridLayoutManager(
                    context,
                    if (tabAdapter.data.size >= 1) if (tabAdapter.data.size < 5) tabAdapter.data.size else 5 else 1
                )
            }
            MODE_SCROLL -> {
                listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        indicatorDisplay()
    }

    /**
     * In grid mode the indicator is always gone; in scroll mode it shows only with more than 5
     * items, the count that fits the width.
     */
    private fun indicatorDisplay() {
        when (mMode) {
            MODE_NO_SCROLL -> {
                indicator?.let {
                    it.viewGone()
                }
            }
            MODE_SCROLL -> {
                indicator?.let {
                    it.viewShow(tabAdapter.data.size > 5)
                }
            }
        }
    }

    fun clean() {
        // Clears the data and notifies the adapter without hiding the view.
        tabAdapter.data.clear()
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * Binds each TagListBean to an item view; type picks the text size and mode picks how wide
     * each item is.
     */
    class CommonHomeTabAdapter(data: MutableList<TagListBean> = mutableListOf(), private val type: Int = 0) :
        BaseQuickAdapter<TagListBean, BaseViewHolder>(
            R.layout.item_common_home_tab,
            data,
        ) {

        private var mode = MODE_NO_SCROLL
        private var viewWidth = 0

        override fun convert(holder: BaseViewHolder, item: TagListBean) {
            // is_mark 0 hides the red dot; any other value shows it.
            holder.setGone(R.id.point_item_home_tab, item.is_mark == 0)

            holder.getViewOrNull<TextView>(R.id.tv_item_home_tab)?.run {
                text = item.name ?: ""
                if (LocalRemark.isReleaseMode(this@CommonHomeTabAdapter.context)) {
                    // In release mode the fixed substring "直播" is removed from the displayed name.
                    text = text.toString().replace("直播", "")
                }
                // Recommend-type views use 11dp text, all others 12dp.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (type == TYPE_HOME_RECOMMEND) 11f else 12f)
            }

            holder.getView<ImageView>(R.id.iv_item_home_tab).apply {
                loadWithDef(item.icon, R.color.default_color)
            }
            holder.getViewOrNull<ConstraintLayout>(R.id.layout_home_tab)?.apply {
                // In grid mode each item fills its grid cell.
                if (mode == MODE_NO_SCROLL) {
                    layoutParams.apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    }.let {
                        layoutParams = it
                    }
                } else {
                    layoutParams.apply {
                        // Item width is the view width split across at most 5 visible tabs
                        val count = if (data.size > 5) {
                            5f
                        } else if (data.size < 1) {
                            1f
                        } else {
                            data.size.toFloat()
                        }
                        // With a width of 1080, 8 items give 1080/5 = 216px each, so five fit and
                        // the rest scroll; 3 items give 360px each. Before onSizeChanged the width
                        // is 0, so items are 0 wide until then.
                        width = (viewWidth / count).toInt()
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    }.let {
                        layoutParams = it
                    }
                }
            }
        }

        fun setViewWidth(width: Int) {
            viewWidth = width
        }

        fun setSpanCount(mode: Int) {
            this.mode = mode
        }
    }
}
