/*
 * Shows a pageable list of notes for the item identified by `type` and `id`, and lets the user
 * post a note with pictures, like or unlike entries, comment on them and open an entry's detail
 * screen. `refresh` stores the target and asks the presenter for page 1. The presenter answers
 * through the view callbacks below, which stop the refresh-layout spinners and clean, fill or
 * extend the list. `page` and `totalMessage` are shared between these callbacks and the listeners.
 * Posting a note uploads its pictures first, then submits the text with the uploaded file paths,
 * and the returned note is inserted at the top.
 */
package com.jz.jzkjapp.ui.radio.message

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.view.RadioMessageListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow

class RadioMessageFragment: BaseFragment<RadioMessagePresenter>(), RadioMessageView {


    /**
     * Last page loaded: loadInitListSuccess resets it to 1 and each loadListMore adds one, while
     * load-more requests `page + 1`. For example, after the first load page is 1, load-more asks
     * for 2, and on success page becomes 2.
     */
    private var page: Int = 1

    /**
     * Together with `id`, identifies whose notes are listed; both are set by `refresh` and passed
     * to every list request and to `submitComment`.
     */
    var type: String = "0"

    var id:String = "0"

    /**
     * Count shown on the host activity's tab; it stays 30 until the first page replaces it with
     * the server total.
     */
    private var totalMessage: Int = 30

    companion object {
        @JvmStatic
        fun newInstance() = RadioMessageFragment()
    }




    override fun loadPresenter(): RadioMessagePresenter = RadioMessagePresenter(this)

    override fun getLayout(): Int = R.layout.fragment_radio_message

    /**
     * Shows the avatar and VIP badge only when locally stored user info is present, then wires the
     * listeners.
     */
    override fun initViewAndData() {
        LocalBeanInfo.getUserMainInfo()?.run {
            this.user_info?.run {
                requireView().findViewById<ImageView>(R.id.iv_radio_user_logo).loadAvatar(this.avatarurl)
                requireView().findViewById<ImageView>(R.id.iv_radio_user_vip).viewShow(this.is_vip == 1)
            }
        }
        addListener()
    }

    private fun addListener() {
        // Stays disabled until loadInitListSuccess enables it, so a note cannot be posted before a
        // first page has loaded.
        requireView().findViewById<TextView>(R.id.tv_radio_add_note).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_radio_add_note).onClick {
            showInputDialog(this)
        }
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // `page` only advances in loadListMore, so after a failed load-more the next
                    // attempt asks for the same page again.
                    mPresenter.loadMoreList(id , type, page + 1)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh always restarts from page 1; loadInitListSuccess then clears
                    // the list and resets `page`.
                    mPresenter.loadList(id, type,1)
                }

            })

        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).apply {
        addSpaceDivider(15f , false)

        // Only these two child views trigger the child-click listener below; any other tap on an
        // item goes to the item-click listener.
        multiAdapter.addChildClickViewIds(
            R.id.cb_radio_message_like ,
            R.id.tv_radio_message_comment
        )

        multiAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position]
            when (view.id) {
                R.id.cb_radio_message_like -> {
                    // The local entry and its row are updated as soon as the request is sent,
                    // without waiting for the server. When unliking, likes are clamped at 0: 5
                    // becomes 4, and 0 stays 0.
                    if (bean.is_like == 1) {
                        mPresenter.setUnLike(bean.id.toString(), bean.detail_type)
                        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position].is_like = 0
                        if (bean.likes > 0)
                            requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position].likes = bean.likes - 1
                        else
                            requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position].likes = 0
                        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).multiAdapter.notifyItemChanged(position)
                    } else {
                        mPresenter.setLike(bean.id.toString(), bean.detail_type.toString())
                        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position].is_like = 1
                        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[position].likes = bean.likes + 1
                        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).multiAdapter.notifyItemChanged(position)
                    }
                }

                R.id.tv_radio_message_comment -> {
                    val dialog = InputDialog.newInstance()
                    dialog.hint = "发表你的想法"
                    dialog.title = "发表你的评论"
                    dialog.isShowPicsList = false

                    dialog.setCallBack(object : InputDialog.CallBack {
                        override fun onSend(intputContent: String, pics: List<String>) {
                            // An empty comment is rejected with a toast before the loading dialog
                            // appears.
                            if (intputContent.isEmpty()) {
                                showToast("请输入评论内容")
                                return
                            }
                            showLoadingDialog()
                            // The comment targets this entry's id; addCommentSuccess later finds
                            // the entry again by matching `note_id` against list ids.
                            mPresenter.addComment(bean.id.toString() , "3" , intputContent)
                        }

                    }).show(childFragmentManager)

                }
            }

        }

        // Opens the detail screen, passing the tapped entry's id as a string under "intent_id".
        multiAdapter.setOnItemClickListener {adapter, view, postion ->
            val bundle = Bundle()
            bundle.putString("intent_id", requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list[postion].id.toString())
            startAct(
                NoteDetailActivity::class.java,
                bundle
            )
        }

        }
    }




    /**
     * Unlike the comment dialog, this one shows the picture picker. Sending checks for empty text,
     * shows the loading dialog, uploads the pictures, and only when uploading succeeds submits the
     * text with the result file paths in result order.
     */
    private fun showInputDialog(fragment: Fragment) {
        val dialog = InputDialog.newInstance()
        dialog.hint = fragment.resources.getString(R.string.radio_detail_input_content_hint)
        dialog.title = fragment.resources.getString(R.string.radio_detail_input_title)
        dialog.isShowPicsList = true

        dialog.setCallBack(object : InputDialog.CallBack {
            override fun onSend(inputContent: String, pics: List<String>) {
                if (inputContent.isEmpty()) {
                    showToast(fragment.resources.getString(R.string.radio_detail_input_empty_hint))
                    return
                }
                showLoadingDialog()
                mPresenter.uploads(pics , object : UpLoadPhotoUtil.OnUploadListListener {
                    override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                        mPresenter.submitComment(type , id ,inputContent , results.map { it.file_path  })
                    }

                    override fun uploadFailure(msg: String) {
                        showToast(fragment.resources.getString(R.string.upload_picture_failed))
                    }
                })

            }
        }).show(childFragmentManager)
    }

    /**
     * Index 0 puts the new note at the top, and `update` redraws the list.
     */
    override fun submitNoteSuccess(bean: NoteListBean) {
        dismissLoadingDialog()
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).add(0 , bean)
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).update()
    }

    override fun refreshLikes() {

    }

    override fun submitNoteFailure(s: String) {
        showToast(s)
    }

    /**
     * Adds one to the comment count of the list entry whose id equals `note_id`. If no entry
     * matches, the list is only redrawn. The tab total grows by one, for example from 12 to 13.
     */
    override fun addCommentSuccess(bean: NoteDetailBean) {
        dismissLoadingDialog()
        val b: NoteListBean? = requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).list.firstOrNull {
            it.id == bean.note_id
        }
        if (b != null) {
            b.comments = b.comments + 1
        }
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).update()
        totalMessage ++
        (activity as? RadioActivity)?.initTabName(totalMessage)
    }

    override fun addCommentFailure(s: String) {
        showToast(s)
    }

    override fun refreshFailure(s: String) {
        showToast(s)
    }

    /**
     * The values are stored even when the presenter is not ready or the fragment is not added; in
     * that case nothing loads now, and later refreshes and posts use the stored values.
     */
    override fun refresh(type: String , id: String) {
        this.id = id
        this.type = type
        if (isInitializedPresenter() && isAdded)
            mPresenter.loadList(id, type, 1)
    }

    /**
     * Handles a successful load-more: it ends the spinner, increments `page` and appends the
     * returned notes.
     */
    override fun loadListMore(t: NoteTotalBean) {
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishLoadMore()
        // Load-more stays enabled only while the last returned page had notes, so an empty page
        // stops further paging.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).setEnableLoadMore(t.note_list != null && !t.note_list.isNullOrEmpty())
        page ++
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).addAll(t.note_list)
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).update()
    }

    /**
     * A first page replaces everything: it enables posting, ends the refresh, resets `page` to 1,
     * clears and refills the list, and takes the tab total from the server.
     */
    override fun loadInitListSuccess(t: NoteTotalBean) {
        requireView().findViewById<TextView>(R.id.tv_radio_add_note).isEnabled = true
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).setEnableLoadMore(t.note_list != null && !t.note_list.isNullOrEmpty())
        page = 1
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).clean()
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).addAll(t.note_list)
        requireView().findViewById<RadioMessageListView>(R.id.lv_radio_message).update()
        totalMessage = t.total
        (activity as? RadioActivity)?.initTabName(totalMessage)
    }

    /**
     * The same failure callback serves refresh and load-more, so both spinners are stopped; the
     * list and `page` are left unchanged.
     */
    override fun loadListFailure(msg: String) {
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishRefresh()
    }

    /**
     * Besides stopping both spinners, this disables load-more so no further page is requested
     * until a refresh succeeds.
     */
    override fun emptyList() {
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishLoadMore()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).finishRefresh()
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_radio_message_refresh).setEnableLoadMore(false)
    }
}
