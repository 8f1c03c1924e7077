/*
 * Builds a share card from one learning entry, showing the user name, the description, the product
 * name, up to three pictures, the avatar and a download QR code. The entry must be set through
 * instance before the view is created. onViewCreated fills in the text and the picture list
 * synchronously, then calls syncLoadImage from the base class. loadImage runs the avatar load, the
 * QR code load and a fixed delay in parallel, and calls initFinished only after all three have
 * finished. Without an entry, both methods return early.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class OtherLearnShareFragment : BaseShareFragment() {
    /**
     * This is assigned only by instance and is not written to a Bundle. If the system recreates
     * the fragment through its no-argument constructor, this stays null and nothing is bound.
     */
    var otherLearnShareBean: HomeOtherLearnListBean? = null

    companion object {
        fun instance(otherLearnShareBean: HomeOtherLearnListBean?): OtherLearnShareFragment {
            val fragment = OtherLearnShareFragment()
            fragment.otherLearnShareBean = otherLearnShareBean
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_trend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no entry, the card keeps its inflated state and syncLoadImage is never
        // called.
        val bean = otherLearnShareBean ?: return
        val cvCard: CardView = requireView().findViewById(R.id.cv_share_trend)
        viewVisible(cvCard)

        // A logged-in user sees their own nickname, or empty text if their profile info is null.
        // Otherwise the entry author's nickname is shown.
        if (LocalRemark.isLogin()) {
            val tvName: TextView =
                requireView().findViewById((R.id.tv_shart_trend_username))
            tvName.text = LocalBeanInfo.userMainInfo?.user_info?.nickname ?: ""
        } else {
            val tvName: TextView =
                requireView().findViewById((R.id.tv_shart_trend_username))
            tvName.text = bean.nickname
        }
        requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text = "引自：简知APP"
        // The description may use eight lines when there are no pictures, but only four when the
        // picture row takes space below it.
        if (bean.image_list.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_share_trend_des).setMaxLines(8)
        } else {
            requireView().findViewById<TextView>(R.id.tv_share_trend_des).setMaxLines(4)
        }
        requireView().findViewById<TextView>(R.id.tv_share_trend_des).text = bean.detail
        requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
            bean.product.name.toString()

        val rlvPics: RecyclerView = requireView().findViewById(R.id.rlv_share_dialog_trend_pics)
        // The list is hidden when the picture list is null or empty. A non-null empty list still
        // gets an adapter with no items.
        viewShow(rlvPics, !bean.image_list.isNullOrEmpty())
        if (bean.image_list != null) {
            val rlvPics: RecyclerView = requireView().findViewById(R.id.rlv_share_dialog_trend_pics)
            // At most three non-empty picture urls are shown
            val adapter = NoteSharePicListAdapter(
                bean.image_list.filter {
                    // Null and empty urls are dropped before take(3). For example, ["", "a", "b",
                    // "c"] shows a, b and c.
                    !it.isNullOrEmpty()
                }.take(3).toMutableList()
            )
            rlvPics.adapter = adapter
        }
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val bean = otherLearnShareBean ?: return
        coroutineScope.apply {
            val userDes = async {
                // The avatar follows the same login rule as the nickname, so the name and the
                // picture always belong to the same person.
                if (LocalRemark.isLogin()) {
                    loadCircle(
                        requireView().findViewById(R.id.iv_share_trend_userlogo),
                        LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: ""
                    )
                } else {
                    loadCircle(
                        requireView().findViewById(R.id.iv_share_trend_userlogo),
                        bean.avatarurl
                    )
                }
            }
            // Keeps loading running for at least one second
            val chartDeferred = async {
                delay(1000)
            }
            val qrcodeDeferred = async {
                load(
                    requireView().findViewById(R.id.iv_share_trend_qrcode),
                    RunEnvironmentConfig.downloadAppQrcode
                )
            }
            // If a load fails, its exception is rethrown here by await, and initFinished is
            // skipped.
            userDes.await()
            chartDeferred.await()
            qrcodeDeferred.await()
        }
        initFinished()
    }
}
