/*
 * Hosts an academy screen whose layout depends on the product type from AcademyDataManager. For
 * type "6" it adds a single home fragment and hides the message entry and tab bar. Otherwise it
 * builds home, note and mine fragments and switches between them from a radio group; checking a
 * button shows its fragment, sets the nav-bar title and toggles the message entry. The presenter
 * fetches unread counts on every resume and reports back through initSuccess or initFailure.
 * setGamblingMode and setBonusMode close the loading page and force the message entry and tabs
 * visible or hidden.
 */
package com.jz.jzkjapp.ui.academy

import android.content.Intent
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.UnReadBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.home.AcademyHomeFragment
import com.jz.jzkjapp.ui.academy.mine.AcademyMineFragment
import com.jz.jzkjapp.ui.academy.note.AcademyNoteMainFragment
import com.jz.jzkjapp.ui.msg.MsgNewMainActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_academy_main.*

class AcademyMainActivity : BaseActivity<AcademyMainPresenter>(), AcademyMainView {

    private val layout = R.layout.activity_academy_main

    override fun getLayout(): Int = layout

    override fun loadPresenter(): AcademyMainPresenter = AcademyMainPresenter(this)

    lateinit var homeFragment: AcademyHomeFragment
    lateinit var noteFragment: AcademyNoteMainFragment
    lateinit var mineFragment: AcademyMineFragment
    // Indexed 0 home, 1 note, 2 mine, and showFragment and setCurTab rely on this order. The list
    // stays empty in the type "6" path.
    private val fragments: MutableList<Fragment> = mutableListOf()
    // Holds the last title passed to setMainTitle, which is put back on the nav bar whenever the
    // home tab is selected again.
    private var title: String = ""

    override fun initViewAndData() {
        setNavBarTitle("")
        rly_home_goto_msglist.setOnClickListener {
            startAct(MsgNewMainActivity::class.java)
        }

        //产品类型为6时隐藏消息入口和tab分栏
        rly_home_goto_msglist.viewShow(AcademyDataManager.instance.getProductType() != "6")
        rg_academy_main_tab.viewShow(AcademyDataManager.instance.getProductType() != "6")


        //产品类型为6时 不显示tab分栏
        if (AcademyDataManager.instance.getProductType() == "6") {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_academy_main, AcademyHomeFragment.newInstance())
                .commitAllowingStateLoss()
        } else {
            // The isChecked guards skip a branch unless its button is checked at the moment the
            // listener runs.
            rg_academy_main_tab.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbt_academy_main_home -> {
                        if (rbt_academy_main_home.isChecked) {
                            showFragment(0)
                            setNavBarTitle(title)
                            rly_home_goto_msglist.viewGone()
                            StatisticEvent.academyNameEvent("pv_academyDdirectory", title)
                        }
                    }
                    R.id.rbt_academy_main_note -> {
                        if (rbt_academy_main_note.isChecked) {
                            showFragment(1)
                            setNavBarTitle("成长墙")
                            rly_home_goto_msglist.viewGone()
                        }
                    }
                    R.id.rbt_academy_main_mine -> {
                        if (rbt_academy_main_mine.isChecked) {
                            showFragment(2)
                            setNavBarTitle("我的")
                            rly_home_goto_msglist.viewVisible()
                        }
                    }
                }
            }

            // The listener must be registered before this call, because setCurTab(0) inside
            // initBottomMenu checks the home button, and that is what fires the listener to show
            // the first fragment.
            initBottomMenu()
        }
    }

    fun setGamblingMode() {
        dismissLoadingPage()
        rly_home_goto_msglist.viewVisible()
        rg_academy_main_tab.viewVisible()
    }

    fun setBonusMode() {
        dismissLoadingPage()
        rly_home_goto_msglist.viewGone()
        rg_academy_main_tab.viewGone()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent resets to the home tab. In the type "6" path the radio group has no
        // listener, so this only checks the hidden button.
        setCurTab(0)
    }

    private fun initBottomMenu() {
        // Cleared first so a repeat call cannot leave more than three entries, which would shift
        // the indices.
        fragments.clear()
        homeFragment = AcademyHomeFragment.newInstance()
        noteFragment = AcademyNoteMainFragment.newInstance()
        mineFragment = AcademyMineFragment.newInstance()
        fragments.add(homeFragment)
        fragments.add(noteFragment)
        fragments.add(mineFragment)
        setCurTab(0)
    }


    private fun showFragment(index: Int) {
        // Hides every other added fragment, then shows the target or adds it on first use.
        // Fragments are therefore added lazily and kept alive across tab switches; switching from
        // mine (2) to home (0), for example, hides note and mine if added, then shows home.
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i != index && fragment.isAdded)
                transaction.hide(fragment)
        }

        val fragment = fragments[index]
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_academy_main, fragment)
        }

        transaction.commitAllowingStateLoss()
    }

    fun setCurTab(p: Int) {
        // Values other than 0, 1 and 2 are ignored.
        when (p) {
            0 -> rbt_academy_main_home.isChecked = true
            1 -> rbt_academy_main_note.isChecked = true
            2 -> rbt_academy_main_mine.isChecked = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge refreshes after returning from the message list.
        getMPresenter().getUnreadCount()
    }

    override fun initSuccess(unReadBean: UnReadBean) {
        // The badge shows the sum of the interaction and learning counts, so 2 and 3 show "5". A
        // zero sum hides the badge but still sets its text to "0".
        tv_home_msg_unread.viewShow(unReadBean.interaction + unReadBean.learning > 0)
        tv_home_msg_unread.text = (unReadBean.interaction + unReadBean.learning).toString()
    }

    override fun initFailure(msg: String) {

    }

    fun setMainTitle(title: String?) {
        this.title = title ?: ""
        // Null is stored and shown as an empty title.
        setNavBarTitle(title ?: "")
    }

    override fun finish() {
        super.finish()
    }
}
