/*
 * Binds community feed entries into rows, picking a layout from the holder's view type. Types 0
 * and 2 share one path: a header with avatar, nickname, remark or time and topic tag; a
 * CommunityHandpickBookView whose callbacks are routed back out through this adapter; the first
 * comment shown as a hot comment; and like and comment counters. Type 1 fills a horizontal,
 * snapping list of topics with a nested adapter. Type 3 fills an image card with avatar, badge and
 * upvote state, and type -1 gets an empty layout with nothing bound. The public fields are read on
 * every bind, so changes only show on rows bound afterwards.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.work.view.WorkImageView
import com.jz.jzkjapp.utils.PagerSnapLeftAlignHelper
import com.jz.jzkjapp.widget.view.CommunityHandpickBookView
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DensityUtil

class CommunityHandpickAdapter(
    data: List<CommunityHandpickRecommendBean.DataList>,
) : JzMultiItemQuickAdapter<CommunityHandpickRecommendBean.DataList, BaseViewHolder>(data) {
    /**
     * 13dp converted to pixels once at construction, then used as both the width and the height of
     * the VIP symbol on type 0 and 2 avatars.
     */
    private val vipSize = DensityUtil.dp2px(13f)

    /**
     * When 2, every avatar gets the VIP flag "0", and a "more" click on the book view triggers the
     * row click instead of rebinding the row; any other value keeps the item's own VIP flag.
     */
    var clickMode = 0

    var isUseRemark: Boolean = true //是否默认用remark

    //是否时动态页面 默认时评论页面
    var commentMode = CommunityHandpickListFragment.MODE_COMMENT_DEFAULT

    /**
     * Receives the holder's layout position, read when the vote happens rather than at bind time,
     * followed by the type, voteId and voteKey reported by the book view.
     */
    var communityHandpickAdapterVoteSelect: ((position: Int, type: Int, voteId: String, voteKey: String) -> Unit)? =
        null
    var communityHandpickBookViewBookClickCallback: ((dataList: CommunityHandpickRecommendBean.DataList) -> Unit)? =
        null

    /**
     * View type 1 uses item_community_handpick1 and 2 uses item_community_home; -1 falls into the
     * empty else branch of convert, so its layout is shown as inflated.
     */
    init {
        addItemType(0, R.layout.item_community_handpick2)
        addItemType(2, R.layout.item_community_home)
        addItemType(1, R.layout.item_community_handpick1)
        addItemType(3, R.layout.item_community_lanting)
        addItemType(-1, R.layout.viewgroup_empty2)
    }

    /**
     * Each branch binds only when its matching field (item, topic or lanting) is non-null;
     * otherwise the row keeps whatever a recycled view already showed.
     */
    override fun convert(holder: BaseViewHolder, item: CommunityHandpickRecommendBean.DataList) {
        when (holder.itemViewType) {
            0, 2 -> {
                item.item?.let {
                    holder.getView<VipAvatarView>(R.id.iv_item_community_handpick2_child_head_avatar)
                        .apply {
                            // In clickMode 2 the flag is forced to "0" whatever is_vip holds.
                            setVipUserAvatar(
                                it.avatar, if (clickMode != 2) {
                                    it.is_vip
                                } else {
                                    "0"
                                }
                            )
                            setVipSymbolizeWidthAndHeight(vipSize, vipSize)
                        }
                    holder.setText(R.id.tv_item_community_handpick2_child_head_title, it.nickname)
                    // The description line shows remark when isUseRemark is true, otherwise
                    // create_time, and is hidden when the chosen string is empty.
                    if (isUseRemark) {
                        holder.setText(
                            R.id.tv_item_community_handpick2_child_head_desc,
                            it.remark
                        )
                        holder.setGone(
                            R.id.tv_item_community_handpick2_child_head_desc,
                            it.remark.isEmpty()
                        )
                    } else {
                        holder.setText(
                            R.id.tv_item_community_handpick2_child_head_desc,
                            it.create_time
                        )
                        holder.setGone(
                            R.id.tv_item_community_handpick2_child_head_desc,
                            it.create_time.isEmpty()
                        )
                    }

                    // The tag container is hidden for an empty topic_name; its text is still set,
                    // so it is blank if the container is shown again later.
                    holder.setGone(
                        R.id.ll_community_handpick_book_tag,
                        it.topic_name.isEmpty()
                    )
                    holder.setText(R.id.tv_community_handpick_book_tag_title, it.topic_name)

                    holder.getView<CommunityHandpickBookView>(R.id.fl_item_community_handpick2_child_head_desc)
                        .apply {
                            // A vote of type 2 first fires the row's own click listener, then
                            // every vote type is forwarded to communityHandpickAdapterVoteSelect
                            // if that is set.
                            communityHandpickBookViewVoteSelect = { type, voteId, voteKey ->
                                if (type == 2) {
                                    holder.itemView.performClick()
                                }
                                communityHandpickAdapterVoteSelect?.invoke(
                                    holder.layoutPosition,
                                    type,
                                    voteId,
                                    voteKey
                                )
                            }//投票子项
                            // The qualified this reaches the adapter's callback, which the book
                            // view's property of the same name would otherwise shadow; it forwards
                            // the whole DataList captured at bind time.
                            communityHandpickBookViewBookClickCallback = {
                                this@CommunityHandpickAdapter.communityHandpickBookViewBookClickCallback?.invoke(item)
                            }//书籍点击
                            contentClickCallback = {
                                holder.itemView.performClick()
                            }//文字内容区点击
                            // Outside clickMode 2 the row is rebound through notifyItemChanged,
                            // which runs convert again at the current layout position.
                            moreClickCallback = {
                                if(clickMode == 2){
                                    it.isGoneUnfold = false
                                    holder.itemView.performClick()

                                }else{
                                    notifyItemChanged(holder.layoutPosition)
                                }

                            }//更多点击

                            // Holders are pooled by view type, so a view that received homeStyle
                            // is only reused for type 2 rows and never needs resetting for type 0.
                            if (holder.itemViewType == 2) {
                                homeStyle()
                            }
                            initView(it)

                            //热评与点赞
                            val hotComment =
                                it.comment?.firstOrNull()
                            // Hidden when comment is null or empty, because firstOrNull returns
                            // null in both cases.
                            holder.setGone(
                                R.id.ll_community_handpick_book_hot,
                                hotComment == null
                            )

                            hotComment?.let { c ->
                                val builder = SpannableStringBuilder(
                                    "${c.nickname}：${c.detail}"
                                )
                                // The grey span covers the nickname plus the full-width colon; for
                                // nickname "Ann" it spans 0 until 4, and the detail text keeps the
                                // default colour.
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        Color.parseColor("#999999")
                                    ), 0, "${c.nickname}：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                holder.setText(
                                    R.id.tv_community_handpick_book_hot_content,
                                    builder
                                )

                                val view =
                                    holder.getView<PraiseView>(R.id.cb_viewgroup_community_book_islike)
                                // The checked state comes from is_check only when is_like is "1";
                                // any other value forces the unchecked state.
                                if (c.is_like == "1") {
                                    view.setIsChecked(c.is_check)
                                } else {
                                    view.setUnChecked()
                                }
                                view.setText(formatTwoNum(c.like_num.toString(), true))
                            }

                            var view =
                                holder.getView<PraiseView>(R.id.cb_viewgroup_community_islike)
                            // Passes a colour selector resource id, so the text colour follows the
                            // checked state.
                            view.setTextColor(R.color.selector_tc_checked_333333_to_00c8c8)
                            if (it.is_like == "1") {
                                view.setIsChecked(it.is_check)
                            } else {
                                view.setUnChecked()
                            }
                            // A like count of zero or less shows the placeholder "点赞" instead of a
                            // number.
                            view.setText(
                                if (it.like_num > 0) {
                                    formatTwoNum(it.like_num.toString(), true)
                                } else {
                                    "点赞"
                                }
                            )

                            holder.getView<TextView>(R.id.tv_viewgroup_community_comment)
                                .setText(
                                    if (it.comment_num > 0) {
                                        formatTwoNum(it.comment_num.toString(), true)
                                    } else {
                                        if (commentMode == CommunityHandpickListFragment.MODE_COMMENT_RADIO) "动态" else "评论"
                                    }
                                )

                        }
                }
            }

            1 -> {
                item.topic?.let { topic ->
                    holder.setText(R.id.tv_item_community_handpick1_title, topic.name)
                    // getViewOrNull lets a layout without this list skip the list binding while
                    // still setting the title and row click.
                    holder.getViewOrNull<HorizontalRecyclerView>(R.id.rv_item_community_handpick1)
                        ?.let { rv ->
                            (rv.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
                            // A recycled holder may already carry a SnapHelper; detaching it and
                            // clearing onFlingListener is required, because
                            // SnapHelper.attachToRecyclerView throws if a fling listener is
                            // already set.
                            rv.onFlingListener = null
                            PagerSnapLeftAlignHelper().attachToRecyclerView(rv)
                            // Adding the 8f spacing only while no decoration exists keeps gaps
                            // from growing each time the row is rebound.
                            if (rv.itemDecorationCount == 0) {
                                rv.addSpaceDivider(
                                    8f,
                                    false
                                )
                            }
                            // A new child adapter is built on every bind from a copy of
                            // topic.list; taps open topic detail only for items that are
                            // TopicList.
                            val adapter = CommunityHandpick1ChildAdapter(topic.list.toMutableList()).apply {
                                setOnItemClickListener { adapter, _, position ->
                                    adapter.data[position].let { item ->
                                        if (item is CommunityHandpickRecommendBean.DataList.Topic.TopicList) {
                                            CommunityTopicDetailActivity.start(context, item.id)
                                        }
                                    }
                                }
                            }
                            // The footer is inflated with the row as parent only for layout params
                            // (attach false) and added with orientation 0, so it sits after the
                            // last topic in the horizontal list.
                            rv.adapter = adapter
                            (rv.adapter as? CommunityHandpick1ChildAdapter)?.let { adp ->
                                adp.addFooterView(
                                    LayoutInflater.from(rv.context).inflate(
                                        R.layout.viewgroup_community_topic_more,
                                        holder.itemView as? ViewGroup, false
                                    ).apply {
                                        onClick {
                                            CommunityTopicActivity.start(context, topic.id)
                                        }
                                        shapeStrokeBg(
                                            colorRes = R.color.transparent,
                                            r = 8,
                                            width = 0.5f,
                                            strokeColorRes = R.color.color_000000_10a
                                        )
                                    }, orientation = 0
                                )
                            }

                        }
                    // A tap anywhere else on the row opens the same topic page as the footer.
                    holder.itemView.onClick({
                        CommunityTopicActivity.start(context, topic.id)
                    })
                }
            }

            3 -> {
                item.lanting?.let {
                    holder.getView<WorkImageView>(R.id.iv_item_community_lanting_image)
                        .loadUrlImage(it.image, it.frame_image, 0)
                    holder.getView<VipAvatarView>(R.id.iv_item_community_lanting_avatar)
                        .setVipUserAvatar(
                            it.avatarurl,
                            if (clickMode != 2) {
                                it.is_vip()
                            } else {
                                "0"
                            }
                        )
                    holder.setText(R.id.tv_item_community_lanting_name, it.nickname)
                    // setVisible keeps the badge's space when hidden, unlike the setGone calls in
                    // the other branches.
                    holder.setVisible(R.id.tv_item_community_lanting_badge, it.is_up_wall() == "1")

                    val view =
                        holder.getView<PraiseView>(R.id.view_item_community_lanting_islike)
                    view.setTextColor(R.color.selector_tc_checked_333333_to_00c8c8)
                    // As for type 0 and 2 likes, is_check only applies when is_upvote() is "1"; a
                    // zero or negative upvote_num shows "点赞".
                    if (it.is_upvote() == "1") {
                        view.setIsChecked(it.is_check())
                    } else {
                        view.setUnChecked()
                    }
                    view.setText(
                        if (it.upvote_num > 0) {
                            formatTwoNum(it.upvote_num.toString(), true)
                        } else {
                            "点赞"
                        }
                    )
                }
            }

            else -> {

            }
        }
    }


}
