/*
 * Builds the settings screen, where each row opens another screen, shows a dialog or runs a local
 * action, while SettingPresenter makes the two network calls. Update checking starts with
 * checkUpdate and returns in submitSuccess or submitFailure. The review list is requested once
 * during setup and either fills the adapter through getOverReviewList or is hidden through
 * getOverReviewListFailure. Rows that depend on login are set again in onResume, so they follow
 * login changes made on other screens.
 */
package com.jz.jzkjapp.ui.main.mine.setting

import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.SettingOverReviewListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.main.mine.setting.about.AboutActivity
import com.jz.jzkjapp.ui.main.mine.setting.account.AccountActivity
import com.jz.jzkjapp.ui.main.mine.setting.netdetect.NetDetectActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.PrivacyActivity
import com.jz.jzkjapp.ui.main.mine.setting.privacy.UserInfoCollectActivity
import com.jz.jzkjapp.ui.main.mine.setting.push.PushSettingActivity
import com.jz.jzkjapp.ui.work.utils.AdapterHelper
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.UpgradeManager
import com.jz.jzkjapp.widget.dialog.LogoutDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_setting.*
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<SettingPresenter>(), SettingView {

    /**
     * Passes this activity to the presenter as its SettingView, so presenter results come back to
     * the overrides below.
     */
    override fun loadPresenter() = SettingPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("设置")

        tv_setting_goto_account.onClick {
            startActByAuth(AccountActivity::class.java)
        }
        tv_setting_goto_about.onClick {
            startAct(AboutActivity::class.java)
        }
        tv_setting_goto_push.onClick {
            startAct(PushSettingActivity::class.java)
        }
        tv_setting_goto_update.onClick {
            // A new check is refused while TApplication reports an upgrade in progress. Otherwise
            // a loading dialog is shown before the request and dismissed in submitSuccess.
            if (TApplication.instance.isUpgrading().not()) {
                showLoadingDialog()
                mPresenter.checkUpdate()
            } else {
                showToast("正在下载，请稍后。。。")
            }
        }
        tv_setting_goto_logout.onClick {
            LogoutDialog.newInstance().show(supportFragmentManager)
        }
        tv_setting_goto_privacy.onClick {
            startAct(PrivacyActivity::class.java)
        }
        tv_setting_check_net.onClick {
            startAct(NetDetectActivity::class.java)
        }
        tv_setting_permission_list.onClick {
            startH5Act("系统权限清单", RunEnvironmentConfig.permissionList)
        }
        // Clears cached data in three places: it refreshes the DNS domain list info with null
        // inside lifecycleScope, deletes the contents of the app's cache directory, and clears the
        // video player's default cache. The toast appears as soon as these calls return and does
        // not wait for the launched coroutine.
        tv_setting_clean_cache.onClick {
            lifecycleScope.launch {
                LocalBeanInfo.refreshDnsDomainListInfo(null)
            }
            FileUtils.deleteDirContent(applicationContext.cacheDir.absoluteFile)
            GSYVideoManager.instance().clearAllDefaultCache(this@SettingActivity)
            showToast("操作成功")
        }

        // The adapter is attached before getOverReviewList runs, so the result only has to push a
        // list into it.
        rlv_setting_over_review.adapter = AdapterHelper.getAdapter(
            R.layout.item_over_review,
            object : AdapterHelper.ViewHolderConverter<SettingOverReviewListBean.ListBean> {
                override fun convert(helper: BaseViewHolder, item: SettingOverReviewListBean.ListBean) {
                    helper.setText(R.id.tv_item_over_review, item.title ?: "")

                    helper.itemView.onClick {
                        // The personal information collection list title opens a native screen.
                        // Every other item opens its link with startAdAct, and a null title or
                        // link is passed as an empty string.
                        if (item.title == "个人信息收集清单") {
                            startAct(UserInfoCollectActivity::class.java)
                        } else {
                            startAdAct(item.title ?: "", item.link ?: "")
                        }
                    }
                }
            })

        mPresenter.getOverReviewList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the account and logout rows appear or hide
        // whenever login state has changed.
        tv_setting_goto_account.viewShow(LocalRemark.isLogin)
        tv_setting_goto_logout.viewShow(LocalRemark.isLogin)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: UserMainInfoBean) {
        dismissLoadingDialog()
        // If jzapp is null, no upgrade check runs, but the loading dialog has already been
        // dismissed above.
        t.jzapp?.let {
            UpgradeManager.newInstance().check(this, it, true)
        }
    }

    override fun getOverReviewList(bean: SettingOverReviewListBean) {
        // Shows the list only when bean.list has at least one item, and hides it when the list is
        // null or empty. Because the cast uses as?, an adapter of another type leaves the data
        // unset without an error.
        rlv_setting_over_review.viewShow(!bean.list.isNullOrEmpty())
        (rlv_setting_over_review.adapter as? AdapterHelper.Adapter<SettingOverReviewListBean.ListBean>)?.setList(bean.list)
    }

    override fun getOverReviewListFailure() {
        // Any failure hides the review list instead of leaving an empty section visible.
        rlv_setting_over_review.viewGone()
    }

    override fun getLayout(): Int = R.layout.activity_setting
}
