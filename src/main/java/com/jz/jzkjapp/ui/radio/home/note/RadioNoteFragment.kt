/*
 * Shows a paged list of notes under a banner, inside a pull-to-refresh layout, and drives
 * RadioNotePresenter, which reports back through the RadioNoteView callbacks. The page field links
 * the refresh and load-more listener, getListSuccess and failure. Page 1 replaces the list, and
 * later pages are appended. A failed load-more steps the page back. Tapping a row opens a comment
 * dialog, and the comment and like buttons call the presenter. Their success callbacks change the
 * matching row's counts in place instead of reloading the list.
 */
package com.jz.jzkjapp.ui.radio.home.note

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.ui.adapter.RadioNoteListAdapter
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.jz.jzkjapp.widget.dialog.CommunityCommentNoteDialog
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_radio_note.*

class RadioNoteFragment : BaseFragment<RadioNotePresenter>(), RadioNoteView {

    // Assigned in initViewAndData before the first presenter request is made, so the list
    // callbacks find it set.
    private lateinit var mAdapter: RadioNoteListAdapter
    // 1-based number of the last requested list page: reset to 1 on refresh and raised before each
    // load-more.
    private var page = 1

    companion object {
        @JvmStatic
        fun newInstance(): RadioNoteFragment {
            return RadioNoteFragment()
        }
    }

    override fun getLayout(): Int = R.layout.fragment_radio_note

    override fun loadPresenter(): RadioNotePresenter {
        return RadioNotePresenter(this)
    }

    override fun initViewAndData() {
        refresh_radio_note.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting before the request makes getListSuccess replace the rows instead of
                // appending to them.
                page = 1
                mPresenter.getNoteList(page)
                mPresenter.getBannerInfo()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request. If the load fails, failure lowers it again, so the
                // next load-more asks for the same page.
                page++
                mPresenter.getNoteList(page)
            }
        })

        mAdapter = RadioNoteListAdapter()

        rlv_radio_note.adapter = mAdapter
        rlv_radio_note.addDivider(R.color.black_5a, false)
        // With no animator, the notifyItemChanged calls from the like and comment callbacks redraw
        // a row without a change animation.
        rlv_radio_note.itemAnimator = null

        mAdapter.setOnItemClickListener { _, _, position ->
            val listBean = mAdapter.data[position]
            // The dialog gets the row's note_id as topic_id and the row's own id as commentId.
            val commentNoteDialog = CommunityCommentNoteDialog.newInstance()
            commentNoteDialog.apply {
                topic_id = listBean.note_id
                commentId = listBean.id
                show(this@RadioNoteFragment.childFragmentManager)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val listBean = mAdapter.data[position]
            when (view.id) {
                R.id.tv_item_radio_home_note_comment -> {
                    showCommentInput(listBean.id)
                }
                R.id.tv_item_radio_home_note_like -> {
                    mPresenter.submitCommentLike(listBean.id)
                }
                R.id.tv_item_radio_home_note_program_name -> {
                    //跳转节目
                    listBean.book?.let {
                        NewRadioPlayActivity.start(
                            requireContext(),
                            it.product_id.toString(),
                            RadioPlayFrom.TYPE_PLAY_LIST_SINGLE
                        )
                    }
                }
            }
        }
        // First load; page is still 1 here, so the result replaces the empty adapter list.
        mPresenter.getBannerInfo()
        mPresenter.getNoteList(page)
    }

    override fun getBannerSuccess(bean: BannerInfoBean) {
        // Hidden when the banner list is null or empty. Stop then start restarts the cycling after
        // new items are added.
        banner_radio_note.viewShow(!bean.banner.isNullOrEmpty())
        banner_radio_note.addAll(bean.banner)
        banner_radio_note.stop()
        banner_radio_note.start()
    }

    override fun getListSuccess(bean: RadioNoteListBean) {
        refresh_radio_note.finishLoadMore()
        refresh_radio_note.finishRefresh()
        // Once a page comes back empty, load-more stays off until a later non-empty result, such
        // as a refresh, turns it on again.
        refresh_radio_note.setEnableLoadMore(bean.list.isNotEmpty())
        if (page == 1) {
            mAdapter.setList(bean.list)
        } else {
            mAdapter.addData(bean.list)
        }
    }

    override fun submitCommentSuccess(commentId: String) {
        // Looks the row up by id. If the row is gone, for example after a refresh, nothing changes
        // and no toast is shown.
        mAdapter.data.find { it.id == commentId }?.let {
            it.comment_num++
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
            showToast("评论成功")
        }
    }

    override fun likeSuccess(commentId: String) {
        mAdapter.data.find { it.id == commentId }?.let {
            // The new like state is worked out here, because the presenter returns only the id. A
            // row with is_like 1 and like_num 0 becomes 0 and 0, since the count never goes below
            // zero.
            if (it.is_like == 1) {
                it.is_like = 0
                if (it.like_num > 0) {
                    it.like_num--
                }
                showToast("取消点赞成功")
            } else {
                it.is_like = 1
                it.like_num++
                showToast("点赞成功")
            }
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
        }
    }


    override fun failure(msg: String) {
        // Banner, comment and like errors also arrive here. Page is rolled back only while a
        // load-more is running and past page 1.
        if (refresh_radio_note.isLoading && page > 1) {
            page--
        }
        refresh_radio_note.finishLoadMore()
        refresh_radio_note.finishRefresh()
        showToast(msg)
    }

    private fun showCommentInput(commentId: String) {
        CommentInputDialog
            .newInstance()
            .apply {
                // Sets a default hint only when the dialog does not already have one.
                this.hint = this.hint ?: "说点什么吧~"
                isShowPicsList = false
                setCallBack(object : CommentInputDialog.CallBack {
                    override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                        // Only a completely empty input is rejected; input that is only whitespace
                        // is still sent.
                        if (inputContent.isEmpty()) {
                            showToast("请输入评论内容")
                            return
                        }
                        mPresenter.submitComment(inputContent, commentId, anonymous)
                    }
                })
            }.show(childFragmentManager)
    }

    override fun onDetach() {
        super.onDetach()
        // Safe call, because the banner view may already be gone by the time the fragment
        // detaches.
        banner_radio_note?.stop()
    }
}
