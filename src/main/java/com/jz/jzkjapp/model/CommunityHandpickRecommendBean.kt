/*
 * Models one page of a community recommendation feed for a multi-type list adapter. The outer bean
 * holds a total and a mutable list of entries, and each entry can carry a post item, a topic or a
 * lanting record. The entry's itemType checks which of these is non-null, in a fixed priority
 * order, and maps it to one of the companion's view-type constants. Posts keep mutable fields,
 * such as like and comment counts and cached video data, so a row's values can change after the
 * object is built.
 */
package com.jz.jzkjapp.model

import android.graphics.Bitmap

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommunityHandpickRecommendBean(
    val total: String?, val list: MutableList<DataList>,
) {
    /**
     * View-type codes returned by DataList.itemType; ITEM_TYPE_EMPTY has the same value, -1, that
     * itemType returns when no payload is present.
     */
    companion object {
        const val ITEM_TYPE_EMPTY: Int = -1
        const val ITEM_TYPE_POSTS: Int = 0//动态
        const val ITEM_TYPE_TOPIC: Int = 1// 话题
        const val ITEM_TYPE_HOME_POSTS: Int = 2// 长文章
        const val ITEM_TYPE_LANTING: Int = 3

    }

    data class DataList(
        val item: Item?,
        val topic: Topic?,
        val lanting:CommunityLantingBean.Data?,
        var navigate_type: String?
    ) : MultiItemEntity {
        /**
         * Priority is item, then topic, then lanting, so an entry carrying both item and topic is
         * treated as a post. For example, item set with navigate_type "1" gives 2, item set with
         * navigate_type null gives 0, only lanting set gives 3, and nothing set gives -1.
         */
        override val itemType: Int
            get() =
                if (item != null) {
                    if (navigate_type == "1") {
                        ITEM_TYPE_HOME_POSTS
                    } else
                        ITEM_TYPE_POSTS
                } else if (topic != null) {
                    ITEM_TYPE_TOPIC
                }else if (lanting!=null) ITEM_TYPE_LANTING else -1

        data class Item(
            val id: String,
            val user_id: String,
            var is_like: String, var is_vip: String,
            val topic_id: String,
            val topic_name: String,
            val detail: String,
            val title: String?,
            val no_name: String,
            var like_num: Int,
            var comment_num: Int,
            var is_receive: Int,
            val read_num: String,
            val create_time: String,
            val create_time_unix: Long,
            val nickname: String,
            val avatar: String,
            val recommend_top: String?,
            val remark: String,
            var isGoneUnfold: Boolean = false,
            var vote: CommunityHandpickIndexBean.Top.Vote?,
            val comment: MutableList<Comment>?,
            val image_list: List<String>,
            val book: Book?,
            var is_check: Boolean = false,
            var share_link: String,
            var type: String,
            var medal: MedalBean?,
            //书籍id
            var product_type: String?,
            var product_id: String?,
            //定位信息
            var operate_point: String?,
            //视频
            var video: String?,
            var video_cover: String?,
            //视频时长
            var video_duration: Int?,
            //保存视频第一帧图片
            var localVideoBitmap: Bitmap?,
            //转换后的视频时长（即：00:10）
            var localVideoTime: String?,
        ) {
            /**
             * Prints only some fields: title, share_link, type, medal, product, location and video
             * fields are left out, and isGoneUnfold is printed under the label isShowUnfold.
             */
            override fun toString(): String {
                return "Item(id='$id', user_id='$user_id', is_like='$is_like', is_vip='$is_vip', topic_id='$topic_id', topic_name='$topic_name', detail='$detail', no_name='$no_name', like_num=$like_num, comment_num=$comment_num, read_num='$read_num', create_time='$create_time', nickname='$nickname', avatar='$avatar', remark='$remark', isShowUnfold=$isGoneUnfold, vote=$vote, comment=$comment, image_list=$image_list, book=$book)"
            }

            data class Book(
                val name: String,
                val product_type: String,
                val product_id: String,
                val cover: String,
                val link: String,
                val desc: String
            )

            /**
             * like_num and is_like are var, so they can change after the object is built;
             * comment_num is a String, unlike the Int counts on Item.
             */
            data class Comment(
                val id: String,
                val note_id: String,
                val user_id: String, var like_num: Int,
                val comment_num: String,
                val nickname: String,
                val avatar: String,
                var is_like: String,
                val detail: String,
                var is_check: Boolean = false
            )
            /**
             * Both fields default to empty strings, so a medal can be built without arguments.
             */
            data class MedalBean(val title: String = "",val icon : String = "")
        }
        data class Topic(
            val id: String, val name: String, val participant_num: String, val list: List<TopicList>) {
            data class TopicList(
                val id: String,
                val user_id: String,
                val nickname: String,
                val detail: String,
                val comment_num: String,
                val avatar: String
            )
        }

    }

}
