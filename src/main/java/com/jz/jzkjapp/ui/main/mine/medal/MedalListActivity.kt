/*
 * Shows a user's medals under a header with their name, avatar, medal count and rank. start packs
 * the user id, nickname and avatar into extras. onResume asks the presenter to reload, and
 * initSuccess fills the header and replaces the list. The viewer counts as the owner when no user
 * id is passed or it matches the logged-in user's id. Only then does the adapter get setMe(true)
 * and a tap open the medal's detail screen.
 */
package com.jz.jzkjapp.ui.main.mine.medal

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.MedalListBean
import com.jz.jzkjapp.ui.adapter.MedalListAdapter
import com.jz.jzkjapp.ui.main.mine.medal.detail.MedalDetailActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.melrenia.des.extension.startAct

/**
 * 勋章界面展示
 */
class MedalListActivity : BaseActivity<MedalListPresenter>(), MedalListView {

    /**
     * Nullable, so the scroll listener and initBar skip it if the layout lacks it.
     */
    private var immersionTitleView: ImmersionTitleView? = null
    lateinit var medalListAdapter: MedalListAdapter
    /**
     * The same list object is given to the adapter, so it is filled in place and followed by
     * notifyDataSetChanged.
     */
    val list: MutableList<MedalListBean.ListBean> = ArrayList()
    override fun getLayout(): Int = R.layout.activity_medal_list
    override fun loadPresenter(): MedalListPresenter = MedalListPresenter(this)

    companion object {
        private const val NICKNAME = "nickname"
        private const val AVATAR_URL = "avatar_url"

        /**
         *  开启勋章界面
         *  @param userId 用户ID
         *  @param nickname 用户昵称
         *  @param avatarUrl 头像链接
         */
        fun start(
            context: Context,
            userId: String,
            nickname: String? = null,
            avatarUrl: String? = null
        ) {
            // "intent_user_id" is a literal key read again in onResume and in both ownership
            // checks, so it must stay in sync.
            val bundle = Bundle()
            bundle.putString("intent_user_id", userId)
            bundle.putString(NICKNAME, nickname)
            bundle.putString(AVATAR_URL, avatarUrl)
            context.startAct(
                MedalListActivity::class.java,
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, so coming back from a medal's
        // detail screen refreshes counts and states.
        mPresenter.initData(intent.getStringExtra("intent_user_id"))
    }

    override fun initViewAndData() {
        immersionTitleView = findViewById(R.id.immersionTitleView)
        initBar()
        addListener()
        initAdapter()
        // When an "intent_url" extra is present, a medal share dialog opens at once with that URL
        // as its poster.
        intent.getStringExtra("intent_url")?.let {
            val dialog = ShareDialog.newInstance()
                .setShareType(ShareDialog.MEDAL_TYPE)
            dialog.bean = MedalDetailBean.GradeListBean().apply {
                poster = it
            }
            dialog.show(supportFragmentManager)
        }
    }

    private fun initAdapter() {
        medalListAdapter = MedalListAdapter(list)
        // The list sits inside a NestedScrollView, so its own nested scrolling is off and the
        // outer view does the scrolling.
        findViewById<RecyclerView>(R.id.rlv_medal).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlv_medal).adapter = medalListAdapter.apply {
            // Ownership compares the logged-in user's id, turned into a string, with the extra. A
            // null user info never matches a non-empty extra.
            setMe(
                TextUtils.isEmpty(
                    intent?.getStringExtra(
                        "intent_user_id"
                    )
                ) || LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() == intent?.getStringExtra(
                    "intent_user_id"
                )
            )
        }
        medalListAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(intent?.getStringExtra("intent_user_id")) || LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() == intent?.getStringExtra(
                    "intent_user_id"
                )
            ) {
                // The position indexes `list` directly, which holds because the adapter shows that
                // same list.
                val bean = list[position]
                val bundle = Bundle()
                bundle.putString("intent_id", bean.id.toString())
                startAct(MedalDetailActivity::class.java, bundle);
                overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out);
            }
        }
    }

    private fun addListener() {
        // Passes the vertical scroll offset to the title view, which changes its bar as the page
        // scrolls.
        findViewById<NestedScrollView>(R.id.sv_medal).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                immersionTitleView?.scrollViewScrolled(scrollY)
            })
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    override fun initSuccess(t: MedalListBean) {
        // No nickname extra means the viewer's own page, so the name and avatar come from the
        // locally stored user info. If that info is null, the header is left as is.
        if (TextUtils.isEmpty(intent.getStringExtra(NICKNAME))) {
            LocalBeanInfo.getUserMainInfo()?.user_info?.let {
                findViewById<TextView>(R.id.tv_medel_user_name).text = it.nickname
                findViewById<ImageView>(R.id.iv_medal_user_logo).loadAvatar(it.avatarurl)
            }
        } else {
            findViewById<TextView>(R.id.tv_medel_user_name).text = intent.getStringExtra(NICKNAME)
            findViewById<ImageView>(R.id.iv_medal_user_logo).loadAvatar(intent.getStringExtra(AVATAR_URL))
        }
        findViewById<TextView>(R.id.tv_medal_list_head_medal_describe).text = "获得的勋章"
        // The count is shown as the number followed by the suffix "个".
        findViewById<TextView>(R.id.tv_medal_list_head_medal_count).text = t.receive_num.toString() + "个"
        // lead is a fraction turned into a whole percent, rounded: 0.57 gives "57%". A null
        // lead gives "0%".
        findViewById<TextView>(R.id.tv_medel_list_had_get).text = Html.fromHtml(
            String.format(
                getString(R.string.medal_get_describe), t.receive_num.toString(), "${
                    t.lead?.let { Math.round(it.toDouble() * 100) } ?: 0
                }%"
            )
        )
        // Replaces rather than appends, because onResume reloads the data every time.
        list.clear()
        list.addAll(t.medal_list)
        medalListAdapter.notifyDataSetChanged()
    }

    private fun initBar() {
        immersionTitleView?.apply {
            initBar(this@MedalListActivity)
            defaultNavigationBarState()
            setTitle("勋章")
            setScrollBgColor(R.color.white)
            offsetStart = 0
            offsetEnd = 30
        }
    }


}
