/*
 * Shows a promotion popup whose item list is fetched from the marketing service each time the
 * dialog resumes, keyed by the id given through setActId. initView wires the list adapter, the
 * button and the login launcher. getData fills the shared list and bean, sets actType from the
 * response's link type, and closes the dialog on an error or an empty list. The button hands
 * actType to the caller's listener once the user is logged in, or sends them to the login page
 * first.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.NewGuideActivityListBean
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.widget.view.MaxHeightRecyclerView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import io.reactivex.disposables.Disposable

class NewGuideActivityDialog : BaseDialog() {
    /**
     * Sent as the request's "id" and as "activityid" in both statistic events. setActId must run
     * before the view is built, since the page-view event reads it there.
     */
    private var actId = ""

    /**
     * Backing list shared with the adapter, which is handed this same instance, so getData edits
     * it in place and then notifies.
     */
    private val list = mutableListOf<NewGuideActivityListBean.ListBean>()
    private var onBtnClickListener: ((Int) -> Unit)? = null
    private var bean: NewGuideActivityListBean? = null
    private var adapter: NewGuideActivityListAdapter? = null
    /**
     * Stays -1 until a response arrives; after that it holds the response's link_type.
     */
    private var actType = -1
    /**
     * Pending popup request, cancelled in dismiss.
     */
    private var disposable: Disposable? = null

    override fun getLayout() = R.layout.dialog_new_guide_activity

    private lateinit var loginEventLauncher: ActivityResultLauncher<Intent>
    override fun initView(view: View) {
        // A login result other than cancelled leaves the dialog open, and the next onResume
        // fetches the data again.
        loginEventLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // Close the dialog when the login page is left without logging in
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    dismissAllowingStateLoss()
                }
            }

        adapter = NewGuideActivityListAdapter(list)
        view.findViewById<MaxHeightRecyclerView>(R.id.rlv_dialog_new_guide_activity).adapter =
            adapter
        view.findViewById<MaxHeightRecyclerView>(R.id.rlv_dialog_new_guide_activity)
            .addSpaceDivider(10f, false)
        view.findViewById<ShapeTextView>(R.id.btn_dialog_new_guide_activity).onClick {
            val activityId = bean?.activity_id
            val actName = bean?.activity_name
            SensorsAnalyticsEvent.trackActPopClick(
                "拉新活动口令弹窗",
                "简知APP拉新活动", activityId, actName, "查看礼包")
            // With no response yet (actType still -1), the button only closes the dialog and skips
            // the click statistic.
            if (actType == -1) {
                dismissAllowingStateLoss()
            } else {
                StatisticEvent.event("jz_event_SecretDialog_Click",
                    hashMapOf("activityid" to actId))
                // When logged in, the caller gets the link type (for example 2 from a response
                // with link_type 2) and the dialog closes. Otherwise the login page opens and the
                // dialog stays until that page returns.
                if (LocalRemark.isLogin()) {
                    onBtnClickListener?.invoke(actType)
                    dismissAllowingStateLoss()
                } else {
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("isFromNewGuide", true)
                    bundle.putBoolean("isgotoMain", false)
                    intent.putExtras(bundle)
                    loginEventLauncher.launch(intent)
                }
            }
        }
        view.findViewById<ImageView>(R.id.iv_new_guide_activity_dialog_close).onClick {
            dismissAllowingStateLoss()
        }
        // The page-view event fires once per view build, using whatever actId holds at that point.
        StatisticEvent.event("jz_event_SecretDialog_PV",
            hashMapOf("activityid" to actId))
    }

    /**
     * Refetches on every resume, including the return from the login page, so bean, actType and
     * the list follow the latest response.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Returns this dialog so calls can be chained after newInstance.
     */
    fun setActId(actId: String) = apply {
        this.actId = actId
    }

    /**
     * The listener receives actType and runs only for a logged-in user, just before the dialog
     * closes.
     */
    fun setOnBtnClickListener(listener: ((Int) -> Unit)) = apply {
        this.onBtnClickListener = listener
    }

    /**
     * Each call overwrites disposable with the newest subscription, so dismiss cancels only the
     * latest request.
     */
    private fun getData() {
        disposable = Http.httpMarketingService.getNewGuideActivityPopup(
            hashMapOf("id" to actId))
            .compose(RxAsyncTransformer()).subscribeWith(
                object : CommonSubscriber<NewGuideActivityListBean>() {
                    override fun onSuccess(t: NewGuideActivityListBean) {
                        bean = t
                        actType = t.link_type
                        SensorsAnalyticsEvent.trackActPopView("拉新活动口令弹窗",
                            "简知APP拉新活动", bean?.activity_id, t.activity_name)
                        // The list is refreshed only once initView has built the adapter. A null
                        // list (sent as null by the server) is not copied.
                        if (adapter != null) {
                            list.clear()
                            t.list?.let { list.addAll(it) }
                            adapter?.notifyDataSetChanged()
                        }
                        // Checked after the adapter update: a null or empty list closes the
                        // dialog, and an error response also closes it below.
                        if (t.list.isNullOrEmpty()) {
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onError(e: ApiException) {
                        dismissAllowingStateLoss()
                    }
                })
    }

    /**
     * Cancels the pending request before closing, so its callbacks stop updating this dialog.
     */
    override fun dismiss() {
        disposable?.dispose()
        disposable = null
        super.dismiss()
    }

    companion object {
        fun newInstance(): NewGuideActivityDialog {
            return NewGuideActivityDialog()
        }
    }

    /**
     * Binds each entry's cover, name, description and product-type label; null text fields show as
     * empty.
     */
    class NewGuideActivityListAdapter(data: MutableList<NewGuideActivityListBean.ListBean>) :
        BaseQuickAdapter<NewGuideActivityListBean.ListBean, BaseViewHolder>(
            R.layout.item_new_guide_activity_list,
            data) {
        override fun convert(holder: BaseViewHolder, item: NewGuideActivityListBean.ListBean) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_new_guide_activity_list_cover)
                ?.load(item.cover ?: "", 2)
            holder.setText(R.id.tv_item_new_guide_activity_list_title, item.name ?: "")
            holder.setText(R.id.tv_item_new_guide_activity_list_desc, item.desc ?: "")
            holder.setText(R.id.tv_item_new_guide_activity_list_label, item.product_type_text ?: "")
            holder.getView<TextView>(R.id.tv_item_new_guide_activity_list_label).apply {
                this.text = item.product_type_text
                // Labels of four or more characters shrink to 8sp. A 4-character label gets 8sp,
                // while a 3-character or null one gets 9sp.
                val size = item.product_type_text?.length ?: 0
                this.textSize = if (size >= 4) 8f else 9f
            }
        }

    }
}
