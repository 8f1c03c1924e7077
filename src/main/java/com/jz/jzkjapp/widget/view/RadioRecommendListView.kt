/*
 * Holds a list of radio items that the owner fills through add, addAll and clean, and then pushes
 * to the screen with update. The adapter is built on this same list instance, so edits stay
 * invisible until update rebinds every row. Tapping a row marks that item as checked and, when the
 * host is a RadioActivity, starts playback, refreshes the message and detail fragments and cancels
 * auto play next. It then records a statistic.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.RadioListBean
import com.jz.jzkjapp.ui.adapter.RadioRecommendAdapter
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.ui.radio.RadioStatistic
import com.jz.jzkjapp.widget.view.page.utils.activity

class RadioRecommendListView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    RecyclerView(context, attr), BaseRecylerViewImp<RadioListBean> {
    lateinit var multiAdapter: RadioRecommendAdapter
    /**
     * Passed by reference to the adapter, so this list and the adapter data are the same object.
     */
    val list: MutableList<RadioListBean> = ArrayList()
    /**
     * Index of the last item chosen through checkedItem; it starts at 0 before any tap.
     */
    var curPosition = 0
    override fun addAll(beans: List<RadioListBean>) {
        // An empty batch leaves the list untouched.
        if (beans.isNotEmpty()) {
            this.list.addAll(beans)
        }
    }


    override fun add(bean: RadioListBean) {
        list.add(bean)
    }

    /**
     * Java callers see this as addAny. A null or non-RadioListBean argument makes the cast throw.
     */
    @JvmName("addAny")
    fun add(`object`: Any?) {
        add(`object` as RadioListBean)
    }


    override fun clean() {
        list.clear()
    }

    init {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = View.OVER_SCROLL_NEVER

        layoutManager = LinearLayoutManager(
            context
        )
        multiAdapter = RadioRecommendAdapter(list)
        multiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = multiAdapter
        (getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        multiAdapter.setOnItemClickListener { adapter, view, position ->
            checkedItem(position)
        }


    }

    fun checkedItem(position: Int) {
        // Positions past the end are ignored. With 3 items, position 3 does nothing.
        if (list.size > position) {
            curPosition = position
            val radioListBean = list[position]
            multiAdapter.setCheckItemId(radioListBean.id)
            // Rebinds all rows so the newly checked id is drawn.
            update()
            // When the host is not a RadioActivity, radioActivity is null. Nothing plays or
            // refreshes, and the statistic receives null host type and id.
            val radioActivity = this.activity as? RadioActivity
            radioActivity?.play(radioListBean)
            radioActivity?.radioMessageFragment?.refresh(
                radioListBean.product_type
                    .toString(), radioListBean.product_id.toString()
            )
            radioActivity?.radioDetailFragment?.refresh(
                radioListBean.product_type
                    .toString(), radioListBean.product_id.toString()
            )
            radioActivity?.radioPlayFragment?.cancelAutoPlayNext()
            // Sends the host's productType and productId converted to Int, along with the chosen
            // item's product id and type as strings.
            RadioStatistic.enterRadioActivity(radioActivity?.productType?.toInt(), radioActivity?.productId?.toInt(),radioListBean.product_id.toString(), radioListBean.product_type.toString())
        }
    }


    override fun update() {
        multiAdapter.notifyDataSetChanged()
    }
}
