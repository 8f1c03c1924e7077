package com.jz.jzkjapp.extension

/**
 * V2TIM_ELEM_TYPE_LOCAL_IMG = 20    自定义 本地图片
 * V2TIM_ELEM_TYPE_LOCAL_QUESTION = 21    自定义 向导问句
 */
val V2TIM_ELEM_TYPE_LOCAL_IMG = 20
/**
 * These local element types must keep distinct values, 20 and 21.
 */
val V2TIM_ELEM_TYPE_LOCAL_QUESTION = 21
