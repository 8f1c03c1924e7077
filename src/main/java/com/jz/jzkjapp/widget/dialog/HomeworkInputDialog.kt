/*
 * Collects free text in a bottom-anchored dialog and hands it to a callback when the complete
 * button is pressed. Callers chain the setters after newInstance and before showing, since
 * initView reads inputLimit, inputHint and content once when it builds the view. With a positive
 * limit, a counter shows how many characters remain and a length filter caps edits. The keyboard
 * is raised shortly after layout, and the dialog closes after a non-empty submission.
 */
package com.jz.jzkjapp.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class HomeworkInputDialog : BaseDialog() {
    private var inputCallback:((content:String)->Unit)? = null
    /**
     * Any value of zero or below disables both the counter and the length filter; -1 is the
     * default.
     */
    private var inputLimit = -1
    private var inputHint = ""
    private var content = ""
    companion object {
        fun newInstance(): HomeworkInputDialog {
            return HomeworkInputDialog()
        }
    }

    fun setCallBack(callBack:(String)->Unit):HomeworkInputDialog{
        this.inputCallback = callBack
        return this
    }

    fun setInputLimit(limit:Int):HomeworkInputDialog{
        this.inputLimit = limit
        return this
    }

    fun setInputHint(hint:String):HomeworkInputDialog{
        this.inputHint = hint
        return this
    }

    fun setContent(content:String):HomeworkInputDialog{
        this.content = content
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_homework_input
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_homework_input_limit).viewShow(inputLimit > 0)
        // Remaining count from the preset content: a limit of 200 with 30 characters shows 170.
        // The value is computed even when the counter is hidden.
        requireView().findViewById<TextView>(R.id.tv_dialog_homework_input_limit).text = (inputLimit - content.length).toString()

        requireView().findViewById<EditText>(R.id.edt_dialog_homework_input).hint = if (inputHint.isEmpty()) "点击输入内容" else inputHint
        requireView().findViewById<EditText>(R.id.edt_dialog_homework_input).setText(content)
        if (inputLimit > 0) {
            // LengthFilter applies to later edits, so typing or pasting stops at inputLimit
            // characters.
            requireView().findViewById<EditText>(R.id.edt_dialog_homework_input).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputLimit))
        }
        requireView().findViewById<EditText>(R.id.edt_dialog_homework_input).requestFocus()
        // The 150 ms delay gives the focused EditText time to attach before the keyboard is shown.
        // If the dialog is gone by then, requireContext or requireView throws and the catch only
        // prints the stack trace.
        Handler().postDelayed({
            try {
                val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    requireView().findViewById<EditText>(R.id.edt_dialog_homework_input),
                    0
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }, 150)
        requireView().findViewById<EditText>(R.id.edt_dialog_homework_input)
            .addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (inputLimit > 0) {
                        // Empty text shows the full limit, the same number inputLimit minus zero
                        // would give.
                        if (s == null || s.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tv_dialog_homework_input_limit)?.text = inputLimit.toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_dialog_homework_input_limit)?.text = (inputLimit - s.length).toString()
                        }
                    }
                }

            })
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_homework_input_complete).onClick {
            val str = requireView().findViewById<EditText>(R.id.edt_dialog_homework_input).text.toString()
            // A zero-length submission shows a toast and keeps the dialog open; text made only of
            // whitespace passes this check.
            if (str.isEmpty()){
                showToast("内容不能为空")
                return@onClick
            }
            inputCallback?.invoke(str)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }
}
