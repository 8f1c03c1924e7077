package com.jz.jzkjapp.model

/**
 * 不带内容的通用结果：操作类接口（提交、点赞、上报等）成功时的 data；
 * 成功结果没有 data 时，CommonTransformer 也发出它。
 */
class BaseCommonBean
