/*
 * Shows a full-screen form for creating or editing a shipping address. Passing an existing
 * LogisticsAddress to newInstance puts it into edit mode: the fields are prefilled, the delete
 * link is shown and the address id is kept. initView sizes the background, fills the form and only
 * then wires the listeners. Region selection stores the province, city and district codes in
 * fields that submit reads later, while the region names are split back out of the label text.
 * Results leave through RxBus as an AddAddressEvent, with 0 for save and 1 for delete, and the
 * dialog then closes.
 */
package com.jz.jzkjapp.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.hjq.shape.layout.ShapeRelativeLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.event.AddAddressEvent
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.valueText
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class AddAddressDialog : BaseDialog(), TextWatcher {

    companion object {
        fun newInstance(address: LogisticsAddress? = null): AddAddressDialog =
            AddAddressDialog().apply {
                this.address = address
            }
    }

    /**
     * Non-null switches initView into edit mode; it is read there, so it has to be set before the
     * view is created.
     */
    var address: LogisticsAddress? = null
    /**
     * Zero or less keeps the background's layout height; see initListViewHeight.
     */
    private var dialogHeight = 0
    /**
     * 1 when the address is marked as default, 0 otherwise; the checkbox image flips it and submit
     * sends it as is.
     */
    var defaultAddress = 0
    /**
     * The codes stay 0 until an address is loaded or a region is picked, and submit sends them as
     * they are.
     */
    var city_code = 0
    var province_code = 0
    var district_code = 0
    /**
     * Stays "" in create mode and is passed as the address's id on submit.
     */
    var addressId: String = ""

    /**
     * Returns this so it can be chained after newInstance; it only takes effect if called before
     * initView runs.
     */
    fun setDialogHeight(height: Int): AddAddressDialog {
        dialogHeight = height
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_add_address
    }

    override fun initView(view: View?) {
        initListViewHeight()

        // Edit mode copies the stored codes and texts into the form. The region label joins the
        // names with single spaces, the format that submit splits again.
        address?.let {
            requireView().findViewById<TextView>(R.id.tv_dialog_address_delete).viewVisible()
            addressId = it.id.toString()
            province_code = it.province_code
            city_code = it.city_code
            district_code = it.district_code
            requireView().findViewById<EditText>(R.id.et_dialog_address_name).valueText(it.name)
            requireView().findViewById<EditText>(R.id.et_dialog_address_phone).valueText(it.phone)
            requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text =
                "${it.province} ${it.city} ${it.district}"
            requireView().findViewById<EditText>(R.id.et_dialog_address_specific).valueText(it.address)
            defaultAddress = it.is_default
            requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default)
                .setImageResource(if (defaultAddress == 0) R.mipmap.ic_unselected else R.mipmap.ic_selected)
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_address_title).text =
            if (address != null) "编辑地址" else "新建地址"
        addListener()
    }

    /**
     * Sets the background container's height to dialogHeight only when it is positive; at 0 the
     * same layout params are assigned back unchanged.
     */
    private fun initListViewHeight() {
        getView()?.findViewById<ShapeRelativeLayout>(R.id.ll_add_address_bg)?.let {
            val layoutParams = getView()?.findViewById<ShapeRelativeLayout>(R.id.ll_add_address_bg)
                ?.layoutParams
            if (dialogHeight > 0) {
                layoutParams?.height = dialogHeight
            }
            it.layoutParams = layoutParams
        }
    }

    private fun addListener() {
        // Flips defaultAddress between 0 and 1 and keeps the icon in step with it.
        requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default).onClick {
            if (defaultAddress == 0) {
                requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default)
                    .setImageResource(R.mipmap.ic_selected)
                defaultAddress = 1
            } else {
                requireView().findViewById<ImageView>(R.id.iv_dialog_address_choose_default)
                    .setImageResource(R.mipmap.ic_unselected)
                defaultAddress = 0
            }
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_address_submit).onClick {
            val name =
                requireView().findViewById<EditText>(R.id.et_dialog_address_name).text?.toString()
                    ?.trim() ?: ""
            val phone =
                requireView().findViewById<EditText>(R.id.et_dialog_address_phone).text?.toString()
                    ?.trim() ?: ""
            val logisticAddress =
                requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text?.toString()
                    ?.trim() ?: ""
            val specificAddress =
                requireView().findViewById<EditText>(R.id.et_dialog_address_specific).text?.toString()
                    ?.trim() ?: ""
            // All four trimmed texts must be non-empty; otherwise only a toast appears and the
            // dialog stays open.
            if (name.isNotEmpty() && phone.isNotEmpty() && logisticAddress.isNotEmpty() && specificAddress.isNotEmpty()) {
                // Region text is "province city district"
                val addressArr = logisticAddress.split(" ")
                // The label "A B C" yields the names A, B and C; any missing part becomes ""
                // through getOrElse. In create mode the id passed here is the empty addressId.
                val address = LogisticsAddress(
                    addressId,
                    name,
                    phone,
                    addressArr.getOrElse(0) { "" },
                    addressArr.getOrElse(1) { "" },
                    addressArr.getOrElse(2) { "" },
                    specificAddress,
                    defaultAddress,
                    province_code,
                    city_code,
                    district_code
                )
                // Type 0 carries the whole address; the delete path posts type 1 with only the id.
                RxBus.getDefault().post(AddAddressEvent(0, address))
                dismissAllowingStateLoss()
            } else {
                showToast("请填写完整信息！")
            }
        }
        requireView().findViewById<TextView>(R.id.tv_logistic_default_address).onClick {
            DataSelectorDialog.getInstance(requireContext())
                .showAddress(object : DataSelectorDialog.AddrsListener {
                    override fun onSelected(
                        province: AddressSelectBean,
                        city: AddressSelectBean,
                        area: AddressSelectBean
                    ) {
                        requireView().findViewById<TextView>(R.id.tv_logistic_default_address).text =
                            "${province.name}${" "}${city.name}${" "}${area.name}"
                        // A null id from the selector is stored as 0.
                        province_code = province.id ?: 0
                        city_code = city.id ?: 0
                        district_code = area.id ?: 0
                    }
                })
        }

        // initView makes this link visible only in edit mode, where addressId has been filled; the
        // delete event is posted only after the tips dialog's confirm button is pressed.
        requireView().findViewById<TextView>(R.id.tv_dialog_address_delete).onClick {
            CommonTipsDialog.newInstance().setData(
                "确定要删除该地址吗？",
                leftBtnText = "取消",
                leftBtnTextColor = R.color.color_333333,
                rightBtnText = "确认删除",
                rightBtnTextColor = R.color.color_FF5233,
                rightBtnClickListener = {
                    RxBus.getDefault().post(AddAddressEvent(1, addressId))
                    dismissAllowingStateLoss()
                }
            ).show(activity?.supportFragmentManager)
        }

        // Empties the detailed address and hides the clear icon; afterTextChanged shows the icon
        // again once text is typed.
        requireView().findViewById<ImageView>(R.id.iv_dialog_address_clear).onClick {
            requireView().findViewById<EditText>(R.id.et_dialog_address_specific)?.setText("")
            requireView().findViewById<ImageView>(R.id.iv_dialog_address_clear)?.viewGone()
        }
        requireView().findViewById<EditText>(R.id.et_dialog_address_specific)
            .addTextChangedListener(this)

        requireView().findViewById<TextView>(R.id.iv_manage_address_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only shows the clear icon. It is hidden by the clear button alone, not when the text is
     * erased by hand.
     */
    override fun afterTextChanged(s: Editable?) {
        if ((s?.length ?: 0) > 0) {
            requireView().findViewById<ImageView>(R.id.iv_dialog_address_clear)?.viewVisible()
        }
    }

    /**
     * Detaches this dialog as the text watcher of the detailed address field before the normal
     * dismiss runs.
     */
    override fun dismiss() {
        requireView().findViewById<EditText>(R.id.et_dialog_address_specific)?.removeTextChangedListener(this)
        super.dismiss()
    }

    /**
     * Each time the dialog starts, its window is stretched to fill the screen in both directions
     * and uses the alpha_theme_dialog animation style.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setWindowAnimations(R.style.alpha_theme_dialog)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }
}
