/*
 * Shows an e-book's detail page: ids come from the launching intent, the presenter is asked for
 * the detail on every onResume, and initSuccess redraws the whole page from the returned bean. The
 * bean field is the shared state here. Sharing, the catalog dialog, the pay dialog and all Sensors
 * click tracking do nothing until a detail has arrived. Every reading entry opens
 * EbookTextPageActivity with the same product and recommend extras, adding a chapter path when one
 * is known. A successful payment reloads the detail so the buy controls give way to the learn
 * button.
 */
package com.jz.jzkjapp.ui.ebook.detail

import android.os.Bundle
import android.widget.RelativeLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.ui.adapter.EbookDetailCatalogAdapter
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.widget.dialog.EbookCatalogDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.dpToPx
import kotlinx.android.synthetic.main.activity_ebook_detail.*
import org.json.JSONObject

/**
 * 电子书详情
 */
class EbookDetailActivity : BaseActivity<EbookDetailPresenter>(), EbookDetailView {

    /**
     * Read from the intent in initViewAndData and forwarded unchanged to the reader screen, the
     * note fragment and the pay dialog.
     */
    var product_id = ""
    var recommend_id = ""
    var recommend_type = ""
    /**
     * Stays null until the first successful load; initSuccess assigns it even when the result is
     * null.
     */
    private var bean: EbookDetailBean? = null
    /**
     * Backing list shared with catalogAdapter by reference, so it is mutated in place and the
     * adapter is notified rather than replaced.
     */
    private val catalogList = mutableListOf<EbookDetailBean.CatalogBean.ListBean>()

    private lateinit var catalogAdapter: EbookDetailCatalogAdapter
    private var noteListFragment: NoteListFragment? = null

    /**
     * getDetail runs on every resume, so this flag limits the detail-view tracking in initSuccess
     * to the first successful load of this activity instance.
     */
    private var isFirstInit = true

    /**
     * Used only to pass through to PayDialog.
     */
    private var act_id = ""
    private var act_type = ""

    override fun getLayout(): Int = R.layout.activity_ebook_detail

    override fun loadPresenter() = EbookDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("电子书详情")

        // Missing extras become empty strings, so later code never sees null ids.
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        recommend_id = intent.getStringExtra("intent_recommend_id") ?: ""
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: ""
        act_id = intent.getStringExtra("intent_act_id") ?: ""
        act_type = intent.getStringExtra("intent_act_type") ?: ""

        navigationBar?.setRightBtnIcon(R.mipmap.icon_nav_share)
        navigationBar?.setNavBarRightBtnListener {
            StatisticEvent.event("__cust_event_4")
            sensorsClickEvent("课程分享")
            // Tapping share before the detail loads does nothing, because the link comes from the
            // bean.
            bean?.let { detail ->
                ShareDialog.newInstance().setShareType(12).setShareLink(detail.book.name, link = detail.book.app_share_link).show(supportFragmentManager)
            }
        }

        // The loading page stays up until initSuccess or initFailure dismisses it.
        showLoadingPage()

        // The adapter must exist before any initSuccess, which calls notifyDataSetChanged on the
        // lateinit catalogAdapter; the first request is only sent from onResume, after this runs.
        initCatalog()
        initNote()
        initListener()
    }

    override fun statisticPVEvent() {
        StatisticEvent.event("pv_ebdetails")
        // "8" is the same product type string sent in every Sensors payload and given to the pay
        // dialog and note fragment.
        StatisticEvent.productPVEvent(product_id, "8")

        val extraParams = HashMap<String, String>()
        val entry = StatisticEventConstants.getV3_5_0DetailEntryValue()
        // The Entry parameter is added only when non-empty, so the event may carry an empty map.
        if (entry.isNotEmpty()) {
            extraParams["Entry"] = entry
        }
        StatisticEvent.event("jz_event_EbookPV", extraParams)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes purchase state and progress after returning from
        // login, the reader or payment.
        getDetail()
        noteListFragment?.let {
            // The note list is refreshed only once its fragment is attached.
            if (it.isAdded) {
                it.refresh()
            }
        }
    }

    private fun initCatalog() {
        catalogAdapter = EbookDetailCatalogAdapter(catalogList)
        rlv_ebook_detail_catalog.adapter = catalogAdapter
        rlv_ebook_detail_catalog.addDivider(R.color.color_EDEDED, true)
        catalogAdapter.setOnItemClickListener { _, _, position ->
            val data = catalogList[position]
            sensorsClickEvent("学习")
            // Trial flag is checked first and requires login; a readable chapter opens without a
            // login check here; otherwise a toast is shown. Example: is_try_reading 0 and
            // is_can_reading 1 opens the reader at data.path.
            if (data.is_try_reading == 1) {
                if (!LocalRemark.isLogin()) {
                    startLoginAct(false)
                    return@setOnItemClickListener
                }
                //试读
                StatisticEvent.event("click_ebdetails_trialRead")

                startAct(EbookTextPageActivity::class.java, Bundle().apply {
                    putString("intent_product_id", product_id)
                    putString("intent_position", data.path)
                    putString("intent_recommend_id", recommend_id)
                    putString("intent_recommend_type", recommend_type)
                })
            } else if (data.is_can_reading == 1) {
                //可读
                startAct(EbookTextPageActivity::class.java, Bundle().apply {
                    putString("intent_product_id", product_id)
                    putString("intent_position", data.path)
                    putString("intent_recommend_id", recommend_id)
                    putString("intent_recommend_type", recommend_type)
                })
            } else {
                showToast("该章节无法试读")
            }
        }
    }

    private fun initNote() {
        // After recreation the fragment manager brings back the fragment tagged "note_list";
        // reusing it avoids adding a second copy into the same container.
        val restored = supportFragmentManager.findFragmentByTag("note_list") as? NoteListFragment
        noteListFragment = restored ?: NoteListFragment.newInstance("读者笔记", product_id, "8")
        // The listener is set on both a restored and a new instance; noteEventListener is a
        // property initialised at construction, so it is already non-null here.
        noteListFragment?.setOnNoteEventListener(noteEventListener)
        // Only a newly created fragment is added; commitAllowingStateLoss lets the commit go
        // through even if state has already been saved.
        noteListFragment?.takeIf { restored == null }?.let {
            supportFragmentManager.beginTransaction().add(R.id.fl_ebook_detail_note, it, "note_list").commitAllowingStateLoss()
        }
    }

    private fun initListener() {
        tv_ebook_detail_try.onClick {
            sensorsClickEvent("学习")
            StatisticEvent.event("click_ebdetails_trialReadBottom")
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                return@onClick
            }

            // Unlike catalog rows, no intent_position is passed, so the reader opens without a
            // chapter path.
            startAct(EbookTextPageActivity::class.java, Bundle().apply {
                putString("intent_product_id", product_id)
                putString("intent_recommend_id", recommend_id)
                putString("intent_recommend_type", recommend_type)
            })
        }
        tv_ebook_detail_learn.onClick {
            sensorsClickEvent("学习")
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                return@onClick
            }

            startAct(EbookTextPageActivity::class.java, Bundle().apply {
                putString("intent_product_id", product_id)
                putString("intent_recommend_id", recommend_id)
                putString("intent_recommend_type", recommend_type)
            })
        }
        ll_ebook_detail_buy_with_ticket.onClick {
            showPayDialog()
        }
        tv_ebook_detail_buy.onClick {
            showPayDialog()
        }
        tv_ebook_detail_more_catalog.onClick {
            // The dialog gets the whole bean; on a chapter click it is dismissed first and the
            // reader is started from the dialog with that chapter's path.
            bean?.let { detail ->
                val catalogDialog = EbookCatalogDialog.newInstance(detail.book.product_id.toString())
                catalogDialog.ebookDetailBean = detail
                catalogDialog.callback = (object : EbookCatalogDialog.Callback {
                    override fun onCatalogItemClick(chapter_id: String, path: String) {
                        catalogDialog.dismiss()
                        catalogDialog.startAct(EbookTextPageActivity::class.java, Bundle().apply {
                            putString("intent_product_id", product_id)
                            putString("intent_position", path)
                            putString("intent_recommend_id", recommend_id)
                            putString("intent_recommend_type", recommend_type)
                        })
                    }
                })
                catalogDialog.show(supportFragmentManager)
            }
        }
        ll_ebook_detail_intro_more.onClick {
            val lp = web_ebook_detail_intro.layoutParams as RelativeLayout.LayoutParams

            // The current label text is the only record of the expanded state: expanded means full
            // height and no shadow, collapsed means 265dp with the shadow showing.
            if (tv_ebook_detail_intro_more.text.toString() == "展开全部") {
                tv_ebook_detail_intro_more.text = "收起全部"
                iv_ebook_detail_intro_more.rotation = 180f
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
                iv_ebook_detail_intro_shadow.viewGone()
            } else {
                tv_ebook_detail_intro_more.text = "展开全部"
                iv_ebook_detail_intro_more.rotation = 0f
                lp.height = 265f.dpToPx()
                iv_ebook_detail_intro_shadow.viewVisible()
            }
            // The params object is modified in place and assigned back so the new height is laid
            // out.
            web_ebook_detail_intro.layoutParams = lp
        }
    }

    private fun showPayDialog() {
        // Both analytics events fire before the login check, even when the user is then sent to
        // log in.
        sensorsClickEvent("购买")
        StatisticEvent.event("click_ebdetails_pay")
        if (!LocalRemark.isLogin()) {
            startLoginAct(false)
            return
        }

        bean?.let { detail ->
            var canPayForFriend = false
            // The payfor flag is true only when some pay tool entry has pay_tool 3; a null list
            // leaves it false.
            detail.book.pay_tool_list?.find { it.pay_tool == 3 }?.let {
                canPayForFriend = true
            }
            val payDialog = PayDialog.newInstance()
            payDialog.mPayBean.apply {
                product_id = this@EbookDetailActivity.product_id
                product_type = "8"
                recommend_id = this@EbookDetailActivity.recommend_id
                recommend_type = this@EbookDetailActivity.recommend_type
                // The price string is parsed to a double, and a null price becomes 0.0.
                price = detail.book.price?.toDouble() ?: 0.0
                payfor = canPayForFriend
                ticket_id = detail.book.ticket_id
                // The ticket price is copied only when a ticket id is present; otherwise the pay
                // bean keeps its own value.
                if (detail.book.ticket_id != 0) {
                    ticket_price = detail.book.ticket_price
                }
                pageCode = intent.getStringExtra("intent_page_code")
                ticket_exchange = detail.book.ticket_exchange
                ticket_exchange_text = detail.book.ticket_exchange_text ?: ""
                is_vip_ticket = detail.book.is_vip_ticket
                from_community_recommend = intent.getBooleanExtra("from_community_recommend", false)
                module_name = detail.book.module_name
                product_name = detail.book.name
            }
            payDialog.act_id = act_id
            payDialog.act_type = act_type
            payDialog.callBack = object : PayDialog.CallBack {
                // Reloading after payment makes initSuccess show the purchased layout.
                override fun paySuccess() {
                    getDetail()
                }

                override fun payFailure(e: String, errCode: String) {
                    payDialog.showToast(e)
                }
            }
            payDialog.show(supportFragmentManager)
        }
    }

    override fun initSuccess(t: EbookDetailBean?) {
        // A null result leaves the page as drawn but still clears the loading page.
        bean = t
        if (t != null) {
            if (isFirstInit) {
                isFirstInit = false

                //神策--课程详情页浏览
                val json = JSONObject()
                json.put("product_type", "8")
                json.put("product_category", t.book.module_name)
                json.put("product_id", product_id)
                json.put("product_name", t.book.name)
                json.put("is_high_price", false)
                json.put("product_price", t.book.price.toSensorsPrice())
                if (t.book.is_buy == 1) {
                    // Progress is a fraction string scaled to a percentage and truncated: "0.456"
                    // gives 45.6, sent as 45. It is sent only for bought books.
                    json.put("learned_rate", ((t.book.learn_progress ?: "0").toFloat() * 100).toInt())
                }
                SensorsAnalyticsEvent.track("JZ_ProductDetailView", json)
            }

            // When is_buy is 0, the price area is shown, plus the trial button if trial reading is
            // on and a trial source exists, and the buy button or the ticket button depending on
            // ticket_id and ticket_price. When is_buy is 1, the progress bar and learn button are
            // shown instead.
            lly_ebook_detail_price_detail.viewShow(t.book.is_buy == 0)
            spb_ebook_detail.viewShow(t.book.is_buy == 1)
            tv_ebook_detail_try.viewShow(t.book.is_buy == 0 && t.book.is_try_reading == 1 && !t.book.try_reading_book_src.isNullOrEmpty())
            tv_ebook_detail_buy.viewShow(t.book.is_buy == 0 && t.book.ticket_price == 0.0 && t.book.ticket_id == 0)
            ll_ebook_detail_buy_with_ticket.viewShow(t.book.is_buy == 0 && t.book.ticket_price > 0 && t.book.ticket_id != 0)
            tv_ebook_detail_learn.viewShow(t.book.is_buy == 1)
            label_ebook_detail.viewShow(!t.book.tags.isNullOrEmpty())

            iv_ebook_detail_logo.load(t.book.cover, 3)
            tv_ebook_detail_name.text = t.book.name
            tv_ebook_detail_des.text = "作者：${t.book.author}"
            tv_ebook_detail_price.text = "¥${t.book.price}"
            tv_ebook_detail_had_learn.text = "${t.book.read_count}人听过"

            web_ebook_detail_intro.initCommonSetting()
            web_ebook_detail_intro.loadH5Text(this, t.book.guide ?: "")

            // Uses the same scaling as the tracking above: "0.5" sets the progress to 50.
            spb_ebook_detail.setProgress(((t.book.learn_progress ?: "0").toFloat() * 100).toInt())

            // Uses the same condition as the ticket button's visibility. Example: price "99" with
            // ticket_price 20 gives 79.0 before toPrice formatting.
            if (t.book.ticket_id != 0 && t.book.ticket_price > 0) {
                tv_ebook_detail_buy_with_ticket_original_price.text = "市场价¥${t.book.price.toPrice()}"
                tv_ebook_detail_buy_with_ticket_price.text = "券后 ¥${(t.book.price.toDouble() - t.book.ticket_price).toPrice()}"
            } else {
                tv_ebook_detail_buy.text = "立即购买 ¥${t.book.price.toPrice()}"
            }

            // Cleared first so repeated reloads on resume do not add the same tags twice.
            label_ebook_detail.clean()
            if (!t.book.tags.isNullOrEmpty()) {
                label_ebook_detail.addAll(t.book.tags)
            }
            label_ebook_detail.update()

            // The catalog is replaced wholesale on every load, keeping the adapter in step with
            // the latest detail.
            catalogList.clear()
            catalogList.addAll(t.catalog.list)
            catalogAdapter.notifyDataSetChanged()
        }
        dismissLoadingPage()
    }

    override fun initFailure(msg: String) {
        dismissLoadingPage()
        // A failed load closes the screen after showing the message, since nothing on the page is
        // usable without the bean.
        showToastAndFinish(msg)
    }

    /**
     * Note fragment actions are forwarded as Sensors clicks; like all such clicks they are dropped
     * before the first load.
     */
    private val noteEventListener = object : NoteListFragment.OnNoteEventListener {
        override fun onLikeEvent() {
            sensorsClickEvent("笔记点赞")
        }

        override fun onCommentEvent() {
            sensorsClickEvent("笔记评论")
        }

        override fun onShareEvent() {
            sensorsClickEvent("笔记分享")
        }

        override fun onAvatarEvent() {
            sensorsClickEvent("用户头像")
        }
    }

    private fun sensorsClickEvent(button_name: String) {
        // Builds the same product fields as the view event in initSuccess, plus the button name;
        // nothing is sent while bean is null.
        bean?.let {
            //神策--课程详情页点击
            val json = JSONObject()
            json.put("button_name", button_name)
            json.put("product_type", "8")
            json.put("product_category", it.book.module_name)
            json.put("product_id", product_id)
            json.put("product_name", it.book.name)
            json.put("is_high_price", false)
            json.put("product_price", it.book.price.toSensorsPrice())
            if (it.book.is_buy == 1) {
                json.put("learned_rate", ((it.book.learn_progress ?: "0").toFloat() * 100).toInt())
            }
            SensorsAnalyticsEvent.track("JZ_ProductDetailClick", json)
        }
    }

    private fun getDetail() {
        // The outcome is handled by initSuccess and initFailure, which are the view overrides that
        // update the page.
        mPresenter.getDetail(product_id)
    }
}
