/*
 * Shows the contents of one category in three sections: topics, plans and books. The title, type
 * and id come from intent extras. The presenter answers through initSuccess or initFailure. On
 * success, each section's flag follows whether its list has items, and a separate empty view is
 * flagged only when all three lists are empty.
 */
package com.jz.jzkjapp.ui.classify.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.ClassifyDetailBean
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_classify_detail.*

class ClassifyDetailActivity : BaseActivity<ClassifyDetailPresenter>(), ClassifyDetailView {
    override fun getLayout(): Int = R.layout.activity_classify_detail

    override fun loadPresenter(): ClassifyDetailPresenter = ClassifyDetailPresenter(this)

    override fun initViewAndData() {
        // When the "intent_title" extra is missing, the default title "分类详情" is used. A missing
        // type becomes 0 and a missing id becomes "".
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "分类详情")
        //获取分类数据
        mPresenter.getDetail(intent.getIntExtra("intent_type", 0), intent.getStringExtra("intent_id") ?: "")
    }

    // Failure only shows the message, and the screen stays open, unlike the category list screen,
    // which finishes.
    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    override fun initSuccess(t: ClassifyDetailBean?) {
        t?.apply {
            ll_classify_detail_books.viewShow(t.topic_list.isNotEmpty())
            ll_classify_detail_plan.viewShow(t.plan_list.isNotEmpty())
            ll_classify_detail_book.viewShow(t.book_list.isNotEmpty())
            // For example, with no topics, two plans and no books, only the plan section gets
            // true, and the empty view gets false.
            empty_classify_detail.viewShow(t.topic_list.isEmpty() && t.plan_list.isEmpty() && t.book_list.isEmpty())

            // An empty list skips this block, so its adapter is not cleared or refilled, and only
            // its section's flag changes.
            if (t.topic_list.isNotEmpty()) {
                rlv_classify_detail_books.clear()
                // Only an is_vip value of exactly 1 passes true, so 0 or any other value passes
                // false.
                rlv_classify_detail_books.setUserIsVip(t.is_vip == 1)
                rlv_classify_detail_books.addAll(t.topic_list)
                rlv_classify_detail_books.update()
            }

            if (t.plan_list.isNotEmpty()) {
                rlv_classify_detail_plan.clear()
                rlv_classify_detail_plan.setUserIsVip(t.is_vip == 1)
                rlv_classify_detail_plan.addAll(t.plan_list)
                rlv_classify_detail_plan.update()
            }

            if (t.book_list.isNotEmpty()) {
                rlv_classify_detail_book.clear()
                rlv_classify_detail_book.setUserIsVip(t.is_vip == 1)
                rlv_classify_detail_book.addAll(t.book_list)
                rlv_classify_detail_book.update()
            }
        }
    }
}
