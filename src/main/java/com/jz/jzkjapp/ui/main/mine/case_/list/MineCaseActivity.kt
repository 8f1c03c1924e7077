package com.jz.jzkjapp.ui.main.mine.case_.list

import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.ui.course.detail.case_.CoursesCaseFragment
import com.jz.jzkjapp.extension.startAct

/**
 * 案例合集: the learner cases of a course on a page of their own; a case opened from here shows
 * that it came from the collection.
 */
class MineCaseActivity : BaseActivity<BasePresenter>() {

    companion object {
        private const val KEY_PRODUCT_ID = "intent_product_id"

        /** Opens the cases of the course [productId]. */
        fun start(context: Context, productId: String) {
            context.startAct(MineCaseActivity::class.java, Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
            })
        }
    }

    override fun getLayout(): Int = R.layout.activity_mine_case

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        setNavBarTitle("学员案例")
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_mine_case, CoursesCaseFragment.newInstance(intent.getStringExtra(KEY_PRODUCT_ID) ?: ""))
            .commitAllowingStateLoss()
    }
}
