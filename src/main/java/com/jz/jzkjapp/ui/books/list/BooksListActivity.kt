/*
 * Shows the book-list screen as tabs. The presenter loads the module list, then getTabSuccess
 * builds one leading tab with module id "0" and no tags, plus one tab per module. Each tab's
 * BooksListFragment gets the module id and its son_list as JSON. The optional "intent_page" extra
 * is a module id that picks which tab opens, so the tab list must be built before that selection
 * is made.
 */
package com.jz.jzkjapp.ui.books.list

import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.books.list.fragment.BooksListFragment
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.toJson
import kotlinx.android.synthetic.main.activity_books_list.*

class BooksListActivity : BaseActivity<BooksListPresenter>(), BooksListView {
    override fun getLayout(): Int = R.layout.activity_books_list

    // Kept in step with fragments, so the title at index i labels the fragment at index i. Both
    // lists are only appended to, so a second getTabSuccess call would add the tabs again.
    private val titles = mutableListOf<String>()

    private val fragments = mutableListOf<Fragment>()
    override fun loadPresenter(): BooksListPresenter = BooksListPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("书单")
        DataMarkManager.mark(1605)

        // Stays -1 when the extra is absent. The value is matched against module ids, not used as
        // a tab position.
        defTab = intent.getIntExtra("intent_page",defTab)

        mPresenter.getTab()

        StatisticEvent.event("pv_blList")
    }

    private var defTab = -1
    override fun getTabSuccess(t: ModuleTypeListBean) {
        titles.add("全部")
        // The leading tab uses id "0" and an empty tag list. The fragment hides its tag row for id
        // "0".
        fragments.add(BooksListFragment.newInstance("0", listOf<TagListBean>().toJson()))

        t.module_list?.forEach {
            titles.add(it.name)
            // son_list is turned into JSON so it fits in the fragment's Bundle, and the fragment
            // parses it back into TagListBean objects.
            fragments.add(BooksListFragment.newInstance(it.id.toString(), it.son_list.toJson()))
        }


        ctv_books_list.setData(titles, fragments)

        if (defTab != -1) {
            // Tab positions are shifted by one because of the leading tab. For example, with
            // module ids [5, 8] and defTab 8, the index is 1, so page 2 is selected.
            t.module_list?.firstOrNull { it.id == defTab }?.let {
                val indexOf = t.module_list.indexOf(it)
                ctv_books_list.setCurPage(indexOf + 1)
            }
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
    }
}
