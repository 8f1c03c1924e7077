/*
 * Shows one topic discussion comment in a bottom dialog with its paged replies, and lets the user
 * like it, share it or post a reply under it. initView wires the clicks, binds the adapter to
 * childList and then starts the header request and the first reply page in parallel. The header
 * response is kept in bean, which the like and share handlers need. The page field is shared by
 * load-more, the error rollback and the reset after posting. Callers set topicId, termId,
 * commentId and the two share fields before showing the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.adapter.TopicDiscussCommentDetailAdapter
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.dialog_topic_discuss_comment_detail.*
import java.io.File

class TopicDiscussCommentDetailDialog : BaseDialog() {

    companion object {
        fun newInstance(): TopicDiscussCommentDetailDialog = TopicDiscussCommentDetailDialog()

    }

    override fun getLayout(): Int = R.layout.dialog_topic_discuss_comment_detail
    var cLoadingDialog: CLoadingDialog? = null
    private var adapter: TopicDiscussCommentDetailAdapter? = null
    var topicId = ""
    var termId = ""
    /**
     * Java callers set this through setId. The value is sent as "id" for the detail and like
     * requests and as "p_id" for the reply list and new replies.
     */
    @set:JvmName("setId")
    var commentId = ""
    /**
     * One-based reply page. Load-more increments it before requesting, and a failed request rolls
     * it back.
     */
    private var page = 1
    var share_topic_title = ""
    var share_img_bg = ""
    override fun initView(view: View) {
        cLoadingDialog = CLoadingDialog(context).apply {
            setCanceledOnTouchOutside(false)
        }
        ll_dialog_topic_discuss_comment_detail_root.onClick {
            dismissAllowingStateLoss()
        }

        iv_dialog_topic_discuss_comment_detail_close.onClick {
            dismissAllowingStateLoss()
        }
        // Optimistic toggle that does nothing until the detail has loaded bean. For example,
        // like_num 5 with is_like 0 becomes 6 and 1. submitLike ignores the server result, so a
        // failed request does not revert the local count.
        cb_item_islike.onClick {

            bean?.also {
                if (it.is_like == 1) {
                    it.like_num -= 1
                    it.is_like = 0

                } else {
                    it.like_num += 1
                    it.is_like = 1

                }
                cb_item_islike.isChecked = it.is_like == 1
                cb_item_islike.text = it.like_num.toString()

                submitLike()

            }

        }
        tv_dialog_topic_discuss_comment_detail_add_note.onClick {

            InputDialog.newInstance()
                .apply {
                    title = "发表观点"
                    hint = "发表观点，有机会赢大奖"
                    isShowPicsList = false
                    style = 1
                }
                .setCallBack(object : InputDialog.CallBack {
                    override fun onSend(inputContent: String, pics: List<String>) {
                        // Only the text is checked. An empty picture list still reaches uploads
                        // and is sent as an empty JSON list.
                        if (inputContent.isEmpty()) {
                            showToast("请输入笔记内容")
                            return
                        }

                        // This loading dialog is dismissed by submitComment's callbacks, or by
                        // uploadFailure if an image upload fails.
                        cLoadingDialog?.show()
                        uploads(pics) {
                            submitComment(inputContent, it.map { b -> b.file_path }.toJson())
                        }

                    }

                }).show(childFragmentManager)


        }

        tv_item_share.onClick {
            // The dialog's share fields are copied onto the loaded bean before it is passed on.
            // Taps before the detail arrives are ignored.
            bean?.also {
                it.share_img_bg = share_img_bg
                it.share_topic_title = share_topic_title
                ActivityShareDialog.newInstance()
                    .apply { topicDiscussCommentShareBean = it }
                    .show(childFragmentManager)

            }
        }

        refresh_dialog_topic_discuss_comment_detail.setOnLoadMoreListener {
            page++
            getCommentList()
        }

        // The adapter holds the same childList instance that initList clears and fills, so
        // notifyDataSetChanged is enough to refresh it.
        adapter = TopicDiscussCommentDetailAdapter(childList)
        rlv_dialog_topic_discuss_comment_detail.adapter = adapter
        rlv_dialog_topic_discuss_comment_detail.addDivider(R.color.color_EDEDED, false)
        (rlv_dialog_topic_discuss_comment_detail.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        iv_dialog_topic_discuss_comment_detail_logo.loadCircle(
            LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: ""
        )

        // The two requests can finish in either order. They update separate views, so neither
        // waits on the other.
        getCommentDetail()
        getCommentList()
    }


    private var bean: TopicDiscussCommentBean.CommentListBean? = null
    private fun getCommentDetail() {
        val map = hashMapOf(
            "id" to commentId
        )
        addCompositeDisposable(

            Http.getHttpMainService()
                .getTopicDiscussCommentDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<TopicDiscussCommentBean.CommentListBean>() {

                    override fun onSuccess(t: TopicDiscussCommentBean.CommentListBean) {
                        initDetail(t)
                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                    }

                })
        )
    }

    private val childList: MutableList<TopicDiscussCommentBean.CommentListBean> = mutableListOf()

    private fun getCommentList() {
        val map = hashMapOf<String, Any>(
            Pair("topic_id", topicId)
            , Pair("p_id", commentId)
            , Pair("page", page)
            , Pair("limit", Constants.PAGE_SIZE)

            )

        addCompositeDisposable(

            Http.getHttpMainService()
                .getTopicDiscussCommentList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<TopicDiscussCommentBean>() {
                    override fun onSuccess(t: TopicDiscussCommentBean) {
                        initList(t)
                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                        // Keeps the page from running ahead of loaded data. If page 3 fails it
                        // returns to 2, and the next load-more asks for 3 again.
                        if (page > 1) page--
                        refresh_dialog_topic_discuss_comment_detail.finishLoadMore()
                    }


                })
        )

    }

    /**
     * Posts a reply under commentId. image_list is a JSON string of server paths produced by
     * uploads. On success the page is set back to 1, so initList clears the list and reloads from
     * the first page.
     */
    fun submitComment(comment: String, image_list: String) {

        val map = hashMapOf<String, Any>(
            Pair("topic_id", topicId)
            , Pair("term_id", termId)
            , Pair("p_id", commentId)
            , Pair("comment", comment)
            , Pair("image_list", image_list)
        )


        addCompositeDisposable(

            Http.getHttpMainService()
                .submitDiscussComment(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {

                    override fun onSuccess(t: BaseCommonBean) {

                        showToast("发表成功")
                        cLoadingDialog?.dismiss()
                        page = 1
                        getCommentList()

                    }

                    override fun onError(e: ApiException) {
                        showToast(e.msg)
                        cLoadingDialog?.dismiss()
                    }

                })
        )
    }

    // Local files are uploaded first; paths that are not local files are passed through as-is
    fun uploads(strings: List<String>, block: (List<UpLoadResultBean>) -> Unit) {
        // pics receives the paths that are not local files and, later, the upload results. The
        // callback therefore gets the pass-through entries first. For example, input [local,
        // remote] yields [remote, uploaded local].
        val pics = mutableListOf<UpLoadResultBean>()
        val files = mutableListOf<UpLoadResultBean>()

        for (s in strings) {
            val bean = UpLoadResultBean().apply {
                file_path = s
            }
            if (File(s).isFile) {
                files.add(bean)
            } else {
                pics.add(bean)
            }
        }

        // With no local files, block runs at once on the caller's thread. Otherwise it runs only
        // on upload success. On failure it never runs and the loading dialog is closed instead.
        if (files.size == 0) {
            block(pics)
        } else {
            addCompositeDisposable(
                UpLoadPhotoUtil.newInstance()
                    .setOnUploadListListener(object : UpLoadPhotoUtil.OnUploadListListener {
                        override fun uploadSuccess(results: List<UpLoadResultBean>) {
                            pics.addAll(results)
                            block(pics)

                        }

                        override fun uploadFailure(msg: String) {
                            showToast("图片上传失败")
                            cLoadingDialog?.dismiss()
                        }
                    })
                    .upLoadFile(files.map { it.file_path })
            )

        }
    }


    /**
     * Fire-and-forget request. Both callbacks are empty, so the like state shown is whatever
     * cb_item_islike set locally.
     */
    private fun submitLike() {

        val map = hashMapOf<String, Any>(
            Pair("id", commentId)
        )

        addCompositeDisposable(

            Http.getHttpMainService()
                .submitLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {

                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {

                    }

                })
        )
    }


    private fun initList(bean: TopicDiscussCommentBean) {
        // A first page replaces the list, and later pages append to it.
        if (page == 1) {
            childList.clear()
        }
        bean.comment_list?.also {
            if (it.isNotEmpty()) {
                childList.addAll(it)
            }
        }
        adapter?.notifyDataSetChanged()

        refresh_dialog_topic_discuss_comment_detail.finishLoadMore()
        // Load-more stays enabled after any non-empty page, even a short one. Only an empty or
        // null list turns it off. Reloading page 1 after a new reply turns it back on if replies
        // exist.
        refresh_dialog_topic_discuss_comment_detail.setEnableLoadMore((bean.comment_list?.isNotEmpty() == true))

    }

    private fun initDetail(bean: TopicDiscussCommentBean.CommentListBean) {

        // Stored first so the like and share handlers can act on it.
        this.bean = bean

        iv_item_logo.loadCircle(bean.user_avatar)
        tv_item_name.text = bean.username ?: ""
        tv_item_time.text = bean.create_time_text ?: ""
        // position 1 selects the first team label and enables the tag. Any other value, including
        // 0, selects the second label and disables it.
        tv_item_topic_discuss_comment_tag.text = if (bean.position == 1) "红队" else "蓝队"
        tv_item_topic_discuss_comment_tag.isEnabled = bean.position == 1
        tv_item_content.text = bean.comment ?: ""
        // The picture view is cleared, refilled and updated. It is hidden when image_list is null
        // or empty.
        rlv_item_pics.clean()
        bean.image_list?.also {
            if (it.isNotEmpty()) {
                rlv_item_pics.addAll(it)
            }
        }
        rlv_item_pics.update()

        rlv_item_pics.viewShow(bean.image_list?.isNotEmpty() == true)


        cb_item_islike.isChecked = bean.is_like == 1
        cb_item_islike.text = bean.like_num.toString()

    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start, so the window stays anchored to the bottom with the
        // bottom_dialog animation.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)

        }
    }
}
