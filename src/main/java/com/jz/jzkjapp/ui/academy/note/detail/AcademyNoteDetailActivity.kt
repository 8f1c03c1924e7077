/*
 * Shows one academy note, either a reading reflection (type 1) or a short post (type 2), chosen by
 * the intent's type extra. From this page the user can like, comment on, delete or share the note,
 * or open the chapter it came from. initViewAndData reads the intent extras, builds the comments
 * and likes tabs and asks the presenter to load the note. The presenter then calls back through
 * the AcademyNoteDetailView methods below. noteDetailBean stays null until initSuccess runs, so
 * the source and share taps do nothing before the note has loaded. The likes and comments tabs
 * exist only after initTab, so refreshLikes and refreshComments rely on it running first.
 */
package com.jz.jzkjapp.ui.academy.note.detail

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.model.AcademyNoteDetailBean
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.ui.academy.note.detail.comments.CommentsFragment
import com.jz.jzkjapp.ui.academy.note.detail.likes.LikesFragment
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.views.ScaleTransitionPagerTitleView

import kotlinx.android.synthetic.main.activity_academy_note_detail.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AcademyNoteDetailActivity : BaseActivity<AcademyNoteDetailPresenter>(),
    AcademyNoteDetailView {

    /**
     * Holds the loaded note; it stays null until initSuccess.
     */
    var noteDetailBean: AcademyNoteDetailBean? = null
    var id = ""
    lateinit var mFragmentAdapter: FragmentAdapter
    val fragments = mutableListOf<Fragment>()
    val titles = listOf("评论", "点赞")

    /**
     * If the extra is missing this stays -1, so no title is set and neither branch of the type
     * switch in initSuccess runs.
     */
    var type = -1 //类型，1=读后感 2=说一说

    /**
     * Indexed by mood_type - 1, so mood_type 1 to 5 picks these icons in order; for example,
     * mood_type 3 gives icon_mood3.
     */
    private val moods = listOf<Int>(
        R.mipmap.icon_mood1, R.mipmap.icon_mood2, R.mipmap.icon_mood3, R.mipmap.icon_mood4,
        R.mipmap.icon_mood5
    )

    lateinit var navigator: CommonNavigator

    /*点赞页面*/
    lateinit var likesFragment: LikesFragment

    /*评论页面*/
    lateinit var commentsFragment: CommentsFragment


    override fun loadPresenter(): AcademyNoteDetailPresenter {
        return AcademyNoteDetailPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_academy_note_detail
    }

    override fun initViewAndData() {
        type = intent.getIntExtra("intent_type", -1)
        // A missing id becomes an empty string, and that empty id is still passed to the presenter
        // and the fragments.
        id = intent.getStringExtra("intent_id") ?: ""
        when (type) {
            1 -> {
                setNavBarTitle("读后感详情", lly_note_detail_bottom)
            }
            2 -> {
                setNavBarTitle("说一说详情", lly_note_detail_bottom)
            }
        }
        // initTab must come before loadData, because presenter callbacks use the lateinit
        // fragments it creates.
        initTab()
        showLoadingDialog(true)
        mPresenter.loadData(id, type)
        cb_note_islike.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) {
                mPresenter.setLike(id, type)
            }
        }
        tv_note_comment.setOnClickListener {
            var dialog = InputDialog.newInstance()
            dialog.hint = "发表你的想法"
            dialog.title = "发表你的评论"
            dialog.isShowPicsList = false
            dialog.isOutControlDismiss = true
            dialog.callBack = object : InputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>) {
                    // On an empty or too-short input the method returns before dismissing, so the
                    // dialog stays open with the typed text.
                    if (inputContent.isEmpty()) {
                        dialog.showToast("请输入评论内容")
                        return
                    }
                    // Comments need at least 15 characters; a 10-character input shows that 5 more
                    // are needed.
                    if (inputContent.length < 15) {
                        dialog.showToast("字数不足，还需输入${15 - inputContent.length}个字")
                        return
                    }
                    dialog.dismissAllowingStateLoss()
                    // This loading dialog is closed by refreshComments once the presenter reports
                    // success.
                    showLoadingDialog()
                    mPresenter.addComment(id, inputContent, type)
                }
            }
            dialog.show(supportFragmentManager)
        }
        tv_note_del.setOnClickListener {
            val dialog = TipsDialog.newInstance()
            dialog.title = "确定删除吗?"
            dialog.btnCancelText = "取消"
            dialog.btnConfirmText = "确定"
            dialog.onClickListener = object : TipsDialog.OnClickListener {
                override fun onConfirmClick() {
                    showLoadingDialog()
                    // On success delSuccess closes the page; on failure delFailure shows the
                    // message.
                    mPresenter.del(id, type)
                }

                override fun onCancelClick() {
                }
            }
            dialog.show(supportFragmentManager)
        }
        tv_note_from.setOnClickListener {
            // Taps before the note has loaded are ignored, since the book and chapter ids come
            // from noteDetailBean.
            noteDetailBean?.let {
                showLoadingDialog()
                mPresenter.checkAcademyBookState(it.chapter_id, it.book_id.toString())
            }
        }
        tv_note_share.setOnClickListener {
            noteDetailBean?.let { it ->
                val shareDialog = ShareDialog.newInstance().setShareType(ShareDialog.ACADEMY_NOTE_TYPE)
                // The detail bean is round-tripped through JSON to build the ListBean that the
                // share dialog takes; type is then set from this page.
                val listBean = it.toJson().toBean(AcademyNoteListBean.ListBean::class.java)
                listBean.type = type
                // Only type 2 notes get the suffix added to their source label.
                if (listBean.type == 2) {
                    listBean.from = "${it.from}说一说"
                }
                shareDialog.bean = listBean
                shareDialog.show(supportFragmentManager)
            }
        }
    }

    private fun initTab() {
        // Both fragments get the same id and type, so each can load its own list for this note.
        likesFragment = LikesFragment.newInstance(id, type)
        commentsFragment = CommentsFragment.newInstance(id, type)
        navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor =
                    context.resources.getColor(R.color.color_8A8E8E)
                colorTransitionPagerTitleView.selectedColor =
                    context.resources.getColor(R.color.color_00C8C8)
                colorTransitionPagerTitleView.textSize = 17f
                colorTransitionPagerTitleView.minScale = 0.88f
                colorTransitionPagerTitleView.includeFontPadding = false
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a title switches the pager; ViewPagerHelper.bind below keeps the
                    // indicator in step with swipes.
                    vp_note_detail.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = dpToPx(34f).toFloat()
                indicator.lineHeight = dpToPx(2f).toFloat()
                indicator.setColors(context.resources.getColor(R.color.color_29CCCC))
                return indicator
            }
        })
        navigator.overScrollMode = View.OVER_SCROLL_NEVER
        tab_note_detail.setNavigator(navigator)
        // This order must match titles: index 0 is comments and index 1 is likes.
        fragments.add(commentsFragment)
        fragments.add(likesFragment)
        initViewPager(titles, fragments)
        ViewPagerHelper.bind(tab_note_detail, vp_note_detail)
    }


    /**
     * 初始化ViewPager并预加载
     */
    private fun initViewPager(titles: List<String>, fragments: List<Fragment>) {
        mFragmentAdapter = FragmentAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
        vp_note_detail.adapter = mFragmentAdapter
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        vp_note_detail.offscreenPageLimit = 2
        vp_note_detail.currentItem = 0
    }

    /**
     * Called after a like toggle so the likes tab reloads its list.
     */
    override fun refreshLikes() {
        likesFragment.refresh()
    }

    /**
     * Closes the loading dialog opened when a comment was sent, then reloads the comments tab.
     */
    override fun refreshComments() {
        dismissLoadingDialog()
        commentsFragment.refresh()
    }

    override fun refreshFailure(s: String) {
        showToast(s)
    }

    override fun delSuccess() {
        showToastAndFinish("删除成功!")
    }

    override fun delFailure(s: String) {
        showToast(s)
    }

    /**
     * The book and chapter ids come back from the presenter's check and are passed on to open the
     * audio page.
     */
    override fun checkSuccess(bookId: String, chapterId: String) {
        dismissLoadingDialog()
        startAcademyAudioAct(bookId, chapterId)
    }

    override fun checkFailure(s: String) {
        showToast(s)
    }

    override fun initFailure(msg: String) {
        // A failed load closes the page, because there is nothing to show.
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: AcademyNoteDetailBean) {
        dismissLoadingDialog()
        noteDetailBean = t
        // The delete action is shown only when the note belongs to the current user.
        tv_note_del.viewShow(t.isIs_self)
        tv_note_user_name.text = t.nickname
        iv_note_user_logo.loadAvatar(t.headimgurl)
        tv_note_comment.text = t.comment_num.toString()
        // The like count is shown as the checkbox's own text.
        cb_note_islike.text = "${t.hug_num}"
        tv_note_time.text = t.time_text
        tv_note_content.text = t.content
        cb_note_islike.isChecked = t.isIs_hug
        // The mood row is shown only for type 2 notes.
        ll_academy_note_detail_mood.viewShow(type == 2)

        when (type) {
            1 -> {
                tv_note_from.text = "来自：${t.book_name}-${t.chapter_name}"
                tv_note_from.viewVisible()
            }
            2 -> {
                tv_note_from.viewGone()
                // A mood_type outside 1 to 5 indexes past the list and throws; for example, 0
                // gives index -1. The catch hides the mood row instead of crashing.
                try {
                    iv_academy_note_detail_mood.loadDrawableRes(moods[t.mood_type - 1])
                } catch (e: Exception) {
                    ll_academy_note_detail_mood.viewGone()
                }
            }
        }
        tv_note_user_term.text = "班级：${t.user_grade}"
        // A null img_list counts as empty: the row is hidden and an empty list is added.
        rlv_note_detail_pics.viewShow(!t.img_list.isNullOrEmpty())
        // The list is cleared first, so a second initSuccess replaces the pictures rather than
        // adding to them.
        rlv_note_detail_pics.clean()
        rlv_note_detail_pics.addAll((t.img_list ?: listOf()).toMutableList())
        rlv_note_detail_pics.update()
    }
}
