/*
 * Shows a single note with its author, text, images, source product and like and comment counts,
 * and under them a two-tab pager of comment and like lists. The note id comes from the launching
 * intent and is read before anything else, because the tab fragments and every presenter request
 * use it. The presenter loads the note and reports back through initSuccess or initFailure. User
 * actions (like, comment, delete, share) go to the presenter, and it answers through the refresh
 * and del callbacks. Actions that need note fields do nothing until initSuccess has stored the
 * loaded bean.
 */
package com.jz.jzkjapp.ui.note.detail

import android.content.Context
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.ui.note.comments.CommentsFragment
import com.jz.jzkjapp.ui.note.likes.LikesFragment
import com.jz.jzkjapp.utils.TimeFormatUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.views.ScaleTransitionPagerTitleView
import java.util.Date
import kotlinx.android.synthetic.main.activity_note_detail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class NoteDetailActivity : BaseActivity<NoteDetailPresenter>(), NoteDetailView {
    override fun loadPresenter(): NoteDetailPresenter {
        return NoteDetailPresenter(this)
    }

    override fun getLayout(): Int = R.layout.activity_note_detail

    override fun initViewAndData() {
        setNavBarTitle("笔记详情", lly_note_detail_bottom)
        // Falls back to an empty string when the intent carries no id. It must run before initTab,
        // since both fragments are built with this id.
        id = intent.getStringExtra("intent_id") ?: ""
        initTab()
        showLoadingDialog(true)
        mPresenter.loadData(id)
        // The isPressed check makes only a user tap send a like or unlike request. Setting
        // isChecked from code in initSuccess does not count as a press.
        cb_note_islike.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) mPresenter.setLike(id)
                else mPresenter.setUnLike(id)
            }
        }
        tv_note_comment.setOnClickListener {
            val dialog = InputDialog.newInstance()
            dialog.hint = "发表你的想法"
            dialog.title = "发表你的评论"
            dialog.isShowPicsList = false
            dialog.setCallBack(object : InputDialog.CallBack {
                override fun onSend(intputContent: String, pics: List<String>) {
                    // Empty input only shows a toast, and no request is sent. Otherwise the
                    // loading dialog stays up until refreshComments dismisses it.
                    if (intputContent.isEmpty()) showToast("请输入评论内容")
                    else {
                        showLoadingDialog()
                        mPresenter.addComment(id, intputContent)
                    }
                }
            }).show(supportFragmentManager)
        }
        tv_note_del.setOnClickListener {
            // Before initSuccess runs, the bean is unset and the tap is ignored, because deletion
            // needs the note's product_id and product_type.
            if (::noteDetailBean.isInitialized){
                val dialog = TipsDialog.newInstance()
                dialog.title = "确定删除吗?"
                dialog.btnCancelText = "取消"
                dialog.btnConfirmText = "确定"
                dialog.onClickListener = object : TipsDialog.OnClickListener {
                    override fun onConfirmClick() {
                        showLoadingDialog()
                        mPresenter.del(
                            id ,
                            noteDetailBean.product_id,
                            noteDetailBean.product_type
                        )
                    }
                    override fun onCancelClick() {}
                }
                dialog.show(supportFragmentManager)
            }
        }
        tv_note_from.setOnClickListener {
            if (::noteDetailBean.isInitialized)
                noteDetailBean.let {
                    val book_id = it.product_id
                    val book_type = it.product_type
                    // Navigation happens only when both ids are present. Both must be decimal
                    // integer strings, because toInt is applied to each.
                    if (!book_id.isNullOrEmpty() && !book_type.isNullOrEmpty()){
                        startCommonDetailAct(book_id.toInt(), book_type.toInt())
                    }
                }
        }
        tv_note_share.setOnClickListener {
            // The share data is fetched first. The dialog is built inside the callback and only
            // once the note has loaded.
            mPresenter.getCommentShareInfo(id){
                if (::noteDetailBean.isInitialized){
                    // A JSON round trip copies the matching fields of the detail bean into a list
                    // bean. The book name and QR image are then added by hand, and a null
                    // before_image becomes an empty string.
                    val toBean = noteDetailBean.toJson().toBean(NoteListBean::class.java)
                    val bookBean = NoteListBean.BookBean()
                    bookBean.name = noteDetailBean.product.book_name
                    toBean.book = bookBean
                    toBean.qrCode = it.share.before_image ?: ""
                    ShareDialog.newInstance().setShareType(3,toBean).show(supportFragmentManager)
                }
            }
        }
    }

    lateinit var navigator: CommonNavigator
    lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * The title order must match the order in which fragments are added in initTab, so index 0 is
     * comments and index 1 is likes.
     */
    val titles = listOf("评论", "点赞")
    val fragments = mutableListOf<Fragment>()
    lateinit var likesFragment: LikesFragment
    lateinit var commentsFragment: CommentsFragment
    lateinit var noteDetailBean: NoteDetailBean
    /**
     * The note id shared by all presenter calls and both fragments. It is empty if the intent had
     * none.
     */
    var id : String = ""
    /**
     * Builds the tab strip and the pager and links them. ViewPagerHelper.bind keeps the selected
     * tab in step with swipes, and each title's click listener moves the pager the other way.
     */
    private fun initTab(){
        likesFragment = LikesFragment.newInstance(id)
        commentsFragment = CommentsFragment.newInstance(id)
        navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // Unselected and selected colours for the title text. minScale lets the unselected
                // title shrink to 88% of its size.
                simplePagerTitleView.normalColor = context!!.resources.getColor(R.color.color_8A8E8E)
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_00C8C8)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.minScale = 0.88f
                simplePagerTitleView.includeFontPadding = false
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setOnClickListener { vp_note_detail.currentItem = index }
                return simplePagerTitleView
            }
            override fun getCount(): Int {
                return titles.size
            }
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at a fixed 34dp by 2dp, whatever the width of
                // the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = dpToPx(34f).toFloat()
                indicator.lineHeight = dpToPx(2f).toFloat()
                indicator.setColors(
                    context!!.resources.getColor(R.color.color_29CCCC)
                )
                return indicator
            }
        }
        navigator.overScrollMode = CommonNavigator.OVER_SCROLL_NEVER
        tab_note_detail.navigator = navigator
        fragments.add(commentsFragment)
        fragments.add(likesFragment)
        initViewPager(titles, fragments)
        ViewPagerHelper.bind(tab_note_detail,vp_note_detail)
    }

    /**
     * Reloads the likes tab after a like or unlike call. Unlike refreshComments, it does not close
     * the loading dialog, because liking never opens one.
     */
    override fun refreshLikes() {
        likesFragment.refresh()
    }

    override fun refreshComments() {
        dismissLoadingDialog()
        commentsFragment.refresh()
    }

    override fun refreshFailure(s: String) {
        showToast(s)
    }

    /**
     * Shows a toast and closes the screen, as the note it showed no longer exists.
     */
    override fun delSuccess() {
        showToastAndFinish("删除成功!")
    }

    override fun delFailure(s: String) {
        showToast(s)
    }

    /**
     * A failed first load leaves nothing to show, so the screen closes after the message.
     */
    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    private fun initViewPager(titles: List<String>,fragments:List<Fragment>) {
        mFragmentAdapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        vp_note_detail.adapter = mFragmentAdapter
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        vp_note_detail.offscreenPageLimit = 2
        vp_note_detail.currentItem = 0
    }

    /**
     * Stores the bean, which enables the delete, source and share actions, and fills every view
     * from it.
     */
    override fun initSuccess(t: NoteDetailBean) {
        dismissLoadingDialog()
        noteDetailBean = t
        val userInfo = noteDetailBean.user_id
        if (userInfo.isNullOrEmpty()) tv_note_del.viewGone()
        else {
            // Only the note's author may delete it
            val userId = LocalBeanInfo.userMainInfo?.user_info?.user_id.toString()
            tv_note_del.viewShow(userId == t.user_id)
        }
        tv_note_user_name.text = t.nickname
        iv_note_user_logo.apply {
            setVipUserAvatar(t.avatarurl,t.is_vip)
            setVipSymbolizeWidthAndHeight(DensityUtil.dp2px(15f), DensityUtil.dp2px(15f))
            startTAHomePageBgUserId(t.user_id,t.no_name)
        }
        tv_note_comment.text = t.comments.toString()
        cb_note_islike.text = t.likes.toString()
        tv_note_time.apply {
            // Date(long) reads create_time as milliseconds since the epoch. The interval text
            // comes from that instant.
            text = TimeFormatUtil.getInterval(Date(t.create_time))
        }
        tv_note_content.text = t.detail
        // Only the value 1 counts as liked, and any other value leaves the box unchecked.
        cb_note_islike.isChecked = t.is_like == 1
        tv_note_from.text = "来自：${t.product.from}-${t.product.name}"
        // The image list is hidden when there are no images. It is cleared before the add below,
        // so a repeated initSuccess does not add the images a second time.
        rlv_note_detail_pics.apply {
            viewShow(!t.image_list.isNullOrEmpty())
        }.clean()

        rlv_note_detail_pics.apply {
            addAll(t.image_list)
        }.update()
    }
}
