/*
 * Binds a mixed list of community entries and picks a layout by item type. Type 0 shows an article
 * with its author avatar, topic tag, content view, first hot comment and counts. Type 1 shows a
 * topic with a nested child list. Type -1 is an empty layout. Vote choices from the content view
 * go to voteSelect, and other taps either click the row or rebind it.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.widget.view.CommunityHandpickBookView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DensityUtil

/***
 *
 *    我的文章列表适配器
 *         0：item_my_article_list      ---文章
 *         1：item_community_handpick1  ---话题
 *        -1：viewgroup_empty2          ---空布局
 *
 */

class MyArticleListAdapter(data: MutableList<CommunityHandpickRecommendBean.DataList>) :
    JzMultiItemQuickAdapter<CommunityHandpickRecommendBean.DataList,BaseViewHolder>(data) {

    /**
     * Set by the host. It receives the row position, the count reported by the content view, and
     * the vote id and key, but is skipped when that count is 2.
     */
    var voteSelect : ((position: Int, count: Int, voteId: String, voteKey: String) -> Unit)? = null

    /**
     * VIP badge width and height in pixels, converted from 13dp once per adapter.
     */
    private val vipSize = DensityUtil.dp2px(13f)

    init {
        addItemType(0, R.layout.item_my_article_list)
        addItemType(1, R.layout.item_community_handpick1)
        addItemType(-1,R.layout.viewgroup_empty2)
    }


    override fun convert(helper: BaseViewHolder, item: CommunityHandpickRecommendBean.DataList) {
        // Type -1 has no branch, so the empty layout is shown with nothing bound to it.
        when(helper.itemViewType) {
            0 -> {
                val mBean = item.item ?: return
                helper.getView<VipAvatarView>(R.id.iv_item_community_handpick2_child_head_avatar).apply {
                    setVipUserAvatar(mBean.avatar, mBean.is_vip)
                    setVipSymbolizeWidthAndHeight(vipSize,vipSize)
                    startTAHomePageBgUserId(mBean.user_id)
                }
                helper.setText(R.id.tv_item_community_handpick2_child_head_title,
                    mBean.nickname)
                helper.setText(R.id.tv_item_community_handpick2_child_head_desc,
                    mBean.create_time)
                // The date and the topic tag are hidden when their strings are empty.
                helper.setGone(
                    R.id.tv_item_community_handpick2_child_head_desc,
                    mBean.create_time.isEmpty())
                helper.setGone(
                    R.id.ll_community_handpick_book_tag,
                    mBean.topic_name.isEmpty())
                helper.setText(R.id.tv_community_handpick_book_tag_title, mBean.topic_name)
                helper.getView<CommunityHandpickBookView>(R.id.fl_item_community_handpick2_child_head_desc).let {
                    // The callbacks are reassigned on every bind so they capture this holder, and
                    // the position is read only when one fires.
                    it.communityHandpickBookViewVoteSelect = { count, voteId, voteKey ->
                        if (count==2){
                            helper.itemView.performClick()
                        } else {
                            voteSelect?.invoke(helper.layoutPosition,count,voteId,voteKey)
                        }

                    }
                    it.contentClickCallback = {
                        helper.itemView.performClick()
                    }
                    // Rebinds only this row, so initView runs again on the content view.
                    it.moreClickCallback = {
                        notifyItemChanged(helper.layoutPosition)
                    }
                    it.initView(mBean)

                }
                // Only the first comment is shown, and the hot-comment block is hidden when the
                // list is null or empty.
                mBean.comment?.firstOrNull().also { book ->
                    helper.setGone(R.id.ll_community_handpick_book_hot,book == null)
                    book?.let {
                        //这里设置 昵称颜色值
                        val builder = SpannableStringBuilder(it.nickname + "：" + it.detail).apply {
                            // Greys the nickname and its separator. For the nickname "Ann" the
                            // span runs from 0 to 4, covering "Ann：" but not the detail.
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#999999")),
                                0,(it.nickname.length+1),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        helper.setText(R.id.tv_community_handpick_book_hot_content, builder)
                        helper.getView<PraiseView>(R.id.cb_viewgroup_community_book_islike).run {
                            // A like flag of "1" lets is_check set the state, and any other value
                            // forces unchecked.
                            if (it.is_like == "1"){
                                setIsChecked(it.is_check)
                            } else {
                                setUnChecked()
                            }
                            setText(formatTwoNum(it.like_num.toString(), true))
                        }
                    }
                }
                val comment = String.format(context.getString(R.string.my_note_comment_praise_count),formatTwoNum(mBean.like_num.toString(),true),
                    formatTwoNum(mBean.comment_num.toString(),true))
                helper.setText(R.id.tv_item_ta_article_list_praise_count,comment)

            }
            1 -> {
                val topic = item.topic ?: return
                helper.setText(R.id.tv_item_community_handpick1_title, topic.name)
                helper.getViewOrNull<RecyclerView>(R.id.rv_item_community_handpick1)?.apply {
                    // Holders are recycled, so the divider is added only when none exists;
                    // otherwise every rebind would stack more spacing.
                    if (itemDecorationCount == 0) addSpaceDivider(22f,false)
                    // A fresh child adapter is built from a copy of the topic list on each bind,
                    // and tapping any child opens the same topic as the row.
                    adapter = CommunityHandpick1ChildAdapter(topic.list.toMutableList()).also { childAdapter ->
                        childAdapter.setOnItemClickListener { _, _, _ ->
                            CommunityTopicActivity.start(childAdapter.context,topic.id)
                        }
                    }
                }
                helper.itemView.onClick {
                    CommunityTopicActivity.start(context,topic.id)
                }
            }
        }
    }

}
