/*
 * Builds the header of the study page: a RecyclerView of recently learned items and an empty-state
 * TextView. Each constructor inflates the layout and wires the adapter's click handling. Later,
 * initView(list, userId) swaps in the data and shows either the list or the empty text. A click
 * sends the item to NewHomeLastLearnManager when the viewer is the page owner, and otherwise opens
 * the common detail screen.
 */
package com.jz.jzkjapp.ui.main.community.homepage.study

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.adapter.HomeLastLearnAdapter
import com.jz.jzkjapp.ui.adapter.home.NewHomeLastLearnManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.viewShow

/**
 * @Desc:用户个人主页的 相关配置
 */
class TAHomePageStudyHeadView : ConstraintLayout {

    /**
     * Set only by initView(bean, userId) and read by the click listener. Before any data arrives
     * it is null.
     */
    private var userId: String? = null

    /**
     * Created lazily, on the first click made while viewing one's own page.
     */
    private val newHomeLastLearnManager by lazy {
        NewHomeLastLearnManager()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    //初始化视图
    private fun initView() {
        // Passing this as the root attaches the inflated children to this view, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.viewgroup_ta_home_study_head, this)
        findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study).let {
            // The adapter starts empty; initView(bean, userId) later fills it through setList.
            it.adapter = HomeLastLearnAdapter(arrayListOf())
            it.addSpaceDivider(15f, true)
        }

        //点击事件
        (findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study)?.adapter as? HomeLastLearnAdapter)?.apply {
            this.setOnItemClickListener { _, _, position ->
                val result = this.data[position]
                // The logged-in user_id is turned into a string and compared with userId; for
                // example, 123 and "123" match and take the owner branch. If no user info is
                // stored and userId is null, null equals null and the owner branch is taken too.
                if (LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() == userId) {
                    //本人
                    newHomeLastLearnManager.onItemClick(
                        result,
                        this@apply.context?.getActivity() as? BaseActivity<*>
                    )
                } else {
                    //别人的
                    this@apply.context?.getActivity()
                        ?.startCommonDetailAct(result.product_id, result.product_type)
                }
            }
        }

    }


    //初始化数据
    fun initView(bean: List<PurchasedListBean>, userId: String?) {
        // The id is stored before the list changes, so clicks on the new items compare against
        // this user.
        this.userId = userId
        (findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study)?.adapter as? HomeLastLearnAdapter)?.setList(
            bean
        )
        // Exactly one of the two views is shown: the list when there are items, the empty text
        // when the list is empty.
        findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study)?.viewShow(bean.isNotEmpty())
        findViewById<TextView>(R.id.tv_ta_study_course_study_empty)?.viewShow(bean.isEmpty())

    }

}
