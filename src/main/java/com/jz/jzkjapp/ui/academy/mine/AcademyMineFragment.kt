/*
 * Shows the academy "mine" page. Each time the page resumes, it asks the presenter for profile
 * data and for the bean count. The presenter answers through the view callbacks, which fill the
 * labels. Click handlers set up in initViewAndData open other screens: login-gated ones through
 * startActByAuth, the rest through startAct. The last profile response is kept so the calendar
 * click can read its clock_status.
 */
package com.jz.jzkjapp.ui.academy.mine

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.extension.startAcademyH5Act
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.AcademyMineDataBean
import com.jz.jzkjapp.model.PeasBean
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.credit.CreditActivity
import com.jz.jzkjapp.ui.academy.note.list.AcademyMyNoteListActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.main.mine.feedback.list.FeedbackListActivity
import com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.WithdrawalActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_academy_mine.*

class AcademyMineFragment : BaseFragment<AcademyMinePresenter>(), AcademyMineView {
    companion object {
        @JvmStatic
        fun newInstance() = AcademyMineFragment()
    }

    // Holds the last successful profile response, replaced on every initSuccess and never cleared
    // on failure.
    private var bean: AcademyMineDataBean? = null

    override fun getLayout(): Int =
        R.layout.fragment_academy_mine

    override fun loadPresenter(): AcademyMinePresenter = AcademyMinePresenter(this)

    // Both requests run on every resume, so counts and status refresh after returning from the
    // check-in, wallet or shop screens; neither request waits for the other.
    override fun onResume() {
        super.onResume()
        mPresenter.getData()
        mPresenter.getPeas()
    }

    override fun initViewAndData() {
        ll_academy_mine_peas.onClick {
            startActByAuth(PeasShopMainActivity::class.java)
        }
        iv_academy_mine_peas_shop.onClick {
            // Opens the same shop screen as the peas row but adds intent_position 1; the peas row
            // and the assignment icon pass no bundle.
            startActByAuth(PeasShopMainActivity::class.java, Bundle().apply { putInt("intent_position", 1) })
        }
        iv_academy_mine_peas_assignment.onClick {
            startActByAuth(PeasShopMainActivity::class.java)
        }
        ll_academy_mine_calendar.onClick {
            // Through bean?.apply, a tap made before the first profile load has succeeded does
            // nothing at all.
            bean?.apply {
                // status 4: the school term has not started yet
                if (clock_status == 4) {
                    showToast("暂未开学")
                } else {
                    startAct(CheckInActivity::class.java)
                }
            }

        }
        ll_academy_mine_wallet.onClick {
            startActByAuth(WithdrawalActivity::class.java)
        }
        ll_academy_mine_credit.onClick {
            startAct(CreditActivity::class.java)
        }
        tv_academy_mine_handbook.onClick {
            // The link text shown on screen is reused as the H5 page title.
            startAcademyH5Act(tv_academy_mine_handbook.text.toString(), RunEnvironmentConfig.h5StuManul)
        }
        tv_academy_mine_feedback.onClick {
            startAct(FeedbackListActivity::class.java)
        }
        tv_academy_mine_share_stud_cert.onClick {
            // Requires the fragment to be attached to a BaseActivity host, since activity!! and
            // the cast both throw otherwise.
            mPresenter.getSharePost(activity!! as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_TYPE, "student_card","1")
        }
        ll_academy_mine_saying.onClick {
            // This row and the one below open the same note list screen, told apart only by
            // intent_type (2 here, 1 below) and the title passed with it.
            startAct(AcademyMyNoteListActivity::class.java, Bundle().apply {
                putInt("intent_type", 2)
                putString("intent_title", "说一说")
            })
        }
        ll_academy_mine_after_reading.onClick {
            startAct(AcademyMyNoteListActivity::class.java, Bundle().apply {
                putInt("intent_type", 1)
                putString("intent_title", "读后感")
            })
        }
    }

    override fun initSuccess(t: AcademyMineDataBean) {
        bean = t
        iv_academy_mine_head_image.loadCircle(t.headimgurl)
        tv_academy_mine_username.text = t.nickname
        tv_academy_mine_group.text = t.grade_name
        tv_academy_mine_date.text = t.school_open_string
        tv_academy_mine_credit.text = "${t.my_score}分"
        // The wallet row and amount are shown only when show_pocket_money is exactly 1; any other
        // value hides the row.
        if (t.show_pocket_money == 1) {
            ll_academy_mine_wallet.viewVisible()
            tv_academy_mine_wallet.text="${t.total_money}元"
        } else {
            ll_academy_mine_wallet.viewInvisible()
        }
        tv_academy_mine_saying_count.text = "${t.mood_num}条"
        tv_academy_mine_after_reading_count.text = "${t.book_comment_num}条"
        // Only clock_status 0 and 1 produce status text; any other value, 4 included, blanks the
        // label.
        tv_academy_mine_calendar_status.text = when (t.clock_status) {
            0 -> "今日未打卡"
            1 -> "今日已打卡"
            else -> ""
        }

    }

    // Profile request errors only show a toast and keep whatever labels are already displayed.
    override fun initFailure(msg: String) {
        showToast(msg)
    }

    // The parameter named bean shadows the field, so this updates only the peas label and leaves
    // the stored profile unchanged.
    override fun getPeasSuccess(bean: PeasBean) {
        tv_academy_mine_peas.text = "${bean.user_beans}个"
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

}
