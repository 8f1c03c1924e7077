/*
 * Shows a bottom dialog that creates or edits a delivery address and reports the result through
 * Callback, either as a LogisticsAddress on submit or as an id on delete. initView first resolves
 * the address and fills the fields in edit mode. It then wires the default toggle, submit, the
 * area picker and delete. The area is held as space-separated text in tv_logistic_default_address
 * and split back into three parts on submit. addressId and defaultAddress are the state that setup
 * shares with the click handlers.
 */
package com.jz.jzkjapp.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.utils.RegExUtil
import com.melrenia.des.extension.valueText
import com.melrenia.des.extension.viewVisible

/**
 * A non-null address switches the dialog to edit mode; null creates a new address with an empty
 * addressId. newInstance also keeps the address in the arguments, so a dialog recreated by the
 * system stays in edit mode.
 */
class DeliveryInformationDialog(private var address:LogisticsAddress? = null) : BaseDialog() {

    /**
     * Stays empty for a new address and takes it.id in edit mode. The same value goes out through
     * both onSubmit and onDelete.
     */
    var addressId = ""

    companion object {
        private const val ARGS_ADDRESS_INFO = "address_info"

        /**
         * The address goes both into the constructor and into the arguments Bundle, and initView
         * prefers the Bundle copy.
         */
        fun newInstance(address: LogisticsAddress?): DeliveryInformationDialog {
            return DeliveryInformationDialog(address).apply {
                arguments = Bundle().apply { putSerializable(ARGS_ADDRESS_INFO, address) }
            }
        }


    }

    override fun getLayout(): Int = R.layout.dialog_delivery_information

    /**
     * Holds 1 for default and 0 otherwise. The toggle only flips between these two values, and a
     * new address starts at 0.
     */
    var defaultAddress = 0

    override fun initView(view: View?) {
        // If the arguments are missing, or the key holds another type, the as? cast gives null and
        // the constructor value is used.
        address = arguments?.getSerializable(ARGS_ADDRESS_INFO) as? LogisticsAddress ?: address
        address?.let {
            // Only edit mode changes the title, delete visibility and submit background. A new
            // address keeps what the layout sets.
            requireView().findViewById<TextView>(R.id.tv_dialog_address_title).text = "编辑收货信息"
            requireView().findViewById<TextView>(R.id.tv_dialog_address_delete).viewVisible()
            requireView().findViewById<TextView>(R.id.tv_dialog_address_submit).background =
                resources.getDrawable(R.drawable.select_common_btn_right_circle)
            addressId = it.id
            requireView().findViewById<EditText>(R.id.et_dialog_address_name).valueText(it.name)
            requireView().findViewById<EditText>(R.id.et_dialog_address_phone).valueText(it.phone)
            // The parts are joined with single spaces, the same format the picker writes. An
            // unchanged edit therefore splits back into three parts on submit.
            requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text =
                "${it.province} ${it.city} ${it.district}"
            requireView().findViewById<EditText>(R.id.et_dialog_address_specific).valueText(it.address)
            // The default toggle is hidden for an address that is already default; defaultAddress
            // keeps its flag, so submitting the edit keeps it default.
            defaultAddress = it.is_default
            if (it.is_default == 1){
                requireView().findViewById<Group>(R.id.defaultAddressGroup).visibility = View.GONE
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default).setOnClickListener {
            // Each tap flips 0 to 1 or 1 to 0 and swaps the icon to match the new value.
            defaultAddress = if (defaultAddress == 0) {
                requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default).setImageResource(R.mipmap.ic_selected)
                1
            } else {
                requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default)
                    .setImageResource(R.mipmap.ic_unselected)
                0
            }
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_address_submit).setOnClickListener {
            val name =
                requireView().findViewById<EditText>(R.id.et_dialog_address_name).text?.trim()?.toString()
                    ?: ""
            val tel =
                requireView().findViewById<EditText>(R.id.et_dialog_address_phone).text?.trim()?.toString()
                    ?: ""
            val area =
                requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text?.trim()
                    ?.toString()
                    ?: ""
            val addressdetail = requireView().findViewById<EditText>(R.id.et_dialog_address_specific)
                .text?.trim()?.toString() ?: ""
            // flag is computed first but is only checked after the phone check. A bad phone number
            // therefore shows the format toast even when other fields are empty.
            val flag = name.isNotEmpty() && tel.isNotEmpty() && area.isNotEmpty() && addressdetail.isNotEmpty()
            // A phone number that fails the format check, or an empty field, keeps the dialog open;
            // every other path below ends in dismiss.
            if (!RegExUtil.isTel(tel)) {
                showToast("手机号格式错误")
                return@setOnClickListener
            }
            // For example, "A B C" splits into three parts. An area name that contains its own
            // space yields more parts, and then onSubmit is skipped.
            val areaSplit = area.split(" ")
            if (flag) {
                if (areaSplit.size == 3)
                    // Values are passed positionally: addressId, name, tel, the three area parts,
                    // addressdetail and defaultAddress.
                    callback?.onSubmit(
                        LogisticsAddress(addressId, name, tel, areaSplit[0], areaSplit[1], areaSplit[2], addressdetail, defaultAddress)
                    )
            } else {
                showToast("请填写完整信息！")
                return@setOnClickListener
            }
            // This runs even when onSubmit was skipped because the area did not split into three.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_logistic_default_address).setOnClickListener {
            DataSelectorDialog.getInstance(requireContext())
                .showAddress(object : DataSelectorDialog.AddrsListener {
                    override fun onSelected(p: AddressSelectBean, c: AddressSelectBean, d: AddressSelectBean) {
                        requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text =
                            "${p.name} ${c.name} ${d.name}"
                    }
                })
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_address_delete).setOnClickListener {
            // In new mode addressId is empty. Only edit mode calls viewVisible on this view, so
            // otherwise it keeps the layout's visibility.
            callback?.onDelete(addressId)
            dismiss()
        }
    }

    var callback: Callback? = null

    interface Callback {
        fun onSubmit(address: LogisticsAddress)
        fun onDelete(id: String)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // dialog and window are null-checked, so the bottom gravity and the bottom_dialog
            // animations apply only when a dialog window exists.
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }
}
