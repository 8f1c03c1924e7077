package com.jz.jzkjapp.model

/**
 * 零钱明细的一条记录；现有调用方只把列表交给明细适配器，不读取字段。
 */
class WalletDetailListBean
