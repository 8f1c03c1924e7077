package com.jz.jzkjapp.ui.jzvip.address

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatarX
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.PageLinkBean
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.widget.dialog.DataSelectorDialog
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.common.CommonQrcodeDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.listeners.OnTextWatcher

/**
 * VIP填写地址
 */
class VipWriteAddressActivity : BaseActivity<VipWriteAddressPresenter>(), VipWriteAddressView {

    /**
     * The layout supplies every view ID that this activity looks up with findViewById.
     */
    override fun getLayout(): Int {
        return R.layout.activity_vip_write_address
    }

    override fun loadPresenter(): VipWriteAddressPresenter {
        return VipWriteAddressPresenter(this)
    }

    /**
     * This holds the address returned by the presenter's default-address lookup. It stays null
     * until onAddressDefaultSuccess runs. On submit it decides is_default: 1 when no default
     * address was loaded, 0 otherwise.
     */
    private var defaultAddressBean: LogisticsAddress? = null
    private var productId: String = ""
    private var productType: String = ""
    private var orderNo: String = ""
    private var readCount: String = ""
    private var qrCodeConfig: Int = 1//1不显示，2显示交付二维码

    /**
     * The intent extras read here must use the same keys that start() in the companion writes. The
     * product id and type use literal keys, and the other extras use the companion constants.
     */
    override fun initViewAndData() {
        setNavBarTitle("简知VIP")
        var intent = getIntent()
        productId = intent?.getStringExtra("intent_product_id") ?: ""
        productType = intent?.getStringExtra("intent_product_type") ?: ""
        orderNo = intent?.getStringExtra(KEY_ORDER_NO) ?: ""
        readCount = intent?.getStringExtra(KEY_READ_COUNT) ?: ""
        //是否显示二维码：1不显示，2显示交付二维码
        qrCodeConfig = intent?.getIntExtra(KEY_QRCODE_CONFIG, 1) ?: 1
        // A blank count hides the reader-count row, so the row is shown only when start() was
        // given a non-blank readCount.
        if (readCount.isBlank()) {
            findViewById<LinearLayout>(R.id.read_count_ll).viewInvisible()
        } else {
            findViewById<LinearLayout>(R.id.read_count_ll).viewVisible()
            findViewById<TextView>(R.id.count_people_tv).text = readCount
        }
        var user = LocalBeanInfo.getUserMainInfo()
        user?.user_info?.let {
            findViewById<ImageView>(R.id.avatar_tv).loadAvatarX(it.avatarurl)
            findViewById<TextView>(R.id.name_tv).text = it.nickname
        }
        initListener()
        // Two requests start at once: one loads the default address and one loads the agreement
        // page. Their results arrive later through onAddressDefaultSuccess and onPageLinkSuccess.
        mPresenter.addressDefault()
        // When the caller passed no privacy id, the agreement page is requested with id 0, which
        // matches the default in start().
        mPresenter.getPageLinks(intent?.getIntExtra(KEY_PRIVACY_ID, 0) ?: 0)

        findViewById<TextView>(R.id.protocol_tv).onClick {
            // protocolContent begins as a placeholder, so this refetch runs only after a
            // successful load has set it to an empty string. The tap then triggers a request and
            // opens no dialog, so the user has to tap again once content arrives.
            if (protocolContent.isEmpty()) {
                mPresenter.getPageLinks(getIntent()?.getIntExtra(KEY_PRIVACY_ID, 0) ?: 0)
            } else {
                H5Dialog.newInstance().addData(protocolContent).show(supportFragmentManager)
            }
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.address_confirm_tv).onClick {
            // The checks run in a fixed order: agreement, name, phone, area, then detail address.
            // Only the first one that fails shows a toast.
            if (!findViewById<AppCompatCheckBox>(R.id.cb_protocol).isChecked) {
                showToast("请阅读并同意《用户协议》")
                return@onClick
            }
            if (findViewById<EditText>(R.id.receive_name_tv).text.isNullOrBlank()) {
                showToast("姓名不能为空！")
                return@onClick
            }
            if (findViewById<EditText>(R.id.receive_phone_tv).text.isNullOrBlank()) {
                showToast("手机号码不能为空！")
                return@onClick
            }

            if (findViewById<TextView>(R.id.receive_area_tv).text.isNullOrBlank()) {
                showToast("所在地区不能为空！")
                return@onClick
            }

            if (findViewById<EditText>(R.id.receive_address_et).text.isNullOrBlank()) {
                showToast("详细地址不能为空！")
                return@onClick
            }

            // The area text is expected to read "province city district" with single spaces. For
            // example, "A B C" splits into [A, B, C]. If fewer than three parts result, the click
            // returns silently with nothing submitted and no toast.
            val parseStr =
                findViewById<TextView>(R.id.receive_area_tv).text.trim().toString().split(" ")
            if (parseStr.size >= 3) {
                // Names come from the split text. The numeric codes come from the presenter's
                // province, city and district beans, which the area selector sets, and any null
                // bean is sent as 0.
                val addressBean = LogisticsAddress(
                    name = findViewById<EditText>(R.id.receive_name_tv).text.toString(),
                    phone = findViewById<EditText>(R.id.receive_phone_tv).text.toString(),
                    address = findViewById<EditText>(R.id.receive_address_et).text.toString(),
                    province = parseStr[0],
                    city = parseStr[1],
                    district = parseStr[2],
                    province_code = mPresenter.provinceBean?.id ?: 0,
                    city_code = mPresenter.cityBean?.id ?: 0,
                    district_code = mPresenter.districtBean?.id ?: 0,
                    is_default = if (defaultAddressBean == null) 1 else 0
                )
                // The result comes back through onAddPayAfterInfoSuccess.
                mPresenter.addPayAfterInfo(addressBean, productId, productType, orderNo)
            }
        }

        findViewById<ImageView>(R.id.clear_address_iv).onClick {
            findViewById<EditText>(R.id.receive_address_et).setText(null)
        }

        findViewById<TextView>(R.id.receive_area_tv).onClick {
            // The selector fills the area text in exactly the space-separated form that the submit
            // handler splits. It also stores all three picked beans on the presenter for their
            // codes.
            DataSelectorDialog.getInstance(this@VipWriteAddressActivity)
                .showAddress(object : DataSelectorDialog.AddrsListener {
                    override fun onSelected(
                        p: AddressSelectBean,
                        c: AddressSelectBean,
                        d: AddressSelectBean
                    ) {
                        findViewById<TextView>(R.id.receive_area_tv).text =
                            "${p.name} ${c.name} ${d.name}"
                        mPresenter.provinceBean = p
                        mPresenter.cityBean = c
                        mPresenter.districtBean = d
                    }

                })
        }

        findViewById<EditText>(R.id.receive_address_et).addTextChangedListener(object :
            OnTextWatcher() {
            // The clear icon shows only while the detail address holds non-whitespace text.
            // Clearing the field with the icon hides it again through this same watcher.
            override fun afterTextChanged(s: String) {
                if (s.isNotBlank()) {
                    findViewById<ImageView>(R.id.clear_address_iv).viewVisible()
                } else {
                    findViewById<ImageView>(R.id.clear_address_iv).viewInvisible()
                }
            }

        })
    }

    /**
     * The saved address fills the form. Its area line is built the same way as the selector's
     * text, so it passes the three-part split on submit.
     */
    override fun onAddressDefaultSuccess(result: LogisticsAddress) {
        defaultAddressBean = result
        result?.let {
            findViewById<EditText>(R.id.receive_name_tv).setText(it.name)
            findViewById<EditText>(R.id.receive_phone_tv).setText(it.phone)
            // Trimming removes outer spaces when the province or district is empty. A missing part
            // then leaves fewer than three pieces, and the area has to be picked again before
            // submitting.
            findViewById<TextView>(R.id.receive_area_tv).text =
                "${it.province} ${it.city} ${it.district}".trim()
            findViewById<EditText>(R.id.receive_address_et).setText(it.address)
        }
    }

    override fun onAddPayAfterInfoSuccess() {
        // With config 2 the page closes only later, in onQrcodeSuccess. Any other value closes it
        // right away.
        if (qrCodeConfig == 2) {
            mPresenter.getBuyQrcodeInfo(productId, productType)
        } else {
            // finish() only schedules the activity to close, so this activity can still be passed
            // as the Context for opening the VIP page.
            finish()
            JzVipActivity.start(this)
        }
    }

    override fun onShowToast(msg: String?) {
        showToast(msg)
    }

    /**
     * The default HTML is shown if the agreement is tapped before onPageLinkSuccess replaces it.
     */
    private var protocolContent: String = "<p>VIP用户协议</p>"
    override fun onPageLinkSuccess(result: PageLinkBean) {
        this.protocolContent = result.content
    }

    override fun onQrcodeSuccess(result: AfterBuyAddClassBean) {
        // When a QR code is present, the page closes only after the dialog's final callback runs.
        // A null code skips the dialog and goes straight to the VIP page.
        result.qrcode?.let {
            CommonQrcodeDialog.newInstance()
                .setData(
                    "保存图片，打开微信扫一扫", "加入社群，与书会友吧", it, "", "保存图片", null, null
                ) {
                    finish()
                    JzVipActivity.start(this)
                }.show(supportFragmentManager)
        } ?: kotlin.run {
            finish()
            JzVipActivity.start(this)
        }
    }

    companion object {
        private const val KEY_QRCODE_CONFIG = "qrcode_config"
        private const val KEY_READ_COUNT = "read_count"
        private const val KEY_ORDER_NO = "order_no"
        private const val KEY_PRIVACY_ID = "privacy_id"

        @JvmStatic
        fun start(context: Context?, productId: String, productType: String, orderNo: String, readCount: String, qrcode_config: Int = 1, privacy_id: Int = 0) {
            // A null context makes this call do nothing. The default values of 1 and 0 match the
            // defaults used when the extras are read in initViewAndData.
            if (context != null) {
                val args = Bundle()
                args.putString("intent_product_id", productId)
                args.putString("intent_product_type", productType)
                args.putString(KEY_ORDER_NO, orderNo)
                args.putString(KEY_READ_COUNT, readCount)
                args.putInt(KEY_QRCODE_CONFIG, qrcode_config)
                args.putInt(KEY_PRIVACY_ID, privacy_id)
                context.startAct(VipWriteAddressActivity::class.java, args)
            }
        }
    }

}
