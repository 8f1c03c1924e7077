/*
 * Hosts the ebook list tabs. On start it reads an optional target tab id and asks the presenter
 * for the module list. On success it builds one EbookListFragment per module, passing the module
 * id and its son_list as JSON, and hands titles and fragments to ctv_ebook_list. Errors are shown
 * as a toast.
 */
package com.jz.jzkjapp.ui.ebook.list

import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.ModuleTypeListBean
import com.jz.jzkjapp.ui.ebook.list.fragment.EbookListFragment
import com.melrenia.des.extension.toJson
import kotlinx.android.synthetic.main.activity_ebook_list.*

class EbookListMainActivity : BaseActivity<EbookListMainPresenter>(), EbookListMainView {
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private var turnToPageId = ""
    override fun getLayout(): Int = R.layout.activity_ebook_list

    override fun loadPresenter(): EbookListMainPresenter = EbookListMainPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("电子书列表")
        StatisticEvent.event("pv_ebookList")
        // An empty value means there is no tab to jump to; the extra may be absent, hence the
        // fallback.
        turnToPageId = intent.getStringExtra("intent_position")?:""
        mPresenter.getTab()
    }

    override fun getTabSuccess(t: ModuleTypeListBean) {
        t.module_list?.let {
            it.indices.forEach {
                index ->
                titles.add(t.module_list[index].name)
                fragments.add(EbookListFragment.newInstance(t.module_list[index].id.toString(),t.module_list[index].son_list.toJson()))
            }
        }
        ctv_ebook_list.setData(titles,fragments)
        if (turnToPageId.isNotEmpty()){
            // indexOfFirst yields -1 when no module id matches. Clearing turnToPageId afterwards
            // stops a later getTabSuccess call from jumping again.
            ctv_ebook_list.setCurPage(t.module_list.indexOfFirst { it.id.toString() == turnToPageId })
            turnToPageId = ""
        }
    }

    override fun failure(msg: String) {
       showToast(msg)
    }
}
