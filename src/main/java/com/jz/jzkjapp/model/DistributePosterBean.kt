/*
 * Plain data holder for one poster and its share details.
 */
package com.jz.jzkjapp.model

/**
 * Only product_type, product_id and base64 are var, so only they can change after construction.
 */
data class DistributePosterBean(
    var product_type: String?,
    var product_id: String,
    val avatar: String,
    val cover: String,
    val name: String,
    val nickname: String,
    val poster: List<String>,
    val qrcode: String?,
    val share_desc: List<String>?,
    val share_link: String,
    var base64:String?,
    val ticket_value: Double,
    val alliance_spm: String,
    val is_turn_introduce:Int
)
