package com.jz.jzkjapp.model

/**
 * H5 页面通过 JS 传来的分享参数（也由原生页面自行构造后交给 ShareDialog）。
 * type：1 链接分享，2 图片分享（base64 为图片），3 小程序分享（user_name 为小程序原始 id，mini_path 为页面路径）；
 * share_type 为 1 分享给微信好友，否则分享到朋友圈；
 * actions 为分享弹窗中显示的按钮：1 好友，2 朋友圈，3 保存图片，4 复制链接。
 */
data class H5ShareBean(
    var type: Int = 0,
    var share_type: Int = 0,
    var title: String? = null,
    var desc: String? = null,
    var h5_link: String? = null,
    var icon: String? = null,
    var base64: String? = null,
    var web_page_url: String? = null,
    var mini_path: String? = null,
    var user_name: String? = null,
    var actions: List<Int>? = null
)
