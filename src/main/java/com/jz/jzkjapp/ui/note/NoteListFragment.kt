/*
 * Shows a pull-to-refresh, paged list of notes, either the signed-in user's own notes (when
 * product type and product id are both empty) or the notes of one product, and handles per-row
 * comment, delete, like, share and navigation taps. newInstance stores the arguments, and
 * initViewAndData reads them, wires the listeners and starts the first page load. The presenter
 * replies through the NoteListView callbacks: loadInitListSuccess resets the list and page,
 * loadListMore appends, and emptyList or loadListFailure stop the spinners. The page field holds
 * the last page shown, and every load-more asks for page + 1. Likes and deletes change the local
 * list at once, without waiting for the presenter.
 */
package com.jz.jzkjapp.ui.note

import android.os.Bundle
import androidx.annotation.NonNull
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.jzkjapp.ui.books.detail.BooksDetailActivity
import com.jz.jzkjapp.ui.books.partner.PartnerPlanDetailActivity
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.ebook.detail.EbookDetailActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_note_list.*

class NoteListFragment : BaseFragment<NoteListPresenter>(), NoteListView {

    //产品id
    @set:JvmName("setId")
    var productId: String = ""
    // Sent only in product mode to loadList and loadMoreList; reloadData replaces it.
    var childid: String = ""
    var type: String = ""
    var title: String = ""
    // Last page shown. Only loadListMore raises it and only loadInitListSuccess resets it to 1, so
    // a failed load-more leaves it unchanged.
    var page: Int = 1
    // Forwarded untouched to the product-mode list loads.
    var isOnlyMe = false
    // Only chooses the refresh background: transparent when true, white otherwise.
    var isPlay = false

    override fun loadPresenter() = NoteListPresenter(this)

    override fun getLayout() = R.layout.fragment_note_list

    override fun initViewAndData() {
        // A missing argument becomes the text "null", not "", through this template. The "my
        // notes" mode (type and productId both empty) is therefore chosen only when newInstance passed
        // empty strings.
        productId = "${requireArguments().getString("intent_product_id")}"
        childid = "${requireArguments().getString("intent_id")}"
        type = "${requireArguments().getString("intent_product_type")}"
        title = "${requireArguments().getString("intent_title")}"
        // A missing flag reads as false here, unlike the string arguments above.
        isOnlyMe = requireArguments().getBoolean("isOnlyMe", false)
        isPlay = requireArguments().getBoolean("isPlay", false)
        if (isPlay) {
            refresh.setBackgroundColor(resources.getColor(R.color.transparent))
        } else {
            refresh.setBackgroundColor(resources.getColor(R.color.white))
        }
        tv_note_list_header_title.text = title
        tv_note_list_header_count.text = "(0)"
        // The header is hidden when the title is empty. The count shows "(0)" until the first page
        // reports its total.
        lly_note_list_header.viewShow(title.isNotEmpty())
        refresh.setOnLoadMoreListener {
            // When type and productId are both empty, the user's own notes are listed. Otherwise the
            // notes of one product are listed. Every load, like and comment path repeats this
            // check.
            if (type.isEmpty() && productId.isEmpty()) {
                mPresenter.loadMyMoreList(page + 1)
            } else {
                mPresenter.loadMoreList(page + 1, productId, type, childid, isOnlyMe)
            }
        }
        // Loads page 1 for the current mode.
        refresh()

        rlv_notes.listAdapter.setOnItemChildClickListener { _, view, position ->
            val data = rlv_notes.list[position]
            when (view.id) {

                R.id.tv_item_comment -> {
                    // The listener hears the tap before the login check, so it is told of taps,
                    // not of posted comments.
                    onNoteEventListener?.onCommentEvent()
                    //产品详情页点击评论
                    if (requireActivity() is BooksDetailActivity
                            || requireActivity() is PartnerPlanDetailActivity
                            || requireActivity() is CourseDetailActivity
                            || requireActivity() is EbookDetailActivity) {
                        SensorsAnalyticsEvent.loginStartEvent("产品详情页", "评论")
                    }
                    // A guest is sent to login and no input dialog is opened.
                    if (!LocalRemark.isLogin()) {
                        requireContext().startLoginAct(false)
                        return@setOnItemChildClickListener
                    }

                    val mInputDialog = InputDialog.newInstance().apply {
                        hint = "发表你的想法"
                        title = "发表你的评论"
                        // The picture list is hidden, so the pics passed to onSend are ignored for
                        // comments.
                        isShowPicsList = false
                        setCallBack(object : InputDialog.CallBack {
                            override fun onSend(intputContent: String, pics: List<String>) {
                                if (intputContent.isEmpty()) {
                                    showToast("请输入评论内容")
                                } else {
                                    StatisticEvent.event("__cust_event_2")
                                    showLoadingDialog()
                                    // In my-notes mode the comment also carries detail_type and
                                    // product_id, with a null product_id sent as "". Product mode
                                    // sends only the note id and text. Success comes back through
                                    // addCommentSuccess.
                                    if (type.isEmpty() && productId.isEmpty()) {
                                        mPresenter.addxdComment(data.id.toString(), intputContent, data.detail_type, data.product_id ?: "")
                                    } else {
                                        mPresenter.addComment(data.id.toString(), intputContent)
                                    }

                                }

                            }

                        })
                    }

                    mInputDialog.show(childFragmentManager)


                }
                R.id.tv_item_del -> {
                    // On confirm, the row is removed by its captured position right after the
                    // delete is requested, without waiting for a result.
                    CommonTipsDialog.newInstance()
                            .setData("确定删除该笔记？",
                                    leftBtnText = "取消",
                                    rightBtnText = "删除",
                                    rightBtnTextColor = R.color.color_FF5233,
                                    rightBtnClickListener = {
                                        mPresenter.del(data.id.toString(), data.product_id, data.product_type,data.detail_type)
                                        rlv_notes.list.removeAt(position)
                                        rlv_notes.update()
                                    })
                            .show(childFragmentManager)

                }
                R.id.tv_item_course_name -> {
                    // The row is ignored when either field is null or empty. Past this point both
                    // must be numeric strings, because toInt throws on anything else.
                    if(data.product_id.isNullOrEmpty()
                        ||data.product_type.isNullOrEmpty()){
                        return@setOnItemChildClickListener
                    }
                    // Product types 12 and 6 go through setAcademy before navigating. Every other
                    // type opens the common detail page directly.
                    if ( (data.product_type.toInt() == 12 || data.product_type.toInt() == 6)) {
                        showLoadingDialog()
                        mPresenter.setAcademy(data.product_id.toInt(), data.product_type.toInt(), object : BaseSubmitView<BaseCommonBean> {

                            override fun submitSuccess(@NonNull t: BaseCommonBean) {
                                dismissLoadingDialog()
                                // When both chapter_id and product_id are "0", the academy note
                                // detail opens with intent_type fixed at 2. Otherwise the audio
                                // player opens at that product and chapter.
                                if(data.product.chapter_id == "0" && data.product.product_id == "0"){
                                    val bundle = Bundle()

                                    bundle.putInt("intent_type", 2)
                                    bundle.putString("intent_id", data.id.toString())

                                    this@NoteListFragment.startAct(AcademyNoteDetailActivity::class.java, bundle)
                                }else{
                                    this@NoteListFragment.startAcademyAudioAct(data.product.product_id, data.product.chapter_id)
                                }


                            }

                            override fun submitFailure(@NonNull msg: String) {
                                // The qualified call is needed because this object's own showToast
                                // is empty.
                                this@NoteListFragment.showToast(msg)
                            }

                            // Left empty, so the toast for a failure comes only from the explicit
                            // fragment call in submitFailure.
                            override fun showToast(@NonNull msg: String) {

                            }
                        })

                        return@setOnItemChildClickListener
                    }
                    startCommonDetailAct(data.product_id.toInt(), data.product_type.toInt())
                }
                R.id.tv_item_avatar -> {
                    onNoteEventListener?.onAvatarEvent()
                }
                R.id.tv_item_like -> {

                    onNoteEventListener?.onLikeEvent()
                    

                    StatisticEvent.event("click_platformAudioPlay_awesome")
                    StatisticEvent.event("__cust_event_3")
                    //产品页点赞
                    if (requireActivity() is BooksDetailActivity
                            || requireActivity() is PartnerPlanDetailActivity
                            || requireActivity() is CourseDetailActivity
                            || requireActivity() is EbookDetailActivity) {
                        SensorsAnalyticsEvent.loginStartEvent("产品详情页", "点赞")
                    }
                    if (!LocalRemark.isLogin()) {
                        requireContext().startLoginAct(false)
                        return@setOnItemChildClickListener
                    }
                    // is_like 1 means the note is already liked, so this tap unlikes it. The row
                    // is changed locally at once: likes 5 becomes 4, and likes 0 stays 0, so the
                    // count never goes below zero.
                    if (data.is_like == 1) {
                        //点击后的状态
                        //1：点赞，0：取消喜欢
                        if (type.isEmpty() && productId.isEmpty()) {
                            // My-notes mode needs product_id and product_type. The !! operators
                            // throw if either is null.
                            mPresenter.setxdUnLike(data.id.toString(), data.detail_type, data.product_id!!, data.product_type!!)
                        } else {
                            mPresenter.setUnLike(data.id.toString(), data.detail_type)
                        }

                        data.is_like = 0
                        if (data.likes > 0) {
                            data.likes = data.likes - 1
                        } else {
                            data.likes = 0
                        }

                        // Only this row is redrawn, not the whole list.
                        rlv_notes.listAdapter.notifyItemChanged(position)
                    } else {
                        //点击后的状态
                        //1：点赞，0：取消喜欢
                        if (type.isEmpty() && productId.isEmpty()) {
                            mPresenter.setxdLike(data.id.toString(), data.detail_type, data.product_id!!, data.product_type!!)
                        } else {
                            mPresenter.setLike(data.id.toString(), data.detail_type)
                        }

                        data.is_like = 1
                        // Liking adds one with no upper check, for example likes 5 becomes 6 and
                        // is_like becomes 1.
                        data.likes = data.likes + 1


                        rlv_notes.listAdapter.notifyItemChanged(position)
                    }


                }
                R.id.tv_item_share -> {

                    onNoteEventListener?.onShareEvent()

                    // A detail_type of 0 first fetches share info and stores its before_image as
                    // the QR code ("" when null), then shares the whole note as share type 3.
                    // Other detail types share as type 10 with a bean copied from the note's
                    // fields.
                    if (data.detail_type == 0) {
                        mPresenter.getCommentShareInfo(data.id.toString()) {
                            data.qrCode = it.share.before_image ?: ""
                            ShareDialog.newInstance()
                                    .setShareType(3, data)
                                    .show(childFragmentManager)
                        }
                    } else {
                        val mShareDialog = ShareDialog.newInstance()
                                .setShareType(10)
                        mShareDialog.bean = AcademyNoteListBean.ListBean().apply {
                            from = data.product.from
                            chapter_name = data.product.name
                            type = data.detail_type
                            img_list = data.image_list //图片集合
                            nickname = data.nickname
                            headimgurl = data.avatarurl
                            content = data.detail
                        }

                        mShareDialog.show(childFragmentManager)

                    }


                }

            }
        }

        //RecyclerView 的Item 点击监听器
        rlv_notes.listAdapter.setOnItemClickListener { _, _, position ->
            val data = rlv_notes.list[position]
            // A note without product type or id opens the plain note detail.
            if (data.product_type.isNullOrEmpty()||data.product_id.isNullOrEmpty()){
                gotoDetail(data)
                return@setOnItemClickListener
            }

            // Types 6 and 12 open the academy note detail after setAcademy succeeds, with
            // intent_type taken from the note's detail_type. The course-name tap uses a fixed 2
            // instead.
            if ((data.product_type.toInt() == 6 || data.product_type.toInt() == 12)) {
                showLoadingDialog()
                mPresenter.setAcademy(data.product_id.toInt(), data.product_type.toInt(), object : BaseSubmitView<BaseCommonBean> {

                    override fun submitSuccess(@NonNull t: BaseCommonBean) {
                        dismissLoadingDialog()
                        val bundle = Bundle()

                        bundle.putInt("intent_type", data.detail_type)
                        bundle.putString("intent_id", data.id.toString())

                        this@NoteListFragment.startAct(AcademyNoteDetailActivity::class.java, bundle)

                    }

                    override fun submitFailure(@NonNull msg: String) {
                        this@NoteListFragment.showToast(msg)
                    }

                    override fun showToast(@NonNull msg: String) {

                    }
                })

                return@setOnItemClickListener
            }


            gotoDetail(data)


        }

        //RecyclerView 的下拉监听器
        rlv_notes.setOnRefreshListener {
            // Swipe-down on the list reloads page 1 through the same mode check as the first load.
            refresh()
        }
    }

    fun gotoDetail(@NonNull data: NoteListBean) {
        val bundle = Bundle()


        // Only the note id is passed, so the detail screen must load everything else itself.
        bundle.putString("intent_id", data.id.toString())
        startAct(NoteDetailActivity::class.java, bundle)
    }

    /**
     * 添加笔记
     */
    fun addNote(book_id: String, isNeedGuideNoteDetail: Boolean = false) {


        // Empty text is rejected with a toast. Otherwise the pictures are uploaded first, and the
        // note is added only with the uploaded file paths, so an upload failure means no note is
        // added.
        val dialog = InputDialog.newInstance().apply {
            hint = "优质的笔记内容将会优先展示喔~"
            title = "写笔记"
            isShowPicsList = true
            setCallBack(object : InputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>) {
                    if (inputContent.isEmpty()) {
                        showToast("请输入笔记内容")
                    } else {
                        StatisticEvent.event("__cust_event_2")
                        showLoadingDialog()
                        mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
                            override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                                // The note is added under the fragment's current type and
                                // productId, which are empty in my-notes mode. book_id and
                                // isNeedGuideNoteDetail are passed through to the presenter as
                                // given.
                                mPresenter.add(type, productId, book_id, inputContent, results.map { it.file_path }, isNeedGuideNoteDetail)

                            }

                            override fun uploadFailure(msg: String) {
                                showToast("上传图片失败!")
                            }
                        })
                    }

                }

            })
        }

        dialog.show(childFragmentManager)

    }

    /**
     * 添加评论返回成功
     */
    override fun addCommentSuccess(@NonNull data: NoteDetailBean) {
        dismissLoadingDialog()
        // The comment count rises on the note whose id matches note_id. If no row matches, nothing
        // changes, but the list is still redrawn.
        rlv_notes.list.find {
            it.id == data.note_id
        }?.let {
            it.comments += 1
        }
        rlv_notes.update()

    }

    /**
     * 添加评论返回失败
     */
    override fun addCommentFailure(@NonNull msg: String) {
        showToast(msg)
    }

    /**
     * 添加笔记返回成功
     */
    override fun addNoteSuccess(@NonNull data: NoteListBean) {
        dismissLoadingDialog()

        // The new note goes to the top. The header count and page are not changed.
        rlv_notes.add(0, data)
        rlv_notes.update()
    }

    /**
     * 添加笔记返回失败
     */
    override fun addNoteFailure(@NonNull msg: String) {
        showToast(msg)
    }

    /**
     * 添加笔记成功,跳转至帖子详情页
     */
    override fun guideNoteDetail(noteId: String, msg: String) {
        // Opens the topic detail for the new note and passes msg through as
        // showGuideCommunityDialogMsg.
        CommunityTopicDetailActivity.start(
                requireContext(),
                noteId,
                showGuideCommunityDialogMsg = msg
        )
    }


    /**
     * 刷新列表
     */
    override fun refresh() {
        // Always asks for page 1. The page field is reset only when loadInitListSuccess arrives.
        dismissLoadingDialog()
        if (type.isEmpty() && productId.isEmpty()) {
            mPresenter.loadMyList(1)
        } else {
            mPresenter.loadList(1, productId, type, childid, isOnlyMe)
        }
    }

    override fun loadListMore(@NonNull t: NoteTotalBean) {
        // page moves up only after a page arrives. For example, page 1 leads to a request for 2,
        // and on success page becomes 2, so the next request is for 3.
        page += 1
        // A null note_list appends nothing.
        rlv_notes.addAll(t.note_list?.toMutableList() ?: mutableListOf())
        rlv_notes.update()
        refresh.finishLoadMore()
        // A null or empty page turns load-more off, which ends paging.
        refresh.setEnableLoadMore(!t.note_list.isNullOrEmpty())
    }

    /**
     * 加载Note列表成功
     */
    override fun loadInitListSuccess(@NonNull t: NoteTotalBean) {
        // The list is replaced, not merged, and the header count comes from the server's total
        // rather than the row count.
        page = 1
        rlv_notes.clean()
        rlv_notes.addAll(t.note_list?.toMutableList() ?: mutableListOf())
        rlv_notes.update()
        tv_note_list_header_title.text = title
        tv_note_list_header_count.text = "(${t.total})"
        refresh.finishRefresh()
        refresh.setEnableLoadMore(!t.note_list.isNullOrEmpty())
    }

    /**
     * 加载Note列表失败
     */
    override fun loadListFailure(msg: String) {
        // Both spinners stop, but the list and page stay as they are, so the next load-more asks
        // for the same page again.
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        // Unlike a failure, this also turns load-more off.
        refresh.setEnableLoadMore(false)
    }


    /**
     * 上拉加载更多
     */
    fun loadMore() {
        // Uses the same mode check and page + 1 request as the refresh layout's load-more
        // listener.
        if (type.isEmpty() && productId.isEmpty()) {
            mPresenter.loadMyMoreList(page + 1)
        } else {
            mPresenter.loadMoreList(page + 1, productId, type, childid, isOnlyMe)
        }
    }

    fun reloadData(cid: String) {
        // Only product mode sends childid, so in my-notes mode this changes nothing in the
        // request.
        childid = cid
        // Before the presenter exists, only the field is set and no request is made.
        if (isInitializedPresenter()) {
            if (type.isEmpty() && productId.isEmpty()) {
                mPresenter.loadMyList(1)
            } else {
                mPresenter.loadList(1, productId, type, childid, isOnlyMe)
            }
        }

    }

    // Comment and like callbacks fire before the login check, so these report taps rather than
    // completed actions.
    interface OnNoteEventListener {
        fun onCommentEvent()
        fun onShareEvent()
        fun onLikeEvent()
        fun onAvatarEvent()
    }

    fun setOnNoteEventListener(onNoteEventListener: OnNoteEventListener) {
        this.onNoteEventListener = onNoteEventListener
    }

    // Null until setOnNoteEventListener is called. The tap handlers use safe calls and skip it
    // when it is null.
    private var onNoteEventListener: OnNoteEventListener? = null

    companion object {
        /**
         * A null isOnlyMe is stored as false. An empty title hides the header, and empty id and
         * type select the user's own notes.
         */
        fun newInstance(title: String, id: String, type: String, childid: String = "", isOnlyMe: Boolean? = null, isPlay: Boolean = false): NoteListFragment {
            return NoteListFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_title", title)
                    putString("intent_product_id", id)
                    putString("intent_product_type", type)
                    putBoolean("isOnlyMe", isOnlyMe ?: false)
                    putBoolean("isPlay", isPlay)
                    putString("intent_id", childid)
                }
            }
        }
    }

}
