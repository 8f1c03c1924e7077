package com.jz.jzkjapp.widget.dialog.share.community

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.melrenia.des.extension.load

/** The two pictures of a two-picture post on its share poster (viewgroup_community_share_two_pic). */
class CommunityShareTwoPicView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** Shows the first two of [pics] side by side. */
    fun setPic(pics: List<String>) {
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_two_pic)?.load(pics.getOrNull(0), 10)
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_two_pic2)?.load(pics.getOrNull(1), 10)
    }
}
