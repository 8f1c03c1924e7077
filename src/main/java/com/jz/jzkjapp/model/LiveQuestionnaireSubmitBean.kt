package com.jz.jzkjapp.model

/**
 * 直播问卷提交结果
 */
class LiveQuestionnaireSubmitBean
