/*
 * Shows a full-screen, bottom-anchored dialog that lists the users behind one message entry, paged
 * from the community service with pull-to-refresh and load-more. A caller creates it with
 * newInstance, passes the category and message bean through setData, then shows it. initView sets
 * the title, wires the close button, list and refresh listeners, and fires the first request.
 * getData builds the query from the category, the bean and the shared page counter, and its
 * response either replaces or extends the adapter's list. Tapping a user closes the dialog and
 * opens that user's home page.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.MsgListBean
import com.jz.jzkjapp.model.MsgUserListBean
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import io.reactivex.disposables.Disposable

class MsgUserListDialog : BaseDialog() {

    companion object {
        fun newInstance(): MsgUserListDialog {
            return MsgUserListDialog()
        }
    }

    private lateinit var adapter: MsgUserListAdapter
    /**
     * One-based page number shared by the refresh callbacks, getData and both response handlers.
     */
    private var page = 1
    /**
     * Set only through setData. Categories 1 and 3 change the title and the query; any other value
     * sends only category_id, page and limit.
     */
    private var mCategoryId = 0
    private var mBean: MsgListBean.ListBean? = null
    /**
     * Holds the most recent request so that onDismiss can dispose it. Each getData call overwrites
     * it.
     */
    private var disposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.dialog_msg_user_list
    }

    override fun initView(view: View) {

        // The title changes only when setData supplied a bean. Other categories keep the layout's
        // default title.
        mBean?.let {
            when(mCategoryId){
                1 -> {requireView().findViewById<TextView>(R.id.tv_dialog_msg_user_list_title).text = "参与点赞的用户"}
                3 -> {requireView().findViewById<TextView>(R.id.tv_dialog_msg_user_list_title).text = "参与投票的用户"}
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_msg_user_list_close).onClick {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // A refresh restarts at page 1, so the response handler replaces the list rather
                // than appending to it.
                this@MsgUserListDialog.page = 1
                getData()
            }

            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                this@MsgUserListDialog.page++
                getData()
            }

        })

        adapter = MsgUserListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_msg_user_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_msg_user_list)
                .addDivider(R.color.color_f0f0f0, true)

        adapter.setOnItemClickListener { _, _, position ->
            dismissAllowingStateLoss()
            TAHomePageActivity.start(requireContext(), adapter.data[position].user_id)

        }

        getData()

    }


    /**
     * Without a bean, the map carries only page and limit. For category 1, the parent's type picks
     * the target: 1 sends note_id and 2 sends comment_id.
     */
    private fun getData() {
        val map = HashMap<String ,Any>()
        mBean?.let {
            map["category_id"] = mCategoryId
            when(mCategoryId){
                1 ->{
                    map["type"] = it.type
                    when(it.parent.type){
                        1 -> {
                            map["note_id"] = it.parent.note_id
                        }
                        2 ->{
                            map["comment_id"] = it.parent.comment_id
                        }
                    }
                }
                3 ->{
                    map["vote_id"] = it.vote.id
                }
            }
        }
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        disposable = Http.httpCommunityService.getMsgUserList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<MsgUserListBean>() {
                    override fun onSuccess(t: MsgUserListBean) {
                        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list)?.finishRefresh()
                        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list)?.finishLoadMore()

                        // On page 1 the whole list is replaced. Later pages are appended after the
                        // rows already loaded.
                        if (page == 1)
                            adapter.setList(t.list)
                        else
                            adapter.addData(t.list)
                        // Load-more stays enabled until the server reports the last page. For
                        // example, current_page 4 of total_page 4 turns it off.
                        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list)!!.setEnableLoadMore(t.current_page != t.total_page)
                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list)?.finishRefresh()
                        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_dialog_msg_user_list)?.finishLoadMore()
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again. For example, a failed page 3 resets the counter to
                        // 2, and the next swipe requests 3 again.
                        if (page > 1) page--
                    }
                })
    }

    /**
     * Must be called before the dialog is shown, because initView reads these fields and starts
     * the first request. Returns this so it can be chained after newInstance.
     */
    fun setData(categoryId: Int, bean: MsgListBean.ListBean): MsgUserListDialog {
        this.mCategoryId = categoryId
        this.mBean = bean
        return this
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart because the dialog window exists by then.
        // They pin it to the bottom with the slide animation and stretch it to full width and
        // height.
        var window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)//可以指定显示的位置
        window?.setWindowAnimations(R.style.bottom_dialog)//设置窗口弹出动画
        var windowParams = window?.attributes
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT//设置对话框布局区域
        windowParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = windowParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the latest pending request, so its handlers do not touch views after the dialog
        // closes.
        disposable?.dispose()
        disposable = null
    }

    /**
     * Binds each row to a circular avatar and a nickname. A null avatar or nickname falls back to
     * an empty string.
     */
    private class MsgUserListAdapter(data: MutableList<MsgUserListBean.ListBean> = ArrayList()) : BaseQuickAdapter<MsgUserListBean.ListBean, BaseViewHolder>(R.layout.item_dialog_msg_user_list, data) {
        override fun convert(holder: BaseViewHolder, item: MsgUserListBean.ListBean) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_dialog_msg_user_list_avatar)?.loadCircle(item.avatar ?: "")
            holder.setText(R.id.tv_item_dialog_msg_user_list_name, item.nickname ?: "")
        }

    }
}
