/*
 * Shows one radio item's detail as HTML in a web view and lets the user post a comment with
 * optional pictures. refresh stores the type and id and asks the presenter for the detail.
 * initSuccess caches the result, loads its content and enables the comment button. Posting uploads
 * the pictures first, then submits the text with the uploaded file paths, and a successful note is
 * passed on to the message fragment of the hosting RadioActivity.
 */
package com.jz.jzkjapp.ui.radio.detail

import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.NoteDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.NoteTotalBean
import com.jz.jzkjapp.model.RadioDetailBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_radio_detail.*

class RadioDetailFragment : BaseFragment<RadioDetailPresenter>(), RadioDetailView {
    // Stays null until initSuccess runs, so callers of getRadioBean must handle null.
    private var radioDetailBean: RadioDetailBean? = null
    // Both default to "0" until refresh overwrites them, and every comment submission sends their
    // current values.
    var type = "0"
    var id = "0"
    override fun loadPresenter(): RadioDetailPresenter {
        return RadioDetailPresenter(this)
    }

    override fun getLayout(): Int = R.layout.fragment_radio_detail

    override fun initViewAndData() {
        web_radio_detail.initCommonSetting()
        // The button stays disabled until initSuccess, so a comment cannot be posted before the
        // detail has loaded.
        tv_radio_add_note.isEnabled = false
        tv_radio_add_note.onClick {
            //发表评论
            showInputDialog(this)
        }
    }

    private fun showInputDialog(fragment: Fragment) {
        InputDialog.newInstance().let {
            it.hint = fragment.resources.getString(R.string.radio_detail_input_content_hint)
            it.title = fragment.resources.getString(R.string.radio_detail_input_title)
            it.isShowPicsList = true
            it.setCallBack(object : InputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>) {
                    // Only a zero-length text is rejected here, and it is rejected before any
                    // picture upload starts.
                    if (inputContent.isEmpty()) {
                        showToast(fragment.resources.getString(R.string.radio_detail_input_empty_hint))
                        return
                    }
                    // The loading dialog opens before the upload and is closed in
                    // submitNoteSuccess.
                    showLoadingDialog()
                    // Pictures are uploaded first so that the comment can refer to them by their
                    // server file paths.
                    mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
                        override fun uploadSuccess(results: List<UpLoadResultBean>) {
                            // Each upload result contributes its file_path in result order, so two
                            // uploaded pictures give a list of two paths.
                            mPresenter.submitComment(
                                type,
                                id,
                                inputContent,
                                results.map { it.file_path })
                        }

                        override fun uploadFailure(msg: String?) {
                            showToast(fragment.resources.getString(R.string.upload_picture_failed))
                        }
                    })
                }
            }).show(childFragmentManager)
        }
    }

    fun getRadioBean(): RadioDetailBean? {
        return radioDetailBean;

    }

    companion object {
        @JvmStatic
        fun newInstance() = RadioDetailFragment()
    }

    override fun initSuccess(t: RadioDetailBean?) {
        tv_radio_add_note.isEnabled = true
        radioDetailBean = t;
        activity?.let {
            // A missing bean or null content loads an empty string, and nothing loads while the
            // fragment has no activity.
            web_radio_detail.loadH5Text(it, t?.content ?: "")
        }
    }

    override fun initFailure(msg: String?) {

    }

    override fun submitNoteSuccess(bean: NoteListBean) {
        dismissLoadingDialog()
        showToast(getString(R.string.send_success))
        (activity as? RadioActivity)?.radioMessageFragment?.submitNoteSuccess(bean)
    }

    override fun submitNoteFailure(s: String) {
        showToast(s)
    }

    override fun refreshFailure(s: String) {
        showToast(s)
    }

    override fun refresh(type: String, id: String) {
        this.id = id
        this.type = type
        // Before the presenter exists or the fragment is attached, the call only stores type and
        // id and sends no request.
        if (isInitializedPresenter() && isAdded) {
            mPresenter.getRadioDetail(id)
        }
    }

    // Callbacks from RadioMessageView that this fragment does not use are left empty.
    override fun emptyList() {

    }

    override fun loadInitListSuccess(t: NoteTotalBean?) {

    }

    override fun refreshLikes() {

    }

    override fun addCommentSuccess(bean: NoteDetailBean) {

    }

    override fun addCommentFailure(s: String) {

    }

    override fun loadListMore(t: NoteTotalBean?) {
    }

    override fun loadListFailure(msg: String?) {
    }
}
