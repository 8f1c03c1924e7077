/*
 * Shows the list of earlier privacy policy versions. initViewAndData first installs an empty
 * PrivacyHistoryAdapter on the RecyclerView, then asks the gateway service for the history and
 * hands the returned list to that adapter. Tapping a row opens its url in the in-app web page.
 * Both callbacks fetch the adapter back from the RecyclerView instead of holding their own
 * reference.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.PrivacyHistoryBean
import com.jz.jzkjapp.ui.adapter.PrivacyHistoryAdapter
import kotlinx.android.synthetic.main.activity_privacy_history.*
import java.util.HashMap

/**
 *  Description: 简知App隐私政策历史版本   activity
 */
class PrivacyHistoryActivity : BaseActivity<BasePresenter>() {
    override fun loadPresenter() = object : BasePresenter() {}
    override fun getLayout() = R.layout.activity_privacy_history

    override fun initViewAndData() {
        setNavBarTitle("简知App隐私政策历史版本")

        rv_activity_privacy_history.adapter =
            PrivacyHistoryAdapter(arrayListOf()).apply {
                setOnItemClickListener { _, _, position ->
                    (rv_activity_privacy_history.adapter as? PrivacyHistoryAdapter)?.run {
                        // The size check drops clicks whose position is outside the current data.
                        // A null url is passed on as an empty string.
                        if (data.size > position)
                            startH5Act(this@PrivacyHistoryActivity, "", data[position].url ?: "")
                    }
                }
            }

        // The request carries an empty parameter map. On failure the server message is shown as a
        // toast and the list stays empty.
        Http.getHttpServiceGatewayService()
            .getPrivacyPolicyHistory(HashMap())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<PrivacyHistoryBean>() {
                override fun onSuccess(t: PrivacyHistoryBean) {
                    (rv_activity_privacy_history.adapter as? PrivacyHistoryAdapter)?.setList(t.list)
                }

                override fun onError(e: ApiException) {
                    showToast(e.msg)
                }
            })

    }
}
