package com.jz.jzkjapp.model

/**
 * 调试工具按用户 id 查询的用户信息；调用方只透传给回调，不读取字段。
 */
class UInfoSkBean
