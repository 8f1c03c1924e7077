/*
 * Holds one page of a message list as parsed from JSON, with paging counts outside and each
 * message as a nested bean whose sub-objects default to empty instances. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these defaults
 * for keys missing from the JSON.
 */
package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * The list holds the messages of current_page, while total and total_page give the overall counts.
 */
data class MsgListBean (
    var current_page :Int = 0,
    var list         :List<ListBean> = listOf(),
    var total        :Int = 0,
    var total_page   :Int = 0,
){

    /**
     * itemType is filled from the JSON key category_id and, through MultiItemEntity, is the value
     * a multi-type adapter uses to choose the row layout; it stays 0 when the key is absent.
     */
    data class ListBean (
        var content:String = "",                      //内容
        var create_time:String ="",                  //创建时间
        var ext:ExtBean = ExtBean(),
        var id:Int = 0,
        var user_id:Int = 0,
        var target_user_id:Int = 0,
        var target_id:Int = 0,
        var title:String = "",
        var icon:String = "",
        var nickname:String = "",
        var subtitle:String = "",
        var type:Int = 0,                           //消息类型
        var parent_position:Int = 0,
        var position:Int = 0,
        var parent:ParentBean = ParentBean(),
        var avatar:List<String> = listOf(),          //多个头像
        var vote:CommunityHandpickIndexBean.Top.Vote = CommunityHandpickIndexBean.Top.Vote(),
        var homework:HomeworkBean = HomeworkBean(),
        var lanting_works:LantingWorksBean = LantingWorksBean(),
        @SerializedName("category_id")
        override var itemType:Int = 0
    ):MultiItemEntity

    /**
     * Some ids here are strings and others integers, so each must be read with its declared type.
     */
    data class ExtBean(
        var book_id:Int = 0,
        var module_id:Int = 0,
        var note_type:Int = 0,
        var note_id:Int = 0,
        var comment_id:Int = 0,
        var product_id:Int = 0,
        var product_type:Int = 0,
        var link:String = "",
        var name:String = "",
        var type:String = "",
        var study_mode:Int = 0,
        var broadcast_id:String = "",
        var lockin_id:String = "",
        var preview:Int = 0,
        var topic_id:String = "",
        var chapter_id:String = "",
        var id:String = "",
    )

    /**
     * The item a message points at, with its own type, text and counts.
     */
    data class ParentBean(
        var type:Int = 0,                           //父结构类型
        var note_id:Int = 0,
        var comment_id:Int = 0,
        var detail:String = "",                     //内容
        var like_num:Int = 0,                       //点赞数
        var comment_num:Int = 0,                    //评论数
        var position:Int = 0,
        var parent_position:Int = 0,
    )

    data class HomeworkBean(
		
        var teacher_nickname:String = "",
        var teacher_avatarurl:String = "",
		var title:String = "",
		var require:String = "",
		var is_read:Int = 0,
		var submit_time:String = "",
		var comment_id:String = "",
		var chapter_id:String = "",
		var product_id:String = "",
		
    )

    data class LantingWorksBean(
        var id:String = "",
        var image:String = "",
        var is_read:Int = 0,
        var teacher_avatar:String = "",
    )
}
