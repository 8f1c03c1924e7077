/*
 * Shows a product's task summaries in a list, lets the user like, unlike or share an item, and
 * lets the user write a new note with pictures. Arguments set by newInstance supply the product id
 * and type, and initViewAndData builds the adapter over the shared list before asking the
 * presenter to load. Likes update the local row at once while the request runs, and errors only
 * raise a toast. addNote uploads the pictures first, then submits the note. On success it reloads
 * the list and notifies the host if the host implements OnTaskNoteEventListener.
 */
package com.jz.jzkjapp.ui.books.partner.task.note

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.adapter.TaskNoteListAdapter
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewShow

/**
 * 任务笔记列表
 */
class TaskNoteListFragment : BaseFragment<TaskNoteListPresenter>(), TaskNoteListView {

    override fun loadPresenter(): TaskNoteListPresenter {
        return TaskNoteListPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_note_list
    }


    /**
     * Set in onAttach only when the host Context implements the interface; otherwise it stays null
     * and addNoteSuccess skips the notification.
     */
    private var mListener: TaskNoteListFragment.OnTaskNoteEventListener? = null

    interface OnTaskNoteEventListener {
        fun onAddNoteSuccess()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TaskNoteListFragment.OnTaskNoteEventListener) {
            mListener = context
        }
    }

    /**
     * From Java the setter is named setId; initViewAndData overwrites the value from the arguments
     * anyway.
     */
    @set:JvmName("setId")
    var productId = ""
    var type = ""
    private lateinit var adapter: TaskNoteListAdapter
    var title = ""
    var page = 1 //页码
    /**
     * The adapter is built over this same list, so it must be changed in place and followed by a
     * notify call for rows to update.
     */
    private val list = mutableListOf<PartnerPlanTaskSummaryListBean.SummaryListBean>()

    override fun initViewAndData() {
        // If the argument is missing, toString() on null gives the text "null", which is then sent
        // as the product id.
        productId = requireArguments().getString("intent_product_id").toString()
        type = requireArguments().getString("intent_product_type").toString()

        title = "任务总结"

        // The header shows a count of zero until getListSuccess replaces it with the server total.
        requireView().findViewById<TextView>(R.id.tv_note_list_header_title).text = title + "（0）"
        requireView().findViewById<LinearLayout>(R.id.lly_note_list_header).viewShow(title.isNotEmpty())

        adapter = TaskNoteListAdapter(list)
        //开启子控件的点击事件
        adapter.addChildClickViewIds(R.id.tv_like_task_note_item_list, R.id.tv_share_task_note_item_list)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setEmptyView(EmptyView(requireContext()))
        // Retry from the error view reloads the same product id.
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                mPresenter?.loadList(productId)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rlv_task_notes).adapter = adapter
        //item之间的间距
        requireView().findViewById<RecyclerView>(R.id.rlv_task_notes).addSpaceDivider(30f, false)

        // position indexes list directly, which holds because the adapter renders exactly this
        // list.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = list[position]
            when (view.id) {
                R.id.tv_like_task_note_item_list -> {
                    // The like is toggled locally without waiting for the server, for example
                    // is_like 1 with likes 5 becomes 0 and 4, and likes 0 stays 0. A failed
                    // request is not rolled back; it only toasts through failure.
                    if (bean.is_like == 1) {
                        mPresenter?.setUnLike(bean.task_id.toString())
                        list[position].is_like = 0
                        if (bean.likes > 0) list[position].likes = bean.likes - 1
                        else list[position].likes = 0
                        adapter.notifyItemChanged(position)
                    } else {
                        mPresenter?.setLike(bean.task_id.toString())
                        list[position].is_like = 1
                        list[position].likes = bean.likes + 1
                        adapter.notifyItemChanged(position)
                    }
                }
                R.id.tv_share_task_note_item_list -> {
                    // The tapped item's bean is handed to the share dialog before it is shown.
                    ShareDialog.newInstance().setShareType(11).apply {
                        this.bean = bean
                    }.show(childFragmentManager)
                }
            }
        }
        mPresenter?.loadList(productId)
    }

    /**
     * Called by the host; stage and task_id are forwarded unchanged as strings with the note.
     */
    fun addNote(stage: Int, task_id: Int) {
        InputDialog.newInstance().apply {
            hint = "优质的笔记内容将会优先展示喔~"
            title = "写笔记"
            isShowPicsList = true
        }.setCallBack(object : InputDialog.CallBack {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSend(inputContent: String, pics: List<String>) {
                // Only a truly empty string is rejected, so whitespace-only text is sent.
                if (inputContent.isEmpty()) {
                    showToast("请输入笔记内容")
                } else {
                    showLoadingDialog()
                    // The note is only submitted after the upload returns, with each result's
                    // file_path kept in result order.
                    mPresenter?.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
                        override fun uploadSuccess(results: List<UpLoadResultBean>) {
                            //上传图片成功
                            mPresenter?.add(
                                productId,
                                stage.toString(),
                                task_id.toString(),
                                inputContent,
                                results.map {
                                    it.file_path
                                })
                        }

                        override fun uploadFailure(msg: String) {
                            showToast("上传图片失败!")
                        }
                    })

                }

            }
        }).show(childFragmentManager)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun getListSuccess(t: PartnerPlanTaskSummaryListBean) {
        requireView().findViewById<TextView>(R.id.tv_note_list_header_title).text = title + "(${t.total})"
        // Replaces the whole list on every load, so a reload after adding a note shows the fresh
        // server state.
        list.clear()
        list.addAll(t.summary_list)
        adapter.notifyDataSetChanged()
    }


    /**
     * Closes the loading dialog opened in onSend, then reloads so the new note appears before the
     * host is told.
     */
    override fun addNoteSuccess() {
        dismissLoadingDialog()
        mPresenter?.loadList(productId)
        mListener?.onAddNoteSuccess()
    }


    /**
     * Shared by every presenter call, including like and unlike, so any error becomes a toast.
     */
    override fun failure(msg: String) {
        showToast(msg)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            id: String, type: String, isOnlyMe: Boolean? = null
        ) = TaskNoteListFragment().apply {
            arguments = Bundle().apply {
                putString("intent_product_id", id)
                putString("intent_product_type", type)
            }
        }
    }


}
