package com.jz.jzkjapp.model

/**
 * 设置当前书院后返回的书院信息
 */
class NewAcademyBean
