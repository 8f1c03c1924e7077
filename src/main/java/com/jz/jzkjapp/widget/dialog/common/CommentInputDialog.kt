/*
 * Bottom-anchored dialog that collects comment text, optional picked pictures and an anonymous
 * flag, then hands them to CallBack.onSend. Callers set hint, isShowPicsList, showAnonymous and
 * isOutControlDismiss before the view is built, since initView reads them once. initView wires the
 * views, raises the soft keyboard after a short delay, keeps a remaining-character counter in step
 * with the text, and ends with a login check.
 */
package com.jz.jzkjapp.widget.dialog.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.view.PickPicSmallListView
import com.melrenia.des.extension.viewShow

/**
 * 评论输入弹窗
 */
class CommentInputDialog : BaseDialog() {

    /*输入提示*/
    var hint = ""

    /*显示图片列表*/
    var isShowPicsList = false

    /*外部控制关闭*/
    var isOutControlDismiss = false
    
    /*匿名*/
    var showAnonymous = true

    var callBack: CallBack? = null
    /**
     * The length filter is installed once in initView, so a later change moves the counter but not
     * the cap.
     */
    var maxInputLength = 500

    companion object {
        fun newInstance(): CommentInputDialog {
            return CommentInputDialog()
        }
    }

    fun setCallBack(callBack: CallBack): CommentInputDialog {
        this.callBack = callBack
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_comment_input
    }

    override fun initView(view: View) {
        requireView().findViewById<CheckBox>(R.id.tv_publish_anonymous).viewShow(showAnonymous)

        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).setFocusable(false)
        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).viewShow(isShowPicsList)

        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).requestFocus()
        // Typed or pasted text is cut at maxInputLength, so the remaining count never drops below
        // zero.
        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
        requireView().findViewById<TextView>(R.id.tv_input_dialog_input_length).text = maxInputLength.toString()

        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).mContext = requireActivity()
        // The 100 ms delay lets the window attach and the field take focus before the keyboard is
        // requested. Any exception is printed and ignored, such as requireContext throwing once
        // the fragment is detached.
        Handler().postDelayed({
            try {
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(requireView().findViewById(R.id.edt_input_dialog_content), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 100)

        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).hint = hint

        requireView().findViewById<TextView>(R.id.tv_input_dialog_send).setOnClickListener {
            // Trimmed, so text of only spaces is refused here even though the watcher below
            // enables send for it.
            val content = requireView().findViewById<EditText>(R.id.edt_input_dialog_content).text.toString().trim()

            if (content.isEmpty()) {
                ToastUtils.show("请输入内容")
                return@setOnClickListener
            }

            // Anonymous is sent as "1" when the box is checked and "0" otherwise. The pictures
            // passed are the list held by the picture view.
            callBack?.onSend(content, requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).list,
                    if (requireView().findViewById<CheckBox>(R.id.tv_publish_anonymous).isChecked) "1" else "0")

            // With isOutControlDismiss true, the dialog stays open after sending and the caller
            // must close it.
            if (!isOutControlDismiss)
                dismissAllowingStateLoss()

        }

        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Counts untrimmed length. With maxInputLength 500 and 12 characters typed, the
            // counter shows 488. Clearing the field disables send and restores 500.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    requireView().findViewById<TextView?>(R.id.tv_input_dialog_send)?.isEnabled = false
                    requireView().findViewById<TextView?>(R.id.tv_input_dialog_input_length)?.text = maxInputLength.toString()
                } else {
                    requireView().findViewById<TextView?>(R.id.tv_input_dialog_send)?.isEnabled = true
                    requireView().findViewById<TextView?>(R.id.tv_input_dialog_input_length)?.text = (maxInputLength - s.length).toString()
                }
            }
        })

        // A tap previews the whole picked list from that position, but only when the dialog's
        // context is an Activity.
        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).pickPicListAdapter.setOnItemClickListener { _, _, position ->
            context?.apply {
                if (this is Activity) {
                    PicPreviewUtils.preview(this, position, requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).list)
                }
            }
        }
        // Runs last, so a logged-out user sees the dialog close and the login screen open.
        checkLogin()
    }

    fun checkLogin() {
        if (!LocalRemark.isLogin()){
            dismissAllowingStateLoss()
            startLoginAct(false)
        }
    }

    interface CallBack {
        fun onSend(inputContent: String, pics: List<String>,anonymous:String)
    }

    /**
     * Gravity and animation are set here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

}
