/*
 * Shows a live session's intro inside LiveActivity: title, description, teacher, an HTML detail
 * section, a group QR code entry, and a booking panel with a countdown before the session starts.
 * Data arrives through refreshInfo, which caches the bean so the click handlers and a later
 * initViewAndData can use it. Countdown ticks come in through onExecute and onFinish. Booking goes
 * through LiveIntroPresenter, which answers via bookSuccess or failure. On detach the fragment
 * unregisters itself from the host activity.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.intro

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveCountDownListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_live_intro.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveIntroFragment : BaseFragment<LiveIntroPresenter>(), LiveEventListener, LiveCountDownListener, LiveIntroView {

    /**
     * Last bean passed to refreshInfo. It is null until then, so every click handler does nothing
     * before the first refresh.
     */
    private var bean: LiveInfoBean? = null

    /**
     * Formats the start time as month, day and 24-hour time for the countdown title.
     */
    private val MDHmDateFormat = SimpleDateFormat("M月d日HH:mm", Locale.CHINESE)

    override fun getLayout() = R.layout.fragment_live_intro

    override fun loadPresenter() = LiveIntroPresenter(this)

    override fun initViewAndData() {
        initListener()
        // Info given at attach, before the view existed, is shown now.
        bean?.let { refreshInfo(it) }
    }

    /**
     * Also sets up the web view before refreshInfo can load detail HTML into it, because
     * initViewAndData calls this first.
     */
    private fun initListener() {

        onClick(ll_live_intro_des_more) {
            // Exactly 2 lines counts as collapsed. Any other limit is treated as expanded and
            // collapses back to 2.
            if (tv_live_intro_des.maxLines == 2) {
                tv_live_intro_des.maxLines = Integer.MAX_VALUE
                tv_live_intro_des_more.text = "收起"
                iv_live_intro_des_more.rotation = 180F
            } else {
                tv_live_intro_des.maxLines = 2
                tv_live_intro_des_more.text = "展开"
                iv_live_intro_des_more.rotation = 0F
            }
        }

        onClick(cv_live_add_group) {
            bean?.let {
                val dialog = CourseInfoQrcodeDialog.newInstance().apply {
                    qrcode = it.group_entrance_qrcode
                    title = it.group_entrance_title
                    des = it.group_entrance_content
                }
                dialog.show(childFragmentManager)
            }
        }

        onClick(tv_live_intro_book) {
            bean?.let {
                // The server's booking result comes back through bookSuccess or failure.
                mPresenter.bookLive(it.id.toString())
            }
        }

        onClick(tv_live_intro_book_invite) {
            bean?.let {
                ShareDialog.newInstance()
                    .setShareType(ShareDialog.LINK_TYPE)
                    .setShareLink(it.share_title, it.share_desc, it.share_link, it.share_image)
                    .show(childFragmentManager)
            }
        }
        web_live_detail.initCommonSetting()
    }

    override fun onDetach() {
        super.onDetach()
        // Hard cast: hosting this fragment in any other activity throws here.
        val activity = activity as LiveActivity
        activity.detachFragment(this)
    }

    /**
     * remainTime is in seconds. For example, 90061 splits into 1 day, 1 hour, 1 minute and 1
     * second. The safe calls let ticks that arrive with no view pass without effect.
     */
    override fun onExecute(remainTime: Long) {

        ll_live_intro_book?.viewVisible()
        tv_live_intro_book_day?.text = ((remainTime / 24) / 60 / 60).toInt().keepInt(2)
        tv_live_intro_book_hour?.text = ((remainTime % (24 * 60 * 60) / 60) / 60).toInt().keepInt(2)
        tv_live_intro_book_minute?.text = (remainTime % (60 * 60) / 60).toInt().keepInt(2)
        tv_live_intro_book_second?.text = (remainTime % 60).toInt().keepInt(2)
    }

    override fun onFinish() { ll_live_intro_book?.viewGone() }

    /**
     * Safe calls skip widgets whose view doesn't exist yet. The cached bean is applied again from
     * initViewAndData.
     */
    override fun refreshInfo(bean: LiveInfoBean) {

        this.bean = bean

        tv_live_intro_title?.text = bean.name
        tv_live_intro_des?.text = bean.desc
        iv_live_detail_teacher_image?.loadCircle(bean.teacher_avatar)
        tv_live_detail_teacher_name?.text = bean.teacher_name
        tv_live_detail_teacher_des?.text = bean.teacher_desc
        bean.detail?.let {
            web_live_detail?.loadH5Text(activity!!, it)
        }
        val detail = bean.detail
        // The detail web view and its heading show only when detail is non-empty.
        web_live_detail?.viewShow(!detail.isNullOrEmpty())
        tv_live_intro_detail_title?.viewShow(!detail.isNullOrEmpty())

        // start_time is in seconds
        ll_live_intro_book?.viewShow(bean.live_status == 0 && bean.start_time * 1000 > System.currentTimeMillis())
        // The button stays clickable only while is_appointment is 0, so a booked session shows 已预约
        // with the button off.
        tv_live_intro_book?.isEnabled = bean.is_appointment == 0
        tv_live_intro_book?.text = if (bean.is_appointment == 0) "预约提醒" else "已预约"
        if (bean.live_status == 0) {
            val startTime = bean.start_time * 1000
            tv_live_intro_book_title?.text = "距离 ${MDHmDateFormat.format(Date(startTime))} 直播开始还有"
            // Colours just the formatted start time inside the title.
            tv_live_intro_book_title?.setSpan(
                    MDHmDateFormat.format(Date(startTime)),
                    R.color.color_00C8C8,
                    false,
                    null)
            tv_live_intro_book_person?.text = "${bean.appointment_count}人已预约"
        }
        cv_live_add_group?.viewShow(bean.group_entrance == 1)
    }

    override fun bookSuccess() {
        // Sets the booked state locally instead of waiting for refreshed info.
        tv_live_intro_book.text = "已预约"
        tv_live_intro_book.isEnabled = false
        showToast("预约成功")
        PushNotificationUtils.checkNotification(activity)
    }

    override fun failure(msg: String) { showToast(msg) }

    /**
     * Empty overrides: this screen does nothing for back presses or product lists.
     */
    override fun onClickBackPressed() {}

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {}

    companion object {
        @JvmStatic
        fun newInstance(): LiveIntroFragment {
            return LiveIntroFragment()
        }
    }
}
