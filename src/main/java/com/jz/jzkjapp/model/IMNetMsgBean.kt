/*
 * Models one chat message from the network: sender details, sequence number and nested text/data
 * content, all usable with Java serialization.
 */
package com.jz.jzkjapp.model

import java.io.Serializable

data class IMNetMsgBean(
    var broadcast_id: String = "",
    var content: Content = Content(),
    var create_time: String = "",
    var from_user_avatar: String? = "",
    var from_user_id: String? = "",
    var from_user_nickname: String? = "",
    var msg_seq: Int = 0,
    var random: String = "",
    var type: String = "",
    var atUserList: List<String>? = null,
    var isTargetMsg: Boolean = false,
    var isGoodUser: Boolean = false
) : Serializable {

    /**
     * Must be Serializable too, or serializing the outer message fails on its content field.
     */
    data class Content(
        var text: String = "",
        var data: String = ""
    ) : Serializable

    /**
     * These codes are Ints while type is a String, so comparing them needs a conversion.
     */
    companion object {
        const val TYPE_QUESTION = 1
        const val TYPE_PRIVATE_MESSAGE = 49
    }
}
