/*
 * Shows one sign-in ranking board, chosen by the type argument, with the user's own rank, a
 * three-slot podium and a paged list below. initViewAndData reads type, builds the adapter and
 * listeners, then asks SignRankContentPresenter for page 1. The presenter answers through
 * onTopBoardSuccess or onTopBoardFail. The page counter is shared by the first load, load-more,
 * retry and re-show, and each success advances it by one. List entries are collected in datas,
 * which backs the adapter.
 */
package com.jz.jzkjapp.ui.checkin.signrank.detail

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.model.SignRankListBean
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterFunctionFragment
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.jz.jzkjapp.widget.view.page.utils.sp
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone

class SignRankContentFragment :
    BaseFragment<SignRankContentPresenter>(),
    SignRankContentView {

    companion object {
        /**
         * Factory that stores type under intent_type, the same key initViewAndData reads back.
         */
        @JvmStatic
        fun newInstance(type: Int) = SignRankContentFragment().apply {
            arguments = Bundle().apply {
                putInt("intent_type", type)
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_day_sign_rank

    override fun loadPresenter(): SignRankContentPresenter =
        SignRankContentPresenter(this)

    private lateinit var contentAdapter: SignRankContentAdapter

    private val datas by lazy { mutableListOf<SignRankListBean.SignRankBean>() }

    /**
     * Set by the host after creation; the share button reaches the invite-rank dialog through it.
     */
    var signRankContentListener: CheckInCenterFunctionFragment.CheckInFunctionListener? = null

    /**
     * Next page to request, starting at 1; it grows after every successful response and is set
     * back to 1 by retry and re-show.
     */
    private var page = 1
    private var type = 1

    override fun initViewAndData() {
        // The fallback of 1 applies only when there are no arguments at all; a Bundle without
        // intent_type yields 0 from getInt.
        type = arguments?.getInt("intent_type") ?: 1
        initAdapter()
        initListener()
        // The adapter must exist before this request, since onTopBoardSuccess adds to datas and
        // notifies contentAdapter.
        mPresenter.getTopBoard(type, page)
    }

    private fun initListener() {
        // Load-more asks for the current page, which the last success has already moved one past
        // the page shown.
        requireView().findViewById<RefreshLayout>(R.id.rank_refresh_layout).setOnLoadMoreListener {
            mPresenter.getTopBoard(type, page)
        }
        requireView().findViewById<TextView>(R.id.share_mine_rank_tv).onClick {
            (activity as? BaseActivity<*>)?.showLoadingDialog()
            signRankContentListener?.showInviteRankDialog()
        }
    }

    private fun initAdapter() {
        contentAdapter = SignRankContentAdapter(datas).apply {
            // Shown when the list has no rows: the logo is hidden, a message is set and the
            // content gets 20dp of top padding.
            setEmptyView(EmptyView(requireContext()).apply {
                ivLogo.viewGone()
                setMsg("哎呀，你来得太早了\n勤奋的鸟儿有虫吃，你棒棒哒～")
                setContentPaddingTop(20.dp)
            })
            setErrorView(ErrorView(requireContext()).apply {
                setContentPaddingTop(20.dp)
                // Retry starts again from page 1.
                setOnBtnClickListener {
                    page = 1
                    mPresenter.getTopBoard(type, page)
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.rank_rv).apply {
            adapter = contentAdapter
            addDivider(R.color.white, 0, 30f, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rank_rv).apply {
            adapter = contentAdapter
        }
    }

    override fun onTopBoardSuccess(result: SignRankListBean) {
        // The two literal rankings mean the user has no rank, so the layout's default style is
        // kept. Any other value is treated as a number and gets the DIN font, size 20, grey colour
        // and fake bold.
        if (result.oneself.ranking.equals("未上榜") || result.oneself.ranking.equals("未签到")) {
        } else {
            val din: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.din)
            requireView().findViewById<TextView>(R.id.mine_rank_tv).typeface = din
            requireView().findViewById<TextView>(R.id.mine_rank_tv).setTextSize(20.0f)
            requireView().findViewById<TextView>(R.id.mine_rank_tv).setTextColor(
                ContextCompat.getColor(requireContext(),R.color.color_AAAAAA))
            requireView().findViewById<TextView>(R.id.mine_rank_tv).paint.isFakeBoldText = true
        }
        requireView().findViewById<TextView>(R.id.mine_rank_tv).text =
            result.oneself.ranking
        requireView().findViewById<ImageView>(R.id.mine_avatar_iv).loadCircle(
            result.oneself.avatarurl, R.mipmap.ic_sign_rank_avatar_small
        )
        requireView().findViewById<TextView>(R.id.mine_time_tv).text =
            result.oneself.hour_minute_second

        // For a percentage of 85 the text ends in 85%, which is coloured and sized at 22sp; the
        // later calls then target the percent sign with 12sp and bold.
        val tips = "超越人群比例  ${result.oneself.percentage}%"
        val view = requireView().findViewById<TextView>(R.id.mine_exceed_tips_tv)
        view.text = tips
        view.setSpanColor(
            "${result.oneself.percentage}%",
            R.color.color_00C8C8
        )
        view.setSpanSize(
            "${result.oneself.percentage}%",
            22.sp
        )
        view.setSpanSize("%",12.sp)
        view.setSpanBold("%")
        // Stops the load-more footer after every success; onTopBoardFail does the same after a
        // failure.
        requireView().findViewById<RefreshLayout>(R.id.rank_refresh_layout).finishLoadMore()
        val list = result.list
        // Only a non-empty first page fills the podium. Example: 10 entries on page 1 put entries
        // 0 to 2 in the header and 7 into datas, then page becomes 2 and every later page is
        // appended whole.
        if (page == 1 && list.isNotEmpty()) {
            // The first three entries go to the podium header, the rest into the list
            when {
                list.size >= 3 -> {
                    requireView().findViewById<ImageView>(R.id.header_content_1_iv).loadCircle(
                        list[0].avatarurl, R.mipmap.ic_sign_rank_avatar_big
                    )
                    requireView().findViewById<TextView>(R.id.header_name_1_tv).text =
                        list[0].nickname
                    requireView().findViewById<TextView>(R.id.header_time_1_tv).text =
                        list[0].hour_minute_second
                    requireView().findViewById<ImageView>(R.id.header_content_2_iv).loadCircle(
                        list[1].avatarurl, R.mipmap.ic_sign_rank_avatar_small
                    )
                    requireView().findViewById<TextView>(R.id.header_name_2_tv).text =
                        list[1].nickname
                    requireView().findViewById<TextView>(R.id.header_time_2_tv).text =
                        list[1].hour_minute_second
                    requireView().findViewById<ImageView>(R.id.header_content_3_iv).loadCircle(
                        list[2].avatarurl, R.mipmap.ic_sign_rank_avatar_small
                    )
                    requireView().findViewById<TextView>(R.id.header_name_3_tv).text =
                        list[2].nickname
                    requireView().findViewById<TextView>(R.id.header_time_3_tv).text =
                        list[2].hour_minute_second

                    // Exactly three entries leave the list below empty.
                    if (list.size > 3) {
                        datas.addAll(result.list.subList(3, result.list.size))
                    }
                }
                // With two entries only slots 1 and 2 are filled, and with one entry only slot 1;
                // unfilled slots keep whatever they already show.
                list.size == 2 -> {
                    requireView().findViewById<ImageView>(R.id.header_content_1_iv).loadCircle(
                        list[0].avatarurl, R.mipmap.ic_sign_rank_avatar_big
                    )
                    requireView().findViewById<TextView>(R.id.header_name_1_tv).text =
                        list[0].nickname
                    requireView().findViewById<TextView>(R.id.header_time_1_tv).text =
                        list[0].hour_minute_second
                    requireView().findViewById<ImageView>(R.id.header_content_2_iv).loadCircle(
                        list[1].avatarurl, R.mipmap.ic_sign_rank_avatar_small
                    )
                    requireView().findViewById<TextView>(R.id.header_name_2_tv).text =
                        list[1].nickname
                    requireView().findViewById<TextView>(R.id.header_time_2_tv).text =
                        list[1].hour_minute_second
                }
                else -> {
                    requireView().findViewById<ImageView>(R.id.header_content_1_iv).loadCircle(
                        list[0].avatarurl, R.mipmap.ic_sign_rank_avatar_big
                    )
                    requireView().findViewById<TextView>(R.id.header_name_1_tv).text =
                        list[0].nickname
                    requireView().findViewById<TextView>(R.id.header_time_1_tv).text =
                        list[0].hour_minute_second
                }
            }
        } else {
            // Later pages, and an empty first page, are appended without any podium handling.
            datas.addAll(result.list)
        }
        contentAdapter.notifyDataSetChanged()
        // Advances even when the response list is empty.
        page++
    }

    /**
     * page is not advanced, so the next load-more asks for the same page again.
     */
    override fun onTopBoardFail(msg: String) {
        requireView().findViewById<RefreshLayout>(R.id.rank_refresh_layout).finishLoadMore()
        showToast(msg)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloads from page 1 when the fragment is shown again with nothing in datas, which also
        // happens after a first page of three or fewer entries, since those all sit on the podium.
        if (!hidden && datas.isEmpty()) {
            page = 1
            mPresenter.getTopBoard(type, page)
        }
    }

}
