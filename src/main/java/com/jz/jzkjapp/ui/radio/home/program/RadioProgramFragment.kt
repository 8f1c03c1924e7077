/*
 * Shows a paged, filterable list of radio programs and keeps the row marked as playing in step
 * with the shared audio player. The category tabs, pull-to-refresh and load-more all set the page
 * and mProgramListType fields, then ask the presenter for a page. The presenter answers through
 * getListSuccess or failure. Player callbacks are registered in initViewAndData and removed in
 * onDetach; they flip isPlaying on adapter items and redraw the affected rows.
 */
package com.jz.jzkjapp.ui.radio.home.program

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.jz.jzkjapp.ui.adapter.RadioProgramListAdapter
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_radio_program.*

class RadioProgramFragment : BaseFragment<RadioProgramPresenter>(), RadioProgramView,
    RadioPlayerCallbackImp {
    private var mProgramListType: Int = 0 // 节目分类：0 全部；1 早上；2 晚上
    private val mAdapter: RadioProgramListAdapter = RadioProgramListAdapter()
    // Page number of the last request, starting at 1. It is reset to 1 on refresh or a category
    // change, raised by load-more, and lowered again in failure.
    private var page: Int = 1
    // Set by the pause, stop and error callbacks so that the next onPlaying redraws the playing
    // row once; onPlaying clears it.
    private var isPause = false

    companion object {
        @JvmStatic
        fun newInstance(): RadioProgramFragment =
            RadioProgramFragment()
    }

    override fun getLayout(): Int = R.layout.fragment_radio_program

    override fun loadPresenter(): RadioProgramPresenter = RadioProgramPresenter(this)

    override fun initViewAndData() {
        // Registers for player events; the matching removal is in onDetach.
        AudioPlayerManager.getInstance().addPlayerCallback(this)
        initListener()
        rlv_radio_program.adapter = mAdapter
        // Tapping a row opens the player for that single program (TYPE_PLAY_LIST_SINGLE), passing
        // the current category along.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val programBean = adapter.data[position] as RadioProgramListBean.ListBean
            NewRadioPlayActivity.start(
                requireContext(),
                programBean.product_id.toString(),
                RadioPlayFrom.TYPE_PLAY_LIST_SINGLE,
                mProgramListType
            )
        }
        // The first load uses category 0 and page 1 from the field defaults.
        mPresenter.getProgramList(mProgramListType, page)
    }

    private fun initListener() {
        refresh_radio_program.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, so getListSuccess replaces the list instead of
                // appending.
                page = 1
                mPresenter.getProgramList(mProgramListType, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. If the request fails, failure steps it
                // back, so the next load-more asks for the same page again.
                page++
                mPresenter.getProgramList(mProgramListType, page)
            }
        })
        btn_radio_program_play_all.onClick {
            // Play-all starts the player from the first loaded item. With an empty list the tap
            // does nothing.
            if (this.mAdapter.data.isNotEmpty()) {
                this.mAdapter.data.firstOrNull()?.let { programBean ->
                    NewRadioPlayActivity.start(
                        requireContext(),
                        programBean.product_id.toString(),
                        RadioPlayFrom.TYPE_PLAY_ALL,
                        mProgramListType
                    )
                }
            }
        }
        tv_radio_program_category_all.onClick {
            // Tapping the already selected tab returns early, so no reload happens. Otherwise the
            // tabs are restyled first, and the reload starts at page 1 so the old category's items
            // are replaced.
            if (mProgramListType == 0) return@onClick
            mProgramListType = 0
            changeViewStatus()
            page = 1
            mPresenter.getProgramList(mProgramListType, page)
        }
        tv_radio_program_category_morning.onClick {
            if (mProgramListType == 1) return@onClick
            mProgramListType = 1
            changeViewStatus()
            page = 1
            mPresenter.getProgramList(mProgramListType, page)
        }
        tv_radio_program_category_night.onClick {
            if (mProgramListType == 2) return@onClick
            mProgramListType = 2
            changeViewStatus()
            page = 1
            mPresenter.getProgramList(mProgramListType, page)
        }
    }

    // Restyles all three category tabs from mProgramListType. The selected tab gets a white
    // background and bold black text; the other two get color_EEEEEE backgrounds and color_999999
    // regular text.
    private fun changeViewStatus() {
        // 全部
        tv_radio_program_category_all.setBgColor(
            if (mProgramListType == 0) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.color_EEEEEE)
        )
        tv_radio_program_category_all.typeface =
            if (mProgramListType == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv_radio_program_category_all.setTextColor(
            if (mProgramListType == 0) ContextCompat.getColor(
                requireContext(),
                R.color.black
            ) else ContextCompat.getColor(requireContext(), R.color.color_999999)
        )
        // 早上
        tv_radio_program_category_morning.setBgColor(
            if (mProgramListType == 1) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.color_EEEEEE)
        )
        tv_radio_program_category_morning.typeface =
            if (mProgramListType == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv_radio_program_category_morning.setTextColor(
            if (mProgramListType == 1) ContextCompat.getColor(
                requireContext(),
                R.color.black
            ) else ContextCompat.getColor(requireContext(), R.color.color_999999)
        )
        // 晚上
        tv_radio_program_category_night.setBgColor(
            if (mProgramListType == 2) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.color_EEEEEE)
        )
        tv_radio_program_category_night.typeface =
            if (mProgramListType == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv_radio_program_category_night.setTextColor(
            if (mProgramListType == 2) ContextCompat.getColor(
                requireContext(),
                R.color.black
            ) else ContextCompat.getColor(requireContext(), R.color.color_999999)
        )
    }

    override fun getListSuccess(bean: RadioProgramListBean) {
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        refresh_radio_program.finishRefresh()
        refresh_radio_program.finishLoadMore()
        // Load-more stays enabled until a page comes back empty, so a short last page still allows
        // one more request.
        refresh_radio_program.setEnableLoadMore(bean.list.isNotEmpty())
        // Marks the item matching the player's current radio bean as playing before it is shown. A
        // match needs the same product_id compared as a string and the same id; only the first
        // match in this page is marked.
        val curInfo = AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean
        (curInfo as? RadioPlayInfoBean)?.let { info ->
            bean.list.firstOrNull {
                it.product_id.toString() == info.product_id && it.id == info.id
            }?.isPlaying = true
        }
        // Page 1 replaces the adapter data; later pages are appended.
        if (page == 1) {
            mAdapter.setList(bean.list)
        } else {
            mAdapter.addData(bean.list)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with addPlayerCallback in initViewAndData so the detached fragment stops receiving
        // player events.
        AudioPlayerManager.getInstance().removePlayerCallback(this)
    }

    override fun onPreStart(bean: RadioPlayInfoBean) {
        // Before a new track starts, the first other row marked playing is cleared and the
        // matching row is marked. The whole list is then redrawn because up to two rows change.
        mAdapter.data.firstOrNull {
            it.isPlaying && !(it.product_id.toString() == bean.product_id && it.id == bean.id)
        }?.isPlaying = false
        mAdapter.data.firstOrNull {
            it.product_id.toString() == bean.product_id && it.id == bean.id
        }?.isPlaying = true
        mAdapter.notifyDataSetChanged()
    }

    override fun onPlayReset() {

    }

    override fun onPlaying(bean: RadioPlayInfoBean) {
        // Only the first onPlaying after a pause, stop or error redraws the playing row; while
        // isPause is false this callback does nothing.
        if (isPause) {
            isPause = false
            mAdapter.data.firstOrNull { it.isPlaying }?.let {
                mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
            }
            return
        }

    }

    override fun onPlayFinish() {

    }

    override fun onPlayError() {
        // isPlaying is left true, so onPlaying finds and redraws the same row when playback
        // resumes.
        isPause = true
        mAdapter.data.firstOrNull { it.isPlaying }?.let {
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
        }
    }

    override fun onPlayStop() {
        isPause = true
        mAdapter.data.firstOrNull { it.isPlaying }?.let {
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
        }
    }

    override fun onPlayPause(bean: RadioPlayInfoBean) {
        isPause = true
        mAdapter.data.firstOrNull { it.isPlaying }?.let {
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(it))
        }
    }

    override fun failure(msg: String) {
        refresh_radio_program.finishRefresh()
        refresh_radio_program.finishLoadMore()
        // Undoes the increment from onLoadMore. Page 1 is never lowered, so a failed refresh or
        // first load stays at page 1.
        if (page > 1) page--
        showToast(msg)
    }
}
