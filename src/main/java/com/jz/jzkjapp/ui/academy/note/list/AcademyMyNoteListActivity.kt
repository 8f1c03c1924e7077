/*
 * Hosts one AcademyNoteListFragment in fl_academy_my_note_list, set up from the title and type
 * extras of the starting intent.
 */
package com.jz.jzkjapp.ui.academy.note.list

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.ui.academy.note.fragment.AcademyNoteListFragment

/**
 * 当前登录用户笔记列表列表页面
 */
class AcademyMyNoteListActivity : BaseActivity<BasePresenter>() {
    private var type = 0

    //页面布局id
    override fun getLayout(): Int=R.layout.activity_academy_my_note_list


    override fun loadPresenter() = object : BasePresenter() {}

    override fun initViewAndData() {
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "")
        // If intent_type is missing, type falls back to 0; if intent_title is missing, the bar
        // title is empty.
        type = intent.getIntExtra("intent_type", 0)
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_academy_my_note_list,
                AcademyNoteListFragment.newInstance(type, "-1", "")
            ).commitAllowingStateLoss()
    }
}
