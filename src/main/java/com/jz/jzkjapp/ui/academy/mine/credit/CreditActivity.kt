/*
 * Shows the user's credit score with a progress bar and a tabbed list of credit records, plus
 * share, rule and exchange actions. initViewAndData builds the tabs and listeners once, while
 * onResume asks CreditPresenter for the score on every return, so initSuccess repaints the header
 * each time. Whether productType equals "6" is checked in three places. It drops the third tab,
 * switches the rule button to a server-fetched rule, and makes the progress bar use the total
 * score as its maximum.
 */
package com.jz.jzkjapp.ui.academy.mine.credit

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.extension.startAcademyH5Act
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CreditRecordBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.credit.record.CreditRecordFragment
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class CreditActivity : BaseActivity<CreditPresenter>(),
    CreditView {

    /**
     * Pages for the view pager; index i must match titles[i], so both lists have to change
     * together.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    val titles: MutableList<String> = mutableListOf("已获得", "未获得", "已消耗")
    override fun getLayout(): Int {
        return R.layout.activity_credit
    }

    override fun loadPresenter(): CreditPresenter {
        return CreditPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("我的学分")
        showLoadingPage()
        getNavigationBar()?.setRightBtnIcon(R.mipmap.icon_nav_share)
        getNavigationBar()?.setNavBarRightBtnListener{
            showLoadingDialog()
            // The loading dialog is dismissed in submitSuccess once the share data arrives.
            mPresenter.share()
        }

        fragments.add(CreditRecordFragment.newInstance(0))
        fragments.add(CreditRecordFragment.newInstance(1))
        // With productType "6" only two record fragments are built, so the third title is removed
        // by value to keep the tab count equal to the page count.
        if (AcademyDataManager.getInstance().productType != "6"){
            fragments.add(CreditRecordFragment.newInstance(2))
        } else {
            titles.remove("已消耗")
        }
        findViewById<TextView>(R.id.tv_credit_goto_rule).apply {
            onClick {
                if (AcademyDataManager.getInstance().productType == "6"){
                    mPresenter.getMoreSchoolScoreRule()
                } else {
                    this@CreditActivity.startAcademyH5Act("详细规则", RunEnvironmentConfig.h5StuManul)
                }

            }
        }

        findViewById<TextView>(R.id.tv_credit_goto_exchange).apply {
            onClick {
                this@CreditActivity.startActByAuth(PeasShopMainActivity::class.java)
            }
        }
        findViewById<CommonTopTab>(R.id.tab_credit).bindViewpager(findViewById(R.id.vp_credit))
        findViewById<CommonTopTab>(R.id.tab_credit).setTabIsAdjustMode(true)
        findViewById<CommonViewpager>(R.id.vp_credit).addPages(fragments)
        findViewById<CommonViewpager>(R.id.vp_credit).update()
        findViewById<CommonTopTab>(R.id.tab_credit).setData(titles)

    }

    override fun onResume() {
        super.onResume()
        mPresenter.init()
    }


    override fun initFailure(msg: String) {
        // Any init failure, including a failed score-rule request from the presenter, shows the
        // message and closes the screen.
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: CreditRecordBean) {
        dismissLoadingPage()
        findViewById<TextView>(R.id.tv_deposit_count).text = "${t.read_score}"
        findViewById<TextView>(R.id.tv_deposit_cur).text = t.read_score.toString()+"分"
        findViewById<ProgressBar>(R.id.pb_deposit).progress = t.read_score
        findViewById<TextView>(R.id.tv_credit_goto_exchange).viewShow(t.show_zhidou == 1)
        // The exchange button stays visible when show_zhidou is 1 but only responds to taps when
        // content_iskey is also 1.
        findViewById<TextView>(R.id.tv_credit_goto_exchange).isEnabled = (t.content_iskey == 1)
        findViewById<TextView>(R.id.tv_credit_goto_exchange).isClickable = findViewById<TextView>(R.id.tv_credit_goto_exchange).isEnabled
        findViewById<TextView>(R.id.tv_credit_tips).viewShow(!t.content.isNullOrEmpty())
        if(!t.content.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_credit_tips).text = "*"+t.content
        }
        if (AcademyDataManager.getInstance().productType == "6"){
            findViewById<TextView>(R.id.tv_deposit_total).text = t.all_score.toString()+"分"
            // ProgressBar clamps progress to its current max, so progress is set again after max
            // changes: if max was 100 and read_score is 150, the earlier call stores 100, and
            // after max becomes 200 this call stores 150.
            findViewById<ProgressBar>(R.id.pb_deposit).max = t.all_score
            findViewById<ProgressBar>(R.id.pb_deposit).progress = t.read_score
        }
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: AcademyShareBean) {
        dismissLoadingDialog()
        ShareDialog.newInstance().setShareType(12).setShareLink(t.jz_app_name,null,t.share_h5_link).show(
            supportFragmentManager
        )
    }

    override fun getScoreRuleSuccess(bean: AcademyRuleBean) {
        // A null rule content is passed as an empty string.
        startAcademyH5Act("详细规则","",bean.content?:"")
    }
}
