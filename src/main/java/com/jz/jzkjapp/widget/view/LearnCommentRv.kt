/*
 * Shows a vertical list of notes whose rows are built in code, not inflated. The view owns
 * commentDatas, and CommentAdapter is created with that list as its data. setData and addData only
 * change commentDatas and then notify the adapter, so they rely on the adapter showing that same
 * list. Clickable parts of a row use fixed resource ids, registered once for child clicks; the
 * other parts use ids generated at run time. convert fills every part of a row from one
 * HomeOtherLearnListBean.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.melrenia.des.extension.loadCircle

/**
 * "大家都在学": other students' notes on a training camp page. Each row shows the author, the note,
 * its pictures, the course it belongs to, a like box with the count and a share button; the page
 * handles the taps on like (cb_item_home_other_learn_like), course
 * (cl_item_home_other_learn_product), row (cl_item_home_other_learn_root) and share
 * (tv_item_home_other_learn_share) through [commentAdapter]'s child-click listener.
 */
class LearnCommentRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The notes shown, in order. */
    val commentDatas = mutableListOf<HomeOtherLearnListBean>()

    /**
     * Typed as the library's base adapter so the page can set its child-click listener on it
     * without seeing the private CommentAdapter class.
     */
    val commentAdapter: BaseQuickAdapter<HomeOtherLearnListBean, BaseViewHolder> = CommentAdapter(commentDatas)

    init {
        // Lets an enclosing scrolling parent do the scrolling when this list sits inside one.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
        adapter = commentAdapter
    }

    /** Shows [list] instead of the current notes. */
    fun setData(list: List<HomeOtherLearnListBean>) {
        // An empty list leaves no rows; notifyDataSetChanged rebinds everything because old and
        // new items are not matched up.
        commentDatas.clear()
        commentDatas.addAll(list)
        commentAdapter.notifyDataSetChanged()
    }

    /** Appends the next page of notes. */
    fun addData(list: List<HomeOtherLearnListBean>) {
        // The start is read before appending, so the inserted range begins at the old size. For
        // example, 10 notes plus a page of 5 gives notifyItemRangeInserted(10, 5), and the
        // existing rows are not rebound.
        val start = commentDatas.size
        commentDatas.addAll(list)
        commentAdapter.notifyItemRangeInserted(start, list.size)
    }

    /** Rows are built in code; they carry the ids the page listens to. */
    private class CommentAdapter(data: MutableList<HomeOtherLearnListBean>) :
        BaseQuickAdapter<HomeOtherLearnListBean, BaseViewHolder>(0, data) {

        init {
            // The base adapter attaches click listeners to the views with these ids in each new
            // holder and sends the taps to the child-click listener. Every id here must exist in
            // the row that buildRow makes.
            addChildClickViewIds(
                R.id.cb_item_home_other_learn_like,
                R.id.cl_item_home_other_learn_product,
                R.id.cl_item_home_other_learn_root,
                R.id.tv_item_home_other_learn_share
            )
        }

        /**
         * The layout resource passed to the base class is 0, so view holders must come from this
         * override; buildRow supplies the row view.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            createBaseViewHolder(buildRow(parent.context))

        override fun convert(holder: BaseViewHolder, item: HomeOtherLearnListBean) {
            // Every part of the row is set on each bind, because recycled rows still hold the
            // previous note's values.
            holder.getView<ImageView>(ID_AVATAR).loadCircle(item.avatarurl)
            holder.setText(ID_NAME, item.nickname)
            holder.setText(ID_DETAIL, item.detail)
            holder.getView<OtherLearnPicListView>(ID_PICS).apply {
                clean()
                // Null pictures are dropped, but empty strings are still handed to the picture
                // list. Visibility is judged separately: with ["", null] the list gets [""] and is
                // hidden, because no entry is non-empty.
                addAll(item.image_list.filterNotNull())
                update()
                visibility = if (item.image_list.any { !it.isNullOrEmpty() }) View.VISIBLE else View.GONE
            }
            holder.setText(ID_PRODUCT_NAME, item.product.name)
            // The course box is removed (GONE) when the name is empty, so no empty grey strip
            // appears.
            holder.setGone(R.id.cl_item_home_other_learn_product, item.product.name.isEmpty())
            holder.getView<CheckBox>(R.id.cb_item_home_other_learn_like).apply {
                isChecked = item.is_like == 1
                // For example, likes 0 shows "点赞" and likes 12 shows "12"; the box is ticked only
                // when is_like is exactly 1.
                text = if (item.likes > 0) item.likes.toString() else "点赞"
            }
        }

        private fun buildRow(context: Context): View {
            val d = context.resources.displayMetrics.density
            // Converts dp to whole pixels by truncation. At density 2.0, dp(15) is 30 px and dp(8)
            // is 16 px.
            fun dp(v: Int) = (v * d).toInt()
            val root = LinearLayout(context).apply {
                id = R.id.cl_item_home_other_learn_root
                orientation = LinearLayout.VERTICAL
                setPadding(dp(15), dp(12), dp(15), dp(12))
                // RecyclerView.LayoutParams because this root is the item view added straight to
                // the RecyclerView.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val head = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            // The avatar is a fixed 32dp square; the name after it has width 0 with weight 1, so
            // it takes the rest of the header.
            head.addView(CircleImageView(context).apply { id = ID_AVATAR }, LinearLayout.LayoutParams(dp(32), dp(32)))
            head.addView(TextView(context).apply {
                id = ID_NAME
                setTextColor(0xFF333333.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(8) })
            root.addView(head)
            root.addView(TextView(context).apply {
                id = ID_DETAIL
                setTextColor(0xFF333333.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // Long notes stop at five lines with an ellipsis at the end.
                maxLines = 5
                ellipsize = android.text.TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
            root.addView(OtherLearnPicListView(context).apply { id = ID_PICS },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
            val product = ConstraintLayout(context).apply {
                id = R.id.cl_item_home_other_learn_product
                setBackgroundColor(0xFFF7F7F7.toInt())
                setPadding(dp(10), dp(8), dp(10), dp(8))
            }
            product.addView(TextView(context).apply {
                id = ID_PRODUCT_NAME
                setTextColor(0xFF666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
            }, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(product, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
            val actions = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            actions.addView(TextView(context).apply {
                id = R.id.tv_item_home_other_learn_share
                text = "分享"
                setTextColor(0xFF999999.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(16) })
            // Added without layout params, so the horizontal LinearLayout's defaults apply (wrap
            // content both ways), after the share label.
            actions.addView(CheckBox(context).apply {
                id = R.id.cb_item_home_other_learn_like
                setTextColor(0xFF999999.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // The page toggles the like itself once the tap arrives.
                isClickable = true
            })
            root.addView(actions, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(8) })
            return root
        }

        /**
         * Generated once and shared by all rows. View.generateViewId values do not clash with each
         * other or with the R.id values built with the app.
         */
        private companion object {
            val ID_AVATAR = View.generateViewId()
            val ID_NAME = View.generateViewId()
            val ID_DETAIL = View.generateViewId()
            val ID_PICS = View.generateViewId()
            val ID_PRODUCT_NAME = View.generateViewId()
        }
    }
}
