/*
 * Shows the user's logistics addresses in a paged list and opens AddAddressDialog to add or edit
 * them; in mode 12000 it also lets the user pick one address and broadcast it. initView creates
 * the presenter, applies the optional height, builds the adapter, requests page 1 and subscribes
 * to AddAddressEvent on RxBus. The presenter answers through the ManageAddressView callbacks
 * below. A type 0 event saves an address and a type 1 event deletes one, and each success reloads
 * the list from page 1. This dialog posts type 2 events itself, carrying the chosen address or
 * null, and its RxBus subscription is removed in onDestroy.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.hjq.shape.layout.ShapeLinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.event.AddAddressEvent
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressAdapter
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressPresenter
import com.jz.jzkjapp.ui.main.mine.logistics.address.ManageAddressView
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import java.io.Serializable

/**
 * 管理地址dialog
 */
class ManageAddressDialog : BaseDialog(), ManageAddressView {

    //地址数据List
    private var data: MutableList<LogisticsAddress> = arrayListOf()

    //适配器
    private lateinit var adapter: ManageAddressAdapter

    //manageAddressPresenter
    private var manageAddressPresenter: ManageAddressPresenter? = null

    //页码
    private var page = 1

    //标志位，用于区分编辑或者新增操作
    private var isAdd = false

    //列表高度，如果有传入高度，则会修改默认的layout的高度
    private var dialogHeight: Int = 0

    //mode==12000    选择模式，可选择存在的物流地址
    //mode==12001    编辑模式
    private var mode = 12001

    //从外界传过来的选中地址的id
    private var selectAddressId: String? = null

    companion object {
        /**
         * Sets mode and the preselected id before the fragment is shown; with the defaults it
         * opens in edit mode with no preselection.
         */
        fun newInstance(mode: Int = 12001,selectAddressId:String?=null): ManageAddressDialog {
            val fragment = ManageAddressDialog()
            fragment.mode = mode
            fragment.selectAddressId = selectAddressId
            return fragment
        }
    }

    //指定弹窗布局的高度
    fun setDialogHeight(dialogHeight: Int): ManageAddressDialog {
        // Takes effect only if called before initView runs, since initListViewHeight reads it
        // there; the same value is also passed to every AddAddressDialog opened from here. Returns
        // this so it can be chained after newInstance.
        this.dialogHeight = dialogHeight
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_manager_address

    override fun onStart() {
        super.onStart()
        // Stretches the window to match the parent in both directions each time the dialog starts,
        // and sets the fade animation style.
        val window = dialog?.window
        window?.setWindowAnimations(R.style.alpha_theme_dialog)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    override fun initView(view: View) {
        // The presenter must exist before the adapter is built and the first request is made,
        // because the error view and load-more callbacks call it.
        manageAddressPresenter = ManageAddressPresenter(this)
        initListViewHeight()
        initAdapter()
        manageAddressPresenter?.getAddressList(page)
        // Load-more requests the current page, and page only advances in onAddressListSuccess, so
        // a failed load-more asks for the same page again.
        requireView().findViewById<RefreshLayout>(R.id.refresh_layout_manage_address).setOnLoadMoreListener {
            manageAddressPresenter?.getAddressList(page)
        }
        requireView().findViewById<ImageView>(R.id.iv_manage_address_close).onClick {
            dismissAllowingStateLoss()
        }
        subscribeAddress()
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        adapter = ManageAddressAdapter(data, mode)
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setEmptyType(EmptyView.EmptyType.ADDRESS)
            setContentPaddingTop(1f.dpToPx())
            setRootViewBackgroundColor(R.color.transparent)
            // The empty view's button opens the add flow, the same as the footer below.
            setMsg("你还没有地址信息，请先去添加地址")
            setOnBtnClickListener {
                showDialog(null, true)
            }
        })
        adapter.setErrorView(ErrorView(requireContext()).apply {
            setOnBtnClickListener {
                // Retry restarts from the first page, so onAddressListSuccess replaces the list
                // instead of appending to it.
                page = 1
                manageAddressPresenter?.getAddressList(page)
            }
        })
        val footView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_add_address, null)
        footView.setOnClickListener {
            showDialog(null, true)
        }
        adapter.addFooterView(footView)
        if (mode == 12000) {
            // Single choice: every item is unchecked, then only the tapped one is checked, and the
            // whole list is rebound.
            adapter.setOnItemClickListener { adapter, _, position ->
                this.adapter.data.forEach { it.isCheck = false }
                this.adapter.data[position].isCheck = true
                adapter.notifyDataSetChanged()
            }
        }
        adapter.addChildClickViewIds(R.id.editTV)
        adapter.setOnItemChildClickListener { _, _, position ->
            if (this.adapter.data.size > position) {
                showDialog(this.adapter.data[position], false)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_manager_address).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_manager_address).addSpaceDivider(15.0f, false)
    }

    /**
     * 订阅事件
     */
    private fun subscribeAddress() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<AddAddressEvent>() {
            override fun onEvent(t: AddAddressEvent?) {
                // Type 0 carries an address to save, and whether it is added or edited comes from
                // isAdd as set by the most recent showDialog call. Type 1 carries an id string to
                // delete. Both show the activity's loading dialog, which onUpdateAddressSuccess
                // closes.
                if (t?.type == 0) {
                    (t.data as? LogisticsAddress)?.let {
                        (activity as? BaseActivity<*>)?.showLoadingDialog()
                        manageAddressPresenter?.editOrAddAddress(it, isAdd);
                    }
                } else if (t?.type == 1) {
                    (t.data as? String)?.let {
                        (activity as? BaseActivity<*>)?.showLoadingDialog()
                        manageAddressPresenter?.deleteAddress(it)
                    }
                }
            }
        });
    }


    /**
     * 当dialog dismiss且没有地址数据的时候发送地址事件
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the dialog closes with no addresses loaded, a type 2 event with null data is
        // posted.
        if (data.size == 0) {
            RxBus.getDefault().post(AddAddressEvent(2, null))
        }
    }

    //显示dialog
    private fun showDialog(address: LogisticsAddress?, isAdd: Boolean) {
        // Stored for the later type 0 event, because the save request comes back through RxBus
        // rather than from this call.
        this.isAdd = isAdd
        (activity as? BaseActivity<*>)?.let {
            AddAddressDialog.newInstance(address).setDialogHeight(dialogHeight)
                .show(it.supportFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this);
    }


    override fun onAddressListSuccess(result: List<LogisticsAddress>) {
        requireView().findViewById<RefreshLayout>(R.id.refresh_layout_manage_address).finishLoadMore()
        // The first page clears the old data and checks one address in the new result before it is
        // added. In mode 12000 the address whose id string equals selectAddressId is checked, and
        // if none matches, the first one is. For example, with selectAddressId "7" and ids [3, 7],
        // index 1 is checked. In edit mode the first address is always checked.
        if (page == 1) {
            data.clear()
            if (mode == 12000) {
                //如果有从外界传递入选中的地址的Id
                val index = result.indexOfFirst { it.id.toString() == selectAddressId }
                if (index >= 0) {
                    result[index].isCheck = true
                } else if (result.isNotEmpty()) {
                    result[0].isCheck = true
                }
            } else {
                if (result.isNotEmpty()) {
                    result[0].isCheck = true
                }
            }
        }
        if (mode == 12000) {
            requireView().findViewById<FrameLayout>(R.id.fl_dialog_address_submit).viewVisible()
            // The listener is set again after every successful load. It posts the first checked
            // address as a type 2 event and closes the dialog, or shows a toast if nothing is
            // checked.
            requireView().findViewById<TextView>(R.id.tv_dialog_address_submit).setOnClickListener {
                val address = data.firstOrNull { it.isCheck }
                if (address != null) {
                    val intent = Intent()
                    intent.putExtra("intent_id", address.id)
                    intent.putExtra("intent_info", address as Serializable)
                    RxBus.getDefault().post(AddAddressEvent(2, address))
                    dismissAllowingStateLoss()
                } else {
                    showToast(getString(R.string.no_address_tips))
                }
            }
        }
        // This is true on the first page or whenever the result is non-empty, so an empty later
        // page adds nothing.
        if (page == 1 || (page > 1 && result.isNotEmpty())) {
            data.addAll(result)
            requireView().findViewById<RecyclerView>(R.id.rlv_manager_address).setBackgroundColor(Color.TRANSPARENT)
        }
        // The white rounded background is used only when there is at least one address; otherwise
        // the empty view shows on a transparent list.
        if (data.isNotEmpty()){
            requireView().findViewById<RecyclerView>(R.id.rlv_manager_address).setBackgroundResource(R.drawable.shape_bg_white_r10)
        }else{
            requireView().findViewById<RecyclerView>(R.id.rlv_manager_address).setBackgroundColor(Color.TRANSPARENT)
        }
        //判断数据确定按钮显隐藏
        requireView().findViewById<FrameLayout>(R.id.fl_dialog_address_submit).viewShow(data.isNotEmpty())
        adapter.setList(data)
        // Advances the page so the next load-more fetches the following page.
        page++
    }

    //初始化外层布局子View的高度
    private fun initListViewHeight() {
        val parent = requireView().findViewById<ShapeLinearLayout>(R.id.ll_manage_address_bg)
        parent?.let {
            val childLayoutParams = requireView().findViewById<ShapeLinearLayout>(R.id.ll_manage_address_bg)?.layoutParams
            // The height is overridden only when a positive height was given; otherwise the
            // unchanged layout params are assigned back.
            if (childLayoutParams != null && dialogHeight > 0) {
                childLayoutParams.height = dialogHeight
            }
            it.layoutParams = childLayoutParams
        }
    }

    override fun onAddressListFail(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.refresh_layout_manage_address).finishLoadMore()
        // A failed first load hides the submit area without removing its space; a failed later
        // page leaves it as it was.
        if (page == 1) {
            requireView().findViewById<FrameLayout>(R.id.fl_dialog_address_submit).viewInvisible()
        }
    }

    override fun onUpdateAddressSuccess() {
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
        // After a save or delete, the list reloads from page 1, which resets the checked address
        // using the rules in onAddressListSuccess.
        page = 1
        manageAddressPresenter?.getAddressList(page)
    }

    override fun onShowToast(msg: String) {
        // Passes presenter messages straight to the dialog's toast.
        showToast(msg)
    }
}
