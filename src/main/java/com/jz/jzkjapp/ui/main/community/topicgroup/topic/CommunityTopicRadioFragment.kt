/*
 * Shows one radio item card passed in through the fragment arguments and opens the radio player
 * when the card is tapped. newInstance stores the item in a Bundle under "intent_info", and
 * initViewAndData reads it back under the same key. It then styles the background and mode icon
 * from the item's type, fills the cover, name and nickname, and attaches the click handler. If the
 * argument is missing or is not a TodayRadio, no view is filled and no click handler is set.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.CommunityTopicIndexBean
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.onClick

class CommunityTopicRadioFragment : BaseFragment<CommunityTopicRadioPresenter>(),
    CommunityTopicRadioView {

    companion object {

        @JvmStatic
        fun newInstance(bean: CommunityTopicIndexBean.TodayRadio?): CommunityTopicRadioFragment {
            val fragment = CommunityTopicRadioFragment()
            val bundle = Bundle()
            // bean may be null here; reading it back then yields null, and initViewAndData leaves
            // the card untouched.
            bundle.putSerializable("intent_info", bean)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayout(): Int = R.layout.fragment_community_topic_radio

    override fun loadPresenter(): CommunityTopicRadioPresenter {
        return CommunityTopicRadioPresenter(this)
    }

    override fun initViewAndData() {
        val todayRadio =
            arguments?.getSerializable("intent_info") as? CommunityTopicIndexBean.TodayRadio
        if (todayRadio != null) {
            // Type "2" maps to 1, which gives the cream background and the mode2 icon; any other
            // value, including null, maps to 0, which gives the white background and the mode1
            // icon.
            val type = if (todayRadio.type == "2") 1 else 0
            // Rounded, stroked background: radius 8 and stroke width 0.5 with a translucent black
            // stroke, while the fill color depends on type.
            requireView().findViewById<View>(R.id.v_community_topic_radio_bg)
                .shapeStrokeBg(
                    colorRes = if (type == 0) R.color.color_ffffff else R.color.color_fdf3e5,
                    r = 8,
                    width = 0.5f,
                    strokeColorRes = R.color.color_000000_5a
                )

            requireView().findViewById<BookImageView>(R.id.view_community_topic_radio_cover)
                .loadNormal(
                    todayRadio.cover,
                    4
                )

            requireView().findViewById<TextView>(R.id.tv_community_topic_radio_name)
                .text = todayRadio.name

            requireView().findViewById<TextView>(R.id.tv_viewgroup_check_in_center_radio_nickname)
                .text = todayRadio.nickname

            requireView().findViewById<ImageView>(R.id.iv_community_topic_radio_mode)
                .setImageResource(if (type == 0) R.mipmap.ic_community_topic_radio_mode1 else R.mipmap.ic_community_topic_radio_mode2)


            initListener(todayRadio)
        }
    }

    private fun initListener(bean: CommunityTopicIndexBean.TodayRadio) {
        // The handler goes on the fragment's whole root view, so a tap anywhere on the card starts
        // playback of bean.product_id as a single-item play list.
        view?.onClick {
            NewRadioPlayActivity.start(
                requireContext(),
                bean.product_id,
                RadioPlayFrom.TYPE_PLAY_LIST_SINGLE
            )
        }
    }

}
