package com.jz.jzkjapp.ui.jzvip.accompany.fragment

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.VipAccompanyDetailBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyDialogManager
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.FolderTextView
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

import java.util.Date

import org.json.JSONObject

/**
 *desc:VIP伴读-今日
 */
class VipAccompanyTodayFragment : BaseFragment<VipAccompanyTodayPresenter>(), VipAccompanyTodayView {

    override fun getLayout() = R.layout.fragment_vip_accompany_today

    override fun loadPresenter() = VipAccompanyTodayPresenter(this)

    /**
     * Becomes true only once initViewAndData runs; until then refreshData just caches the bean and
     * skips all view binding, because the views it looks up may not exist yet.
     */
    private var isInitSuccess = false
    /**
     * Holds the latest bean passed to refreshData; every click handler reads it when the click
     * happens, so clicks act on the most recent refresh, and a click before any data arrives does
     * nothing.
     */
    private var data: VipAccompanyDetailBean? = null

    /**
     * Sets the ready flag, replays any bean that arrived early, then attaches the click listeners;
     * the listeners close over the field rather than a bean, so later refreshes need no re-binding
     * of clicks.
     */
    override fun initViewAndData() {
        // Must be set before the replay below, otherwise refreshData would return early and the
        // cached bean would never be shown.
        isInitSuccess = true
        data?.let {
            refreshData(it)
        }

        // Checks in a fixed order: a bean must exist, the user must be logged in, then the user
        // must be VIP; only then is the click tracked and audio requested.
        requireView().findViewById<ShapeTextView>(R.id.btn_vip_accompany_today_play)?.onClick {
            val data = data ?: return@onClick
            // Not logged in opens the login screen, so the VIP check is never reached for guests.
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                return@onClick
            }
            // Logged-in non-VIP users see the VIP dialog instead of playback, and no click event
            // is tracked for them.
            if (!LocalBeanInfo.userIsVip) {
                VipAccompanyDialogManager.showVipAccompanyLearnDialog(requireContext(), childFragmentManager)
                return@onClick
            }
            SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                put("module_name", "伴读产品")
                put("button_name", "伴读播放")
                put("product_type", data.product_type.toString())
                put("product_category", data.module_name)
                put("product_id", data.product_id.toString())
                put("product_name", data.name)
            })
            //获取音频信息后播放
            mPresenter.getAudioInfo(data.product_id, data.product_type, "0", "0", { audioInfo ->
                FloatManager.getInstance().initFloat(requireActivity())
                // The bean's date is passed as partnerDate, so playback is tied to the same day as
                // this bean.
                AudioPlayerManager.getInstance().play(audioInfo, partnerDate = data.date)
                StatisticEvent.event("__cust_event_1")
            }) {
                showToast(it.msg)
            }
        }

        // Cover, title and description share the same handler body: they track the click without a
        // button_name and open the detail screen for this product and date.
        requireView().findViewById<BookImageView>(R.id.iv_vip_accompany_today_cover)?.onClick {
            val data = data ?: return@onClick
            SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                put("module_name", "伴读产品")
                put("product_type", data.product_type.toString())
                put("product_category", data.module_name)
                put("product_id", data.product_id.toString())
                put("product_name", data.name)
            })
            startCommonDetailAct(data.product_id, data.product_type, date = data.date)
        }

        // Same tracking and navigation as the cover.
        requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_title)?.onClick {
            val data = data ?: return@onClick
            SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                put("module_name", "伴读产品")
                put("product_type", data.product_type.toString())
                put("product_category", data.module_name)
                put("product_id", data.product_id.toString())
                put("product_name", data.name)
            })
            startCommonDetailAct(data.product_id, data.product_type, date = data.date)
        }

        // Same tracking and navigation as the cover.
        requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_desc)?.onClick {
            val data = data ?: return@onClick
            SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                put("module_name", "伴读产品")
                put("product_type", data.product_type.toString())
                put("product_category", data.module_name)
                put("product_id", data.product_id.toString())
                put("product_name", data.name)
            })
            startCommonDetailAct(data.product_id, data.product_type, date = data.date)
        }

        requireView().findViewById<ImageView>(R.id.iv_vip_accompany_today_avatar)?.onClick {
            // Does nothing when the bean or its note is missing, since the note block is hidden in
            // that case anyway.
            data?.kelly_note?.let { kelly_note ->
                SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                    put("module_name", "Kelly笔记")
                    put("button_name", "用户头像")
                    put("poster_id", kelly_note.user_id)
                    put("poster_name", kelly_note.nickname)
                    put("post_id", kelly_note.note_id)
                    // create_time_unix is multiplied by 1000 because Date takes milliseconds, so a
                    // value in seconds such as 1000 becomes 1,000,000 ms.
                    put("post_time", Date(kelly_note.create_time_unix * 1000))
                    put("is_image", kelly_note.image_list.isNotEmpty())
                    put("is_note", true)
                })
                // A null user_id is passed on as an empty string rather than skipping navigation.
                TAHomePageActivity.start(requireContext(), kelly_note.user_id ?: "")
            }
        }

        // The name label repeats the avatar handler exactly, including the button_name sent with
        // the event.
        requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_name)?.onClick {
            data?.kelly_note?.let { kelly_note ->
                SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                    put("module_name", "Kelly笔记")
                    put("button_name", "用户头像")
                    put("poster_id", kelly_note.user_id)
                    put("poster_name", kelly_note.nickname)
                    put("post_id", kelly_note.note_id)
                    put("post_time", Date(kelly_note.create_time_unix * 1000))
                    put("is_image", kelly_note.image_list.isNotEmpty())
                    put("is_note", true)
                })
                TAHomePageActivity.start(requireContext(), kelly_note.user_id ?: "")
            }
        }

        // Tapping anywhere else on the note card opens the topic detail for the note id, tracked
        // without a button_name; a null note id becomes an empty string.
        requireView().findViewById<ConstraintLayout>(R.id.cl_vip_accompany_today_kelly_note_root)?.onClick {
            data?.kelly_note?.let { kelly_note ->
                SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", JSONObject().apply {
                    put("module_name", "Kelly笔记")
                    put("poster_id", kelly_note.user_id)
                    put("poster_name", kelly_note.nickname)
                    put("post_id", kelly_note.note_id)
                    put("post_time", Date(kelly_note.create_time_unix * 1000))
                    put("is_image", kelly_note.image_list.isNotEmpty())
                    put("is_note", true)
                })
                CommunityTopicDetailActivity.start(
                    requireContext(),
                    kelly_note.note_id ?: "",
                    false,
                    1
                )
            }
        }

    }

    /**
     * Always stores the bean first, so a call made before initialization is not lost:
     * initViewAndData later replays it. Each call rebinds every field, so it can be called
     * repeatedly as new data arrives.
     */
    fun refreshData(bean: VipAccompanyDetailBean) {
        this.data = bean
        if (isInitSuccess.not()) {
            return
        }
        // Null cover, name and description fall back to empty strings so stale text or images are
        // replaced rather than kept.
        requireView().findViewById<BookImageView>(R.id.iv_vip_accompany_today_cover)
            ?.loadNormal(bean.cover ?: "", 4)
        requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_title)?.text =
            bean.name ?: ""
        requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_desc)?.text =
            bean.desc ?: ""
        // The whole note block is shown or hidden by whether a note exists; when it is null the
        // note views below are left as they were and only hidden.
        requireView().findViewById<Group>(R.id.group_vip_accompany_today_note)
            .viewShow(bean.kelly_note != null)
        bean.kelly_note?.let { kelly_note ->
            requireView().findViewById<ImageView>(R.id.iv_vip_accompany_today_avatar)
                ?.loadCircle(kelly_note.headimg ?: "", R.mipmap.icon_def_avatar)
            requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_name)?.text =
                kelly_note.nickname ?: ""
            // read_days is inserted into the fixed label, e.g. 12 gives "参与共读 12 天".
            requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_duration)?.text =
                "参与共读 ${kelly_note.read_days} 天"
            requireView().findViewById<FolderTextView>(R.id.tv_vip_accompany_today_content)?.text =
                kelly_note.note ?: ""
            requireView().findViewById<TextView>(R.id.tv_vip_accompany_today_date)?.text =
                kelly_note.publish_time ?: ""
            // The image list is cleared before adding the new note's images so images from a
            // previous bean do not pile up, and update is called after adding so the list redraws
            // with the new items.
            requireView().findViewById<PublishImageListView>(R.id.rlv_vip_accompany_today_image)?.clean()
            requireView().findViewById<PublishImageListView>(R.id.rlv_vip_accompany_today_image)?.addItems(
                kelly_note.image_list
            )
            requireView().findViewById<PublishImageListView>(R.id.rlv_vip_accompany_today_image)
                ?.update()
        }
    }

    /**
     * newInstance takes no arguments; content arrives later through refreshData.
     */
    companion object {

        @JvmStatic
        fun newInstance() = VipAccompanyTodayFragment()
    }
}
