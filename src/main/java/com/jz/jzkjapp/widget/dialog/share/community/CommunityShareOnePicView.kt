package com.jz.jzkjapp.widget.dialog.share.community

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.melrenia.des.extension.load

/** The picture of a one-picture post on its share poster (viewgroup_community_share_one_pic). */
class CommunityShareOnePicView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** Shows [pic] with rounded corners. */
    fun setPic(pic: String) {
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_one_pic)?.load(pic, 10)
    }
}
