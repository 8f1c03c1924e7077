/*
 * Shows the notes listed for one chapter of a book in a refreshable list, with paging, and lets
 * the user like, comment on, share, delete or open each note, or post a new one. The presenter
 * does the network work and reports back through the view callbacks, which rebuild the shared list
 * that the adapter draws. `last_id` is the paging cursor that ties the calls together: 0 means
 * load from the first page, and any other value means the next page is appended after the item
 * with that id. Each local change to a note is made right after the matching presenter call,
 * without waiting for its result.
 */
package com.jz.jzkjapp.ui.academy.play.note

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.SubmitAfterReadingBean
import com.jz.jzkjapp.ui.academy.adapter.AcademyNoteListAdapter
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.fragment_academy_after_reading.*

class AcademyAfterReadingFragmnet : BaseFragment<AcademyAfterReadingPresenter>(), AcademyAfterReadingView {
    // The presenter gets this fragment as its view, so its results come back through
    // getListSuccess, submitCommentSuccess, submitAfterReadingSuccess and failure.
    override fun loadPresenter(): AcademyAfterReadingPresenter = AcademyAfterReadingPresenter(this)


    override fun failure(msg: String) {
        showToast(msg)
    }

    // This is assigned in initViewAndData, and any use before that throws.
    lateinit var adapter: AcademyNoteListAdapter
    // After each load this holds the id of the last item in the list, and it is reset to 0 to
    // restart from the first page.
    private var last_id: Int = 0
    var book_id: String = ""
    var chapter_id: String = ""

    // This is read only in initViewAndData, so it takes effect only if it is set before the view
    // is set up.
    var isHasBg:Boolean=true

    companion object {
        /**
         * The ids go under the same keys that initViewAndData reads back.
         */
        fun newInstance(book_id:String,chapter_id: String): AcademyAfterReadingFragmnet {
            val fragmnet = AcademyAfterReadingFragmnet()
            val bundle = Bundle()
            bundle.putString("intent_chapter_id", chapter_id)
            bundle.putString("intent_book_id", book_id)
            fragmnet.arguments = bundle
            return fragmnet
        }
    }

    override fun getLayout(): Int = R.layout.fragment_academy_after_reading

    override fun initViewAndData() {
        // If the arguments are missing, both ids become empty strings.
        book_id = arguments?.getString("intent_book_id") ?: ""
        chapter_id = arguments?.getString("intent_chapter_id") ?: ""
        if (isHasBg){
            refresh.setBackgroundResource(R.drawable.shape_white_top_15r)
        }else{
            refresh.setBackgroundResource(R.color.white)
        }


        // Load-more passes the current cursor, and because it is nonzero, getListSuccess appends
        // the results instead of replacing the list.
        refresh.setOnLoadMoreListener { mPresenter.loadList(chapter_id, last_id) }
        // The adapter wraps the same `list` instance, so the code below changes that list and then
        // notifies the adapter.
        adapter = AcademyNoteListAdapter(list).apply {
            addChildClickViewIds(R.id.ll_item_academy_note_like, R.id.ll_item_academy_note_comment, R.id.ll_item_academy_note_share, R.id.layout_item_academy_note_list, R.id.tv_item_academy_note_del)
            setType(1)
            setIsPlay(true)
            setEmptyView(EmptyView(requireContext()))
            val errorView = ErrorView(requireContext())
            // Retry reloads the current chapter from the first page.
            errorView.setOnBtnClickListener { reloadData(chapter_id) }
            setErrorView(errorView)

        }


        rlv_after_reading.apply {
            adapter = this@AcademyAfterReadingFragmnet.adapter
            addSpaceDivider(30f, true)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = list[position]
            when (view.id) {
                R.id.layout_item_academy_note_list -> {
                    val bundle = Bundle()
                    bundle.putString("intent_id", bean.id.toString())
                    bundle.putInt("intent_type", 1)
                    startAct(AcademyNoteDetailActivity::class.java, bundle)
                }
                R.id.tv_item_academy_note_del -> {
                    val dialog = TipsDialog.newInstance()
                    dialog.title = "确定删除吗?"
                    dialog.btnCancelText = "取消"
                    dialog.btnConfirmText = "确定"
                    dialog.onClickListener = object : TipsDialog.OnClickListener {
                        override fun onCancelClick() {
                        }

                        // The delete request is sent and the row is removed locally right away, so
                        // `position` must still point at the same item.
                        override fun onConfirmClick() {
                            mPresenter.delNote(1, bean.id.toString())
                            list.removeAt(position)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    dialog.show(childFragmentManager)
                }
                R.id.ll_item_academy_note_like -> {
                    // The app name is taken only when the host is AcademyPlayActivity; otherwise
                    // an empty string is logged.
                    var jz_app_name:String? = when(activity){
                        is AcademyPlayActivity ->{
                            (activity as AcademyPlayActivity).getAcademyPlayInfoBean()?.jz_app_name
                        }
                        else->{
                            null
                        }
                    }
                    StatisticEvent.academyNameEvent("click_academyPlay_awesome",jz_app_name?:"")
                    StatisticEvent.event("__cust_event_3")

                    mPresenter.setLikeNote(bean.id.toString())
                    // For a note already liked with 3 likes, the count becomes 2 and it is marked
                    // unliked. A count of 0 stays 0. For a note not yet liked, 3 becomes 4.
                    if (bean.is_hug) {
                        if (bean.hug_num > 0) {
                            list[position].hug_num = bean.hug_num - 1
                        } else {
                            list[position].hug_num = 0
                        }

                    } else {
                        list[position].hug_num = bean.hug_num + 1
                    }
                    list[position].is_hug = !bean.is_hug
                    adapter.notifyItemChanged(position)
                }
                R.id.ll_item_academy_note_comment -> {
                    val dialog = InputDialog.newInstance()
                    dialog.hint = "发表你的想法"
                    dialog.title = "发表你的评论"
                    dialog.isShowPicsList = false
                    dialog.isOutControlDismiss = true
                    dialog.setCallBack(object : InputDialog.CallBack {
                        override fun onSend(intputContent: String, pics: List<String>) {
                            // Empty input is checked first and then the length. For example, 10
                            // characters leaves the dialog open with a toast asking for 5 more.
                            if (intputContent.isEmpty()) {
                                dialog.showToast("请输入评论内容")
                                return
                            }
                            if (intputContent.length < 15) {
                                dialog.showToast("字数不足，还需输入${15 - intputContent.length}个字")
                                return
                            }
                            dialog.dismissAllowingStateLoss()
                            // The loading dialog stays up until submitCommentSuccess closes it,
                            // while the comment count is raised locally at once.
                            showLoadingDialog()
                            mPresenter.submitComment(bean.id.toString(), intputContent)
                            list[position].comment_num = bean.comment_num + 1
                            adapter.notifyItemChanged(position)
                        }
                    })
                    dialog.show(childFragmentManager)
                }
                R.id.ll_item_academy_note_share -> {
                    val dialog = ShareDialog.newInstance().setShareType(ShareDialog.ACADEMY_NOTE_TYPE)
                    // This sets the type on the shared list item itself before it is handed to the
                    // dialog.
                    bean.type = 1
                    dialog.bean = bean
                    dialog.show(childFragmentManager)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The cursor is reset so the reload replaces the list from the first page.
        last_id = 0
        mPresenter.loadList(chapter_id, last_id)
    }

    //切换章节
    fun reloadData(cid: String) {
        chapter_id = cid
        // The new chapter is loaded from the first page, so getListSuccess replaces the old
        // chapter's notes.
        last_id = 0
        mPresenter.loadList(chapter_id, last_id)
    }

    val list: MutableList<AcademyNoteListBean.ListBean> = mutableListOf()

    // On a first-page load (cursor 0) the list is replaced, and on later pages it is appended to.
    // For example, a first page with ids 40, 35 and 31 sets the cursor to 31 for the next call.
    override fun getListSuccess(bean: AcademyNoteListBean) {
        if (last_id == 0) {
            list.clear()
        }
        list.addAll(bean.list)
        adapter.notifyDataSetChanged()
        // The header total is updated only for the first page, from the count that the response
        // carries.
        if (last_id == 0) tv_note_list_header_title.text = "读后感 (${bean.num})"

        // If the list is still empty, the cursor stays where it was, which is 0 after a first-page
        // load.
        if (list.isNotEmpty()) last_id = list.last().id

        // Load-more is turned off as soon as a page comes back with no items.
        refresh.setEnableLoadMore(bean.list.isNotEmpty())
        refresh.apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    override fun submitCommentSuccess() {
        dismissLoadingDialog()
    }

    // If show_modal is 1, a reward dialog opens that can lead to the shop. In every case the list
    // is then reloaded from the first page so that the new note shows.
    override fun submitAfterReadingSuccess(t: SubmitAfterReadingBean) {
        if (t.show_modal == 1) {
            DialogUtil.peasDialog(context, childFragmentManager, t.gold.toString(), "当前知豆：${t.total_gold}个") {
                val bundle = Bundle()
                bundle.putInt("intent_position", 0)
                startActByAuth(PeasShopMainActivity::class.java, bundle)
            }
        }
        last_id = 0
        mPresenter.loadList(chapter_id, last_id)
    }

    fun addAfterReading() {
        // childFragmentManager throws when the fragment is not attached, so nothing happens until
        // it is added.
        if (isAdded) {
            val dialog = InputDialog.newInstance()
            dialog.hint = "写下你的读后感"
            dialog.title = "发表读后感"
            dialog.isOutControlDismiss = true
            dialog.setCallBack(object : InputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>) {
                    if (inputContent.isEmpty()) {
                        dialog.showToast("请输入你的读后感")
                        return
                    }
                    if (inputContent.length < 15) {
                        dialog.showToast("字数不足，还需输入${15 - inputContent.length}个字")
                        return
                    }
                    StatisticEvent.event("__cust_event_2")
                    dialog.dismissAllowingStateLoss()
                    // No loading dialog is shown here, and the list refresh happens in
                    // submitAfterReadingSuccess.
                    mPresenter.submitAfterReadFeel(chapter_id, book_id, inputContent)
                }
            })
            dialog.show(childFragmentManager)
        }
    }


}
