/*
 * A form for adding or editing a delivery address. start passes an optional LogisticsAddress under
 * "intent_info". When one is present, initViewAndData fills the fields and shows the delete
 * button. The region field is filled only through DataSelectorDialog, which also sets the three
 * region codes. Submit checks that all four fields are filled, rebuilds a LogisticsAddress and
 * posts it on RxBus as an AddAddressEvent of type 0. Delete asks for confirmation, then posts type
 * 1 with addressId. Both paths then finish the activity and leave any storing to the event's
 * receivers.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address.add

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.event.AddAddressEvent
import com.jz.jzkjapp.widget.dialog.DataSelectorDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.valueText
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_add_address.*

/**
 * 添加地址
 */
class AddAddressActivity : BaseActivity<AddAddressPresenter>(), AddAddressView, TextWatcher {

    // Holds the address passed in for editing; null means a new address, and the delete button
    // then stays hidden.
    var address: LogisticsAddress? = null
    // Stays empty for a new address; both the submit and the delete event carry it so the receiver
    // knows which record is meant.
    var addressId: String = ""
    // The codes are 0 until they are set from the edited address or from the region dialog.
    var province_code = 0 //所选地区，省代码
    var city_code = 0  //所选地区，市代码
    var district_code = 0   //所选地区，县代码
    // 1 marks the default address and 0 does not; the checkmark icon toggles it, and it is sent
    // with the submitted address.
    var defaultAddress = 0  //是否默认地址
    override fun getLayout(): Int = R.layout.activity_add_address

    override fun loadPresenter(): AddAddressPresenter {
        return AddAddressPresenter(this)
    }

    companion object {
        /**
         * Passing null opens an empty form; the bundle key must match the one read in
         * initViewAndData.
         */
        fun start(context: Context?, address: LogisticsAddress? = null) {
            context?.apply {
                val bundle = Bundle()
                bundle.putSerializable("intent_info", address)
                startAct(AddAddressActivity::class.java, bundle)
            }
        }
    }

    override fun initViewAndData() {
        setNavBarTitle("填写收货地址")
        // A missing or differently typed extra gives null, which leaves the form empty for a new
        // address.
        address = intent?.getSerializableExtra("intent_info") as? LogisticsAddress
        address?.let {
            tv_dialog_address_delete.viewVisible()
            addressId = it.id.toString()
            province_code = it.province_code
            city_code = it.city_code
            district_code = it.district_code

            et_dialog_address_name.valueText(it.name)
            et_dialog_address_phone.valueText(it.phone)
            // The names are joined with single spaces because submit splits this text back on
            // spaces into province, city and district.
            tv_logistic_default_address.text = it.province + " " + it.city + " " + it.district
            et_dialog_address_specific.valueText(it.address)

            defaultAddress = it.is_default
            iv_dialog_address_choose_default.setImageResource(if (defaultAddress == 0) R.mipmap.ic_unselected else R.mipmap.ic_selected)
        }

        addListener()
    }

    private fun addListener() {
        iv_dialog_address_choose_default.onClick {
            if (defaultAddress == 0) {
                iv_dialog_address_choose_default.setImageResource(R.mipmap.ic_selected)
                defaultAddress = 1
            } else {
                iv_dialog_address_choose_default.setImageResource(R.mipmap.ic_unselected)
                defaultAddress = 0
            }
        }
        et_dialog_address_phone.setOnTouchListener { _, event: MotionEvent? ->
            // 手机号为脱敏显示（含****）时，按下即清空，以便重新输入
            if (event?.action == MotionEvent.ACTION_DOWN && et_dialog_address_phone.text?.toString()?.contains("****") == true) {
                et_dialog_address_phone.setText("")
            }
            // Returning false lets the field still handle the touch, so it gains focus and shows
            // the cursor after being cleared.
            return@setOnTouchListener false
        }
        tv_dialog_address_submit.onClick {//提交
            val name = et_dialog_address_name.text?.toString()?.trim() ?: ""
            val phone = et_dialog_address_phone.text?.toString()?.trim() ?: ""
            val address = tv_logistic_default_address.text?.toString()?.trim() ?: ""
            val addressSpecific = et_dialog_address_specific.text?.toString()?.trim() ?: ""
            // Each text is trimmed first, so input made only of whitespace counts as empty.
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty() || addressSpecific.isEmpty()) {
                showToast("请填写完整信息！")
                return@onClick
            }
            // For example, "P C D" gives three parts; with fewer parts, getOrElse fills the
            // missing city or district with an empty string.
            val addrs = address.split(" ")
            val newAddress = if (addrs.isNotEmpty()) {
                LogisticsAddress(
                    addressId,
                    name,
                    phone,
                    addrs[0],
                    addrs.getOrElse(1) { "" },
                    addrs.getOrElse(2) { "" },
                    addressSpecific,
                    defaultAddress,
                    province_code,
                    city_code,
                    district_code
                )
            } else {
                null
            }
            // 提交
            if (newAddress != null) {
                // Type 0 marks a save; the activity stores nothing itself and closes right after
                // posting.
                RxBus.getDefault().post(
                    AddAddressEvent(
                        type = 0,
                        data = newAddress
                    )
                )
            }
            finish()
        }
        tv_logistic_default_address.onClick {
            DataSelectorDialog.getInstance(this).showAddress(object : DataSelectorDialog.AddrsListener {
                override fun onSelected(
                    p: AddressSelectBean, c: AddressSelectBean,
                    d: AddressSelectBean
                ) {
                    // The text and all three codes are updated together so that the names sent on
                    // submit match their codes.
                    tv_logistic_default_address.text = p.name + " " + c.name + " " + d.name
                    // A selection without an id stores 0.
                    province_code = p.id ?: 0
                    city_code = c.id ?: 0
                    district_code = d.id ?: 0
                }
            })
        }
        tv_dialog_address_delete.onClick {
            // The type 1 delete event is posted, and the activity closed, only from the confirm
            // button's listener.
            CommonTipsDialog.newInstance().setData(
                title = "确定要删除该地址吗？",
                leftBtnText = "取消",
                leftBtnTextColor = R.color.color_333333,
                rightBtnText = "确认删除",
                rightBtnTextColor = R.color.color_FF5233,
                rightBtnClickListener = {
                    RxBus.getDefault().post(
                        AddAddressEvent(
                            1,
                            addressId
                        )
                    )
                    finish()
                }
            ).show(supportFragmentManager)
        }
        // Clearing hides the icon here; afterTextChanged shows it again once text is typed.
        iv_dialog_address_clear.onClick {
            et_dialog_address_specific?.setText("")
            iv_dialog_address_clear?.viewGone()
        }
        et_dialog_address_specific.addTextChangedListener(this)
    }


    // This only ever shows the clear icon; deleting every character by typing does not hide it.
    override fun afterTextChanged(s: Editable?) {
        if (s?.isNotEmpty() == true) {
            iv_dialog_address_clear?.viewVisible()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onDestroy() {
        // Detaches this activity as the watcher before super.onDestroy, so the field stops calling
        // back into it.
        et_dialog_address_specific.removeTextChangedListener(this)
        super.onDestroy()
    }

}
