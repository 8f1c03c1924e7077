package com.jz.jzkjapp.model

/**
 * 直播间敏感词
 */
class LiveWarnWordBean
