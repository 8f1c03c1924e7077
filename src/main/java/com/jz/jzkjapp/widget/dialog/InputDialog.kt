/*
 * A bottom-anchored input dialog that collects trimmed text and an optional picture list, then
 * passes both to a CallBack when the send button is tapped. Callers set the public fields before
 * the dialog is shown, because initView reads them once when the view is built. initView applies
 * the style colours and fills in the title, hint and any prefilled text. It opens the soft
 * keyboard after a short delay and adds a TextWatcher that keeps the send button's enabled state
 * and the "n/500" counter in step with the text. onStart places the window at the bottom with the
 * bottom_dialog animation.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.view.PickPicSmallListView
import com.melrenia.des.extension.viewShow

class InputDialog : BaseDialog() {

    var style = STYLE_COMMON
    var title:String = ""
    var hint:String = ""
    /**
     * Prefilled text. When it is non-empty, it goes into the field with the cursor at its end and
     * the counter already set; for example, "hello" shows "5/500".
     */
    var content:String? = null
    /**
     * Replaces the send button's label only when it is non-empty; otherwise the layout's label
     * stays.
     */
    var sendTest:String? = null
    //判断可以手动关闭弹窗
    var isOutControlDismiss = false
    /**
     * Controls only whether the picture list is visible; its list is still passed to onSend either
     * way.
     */
    var isShowPicsList = false

    var callBack: CallBack? = null

    // Chainable variant of the property setter; renamed on the JVM to avoid clashing with it
    @JvmName("setCallBack_2")
    fun setCallBack(callBack: CallBack): InputDialog {
        this.callBack = callBack
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_input
    }

    override fun initView(view: View) {

        // Runs inside initView because initStyleShow looks up views through requireView.
        initStyleShow(style)

        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).run {
            this.isFocusable=false
        }
        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics)
            .viewShow(isShowPicsList)
        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).requestFocus()
        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).mContext=requireActivity()
        // The keyboard is requested 100 ms later so the field has its focus first. requireContext
        // throws if the fragment detached during the delay, and that exception is caught and
        // printed here.
        Handler().postDelayed({
            try {
                val inputManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(
                    requireView().findViewById(R.id.edt_input_dialog_content),
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 100)
        requireView().findViewById<CardView>(R.id.cv_input_dialog_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_input_dialog_title).text = title
        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).hint = hint
        // The TextWatcher is added further down, so setText here does not trigger it; that is why
        // the counter is set by hand for prefilled text.
        if (!content.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText(content)
            requireView().findViewById<EditText>(R.id.edt_input_dialog_content)
                .setSelection(content?.length?:0)
            requireView()
                .findViewById<TextView>(R.id.tv_input_dialog_input_length)
                ?.run { text = "${content?.length}/500" }
        }
        if (!sendTest.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_input_dialog_send).text=sendTest
        }

        requireView().findViewById<TextView>(R.id.tv_input_dialog_send).setOnClickListener {
            // The text is trimmed, so whitespace-only input reaches the toast below even though
            // the watcher enabled the button for it.
            val inputContent = requireView().findViewById<EditText>(R.id.edt_input_dialog_content).text.toString().trim()

            if (inputContent.isEmpty()){
                ToastUtils.show("请输入内容")
                return@setOnClickListener
            }
            // The picture list is passed even when it is hidden.
            callBack?.onSend(inputContent,requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).list)
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the state
            // is saved.
            if (!isOutControlDismiss)dismissAllowingStateLoss()
        }

        requireView().findViewById<EditText>(R.id.edt_input_dialog_content).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This checks the untrimmed text. Until the first edit, the button keeps whatever
            // enabled state the layout or the prefill left it in.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.tv_input_dialog_send)?.run {
                        isEnabled = false
                    }
                    requireView()
                        .findViewById<TextView>(R.id.tv_input_dialog_input_length)
                        ?.run { text = "0/500" }
                }else{
                    requireView().findViewById<TextView>(R.id.tv_input_dialog_send)?.run {
                        isEnabled = true
                    }
                    requireView()
                        .findViewById<TextView>(R.id.tv_input_dialog_input_length)
                        ?.run { text = "${s.length}/500" }
                }
            }
        })
        // Tapping a thumbnail opens a preview at that position over the current picture list, but
        // only when the context is an Activity.
        requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).pickPicListAdapter.setOnItemClickListener { _, _, position ->
            context?.let {
                if (it is Activity){
                    PicPreviewUtils.preview(it,position,requireView().findViewById<PickPicSmallListView>(R.id.rlv_input_dialog_pics).list)
                }
            }
        }
    }

    private fun initStyleShow(style: Int) {
        // Only STYLE_TOPIC_DISCUSS changes anything; any other value keeps the layout's colours.
        // Nothing happens while the fragment has no context.
        if (style == STYLE_TOPIC_DISCUSS){
            context?.let {
                requireView().findViewById<View>(R.id.line_title).run {
                    background=ContextCompat.getDrawable(it,R.color.color_F62B6A)
                }
                requireView().findViewById<TextView>(R.id.tv_input_dialog_send).run {
                    background=ContextCompat.getDrawable(it,R.drawable.selector_btn_topic_discuss_send)
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, so the gravity and animation are applied in
        // onStart rather than in initView.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_dialog)
        }
    }


    companion object {
        const val STYLE_COMMON = 0
        const val STYLE_TOPIC_DISCUSS = 1
        fun newInstance() = InputDialog()
    }

    interface CallBack {
        /**
         * Receives the trimmed, non-empty text and the picture list as it stands at the moment of
         * sending.
         */
        fun onSend(intputContent: String,pics:List<String>)
    }

}
