package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.melrenia.des.extension.loadCircle

/**
 * The head of the bonus ranking (viewgroup_academy_bonus_rank_head): the user's own rank, points
 * and bonus, and buttons for the rank bands 1-20, 21-50, 51-100, 101-200 and 200+. A band button
 * jumps the list to the band's first row; the list's scrolling checks the band in view.
 */
class AcademyBonusRankHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var radioButtonClickCallback: ((Int) -> Unit)? = null
    private var rankClickCallback: (() -> Unit)? = null

    /** Band buttons in rank order, each with the list position its band starts at. */
    private val bands: List<Pair<RadioButton, Int>>

    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_academy_bonus_rank_head, this, true)
        bands = listOf(
            band(R.id.academy_bonus_rank_head_1_20, "1-20", 0),
            band(R.id.academy_bonus_rank_head_21_50, "21-50", 20),
            band(R.id.academy_bonus_rank_head_51_100, "51-100", 50),
            band(R.id.academy_bonus_rank_head_101_200, "101-200", 100),
            band(R.id.academy_bonus_rank_head_200_plus, "200+", 200)
        )
        bands.forEach { (button, start) ->
            button.setOnClickListener {
                check(button)
                radioButtonClickCallback?.invoke(start)
            }
        }
        findViewById<View>(R.id.cl_academy_bonus_rank_me).setOnClickListener { rankClickCallback?.invoke() }
        findViewById<View>(R.id.iv_academy_bonus_rank_me).setOnClickListener { rankClickCallback?.invoke() }
        check(bands.first().first)
    }

    private fun band(id: Int, label: String, start: Int): Pair<RadioButton, Int> {
        val button = findViewById<RadioButton>(id)
        button.text = label
        return button to start
    }

    /** Shows the user's own row; null (not ranked) shows "未上榜". */
    fun initData(myRank: AcademyBonusRankBean.RankList.List?) {
        findViewById<ImageView>(R.id.iv_academy_bonus_rank_me).loadCircle(myRank?.headimgurl)
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_rank).text = "我的排名"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_rank2).text =
            if (myRank == null || myRank.rank <= 0) "未上榜" else "第${myRank.rank}名"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_score).text = "积分"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_score2).text = myRank?.score.orEmpty().ifEmpty { "0" }
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_bonus).text = "预计分红"
        findViewById<TextView>(R.id.tv_academy_bonus_rank_head_bonus2).text = "¥" + myRank?.bonus_amount.orEmpty().ifEmpty { "0" }
    }

    /** Enables only the bands that hold rows, given [total] ranked users. */
    fun radioButtonState(total: Int) {
        bands.forEach { (button, start) ->
            button.isEnabled = start < total
            button.alpha = if (start < total) 1f else 0.4f
        }
    }

    /** Checks the band that list row [position] (0-based) belongs to. */
    fun radioButtonCheckStateByPosition(position: Int) {
        val band = bands.lastOrNull { position >= it.second } ?: bands.first()
        check(band.first)
    }

    /** Called with the first list position of a band when its button is tapped. */
    fun setRadioButtonClickCallback(callback: (Int) -> Unit) {
        radioButtonClickCallback = callback
    }

    /** Called when the user's own rank is tapped. */
    fun setRankClickCallback(callback: () -> Unit) {
        rankClickCallback = callback
    }

    /** Transparent while the page's header is expanded, white once it has collapsed under the bar. */
    fun setBgColor(expanded: Boolean) {
        setBackgroundColor(if (expanded) Color.TRANSPARENT else Color.WHITE)
    }

    private fun check(button: RadioButton) {
        bands.forEach { it.first.isChecked = it.first === button }
    }
}
