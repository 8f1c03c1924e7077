package com.jz.jzkjapp.ui.work.model

/**
 * 提交作品页的会员信息
 */
class VipDetailInfoBean
