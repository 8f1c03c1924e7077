package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.ui.academy.bonus.rank.AcademyBonusRankActivity
import com.melrenia.des.extension.loadCircle

/**
 * The bonus-ranking strip under the academy player and on the graduate page
 * (viewgroup_academy_bonus_rank_banner): the user's avatar, rank, points and expected bonus. A tap
 * opens the bonus ranking of the academy.
 */
class AcademyBonusRankBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var productType = ""
    private var productId = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_academy_bonus_rank_banner, this, true)
        setOnClickListener { AcademyBonusRankActivity.start(context, productType, productId) }
    }

    /**
     * Shows [bonusRank] of the academy [productType]/[productId]. While the user still studies
     * (study_status 1 or less) the bonus is an estimate, afterwards it is the one earned.
     */
    fun initData(
        bonusRank: AcademyIndexBean.BonusRank,
        productType: String,
        productId: String,
        study_status: Int
    ) {
        this.productType = productType
        this.productId = productId
        findViewById<ImageView>(R.id.iv_academy_bonus_rank_banner_me)
            .loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        findViewById<TextView>(R.id.tv_academy_bonus_rank_banner_rank).text =
            if (bonusRank.rank.isEmpty() || bonusRank.rank == "0") "暂未上榜" else "我的排名"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_banner_rank_num).text =
            if (bonusRank.rank.isEmpty() || bonusRank.rank == "0") "积分${bonusRank.score}" else "第${bonusRank.rank}名 · 积分${bonusRank.score}"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_banner_bonus).text =
            (if (study_status <= 1) "预计分红 ¥" else "获得分红 ¥") + bonusRank.bonus_amount.ifEmpty { "0" }
    }
}
