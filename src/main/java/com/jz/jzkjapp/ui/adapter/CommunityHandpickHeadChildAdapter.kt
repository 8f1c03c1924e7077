/*
 * Binds one Hot topic per row. The title text is set at once, and an icon loaded through Glide is
 * later inserted into it. The row also shows the participant count and a cover image. The bound
 * item is stored as a view tag, and both Glide callbacks compare against that tag. This way, a
 * late result for an earlier item on a recycled view is ignored.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.formatNum

class CommunityHandpickHeadChildAdapter(data: MutableList<CommunityHandpickIndexBean.Hot>) :
    JzQuickAdapter<CommunityHandpickIndexBean.Hot, BaseViewHolder>(
        R.layout.item_community_handpick_head_child,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: CommunityHandpickIndexBean.Hot) {
        val tv_item_community_handpick_head_title =
            holder.getView<TextView>(R.id.tv_item_community_handpick_head_title)
        // The tag is keyed by the view's own id and holds the item instance. The callbacks compare
        // it by reference (!==), so an equal but different instance also counts as stale.
        tv_item_community_handpick_head_title.setTag(R.id.tv_item_community_handpick_head_title, item)
        // A null or empty icon URL skips Glide entirely, and the title stays as the plain name.
        if (item.icon_pic.isNullOrEmpty()){
            tv_item_community_handpick_head_title.text = item.name
        }else {
            // On this path the plain name is shown first; the callbacks below replace it after the
            // bitmap loads or fails, if the view is still bound to this item.
            tv_item_community_handpick_head_title.text = item.name
            // The request loads as a Bitmap because insertDrawableToTextView is given a Bitmap
            // here, both on success and on the fallback path. The request is tied to the title
            // view's context.
            Glide.with(tv_item_community_handpick_head_title.context).asBitmap()
                .load(item.icon_pic)
                .apply(RequestOptions())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        glideAnimation: Transition<in Bitmap>?,
                    ) {
                        // Returns without touching the view when the holder has since been rebound
                        // to another item.
                        if (tv_item_community_handpick_head_title.getTag(R.id.tv_item_community_handpick_head_title) !== item) return
                        // The icon is inserted at the bitmap's own pixel size. The text passed is
                        // the name followed by one space.
                        tv_item_community_handpick_head_title.insertDrawableToTextView(
                            text = item.name + " ",
                            drawable = resource,
                            width = resource.width,
                            height = resource.height
                        )
                    }
                    // On failure the title still goes through insertDrawableToTextView, with
                    // empty_drawable at 0 by 0 size. The text ends up as the name plus a space,
                    // the same as on the success path.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (tv_item_community_handpick_head_title.getTag(R.id.tv_item_community_handpick_head_title) !== item) return
                        tv_item_community_handpick_head_title.insertDrawableToTextView(
                            text = item.name + " ",
                            drawable = BitmapFactory.decodeResource(
                                tv_item_community_handpick_head_title.resources,
                                R.drawable.empty_drawable
                            ),
                            width = 0,
                            height = 0
                        )
                    }
                })
        }

        // The community_handpick_head_hot format string receives participant_num after it passes
        // through formatNum, with true as the second argument.
        holder.setText(
            R.id.tv_item_community_handpick_head_desc,
            String.format(context.resources.getString(R.string.community_handpick_head_hot),
                formatNum(item.participant_num,true))
        )
        // The cover image comes from item.img through BookImageView.loadNormal, with 5 as its
        // second argument.
        holder.getView<BookImageView>(R.id.iv_item_community_handpick_head)
            .loadNormal(item.img, 5)

    }
}
