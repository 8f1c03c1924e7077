package com.jz.jzkjapp.common.http.service

/**
 * 统计服务：由 Http 在统计地址上构建；应用目前不通过它发起请求。
 */
interface HttpStatisticsService
