/*
 * Loads and shows the full category list. On init it sets the title, logs the "pv_allCategories"
 * page-view event, sets type 1 on the forum list and type 2 on the ability list, and then asks the
 * presenter to load data. The presenter answers through initSuccess or initFailure.
 */
package com.jz.jzkjapp.ui.classify

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.ClassifyListBean
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_classify.*

class ClassifyActivity : BaseActivity<ClassifyPresenter>(), ClassifyView {
    override fun getLayout(): Int = R.layout.activity_classify

    override fun loadPresenter(): ClassifyPresenter = ClassifyPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("全部分类")
        StatisticEvent.event("pv_allCategories")
        rlv_classify_forum.setType(1)
        rlv_classify_ability.setType(2)
        //获取分类列表
        mPresenter.loadData()
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    // Each section's flag is true only when its list has at least one item, so a null list and an
    // empty list both give false.
    override fun initSuccess(t: ClassifyListBean) {
        lly_classify_ability.viewShow(!t.tag_list.isNullOrEmpty())
        lly_classify_forum.viewShow(!t.module_list.isNullOrEmpty())
        // On each list, clean runs before addAll and update, so every successful load refills the
        // list from its cleared state.
        rlv_classify_ability.clean()
        rlv_classify_ability.addAll(t.tag_list)
        rlv_classify_ability.update()
        rlv_classify_forum.clean()
        rlv_classify_forum.addAll(t.module_list)
        rlv_classify_forum.update()
    }

}
