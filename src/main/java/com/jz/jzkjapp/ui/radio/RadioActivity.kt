/*
 * Hosts the radio player screen: a RadioPlayFragment in the header plays audio, and a tab bar over
 * a three-page pager shows detail, message and recommendation fragments, opening on the message
 * page. Intent extras set the recommend and product fields, falling back to "0" when absent. When
 * a list item is picked, play asks RadioPresenter for audio info, and initSuccess passes the
 * result to the player fragment. While notifications are disabled, a reminder banner for the
 * current page may appear, limited by a stored timestamp, and closing it stops any further banners
 * for this activity instance.
 */
package com.jz.jzkjapp.ui.radio

import android.view.View
import android.view.ViewStub
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.RadioListBean
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.radio.detail.RadioDetailFragment
import com.jz.jzkjapp.ui.radio.message.RadioMessageFragment
import com.jz.jzkjapp.ui.radio.play.RadioPlayFragment
import com.jz.jzkjapp.ui.radio.recommend.RadioRecommendFragment
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.activity_radio.*
import java.util.HashMap

class RadioActivity : BaseActivity<RadioPresenter>(), RadioView {

    private val layout = R.layout.activity_radio

    override fun getLayout(): Int {
        return layout
    }

    /**
     * Set from intent extras in initViewAndData, defaulting to "0" like recommendType and
     * productId.
     */
    var recommendId: String? = null

    var recommendType: String? = null

    internal var radioPlayFragment: RadioPlayFragment? = null

    internal var radioDetailFragment: RadioDetailFragment? = null

    internal var radioMessageFragment: RadioMessageFragment? = null

    internal var radioRecommendFragment: RadioRecommendFragment? = null

    /**
     * Inflated reminder banners for pages 0, 1 and 2. They are kept because a ViewStub can be
     * inflated only once, so later displays reuse the view.
     */
    private var remindView: View? = null

    private var remindView2: View? = null

    private var remindView3: View? = null

    /**
     * Set when the user closes a banner; it blocks every later showRemind call for this instance.
     */
    private var isGoneRemindView = false

    /**
     * Overwritten only when the intent carries intent_product_type.
     */
    var productType: String = "15"
    var productId: String? = null

    override fun statisticPVEvent() {
        StatisticEvent.event(
            "jz_event_FmPV",
            HashMap<String, String>().apply {
                var value = StatisticEventConstants.getV3_5_0DetailEntryValue()
                // Entry is added only when a non-empty value exists, so the event may carry no
                // properties.
                if (value.isNotEmpty()) this["Entry"] = value
            }
        )
    }

    /**
     * Refreshed in initViewAndData and in each onResume; while true, no banner is shown.
     */
    private var isGrantNotifyPermission: Boolean = false

    override fun loadPresenter(): RadioPresenter {
        return RadioPresenter(this)
    }

    override fun initViewAndData() {
        recommendId = intent.getStringExtra("intent_recommend_id") ?: "0"
        recommendType = intent.getStringExtra("intent_recommend_type") ?: "0"
        productId = intent.getStringExtra("intent_product_id") ?: "0"
        intent.getStringExtra("intent_product_type")?.let {
            productType = it
        }

        // Requires the layout to hold a RadioPlayFragment at f_radio_head, because initSuccess
        // drives playback through it.
        radioPlayFragment =
            supportFragmentManager.findFragmentById(R.id.f_radio_head) as RadioPlayFragment
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
        }.init()

        // Read before initBody, because initBody calls showRemind, which checks this flag.
        isGrantNotifyPermission = PushNotificationUtils.isNotificationEnabled(this)
        initBody()
        requestFloat()
    }

    override fun onResume() {
        super.onResume()
        // Checked again here, so enabling notifications in the system settings and returning hides
        // any visible banner.
        isGrantNotifyPermission = PushNotificationUtils.isNotificationEnabled(this)
        if (isGrantNotifyPermission) {
            remindViewGone()
        }
    }

    private fun initBody() {
        initTabName()

        tab_radio.setTabIsAdjustMode(true)

        radioDetailFragment = RadioDetailFragment.newInstance()
        vp_radio.addPage(radioDetailFragment!!)
        radioMessageFragment = RadioMessageFragment.newInstance()
        vp_radio.addPage(radioMessageFragment!!)
        radioRecommendFragment = RadioRecommendFragment.newInstance()
        vp_radio.addPage(radioRecommendFragment!!)
        vp_radio.update()

        tab_radio.bindViewpager(vp_radio)

        tab_radio.setTextSize(18f)
        vp_radio.setCurrentItem(1)

        // The page listener is registered only after this call, so the banner for the initial page
        // is requested here directly.
        showRemind(1)

        vp_radio.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll callback, so the keyboard is hidden as soon as a swipe
                // starts.
                closeKeyboard()
            }

            override fun onPageSelected(position: Int) {
                closeKeyboard()
                showRemind(position)
            }

        })
    }

    /**
     * The floating player is set up only for logged-in users.
     */
    private fun requestFloat() {
        if (!LocalRemark.isLogin()) return
        FloatManager.getInstance().initFloat(this)
    }

    /**
     * The message tab label embeds the count in full-width parentheses; for example, 30 gives the
     * message label followed by （30）.
     */
    fun initTabName(messageCount: Int = 30) {
        tab_radio.setData(
            listOf(
                getString(R.string.radio_tab_detail),
                getString(R.string.radio_tab_message) + "（$messageCount）", getString(R.string.radio_tab_recommend)
            )
        )
    }

    override fun showRemind(position: Int) {
        // No banner is shown while notifications are allowed or after the user has closed one.
        if (isGrantNotifyPermission || isGoneRemindView) return
        //控制每天只显示一次
        LocalRemark.getRemark("key_radio_01").let {
            // The stored value is the epoch milliseconds of the last display; if it falls on the
            // current day, nothing is shown.
            if (!it.isNullOrEmpty() && DateUtil.isSameDay(it.toLong(), System.currentTimeMillis())) {
                return
            }
        }

        // The timestamp is stored before displaying, so later page changes on the same day return
        // early and only one banner appears.
        LocalRemark.remark(System.currentTimeMillis().toString(),"key_radio_01")

        // Hides every banner so that only the current page's one is visible; a position outside 0
        // to 2 leaves none shown.
        remindViewGone()
        when (position) {
            0 -> remindView = displayRemindView(remindView, vs_radio_remind)
            1 -> remindView2 = displayRemindView(remindView2, vs_radio_remind2)
            2 -> remindView3 = displayRemindView(remindView3, vs_radio_remind3)
        }
    }

    override fun initSuccess(bean: AudioInfoBean?) {
        bean?.let {
            radioPlayFragment?.initCover(it.cover)
            radioPlayFragment?.play(it)
            radioPlayFragment?.setRadioTitle(it.name)
        }
    }

    /**
     * Converts the bean's product id and type to strings for the request; the answer arrives in
     * initSuccess or initFailure.
     */
    override fun play(bean: RadioListBean) {
        mPresenter.getAudioInfo(bean.product_id.toString(), bean.product_type.toString())
    }

    override fun initFailure(msg: String?) {
    }

    private fun remindViewGone() {
        remindView?.visibility = View.GONE
        remindView2?.visibility = View.GONE
        remindView3?.visibility = View.GONE
    }

    /**
     * Reuses the cached view when present, otherwise inflates the stub; the caller must store the
     * returned view in the matching field. Click listeners are set again on each display and
     * replace the earlier ones.
     */
    private fun displayRemindView(remindView: View?, remindViewStub: ViewStub?): View? {
        val view = remindView ?: remindViewStub?.inflate()
        view?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.iv_radio_remind_close)?.setOnClickListener {
            remindViewGone()
            isGoneRemindView = true
        }
        view?.findViewById<View>(R.id.iv_radio_remind_hint2)?.setOnClickListener {
            PushNotificationUtils.gotoAppNotificationSettings(this)
        }

        return view
    }
}
