package com.jz.jzkjapp.model

/**
 * 分类接口（全部分类、分类详情）结果的类型标记，T 为解包后交给页面的数据类型。
 */
class BaseBean<T>
