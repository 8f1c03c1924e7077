package com.jz.jzkjapp.model

/**
 * 没有返回内容的接口结果（只关心成功与否）。
 */
class EmptyBean
