/*
 * Builds a tab that hosts a community note list fragment and puts a CourseTopicListView above it
 * as a header. initViewAndData creates the header once and swaps in a new list fragment. The
 * fragment's refresh callback re-runs getData, and its init callback attaches the header. getData
 * asks the presenter for banner and index data, and each success passes its bean to the header,
 * which updates its own rows.
 */
package com.jz.jzkjapp.ui.course.topic

import android.view.ViewGroup

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import kotlin.jvm.JvmStatic

/**
 *
 * @description 精品课
 *
 */
@SensorsDataFragmentTitle(title = "首页-精品课")
class CourseTopicFragment : BaseFragment<CourseTopicPresenter>(), CourseTopicView {

    override fun getLayout(): Int = R.layout.fragment_course_topic

    override fun loadPresenter(): CourseTopicPresenter {
        return CourseTopicPresenter(this)
    }

    private lateinit var mPageListView: CourseTopicListView

    override fun initViewAndData() {

        // The guard keeps one header view across repeated calls, so data already set on it
        // survives when a new list fragment is created.
        if (!::mPageListView.isInitialized) {
            mPageListView = CourseTopicListView(requireContext()).apply {
                mTypeForm = 2
            }
        }

        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_course_topic,
                CommunityHandpickListFragment.newInstance(
                    noteType = "5"
                ).apply {
                    setEnableRefresh(true)
                    refreshCallback = {
                        getData()
                    }
                    // Runs once the child list is ready. The header may still be attached to an
                    // earlier list, and a view that has a parent cannot be added elsewhere, so it
                    // is detached first.
                    initSuccessCallback = {
                        if (::mPageListView.isInitialized) {
                            if (mPageListView.parent != null) {
                                val parent = mPageListView.parent as? ViewGroup
                                parent?.removeView(mPageListView)
                            }
                            addHeadView(mPageListView)
                            notifyDataSetChanged()
                        }
                    }
                    setCommunityNoteStatisticsData("首页-精品课", "大家都在学")
                }
            )
            .commitAllowingStateLoss()

        // The first fetch does not wait for the child fragment. Results go straight into
        // mPageListView, which already exists at this point.
        getData()
    }

    override var isInit: Boolean = false

    /**
     * The two requests are independent: the banner fills the type-100 row and the index fills 101
     * to 105, so their order of arrival does not matter.
     */
    private fun getData() {
        mPresenter.getBannerInfo()
        mPresenter.getCourseTopicIndex()
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun getBannerSuccess(bean: BannerInfoBean) {
        mPageListView.setData(bean)
    }

    override fun getIndexSuccess(bean: CourseTopicIndexBean) {
        mPageListView.setData(bean)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CourseTopicFragment {
            return CourseTopicFragment()
        }
    }
}
