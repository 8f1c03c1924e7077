/*
 * Shows a bottom dialog that asks the manager for the check-in activity list and fills a
 * RecyclerView with the returned items. Tapping a row opens that activity's H5 page and records a
 * click statistic when the host is CheckInCenterActivity. The list only loads when arguments is
 * non-null, which newInstance ensures by attaching a Bundle. The manager is created on first use
 * in initView and destroyed together with the view.
 */
package com.jz.jzkjapp.widget.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.CheckInCenterActivityListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.widget.dialog.manager.CheckInCenterActivityListManager
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

class CheckInCenterActivityListDialog : BaseDialog() {

    companion object {
        fun newInstance(): CheckInCenterActivityListDialog {
            val fragment = CheckInCenterActivityListDialog()
            val args = Bundle()
            // The Bundle stays empty, but it must be attached because initView skips loading the
            // list when arguments is null.
            fragment.arguments = args
            return fragment
        }
    }

    private var callBack: CallBack? = null
    /**
     * Created lazily the first time initView calls it, and released in onDestroyView.
     */
    private val manager by lazy { CheckInCenterActivityListManager() }

    fun setCallBack(callBack: CallBack): CheckInCenterActivityListDialog {
        this.callBack = callBack
        return this
    }

    override fun initView(view: View) {
        if (arguments != null) {
            // The first lambda receives the loaded bean and builds the adapter from a mutable copy
            // of its list. The second lambda receives an error message and shows it as a toast.
            manager.checkInSignReward({
                requireView().findViewById<RecyclerView>(R.id.rlv_dialog_check_in_activity_list).also {
                    it.addSpaceDivider(18f, true)
                }.adapter = ActivityAdapter(it.list.toMutableList()).apply {
                    //设置空布局
                    val emptyView = EmptyView(requireContext())
                    emptyView.setMsg("活动已经在路上，敬请关注。")
                    // When the list is empty, this message is shown instead of rows.
                    setEmptyView(emptyView)
                    setOnItemClickListener { adapter, _, position ->
                        val item = adapter.data[position]
                        // The type check narrows the untyped adapter item before its name and
                        // h5_url are read.
                        if (item is CheckInCenterActivityListBean.ActivityListBean) {
                            // The H5 page opens first. The statistic call is skipped without
                            // notice when the hosting activity is not CheckInCenterActivity.
                            this@CheckInCenterActivityListDialog.startH5Act(item.name, item.h5_url)
                            (this@CheckInCenterActivityListDialog.activity as? CheckInCenterActivity)
                                ?.statisticsDailyCheckinPopClick("挑战活动", item.name)
                        }
                    }
                }
            }, {
                showToast(it)
            })
        }
        // The close button works even while the list is still loading or has failed to load.
        requireView().findViewById<ImageView>(R.id.tv_dialog_check_in_activity_list_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the manager here ties its work to the dialog's view lifetime, after the base
        // class has torn the view down.
        manager.destroy()
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart because that is when the dialog window
        // exists. Bottom gravity and the bottom_dialog animation make the dialog behave like a
        // bottom sheet.
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_check_in_center_activity_list
    }

    interface CallBack {
        fun onItemClick(postion: Int, title: String)
    }

    inner class ActivityAdapter(data: MutableList<CheckInCenterActivityListBean.ActivityListBean>) :
        JzQuickAdapter<CheckInCenterActivityListBean.ActivityListBean, BaseViewHolder>(
            R.layout.item_check_in_center_activity,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: CheckInCenterActivityListBean.ActivityListBean) {
            holder.getView<ImageView>(R.id.item_check_in_center_activity_cover).load(item.cover, 6)
            holder.setText(R.id.tv_item_check_in_center_activity_title, item.name)
            holder.setText(R.id.tv_item_check_in_center_activity_time, item.activity_time)
            holder.setText(R.id.tv_item_check_in_center_activity_des, item.user_num)
            // Only the exact string "1" counts as in progress and gets the gradient badge. Any
            // other value, including empty, shows the ended text on a translucent background.
            if (item.status == "1") {
                holder.setText(R.id.tv_item_check_in_center_activity_status, "进行中")
                holder.getView<ShapeTextView>(R.id.tv_item_check_in_center_activity_status)
                    .setGradientBackground(
                        ContextCompat.getColor(requireContext(), R.color.color_0AE6CD),
                        ContextCompat.getColor(requireContext(), R.color.color_00CDDC),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
            } else {
                holder.setText(R.id.tv_item_check_in_center_activity_status, "已结束")
                holder.getView<ShapeTextView>(R.id.tv_item_check_in_center_activity_status)
                    .setBgColor(ContextCompat.getColor(requireContext(), R.color.color_000000_30a))
            }

        }

    }
}
