/*
 * Hosts the academy note screen as two AcademyNoteListFragment tabs in a CommonTabViewpager, one
 * in MODE_SAYING and one in MODE_AFTER_READING. It also has an add button that is shown only while
 * the first tab is selected. Tapping the button opens AddNoteActivity through the saying tab's
 * fragment, with request code 11001, so that fragment is the one that starts the request.
 */
package com.jz.jzkjapp.ui.academy.note

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.academy.note.add.AddNoteActivity
import com.jz.jzkjapp.ui.academy.note.fragment.AcademyNoteListFragment
import com.jz.jzkjapp.widget.view.CommonTabViewpager
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_academy_note_main.*

class AcademyNoteMainFragment : BaseFragment<BasePresenter>() {
    // This is set in initViewAndData, so the add button's click handler relies on initViewAndData
    // having run first.
    private lateinit var sayingFragment: AcademyNoteListFragment
    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    override fun getLayout(): Int =
        R.layout.fragment_academy_note_main

    override fun initViewAndData() {
        // The second title depends on whether LocalRemark reports release mode. Titles and
        // fragments are paired by index, so both lists must keep the same order.
        val tabTitles = listOf("每日说一说", if (LocalRemark.isReleaseMode(requireContext())) "读后感" else "精选读后感")
        sayingFragment = AcademyNoteListFragment.newInstance(AcademyNoteListFragment.MODE_SAYING, "0", "")
        val tabFragments = listOf(
            sayingFragment,
            AcademyNoteListFragment.newInstance(AcademyNoteListFragment.MODE_AFTER_READING, "0", "")
        )
        ctv_academy_note.setData(tabTitles, tabFragments)
        ctv_academy_note.setTabIsAdjustMode(true)
        ctv_academy_note.setOnEventListener(object : CommonTabViewpager.OnEventListener {
            override fun onTabClick(position: Int) {
            }

            override fun onViewPagerPageSelect(position: Int) {
                // Position 0 is the saying tab. Selecting the after-reading tab hides the add
                // button.
                tv_add_note.viewShow(position == 0)
            }

        })
        tv_add_note.setOnClickListener {
            sayingFragment.startActForResult(AddNoteActivity::class.java, 11001)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() = AcademyNoteMainFragment()
    }
}
