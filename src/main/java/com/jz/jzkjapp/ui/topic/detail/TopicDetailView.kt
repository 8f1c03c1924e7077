package com.jz.jzkjapp.ui.topic.detail

/**
 * 网页话题详情；页面内容与交互都在网页里。
 */
interface TopicDetailView
