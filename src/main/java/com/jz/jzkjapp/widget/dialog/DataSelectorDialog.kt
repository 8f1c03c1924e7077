/*
 * Shows bottom-anchored wheel pickers for dates, times and a three-level province, city and
 * district address. Each show method builds a TimePickerBuilder through initDateTimeParams, sets
 * which wheels are visible, and passes it to initLayout, which wires the custom cancel and confirm
 * views and the window placement. The address path fills cityinfo from the LocalBeanInfo cache or
 * from a network request, flattens it into parallel nested lists in initAddressData, then builds
 * an options picker indexed by those lists. The companion holds the context and the lists, so
 * every instance shares them and getInstance must run first.
 */
package com.jz.jzkjapp.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AddressSelectBean
import com.jz.jzkjapp.model.AreaInfoBean
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date

@SuppressLint("StaticFieldLeak")
class DataSelectorDialog {
    /**
     * Request started by getLiveInviteTask; disposed when the address dialog closes.
     */
    private var addressJob: Disposable? = null
    /**
     * Forwarded from each time picker built by initLayout; the address dialog does not call it.
     */
    private var dismissListener: (() -> Unit)? = null

    companion object {
        const val TYPE_YEAR_MONTH_DAY = 0
        const val TYPE_YEAR_MONTH = 1

        /**
         * Reassigned by every getInstance call and read by the builders, the loading dialog and
         * the toasts.
         */
        lateinit var context: Context
        private lateinit var instance: DataSelectorDialog

        /**
         * Builds a new instance on each call rather than reusing one, but the lists below stay
         * shared between instances.
         */
        fun getInstance(context: Context): DataSelectorDialog {
            this.context = context
            instance = DataSelectorDialog()
            return instance
        }

        /**
         * Raw area tree for the address picker; showAddress clears and refills it before each
         * dialog.
         */
        val cityinfo: MutableList<AreaInfoBean> = mutableListOf()

        /**
         * provinces, citys and districts are index-aligned: citys[p] holds province p's cities and
         * districts[p][c] holds the districts of city c.
         */
        val provinces: MutableList<AddressSelectBean> = ArrayList()
        val citys: MutableList<MutableList<AddressSelectBean>> = ArrayList()
        val districts: MutableList<MutableList<MutableList<AddressSelectBean>>> = ArrayList()

        val adapterProvinces: MutableList<String> = ArrayList()
        val adapterCitys: MutableList<MutableList<String>> = ArrayList()
        val adapterDistricts: MutableList<MutableList<MutableList<String>>> = ArrayList()
    }

    fun interface Listener {
        /**
         * time is the picked Date in epoch milliseconds; resutl is the same Date formatted for the
         * mode used.
         */
        fun onSelected(time: Long, resutl: String)
    }

    /**
     * 日期选择列表
     */
    fun showDate(listener: Listener, curDate: Calendar? = null, type: Int = TYPE_YEAR_MONTH_DAY) {
        // The six flags choose visible wheels in year, month, day, hour, minute, second order.
        // TYPE_YEAR_MONTH drops the day wheel; any other type value shows year, month and day.
        initDateTimeParams({ date, _ ->
            listener.onSelected(date.time, DateUtil.date2Str(date, DateUtil.FORMAT_YMD))
        }).setType(if (type == TYPE_YEAR_MONTH) booleanArrayOf(true, true, false, false, false, false) else booleanArrayOf(true, true, true, false, false, false))
            .apply {
                // Without curDate the picker opens on the library's default date.
                if (curDate != null) {
                    setDate(curDate)
                }
            }.initLayout().show()
    }

    /**
     * 日期选择列表
     */
    fun showDateNoDay(listener: Listener) {
        initDateTimeParams({ date, _ ->
            listener.onSelected(date.time, DateUtil.date2Str(date, DateUtil.FORMAT_YM))
        }).setType(booleanArrayOf(true, true, false, false, false, false))
            .initLayout().show()
    }

    /**
     * 时间选择列表
     */
    fun showTime(listener: Listener) {
        initDateTimeParams({ date, _ ->
            listener.onSelected(date.time, DateUtil.date2Str(date, DateUtil.FORMAT_HM))
        }).setType(booleanArrayOf(false, false, false, true, true, false))
            .initLayout().show()
    }

    /**
     * 日期时间选择列表
     */
    fun showDateTime(listener: Listener) {
        initDateTimeParams({ date, _ ->
            listener.onSelected(date.time, DateUtil.date2Str(date, DateUtil.FORMAT_YMDHM))
        }).setType(booleanArrayOf(true, true, true, true, true, false))
            .initLayout()
            .show()
    }

    /**
     * Limits selection to the range from the current moment to the end date built below.
     */
    fun showNowToFutureDate(listener: Listener) {
        val startDate = Calendar.getInstance()
        startDate.time = Date()
        val endDate = Calendar.getInstance()
        endDate.time = Date()
        // Calendar months are zero-based, so 11 is the twelfth month; set(year, month, day) keeps
        // the hour and minute taken from now.
        endDate.set(2100, 11, 31)
        initDateTimeParams({ date, _ ->
            listener.onSelected(date.time, DateUtil.date2Str(date, DateUtil.FORMAT_YMDHM))
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .initLayout()
            .show()
    }

    /**
     * Returns this so it can be chained before a show call; it affects only time pickers built
     * after it is set.
     */
    fun setDismissListener(dismissListener: (() -> Unit)): DataSelectorDialog {
        this.dismissListener = dismissListener
        return this
    }

    private fun TimePickerBuilder.initLayout(): TimePickerView {
        // These stay null unless the layout callback has assigned them by the time build()
        // returns. In that case the ?. calls below skip the click wiring and the dialog has no
        // confirm or cancel button.
        var tvCancel: TextView? = null
        var tvConfirm: TextView? = null
        this.setLayoutRes(R.layout.dialog_pick_time) {
            tvCancel = it.findViewById(R.id.tv_dialog_pick_time_cancel)
            tvConfirm = it.findViewById(R.id.tv_dialog_pick_time_confirm)
        }
        val pvTime = build()
        //修改排版
        pvTime.dialogContainerLayout.apply {
            // Full width at the bottom with no side margins, replacing the container's default
            // layout params.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).also {
                it.leftMargin = 0
                it.rightMargin = 0
            }
        }
        tvConfirm?.onClick {
            // returnData passes the current wheel selection to the OnTimeSelectListener, so the
            // caller's Listener runs before the dialog closes.
            pvTime.returnData()
            pvTime.dismiss()
        }
        tvCancel?.onClick {
            pvTime.dismiss()
        }
        pvTime.dialog.apply {
            window?.setWindowAnimations(R.style.bottom_dialog)
            window?.apply {
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window?.apply {
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                // Assigning the attributes back is what makes the window apply the width, height
                // and gravity changed above.
                attributes = attributes
            }
        }
        pvTime.setOnDismissListener {
            dismissListener?.invoke()
        }
        return pvTime
    }

    /**
     * Shared styling for every time picker. isCyclic(true) lets the wheels wrap around, and
     * isDialog(true) hosts the picker in a dialog, which is why initLayout can reach
     * pvTime.dialog.
     */
    private fun initDateTimeParams(listener: OnTimeSelectListener): TimePickerBuilder {
        return TimePickerBuilder(context, listener).apply {
            setLineSpacingMultiplier(2F)
            isCenterLabel(false)
            setContentTextSize(18)
            setTextColorCenter(context.resources.getColor(R.color.color_243030))
            setDividerColor(context.resources.getColor(R.color.color_EDEDED))
            setTextColorOut(context.resources.getColor(R.color.color_B2B6B6))
            setDividerType(WheelView.DividerType.FILL)
            isDialog(true)
            isCyclic(true)
        }
    }

    /**
     * Shows a loading dialog only when the context is a BaseActivity. On error it shows a toast
     * and never calls callback, so showAddress opens no dialog in that case.
     */
    fun getLiveInviteTask(callback: (List<AreaInfoBean>) -> Unit) {
        (context as? BaseActivity<*>)?.showLoadingDialog()
        addressJob = Http.httpMainService
            .getAreaList(
                hashMapOf("type" to 10)
            )
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AreaInfoBean>() {
                override fun onSuccess(t: AreaInfoBean) {
                    (context as? BaseActivity<*>)?.dismissLoadingDialog()
                    // Only the list field of the response reaches the caller.
                    callback(t.list)
                }

                override fun onError(e: ApiException) {
                    (context as? BaseActivity<*>)?.apply {
                        dismissLoadingDialog()
                        showToast(e.msg)
                    }
                }
            })
    }

    fun interface AddrsListener {
        /**
         * p, c and d come from the index-aligned lists. A blank placeholder with id 0 stands for a
         * missing city or district.
         */
        fun onSelected(p: AddressSelectBean, c: AddressSelectBean, d: AddressSelectBean)
    }

    /**
     * The first successful fetch is stored in LocalBeanInfo.cityInfo, so later calls skip the
     * network. A cached but empty list still opens a dialog, with no provinces in it.
     */
    fun showAddress(listener: AddrsListener) {
        cityinfo.clear()
        val info = LocalBeanInfo.cityInfo
        if (info == null) {
            getLiveInviteTask {
                cityinfo.addAll(it)
                LocalBeanInfo.cityInfo = it
                showAddressDialog(listener)
            }
        } else {
            cityinfo.addAll(info)
            showAddressDialog(listener)
        }
    }

    /**
     * initAddressData must run before the picker is built, because the selection lambda and
     * setPicker both read the lists it rebuilds.
     */
    private fun showAddressDialog(listener: AddrsListener) {
        initAddressData()
        var tvConfirm: TextView? = null
        var tvCancel: TextView? = null
        // options1, option2 and options3 index straight into the nested lists. The placeholders
        // added in initAddressData give every province at least one city and every city at least
        // one district, so index 0 always exists.
        val pvAddress = initAddrParams { options1, option2, options3, v ->
            listener.onSelected(provinces[options1], citys[options1][option2], districts[options1][option2][options3])
        }.setLayoutRes(R.layout.dialog_pick_data) {
            tvConfirm = it.findViewById(R.id.tv_dialog_pick_data_confirm)
            tvCancel = it.findViewById(R.id.tv_dialog_pick_data_cancel)
        }.build<String>()
        //修改排版
        pvAddress.dialogContainerLayout.apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).also {
                it.leftMargin = 0
                it.rightMargin = 0
            }
        }
        tvConfirm?.onClick {
            pvAddress.returnData()
            pvAddress.dismiss()
        }
        tvCancel?.onClick {
            pvAddress.dismiss()
        }
        pvAddress.dialog.apply {
            window?.setWindowAnimations(R.style.bottom_dialog)
            window?.apply {
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window?.apply {
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                attributes = attributes
            }
            setOnDismissListener {
                // Cancels the area request if it is still pending when the dialog closes.
                addressJob?.dispose()
            }
        }
        // The first wheel gets the province names and the other two get the parallel string lists,
        // so their shapes must match.
        pvAddress.setPicker(provinces.map { it.name }, adapterCitys, adapterDistricts)
        pvAddress.show()
    }

    /**
     * Styling for the address wheels: five visible rows with alpha fading, and a larger line
     * spacing than the time pickers use.
     */
    private fun initAddrParams(listener: OnOptionsSelectListener): OptionsPickerBuilder = OptionsPickerBuilder(context, listener)
        .setCancelColor(context.resources.getColor(R.color.color_B2B6B6))
        .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
        .setSubmitText("确定")
        .setCancelText("取消")
        .setContentTextSize(15)
        .setItemVisibleCount(5)
        .setLineSpacingMultiplier(4F)
        .setTextColorCenter(context.resources.getColor(R.color.color_243030)) //设置选中项文字颜色
        .setDividerColor(context.resources.getColor(R.color.color_EDEDED))
        .setTextColorOut(context.resources.getColor(R.color.color_B2B6B6))
        .setDividerType(WheelView.DividerType.FILL)
        .isAlphaGradient(true)
        .isDialog(true)

    /**
     * Clears all six lists and rebuilds them from cityinfo, keeping the bean lists and string
     * lists the same shape. For example, a province with city B (districts X, Y) and city C (no
     * districts) gives citys entry [B, C] and districts entry [[X, Y], [blank]].
     */
    private fun initAddressData() {
        citys.clear()
        provinces.clear()
        districts.clear()
        adapterCitys.clear()
        adapterProvinces.clear()
        adapterDistricts.clear()
        for (province in cityinfo) {
            provinces.add(AddressSelectBean(province.id, province.name))
            adapterProvinces.add(province.name)
            val cityLists = mutableListOf<AddressSelectBean>()
            val adapterCityLists = mutableListOf<String>()
            val districtLists = mutableListOf<MutableList<AddressSelectBean>>()
            val adapterDistrictLists = mutableListOf<MutableList<String>>()
            // A province with a null or empty child list gets one blank city with one blank
            // district, so the lower wheels still have something to show.
            if (!province.childs.isNullOrEmpty()) {
                for (city in province.childs) {
                    cityLists.add(AddressSelectBean(city.id, city.name))
                    adapterCityLists.add(city.name)
                    val districtList = mutableListOf<AddressSelectBean>()
                    val adapterDistrictList = mutableListOf<String>()
                    // A null or empty district list gets one blank placeholder; any other list is
                    // copied as is.
                    if (!city.childs.isNullOrEmpty()) {
                        for (district in city.childs) {
                            districtList.add(AddressSelectBean(district.id, district.name))
                            adapterDistrictList.add(district.name)
                        }
                    } else {
                        districtList.add(AddressSelectBean(0, ""))
                        adapterDistrictList.add("")
                    }
                    districtLists.add(districtList)
                    adapterDistrictLists.add(adapterDistrictList)
                }
            } else {
                cityLists.add(AddressSelectBean(0, ""))
                adapterCityLists.add("")
                val districtList = mutableListOf<AddressSelectBean>()
                val adapterDistrictList = mutableListOf<String>()
                districtList.add(AddressSelectBean(0, ""))
                adapterDistrictList.add("")
                districtLists.add(districtList)
                adapterDistrictLists.add(adapterDistrictList)
            }
            // Added once per province, whatever branch ran, so province index p stays aligned
            // across all four nested lists.
            citys.add(cityLists)
            adapterCitys.add(adapterCityLists)
            districts.add(districtLists)
            adapterDistricts.add(adapterDistrictLists)
        }
    }
}
