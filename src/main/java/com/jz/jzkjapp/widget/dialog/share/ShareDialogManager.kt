/*
 * Chooses a poster fragment by a numeric share type, embeds it into the host fragment, and records
 * product or article identifiers for statistics. initShareFragment first shows the activity's
 * loading dialog; this class dismisses it only when no fragment matches the type. The chosen
 * fragment is attached and kept in shareFragment only when a bean was passed. Its bitmap callback
 * is forwarded to the caller. shareDialogStatisticBean is overwritten for types 3, 8, 9, 14 to 20
 * and 25 when their bean casts succeed, and otherwise keeps its earlier value. Two helpers fade a
 * poster view in.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.CertBean
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CoursesCaseShareBean
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.model.HomeLimitKillBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.jz.jzkjapp.model.MedalDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.model.PeasPosterBean
import com.jz.jzkjapp.model.ShareDialogBean
import com.jz.jzkjapp.model.SharePosterBean
import com.jz.jzkjapp.model.TestAnalyzeBean
import com.jz.jzkjapp.model.VipMedalShareBean
import com.jz.jzkjapp.widget.dialog.share.checkinctener.CheckInCenterShareFragment
import com.jz.jzkjapp.widget.dialog.share.community.CommunityCommentNoPicShareFragment
import com.jz.jzkjapp.widget.dialog.share.community.CommunityCommentShareFragment
import com.jz.jzkjapp.widget.dialog.share.distribute.CourseDistributeGroupShareFragment
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import kotlinx.coroutines.launch

class ShareDialogManager {

    /**
     * Holds the last fragment that was actually attached. A call with a null bean or an unknown
     * type leaves the earlier value in place.
     */
    var shareFragment: Fragment? = null
        private set

    /**
     * Each branch casts bean with as?, so a bean of the wrong class reaches the fragment's
     * instance factory as null rather than throwing. The callback receives the bitmap reported by
     * the chosen fragment.
     */
    fun initShareFragment(
        shareType: Int,
        fragment: Fragment,
        bean: Any? = null,
        callback: ((bitmap: Bitmap) -> Unit)? = null
    ) {
        (fragment.activity as? BaseActivity<*>)?.showLoadingDialog()

        // Types 12, 13, 30, 31 and any other unlisted number fall to else and give null. That
        // sends control to the branch that dismisses the loading dialog.
        val shareFragment = when (shareType) {
            1 -> {
                //新人专属福利
                val token = bean as? String
                NewUserRedPackageShareFragment.instance(token)
            }
            2 -> {
                //成绩单
                val testAnalyzeBean = bean as? TestAnalyzeBean
                TranscriptShareFragment.instance(testAnalyzeBean)
            }
            3 -> {
                //课程笔记
                val noteListBean = bean as? NoteListBean
                // The statistic record is replaced only when the cast succeeds; a null or
                // mismatched bean leaves the previous record untouched.
                if (noteListBean != null) {
                    val adsStatisticBean = ShareDialogBean()
                    adsStatisticBean.productID = noteListBean.product_id
                    adsStatisticBean.productType = noteListBean.product_type
                    shareDialogStatisticBean = adsStatisticBean
                }

                NoteListShareFragment.instance(bean as? NoteListBean)
            }
            4 -> {
                //学习力报告
                StudyShareFragment.instance(bean as? String)
            }
            5 -> {
                //限时秒杀
                LimitKillShareFragment.instance(bean as? HomeLimitKillBean.ListBean)
            }
            6 -> {
                //偏好
                PreferShareFragment.instance(bean as? String)
            }
            7 -> {
                //证书
                CertShareFragment.instance(bean as? CertBean)
            }
            8 -> {
                //勋章
                val medalGradeListBean = bean as? MedalDetailBean.GradeListBean
                if (medalGradeListBean != null) {
                    val adsStatisticBean = ShareDialogBean()
                    // The numeric id and type are turned into strings with toString before they
                    // are stored in the statistic record.
                    adsStatisticBean.productID = medalGradeListBean.product_id.toString()
                    adsStatisticBean.productType = medalGradeListBean.product_type.toString()
                    shareDialogStatisticBean = adsStatisticBean
                }

                MedalShareFragment.instance(bean as? MedalDetailBean.GradeListBean)
            }
            9 -> {
                //课程推荐
                val homeOtherLearnListBean = bean as? HomeOtherLearnListBean
                if (homeOtherLearnListBean != null) {
                    val adsStatisticBean = ShareDialogBean()
                    adsStatisticBean.productID = homeOtherLearnListBean.product_id.toString()
                    adsStatisticBean.productType = homeOtherLearnListBean.product_type.toString()
                    shareDialogStatisticBean = adsStatisticBean
                }

                OtherLearnShareFragment.instance(bean as? HomeOtherLearnListBean)
            }
            10 -> {
                //记录详情
                AcademyNoteShareFragment.instance(bean as? AcademyNoteListBean.ListBean)
            }
            11 -> {
                //导师任务
                PartnerTaskShareFragment.instance(bean as? PartnerPlanTaskSummaryListBean.SummaryListBean)
            }
            14 -> {
                // The helper fills product statistics for all the academy types, 14 to 20. Each of
                // them then casts the same bean again for its own fragment.
                initAcademyShareBean(bean)
                AcademyGraduationCertShareFragment.instance(bean as? AcademyShareBean)
            }
            15 -> {
                initAcademyShareBean(bean)
                AcademyWeekTestShareFragment.instance(bean as? AcademyShareBean)
            }
            16 -> {
                initAcademyShareBean(bean)
                AcademyCheckInShareFragment.instance(bean as? AcademyShareBean)
            }
            17 -> {
                initAcademyShareBean(bean)
                AcademyStudentCertShareFragment.instance(bean as? AcademyShareBean)
            }
            18 -> {
                initAcademyShareBean(bean)
                AcademyCheckInBonusShareFragment.instance(bean as? AcademyShareBean)
            }
            19 -> {
                initAcademyShareBean(bean)
                AcademyWeekTestBonusShareFragment.instance(bean as? AcademyShareBean)
            }
            20 -> {
                initAcademyShareBean(bean)
                AcademyStudentCertBonusShareFragment.instance(bean as? AcademyShareBean)
            }
            21 -> {
                //私塾+打卡日签
                PeasCheckInShareFragment.instance(bean as? PeasPosterBean)
            }
            22 -> {
                CheckInCenterShareFragment.instance(bean as? CheckInRankShareBean)
            }
            23 -> {
                CheckInCenterSkinShareFragment.instance(bean as? CheckInCenterSkinBean)
            }
            24 -> {
                ImageShareFragment.instance(bean as? String)
            }
            25 -> {
                // Community items record the article id and topic id instead of the product fields
                // used by the other types.
                val dataBean = bean as? CommunityHandpickRecommendBean.DataList.Item
                if (dataBean != null) {
                    val adsStatisticBean = ShareDialogBean()
                    adsStatisticBean.articleID = dataBean.id
                    adsStatisticBean.topicID = dataBean.topic_id
                    shareDialogStatisticBean = adsStatisticBean
                }

                // For example, an item whose image_list has 3 entries gives picCount 3 and the
                // picture layout. A null bean or a null or empty list gives 0 and the no-picture
                // layout. A null bean therefore still yields a fragment, but the embed step below
                // skips it.
                val picCount = dataBean?.image_list?.size ?: 0
                if (picCount > 0) {
                    CommunityCommentShareFragment.instance(dataBean)
                } else {
                    CommunityCommentNoPicShareFragment.instance(dataBean)
                }
            }
            26 -> {
                AcademyBonusShareFragment.instance(bean as? AcademyBonusGrade)
            }
            27 -> {
                GrowthStageShareFragment.instance(bean as? VipMedalShareBean)
            }
            28 -> {
                H5PosterShareFragment.instance(bean as? SharePosterBean)
            }
            29 -> {
                CourseDistributeGroupShareFragment.instance(bean as? DistributePosterBean)
            }
            32 -> {
                CoursesCaseShareFragment.instance(bean as? CoursesCaseShareBean)
            }
            else -> null
        }

        // Runs when a fragment was chosen. A null result goes to the let branch, which hides the
        // loading dialog.
        shareFragment?.also {
            // With a null bean the fragment is built and still gets the callback, but it is
            // neither attached nor stored in shareFragment.
            if (bean != null) {
                this.shareFragment = it
                // The transaction is launched in the host's lifecycleScope, so it runs on the main
                // thread and is dropped if the host is destroyed first. R.id.fl_share_layout must
                // exist in the host fragment's view. commitAllowingStateLoss lets the commit go
                // through after state is saved, but the change may then be lost on restore.
                fragment.lifecycleScope.launch {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.fl_share_layout, shareFragment)
                        .commitAllowingStateLoss()
                }
            }

            (shareFragment as? BaseShareFragment)?.setCallback {
                // Only fragments that are BaseShareFragment get this callback; any other fragment
                // type never reports a bitmap.
                callback?.invoke(it)
            }
        } ?: let {
            (fragment.activity as? BaseActivity<*>)?.dismissLoadingDialog()
        }
    }

    /**
     * Takes an untyped bean so that the academy branches can call it directly. Anything that is
     * not an AcademyShareBean leaves the statistic record unchanged.
     */
    private fun initAcademyShareBean(bean: Any?) {
        val academyShareBean = bean as? AcademyShareBean
        if (academyShareBean != null) {
            val adsStatisticBean = ShareDialogBean()
            adsStatisticBean.productID = academyShareBean.product_id.toString()
            adsStatisticBean.productType = academyShareBean.product_type.toString()
            shareDialogStatisticBean = adsStatisticBean
        }
    }

    /**
     * The view is made visible before the fade starts, so it goes from alpha 0 to 1 linearly over
     * 300 ms. fillAfter keeps it at full alpha once the animation ends.
     */
    fun showPosterInAnim(view: View) {
        //海报显示动画
        view.viewVisible()
        AlphaAnimation(0f, 1f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            fillAfter = true
        }.let {
            view.startAnimation(it)
        }
    }

    /**
     * Same 300 ms linear fade, but the view is first set through viewInvisible rather than
     * viewVisible, and the animation is then started on it.
     */
    fun showPosterInAnim2(view: View) {
        //海报显示动画
        view.viewInvisible()
        AlphaAnimation(0f, 1f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            fillAfter = true
        }.let {
            view.startAnimation(it)
        }
    }

    /**
     * Holds the latest statistics record built by initShareFragment or initAcademyShareBean.
     * Nothing in this class resets it to null, so a later share that builds no record keeps the
     * earlier one.
     */
    var shareDialogStatisticBean: ShareDialogBean? = null
        private set
}
