/*
 * Shows a check-in reward popup for one timeline entry. newInstance stores the entry. initView
 * then themes the views by adding mode to the morning resource ids, picks the title and visible
 * controls from reward_sign_days_type, and asks the manager for the reward list. On success
 * initAdapter fills the RecyclerView with AwardAdapter, and on failure the message is toasted. The
 * manager lives as long as the dialog's view.
 */
package com.jz.jzkjapp.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.model.CheckInCenterSignRewardBean
import com.jz.jzkjapp.ui.academy.peas.detail.PeasDetailMainActivity
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.widget.dialog.manager.CheckInCenterActivityAwardManager
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow

class CheckInCenterAwardDialog : BaseDialog() {

    /**
     * Assigned only by newInstance; if the dialog is built directly it stays null, so every read
     * falls back to null and the title templates print "null" for the day count.
     */
    private var timeLineBean: CheckInCenterBean.TimeLine? = null

    lateinit var callback: Callback

    companion object {
        fun newInstance(bean: CheckInCenterBean.TimeLine): CheckInCenterAwardDialog {
            val dialog = CheckInCenterAwardDialog()
            dialog.timeLineBean = bean
            return dialog
        }
    }

    /**
     * Offset added to the morning background and accent resource ids; 0 selects the morning set.
     * Assign it before the view is created, since initView reads it only once.
     */
    var mode = 0

    private val manager by lazy { CheckInCenterActivityAwardManager() }

    override fun getLayout(): Int = R.layout.dialog_check_in_center_award

    override fun initView(view: View) {
        // Local copy so every themed view and the adapter use the same offset.
        val mode = mode
        // Background and accent color resources are laid out consecutively per mode
        getView()!!.findViewById<ConstraintLayout>(R.id.cl_dialog_check_in_center_award)
            .setBackgroundResource(R.mipmap.bg_check_in_center_award_morning + mode)

        val res = resources
        getView()!!.findViewById<ShapeTextView>(R.id.tv_dialog_check_in_center_award_ok).setBgColor(res.getColor(R.color.check_in_award_accent_morning + mode))

        // Subtitle is shown only for type "1" and the OK button only for type "2"; any other value
        // hides both.
        getView()!!.findViewById<TextView>(R.id.tv_dialog_check_in_center_award_subtitle).viewShow(
            timeLineBean?.reward_sign_days_type == "1"
        )

        getView()!!.findViewById<ShapeTextView>(R.id.tv_dialog_check_in_center_award_ok).viewShow(
            timeLineBean?.reward_sign_days_type == "2"
        )

        getView()!!.findViewById<TextView>(R.id.tv_dialog_check_in_center_award_subtitle)
            .setTextColor(res.getColor(R.color.check_in_award_accent_morning + mode))

        // Type "1" states the streak reached. Any other type shows a countdown and tints the day
        // count: reward_sign_days "3" gives "再签到 3 天可获得" with "3" in the accent color.
        if (timeLineBean?.reward_sign_days_type == "1") {
            getView()!!.findViewById<TextView>(R.id.tv_dialog_check_in_center_award_title).text =
                "已连续签到 ${timeLineBean?.reward_sign_days} 天"
        } else {
            getView()!!.findViewById<TextView>(R.id.tv_dialog_check_in_center_award_title).text =
                "再签到 ${timeLineBean?.reward_sign_days} 天可获得"
            getView()!!.findViewById<TextView>(R.id.tv_dialog_check_in_center_award_title)
                .setSpanColor(timeLineBean?.reward_sign_days ?: "", R.color.check_in_award_accent_morning + mode)

        }

        // Runs after the static texts are set; the list stays empty unless the request succeeds.
        loadData(mode, timeLineBean)

        // Reports the click only when the host is CheckInCenterActivity, then dismisses in a way
        // that tolerates saved state.
        getView()!!.findViewById<ShapeTextView>(R.id.tv_dialog_check_in_center_award_ok).onClick {
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick("签到奖励", "查看奖励")
            dismissAllowingStateLoss()
        }
    }


    /**
     * Missing ids are sent as empty strings. The date is joined as year-month-date without
     * padding, so a missing field becomes a "null" segment.
     */
    private fun loadData(
        morningNightMode: Int,
        timeLineBean: CheckInCenterBean.TimeLine?
    ) {
        manager.checkInSignReward(
            timeLineBean?.reward_config_id ?: "",
            timeLineBean?.clock_activity_id ?: "",
            "${timeLineBean?.year}-${timeLineBean?.month}-${timeLineBean?.date}",
            {
                initAdapter(it, morningNightMode, timeLineBean?.reward_sign_days_type ?: "")
            },
            {
                showToast(it)
            }
        )
    }

    /**
     * Receives the reward type so that each row can hide its own check button for type "2".
     */
    private fun initAdapter(
        it: CheckInCenterSignRewardBean,
        morningNightMode: Int,
        type: String
    ) {
        val tips = getView()!!.findViewById<RecyclerView>(R.id.rlv_dialog_check_in_center_award_list)

        // Adds a spacing divider on each call; this method runs once per successful load.
        tips.addSpaceDivider(12f,false)

        val adapter = AwardAdapter(it.list.toMutableList())

        adapter.mode = morningNightMode
        adapter.type = type

        // Registering the button id is what routes its taps to the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_check_in_center_award_check)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_item_check_in_center_award_check) {
                val item = adapter.data[position] as? CheckInCenterSignRewardBean.SignRewardBean
                if (item != null) {
                    (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick("签到奖励", "查看奖励")
                    // Dispatches on reward_type. "10" opens the peas detail and "-1" opens the
                    // item's h5_url. "11" opens the coupon list in EnableList mode. Every other
                    // value opens the common detail page by product id and type.
                    when (item.reward_type) {
                        "10" -> {
                            startAct(PeasDetailMainActivity::class.java)
                        }
                        "-1" -> {
                            startH5Act("", item.h5_url)
                        }
                        "11" -> {
                            val bundle = Bundle()
                            bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
                            activity?.startAct(CouponListMainActivity::class.java, bundle, false)
                        }
                        else -> {
                            startCommonDetailAct(item.product_id, item.product_type)
                        }
                    }
                }
            }
        }

        tips.adapter = adapter
    }

    inner class AwardAdapter(data: MutableList<CheckInCenterSignRewardBean.SignRewardBean>) :
        JzQuickAdapter<CheckInCenterSignRewardBean.SignRewardBean, BaseViewHolder>(
            R.layout.item_check_in_center_award,
            data
        ) {
        var mode = 0
        /**
         * Overwritten from initAdapter before the adapter is attached, so rows bind with the
         * dialog's type.
         */
        var type = "1"
        override fun convert(holder: BaseViewHolder, item: CheckInCenterSignRewardBean.SignRewardBean) {
            holder.setText(R.id.tv_item_check_in_center_award_title, item.name)
            holder.setText(R.id.tv_item_check_in_center_award_des, "${item.type_name} | ${item.receive_text}")
            holder.getView<BookImageView>(R.id.item_check_in_center_award_cover).loadNormal(item.cover, 3)

            // With type "2" the per-row button is gone, and the dialog's OK button is the only
            // action.
            holder.setGone(R.id.tv_item_check_in_center_award_check, type == "2")

            // Uses the same resource id offset as the dialog, so the button matches the accent
            // color.
            holder.getView<View>(R.id.tv_item_check_in_center_award_check).shapeBg(mode + R.color.check_in_award_accent_morning, 28)
        }

    }

    /**
     * Releases the manager together with the view. Because manager is lazy, this access creates it
     * if loadData never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        manager.destroy()
    }

    interface Callback {
        fun onActivityClicked()
    }
}
