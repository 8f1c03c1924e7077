/*
 * Shows a user's certificates grouped by month. initViewAndData sets up the title bar, the scroll
 * hook and the adapter, then asks MineCertPresenter for the list. The answer lands in initSuccess,
 * which refills the list the adapter reads. isMe works from the intent's user id and decides both
 * the title and whether tapping a certificate opens CertActivity.
 */
package com.jz.jzkjapp.ui.main.mine.cert

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MineCertListBean
import com.jz.jzkjapp.ui.course.cert.CertActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ImmersionTitleView

/**
 * 学习证书: the certificates a user earned, by month. Opened from the mine tab (the user's own,
 * a tap opens the certificate) or from a user's home page (that user's).
 */
class MineCertActivity : BaseActivity<MineCertPresenter>(), MineCertView {

    companion object {
        private const val KEY_USER_ID = "intent_user_id"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_AVATAR_URL = "avatar_url"

        /** Opens the certificates of the user [userId]. */
        fun start(context: Context, userId: String, nickname: String? = null, avatarUrl: String? = null) {
            // nickname may be null; it is read only for the title of another user's page.
            context.startAct(MineCertActivity::class.java, Bundle().apply {
                putString(KEY_USER_ID, userId)
                putString(KEY_NICKNAME, nickname)
                putString(KEY_AVATAR_URL, avatarUrl)
            })
        }
    }

    private val list = mutableListOf<MineCertListBean.MonthBean>()
    private lateinit var adapter: MineCertAdapter

    override fun getLayout(): Int = R.layout.activity_mine_cert

    override fun loadPresenter(): MineCertPresenter = MineCertPresenter(this)

    /** No user id, or the logged-in user's: the page shows the user's own certificates. */
    private fun isMe(): Boolean {
        // isMe compares the stored user id as a string: a stored 123 matches the extra "123". With
        // no stored user the left side is null, so any non-empty id counts as another user's page.
        val userId = intent.getStringExtra(KEY_USER_ID)
        return TextUtils.isEmpty(userId) ||
                LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() == userId
    }

    override fun initViewAndData() {
        val titleView = findViewById<ImmersionTitleView>(R.id.ll_navbar)
        titleView?.apply {
            initBar(this@MineCertActivity)
            defaultNavigationBarState()
            // With the nickname "A" the title reads "A的证书"; without a nickname it is just "的证书".
            setTitle(if (isMe()) "学习证书" else "${intent.getStringExtra(KEY_NICKNAME) ?: ""}的证书")
            setScrollBgColor(R.color.white)
        }
        // Passes the vertical scroll offset to the title bar, whose scroll background colour is
        // set to white just above.
        findViewById<NestedScrollView>(R.id.sv_mine_cert).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                titleView?.scrollViewScrolled(scrollY)
            })
        adapter = MineCertAdapter(list)
        adapter.setEmptyView(EmptyView(this).apply { setEmptyType(EmptyView.EmptyType.CERTIFICATE) })
        if (isMe()) {
            adapter.onCertClick = { cert ->
                startAct(CertActivity::class.java, Bundle().apply {
                    putString("intent_product_id", cert.product_id)
                    putString("diploma_spm", cert.diploma_spm)
                })
            }
        }
        findViewById<RecyclerView>(R.id.rlv_mine_cert).apply {
            // The list sits inside the NestedScrollView, so nested scrolling is turned off and the
            // outer view does all the scrolling.
            isNestedScrollingEnabled = false
            adapter = this@MineCertActivity.adapter
        }
        showLoadingDialog()
        // Passes the raw extra: a null or empty id makes the presenter leave out user_id, which
        // loads the logged-in user's certificates.
        mPresenter.initData(intent.getStringExtra(KEY_USER_ID))
    }

    override fun initSuccess(t: MineCertListBean) {
        dismissLoadingDialog()
        // The list is cleared and refilled in place because the adapter holds this same list
        // object. An empty result shows the certificate empty view.
        list.clear()
        list.addAll(t.list)
        adapter.notifyDataSetChanged()
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }
}
