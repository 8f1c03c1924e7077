/*
 * Fills a three-image share preview. setPic puts the first three URLs into the three image views,
 * so the list needs at least three entries. A count label appears only when there are more than
 * three.
 */
package com.jz.jzkjapp.widget.dialog.share.community

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CommunityShareMorePicView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setPic(pics: List<String>) {
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_more_pic)?.load(pics[0], 10)
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_more_pic2)?.load(pics[1], 10)
        findViewById<ImageView>(R.id.iv_viewgroup_community_share_more_pic3)?.load(pics[2], 10)
        findViewById<TextView>(R.id.tv_viewgroup_community_share_more_pic_num)?.run {
            // Five URLs, for example, show the label "共5张"; exactly three hide the label entirely.
            if (pics.size > 3) {
                text = "共${pics.size}张"
                viewVisible()
            } else {
                viewGone()
            }
        }
    }
}
