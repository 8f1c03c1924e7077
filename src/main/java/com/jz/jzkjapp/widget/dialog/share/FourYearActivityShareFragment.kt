package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import kotlinx.coroutines.CoroutineScope

/**
 * One poster of the anniversary campaign (dialog_share_four_year_activity), paged through in a
 * MorePosterShareDialog: the poster picture the web page sent.
 */
class FourYearActivityShareFragment : BaseShareFragment() {

    private var poster: AdDetailJsCallBackBean.PosterList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_share_four_year_activity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        load(requireView().findViewById<ImageView>(R.id.dialog_share_four_year_activity_img), poster?.img, 8)
        initFinished()
    }

    companion object {
        fun instance(poster: AdDetailJsCallBackBean.PosterList?): FourYearActivityShareFragment =
            FourYearActivityShareFragment().apply { this.poster = poster }
    }
}
