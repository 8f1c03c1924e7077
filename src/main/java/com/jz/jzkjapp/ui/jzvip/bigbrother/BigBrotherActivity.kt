/*
 * Shows one item's detail screen, fetched by an id passed in the intent. initViewAndData reads the
 * id, places the title bar below the status bar, sets up the web view with a JavaScript bridge
 * named "Android" and binds the book list. Only then does it ask the presenter to fetch, so the
 * views are ready when the callback arrives. The presenter answers through onBigBrotherInfoSuccess
 * or onShowToast. The adapter shares the `datas` list by reference, so adding to it and calling
 * notifyDataSetChanged refreshes the rows. onDestroy removes the bridge again.
 */
package com.jz.jzkjapp.ui.jzvip.bigbrother

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.initWebSetting
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BigBrotherBean
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.ui.web.javascript.JavaScriptInterface
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.jz.jzkjapp.widget.view.page.utils.getStatusBarHeight
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.views.FixWebView

class BigBrotherActivity : BaseActivity<BigBrotherPresenter>(), BigBrotherView {


    /**
     * Created in setting() and registered on the web view under "Android". onDestroy removes it
     * and sets it back to null.
     */
    private var javaScriptInterface: JavaScriptInterface? = null

    companion object {

        @JvmStatic
        fun start(context: Context?, id: String) {
            if (context != null) {
                val bundle = Bundle()
                bundle.putString("intent_id", id)
                context.startAct(BigBrotherActivity::class.java, bundle)
            }
        }
    }

    /**
     * 大咖id
     */
    private var kolId = ""

    /**
     * 书籍列表
     */
    private val datas = mutableListOf<CommonBookBean>()
    /**
     * Assigned in initAdapter, which runs before getKolDetail, so it is set by the time
     * onBigBrotherInfoSuccess calls notifyDataSetChanged.
     */
    private lateinit var adapter: BigBrotherAdapter

    override fun getLayout(): Int {
        return R.layout.activity_big_brother
    }

    override fun loadPresenter(): BigBrotherPresenter {
        return BigBrotherPresenter(this)
    }

    override fun initViewAndData() {
        // A missing extra becomes "", and that empty id is still sent to the presenter.
        kolId = intent.getStringExtra("intent_id") ?: ""

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // The bar gets a fixed 44dp height and a top margin equal to the status bar height, so it
        // sits just below the status bar area.
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.getDp()).apply {
                topMargin = getStatusBarHeight(this@BigBrotherActivity)
            }
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).setOnBackListener {
            finish()
        }
        setting()
        initAdapter()
        mPresenter.getKolDetail(kolId)

    }

    private fun setting() {
        findViewById<FixWebView>(R.id.introduce_web_view).run {
            // 初始化
            initWebSetting(this)
        }

        // This must be assigned before the addJavascriptInterface call below, whose !! relies on
        // it being non-null.
        javaScriptInterface =
            JavaScriptInterface(this@BigBrotherActivity)


        findViewById<FixWebView>(R.id.introduce_web_view).addJavascriptInterface(
            javaScriptInterface!!,
            "Android"
        )
    }

    private fun initAdapter() {
        adapter = BigBrotherAdapter(datas).apply {
            // position indexes `datas`, the same list the adapter shows, so the clicked row maps
            // to the same book.
            setOnItemClickListener { _, _, position ->
                //跳转到普通书详情
                this@BigBrotherActivity.startCommonDetailAct(
                    datas[position].product_id,
                    datas[position].product_type,
                    recommend_id = datas[position].recommend_id,
                    recommend_type = datas[position].recommend_type
                )
            }
        }
        findViewById<RecyclerView>(R.id.big_brother_rv).run {
            adapter = this@BigBrotherActivity.adapter
            addSpaceDivider(6F, false)
        }

    }

    /**
     * The name fills both the title bar and title_tv with the same prefix. The book list is
     * appended without clearing, so each call adds its books after any rows already shown. A null
     * book_list leaves the rows unchanged, but the list is still notified.
     */
    override fun onBigBrotherInfoSuccess(result: BigBrotherBean) {
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).titleBarTitleTv
            .text = "大咖·${result.name}"
        findViewById<ImageView>(R.id.left_avatar_iv).load(result.avatar)
        findViewById<TextView>(R.id.title_tv).text = "大咖·${result.name}"

        findViewById<TextView>(R.id.name_tv).text = result.name
        findViewById<TextView>(R.id.des_tv).text = result.subtitle
        findViewById<TextView>(R.id.people_num_tv).text = result.read_count

        findViewById<TextView>(R.id.book_num_tv).text = result.book_count
        /**
         * 加载webView
         */
        result.detail.let {

            findViewById<FixWebView>(R.id.introduce_web_view)
                .loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            // Hands the same web view and HTML to the analytics SDK's hook, with the same
            // arguments as the direct call above.
            JSHookAop.loadDataWithBaseURL(findViewById<FixWebView>(R.id.introduce_web_view), null, it, "text/html", "utf-8", null)
        }
        result.book_list?.let {
            datas.addAll(it)
        }

        adapter.notifyDataSetChanged()
    }

    override fun onShowToast(msg: String) {
        showToast(msg)
    }

    /**
     * Unregisters the "Android" bridge from the web view, calls removeInterface on the interface
     * and drops the reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<FixWebView>(R.id.introduce_web_view).removeJavascriptInterface("Android")
        javaScriptInterface?.removeInterface()
        javaScriptInterface = null
    }
}
