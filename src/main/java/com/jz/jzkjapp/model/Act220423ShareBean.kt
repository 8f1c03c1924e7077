package com.jz.jzkjapp.model

/**
 * 营销活动分享海报接口（act220423Poster）的返回，调用方不读取其中字段。
 */
class Act220423ShareBean
