/*
 * Builds the "my creations" screen: a pager of fragments with a tab strip above it. Flags in
 * LocalBeanInfo.userMainInfo decide which pages appear. Each title is added together with its
 * fragment, so the two lists stay aligned by index. The presenter does no work for this screen.
 */
package com.jz.jzkjapp.ui.main.mine.mynote

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.ui.main.community.homepage.article.MyArticleListFragment
import com.jz.jzkjapp.ui.main.mine.mynote.comment.MyNoteCommentListFragment
import com.jz.jzkjapp.ui.main.mine.mynote.question.MyQuestionFragment
import com.jz.jzkjapp.ui.main.mine.mynote.work.MyWorkFragment
import kotlinx.android.synthetic.main.activity_my_notes.*

class MyNotesActivity : BaseActivity<MyNotesPresenter>(), MyNotesView {

    override fun getLayout(): Int {
        return R.layout.activity_my_notes
    }

    override fun loadPresenter(): MyNotesPresenter {
        return MyNotesPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("我的创作")
        val titleList = mutableListOf<String>()
        val fragmentList = mutableListOf<BaseFragment<*>>()
        // The works page appears only when the flag equals 1. A null userMainInfo makes the test
        // false. With both flags set to 1 the tabs are 作品, 文章笔记, 评论与回复, 问答. With neither flag set,
        // only the two middle tabs appear.
        if (LocalBeanInfo.userMainInfo?.show_works_in_my_works == 1) {
            titleList.add("作品")
            fragmentList.add(MyWorkFragment.newInstance())
        }
        titleList.addAll(listOf("文章笔记", "评论与回复"))
        // The article list receives the user id as a string, or an empty string if any link in the
        // chain is null.
        fragmentList.addAll(
            listOf(
                MyArticleListFragment.newInstance(
                    LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString() ?: ""
                ),
                MyNoteCommentListFragment.newInstance()
            )
        )
        if (LocalBeanInfo.userMainInfo?.show_question == 1) {
            titleList.add("问答")
            fragmentList.add(MyQuestionFragment.newInstance())
        }
        vp_my_note.clean()
        vp_my_note.addPages(fragmentList)
        vp_my_note.update()
        //tab
        //指示器为自适应模式
        tab_my_note.setTabIsAdjustMode(true)
        //指示器样式
        tab_my_note.setIndicatorMode(1)
        //配置
        tab_my_note.setTextSize(14f)
        //数据
        tab_my_note.setData(titleList)
        // The tab strip is bound last, after its titles are set and the pager holds its pages.
        tab_my_note.bindViewpager(vp_my_note)
    }
}
