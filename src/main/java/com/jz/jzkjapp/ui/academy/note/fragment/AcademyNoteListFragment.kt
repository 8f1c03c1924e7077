/*
 * Shows a paged list of notes in one of two modes and lets the user like, comment on, share or
 * delete each note. The fragment reads its mode, other user id and chapter id from the arguments,
 * then loads pages through the presenter using a cursor taken from the last loaded note's id. A
 * cursor of 0 asks for the first page, and getListSuccess then replaces the list; any other cursor
 * appends to it. Taps on a row's buttons change the shared list in place and redraw the row. The
 * presenter's callbacks finish loading, show toasts or open the audio screen.
 */
package com.jz.jzkjapp.ui.academy.note.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.ui.academy.adapter.AcademyNoteListAdapter
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class AcademyNoteListFragment :
    BaseFragment<AcademyNoteListPresenter>(), AcademyNoteListView {

    /**
     * MODE_AFTER_READING and MODE_SAYING are the values passed as type; the share handler treats
     * MODE_SAYING differently and every other value like the first mode.
     */
    companion object {
        const val MODE_AFTER_READING = 1
        const val MODE_SAYING = 2

        /**
         * @param other_user_id 其他用户的ID
         */
        fun newInstance(type: Int, other_user_id: String, chapter_id: String): AcademyNoteListFragment {
            // The keys intent_mode, intent_info and intent_code must match those read back in
            // initViewAndData.
            val fragment = AcademyNoteListFragment()
            val bundle = Bundle()
            bundle.putInt("intent_mode", type)
            bundle.putString("intent_info", other_user_id)
            bundle.putString("intent_code", chapter_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadPresenter(): AcademyNoteListPresenter = AcademyNoteListPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_academy_note_list

    lateinit var adapter: AcademyNoteListAdapter
    /**
     * Paging cursor; 0 means the first page, and getListSuccess clears the list only when it is 0.
     */
    private var last_id = 0
    /**
     * Copied from each successful response and used when filling the share source label.
     */
    var share_from = ""
    var type = -1
    var other_user_id: String = "0"
    var chapter_id: String = ""
    /**
     * The adapter holds this same list instance, so changing it and then calling a notify method
     * updates the rows.
     */
    val list = mutableListOf<AcademyNoteListBean.ListBean>()
    override fun initViewAndData() {

        // requireArguments throws if the fragment has no arguments; the two string reads below
        // fall back to "0" and "" instead.
        type = requireArguments().getInt("intent_mode")

        other_user_id = arguments?.getString("intent_info") ?: "0"
        chapter_id = arguments?.getString("intent_code") ?: ""
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_academy_note_list)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The cursor becomes the last note's id, e.g. 42 when the last row has id 42;
                    // on an empty list the previous cursor is kept.
                    if (list.isNotEmpty()) {
                        last_id = list.last().id
                    }
                    mPresenter.loadList(type, other_user_id, chapter_id, last_id)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 0 makes getListSuccess replace the list rather than append.
                    last_id = 0
                    mPresenter.loadList(type, other_user_id, chapter_id, last_id)
                }
            })

        adapter = AcademyNoteListAdapter(list).apply {
            addChildClickViewIds(
                R.id.ll_item_academy_note_like,
                R.id.ll_item_academy_note_comment,
                R.id.ll_item_academy_note_share,
                R.id.tv_item_academy_note_del,
                R.id.tv_item_academy_note_course_name,
                R.id.layout_item_academy_note_list
            )
            // Inside apply, this is the adapter, so the fragment's type is named explicitly.
            setType(this@AcademyNoteListFragment.type)
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_academy_note_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_academy_note_list).addSpaceDivider(30f, true)
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = list[position]
            when (view.id) {
                R.id.layout_item_academy_note_list -> {
                    val bundle = Bundle()
                    bundle.putString("intent_id", bean.id.toString())
                    bundle.putInt("intent_type", type)
                    startAct(AcademyNoteDetailActivity::class.java, bundle)
                }
                R.id.tv_item_academy_note_course_name -> {
                    // The presenter replies through checkSuccess, which opens the audio screen, or
                    // checkFailure, which shows a toast.
                    mPresenter.checkAcademyBookState(bean.chapter_id, bean.book_id)
                }
                R.id.ll_item_academy_note_like -> {
                    // The request is sent and the count changes locally without waiting for a
                    // reply. For example, is_hug true with hug_num 3 becomes 2 and false, and a
                    // hug_num of 0 stays at 0 instead of going negative.
                    mPresenter.setLikeNote(type, bean.id.toString())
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
                    InputDialog.newInstance().let {
                        it.hint = "发表你的想法"
                        it.title = "发表你的评论"
                        it.isShowPicsList = false
                        it.isOutControlDismiss = true
                        it.setCallBack(object : InputDialog.CallBack {
                            override fun onSend(intputContent: String, pics: List<String>) {
                                // Input is checked before sending. Empty text gets its own toast,
                                // and text under 15 characters is refused; for example, 9
                                // characters asks for 6 more.
                                if (intputContent.isEmpty()) {
                                    it.showToast("请输入评论内容")
                                    return
                                }
                                if (intputContent.length < 15) {
                                    it.showToast("字数不足，还需输入${15 - intputContent.length}个字")
                                    return
                                }
                                // The loading dialog opened here is closed by
                                // submitCommentSuccess.
                                it.dismissAllowingStateLoss()
                                showLoadingDialog()
                                mPresenter.submitComment(type, bean.id.toString(), intputContent)
                                // The comment count goes up right away, before the server
                                // confirms.
                                list[position].comment_num = bean.comment_num + 1
                                adapter.notifyItemChanged(position)
                            }
                        })
                        it.show(childFragmentManager)
                    }
                }
                R.id.ll_item_academy_note_share -> {
                    ShareDialog.newInstance().setShareType(ShareDialog.ACADEMY_NOTE_TYPE).let {
                        // The bean itself is changed before it goes to the dialog. Its type,
                        // source label and qrcode are set from the mode. Mode 2 adds 说一说 to
                        // share_from and uses sy_sys_share, and missing user info gives an empty
                        // qrcode.
                        bean.type = type
                        if (bean.type == MODE_SAYING) {
                            bean.from = "${share_from}说一说"
                            val share = LocalBeanInfo.getUserMainInfo()?.share_app?.sy_sys_share ?: ""
                            bean.qrcode = share
                        } else {
                            bean.from = share_from
                            val share = LocalBeanInfo.getUserMainInfo()?.share_app?.sy_dhg_share ?: ""
                            bean.qrcode = share
                        }
                        it.bean = bean
                        it.show(childFragmentManager)
                    }
                }
                R.id.tv_item_academy_note_del -> {
                    TipsDialog.newInstance().also {
                        it.title = "确定删除吗?"
                        it.btnCancelText = "取消"
                        it.btnConfirmText = "确定"
                        it.onClickListener = object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                // The row is removed right after the delete request is sent, and
                                // the whole adapter is redrawn.
                                mPresenter.delNote(type, bean.id.toString())
                                list.removeAt(position)
                                adapter.notifyDataSetChanged()
                            }

                            override fun onCancelClick() {
                            }
                        }
                        it.show(childFragmentManager)
                    }
                }
            }
        }
        // These views are used when the list is empty or loading fails.
        adapter.setEmptyView(EmptyView(requireContext()))
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                // Retry reuses the current cursor, so it repeats the request for the page that
                // last failed.
                mPresenter.loadList(type, other_user_id, chapter_id, last_id)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // This also runs on every return to the screen. The cursor is reset to 0, so the list is
        // rebuilt from the first page.
        last_id = 0
        mPresenter.loadList(type, other_user_id, chapter_id, last_id)
    }

    override fun getListSuccess(bean: AcademyNoteListBean) {
        // A null source becomes "", so the share labels never contain "null".
        share_from = bean.from ?: ""
        // A zero cursor marks a refresh or first load, so old rows are dropped before the new page
        // is added.
        if (last_id == 0) list.clear()
        list.addAll(bean.list)
        adapter.notifyDataSetChanged()
        // Load-more stays enabled only while a page returns items, so the first empty page stops
        // further paging. Both the load-more and refresh spinners are then stopped, whichever one
        // started the request.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_academy_note_list).setEnableLoadMore(!bean.list.isNullOrEmpty())
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_academy_note_list).finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_academy_note_list).finishRefresh()
    }

    override fun submitCommentSuccess() {
        dismissLoadingDialog()
    }


    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 11001 is handled; other results are passed to
        // super and ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 11001) {
            // When show_modal is true, a dialog shows the gold and total_gold extras, both
            // defaulting to 0.0. Confirming it opens the shop at position 0 after the auth check.
            if (data != null && data.getBooleanExtra("show_modal", false)) {
                DialogUtil.peasDialog(
                    context,
                    childFragmentManager,
                    data.getDoubleExtra("gold", 0.0).toString(),
                    "当前知豆：${data.getDoubleExtra("total_gold", 0.0)}个"
                ) {
                    val bundle = Bundle()
                    bundle.putInt("intent_position", 0)
                    startActByAuth(PeasShopMainActivity::class.java, bundle)
                }
            }
            // The list is then reloaded from the first page, whether or not the dialog was shown.
            last_id = 0
            mPresenter.loadList(type, other_user_id, chapter_id, last_id)
        }
    }

    override fun checkSuccess(bookId: Int, chapterId: Int) {
        // The ids are passed on as strings.
        startAcademyAudioAct(bookId.toString(), chapterId.toString())
    }

    override fun checkFailure(s: String) {
        showToast(s)
    }
}
