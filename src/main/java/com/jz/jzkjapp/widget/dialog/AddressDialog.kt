/*
 * Collects a recipient name, phone, detail line and a picked area in a dialog anchored to the
 * bottom edge, then hands the four trimmed strings to a Callback. Every text edit and every area
 * pick calls textchange. textchange rereads all four fields from the view and enables submit only
 * when none is blank. Submitting reads the same fields again, dismisses the dialog, then calls
 * onSubmit. The area exists only as the text of the select-area TextView, so that text is the
 * state shared between the picker and submit.
 */
package com.jz.jzkjapp.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.BottomView

class AddressDialog : BaseDialog() {

    companion object {
        /**
         * Takes no arguments, so the dialog starts empty and the caller sets callback on the
         * returned instance.
         */
        fun newInstance(): AddressDialog = AddressDialog()

    }

    override fun getLayout(): Int = R.layout.dialog_address

    /**
     * The submit button starts disabled and is re-evaluated by textchange after each edit of the
     * name, phone or detail fields and after the area is picked.
     */
    override fun initView(view: View) {
        requireView().findViewById<BottomView>(R.id.btn_dialog_address_submit).setEnable(false)
        requireView().findViewById<EditText>(R.id.edt_dialog_address_detail).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                textchange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        requireView().findViewById<TextView>(R.id.tv_dialog_address_select_area).setOnClickListener {
            // The picker returns three beans, p, c and d, and only their name fields are used.
            DataSelectorDialog.getInstance(requireContext()).showAddress(object : DataSelectorDialog.AddrsListener {
                override fun onSelected(p: AddressSelectBean, c: AddressSelectBean, d: AddressSelectBean) {
                    // The names are joined with no separator. For example, "A", "B" and "C" give
                    // "ABC". This text is passed to onSubmit exactly as shown.
                    requireView().findViewById<TextView>(R.id.tv_dialog_address_select_area).text = "${p.name}${c.name}${d.name}"
                    textchange()
                }
            })
        }
        requireView().findViewById<EditText>(R.id.edt_dialog_address_name).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                textchange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        requireView().findViewById<EditText>(R.id.edt_dialog_address_tel).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                textchange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        requireView().findViewById<BottomView>(R.id.btn_dialog_address_submit).setOnEventListener(object : BottomView.OnEventListener{
            override fun onBtnClick() {
                // The fields are read fresh instead of being cached from textchange, so submit
                // sends what is on screen at tap time.
                val tel = requireView().findViewById<EditText>(R.id.edt_dialog_address_tel).getText().toString().trim()
                val name = requireView().findViewById<EditText>(R.id.edt_dialog_address_name).getText().toString().trim()
                val addressdetail = requireView().findViewById<EditText>(R.id.edt_dialog_address_detail).getText().toString().trim()
                val area = requireView().findViewById<TextView>(R.id.tv_dialog_address_select_area).getText().toString().trim()
                // The values are captured before dismiss, and onSubmit runs after it. With
                // callback null, the tap only closes the dialog.
                dismiss()
                callback?.onSubmit(name, tel, area, addressdetail)
            }

        })
    }

    /**
     * The check uses trimmed text, so a field holding only spaces counts as empty. For example, a
     * name of "  " keeps the button disabled.
     */
    private fun textchange(){
        val tel = requireView().findViewById<EditText>(R.id.edt_dialog_address_tel).getText().toString().trim()
        val name = requireView().findViewById<EditText>(R.id.edt_dialog_address_name).getText().toString().trim()
        val addressdetail = requireView().findViewById<EditText>(R.id.edt_dialog_address_detail).getText().toString().trim()
        val area = requireView().findViewById<TextView>(R.id.tv_dialog_address_select_area).getText().toString().trim()
        requireView().findViewById<BottomView>(R.id.btn_dialog_address_submit).setEnable(!tel.isEmpty() && !name.isEmpty() && !addressdetail.isEmpty() && !area.isEmpty())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    /**
     * This is not stored in arguments, so a dialog the system recreates through the no-arg
     * constructor starts with callback null.
     */
    var callback: Callback? = null

    interface Callback {
        /**
         * The parameter order is name, tel, area, addressdetail, which differs from the order
         * onBtnClick reads the fields in.
         */
        fun onSubmit(name: String, tel: String, area: String, addressdetail: String)
    }
}
