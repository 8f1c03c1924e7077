/*
 * Shows a course's lesson list and marks the lesson that the shared audio player is playing.
 * initViewAndData reads the product id, type and VIP flag that newInstance put in the arguments,
 * then registers the fragment as a player callback. Each onResume asks the presenter to load the
 * catalog, and initSuccess fills the list from the result. After that, onPreStart and onPlayPause
 * keep the playing mark current. The callback is added in initViewAndData and removed in
 * onDestroyView, so the player never holds on to a destroyed view.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

import android.os.Bundle
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.CourseCatalogBean
import com.jz.jzkjapp.model.CourseTaskListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.widget.view.CourseCataLogTaskListView
import kotlinx.android.synthetic.main.fragment_course_catalog.*

class CourseCatalogFragment : BaseFragment<CourseCatalogPresenter>(), CourseCatalogView,
    PlatformPlayerCallbackImp {

    var courseCatalogBean: CourseCatalogBean? = null
    var mIsFromVip = false//从vip特训营点进来的

    companion object {
        @JvmStatic
        fun newInstance(id: String, type: String, isVipFree: Boolean = false) = CourseCatalogFragment().apply {
            arguments = Bundle().apply {
                putString("intent_product_type", type)
                putString("intent_product_id", id)
                putBoolean("from_vip", isVipFree)
            }
        }
    }

    var id: String = ""
    var type: String = ""

    override fun loadPresenter(): CourseCatalogPresenter {
        return CourseCatalogPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_course_catalog
    }

    override fun initViewAndData() {
        // If a key is missing, getString returns null and toString turns it into the text "null"
        // instead of throwing.
        id = requireArguments().getString("intent_product_id").toString()
        type = requireArguments().getString("intent_product_type").toString()
        mIsFromVip = requireArguments().getBoolean("from_vip")

        // This registration is paired with removePlayerCallback in onDestroyView.
        AudioPlayerManager.getInstance().addPlayerCallback(this)
        rlv_catalog_course.setIsFromVip(mIsFromVip)

        // The click is reported to the host only when it is a CourseDetailActivity. Otherwise the
        // as? cast gives null and no event is sent, and readability is passed as is_readable == 1.
        rlv_catalog_course.setOnItemClickListener {
            (activity as? CourseDetailActivity)?.sensorsClickEvent(
                "播放",
                it.chapter_id.toString(),
                it.name,
                null,null,
                it.is_readable==1
            )
        }
    }

    // Because the data is reloaded on every resume, the list refreshes each time the user returns
    // to this screen.
    override fun onResume() {
        super.onResume()
        /**
         * 获取数据
         */
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AudioPlayerManager.getInstance().removePlayerCallback(this)
    }

    fun loadData(){
        mPresenter.loadData(id,type,mIsFromVip)
    }

    // Each book copies the course-level course_type and takes is_buy as its is_readable, so every
    // entry shares the purchase state. The list is then emptied and refilled, so repeated loads do
    // not duplicate entries.
    override fun initSuccess(t: CourseCatalogBean) {
        courseCatalogBean = t
        t.book_list.forEach {
            it.course_type = t.course_type
            it.is_readable = t.is_buy
        }
        // toInt throws NumberFormatException when id is not numeric, for example the text "null".
        rlv_catalog_course.product_id = id.toInt()
        rlv_catalog_course.setIsbuy(t.is_buy)
        rlv_catalog_course.clean()
        rlv_catalog_course.addAll(t.book_list)

        // playBean is null when the current bean is not an AudioInfoBean. isEditable is set true
        // only for the entry whose book_id matches the current audio id while the player is
        // playing.
        val playBean = AudioPlayerManager.getInstance().audioPlayerFactory.curPLayAudioBean as? AudioInfoBean
        rlv_catalog_course.list.forEach {
            it.isEditable = (it.book_id.toString() == playBean?.id.toString()) && AudioPlayerManager.getInstance().isPlaying
        }

        rlv_catalog_course.update()
        rlv_catalog_course.listAdapter.isHideFirstDivider = true
        // Twelve books, for example, give "（12课时）".
        tv_course_catalog_count.text = "（" + t.book_list.size + "课时）"
    }

    // A failed load changes nothing, so the list keeps its previous contents.
    override fun initFailure(msg: String?) {

    }

    // This recomputes the mark from the incoming bean's id together with the player's current
    // isPlaying state.
    override fun onPreStart(bean: AudioInfoBean) {
        rlv_catalog_course.list.forEach {
            it.isEditable = (it.book_id.toString() == bean.id.toString()) && AudioPlayerManager.getInstance().isPlaying
        }
        rlv_catalog_course.update()
    }

    override fun onPlaying(bean: AudioInfoBean) {

    }

    // A pause clears the mark on every entry.
    override fun onPlayPause(bean: AudioInfoBean) {
        rlv_catalog_course.list.forEach {
            it.isEditable = false
        }
        rlv_catalog_course.update()
    }

    override fun onPlayStop() {

    }

    override fun onPlayError() {

    }

    override fun onPlayFinish() {

    }

    override fun onPlayReset() {

    }


}
