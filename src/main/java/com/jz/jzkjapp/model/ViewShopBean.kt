package com.jz.jzkjapp.model

/**
 * 直播间“正在看商品”提示；现有回调实现为空，不读取字段。
 */
class ViewShopBean
