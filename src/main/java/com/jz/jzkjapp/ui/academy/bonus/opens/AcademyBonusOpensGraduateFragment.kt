/*
 * Shows a certificate screen from an AcademyIndexBean stored by newInstance. initViewAndData first
 * fills the title, avatar, name, check-in days, credits and optional rank banner, then picks which
 * dialogs to open, and then wires the share button. All dialogs go on childFragmentManager, and
 * the graduation dialog needs study_status 2.
 */
package com.jz.jzkjapp.ui.academy.bonus.opens

import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.ui.academy.home.graduate.GraduateDetailActivity
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.bonus.AcademyBonusHomeDialog
import com.jz.jzkjapp.widget.view.AcademyBonusRankBannerView
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewVisible

//展示出师证
class AcademyBonusOpensGraduateFragment : BaseFragment<BasePresenter>() {

    /**
     * Set only by newInstance; when it is null, initView fills nothing and opens no dialog.
     */
    private var bean: AcademyIndexBean? = null
    override fun getLayout(): Int {
        return R.layout.fragment_academy_bonus_opens_graduate
    }

    override fun loadPresenter(): BasePresenter {
        return object : BasePresenter() {}
    }

    override fun initViewAndData() {
        initView()
        addListener()
    }

    private fun addListener() {
        requireView().findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_share_graduation_cert).onClick {
            // The host activity is cast to BaseActivity, so a different host makes the click
            // throw; the other three arguments are fixed values.
            mPresenter.getSharePost(
                activity as BaseActivity<*>,
                14,
                "graduate_id",
                "1"
            )
        }
    }

    private fun initView() {
        bean?.let {
            requireView().findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_title).text =
                "恭喜你完成" + it.course_days + "天读书计划"
            requireView().findViewById<ImageView>(R.id.iv_academy_bonus_opens_graduate_head)
                .loadCircle(
                    it.headimgurl
                )
            requireView().findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_username).text =
                it.nickname

            requireView().findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_finish_day).text =
                "完成打卡：" + it.finish_days + "天"

            requireView().findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_credit).text =
                "共获学分：" + it.score + "分"

            // Without bonus_rank the banner keeps its layout visibility; product_type and
            // product_id are passed to initData as strings.
            if (null != it.bonus_rank) {
                requireView().findViewById<AcademyBonusRankBannerView>(R.id.view_academy_bonus_opens_graduate_banner)
                    .viewVisible()
                requireView().findViewById<AcademyBonusRankBannerView>(R.id.view_academy_bonus_opens_graduate_banner)
                    .initData(
                        it.bonus_rank!!, it.product_type.toString(), it.product_id.toString(),
                        study_status = it.study_status
                    )
            }

            // With the popup flag at 1, the bonus dialog runs inside justExecuteOnce under
            // "key_bonus_pool". The graduate dialog then waits for the bonus dialog's callback. If
            // that block does not run, the graduate dialog is shown directly.
            if (it.bonus_lottery_popup == 1) {
                // Set inside the block below and read right after it, to choose between waiting
                // for the bonus dialog and showing the graduate dialog directly.
                var bonusShown = false
                LocalRemark.justExecuteOnce("key_bonus_pool") {
                    bonusShown = true
                    AcademyBonusHomeDialog.newInstance(it).apply {
                        // Fires when the bonus dialog reports back; with popup 1 and study_status
                        // 2 the graduate dialog opens only here, and with status 3 it never opens.
                        showGraduateDialogCallback = {
                            if ((it.study_status) == 2) {
                                this@AcademyBonusOpensGraduateFragment.showGraduateDialog()
                            }
                        }
                    }.show(childFragmentManager)
                }
                if (!bonusShown && (it.study_status) == 2) {
                    showGraduateDialog()
                }
            } else {
                // For example, popup 0 with study_status 2 shows the graduate dialog at once; any
                // other status shows nothing.
                if ((it.study_status) == 2) {
                    showGraduateDialog()
                }
            }
        }
    }

    internal fun showGraduateDialog() {
        ViewDialog.newInstance().run {
            // Back or an outside tap cannot close it; only the button does, by starting
            // GraduateDetailActivity and then dismissing.
            setCancelable(false)
            val view = this@AcademyBonusOpensGraduateFragment.layoutInflater.inflate(R.layout.dialog_academy_graduation, null)
            view.findViewById<TextView>(R.id.btn_dialog_academy_graduation).setOnClickListener {
                startAct(GraduateDetailActivity::class.java)
                dismiss()
            }
            childView = view
            show(this@AcademyBonusOpensGraduateFragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * Bean is kept in a plain field rather than in arguments, so a fragment rebuilt by the
         * system has bean null.
         */
        fun newInstance(bean: AcademyIndexBean): AcademyBonusOpensGraduateFragment {
            val fragment = AcademyBonusOpensGraduateFragment()
            fragment.bean = bean
            return fragment
        }
    }
}
