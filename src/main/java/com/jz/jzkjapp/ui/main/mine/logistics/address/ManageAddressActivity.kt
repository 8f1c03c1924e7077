/*
 * Shows the user's delivery addresses with load-more paging, and in selection mode lets the user
 * check one row and return it to the caller. Adding and editing open AddAddressActivity. The
 * results come back as AddAddressEvent on RxBus, and the activity forwards them to the presenter
 * to save or delete. After a successful save or delete, the list reloads from page one. The RxBus
 * subscription is registered in initViewAndData and released in onDestroy. The shared data list
 * backs the adapter, sets the list height and is the source for the returned selection.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.event.AddAddressEvent
import com.jz.jzkjapp.ui.main.mine.logistics.address.add.AddAddressActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_manager_address.*

class ManageAddressActivity : BaseActivity<ManageAddressPresenter>(), ManageAddressView {

    /**最后添加的是否是新增地址*/
    private var isAdd = false
    private val data = mutableListOf<LogisticsAddress>()
    // Next page to request; it is reset to 1 to reload and incremented after each successful load.
    private var page = 1
    private lateinit var adapter: ManageAddressAdapter
    /**模式:12000选择收货地址  12001地址管理*/
    private var mode = 12001

    override fun loadPresenter(): ManageAddressPresenter = ManageAddressPresenter(this)

    override fun getLayout() = R.layout.activity_manager_address

    override fun initViewAndData() {

        setNavBarTitle("收货地址")
        navigationBar.setNavBarBackListener { onBackPressed() }
        // Falls back to management mode when the caller passes no mode.
        mode = intent.getIntExtra("intent_mode",12001)
        initListViewHeight()
        initAdapter()
        mPresenter.getAddressList(page)
        /*设置滚动加载*/
        refresh_layout_manage_address.setOnLoadMoreListener { mPresenter.getAddressList(page) }
        subscribeAddress()
    }

    /*初始化*/
    private fun initAdapter() {
        // The adapter receives the mode, and only 12000 installs the row-tap selection below.
        adapter = ManageAddressAdapter(data,mode).apply {
            setEmptyView(EmptyView(this@ManageAddressActivity).apply {
                setEmptyType(EmptyView.EmptyType.ADDRESS)
                setOnBtnClickListener {
                    startAddAddressActivity(null, true)
                }
            })
            setErrorView(ErrorView(this@ManageAddressActivity).apply {
                setOnBtnClickListener {
                    page = 1
                    mPresenter.getAddressList(page)
                }
            })
            addFooterView(LayoutInflater.from(this@ManageAddressActivity).inflate(R.layout.footer_add_address,null).apply {
                setOnClickListener {
                    startAddAddressActivity(null, true)
                }
            })
            if (mode == 12000){
                // Every check is cleared before the tapped row is set, so exactly one address
                // stays checked.
                setOnItemClickListener { adapter, _, position ->
                    data.forEach { it.isCheck = false}
                    data[position].isCheck = true
                    adapter.notifyDataSetChanged()
                }
            }
            addChildClickViewIds(R.id.editTV)
            // The size check ignores positions beyond the current data.
            setOnItemChildClickListener { adapter, _, position ->
                if (data.size > position) startAddAddressActivity(data[position], false)
            }
        }
        rlv_manager_address.adapter = adapter
        rlv_manager_address.addSpaceDivider(15F, false)
    }

    /*订阅新增和编辑事件*/
    private fun subscribeAddress() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<AddAddressEvent>() {
            override fun onEvent(t: AddAddressEvent?) {
                // Type 0 carries an address to save and type 1 the id of an address to delete; any
                // other type is ignored here. The save passes the isAdd flag recorded by
                // startAddAddressActivity.
                if (t?.type == 0) {
                    (t.data as? LogisticsAddress)?.apply {
                        showLoadingDialog()
                        mPresenter.editOrAddAddress(this, isAdd)
                    }
                }else if (t?.type == 1){
                    (t.data as? String)?.apply {
                        showLoadingDialog()
                        mPresenter.deleteAddress(this)
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // With no addresses left, a type-2 event with null data is posted after the screen is
        // left.
        if (data.size == 0) RxBus.getDefault().post(AddAddressEvent(2, null))
    }

    /**跳转新增或者编辑*/
    private fun startAddAddressActivity(address: LogisticsAddress?, isAdd: Boolean) {
        // Remembered so that the later AddAddressEvent is saved as an add or as an edit.
        this.isAdd = isAdd
        AddAddressActivity.start(this,address)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscription made in subscribeAddress.
        RxBus.getDefault().unregister(this)
    }

    /*有数据返回刷新addressList*/
    override fun onAddressListSuccess(result: List<LogisticsAddress>) {
        refresh_layout_manage_address.finishLoadMore()
        // On a first-page load one address is pre-checked. In 12000 mode it is the one whose id
        // equals intent_id, or the first result when none matches; for example, a match at the
        // third item checks result[2]. In 12001 mode it is always the first result.
        if (page == 1) {
            data.clear()
            if (mode == 12000){
                intent.getStringExtra("intent_id").apply {
                    result.indexOfFirst { it.id.toString() == this }.also {
                        if (it >= 0){
                            result[it].isCheck = true
                        }else{
                            if (result.isNotEmpty()) result[0].isCheck = true
                        }
                    }
                }

            }else{
                if (result.isNotEmpty()) result[0].isCheck = true
            }
        }

        // The submit button returns the checked address both as an activity result and as a type-2
        // event, or shows a toast when nothing is checked.
        if (mode == 12000) {
            fl_dialog_address_submit.viewVisible()
            tv_dialog_address_submit.setOnClickListener {
                data.firstOrNull { it.isCheck }?.apply {
                    val dat = Intent()
                    dat.putExtra("intent_id",this.id)
                    dat.putExtra("intent_info",this)
                    RxBus.getDefault().post(AddAddressEvent(2, this))
                    setResult(Activity.RESULT_OK, dat)
                    finish()
                }?:showToast(getString(R.string.no_address_tips))
            }
        }

        // The first page is always added after the earlier clear, while later pages are appended
        // only when non-empty.
        if(page == 1 || page > 1 && result.isNotEmpty()) data.addAll(result)
        initListViewHeight()
        adapter.setList(data)
        // This is incremented even when a later page comes back empty.
        ++page
    }

    /*addressList高度*/
    private fun initListViewHeight() {
        // Returns early when the synthetic view reference is unavailable.
        if (rlv_manager_address == null) return
        val lp = rlv_manager_address?.layoutParams
        // An empty list is stretched to match its parent; otherwise it wraps its rows.
        lp?.height = if (data.size > 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        rlv_manager_address.layoutParams = lp
    }

    override fun onAddressListFail(msg: String) {
        refresh_layout_manage_address.finishLoadMore()
        initListViewHeight()
        // The submit area is hidden only when the first page fails, so a failed load-more leaves
        // it shown.
        if (page == 1) fl_dialog_address_submit.viewInvisible()
    }

    override fun onUpdateAddressSuccess() {
        dismissLoadingDialog()
        // After a save or delete, the list is reloaded from the first page.
        page = 1
        mPresenter.getAddressList(page)
    }

    override fun onShowToast(msg: String) {
        showToast(msg)
    }
}
