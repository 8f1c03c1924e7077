/*
 * Hosts the e-book text reader: it reads the product and jump-position extras from the intent,
 * then asks the presenter to load the book details and the bookmark list. It renders pages through
 * page_view and acts as the callback for the page view, the content view and the shared ReadBook
 * helper. Presenter results come back through the view methods and fill ebookDetailBean and
 * ebookmarkBeans. The bookmark button, menus and purchase bar read those two fields. Style buttons
 * write to ReadBookConfig and re-render through upDatePageStyle. Chapter jumps go through
 * openChapter, and reading progress is reported when details arrive and again in finish.
 */
package com.jz.jzkjapp.ui.ebook.textpage

import android.app.Activity
import android.content.Intent
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.EbookTabDialog
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.view.page.ContentTextView
import com.jz.jzkjapp.widget.view.page.PageView
import com.jz.jzkjapp.widget.view.page.TextPageFactory
import com.jz.jzkjapp.widget.view.page.config.ReadBookConfig
import com.jz.jzkjapp.widget.view.page.db.Book
import com.jz.jzkjapp.widget.view.page.helper.ReadBook
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_ebook_text_page.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope() makes the activity itself the scope returned by scope
 * and used by upContent; onDestroy cancels it.
 */
class EbookTextPageActivity : BaseActivity<EbookTextPagePresenter>(), EbookTextPageView,
    PageView.CallBack,
    ContentTextView.CallBack, CoroutineScope by MainScope(), ReadBook.CallBack {
    /**
     * Stays null until initSuccess runs, so until then the pay, catalog and bookmark-tab clicks do
     * nothing.
     */
    var ebookDetailBean: EbookDetailBean? = null
    var ebookTabDialog: EbookTabDialog? = null
    /**
     * Starts as true and is overwritten whenever initBookIsFinish is called.
     */
    override var isInitFinish = true

    override fun loadPresenter() = EbookTextPagePresenter(this)
    override fun getLayout() = R.layout.activity_ebook_text_page

    override fun initViewAndData() {
        setNavBarTitle("文稿阅读")
        initViewAndDataAfterPermission()
    }

    /**
     * Replaced as a whole by loadMarkListSuccess and matched against the current chapter URL, so a
     * bookmark marks a chapter rather than a single page.
     */
    val ebookmarkBeans: MutableList<EbookmarkBean> = ArrayList()

    var product_id: String = ""
    var product_type: String = ""
    private var recommend_id: String = ""
    private var recommend_type: String = ""
    /**
     * Path of a chapter to open once content has loaded; contentLoadFinish clears it after the
     * first use, so later content loads do not jump again.
     */
    var jump_chapter_position: String = ""

    /**
     * A missing extra becomes an empty string, except the product type, which defaults to "8".
     * Details and bookmarks are requested before the listeners are attached, and their results
     * arrive later through the view callbacks.
     */
    private fun initViewAndDataAfterPermission() {
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: "8"
        recommend_id = intent.getStringExtra("intent_recommend_id") ?: ""
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: ""
        jump_chapter_position = intent.getStringExtra("intent_position") ?: ""
        showLoadingPage()
        mPresenter.initData(product_id)
        mPresenter.loadMarkList(product_id)
        initStyletListeners()
        navigationBar?.setRightBtnIcon(R.mipmap.icon_ebook_not_add_mark)
        navigationBar?.setNavBarRightBtnListener {
            // The bookmark text is cut to 30 characters first and then stripped of all whitespace,
            // so "ab cd ef" is stored as "abcdef" and the result can be shorter than 30.
            val content = replaceBlank(page_view.curPage.textContent
                .trim().take(30))
            // A bookmark exists when its path equals the current chapter URL: if one exists it is
            // removed, otherwise one is added. The icon and toast change at once, without waiting
            // for the presenter.
            val bean = ebookmarkBeans.firstOrNull { it.path == ReadBook.curTextChapter?.url }

            if (bean != null) {
                mPresenter.removeMark(
                    bean.id.toString(),
                    bean.product_id.toString()
                )
                navigationBar?.setRightBtnIcon(R.mipmap.icon_ebook_not_add_mark)
                showToast("已删除该书签")
            } else {
                mPresenter.addMark(
                    ReadBook.curTextChapter?.url ?: "",
                    product_id,
                    content
                )
                navigationBar?.setRightBtnIcon(R.mipmap.icon_ebook_had_add_mark)
                showToast("已添加到书签列表")
            }
        }

        cv_ebook_text_page_pay.setOnClickListener {
            ebookDetailBean?.let { detail ->
                val tool_list = detail.book.pay_tool_list
                // Becomes true as soon as any entry in pay_tool_list has pay_tool equal to 3. A
                // null list leaves it false, and the value is passed on as payfor.
                var containWxpay = false
                if (tool_list != null) {
                    for (bean in tool_list) {
                        if (bean.pay_tool == 3) {
                            containWxpay = true
                            break
                        }
                    }
                }

                PayDialog.newInstance().also {
                    it.mPayBean.apply {
                        product_id = this@EbookTextPageActivity.product_id
                        product_type = "8"
                        recommend_id = this@EbookTextPageActivity.recommend_id
                        recommend_type = this@EbookTextPageActivity.recommend_type
                        // A null price is sent as 0.0.
                        price = detail.book.price?.toDouble() ?: 0.0
                        payfor = containWxpay
                        ticket_id = detail.book.ticket_id
                        // With ticket_id 0, ticket_price is not assigned, and the bean keeps
                        // whatever value it already held.
                        if (detail.book.ticket_id != 0) {
                            ticket_price = detail.book.ticket_price
                        }
                        pageCode = intent.getStringExtra("intent_page_code")
                        ticket_exchange = detail.book.ticket_exchange
                        ticket_exchange_text = detail.book.ticket_exchange_text ?: ""
                        is_vip_ticket = detail.book.is_vip_ticket
                        module_name = detail.book.module_name
                        product_name = detail.book.name
                    }
                    it.callBack = (
                        object : PayDialog.CallBack {
                            // Reloads the details after payment, so initSuccess runs again and
                            // hides the pay card once is_buy is 1.
                            override fun paySuccess() {
                                showLoadingPage()
                                mPresenter.initData(product_id)
                            }

                            override fun payFailure(e: String, errCode: String) {
                                it.showToast(e)
                            }
                        })
                }.show(supportFragmentManager)
            }

        }
    }

    /**
     * 更新页面样式
     */
    private fun upDatePageStyle() {
        // The page view's background, tip style and text style are refreshed before the content is
        // reloaded, and the config is saved last so the choice persists.
        page_view.upBg()
        page_view.upTipStyle()
        page_view.upStyle()
        ReadBook.loadContent(false)

        ReadBookConfig.save()
    }

    private fun initStyletListeners() {
        initStyleBgColor()
        ReadBook.callBack = this
        // Text size moves in steps of 1 within 10..40: at 40 the add button does nothing, and at
        // 11 the decrease button goes to 10 and then stops.
        tv_ebook_text_page_text_size_add.setOnClickListener {
            val add = ReadBookConfig.textSize + 1
            if (add <= 40) {
                ReadBookConfig.textSize = add
                upDatePageStyle()
            }
        }
        tv_ebook_text_page_text_size_dec.setOnClickListener {
            val add = ReadBookConfig.textSize - 1
            if (add >= 10) {
                ReadBookConfig.textSize = add
                upDatePageStyle()
            }
        }

        // These indexes use the same mapping as initStyleBgColor: 0 white, 1 yellow, 2 care_eye, 3
        // night.
        tv_ebook_text_page_bg_care_eye.setOnClickListener {
            changeBg(2)
        }
        tv_ebook_text_page_bg_night.setOnClickListener {
            changeBg(3)
        }
        tv_ebook_text_page_bg_yellow.setOnClickListener {
            changeBg(1)
        }
        tv_ebook_text_page_bg_white.setOnClickListener {
            changeBg(0)
        }
        tv_ebook_text_page_setting.setOnClickListener {
            showPageMenu(false)
            showPageStyleSetting(true)
        }
        // The catalog opens on tab 0 and the bookmarks on tab 1. The dialog is kept in
        // ebookTabDialog so that openChapter can dismiss it after a jump.
        tv_ebook_text_page_list.setOnClickListener {
            ebookDetailBean?.let {
                ebookTabDialog =
                    EbookTabDialog.newInstance(product_id, product_type,0, it)?.apply {
                        ebookDetailBean = it
                    }
                ebookTabDialog?.show(supportFragmentManager)
            }
        }
        tv_ebook_text_page_mark.setOnClickListener {
            ebookDetailBean?.let {
                ebookTabDialog =
                    EbookTabDialog.newInstance(product_id, product_type,1, it)?.apply {
                        ebookDetailBean = it
                    }
                ebookTabDialog?.show(supportFragmentManager)
            }

        }
        tv_ebook_text_page_add_note.setOnClickListener {
            InputDialog.newInstance().let { dialog ->
                dialog.hint = "优质的书评内容将会优先展示喔~"
                dialog.title = "写书评"
                dialog.isShowPicsList = true
                dialog.setCallBack(object : InputDialog.CallBack {
                        // Empty input is rejected with a toast. The pictures are uploaded first,
                        // and only on success is the review posted with the uploaded file paths;
                        // product_id is passed for two arguments.
                        override fun onSend(inputContent: String, pics: List<String>) {
                            if (inputContent.isEmpty()) {
                                showToast("请输入书评内容")
                                return
                            }
                            showLoadingDialog()
                            mPresenter.uploads(
                                pics,
                                object : UpLoadPhotoUtil.OnUploadListListener {
                                    override fun uploadSuccess(list: List<UpLoadResultBean>) {

                                        mPresenter.add(
                                            product_type,
                                            product_id,
                                            product_id,
                                            inputContent,
                                            list.map { it.file_path })
                                    }

                                    override fun uploadFailure(msg: String?) {
                                        showToast("上传图片失败!")
                                    }

                                })
                        }
                    }).show(supportFragmentManager)
            }
        }
    }

    /**
     * 初始化背景颜色
     */
    private fun initStyleBgColor() {
        // Only values 0..3 check a button; any other value leaves all four unchecked.
        when (ReadBookConfig.styleSelect) {
            0 -> tv_ebook_text_page_bg_white.isChecked = true
            1 -> tv_ebook_text_page_bg_yellow.isChecked = true
            2 -> tv_ebook_text_page_bg_care_eye.isChecked = true
            3 -> tv_ebook_text_page_bg_night.isChecked = true
        }
    }

    private fun changeBg(index: Int) {
        // Picking the style that is already selected does nothing, which skips a re-render and a
        // save.
        if (index != ReadBookConfig.styleSelect) {
            ReadBookConfig.styleSelect = index
            ReadBookConfig.upBg()
            upDatePageStyle()
        }
    }

    /**
     * 展示页面菜单
     */
    private fun showPageMenu(isShow: Boolean) {
        // Showing makes the views visible before animating them in. Hiding animates first and sets
        // them gone only in onAnimationEnd, so a cancelled fade leaves the view visible.
        if (isShow) {
            navigationBar.viewShow(true)
            lly_ebook_text_page_menu.viewShow(true)
            lly_ebook_text_page_menu.alpha = 1f
            AnimatorUtil.alphaShow(navigationBar, null)
            AnimatorUtil.translateShow(lly_ebook_text_page_menu, null)
        } else {

            AnimatorUtil.alphaGone(navigationBar, object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                }

                override fun onAnimationEnd(view: View?) {
                    navigationBar.viewGone()
                }

                override fun onAnimationCancel(p0: View?) {
                }
            })
            AnimatorUtil.alphaGone(lly_ebook_text_page_menu, object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                }

                override fun onAnimationEnd(view: View?) {
                    lly_ebook_text_page_menu.viewGone()
                }

                override fun onAnimationCancel(p0: View?) {
                }

            })
        }
    }

    private fun showPageStyleSetting(isShow: Boolean) {
        // The slide-from-bottom transition on the root animates the style panel as its visibility
        // changes.
        TransitionManager.beginDelayedTransition(
            rly_ebook_text_page_root, Slide(
                Gravity.BOTTOM
            )
        )
        lly_ebook_text_page_style.viewShow(isShow)
    }

    override fun initBookIsFinish(isfinish: Boolean) {
        isInitFinish = isfinish
    }

    override fun loadMarkListSuccess(list: List<EbookmarkBean>) {
        ebookmarkBeans.clear()
        ebookmarkBeans.addAll(list)
    }

    override fun addNoteSuccess(bean: NoteListBean) {
        CommunityTopicDetailActivity.start(
            this@EbookTextPageActivity,
            bean.note_id.toString(), showGuideCommunityDialogMsg = bean.msg
        )
    }

    override fun addNoteFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Exactly one of the two buy layouts shows, because their conditions are complements. For
     * example, with price "20", ticket_id 5 and ticket_price 3.0, the ticket layout shows the
     * price after the ticket, 17 formatted by toPrice, and the market price 20. With ticket_id 0
     * the plain button shows "¥20".
     */
    override fun initSuccess(t: EbookDetailBean) {
        dismissLoadingPage()
        ebookDetailBean = t
        cv_ebook_text_page_pay.viewShow(t.book.is_buy != 1)
        tv_ebook_text_page_goto_buy.viewShow(
            t.book.ticket_id == 0 || t.book.ticket_price <= .0
        )
        ll_ebook_text_page_buy_with_ticket.viewShow(
            t.book.ticket_id != 0 && t.book.ticket_price > .0
        )

        if (t.book.ticket_id != 0 && t.book.ticket_price > .0) {
            tv_ebook_text_page_buy_with_ticket_price.text =
                "券后 ¥${(t.book.price.toDouble() - t.book.ticket_price).toPrice()}"
            tv_ebook_text_page_buy_with_ticket_original_price.text =
                "市场价¥${t.book.price}"
        } else {
            tv_ebook_text_page_goto_buy.text =
                "¥${t.book.price} 立即购买"
        }

        // Progress is reported only when the presenter already has chapters. If
        // jump_chapter_position is empty, or contentLoadFinish has already cleared it,
        // getCurChapterId falls back to the current page's chapter.
        if (mPresenter.chapterList.isNotEmpty()) {

            mPresenter.reportProgress(
                product_id, getCurChapterId(jump_chapter_position),
                page_view.pageFactory.currentPage.readProgress, jump_chapter_position
            )
        }

    }

    override fun initFailure(msg: String) {
        showToast(msg)
        finish()
    }

    /**
     * A tap in the centre toggles the menu based on whether it is GONE, and always hides the style
     * panel.
     */
    override fun clickCenter() {
        if (lly_ebook_text_page_menu.visibility == View.GONE) {
            showPageMenu(true)
        } else {
            showPageMenu(false)
        }
        showPageStyleSetting(false)
    }

    override fun showTextActionMenu() {
        LogUtil.d("showTextActionMenu")
    }

    /**
     * Fixed at 0; isAutoPage below is likewise fixed at false.
     */
    override val autoPageProgress: Int
        get() = 0

    override fun onCancelSelect() {

    }

    override fun screenOffTimerStart() {

    }

    override fun upSelectedStart(x: Float, y: Float, top: Float) {
    }

    override fun upSelectedEnd(x: Float, y: Float) {
    }

    /**
     * Both values are read from page_view at the moment of access.
     */
    override val headerHeight: Int
        get() = page_view.curPage.headerHeight

    override val pageFactory: TextPageFactory
        get() = page_view.pageFactory

    override val scope: CoroutineScope
        get() = this

    /**
     * 活动销毁
     */
    override fun finish() {
        // Progress is reported after super.finish() with the current chapter id and path, but only
        // when chapters are loaded. page_view is destroyed last.
        super.finish()
        if (mPresenter.chapterList.isNotEmpty()) {
            mPresenter.reportProgress(
                product_id, getCurChapterId(),
                page_view.pageFactory.currentPage.readProgress, getCurPath()
            )
        }

        page_view.onDestroy()
    }

    override fun onPause() {
        // The reading position is saved on every pause, not only on exit.
        super.onPause()
        // 记录阅读进度
        ReadBook.saveRead()
        ReadBook.saveReocord()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, including pending upContent launches. The ReadBook callback is
        // cleared only if it still points here, so another reader instance that registered itself
        // keeps its callback.
        cancel()
        if (ReadBook.callBack === this) {
            ReadBook.callBack = null
        }
    }

    /**
     * 获取目录
     */
    override fun loadChapterList(book: Book) {
        // The table-of-contents status message is shown before the presenter starts loading
        // chapters.
        ReadBook.upMsg(getString(R.string.toc_updateing))
        mPresenter.loadChapterList(book)
        LogUtil.d("loadChapterList")
    }

    /**
     * 刷新内容
     */
    override fun upContent(relativePosition: Int, resetPageOffset: Boolean) {
        // The update is launched on the main scope, so it is dispatched later, and the log line
        // below can run before the update does.
        launch {
            page_view.upContent(relativePosition, resetPageOffset)
        }
        LogUtil.d("upContent")
    }

    override fun upView() {
        LogUtil.d("upView")
    }

    /**
     * 页面改变
     */
    override fun pageChanged() {
        // Runs on the UI thread because it changes views. The bookmark icon is synced to the
        // current chapter URL, and when there is no next page a trial book shows the menu with the
        // purchase bar.
        runOnUiThread {
            if (ebookmarkBeans.any {
                    it.path == ReadBook.curTextChapter?.url
                }
            ) {
                // 是书签
                navigationBar.setRightBtnIcon(R.mipmap.icon_ebook_had_add_mark)
            } else {
                // 不是书签
                navigationBar.setRightBtnIcon(R.mipmap.icon_ebook_not_add_mark)

            }

            ebookDetailBean?.let {
                if (it.book != null) {

                    if (!page_view.pageFactory.hasNext()) {
                        if (it.book.is_try_reading == 1) {
                            showPageMenu(true)
                            showToast("试读已结束!")
                        } else {
                            showToast("没有下一页了")
                        }
                    }
                }
            }
            ebookDetailBean?.let {
                it.catalog?.all_list
            }
        }
    }


    /**
     * Depth-first search that checks each node before its children and returns the first node
     * whose path equals the current chapter URL, or null if none matches.
     */
    fun getCurPageBean(list: List<EbookDetailBean.CatalogBean.ListBean>): EbookDetailBean.CatalogBean.ListBean? {
        var curPageBean: EbookDetailBean.CatalogBean.ListBean? = null
        list.forEach {
            if (it.path == ReadBook.curTextChapter?.url) {
                return it
            } else {
                curPageBean = getCurPageBean(it.child)
                curPageBean?.let { found -> return found }
            }
        }
        return curPageBean
    }

    /**
     * 加载完成 打开选择的目录
     */
    override fun contentLoadFinish() {
        // Runs after every content load, but a pending jump is used only once.
        LogUtil.d("contentLoadFinish")

        if (jump_chapter_position.isNotEmpty()) {
            openChapter(jump_chapter_position)
            jump_chapter_position = ""
        }
    }

    /**
     * The chapter is looked up by URL in the presenter's list. If nothing matches, nothing happens
     * and the tab dialog stays open.
     */
    fun openChapter(path: String) {
        mPresenter.chapterList.firstOrNull {
            it.url == path
        }?.let {
            mPresenter.openChapter(it.index)
            ebookTabDialog?.dismiss()
        }
    }

    /**
     * 根据 path 查找章节id，path 为空时使用当前章节
     */
    fun getCurChapterId(path: String? = ""): String {
        // A null or empty path means the current chapter. The result is "" when details are not
        // loaded or the catalog has no entry with that path; otherwise it is the matching
        // chapter_id as a string.
        val curPath = if (path.isNullOrEmpty()) getCurPath() else path
        return ebookDetailBean?.catalog?.all_list?.firstOrNull { tem -> tem.path == curPath }?.chapter_id?.toString()
            ?: ""
    }

    fun getCurPath(): String {
        // Indexes the presenter's chapter list with the current page's chapterIndex; a null url
        // gives "".
        return mPresenter.chapterList.get(pageFactory.currentPage.chapterIndex).url ?: ""
    }

    /**
     * @param src   输入的源字符串
     * @return      替换结果
     */
    private fun replaceBlank(src: String?): String {
        var dest = ""
        if (src != null) {
            // The alternation also matches any run of whitespace, and its empty matches remove
            // nothing. So "a b\tc\n" becomes "abc", and null gives "".
            val pattern = Pattern.compile("\t|\r|\n|\\s*")
            val matcher = pattern.matcher(src)
            dest = matcher.replaceAll("")
        }
        return dest
    }

    /**
     * Request code for a chapter-selection result, checked in onActivityResult.
     */
    val REQUEST_UP_CHAPTER = 10011

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chapter opens only for an OK result that carries data, this request code and a
        // non-empty intent_position.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_UP_CHAPTER) {
                    val position = data.getStringExtra("intent_position")
                    if (!position.isNullOrEmpty()) {
                        openChapter(position)
                    }
                }
            }
        }
    }

    override val isAutoPage: Boolean
        get() = false

    /**
     * Left empty, so the callback has no effect here.
     */
    override fun initTest(path: String) {
    }
}
