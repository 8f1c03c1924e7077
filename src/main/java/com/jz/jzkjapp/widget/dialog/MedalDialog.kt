/*
 * A dialog that asks the server for a medal notification and, when the response says so, shows the
 * medals in a swipeable banner with the name, level and description of the current page. checkShow
 * must run first: it stores the response in medalDetailBean and calls show, and initView later
 * reads that stored bean to fill the banner list, the title and the arrow visibility. Selecting a
 * page updates the text fields and the adapter's curP, while the arrows and the reward button act
 * on the banner's currentItem. The pending request is disposed on destroy or on detach.
 */
package com.jz.jzkjapp.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.MedalNotifyBean
import com.jz.jzkjapp.ui.adapter.MedalBannerSmallAdapter
import com.jz.jzkjapp.ui.main.mine.medal.MedalListActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import io.reactivex.disposables.Disposable
import java.util.HashMap

class MedalDialog : BaseDialog() {
    private var disposable: Disposable? = null
    /**
     * Chooses the endpoint checkShow calls: getFormMedalAward when true, getMedalNotify otherwise.
     */
    var isForm = false
    private lateinit var medalBannerSmallAdapter: MedalBannerSmallAdapter
    private var medalDetailBean: MedalNotifyBean? = null
    /**
     * The list handed to the adapter; initView clears and refills it, then notifies the adapter.
     */
    private val banners = mutableListOf<MedalNotifyBean.ListBean>()

    override fun getLayout(): Int {
        return R.layout.dialog_medal
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_dialog_close).setOnClickListener {

            dismiss()
        }
        medalBannerSmallAdapter = (MedalBannerSmallAdapter(banners))
        view.findViewById<Banner<MedalNotifyBean.ListBean, MedalBannerSmallAdapter>>(R.id.banner_medal_detail)
            .apply {
                setAdapter(medalBannerSmallAdapter)
            }
        view.findViewById<Banner<*, *>>(R.id.banner_medal_detail)
            .apply {
                addPageTransformer(AlphaPageTransformer(0.5f))
                setBannerGalleryEffect(
                    63, 10
                )
            }
        // When checkShow has stored no response, this block is skipped and the banner stays empty
        // with no title set.
        medalDetailBean?.let {
            view.findViewById<TextView>(R.id.tv_dialog_medal_title).text = it.title
            banners.clear()
            banners.addAll(it.list)
            medalBannerSmallAdapter.notifyDataSetChanged()
            // Fills the detail texts from the first medal; an empty list leaves the layout's texts
            // untouched.
            it.list.firstOrNull()?.let { listBean ->
                updateView(listBean)
            }
            // Prev/next arrows only make sense with more than one medal
            view.findViewById<View>(R.id.iv_dialog_medal_next).viewShow(
                it.list.size > 1
            )
            view.findViewById<View>(R.id.iv_dialog_medal_last).viewShow(
                it.list.size > 1
            )
            // The statistic event receives an empty string when total_ticket_value is null.
            StatisticEvent.receiveCouponEvent(it.total_ticket_value?:"")
        }
        view.findViewById<TextView>(R.id.tv_dialog_medal_goto_reward).run {
            setOnClickListener {
                dismiss()
                medalDetailBean?.let {
                    // Takes the medal on the page now shown and opens MedalListActivity with that
                    // medal's poster passed under the key intent_url.
                    val medal = it.list?.get(view.findViewById<Banner<*, *>>(R.id.banner_medal_detail).currentItem)
                    medal?.run {
                        val bundle = Bundle()
                        bundle.putString("intent_url", medal.poster)
                        startAct(MedalListActivity::class.java,bundle)
                    }


                }
            }
        }
        view.findViewById<Banner<*, *>>(R.id.banner_medal_detail).addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // position indexes medalDetailBean.list directly, and the adapter's curP is set to the
            // same position so the adapter can mark the selected page.
            override fun onPageSelected(position: Int) {
                medalDetailBean?.run {
                    updateView(list[position])
                    medalBannerSmallAdapter.curP = position
                    medalBannerSmallAdapter.notifyDataSetChanged()

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Each arrow moves currentItem by one; for example, from item 2 the last arrow goes to 1
        // and the next arrow goes to 3.
        view.findViewById<View>(R.id.iv_dialog_medal_last).setOnClickListener {
            view.findViewById<Banner<*, *>>(R.id.banner_medal_detail)
                .setCurrentItem(view.findViewById<Banner<*, *>>(R.id.banner_medal_detail).currentItem - 1)
        }
        view.findViewById<View>(R.id.iv_dialog_medal_next).setOnClickListener {
            view.findViewById<Banner<*, *>>(R.id.banner_medal_detail)
                .setCurrentItem(view.findViewById<Banner<*, *>>(R.id.banner_medal_detail).currentItem + 1)
        }
    }

    /**
     * Relies on view!!, so it works only while the fragment's view exists, as it does when called
     * from initView and from the page callback. The level line joins the grade name and title with
     * a space and is hidden when type is 2.
     */
    fun updateView(bean: MedalNotifyBean.ListBean) {
        view!!.findViewById<TextView>(R.id.tv_dialog_medal_name).text = bean.medal_name
        view!!.findViewById<TextView>(R.id.tv_dialog_medal_level).text =
            bean.medal_grade_name + " " + bean.medal_grade_title
        view!!.findViewById<TextView>(R.id.tv_dialog_medal_des).text = bean.content
        view!!.findViewById<TextView>(R.id.tv_dialog_medal_level).viewShow(
            bean.type != 2
        )
    }

    /**
     * Does nothing when the user is not logged in. The response is stored even when is_show is not
     * 1, but show runs only when is_show is 1 and the manager is not destroyed; errors are
     * dropped.
     */
    fun checkShow(fragmentManager: FragmentManager) {
        if (!LocalRemark.isLogin()){
            return
        }
        disposable = (if (isForm) Http.httpUserService.getFormMedalAward(
            HashMap()
        ) else Http.httpUserService.getMedalNotify(
            HashMap()
        )).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<MedalNotifyBean>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(t: MedalNotifyBean) {
                    this@MedalDialog.medalDetailBean = t
                    if (t.is_show == 1) {
                        if (!fragmentManager.isDestroyed) {
                            show(fragmentManager)
                        }
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops onSuccess from running after the dialog is gone.
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // Also disposes here, since detach can happen without onDestroy having run.
        disposable?.dispose()
    }

    companion object {
        /**
         * Returns a new dialog with isForm false; callers set it before calling checkShow.
         */
        fun newInstance(): MedalDialog {
            return MedalDialog()
        }
    }
}
