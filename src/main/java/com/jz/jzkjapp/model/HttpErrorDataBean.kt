package com.jz.jzkjapp.model

/**
 * type 失败的种类
 */
data class HttpErrorDataBean(
    var type: Int = 0,
    var product_name: String = "",
    var term_time: String = "",
    var break_link: String = ""
)
